package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;

/**
 * Both the constructor argument and the overridden callback are ignored here.
 */
public class MyCreationAdListener extends c.d.b.b.a.b_2 {
    public MyCreationAdListener(ActMyCreation actMyCreation) {
    }

    @Override
    public void a(int i) {
    }
}
