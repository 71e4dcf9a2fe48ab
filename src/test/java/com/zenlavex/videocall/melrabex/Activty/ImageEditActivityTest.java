/*
 * Drives the image editor under Robolectric by opening it through the eraser screen, so it
 * receives the intent the app builds, then checks text stickers, strip stickers, the saturation
 * bar and the static trimBitmap helper. The helpers build touch streams from single MotionEvents.
 * touch sends one event, tap sends down and up and then drains the main looper, and
 * swipeAndTapLast drags a horizontal list to its end before tapping its last child. openEditor
 * sets the static FirstActivity.selectedBitmap and makes paused AsyncTask work run inline on the
 * calling thread.
 */
package com.zenlavex.videocall.melrabex.Activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.editor.textstyle.EditorResources;
import app.image.filter.ColorMatrixUtils;
import app.melrabex.sticker.TextSticker;

import com.zenlavex.videocall.melrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
    /**
     * Fill colour of the picture handed to the eraser; no test reads it back.
     */
    static final int PICTURE = 0xFF4060A0;

    /**
     * Opens the editor the way the app does: the eraser shows a 300 x 100 picture and its Done
     * (shareBtn) starts the editor for result.
     */
    static ImageEditActivity openEditor() {
        Bitmap picture = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        FirstActivity.selectedBitmap = picture;
        // Running AsyncTask work inline lets the eraser's background steps finish inside setup and
        // performClick, with no executor thread to wait for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageEraseActivity eraser = Robolectric.buildActivity(ImageEraseActivity.class).setup().get();
        eraser.findViewById(R.id.shareBtn).performClick();
        // Idling delivers whatever the Done click posted, so the started intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(eraser).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), intent.getComponent().getClassName());
        // Building the editor with the recorded intent gives it exactly the extras the eraser put
        // there.
        return Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant; the last argument is a meta state of 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Idling runs any click or selection callback the view posted on ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * position is an index among the children laid out now, not an adapter position, so after a
     * scroll index 0 may hold another item.
     */
    static void click(View list, int position, int id) {
        ((android.view.ViewGroup) list).getChildAt(position).findViewById(id).performClick();
    }

    /**
     * Swipes the list to its end, sees its last item wholly in view and taps that item just inside its left edge.
     */
    static void swipeAndTapLast(ViewGroup list) {
        // Every touch stays on the list's middle row, so it never strays above or below the items.
        float y = list.getHeight() / 2f;
        // Each round drags right to left from the far edge to x 1, so five rounds move the content
        // by up to five list widths.
        for (int i = 0; i < 5; i++) {
            touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 1, y);
            touch(list, MotionEvent.ACTION_MOVE, list.getWidth() / 2f, y);
            touch(list, MotionEvent.ACTION_MOVE, 1, y);
            touch(list, MotionEvent.ACTION_UP, 1, y);
        }
        // With the list at its end, the last laid-out child is the last item.
        View last = list.getChildAt(list.getChildCount() - 1);
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown));
        // Equal widths show the item is not clipped at either edge.
        assertEquals(last.getWidth(), shown.width());
        int[] at = new int[2];
        int[] listAt = new int[2];
        last.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // Subtracting the list's window x turns the item's window x into a list-local x. For
        // example, a list at 0 and an item at 880 give a tap at 884.
        tap(list, at[0] - listAt[0] + 4, y);
    }

    @Test
    public void textStickerTakesTypedTextFontColourAndShadow() {
        // add_text makes a new TextSticker current and opens the dialog; OK copies the typed text
        // into that sticker.
        ImageEditActivity editor = openEditor();
        editor.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        ((EditText) dialog.findViewById(R.id.editor_text_input)).setText("Hello");
        dialog.findViewById(R.id.editor_text_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", sticker.text);
        assertTrue(editor.stickerView.stickers.contains(sticker));

        // The expected font name and colours are whatever the adapters hold at child positions 3,
        // 2 and 4.
        click(editor.fontList, 3, R.id.imgFont);
        assertEquals("l.ttf", shadowOf(sticker.paint.getTypeface()).getFontDescription().getFamilyName());
        click(editor.colorList, 2, R.id.img_color_text);
        assertEquals(0xFFF44336, sticker.paint.getColor());
        click(editor.shadowList, 4, R.id.img_color_text);
        assertEquals(0xFF9C27B0, shadowOf(sticker.paint).getShadowColor());
        // After the swipe the tap must reach the last font, and for colours the last item is
        // preset index 30.
        swipeAndTapLast(editor.fontList);
        assertEquals("GAU_cube_R.TTF", shadowOf(sticker.paint.getTypeface()).getFontDescription().getFamilyName());
        swipeAndTapLast(editor.colorList);
        assertEquals(editor.getColor(EditorResources.getColorPresets().get(30).colorRes), sticker.paint.getColor());

        // Cancel closes the dialog and leaves the new sticker's text as it was.
        editor.findViewById(R.id.add_text).performClick();
        // A second add_text makes a fresh sticker current, and it still holds the default text
        // "Text".
        Dialog second = ShadowDialog.getLatestDialog();
        TextSticker added = (TextSticker) editor.stickerView.getCurrentSticker();
        ((EditText) second.findViewById(R.id.editor_text_input)).setText("Bye");
        second.findViewById(R.id.editor_text_cancel).performClick();
        assertFalse(second.isShowing());
        assertEquals("Text", added.text);
    }

    @Test
    public void withNoTextStickerSelectedTheTextControlsChangeNothing() {
        ImageEditActivity editor = openEditor();
        editor.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        int colour = sticker.paint.getColor();
        // A tap on the sticker keeps its frame; a tap on the picture beside every sticker selects none and hides it.
        tap(editor.mainFrame, sticker.x + sticker.width / 2f, sticker.y + sticker.height / 2f);
        assertTrue(editor.stickerView.inEdit);
        // Point (1,1) is a corner of the frame away from every sticker.
        tap(editor.mainFrame, 1, 1);
        assertNull(editor.stickerView.getCurrentSticker());
        assertFalse(editor.stickerView.inEdit);
        ((EditText) dialog.findViewById(R.id.editor_text_input)).setText("Hello");
        dialog.findViewById(R.id.editor_text_ok).performClick();
        assertFalse(dialog.isShowing());
        click(editor.fontList, 3, R.id.imgFont);
        click(editor.colorList, 2, R.id.img_color_text);
        assertEquals("Text", sticker.text);
        // With nothing selected, OK and the list taps leave the sticker's text and colour alone,
        // and selectedTextSticker stays null.
        assertNull(editor.selectedTextSticker);
        assertEquals(colour, sticker.paint.getColor());
        // A strip sticker is selected but is no text: OK still changes nothing.
        editor.findViewById(R.id.add_text).performClick();
        // Setting an image resource while the dialog is open makes the image sticker current.
        editor.stickerView.setImageResource(editor.stickerIds[1]);
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.editor_text_input)).setText("Hi");
        other.findViewById(R.id.editor_text_ok).performClick();
        assertFalse(other.isShowing());
        // The editor reports no text content while the current sticker is the image one.
        assertNull(ImageEditActivity.getTextContent(editor));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingTheSecondStripStickerShowsItInTheStickerView() {
        // NATIVE graphics make draw fill real pixels, so the drawn colour can be read back.
        ImageEditActivity editor = openEditor();
        View second = editor.stickerList.getChildAt(1);
        // Centre of child 1 in list coordinates; the strip is still unscrolled, so this is its
        // second sticker.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        touch(editor.stickerList, MotionEvent.ACTION_DOWN, x, y);
        touch(editor.stickerList, MotionEvent.ACTION_UP, x, y);

        assertSame(editor.stickerView.imageSticker, editor.stickerView.getCurrentSticker());
        // The sticker view is drawn into an off-screen bitmap of its own size.
        Bitmap shown = Bitmap.createBitmap(editor.stickerView.getWidth(), editor.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        editor.stickerView.draw(new Canvas(shown));
        // sticker_blue_square's colour in the middle of the view.
        assertEquals(0xFF1E88E5, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // The strip is a little wider than the screen: scrolled, a tap still names the sticker under it.
        swipeAndTapLast(editor.stickerList);
        // stickerIds[5] is the strip's last sticker; sameAs compares its decoded bitmap with the
        // drawable's bitmap pixel by pixel.
        Bitmap last = BitmapFactory.decodeResource(editor.getResources(), editor.stickerIds[5]);
        assertTrue(last.sameAs(((BitmapDrawable) editor.stickerView.imageSticker.drawable).getBitmap()));
    }

    @Test
    public void saturationBarAt80FiltersThePreviewBy30AndKeeps80OnRelease() {
        ImageEditActivity editor = openEditor();
        View bar = editor.saturationSeekBar;
        // x lies 80% of the way along the track between the paddings. For example, width 300 with
        // padding 10 on each side gives 10 + 0.8 × 280 = 234.
        float x = bar.getPaddingLeft() + 0.8f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        // The down touch moves progress to 80 at once, but saturationProgress keeps its starting
        // 50 until release.
        assertEquals(80, editor.saturationSeekBar.getProgress());
        assertNotNull(editor.saturationSeekBar.getThumb());
        assertEquals(50, editor.saturationProgress);

        ColorMatrix expected = new ColorMatrix();
        ((ColorMatrixColorFilter) ColorMatrixUtils.createColorFilter(0, 0, 30, 1)).getColorMatrix(expected);
        ColorMatrix actual = new ColorMatrix();
        ((ColorMatrixColorFilter) editor.previewImage.getColorFilter()).getColorMatrix(actual);
        assertArrayEquals(expected.getArray(), actual.getArray(), 0f);

        // Release stores the bar's progress in saturationProgress.
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        assertEquals(80, editor.saturationProgress);
    }

    @Test
    public void trimBitmapCutsOnlyFullyTransparentEdges() {
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A new bitmap is wholly transparent, and trimBitmap returns that same object.
        assertSame(bitmap, ImageEditActivity.trimBitmap(bitmap));
        // A barely visible pixel still counts as picture.
        bitmap.setPixel(2, 1, 0x01000000);
        // Visible pixels at (2,1) and (6,5) bound columns 2–6 and rows 1–5, giving 5 × 5, and
        // (6,5) moves to (4,4).
        bitmap.setPixel(6, 5, 0xFF00FF00);
        Bitmap trimmed = ImageEditActivity.trimBitmap(bitmap);
        assertEquals(5, trimmed.getWidth());
        assertEquals(5, trimmed.getHeight());
        assertEquals(0xFF00FF00, trimmed.getPixel(4, 4));
        // Opaque opposite corners make the whole 10 × 8 bitmap the bounding box.
        bitmap.setPixel(0, 0, 0xFFFFFFFF);
        bitmap.setPixel(9, 7, 0xFFFFFFFF);
        assertEquals(10, ImageEditActivity.trimBitmap(bitmap).getWidth());
        assertEquals(8, ImageEditActivity.trimBitmap(bitmap).getHeight());
    }
}
