package app.chroma.mode;

/**
 * One channel of a color model: its label, its range and how to take its value out of a color.
 * progress holds the channel's current value.
 */
public class ColorChannel {

    public final int labelRes;
    public final int min;
    public final int max;
    public final ColorExtractor extractor;
    public int progress;

    public ColorChannel(int labelRes, int min, int max, ColorExtractor extractor) {
        this.labelRes = labelRes;
        this.min = min;
        this.max = max;
        this.extractor = extractor;
    }

    public interface ColorExtractor {
        int extract(int color);
    }
}
