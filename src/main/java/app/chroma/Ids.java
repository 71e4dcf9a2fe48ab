/*
 * Gathers the picker's view ids under one class in this package; each constant holds the same
 * value as the R.id field of the same name, so code here can use either.
 */
package app.chroma;

import com.zenlavex.videocall.melrabex.R;

/**
 * The view ids of the picker's layouts.
 */
public class Ids {
    public static final int color_view = R.id.color_view;
    public static final int channel_container = R.id.channel_container;
    public static final int button_bar = R.id.button_bar;
    public static final int positive_button = R.id.positive_button;
    public static final int negative_button = R.id.negative_button;
    public static final int label = R.id.label;
    public static final int progress_text = R.id.progress_text;
    public static final int seekbar = R.id.seekbar;
}
