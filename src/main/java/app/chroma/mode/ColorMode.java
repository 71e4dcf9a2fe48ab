package app.chroma.mode;

import android.graphics.Color;

import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The color models the picker offers.
 */
public enum ColorMode {
    /**
     * Red, green and blue, each 0 to 255; the color is opaque.
     */
    RGB(new Model() {
        @Override
        public List<ColorChannel> channels() {
            List<ColorChannel> channels = new ArrayList<>();
            channels.add(new ColorChannel(R.string.chroma_channel_red, 0, 255, new ColorChannel.ColorExtractor() {
                @Override
                public int extract(int color) {
                    return Color.red(color);
                }
            }));
            channels.add(new ColorChannel(R.string.chroma_channel_green, 0, 255, new ColorChannel.ColorExtractor() {
                @Override
                public int extract(int color) {
                    return Color.green(color);
                }
            }));
            channels.add(new ColorChannel(R.string.chroma_channel_blue, 0, 255, new ColorChannel.ColorExtractor() {
                @Override
                public int extract(int color) {
                    return Color.blue(color);
                }
            }));
            return channels;
        }

        @Override
        public int toColor(List<ColorChannel> channels) {
            return Color.rgb(channels.get(0).progress, channels.get(1).progress, channels.get(2).progress);
        }
    });

    public final Model model;

    ColorMode(Model model) {
        this.model = model;
    }

    public Model model() {
        return this.model;
    }

    public interface Model {
        /**
         * New channel objects on every call, so each picker keeps its own progress.
         */
        List<ColorChannel> channels();

        /**
         * Builds the color from the channels' progress, in the order channels() gives them.
         */
        int toColor(List<ColorChannel> channels);
    }
}
