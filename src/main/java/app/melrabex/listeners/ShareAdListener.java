package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.ActShareImage;

/**
 * Both the constructor argument and the overridden callback are ignored here.
 */
public class ShareAdListener extends c.d.b.b.a.b_2 {
    public ShareAdListener(ActShareImage actShareImage) {
    }

    @Override
    public void a(int i) {
    }
}
