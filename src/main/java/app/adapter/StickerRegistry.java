/*
 * Holds a per-instance label list and one static FilterType list shared by every user.
 */
package app.adapter;

import java.util.LinkedList;
import java.util.List;

public class StickerRegistry {
    public List<String> labels = new LinkedList<>();

    public static List<FilterType> items = new LinkedList<>();
}
