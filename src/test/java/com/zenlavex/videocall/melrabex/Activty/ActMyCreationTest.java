/*
 * Saves pictures of distinct sizes into the app's save folder on Robolectric external storage,
 * opens ActMyCreation through FirstActivity's button, and checks the listed order, the grid cells,
 * the preview dialog and the back button. The size of each saved square is what tells the files
 * apart wherever only a drawable can be seen.
 */
package com.zenlavex.videocall.melrabex.Activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import app.melrabex.core.main.data.config.AppConfig;

import com.zenlavex.videocall.melrabex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActMyCreationTest {
    File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolder);

    /** Opens My creations the way the app does: FirstActivity's My creations button. */
    static ActMyCreation openFromFirst() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.first_creation).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        // ActMyCreation is built with the very intent FirstActivity started, so whatever that
        // intent carries reaches it.
        return Robolectric.buildActivity(ActMyCreation.class, intent).setup().get();
    }

    /** Saves a size x size picture, so the preview tells the files apart. */
    File save(String name, long modified, int size) throws Exception {
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF00FF00);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The timestamp is set once the stream is closed, and the listing order in the test
        // depends on it.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsSavedPicturesNewestFirstAndOpensATappedOne() throws Exception {
        folder.mkdirs();
        File older = save("a.png", 1_000_000L, 4);
        File newest = save("b.jpg", 3_000_000L, 5);
        File middle = save("c.jpeg", 2_000_000L, 6);
        // notes.txt is the newest file but not a picture name, so it must not be listed; b.jpg
        // holds PNG bytes under a .jpg name and still counts.
        save("notes.txt", 4_000_000L, 7);
        ActMyCreation creations = openFromFirst();

        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), older.getPath()), ActMyCreation.creationPaths);
        assertEquals(3, creations.gridView.getAdapter().getCount());
        // Position 2 is the oldest file, a.png, saved 4 pixels wide, so a width of 4 shows the
        // cell loaded the right file.
        ImageView cell = (ImageView) creations.gridView.getAdapter().getView(2, null, creations.gridView).findViewById(R.id.creation_image);
        assertEquals(4, cell.getDrawable().getIntrinsicWidth());

        // Position 1 with no view picks the middle file, c.jpeg, whose preview must be 6 wide.
        creations.gridView.performItemClick(null, 1, 1);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals(6, ((ImageView) preview.findViewById(R.id.iv_image)).getDrawable().getIntrinsicWidth());

        creations.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void emptyOrMissingFolderShowsAnEmptyGrid() {
        // The first call comes before this test creates the folder and the second after, so a
        // missing folder and an empty one must both give zero cells.
        assertEquals(0, openFromFirst().gridView.getAdapter().getCount());
        folder.mkdirs();
        assertEquals(0, openFromFirst().gridView.getAdapter().getCount());
    }
}
