/*
 * Connects a channel's seek bar to its ChannelView. Each progress change is written into the
 * channel, shown in the value text, and passed on so the preview color is recomputed.
 */
package app.chroma.view;

import android.widget.SeekBar;
import android.widget.TextView;

public class ChannelSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ChannelView channelView;
    public final TextView valueView;

    public ChannelSeekListener(ChannelView channelView, TextView textView) {
        this.channelView = channelView;
        this.valueView = textView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress goes into the channel first because ColorUpdater.apply reads every channel's
        // progress. The new value must be in place before apply runs. The cast requires the
        // listener to be a ColorUpdater.
        ChannelView.channelOf(channelView).progress = progress;
        ChannelView.updateValueText(channelView, valueView, progress);
        if(ChannelView.listenerOf(channelView) != null) {
            ((ColorUpdater) ChannelView.listenerOf(channelView)).apply();
        }
    }
}
