/*
 * Holds one color resource id that the color adapters resolve at bind time.
 */
package app.editor.textstyle;

public class ColorItem {
    public int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }
}
