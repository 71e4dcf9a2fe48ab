/*
 * Fills a StickerAdapter with 150 copies of one drawable id, with position 5 changed, and reads
 * views straight from getView to check that header positions show a section name while a plain
 * cell shows its own drawable.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.videocall.melrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StickerAdapterTest {

    @Test
    public void headerCellsShowSectionsAndOthersTheirSticker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Integer> stickers = new ArrayList<>(Collections.nCopies(150, R.drawable.eraser));
        stickers.set(5, R.drawable.lasso);
        GridView grid = new GridView(activity);
        StickerAdapter adapter = new StickerAdapter(activity, stickers);
        grid.setAdapter(adapter);

        // Each header position is paired with the label it must show, spelled exactly as the
        // adapter gives it, Activiy included.
        int[] headers = {0, 55, 75, 100, 125, 145};
        String[] names = {"People", "Love", "Light", "Food", "Nature", "Activiy"};
        for (int i = 0; i < headers.length; i++) {
            TextView label = adapter.getView(headers[i], null, grid).findViewById(R.id.img_text);
            assertEquals(names[i], label.getText().toString());
        }
        // the rest of a header row is blank
        TextView blank = adapter.getView(56, null, grid).findViewById(R.id.img_text);
        assertEquals("", blank.getText().toString());

        ImageView cell = adapter.getView(5, null, grid).findViewById(R.id.img_editing);
        // The shadow records which resource the drawable was created from, so the lasso at index 5
        // can be told apart from the eraser id in every other slot.
        assertEquals(R.drawable.lasso, shadowOf(cell.getDrawable()).getCreatedFromResId());
    }
}
