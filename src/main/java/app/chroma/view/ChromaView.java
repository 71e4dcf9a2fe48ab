/*
 * Builds a color picker panel: a preview swatch above one ChannelView for each channel of the
 * chosen color mode. All channel views share one ColorUpdater, which recomputes currentColor and
 * repaints the swatch whenever a slider moves. setDialogListener is called separately to show or
 * hide the confirm and cancel bar. Those buttons read currentColor at click time. The static
 * accessors let the updater and the button listeners read and write this view's state.
 */
package app.chroma.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.chroma.Dimens;
import app.chroma.Ids;
import app.chroma.IndicatorMode;
import app.chroma.Layouts;
import app.chroma.mode.ColorChannel;
import app.chroma.mode.ColorMode;

import java.util.ArrayList;
import java.util.List;

public class ChromaView extends RelativeLayout {

    public static final ColorMode DEFAULT_COLOR_MODE = ColorMode.RGB;
    public final ColorMode colorMode;
    public IndicatorMode indicatorMode;
    /**
     * ColorUpdater writes this through setCurrentColorOf after each slider change.
     * PositiveClickListener reads it when the confirm button is clicked.
     */
    public int currentColor;

    public ChromaView(int color, ColorMode mode, IndicatorMode indicatorMode, Context context) {
        super(context);
        this.indicatorMode = indicatorMode;
        this.colorMode = mode;
        this.currentColor = color;

        inflate(getContext(), Layouts.chroma_view, this);
        setClipToPadding(false);

        View colorView = findViewById(Ids.color_view);
        colorView.setBackgroundColor(this.currentColor);

        // One ChannelView is made for each channel, in the model's channel order, which
        // ColorUpdater relies on. Any channel whose extracted value is out of range makes this
        // constructor throw.
        List<ColorChannel> colorChannels = this.colorMode.model().channels();
        List<ChannelView> channelViews = new ArrayList<>();
        for (ColorChannel channel : colorChannels) {
            channelViews.add(new ChannelView(channel, this.currentColor, this.indicatorMode, getContext()));
        }

        // A single updater serves every row, so any slider change recomputes the color from all
        // channels together.
        ColorUpdater updater = new ColorUpdater(this, channelViews, colorView);

        ViewGroup container = (ViewGroup) findViewById(Ids.channel_container);
        for (ChannelView cv : channelViews) {
            container.addView(cv);

            // addView assigns the layout params that are then adjusted here. The cast requires the
            // channel container to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cv.getLayoutParams();
            lp.topMargin = getResources().getDimensionPixelSize(Dimens.channel_view_margin_top);
            lp.bottomMargin = getResources().getDimensionPixelSize(Dimens.channel_view_margin_bottom);

            // The listener is set only after the row is added. Until this line, slider moves on
            // that row would not recompute the color.
            cv.setListener(updater);
        }
    }

    public static int currentColorOf(ChromaView chromaView) {
        return chromaView.currentColor;
    }

    /**
     * Returns the color it was given, so a caller can store and use the value in one expression.
     */
    public static int setCurrentColorOf(ChromaView chromaView, int color) {
        chromaView.currentColor = color;
        return color;
    }

    public static ColorMode colorModeOf(ChromaView chromaView) {
        return chromaView.colorMode;
    }

    public void setDialogListener(DialogListener dialogListener) {
        int visibility;
        LinearLayout buttonBar = (LinearLayout) findViewById(Ids.button_bar);
        Button positiveButton = buttonBar.findViewById(Ids.positive_button);
        Button negativeButton = buttonBar.findViewById(Ids.negative_button);
        // A null listener hides the button bar and removes both click handlers. A non-null
        // listener shows the bar and connects confirm and cancel to it.
        if(dialogListener != null) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        buttonBar.setVisibility(visibility);
        if(dialogListener != null) {
            positiveButton.setOnClickListener(new PositiveClickListener(this, dialogListener));
            negativeButton.setOnClickListener(new NegativeClickListener(this, dialogListener));
        }
        else {
            positiveButton.setOnClickListener(null);
            negativeButton.setOnClickListener(null);
        }
    }

    public ColorMode getColorMode() {
        return this.colorMode;
    }

    public int getCurrentColor() {
        return this.currentColor;
    }

    public IndicatorMode getIndicatorMode() {
        return this.indicatorMode;
    }

    public interface DialogListener {}
}
