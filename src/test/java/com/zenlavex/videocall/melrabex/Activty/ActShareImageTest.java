/*
 * Drives the share flow from an editor opened by ImageEditActivityTest.openEditor: pressing share
 * saves the edited picture and starts ActShareImage with the editor's intent. The first test reads
 * the saved PNG back and compares its size and pixels with the picture on screen, then checks what
 * ActShareImage shows; the second presses each share button before and after faking an app
 * install. Paths, the provider authority and the share text all come from AppConfig.
 */
package com.zenlavex.videocall.melrabex.Activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.melrabex.core.main.data.config.AppConfig;

import com.zenlavex.videocall.melrabex.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActShareImageTest {

    /**
     * The click alone must save the picture; the returned activity is built from the intent the
     * editor started.
     */
    static ActShareImage share(ImageEditActivity editor) {
        editor.findViewById(R.id.share).performClick();
        return Robolectric.buildActivity(ActShareImage.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shareSavesThePictureTrimmedAndFramelessAndShowsIt() throws Exception {
        ImageEditActivity editor = ImageEditActivityTest.openEditor();
        // The red circle is selected, so its frame shows while editing.
        editor.stickerView.setImageResource(editor.stickerIds[0]);
        // Mapping the picture rect through the preview's image matrix gives its on-screen size,
        // which the saved PNG must match to within one pixel.
        RectF picture = new RectF(0, 0, 300, 100);
        editor.previewImage.getImageMatrix().mapRect(picture);
        ActShareImage share = share(editor);

        File[] saved = new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolder).listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].getPath(), AppConfig.savedImagePath);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        // Being shorter than mainFrame shows the file was cut to the picture rather than taken
        // from the whole frame.
        assertTrue(png.getHeight() < editor.mainFrame.getHeight());
        assertEquals(picture.width(), png.getWidth(), 1);
        assertEquals(picture.height(), png.getHeight(), 1);
        // The centre holds the sticker's colour, and a point a tenth of the way in holds the
        // picture colour that ImageEditActivityTest defines.
        assertEquals(0xFFE53935, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertEquals(ImageEditActivityTest.PICTURE, png.getPixel(png.getWidth() / 10, png.getHeight() / 2));
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        // No pixel of the file may be 0xFFFFFFFF; with the size checks, this is how the test sees
        // the saved picture is frameless.
        for (int pixel : pixels) {
            assertNotEquals(0xFFFFFFFF, pixel);
        }
        // Saving leaves the sticker still in edit on the editor, and the editor has set RESULT_OK.
        assertTrue(editor.stickerView.inEdit);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        assertSame(AppConfig.resultBitmap, ((BitmapDrawable) share.shareImageView.getDrawable()).getBitmap());
        Bitmap blurred = ((BitmapDrawable) share.topLayout.getBackground()).getBitmap();
        // The background is scaled to 0.4 of the saved size and rounded, so a 300 x 100 picture
        // would give 120 x 40.
        assertEquals(Math.round(png.getWidth() * 0.4f), blurred.getWidth());
        assertEquals(Math.round(png.getHeight() * 0.4f), blurred.getHeight());
    }

    @Test
    public void shareButtonsSendTextAndFileToEachAppOrSayItIsMissing() throws Exception {
        ActShareImage share = share(ImageEditActivityTest.openEditor());
        ShadowActivity shadow = shadowOf(share);
        // The FileProvider uri for the saved file, against which every shared stream is compared.
        Uri uri = FileProvider.getUriForFile(share, AppConfig.fileProviderAuthority, new File(AppConfig.savedImagePath));
        String text = AppConfig.shareMessage + " Created By : " + AppConfig.creatorName;

        share.findViewById(R.id.home).performClick();
        assertEquals(FirstActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // From here Robolectric only starts intents that an installed activity resolves, so a send
        // to an app that is not installed cannot pass as a started activity.
        shadowOf(share.getApplication()).checkActivities(true);
        String[][] apps = {{"com.whatsapp", "WhatsApp"}, {"com.instagram.android", "Instagram"}, {"com.facebook.katana", "Facebook"}};
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_instagram, R.id.iv_facebook};
        for (int i = 0; i < 3; i++) {
            share.findViewById(buttons[i]).performClick();
            assertEquals(apps[i][1] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadow.getNextStartedActivity());

            install(share, apps[i][0]);
            int toasts = ShadowToast.shownToastCount();
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadow.getNextStartedActivity();
            assertEquals(apps[i][0], sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // The app reads the saved PNG through the uri.
            assertArrayEquals(Files.readAllBytes(new File(AppConfig.savedImagePath).toPath()),
                    share.getContentResolver().openInputStream(uri).readAllBytes());
            // An unchanged toast count shows that the successful share raised no toast.
            assertEquals(toasts, ShadowToast.shownToastCount());
        }

        share.findViewById(R.id.ic_back).performClick();
        assertTrue(share.isFinishing());
    }

    static void install(Activity activity, String packageName) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
