/*
 * Recomputes the picked color from the progress of every channel and paints it on the preview
 * view. Each ChannelView's seek listener calls apply after a slider moves.
 */
package app.chroma.view;

import android.view.View;

import app.chroma.mode.ColorChannel;

import java.util.ArrayList;
import java.util.List;

public class ColorUpdater implements ChannelView.ChannelListener {

    public final ChromaView chromaView;
    /**
     * In the order the color model expects its channels.
     */
    public final List<ChannelView> channelViews;
    public final View colorView;

    public ColorUpdater(ChromaView chromaView, List<ChannelView> channelViews, View colorView) {
        this.chromaView = chromaView;
        this.channelViews = channelViews;
        this.colorView = colorView;
    }

    public void apply() {
        List<ColorChannel> channels = new ArrayList<>();
        for (ChannelView channelView : this.channelViews) {
            channels.add(channelView.getChannel());
        }
        // The channel list is rebuilt on every call in channelViews order, so toColor gets the
        // channels in model order. currentColor is stored before the swatch reads it back.
        ChromaView.setCurrentColorOf(this.chromaView, ChromaView.colorModeOf(this.chromaView).model().toColor(channels));
        this.colorView.setBackgroundColor(ChromaView.currentColorOf(this.chromaView));
    }
}
