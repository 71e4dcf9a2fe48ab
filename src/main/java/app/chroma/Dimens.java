package app.chroma;

import com.zenlavex.videocall.melrabex.R;

/**
 * The margins above and below each channel row.
 */
public class Dimens {
    public static final int channel_view_margin_top = R.dimen.chroma_channel_view_margin_top;
    public static final int channel_view_margin_bottom = R.dimen.chroma_channel_view_margin_bottom;
}
