/*
 * Builds one labeled slider row for a single color channel. The constructor takes the channel's
 * starting progress from the current color, checks it, inflates the row and attaches a
 * ChannelSeekListener. That listener writes slider moves back into the channel and calls whatever
 * listener setListener installed. The static helpers let the seek listener reach the view's
 * channel, listener and number format.
 */
package app.chroma.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.chroma.Ids;
import app.chroma.IndicatorMode;
import app.chroma.Layouts;
import app.chroma.mode.ColorChannel;

public class ChannelView extends RelativeLayout {

    public final ColorChannel channel;
    public final IndicatorMode mode;
    /**
     * ChromaView sets this after construction and onDetachedFromWindow clears it. While it is
     * null, slider moves update only the channel and the value text.
     */
    public ChannelListener listener;
    public Context context;

    public ChannelView(ColorChannel channel, int currentColor, IndicatorMode indicatorMode, Context context) {
        super(context);
        this.channel = channel;
        this.mode = indicatorMode;
        this.context = context;
        // The starting progress comes from the current color. A value outside min to max throws
        // before any layout is inflated.
        channel.progress = channel.extractor.extract(currentColor);
        if (channel.progress < channel.min || channel.progress > channel.max) {
            throw new IllegalArgumentException("Initial progress for channel: " +
                    ColorChannel.class.getSimpleName() + " must be between " + channel.min + " and " + channel.max);
        }

        // Because this view is passed as the root, the row is attached to it and the returned view
        // is this view, so the lookups below search the row.
        View view = RelativeLayout.inflate(context, Layouts.channel_row, this);

        TextView labelView = (TextView) view.findViewById(Ids.label);
        labelView.setText(this.context.getString(this.channel.labelRes));


        TextView progressText = (TextView) view.findViewById(Ids.progress_text);
        int p = this.channel.progress;
        // Hex output has no padding or prefix, so progress 255 shows "ff" and progress 10 shows
        // "a". This must match updateValueText.
        String valueText = (this.mode == IndicatorMode.HEX) ? Integer.toHexString(p) : String.valueOf(p);
        progressText.setText(valueText);

        SeekBar seekBar = (SeekBar) view.findViewById(Ids.seekbar);
        seekBar.setMax(this.channel.max);
        seekBar.setProgress(this.channel.progress);

        // The listener is attached after setProgress, so setting the initial value does not
        // trigger onProgressChanged.
        seekBar.setOnSeekBarChangeListener(new ChannelSeekListener(this, progressText));
    }

    /**
     * Uses the same format as the constructor, so text shown at start and text shown after a drag
     * look alike.
     */
    public static void updateValueText(ChannelView channelView, TextView valueView, int progress) {
        valueView.setText((channelView.mode == IndicatorMode.HEX) ?
                Integer.toHexString(progress) : String.valueOf(progress));
    }

    public static ColorChannel channelOf(ChannelView channelView) {
        return channelView.channel;
    }

    public static ChannelListener listenerOf(ChannelView channelView) {
        return channelView.listener;
    }

    public void setListener(ChannelListener channelListener) {
        this.listener = channelListener;
    }

    public interface ChannelListener {}

    public ColorChannel getChannel() {
        return this.channel;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener on detach means slider events after detachment no longer reach the
        // ColorUpdater.
        this.listener = null;
    }
}
