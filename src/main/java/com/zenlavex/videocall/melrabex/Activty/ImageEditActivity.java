package com.zenlavex.videocall.melrabex.Activty;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.adapter.StickerStripAdapter;
import app.adapter.StickerTouchListener;
import app.adapter.StickerView;
import app.editor.textstyle.ColorAdapter;
import app.editor.textstyle.EditorFontListener;
import app.editor.textstyle.EditorResources;
import app.editor.textstyle.FontAdapter;
import app.editor.textstyle.ShadowColorAdapter;
import app.melrabex.core.main.data.config.AppConfig;
import app.melrabex.listeners.DialogCancelListener;
import app.melrabex.listeners.EditTextConfirmListener;
import app.melrabex.listeners.ImageEditAdListener;
import app.melrabex.listeners.ImageEditColorListener;
import app.melrabex.listeners.ImageEditSeekListener;
import app.melrabex.listeners.ImageEditShadowListener;
import app.melrabex.listeners.ImageEditShareListener;
import app.melrabex.listeners.ImageEditStickerListener;
import app.melrabex.listeners.ImageEditTouchListener;
import app.melrabex.listeners.MediaScanListener;
import app.melrabex.listeners.StickerAddListener;
import app.melrabex.sticker.TextSticker;

import com.zenlavex.videocall.melrabex.Adjust.CustomSeekBar;
import com.zenlavex.videocall.melrabex.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Photo editor opened by ImageEraseActivity. It shows the eraser's resultBitmap with a
 * StickerView over it for strip stickers and text stickers, a saturation bar, and text font,
 * colour and shadow lists. Share captures the main frame, trims and saves it as a PNG, and opens
 * ActShareImage.
 */
public class ImageEditActivity extends AppCompatActivity {

    /**
     * The editor's sticker view while the editor is open.
     */
    public static StickerView sharedView;
    /**
     * Frame holding previewImage and stickerView; it is what captureMainFrame draws.
     */
    public FrameLayout mainFrame;
    public ImageView previewImage;
    public StickerView stickerView;
    /**
     * The sticker view a text sticker was last added to, or null before the first one.
     */
    public StickerView activeView;
    public TextSticker selectedTextSticker;
    public CustomSeekBar saturationSeekBar;
    /**
     * The saturation bar's value at the last release; 50 is no change.
     */
    public int saturationProgress = 50;
    /**
     * The text last confirmed in the text dialog.
     */
    public String textContent;
    public RecyclerView stickerList;
    public RecyclerView fontList;
    public RecyclerView colorList;
    public RecyclerView shadowList;
    public InterstitialAd interstitialAd;
    /**
     * The strip's stickers in display order.
     */
    public int[] stickerIds = {R.drawable.sticker_red_circle, R.drawable.sticker_blue_square, R.drawable.sticker_green_triangle,
            R.drawable.sticker_yellow_diamond, R.drawable.sticker_purple_cross, R.drawable.sticker_orange_ring};

    /**
     * Static bridges to instance fields that take the activity as an explicit argument.
     */
    public static StickerView getActiveView(ImageEditActivity activity) {
        return activity.activeView;
    }

    public static int[] stickerIds(ImageEditActivity activity) {
        return activity.stickerIds;
    }

    public static void setTextContent(ImageEditActivity activity, String text) {
        activity.textContent = text;
    }

    public static String getTextContent(ImageEditActivity activity) {
        return activity.textContent;
    }

    /**
     * Shows the interstitial only when one has loaded.
     */
    public static void showInterstitialAd(ImageEditActivity activity) {
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.a.c();
        }
    }

    /**
     * The same as showInterstitialAd, under the name the share button calls.
     */
    public static void showInterstitialIfLoaded(ImageEditActivity activity) {
        showInterstitialAd(activity);
    }

    /**
     * Draws the main frame, picture and stickers, into a bitmap of the frame's size. Where the
     * picture is transparent the bitmap stays transparent.
     */
    public static Bitmap captureMainFrame(ImageEditActivity activity) {
        Bitmap bitmap = Bitmap.createBitmap(activity.mainFrame.getWidth(), activity.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        activity.mainFrame.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Cuts away the fully transparent rows and columns at the edges. A bitmap with no visible
     * pixel at all is returned as it is.
     */
    public static Bitmap trimBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Writes the bitmap as a PNG into AppConfig.saveFolder on external storage, records its path
     * in AppConfig.savedImagePath, has the media scanner pick it up, and makes this screen's
     * result RESULT_OK, so the eraser below closes too when the editor does.
     */
    public static void saveBitmap(ImageEditActivity activity, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.saveFolder);
        folder.mkdirs();
        File file = new File(folder, "Image_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.savedImagePath = file.getPath();
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new MediaScanListener(activity));
        activity.setResult(RESULT_OK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        mainFrame = findViewById(R.id.main_frame);
        previewImage = findViewById(R.id.preview_image);
        previewImage.setImageBitmap(ImageEraseActivity.resultBitmap);
        stickerView = findViewById(R.id.sticker_view);
        previewImage.setOnTouchListener(new ImageEditTouchListener(this));
        sharedView = stickerView;
        saturationSeekBar = findViewById(R.id.saturation_seek_bar);
        saturationSeekBar.setOnSeekBarChangeListener(new ImageEditSeekListener(this));
        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerList.setAdapter(new StickerStripAdapter(this, stickerIds));
        stickerList.addOnItemTouchListener(new StickerTouchListener(this, new ImageEditStickerListener(this)));
        findViewById(R.id.add_text).setOnClickListener(new StickerAddListener(this));
        fontList = findViewById(R.id.font_list);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(new FontAdapter(EditorResources.getFontItems(this), this, new EditorFontListener(this)));
        colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(EditorResources.getColorPresets(), this, new ImageEditColorListener(this)));
        shadowList = findViewById(R.id.shadow_list);
        shadowList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shadowList.setAdapter(new ShadowColorAdapter(EditorResources.getColorPresetsCopy(), this, new ImageEditShadowListener(this)));
        findViewById(R.id.share).setOnClickListener(new ImageEditShareListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new ImageEditAdListener(this));
        interstitialAd.a.a(new AdRequest.Builder().build().a);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sharedView == stickerView) {
            sharedView = null;
        }
    }

    /**
     * Opens the dialog that sets the selected text sticker's text: OK applies it, Cancel leaves
     * the sticker as it is.
     */
    public void showTextDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_editor_text);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        EditText editText = dialog.findViewById(R.id.editor_text_input);
        dialog.findViewById(R.id.editor_text_ok).setOnClickListener(new EditTextConfirmListener(this, editText, dialog));
        dialog.findViewById(R.id.editor_text_cancel).setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Gives the selected text sticker the font file at this position of the font list. With no
     * selection or a non-text sticker, nothing changes.
     */
    public void applyTextStyle(View view, int position) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            selectedTextSticker = (TextSticker) stickerView.getCurrentSticker();
            selectedTextSticker.paint.setTypeface(Typeface.createFromAsset(getAssets(), EditorResources.fontFileNames[position]));
            selectedTextSticker.refresh();
            stickerView.invalidate();
        }
    }
}
