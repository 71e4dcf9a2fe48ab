package app.adapter;

/**
 * The kind of entry that StickerRegistry.items holds.
 */
public class FilterType {
}
