package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

/**
 * The override does nothing, and the activity argument is not kept.
 */
public class FirstAdCallback extends c.d.b.b.a.o.a_2 {
    public FirstAdCallback(FirstActivity firstActivity) {
    }

    @Override
    public void a() {
    }
}
