package app.chroma;

import com.zenlavex.videocall.melrabex.R;

/**
 * The picker's layouts: the whole view and one channel row.
 */
public class Layouts {
    public static final int chroma_view = R.layout.chroma_view;
    public static final int channel_row = R.layout.channel_row;
}
