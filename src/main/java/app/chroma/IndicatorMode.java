package app.chroma;

/**
 * How a channel row writes its value: decimal, or lower-case hex.
 */
public enum IndicatorMode {
    DECIMAL,
    HEX
}
