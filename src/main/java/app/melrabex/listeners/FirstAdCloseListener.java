package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

/**
 * Both the constructor argument and the overridden callback are ignored here.
 */
public class FirstAdCloseListener extends c.d.b.b.a.b_2 {

    public FirstAdCloseListener(FirstActivity firstActivity) {
    }

    @Override
    public void a(int i) {
    }
}
