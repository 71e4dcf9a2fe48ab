/*
 * Drives ImageEraseActivity end to end: clickStart and openEraser go through FirstActivity's pick
 * result to a live eraser, keeping first, era and its controller in fields, and the touch helpers
 * turn bitmap points into screen events using the image view's current zoom and translation. The
 * tests then compare editBitmap with originalBitmap pixel by pixel to check each tool, undo and
 * redo, zoom and pan, the brush bars and the Done hand-off to ImageEditActivity. touch, drag,
 * alpha and untouched take editBitmap coordinates; screen and twoFingers take raw view
 * coordinates.
 */
package com.zenlavex.videocall.melrabex.Activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.zenlavex.videocall.melrabex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The eraser as the app opens it: FirstActivity's start button, a picked 640x480 PNG (fitted to
 * 320x240 on the 320-wide screen), then the ImageEraseActivity that FirstActivity started.
 * The photo's columns 0-319 are A (200,40,40), 320-479 B (170,40,40), 480-639 C (40,40,200);
 * fitted: A below x 160, B 160-239, C from 240.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserFlowTest {
    /**
     * A and B differ only in red, by 30, while C differs from both in red and blue; the auto test
     * relies on 30 lying between the two thresholds it uses.
     */
    static final int A = Color.rgb(200, 40, 40), B = Color.rgb(170, 40, 40), C = Color.rgb(40, 40, 200);
    FirstActivity first;
    ImageEraseActivity era;
    /**
     * Kept so a test can pause, stop, restart and resume the eraser the way the system would.
     */
    ActivityController<ImageEraseActivity> eraser;

    /**
     * Writes picture as a PNG into the app's cache directory, or a short text when picture is
     * null, and returns a file uri to hand to a pick result.
     */
    Uri writeFile(String name, Bitmap picture) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture != null) picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write("not a picture".getBytes());
        }
        return Uri.fromFile(file);
    }

    ShadowActivity.IntentForResult clickStart() {
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.first_start).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(first).getNextStartedActivityForResult();
        // Intent does not override equals, so this checks it is the very same object; taking it
        // from the started list also leaves the eraser intent as the next one there.
        assertEquals(pick.intent, shadowOf(first).getNextStartedActivity());
        return pick;
    }

    ImageEraseActivity openEraser() throws Exception {
        return openEraser(C);
    }

    /** The photo with its C band in the given colour; 0 leaves that band transparent. */
    ImageEraseActivity openEraser(int right) throws Exception {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        Paint p = new Paint();
        p.setColor(A); c.drawRect(0, 0, 320, 480, p);
        p.setColor(B); c.drawRect(320, 0, 480, 480, p);
        p.setColor(right); c.drawRect(480, 0, 640, 480, p);
        ShadowActivity.IntentForResult pick = clickStart();
        // Answers the pick with OK and the PNG's uri; FirstActivity must then start
        // ImageEraseActivity.
        shadowOf(first).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(writeFile("photo.png", photo)));
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals(ImageEraseActivity.class.getName(), opened.getComponent().getClassName());
        era = (eraser = Robolectric.buildActivity(ImageEraseActivity.class, opened)).setup().get();
        // Runs what the eraser posted to the main looper during setup, so the tests see the state
        // after that work.
        shadowOf(getMainLooper()).idle();
        return era;
    }

    void click(int id) {
        era.findViewById(id).performClick();
    }

    /** One finger at bitmap point (bx, by), lifted by the given screen gap as the code expects. */
    void touch(int action, float bx, float by, float lift) {
        // Screen point is bitmap point times zoom plus translation, with lift added to y: at zoom
        // 2 and translation (10, 20), bitmap (40, 120) with lift 50 lands at (90, 310).
        PointF t = era.imageView.getTranslation();
        float z = era.imageView.getCurrentZoom();
        era.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bx * z + t.x, by * z + t.y + lift, 0));
    }

    /** Down, a move to each point, up at the last; bitmap coordinates, brush offset lift. */
    void drag(float... xy) {
        // A single pair gives down and up on one point with no move, which the tests use as a tap;
        // every event takes era.offset as its lift.
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1], era.offset);
        for (int i = 2; i < xy.length; i += 2) touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], era.offset);
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], era.offset);
    }

    void screen(int action, float x, float y) {
        // No zoom, translation or lift is applied; used for panning and as the first finger of a
        // pinch.
        era.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        pp[1].id = 1;
        pc[0].x = x0; pc[0].y = y0; pc[1].x = x1; pc[1].y = y1;
        // The trailing arguments are meta state, button state, x and y precision of 1, device id,
        // edge flags, source and flags.
        era.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void pinch(float from, float to) {
        screen(MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 goes into the action's index bits, so the second finger goes down from
        // pixels to the right of the first.
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100 + from, 100);
        // Spreading the gap from from to to scales the zoom by to / from: 100 to 200 doubles it,
        // and 100 to 150 gives 1.5.
        twoFingers(MotionEvent.ACTION_MOVE, 100, 100, 100 + to, 100);
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100 + to, 100);
        screen(MotionEvent.ACTION_UP, 100, 100);
    }

    int alpha(int x, int y) {
        return Color.alpha(era.editBitmap.getPixel(x, y));
    }

    /**
     * True when no tool has left a mark at that point.
     */
    boolean untouched(int x, int y) {
        return era.editBitmap.getPixel(x, y) == era.originalBitmap.getPixel(x, y);
    }

    @Test
    public void eraseDragClearsBrushWidthUndoRedoAndTapDoesNothing() throws Exception {
        openEraser();
        click(R.id.softEdge); // crisp edges, so the width can be measured
        click(R.id.zoomBtn);
        // Read after zoomBtn but before the pinch, this fitted zoom is the base for the doubled
        // zoom and for the brush width.
        float fit = era.getImageZoom();
        pinch(100, 200);
        // Switching to erase keeps the pinched zoom: mode 1 at twice the fitted zoom.
        click(R.id.eraseBtn);
        assertEquals(1, era.mode);
        assertEquals(2 * fit, era.getImageZoom(), 0.01);
        int width = (int) (70 / (2 * fit)); // the 70 px brush, in bitmap pixels at zoom 2
        // At a fitted zoom of 1, width would be 35, so the checks below sit at 12 and 22 from row
        // 120, five pixels inside and outside each edge.
        drag(40, 120, 120, 120, 200, 120);
        assertEquals(width, era.strokeWidth);
        assertEquals(0, alpha(120, 120));
        assertEquals(0, alpha(120, 120 + width / 2 - 5));
        assertEquals(0, alpha(120, 120 - width / 2 + 5));
        assertTrue(untouched(120, 120 + width / 2 + 5));
        assertTrue(untouched(120, 120 - width / 2 - 5));
        assertTrue(untouched(120, 30));
        // Undo brings back every erased pixel and redo clears them again.
        click(R.id.undoBtn);
        assertTrue(untouched(120, 120));
        click(R.id.redoBtn);
        assertEquals(0, alpha(120, 120));
        // A tap without a move: no pixel changes and nothing is recorded.
        Bitmap before = era.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        drag(100, 200);
        assertTrue(before.sameAs(era.editBitmap));
        assertEquals(1, era.strokePaths.size());
    }

    @Test
    public void restorePaintsOriginalBackAndTintShowsOnlyInRestoreMode() throws Exception {
        // With the C band transparent, the fitted picture is clear from x 240 on.
        openEraser(Color.TRANSPARENT);
        click(R.id.restoreBtn);
        assertTrue(Color.green(era.editBitmap.getPixel(280, 100)) > 0); // the tint on the clear band
        click(R.id.eraseBtn); // with no stroke yet, the tint goes all the same
        assertEquals(0, alpha(280, 100));
        drag(40, 120, 120, 120, 200, 120);
        click(R.id.restoreBtn);
        assertEquals(2, era.mode);
        // Restoring from 40 to 70 brings back the original around 55, while 160 stays erased and
        // shows as an opaque pixel with more green than red.
        drag(40, 120, 55, 120, 70, 120);
        assertTrue(untouched(55, 120));
        int tinted = era.editBitmap.getPixel(160, 120);
        assertEquals(255, Color.alpha(tinted));
        assertTrue(Color.green(tinted) > Color.red(tinted));
        click(R.id.eraseBtn);
        // Leaving restore mode keeps the restored pixels and drops the tint, so 160 is clear
        // again.
        assertTrue(untouched(55, 120));
        assertEquals(0, alpha(160, 120));
        assertTrue(untouched(150, 30));
    }

    /**
     * Auto taps use topBarHeight as the lift, not offset; the 250 ms idle runs main-looper tasks
     * due within that time before the checks.
     */
    void tapAuto(float bx, float by) {
        touch(MotionEvent.ACTION_DOWN, bx, by, era.topBarHeight);
        touch(MotionEvent.ACTION_UP, bx, by, era.topBarHeight);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    @Test
    public void autoTapClearsSimilarRegionUndoesAndThresholdReRuns() throws Exception {
        openEraser();
        click(R.id.targetAreaBtn);
        assertEquals(View.VISIBLE, era.thresholdContainer.getVisibility());
        // With the starting threshold, a tap in A takes the whole A band, corners and column 0
        // included, and stops at B.
        tapAuto(80, 100);
        assertEquals(0, alpha(80, 100));
        assertEquals(0, alpha(5, 5));
        assertEquals(0, alpha(0, 100)); // the picture's first column too
        assertTrue(untouched(200, 100)); // B differs by 30 > 25
        assertTrue(untouched(280, 100));
        assertEquals(1, era.strokePaths.size());
        assertEquals(View.INVISIBLE, era.progressBar.getVisibility());
        assertEquals(View.VISIBLE, era.thresholdContainer.getVisibility());
        assertTrue(era.thresholdSeekBar.isEnabled());
        // Once the run ends, the bar is hidden, the threshold controls work again and the window
        // no longer carries FLAG_NOT_TOUCHABLE.
        assertEquals(0, era.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Threshold 40 and let go: the last run is redone, now taking B too, as one step.
        era.thresholdSeekBar.setProgress(40);
        SeekBar.OnSeekBarChangeListener bar = shadowOf(era.thresholdSeekBar).getOnSeekBarChangeListener();
        // The listener's start and stop tracking calls stand in for a drag on the bar ending.
        bar.onStartTrackingTouch(era.thresholdSeekBar);
        bar.onStopTrackingTouch(era.thresholdSeekBar);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(0, alpha(80, 100));
        assertEquals(0, alpha(200, 100));
        assertTrue(untouched(280, 100));
        // The re-run replaced the earlier step rather than adding one, so a single undo restores
        // both A and B.
        assertEquals(1, era.strokePaths.size());
        click(R.id.undoBtn);
        assertTrue(untouched(80, 100));
        assertTrue(untouched(200, 100));
        click(R.id.redoBtn);
        assertEquals(0, alpha(200, 100));
        // A tap on a transparent pixel changes nothing and records nothing.
        Bitmap before = era.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        tapAuto(80, 100);
        assertTrue(before.sameAs(era.editBitmap));
        assertEquals(1, era.strokePaths.size());
        assertEquals(0, era.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void autoTargetIsDrawnOnThePixelTheTapClears() throws Exception {
        openEraser();
        click(R.id.targetAreaBtn);
        // (280, 100) lies in C, so the whole C band is cleared, up to the last column of the
        // 320-wide fitted picture.
        tapAuto(280, 100);
        // Draws brushView into a bitmap of its own size, so the pixel under the tap can be read.
        Bitmap shown = Bitmap.createBitmap(era.brushView.getWidth(), era.brushView.getHeight(), Bitmap.Config.ARGB_8888);
        era.brushView.draw(new Canvas(shown));
        PointF t = era.getImageTranslation();
        float z = era.getImageZoom();
        assertEquals(Color.RED, shown.getPixel((int) (280 * z + t.x), (int) (100 * z + t.y))); // the target's centre
        assertEquals(0, alpha(280, 100));
        assertEquals(0, alpha(319, 100)); // up to the picture's last column
    }

    @Test
    public void lassoKeepsOnlyTheInside() throws Exception {
        openEraser();
        click(R.id.lassoBtn);
        assertEquals(7, era.mode);
        // A lasso given up for a second finger is dropped whole; the next one keeps only its own inside.
        touch(MotionEvent.ACTION_DOWN, 20, 20, era.offset);
        touch(MotionEvent.ACTION_MOVE, 60, 20, era.offset);
        touch(MotionEvent.ACTION_MOVE, 60, 50, era.offset);
        touch(MotionEvent.ACTION_MOVE, 20, 50, era.offset);
        // The second finger goes down mid-lasso and comes up before the first one lifts.
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(MotionEvent.ACTION_UP, 20, 50, era.offset);
        assertTrue(era.brushView.lassoPath.isEmpty());
        // Closes a square from (100, 60) to (220, 180) back at its start; everything outside it is
        // cleared, including where the dropped lasso was drawn.
        drag(100, 60, 220, 60, 220, 180, 100, 180, 100, 60);
        assertTrue(untouched(160, 120));
        assertEquals(0, alpha(40, 120));
        assertEquals(0, alpha(280, 120));
        assertEquals(0, alpha(160, 20));
        assertEquals(0, alpha(40, 35));
        // The lasso is recorded with type 7, the same number as its mode.
        assertEquals(7, (int) era.strokeTypes.lastElement());
        assertTrue(era.brushView.lassoPath.isEmpty());
    }

    @Test
    public void zoomMovesAndScalesFitResetsSoftEdgeTogglesResetRestores() throws Exception {
        openEraser();
        PointF fitTrans = era.getImageTranslation();
        float fit = era.getImageZoom();
        click(R.id.zoomBtn);
        // Pan mode moves the picture with one finger and draws nothing.
        assertTrue(era.panMode);
        Bitmap before = era.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        screen(MotionEvent.ACTION_DOWN, 100, 100);
        screen(MotionEvent.ACTION_MOVE, 110, 105);
        screen(MotionEvent.ACTION_MOVE, 130, 115);
        screen(MotionEvent.ACTION_UP, 130, 115);
        PointF moved = era.getImageTranslation();
        // The image follows the finger: going from (100, 100) to (130, 115) moves the translation
        // by 30 and 15.
        assertEquals(fitTrans.x + 30, moved.x, 0.01);
        assertEquals(fitTrans.y + 15, moved.y, 0.01);
        pinch(100, 200);
        assertEquals(2 * fit, era.getImageZoom(), 0.01);
        assertTrue(before.sameAs(era.editBitmap));
        assertEquals(0, era.strokePaths.size());
        // fitBtn leaves pan mode, sets mode 0 and restores the fitted zoom and translation
        // exactly.
        click(R.id.fitBtn);
        assertEquals(0, era.mode);
        assertFalse(era.panMode);
        assertEquals(fit, era.getImageZoom(), 0.0001);
        assertEquals(fitTrans, era.getImageTranslation());
        // Soft edge: on from the start, then off at 0.55 and back on at full opacity.
        assertTrue(era.softEdgeEnabled);
        click(R.id.softEdge);
        assertFalse(era.softEdgeEnabled);
        assertEquals(0.55f, era.softEdgeButton.getAlpha(), 0.001);
        click(R.id.softEdge);
        assertTrue(era.softEdgeEnabled);
        assertEquals(1f, era.softEdgeButton.getAlpha(), 0.001);
        // Reset: back to the fitted photo with no Undo or Redo.
        click(R.id.eraseBtn);
        drag(40, 120, 200, 120);
        drag(40, 60, 200, 60);
        // Two strokes and one undo leave a step on each stack, so reset has both undo and redo to
        // clear.
        click(R.id.undoBtn);
        click(R.id.resetBtn);
        assertTrue(era.originalBitmap.sameAs(era.editBitmap));
        assertEquals(0, era.strokePaths.size());
        assertEquals(0, era.undoPaths.size());
        assertFalse(era.undoButton.isEnabled());
        assertFalse(era.redoButton.isEnabled());
    }

    @Test
    public void backgroundButtonsAndWidthAndOffsetBars() throws Exception {
        openEraser();
        click(R.id.bg_button);
        assertEquals(View.VISIBLE, era.bgButtons.getVisibility());
        int[][] buttons = {{R.id.black_button, R.drawable.black_pattern}, {R.id.white_button, R.drawable.white_pattern},
                {R.id.trans_button, R.drawable.pattern}};
        for (int[] b : buttons) {
            click(b[0]);
            assertEquals(b[1], shadowOf(era.imageContainer.getBackground()).getCreatedFromResId());
        }
        click(R.id.softEdge); // crisp edges for the thin brush
        era.widthSeekBar.setProgress(150);
        // Brush size is progress plus 20 at both ends checked (150 gives 170, 0 gives 20), and the
        // brush view's radius is half of it.
        assertEquals(170f, era.brushSize, 0);
        assertEquals(85f, era.brushView.radius, 0);
        era.widthSeekBar.setProgress(0);
        assertEquals(20f, era.brushSize, 0);
        float centerY = era.brushView.centerY;
        era.offsetSeekBar.setProgress(100);
        assertEquals(100, era.offset);
        assertEquals(100f, era.brushView.offset, 0);
        // At offset 100, the brush circle sits 150 above where it was before the bar moved.
        assertEquals(centerY - 150, era.brushView.centerY, 0);
        // The finger on row 200 erases 100 screen pixels above it.
        click(R.id.eraseBtn);
        float z = era.getImageZoom();
        // The 100 screen pixels of offset become 100 / z bitmap rows, 50 at zoom 2, which puts the
        // erased row at 150 while the finger is on 200.
        float fingerRow = 200, erasedRow = 200 - 100 / z;
        touch(MotionEvent.ACTION_DOWN, 40, fingerRow, 0);
        touch(MotionEvent.ACTION_MOVE, 200, fingerRow, 0);
        touch(MotionEvent.ACTION_UP, 200, fingerRow, 0);
        assertEquals((int) (20 / z), era.strokeWidth);
        assertEquals(0, alpha(120, (int) erasedRow));
        assertTrue(untouched(120, (int) fingerRow));
    }

    @Test
    public void doneOpensEditorWithFullSizeCutOutAgainAfterBackAndClosesOnItsResult() throws Exception {
        // Makes AsyncTask work run at once on the calling thread, so anything shareBtn starts that
        // way finishes within the click and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        openEraser();
        drag(40, 120, 200, 120);
        click(R.id.shareBtn);
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult editor = shadowOf(era).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), editor.intent.getComponent().getClassName());
        // 888 is the request code of the editor launch; the second Done must use it too.
        assertEquals(888, editor.requestCode);
        Bitmap result = ImageEraseActivity.resultBitmap;
        // The result has the photo's full 640 x 480 size, so each fitted point doubles: the erased
        // (120, 120) is (240, 240), A's (120, 30) is (240, 60) and C's (300, 200) is (600, 400).
        assertEquals(640, result.getWidth());
        assertEquals(480, result.getHeight());
        assertEquals(0, Color.alpha(result.getPixel(240, 240)));
        assertEquals(A, result.getPixel(240, 60));
        assertEquals(C, result.getPixel(600, 400));
        assertEquals(0, era.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Back from the editor without sharing: the eraser, stopped under it, comes to the front again.
        eraser.pause().stop().restart();
        // The editor returns RESULT_CANCELED with no data, and the eraser must stay open.
        shadowOf(era).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        eraser.resume();
        click(R.id.shareBtn);
        shadowOf(getMainLooper()).idle();
        editor = shadowOf(era).getNextStartedActivityForResult();
        assertEquals(888, editor.requestCode);
        assertTrue(result.sameAs(ImageEraseActivity.resultBitmap));
        shadowOf(era).receiveResult(editor.intent, Activity.RESULT_OK, null);
        // An OK result from the editor finishes the eraser with RESULT_OK as well.
        assertTrue(era.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(era).getResultCode());
    }

    @Test
    public void secondFingerMidStrokeAbandonsItAndZooms() throws Exception {
        openEraser();
        Bitmap before = era.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        float fit = era.getImageZoom();
        touch(MotionEvent.ACTION_DOWN, 40, 120, era.offset);
        touch(MotionEvent.ACTION_MOVE, 120, 120, era.offset);
        assertFalse(before.sameAs(era.editBitmap)); // the live preview
        // The second finger goes down mid-stroke, and the two spread from 100 to 150 apart.
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        twoFingers(MotionEvent.ACTION_MOVE, 100, 100, 250, 100);
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 250, 100);
        touch(MotionEvent.ACTION_UP, 120, 120, era.offset);
        // After all fingers lift, the live preview is rolled back and nothing is recorded, while
        // the zoom keeps the 1.5 factor of the spread.
        assertTrue(before.sameAs(era.editBitmap));
        assertEquals(0, era.strokePaths.size());
        assertEquals(1.5f * fit, era.getImageZoom(), 0.01);
    }

    @Test
    public void cancelledOrUnreadablePickStaysAndMyCreationsOpens() throws Exception {
        // selectedBitmap is static, so it is cleared first to make the null check below apply to
        // this test alone.
        FirstActivity.selectedBitmap = null;
        ShadowActivity.IntentForResult pick = clickStart();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(first).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A text file and a path that does not exist both come back as OK results that cannot be
        // read as a picture.
        for (Uri unreadable : new Uri[] {writeFile("notes.txt", null), Uri.fromFile(new File("/nonexistent/x.png"))}) {
            shadowOf(first).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(unreadable));
        }
        assertNull(shadowOf(first).getNextStartedActivity());
        assertNull(FirstActivity.selectedBitmap);
        assertFalse(first.isFinishing());
        first.findViewById(R.id.first_creation).performClick();
        Intent creations = shadowOf(first).getNextStartedActivity();
        assertNotNull(creations);
        assertEquals(ActMyCreation.class.getName(), creations.getComponent().getClassName());
    }
}
