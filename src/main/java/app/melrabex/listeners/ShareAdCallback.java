package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.ActShareImage;

/**
 * The override does nothing, and the activity argument is not kept.
 */
public class ShareAdCallback extends c.d.b.b.a.o.a_2 {
    public ShareAdCallback(ActShareImage actShareImage) {
    }

    @Override
    public void a() {
    }
}
