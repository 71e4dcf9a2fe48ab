package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;

/**
 * The override does nothing, and the activity argument is not kept.
 */
public class MyCreationAdCallback extends c.d.b.b.a.o.a_2 {
    public MyCreationAdCallback(ActMyCreation actMyCreation) {
    }

    @Override
    public void a() {
    }
}
