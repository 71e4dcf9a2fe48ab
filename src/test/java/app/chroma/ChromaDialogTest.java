/*
 * Opens a ChromaDialog for 0xFF336699 in RGB mode inside a Robolectric activity, moves its
 * SeekBars and presses its buttons, then checks the channel rows, the swatch and what reaches the
 * callback. Each child of the channel container is one channel row holding a label, a progress
 * text and a bar.
 */
package app.chroma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.chroma.mode.ColorMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChromaDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects each colour passed to the callback; JUnit creates a new instance for each test, so
     * every test starts with an empty list.
     */
    private final List<Integer> reported = new ArrayList<>();

    private AlertDialog show(IndicatorMode mode) {
        return new ChromaDialog(activity, 0xFF336699, ColorMode.RGB, mode, reported::add).show();
    }

    /**
     * Joins the text of the view with the given id across all rows, space separated and trimmed,
     * for example "R G B" for the labels.
     */
    private static String rows(AlertDialog dialog, int id) {
        ViewGroup rows = dialog.findViewById(Ids.channel_container);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i).findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void movingGreenBarRepaintsSwatchAndOkReportsColour() {
        AlertDialog dialog = show(IndicatorMode.DECIMAL);
        assertEquals("R G B", rows(dialog, Ids.label));
        // Decimal mode shows each channel of 0x336699 in base ten: 0x33 is 51, 0x66 is 102 and
        // 0x99 is 153.
        assertEquals("51 102 153", rows(dialog, Ids.progress_text));

        ViewGroup rows = dialog.findViewById(Ids.channel_container);
        ((SeekBar) rows.getChildAt(1).findViewById(Ids.seekbar)).setProgress(200);
        assertEquals("51 200 153", rows(dialog, Ids.progress_text));
        // Green 200 is 0xC8, so the swatch becomes 0xFF33C899 while red and blue keep their
        // values.
        assertEquals(0xFF33C899, ((ColorDrawable) dialog.findViewById(Ids.color_view).getBackground()).getColor());

        dialog.findViewById(Ids.positive_button).performClick();
        assertEquals(List.of(0xFF33C899), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hexRowsAndCancelClosesWithNoReport() {
        AlertDialog dialog = show(IndicatorMode.HEX);
        assertEquals("33 66 99", rows(dialog, Ids.progress_text));
        ViewGroup rows = dialog.findViewById(Ids.channel_container);
        ((SeekBar) rows.getChildAt(0).findViewById(Ids.seekbar)).setProgress(10);
        // Hex rows are lowercase and unpadded: red at 10 reads "a", not "0a".
        assertEquals("a 66 99", rows(dialog, Ids.progress_text));

        dialog.findViewById(Ids.negative_button).performClick();
        assertEquals(List.of(), reported);
        assertFalse(dialog.isShowing());
    }
}
