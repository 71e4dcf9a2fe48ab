/*
 * Wraps the drawable id of one font preview image.
 */
package app.editor.textstyle;

public class FontItem {
    public int resId;

    public FontItem(int resId) {
        this.resId = resId;
    }
}
