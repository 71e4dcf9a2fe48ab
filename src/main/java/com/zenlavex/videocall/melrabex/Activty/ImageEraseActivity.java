/*
 * Lets the user cut the background out of the bitmap taken from FirstActivity.selectedBitmap by
 * erasing, restoring, lasso-cropping or removing colors, then hands the result to
 * ImageEditActivity. CanvasTouchListener turns touches into bitmap coordinates with the
 * TouchImageView zoom and translation, builds a Path or picks a seed pixel, and draws into
 * editBitmap through drawCanvas. Each finished edit is stored in four parallel lists;
 * redrawStrokes rebuilds editBitmap by replaying them over workingBitmap, and undo and redo move
 * entries between these lists and a second set of four. Once ten edits are stored, the oldest is
 * baked into workingBitmap for good. Saving builds resultBitmap, scaled back to source size when
 * the display copy was downscaled, and starts the editor; an OK result from it finishes this
 * activity.
 */
package com.zenlavex.videocall.melrabex.Activty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.melrabex.listeners.AutoModeClickListener;
import app.melrabex.listeners.EraseModeClickListener;
import app.melrabex.listeners.EraseRunnable;
import app.melrabex.listeners.EraseToggleListener;
import app.melrabex.listeners.LassoModeClickListener;
import app.melrabex.listeners.PanModeClickListener;
import app.melrabex.listeners.RestoreModeClickListener;

import com.zenlavex.videocall.melrabex.Adapter.BrushView;
import com.zenlavex.videocall.melrabex.R;
import com.zenlavex.videocall.melrabex.eraser.TouchImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;

/**
 * Holds all editing state in public fields and offers static helpers that take the activity as an
 * explicit argument. The listener classes from app.melrabex.listeners and EraseRunnable are each
 * constructed with this activity.
 */
public class ImageEraseActivity extends AppCompatActivity {
    /**
     * Final image built by prepareResultBitmap just before each save; being static, the reference
     * lives on the class rather than the instance, and onDestroy clears it.
     */
    public static Bitmap resultBitmap;
    /**
     * Brush diameter in screen pixels. The width slider sets it to progress + 20, giving 20 to
     * 170; beginStroke divides it by the zoom to get strokeWidth in bitmap pixels.
     */
    public float brushSize = 70.0f;
    /**
     * The bitmap shown by imageView and the target of drawCanvas. Live strokes, fills and the
     * restore overlay are written into its pixels, and redrawStrokes rebuilds it from
     * workingBitmap.
     */
    public Bitmap editBitmap;
    /**
     * Full-size input from FirstActivity.selectedBitmap. createFitBitmap scales from it and
     * prepareResultBitmap reads it again at save time, so it must be set whenever either runs;
     * onStop clears it and onRestart takes it again.
     */
    public Bitmap sourceBitmap;
    /**
     * Current tool. The code tests 0 (no tool, after the fit button), 1 erase, 2 restore, 3 remove
     * every similar color, 4 flood fill from a tap, and 7 lasso. Paints, overlays and the stored
     * stroke type are all chosen from it, so change it together with brushView.setMode and
     * updateToolIcons as the enter methods do.
     */
    public int mode = 1;
    public BrushView brushView;
    public TouchImageView imageView;
    public Canvas drawCanvas;
    public LinearLayout widthContainer;
    public LinearLayout bgButtons;
    public ImageButton transButton;
    public ImageButton whiteButton;
    public ImageButton blackButton;
    public ImageView bgButton;
    /**
     * Move events after which a stroke is locked in: once touchCount reaches this,
     * touchLimitReached is set and a second finger no longer turns the gesture into pan and zoom.
     */
    public int maxTouchCount = 20;
    /**
     * Gesture phase: 0 idle, 1 a one-finger stroke or tap in progress, 5 a pan or zoom gesture.
     * Moves only draw in state 1, and undo, redo, saving and the zoom reset in setNoneMode only
     * act in state 0.
     */
    public int touchState = 0;
    public LinearLayout resetButton;
    public LinearLayout shareButton;
    public ImageView fitButton;
    public ImageView lassoButton;
    public ImageView eraseButton;
    public ImageView restoreButton;
    public ImageView autoButton;
    public ImageView softEdgeButton;

    public ImageView zoomButton;

    public SeekBar offsetSeekBar;
    public ProgressBar progressBar;
    public AdView adView;
    /**
     * Vertical distance in screen pixels that beginStroke and extendStroke subtract from the
     * finger's Y, so the stroke lands that far above the touch point. The slider spans 0 to 350
     * and starts at 250.
     */
    public int offset = 250;
    /**
     * Count of finished saves, raised in SaveImageTask.onPostExecute.
     */
    public int processCount = 0;
    /**
     * Largest per-channel RGB difference colorsSimilar still counts as a match. It starts at 50;
     * the slider spans 0 to 50 and each auto-mode tap resets it to 25.
     */
    public int threshold = 50;
    /**
     * History cap: commitStroke bakes and drops the oldest entry once this many are stored.
     */
    public int maxUndoSteps = 10;
    public Path currentPath;
    /**
     * strokePaths, strokeTypes, strokeSizes and strokePointLists are parallel: index i in each
     * describes the same edit, in drawing order. commitStroke, undo, redo and the removal of the
     * oldest entry update all four together, and redrawStrokes reads index i from each.
     */
    public Vector<Integer> strokeSizes = new Vector<>();
    public int screenWidth;
    public int screenHeight;
    /**
     * Display density truncated to an int, e.g. 2.75 becomes 2; topBarHeight is derived from it.
     */
    public int density;
    /**
     * Width of the current stroke in bitmap pixels, set when a stroke begins and stored with it on
     * commit.
     */
    public int strokeWidth;
    /**
     * True when createFitBitmap downscaled the source; prepareResultBitmap then maps the edit back
     * to full size.
     */
    public boolean hasFitBitmap;
    /**
     * When true, reloadImage first tries the bitmap stored in the private file BITMAP_EDITED.
     */
    public boolean hasSavedBitmap;
    public float lastX = 0;
    public float lastY = 0;
    /**
     * Seed pixel, in bitmap coordinates, of the last tap that started a fill or color removal; the
     * threshold slider reuses it to run the removal again.
     */
    public int touchX;
    public int touchY;
    public Vector<Integer> strokeTypes = new Vector<>();
    /**
     * Move events counted in the current gesture, capped at maxTouchCount. A stroke is only
     * committed when this is above 0, and an interrupting pan only discards a stroke then.
     */
    public int touchCount;
    public boolean touchLimitReached;
    /**
     * Set once a move point falls strictly inside the bitmap (coordinates above 0 and below the
     * size); strokes that never enter the bitmap are not committed.
     */
    public boolean pixelsChanged;
    /**
     * Display-sized copy of the input, or the input itself when no downscale was needed. Restore
     * strokes sample it, discardLastFill copies pixels back from it, and resetAll returns to it.
     */
    public Bitmap originalBitmap;
    public boolean panMode = false;
    public SeekBar thresholdSeekBar = null;
    public SeekBar widthSeekBar = null;
    public ArrayList<Path> strokePaths = new ArrayList<>();
    /**
     * Redo stack, kept as four parallel lists in the same layout as the stroke lists; undo pushes
     * onto their ends and redo pops from them. Any new edit clears them.
     */
    public Vector<Integer> undoSizes = new Vector<>();
    public Vector<Integer> undoTypes = new Vector<>();
    public ArrayList<Path> undoPaths = new ArrayList<>();
    public ArrayList<Vector<Point>> undoPointLists = new ArrayList<>();
    /**
     * Blur switch: true uses a 10 px BlurMaskFilter, false 1 px. Replay and baking read the
     * current value, so toggling it changes how older strokes look on the next redraw.
     */
    public boolean softEdgeEnabled = false;
    /**
     * False after a fresh auto-mode tap, true when the threshold slider asks for the same seed to
     * be processed again.
     */
    public boolean replaceLastFill;
    /**
     * True while a seed from a mode 3 or 4 tap is available for threshold changes; cleared by each
     * new tap before it is checked, by undo, redo and reset, by a flood fill on a transparent seed
     * and by entering auto mode from another tool.
     */
    public boolean hasSeed;
    /**
     * Base image that replays start from. It begins as a mutable copy of the loaded bitmap and
     * absorbs each edit that falls off the history.
     */
    public Bitmap workingBitmap;
    public ArrayList<Vector<Point>> strokePointLists = new ArrayList<>();
    /**
     * Pixels cleared by the current fill or color removal, in bitmap coordinates. commitStroke
     * stores this vector and swaps in a new one, so stored lists are not touched by later fills.
     */
    public Vector<Point> pendingPoints;
    public LinearLayout undoButton;
    public LinearLayout redoButton;
    /**
     * 66 density-independent pixels at the truncated density, e.g. 132 px at density 2. Modes 3
     * and 4 subtract it from the tap's Y in place of offset, and the brush view receives it as
     * targetOffset.
     */
    public float topBarHeight;
    public FrameLayout adContainer;
    public Point screenSize;
    public RelativeLayout imageContainer;
    public LinearLayout thresholdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        adContainer = findViewById(R.id.ad_view_container);

        // Banner ad sized to the full screen width in dp by getAdSize and added to its container
        // before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Must be set before reloadImage, whose createFitBitmap reads it.
        sourceBitmap = FirstActivity.selectedBitmap;
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        // Created before any touch can arrive, since beginStroke and the fill methods write into
        // them.
        currentPath = new Path();
        pendingPoints = new Vector<>();
        LinearLayout mainLayout = findViewById(R.id.mainLayOut);
        widthContainer = findViewById(R.id.widthcontainer);
        thresholdContainer = findViewById(R.id.thresholdcontainer);
        // Only the brush-width panel starts visible; enterAutoMode swaps in the threshold panel.
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtons = findViewById(R.id.bg_buttons);
        imageView = findViewById(R.id.drawingImageView);
        brushView = findViewById(R.id.brushContainingView);
        LinearLayout topBar = findViewById(R.id.topBar);
        LinearLayout bottomBar = findViewById(R.id.bottomBar);
        LinearLayout bottomBar1 = findViewById(R.id.bottomBar1);
        imageContainer = findViewById(R.id.imageViewContainer);
        fitButton = findViewById(R.id.fitBtn);
        resetButton = findViewById(R.id.resetBtn);
        shareButton = findViewById(R.id.shareBtn);
        undoButton = findViewById(R.id.undoBtn);
        redoButton = findViewById(R.id.redoBtn);
        lassoButton = findViewById(R.id.lassoBtn);
        eraseButton = findViewById(R.id.eraseBtn);
        restoreButton = findViewById(R.id.restoreBtn);
        autoButton = findViewById(R.id.targetAreaBtn);
        softEdgeButton = findViewById(R.id.softEdge);
        zoomButton = findViewById(R.id.zoomBtn);
        transButton = findViewById(R.id.trans_button);
        whiteButton = findViewById(R.id.white_button);
        blackButton = findViewById(R.id.black_button);
        offsetSeekBar = findViewById(R.id.offsetSeekBar);
        widthSeekBar = findViewById(R.id.widthSeekBar);
        thresholdSeekBar = findViewById(R.id.thresholdSeekBar);
        bgButton = findViewById(R.id.bg_button);
        // The background buttons only change the container's background resource; the edited
        // pixels are untouched.
        bgButton.setOnClickListener(new ShowBackgroundPanelListener());
        transButton.setOnClickListener(new DefaultPatternClickListener());
        blackButton.setOnClickListener(new BlackPatternClickListener());
        whiteButton.setOnClickListener(new WhitePatternClickListener());
        // Must run before reloadImage and setBrushPosition: createFitBitmap needs screenWidth and
        // screenHeight, and the brush needs screenSize.
        measureScreen();
        bindToolbarListeners();

        // Makes reloadImage prefer the stored edited bitmap over a fresh copy; reloadImage also
        // clears history and ends in erase mode.
        hasSavedBitmap = true;
        reloadImage();
        // The brush indicator starts at the screen centre, e.g. (540, 1170) on a 1080 by 2340
        // display.
        setBrushPosition(screenSize.x / 2, screenSize.y / 2);
        imageView.setOnTouchListener(new CanvasTouchListener());
        // Progress 0 to 150 maps to brushSize 20 to 170; the default 70 gives progress 50.
        widthSeekBar.setMax(150);
        widthSeekBar.setProgress((int) (brushSize - 20));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener());
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(offset);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener());
        // setProgress here calls ThresholdSeekListener.onProgressChanged, which does nothing, so
        // threshold keeps 50 until the slider is released in mode 3 or 4 or an auto tap sets it to
        // 25.
        thresholdSeekBar.setMax(50);
        thresholdSeekBar.setProgress(25);
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());
        // softEdgeEnabled is still false from its initializer here, so this turns soft edges on
        // and highlights the soft-edge icon.
        if (softEdgeEnabled) {
            softEdgeEnabled = false;
            softEdgeButton.setAlpha(0.55f);
        } else {
            softEdgeEnabled = true;
            softEdgeButton.setAlpha(1f);
            updateToolIcons(8);
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating division, e.g. 1080 px at density 2.75 gives 392 dp for the adaptive banner.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts a path at the touch point mapped into bitmap coordinates: Y is first raised by
     * offset, then the translation is removed and the result divided by zoom. Example: zoom 2,
     * translation (-100, 50), touch (300, 650) with offset 250 gives (200, 175). strokeWidth is
     * brushSize / zoom, e.g. 70 / 2 = 35, so the line matches the brush circle on screen. Pending
     * redo entries are dropped first, since a new edit ends the redo chain.
     */
    public static void beginStroke(ImageEraseActivity eraseActivity, TouchImageView view, Bitmap imageBitmap, float screenX, float screenY) {
        float imageZoom = eraseActivity.getImageZoom();
        screenY -= eraseActivity.offset;
        if (eraseActivity.undoPaths.size() > 0)
            eraseActivity.clearRedoStacks();
        PointF imageTrans = eraseActivity.getImageTranslation();
        double imageX = (screenX - imageTrans.x) / (double) imageZoom;
        double imageY = (screenY - imageTrans.y) / (double) imageZoom;
        eraseActivity.currentPath.moveTo((int) imageX, (int) imageY);
        eraseActivity.strokeWidth = (int) (eraseActivity.brushSize / imageZoom);
    }

    /**
     * Adds a line to the mapped touch point with the same offset, translation and zoom math as
     * beginStroke. Moves are counted up to maxTouchCount, and touchLimitReached is raised exactly
     * when the count reaches it, e.g. on the 20th move. pixelsChanged is set the first time a
     * point lies strictly inside bmp; points outside still extend the path, and the canvas clips
     * them when drawn.
     */
    public static void extendStroke(ImageEraseActivity eraseActivity, TouchImageView view, Bitmap bmp, float touchX, float touchY) {
        int count = eraseActivity.touchCount;
        if (count < eraseActivity.maxTouchCount) {
            eraseActivity.touchCount = count + 1;
            if (eraseActivity.touchCount == eraseActivity.maxTouchCount)
                eraseActivity.touchLimitReached = true;
        }
        float zoom = eraseActivity.getImageZoom();
        touchY -= eraseActivity.offset;
        PointF trans = eraseActivity.getImageTranslation();
        double offsetX = touchX - trans.x;
        int pixelX;
        int pixelY;
        pixelX = (int) (offsetX / zoom);
        double offsetY = touchY - trans.y;
        pixelY = (int) (offsetY / zoom);
        if (!eraseActivity.pixelsChanged) {
            if (pixelX > 0) {
                if (pixelX < bmp.getWidth()) {
                    if (pixelY > 0) {
                        if (pixelY < bmp.getHeight()) {
                            eraseActivity.pixelsChanged = true;
                        }
                    }
                }
            }
        }
        eraseActivity.currentPath.lineTo(pixelX, pixelY);
    }

    /**
     * Applies a finished lasso: editBitmap is copied, then cleared, the path is filled (the
     * default paint style) with a light or soft blur, and the copy is drawn back so only pixels
     * inside the loop survive. Everything outside the lasso becomes transparent.
     */
    public static void drawMask(ImageEraseActivity eraseActivity) {
        Bitmap copyOfEditBitmap = eraseActivity.editBitmap.copy(eraseActivity.editBitmap.getConfig(), true);
        Canvas canvasOfCopy = new Canvas(copyOfEditBitmap);
        canvasOfCopy.drawBitmap(eraseActivity.editBitmap, 0, 0, null);
        eraseActivity.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint eraserPaint = new Paint();
        if (eraseActivity.softEdgeEnabled) {
            eraserPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        } else {
            eraserPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        }
        eraserPaint.setAntiAlias(true);
        eraseActivity.drawCanvas.drawPath(eraseActivity.currentPath, eraserPaint);
        // SRC_IN keeps the copy's pixels only where the filled path left coverage, scaled by the
        // blurred edge alpha.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        eraseActivity.drawCanvas.drawBitmap(copyOfEditBitmap, 0, 0, eraserPaint);
        eraseActivity.imageView.invalidate();
    }

    /**
     * BrushView takes a radius, so the diameter is halved, e.g. 70 becomes 35.
     */
    public void updateBrushSize() {
        brushView.radius = brushSize / 2f;
        brushView.invalidate();
    }

    /**
     * Tap in mode 4. The seed is kept and processing starts only when the tap lands inside the
     * bitmap. hasSeed marks that a seed exists for later threshold changes.
     */
    public static void autoFillAt(ImageEraseActivity eraseActivity, float screenX, float screenY) {
        eraseActivity.hasSeed = false;
        float imageZoom = eraseActivity.getImageZoom();
        // Taps in this mode ignore the brush offset; only the top bar height is removed before the
        // usual translation and zoom mapping.
        screenY -= eraseActivity.topBarHeight;
        PointF imageTrans = eraseActivity.getImageTranslation();
        double imageX = (screenX - imageTrans.x) / (double) imageZoom;
        double imageY = (screenY - imageTrans.y) / (double) imageZoom;
        int pixelX = (int) imageX;
        int pixelY = (int) imageY;
        if (pixelX < 0 || pixelX >= eraseActivity.editBitmap
                .getWidth() || pixelY < 0 || pixelY >= eraseActivity.editBitmap.getHeight()) {
        } else {
            eraseActivity.hasSeed = true;
            eraseActivity.touchX = pixelX;
            eraseActivity.touchY = pixelY;
            eraseActivity.replaceLastFill = false;
            // The seed stays in touchX and touchY; startProcessing then blocks input and posts the
            // work.
            eraseActivity.startProcessing();
        }
    }

    /**
     * Mode 3 tap: maps the point like autoFillAt, then clears every pixel in the whole bitmap
     * similar to the tapped color, connected or not. A transparent or out-of-bounds tap does
     * nothing. The cleared points are committed as one history entry of type 6 and hasSeed is set,
     * so releasing the threshold slider repeats the removal from this seed.
     */
    public static void replaceColorAt(ImageEraseActivity eraseActivity, float screenX, float screenY) {
        eraseActivity.hasSeed = false;
        float imageZoom = eraseActivity.getImageZoom();
        screenY -= eraseActivity.topBarHeight;
        PointF imageTrans = eraseActivity.getImageTranslation();
        double imageX = (screenX - imageTrans.x) / (double) imageZoom;
        double imageY = (screenY - imageTrans.y) / (double) imageZoom;
        int pixelX = (int) imageX;
        int pixelY = (int) imageY;
        Bitmap editBitmap = eraseActivity.editBitmap;
        if (pixelX < 0) {
        } else if (pixelX >= editBitmap.getWidth()) {
        } else if (pixelY < 0) {
        } else if (pixelY >= editBitmap.getHeight()) {
        } else {
            int pixelColor = editBitmap.getPixel(pixelX, pixelY);
            if (pixelColor == Color.TRANSPARENT) {
            } else {
                eraseActivity.touchX = pixelX;
                eraseActivity.touchY = pixelY;
                // The tapped pixel always matches itself, so at least one point is recorded here.
                eraseActivity.replaceColor(editBitmap, pixelColor, Color.TRANSPARENT);

                if (eraseActivity.pendingPoints.size() != 0) {
                    eraseActivity.hasSeed = true;
                    if (eraseActivity.undoPaths.size() > 0) {
                        eraseActivity.clearRedoStacks();
                    }
                    eraseActivity.commitStroke();
                }
            }
        }
    }

    /**
     * These static accessors and wrappers give code holding only an ImageEraseActivity reference
     * access to its progress bar, current path, flood fill, live stroke drawing, commit and
     * processing.
     */
    public static ProgressBar getProgressBar(ImageEraseActivity eraseActivity) {
        return eraseActivity.progressBar;
    }

    public static void floodFillFrom(ImageEraseActivity eraseActivity, Bitmap bmp, Point seedPoint, int targetColor, int fillColor) {
        eraseActivity.floodFill(bmp, seedPoint, targetColor, fillColor);
    }

    public static Path getCurrentPath(ImageEraseActivity eraseActivity) {
        return eraseActivity.currentPath;
    }

    public static void updatePaint(ImageEraseActivity eraseActivity) {
        eraseActivity.drawCurrentStroke();
    }

    public static void commitStrokeFor(ImageEraseActivity eraseActivity) {
        eraseActivity.commitStroke();
    }

    public static void runProcessing(ImageEraseActivity eraseActivity) {
        eraseActivity.startProcessing();
    }

    /**
     * Moves the brush indicator by the change in offset, e.g. going from 250 to 300 adds 50 to
     * centerY, then records the new offset.
     */
    public void updateBrushOffset() {
        brushView.centerY += offset - brushView.offset;
        brushView.offset = offset;
        brushView.invalidate();
    }

    /**
     * Hands touches to the image view's pan handling: CanvasTouchListener forwards every event to
     * imageView while panMode is true. mode keeps its previous value.
     */
    public void enterPanMode() {
        imageView.setPan(true);
        panMode = true;
        updateToolIcons(2);
        brushView.setMode(0);
        brushView.invalidate();
    }

    /**
     * Switches to erase. Leaving restore mode needs a replay to wipe the green overlay restore
     * painted into editBitmap; mode is set to 1 before redrawStrokes so the replay does not paint
     * the overlay again.
     */
    public void enterEraseMode() {
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtons.setVisibility(View.INVISIBLE);
        if (mode == 2) {
            mode = 1;
            redrawStrokes(false);
        }
        imageView.setPan(false);
        panMode = false;
        mode = 1;
        updateToolIcons(1);
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * Switches to restore. Unless already restoring, it paints originalBitmap, a translucent green
     * wash (alpha 150) and then the current edit on top, so erased areas show the original tinted
     * green. The edit is copied first because drawCanvas draws into editBitmap itself. The overlay
     * lives in editBitmap's pixels, which is why the enter methods that leave mode 2 replay the
     * strokes.
     */
    public void enterRestoreMode() {
        if (mode == 2) {
        } else {
            Bitmap tempBitmap = editBitmap.copy(editBitmap.getConfig(), false);
            drawCanvas.drawBitmap(originalBitmap, 0, 0, null);
            drawCanvas.drawColor(Color.argb(150, 0, 255, 20));
            drawCanvas.drawBitmap(tempBitmap, 0, 0, null);
        }
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtons.setVisibility(View.INVISIBLE);
        imageView.setPan(false);
        panMode = false;
        mode = 2;
        updateToolIcons(3);
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * Switches to the tap-based flood fill. hasSeed is cleared when coming from another tool so a
     * threshold change cannot reprocess an old seed, and the threshold panel replaces the width
     * panel.
     */
    public void enterAutoMode() {
        if (mode != 4)
            hasSeed = false;
        widthContainer.setVisibility(View.INVISIBLE);
        thresholdContainer.setVisibility(View.VISIBLE);
        bgButtons.setVisibility(View.INVISIBLE);
        if (mode == 2) {
            mode = 4;
            redrawStrokes(false);
        }
        brushView.setMode(2);
        mode = 4;
        updateToolIcons(4);
        imageView.setPan(false);
        panMode = false;
        brushView.invalidate();
    }

    /**
     * Switches to the lasso; like erase, it replays strokes first when leaving restore to drop the
     * overlay.
     */
    public void enterLassoMode() {
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtons.setVisibility(View.INVISIBLE);
        if (mode == 2) {
            mode = 7;
            redrawStrokes(false);
        }
        imageView.setPan(false);
        panMode = false;
        mode = 7;
        updateToolIcons(7);
        brushView.setMode(3);
        brushView.invalidate();
    }

    /**
     * Puts the view in no-tool mode 0 and resets the zoom, but only when no gesture is in
     * progress.
     */
    public void setNoneMode() {
        if (mode == 2) {
            mode = 0;
            redrawStrokes(false);
        }
        imageView.setPan(false);
        panMode = false;
        mode = 0;
        brushView.setMode(0);
        brushView.invalidate();
        if (touchState == 0)
            imageView.resetZoom();
        updateToolIcons(6);
    }

    /**
     * Reads the earlier stored edit from the app's private file BITMAP_EDITED. Returns null when
     * the file is missing or reading fails, and decodeStream also yields null for data it cannot
     * decode; reloadImage then falls back to originalBitmap.
     */
    public Bitmap loadEditedBitmap() {
        try {
            FileInputStream fis = openFileInput("BITMAP_EDITED");
            Bitmap resultBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            return resultBitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales sourceBitmap to fit the screen: landscape images fit the width, others the height.
     * Example: 4000 by 3000 on a 1080 by 2340 screen gives 1080 by 810 at scale 0.27. An 800 by
     * 600 source would need 1080 by 810, larger than itself, so it is returned unchanged and
     * hasFitBitmap stays false.
     */
    public Bitmap createFitBitmap(boolean b) {
        float bmpW = sourceBitmap.getWidth();
        float bmpH = sourceBitmap.getHeight();
        float newW;
        float newH;
        if (bmpW > bmpH) {
            newW = screenWidth;
            newH = screenWidth * bmpH / bmpW;
        } else {
            newW = screenHeight * bmpW / bmpH;
            newH = screenHeight;
        }
        // Only downscale; a bitmap smaller than the screen is used as is.
        if (newW > bmpW || newH > bmpH) {
            return sourceBitmap;
        }
        Bitmap fitBitmap = Bitmap.createBitmap((int) newW, (int) newH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fitBitmap);
        float scaleFactor = newW / bmpW;
        Matrix m = new Matrix();
        // The vertical shift works out to 0 in both branches, since newH equals bmpH *
        // scaleFactor; with preScale after postTranslate, points are scaled first and then
        // shifted.
        m.postTranslate(0, (newH - bmpH * scaleFactor) / 2);
        m.preScale(scaleFactor, scaleFactor);
        Paint p = new Paint();
        // Filtering smooths the downscaled pixels instead of picking the nearest one.
        p.setFilterBitmap(true);
        canvas.drawBitmap(sourceBitmap, m, p);
        hasFitBitmap = true;
        return fitBitmap;
    }

    /**
     * Stores the display size from Display.getSize in screenSize, screenWidth and screenHeight for
     * fitting and brush placement, and derives topBarHeight from the truncated density.
     */
    public void measureScreen() {
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        density = (int) getResources().getDisplayMetrics().density;
        topBarHeight = 66 * density;
        Rect r = new Rect();
        View rootView = getWindow().getDecorView();
        rootView.getWindowVisibleDisplayFrame(r);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
    }

    /**
     * Rebuilds editBitmap from workingBitmap and replays every stored stroke in order. Replays use
     * the current soft-edge setting, not the one in effect when the stroke was drawn. With forResult
     * true the restore overlay and the invalidate are skipped, so the pixels stay usable as a
     * result.
     */
    public void redrawStrokes(boolean forResult) {
        // Clearing first keeps pixels from live strokes, fills or the restore overlay from
        // surviving under transparent areas of the base image.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawCanvas.drawBitmap(workingBitmap, 0, 0, null);
        for (int i = 0; i < strokePaths.size(); i++) {
            int strokeSize = strokeSizes.get(i);
            int pathType = strokeTypes.get(i);
            Paint paint = new Paint();
            if (softEdgeEnabled) {
                paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            } else {
                paint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
            }
            // Erase: a transparent color with SRC writes alpha 0 along the stroke instead of
            // blending, so the path cuts through.
            if (pathType == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(strokeSize);
            } else if (pathType == 2) {
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Shader originalShader = new BitmapShader(originalBitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(originalShader);
            } else if (pathType == 6) {
                Vector<Point> pointList = strokePointLists.get(i);
                for (int j = 0; j < pointList.size(); j++) {
                    Point point = pointList.get(j);
                    editBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
                continue;
            } else if (pathType == 7) {
                Bitmap scratchBitmap = editBitmap.copy(editBitmap.getConfig(), true);
                Canvas tempCanvas = new Canvas(scratchBitmap);
                tempCanvas.drawBitmap(editBitmap, 0, 0, null);
                Canvas bmpCanvas = new Canvas(editBitmap);
                bmpCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint pathPaint = new Paint();
                bmpCanvas.drawPath(strokePaths.get(i), pathPaint);
                pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                bmpCanvas.drawBitmap(scratchBitmap, 0, 0, pathPaint);
                continue;
            } else {
                continue;
            }
            drawCanvas.drawPath(strokePaths.get(i), paint);
        }
        // In restore mode the overlay is rebuilt the same way enterRestoreMode builds it.
        if (!forResult) {
            if (mode == 2) {
                Bitmap scratchBitmap = editBitmap.copy(editBitmap.getConfig(), false);
                drawCanvas.drawBitmap(originalBitmap, 0, 0, null);
                drawCanvas.drawColor(Color.argb(150, 0, 255, 20));
                drawCanvas.drawBitmap(scratchBitmap, 0, 0, null);
            }
            imageView.invalidate();
        }
    }

    /**
     * Empties history and redo, leaving workingBitmap as the only record of past edits, and
     * disables both buttons.
     */
    public void clearHistory() {
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        strokePointLists.clear();
        undoPointLists.clear();
        strokePaths.clear();
        strokeSizes.clear();
        strokeTypes.clear();
        undoPaths.clear();
        undoSizes.clear();
        undoTypes.clear();
    }

    /**
     * Drops redo entries; called when a new edit starts after an undo.
     */
    public void clearRedoStacks() {
        redoButton.setEnabled(false);
        undoPointLists.clear();
        undoPaths.clear();
        undoSizes.clear();
        undoTypes.clear();
    }

    /**
     * Scans every pixel column by column, sets each one similar to targetColor to newColor and
     * records its position in pendingPoints. Cost grows with area, e.g. 1080 by 810 means 874,800
     * getPixel calls. Pixels already transparent never match, so repeat calls only add newly
     * matching pixels.
     */
    public void replaceColor(Bitmap bitmap, int targetColor, int newColor) {
        for (int x = 0; x < bitmap.getWidth(); ++x) {
            for (int y = 0; y < bitmap.getHeight(); ++y) {
                int currentPix = bitmap.getPixel(x, y);
                if (colorsSimilar(currentPix, targetColor)) {
                    bitmap.setPixel(x, y, newColor);
                    pendingPoints.add(new Point(x, y));
                }
            }
        }
        imageView.invalidate();
    }

    /**
     * Rebuilds all bitmaps: the old editBitmap is recycled, originalBitmap is re-fitted from
     * sourceBitmap, and the start image is the stored edit when hasSavedBitmap is set and it
     * loads, else originalBitmap. workingBitmap is a mutable ARGB_8888 copy so setPixel and canvas
     * drawing work on it, and editBitmap is a fresh bitmap of the same size shown by the image
     * view. History is cleared since old strokes belong to the previous image, and the tool
     * returns to erase.
     */
    public void reloadImage() {
        hasFitBitmap = false;
        if (originalBitmap != null)
            originalBitmap = null;
        if (editBitmap != null) {
            editBitmap.recycle();
            editBitmap = null;
        }
        drawCanvas = null;
        originalBitmap = createFitBitmap(true);
        Bitmap sourceBitmap;
        if (hasSavedBitmap) {
            sourceBitmap = loadEditedBitmap();
            if (sourceBitmap == null)
                sourceBitmap = originalBitmap;
        } else
            sourceBitmap = originalBitmap;
        workingBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        editBitmap = Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(editBitmap);
        drawCanvas.drawBitmap(workingBitmap, 0, 0, null);
        imageView.setImageBitmap(editBitmap);
        clearHistory();
        enterEraseMode();
    }

    // Scanline flood fill: walks each row left and right from the seed and queues similar pixels above and below.
    public final void floodFill(Bitmap bmp, Point startPoint, int targetColor, int replaceColor) {
        // A transparent seed has nothing to fill; hasSeed is cleared so the threshold slider will
        // not retry it.
        if (targetColor == Color.TRANSPARENT) {
            hasSeed = false;
            return;
        }
        Queue<Point> pixelQueue = new LinkedList<>();
        pixelQueue.add(startPoint);
        while (pixelQueue.size() > 0) {
            Point currentPoint = pixelQueue.poll();
            int currentPix = bmp.getPixel(currentPoint.x, currentPoint.y);
            // Queued points are checked again here: a pixel can be queued several times before it
            // is filled, and once filled it no longer matches.
            if (!colorsSimilar(currentPix, targetColor)) {
                ;
            } else {
                // The eastward walk starts one pixel right of the seed, because the westward walk
                // below fills the seed itself.
                Point eastPoint = new Point(currentPoint.x + 1, currentPoint.y);
                // Walks west by moving the polled point itself; each filled pixel queues the
                // pixels above and below if they match, with row 0 and the last row guarded.
                while (currentPoint.x >= 0 && ((currentPix = bmp.getPixel(currentPoint.x, currentPoint.y)) == targetColor || colorsSimilar(currentPix, targetColor))) {
                    // Ending relies on filled pixels no longer matching: colorsSimilar rejects
                    // TRANSPARENT, so replaceColor must not be a color similar to targetColor.
                    bmp.setPixel(currentPoint.x, currentPoint.y, replaceColor);
                    pendingPoints.add(new Point(currentPoint.x, currentPoint.y));
                    if (currentPoint.y > 0)
                        if (colorsSimilar(bmp.getPixel(currentPoint.x, currentPoint.y - 1), targetColor))
                            pixelQueue.add(new Point(currentPoint.x, currentPoint.y - 1));
                    if (currentPoint.y < bmp.getHeight() - 1)
                        if (colorsSimilar(bmp.getPixel(currentPoint.x, currentPoint.y + 1), targetColor))
                            pixelQueue.add(new Point(currentPoint.x, currentPoint.y + 1));
                    --currentPoint.x;
                }
                while (eastPoint.x < bmp.getWidth() && ((currentPix = bmp.getPixel(eastPoint.x, eastPoint.y)) == targetColor || colorsSimilar(currentPix, targetColor))) {
                    bmp.setPixel(eastPoint.x, eastPoint.y, replaceColor);
                    pendingPoints.add(new Point(eastPoint.x, eastPoint.y));
                    if (eastPoint.y > 0)
                        if (colorsSimilar(bmp.getPixel(eastPoint.x, eastPoint.y - 1), targetColor))
                            pixelQueue.add(new Point(eastPoint.x, eastPoint.y - 1));
                    if (eastPoint.y < bmp.getHeight() - 1)
                        if (colorsSimilar(bmp.getPixel(eastPoint.x, eastPoint.y + 1), targetColor))
                            pixelQueue.add(new Point(eastPoint.x, eastPoint.y + 1));
                    ++eastPoint.x;
                }
            }
        }
    }

    // Transparent pixels never match; otherwise every RGB channel must be within the threshold.
    public boolean colorsSimilar(int colorA, int colorB) {
        if (colorA == Color.TRANSPARENT || colorB == Color.TRANSPARENT)
            return false;
        if (colorA == colorB)
            return true;
        // Alpha is not compared. Example with threshold 25: (200, 100, 50) and (220, 90, 60)
        // differ by 20, 10 and 10, so they match; with red 230 instead the difference is 30 and
        // they do not.
        int redDiff = Math.abs(Color.red(colorA) - Color.red(colorB));
        int greenDiff = Math.abs(Color.green(colorA) - Color.green(colorB));
        int blueDiff = Math.abs(Color.blue(colorA) - Color.blue(colorB));
        if (redDiff <= threshold && greenDiff <= threshold && blueDiff <= threshold)
            return true;
        return false;
    }

    /**
     * Undoes the newest entry only if it is a pixel-list fill: each recorded point gets
     * originalBitmap's pixel back and the entry leaves all four lists. Requires a non-empty
     * history. The restored values come from originalBitmap, not from what each pixel held just
     * before the fill.
     */
    public void discardLastFill() {
        int lastIndex = strokePaths.size() - 1;
        int pathType = strokeTypes.get(lastIndex);
        if (pathType == 6) {
            Vector<Point> list = strokePointLists.get(lastIndex);
            for (int i = 0; i < list.size(); i++) {
                Point point = list.get(i);
                editBitmap.setPixel(point.x, point.y, originalBitmap.getPixel(point.x, point.y));
            }
            strokePointLists.remove(lastIndex);
            strokePaths.remove(lastIndex);
            strokeTypes.remove(lastIndex);
            strokeSizes.remove(lastIndex);
        }
    }

    /**
     * Places the brush indicator at a screen point and refreshes its offset, top-bar offset and
     * radius from the current settings.
     */
    public void setBrushPosition(float posX, float posY) {
        brushView.centerY = posY;
        brushView.centerX = posX;
        brushView.offset = offset;
        brushView.targetOffset = topBarHeight;
        brushView.radius = brushSize / 2;
        brushView.invalidate();
    }

    /**
     * Tool buttons use listener classes from app.melrabex.listeners, each constructed with this
     * activity; the other buttons use the inner classes below.
     */
    public void bindToolbarListeners() {
        fitButton.setOnClickListener(new ExitModeClickListener());
        resetButton.setOnClickListener(new ResetClickListener());
        undoButton.setOnClickListener(new UndoClickListener());
        redoButton.setOnClickListener(new RedoClickListener());
        shareButton.setOnClickListener(new ProcessClickListener());
        lassoButton.setOnClickListener(new LassoModeClickListener(this));
        eraseButton.setOnClickListener(new EraseModeClickListener(this));
        restoreButton.setOnClickListener(new RestoreModeClickListener(this));
        autoButton.setOnClickListener(new AutoModeClickListener(this));
        softEdgeButton.setOnClickListener(new EraseToggleListener(this));
        zoomButton.setOnClickListener(new PanModeClickListener(this));
    }

    /**
     * Returns to the fitted original: history is emptied, originalBitmap is drawn over editBitmap
     * through drawCanvas, and workingBitmap becomes a fresh mutable copy so later replays start
     * from the unedited image. The mode is left as it was.
     */
    public void resetAll() {
        updateToolIcons(10);
        clearHistory();
        drawCanvas.drawBitmap(originalBitmap, 0, 0, null);
        if (workingBitmap != null)
            workingBitmap = null;
        workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        imageView.invalidate();
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        hasSeed = false;
    }

    /**
     * Builds resultBitmap and starts SaveImageTask, only when no gesture is running. In restore
     * mode the strokes are first replayed without the green overlay so the result holds real
     * pixels, and the overlay is painted back afterwards for display.
     */
    public void startSaving() {
        if (touchState == 0) {
            if (mode == 2) {
                redrawStrokes(true);
                prepareResultBitmap();
                Bitmap tempBitmap = editBitmap.copy(editBitmap.getConfig(), false);
                drawCanvas.drawBitmap(originalBitmap, 0, 0, null);
                drawCanvas.drawColor(Color.argb(150, 0, 255, 20));
                drawCanvas.drawBitmap(tempBitmap, 0, 0, null);
            } else
                prepareResultBitmap();
            new SaveImageTask().execute(new String[0]);
            updateToolIcons(11);
        }
    }

    /**
     * Starts ImageEditActivity with request code 888, which onActivityResult matches.
     */
    public void openEditor(Bitmap resultBitmap, int designId) {
        startActivityForResult(new Intent(this, ImageEditActivity.class), 888);
    }

    /**
     * Moves the newest entry from each stroke list to the redo lists and replays. Example: with 3
     * stored edits, undo leaves 2 and one redo entry. The undo button is disabled when its last
     * entry moves; edits already baked into workingBitmap cannot be undone.
     */
    public void undo() {
        int listSize;
        if (touchState == 0) {
            hasSeed = false;
            listSize = strokePaths.size();
            updateToolIcons(9);
            if (listSize != 0) {
                int lastIndex;
                if (listSize == 1)
                    undoButton.setEnabled(false);
                lastIndex = listSize - 1;
                undoPointLists.add(strokePointLists.remove(lastIndex));
                undoPaths.add(strokePaths.remove(lastIndex));
                undoTypes.add(strokeTypes.remove(lastIndex));
                undoSizes.add(strokeSizes.remove(lastIndex));
                if (!redoButton.isEnabled())
                    redoButton.setEnabled(true);
                redrawStrokes(false);
            }
        }
    }

    /**
     * Mirror of undo: the newest redo entry goes back on the end of the stroke lists and
     * everything is replayed. Example: edits [s1, s2, s3]; two undos leave [s1] and redo [s3, s2];
     * redo pops s2, giving [s1, s2].
     */
    public void redo() {
        int index;
        if (touchState == 0) {
            hasSeed = false;
            index = undoPaths.size();
            updateToolIcons(5);
            if (index != 0) {
                if (index == 1)
                    redoButton.setEnabled(false);
                index -= 1;
                strokePointLists.add(undoPointLists.remove(index));
                strokePaths.add(undoPaths.remove(index));
                strokeTypes.add(undoTypes.remove(index));
                strokeSizes.add(undoSizes.remove(index));
                if (!undoButton.isEnabled())
                    undoButton.setEnabled(true);
                redrawStrokes(false);
            }
        }
    }

    /**
     * Draws the whole current path into editBitmap on each move, not only the newest segment.
     * Erase uses a transparent SRC paint, so painting the same area again leaves it transparent;
     * restore paints originalBitmap through a shader. In other modes the paint keeps only its blur
     * and default style.
     */
    public final void drawCurrentStroke() {
        Paint strokePaint = new Paint();
        if (softEdgeEnabled) {
            strokePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        } else {
            strokePaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        }
        if (mode == 1) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(Color.TRANSPARENT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else if (mode == 2) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            Shader textureShader = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setShader(textureShader);
        }
        drawCanvas.drawPath(currentPath, strokePaint);
        imageView.invalidate();
    }

    /**
     * Stores the finished edit. With maxUndoSteps entries already stored, the oldest is baked into
     * workingBitmap and removed from all four lists, e.g. the 11th commit bakes entry 0, leaving 9
     * before the new one makes 10 again. The current path and point list are stored by reference
     * and replaced by new objects, so the next gesture cannot change them.
     */
    public final void commitStroke() {
        if (strokePaths.size() >= maxUndoSteps) {
            bakeFirstStroke();
            strokePointLists.remove(0);
            strokePaths.remove(0);
            strokeTypes.remove(0);
            strokeSizes.remove(0);
        }
        int pathListSize = strokePaths.size();
        // The first stored entry enables undo; redo goes off since a new edit ends the redo chain.
        if (pathListSize == 0) {
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }
        // Stroke types: 1 erase, 2 restore, 6 pixel list, 7 lasso.
        if (mode == 1)
            strokeTypes.add(1);
        else if (mode == 2)
            strokeTypes.add(2);
        else if (mode == 4 || mode == 3)
            strokeTypes.add(6);
        else if (mode == 7)
            strokeTypes.add(7);

        strokeSizes.add(strokeWidth);
        strokePaths.add(currentPath);
        currentPath = new Path();
        strokePointLists.add(pendingPoints);
        pendingPoints = new Vector<>();
    }

    /**
     * Hides the threshold panel, shows the progress bar, blocks all window touches with
     * FLAG_NOT_TOUCHABLE and disables the slider, then posts EraseRunnable 100 ms later. The
     * Handler is created on the main thread here, so the runnable runs there after the progress
     * bar can be drawn.
     */
    public final void startProcessing() {
        thresholdContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        thresholdSeekBar.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new EraseRunnable(this), 100);
    }

    /**
     * Writes history entry 0 into workingBitmap for good, with the same per-type painting as
     * redrawStrokes, just before commitStroke removes it from the lists. The loop visits only
     * index 0. Unlike the replay, the lasso case here uses an antialiased paint.
     */
    public void bakeFirstStroke() {
        Canvas bakeCanvas = new Canvas(workingBitmap);
        for (int i = 0; i < 1; i++) {
            int strokeSize = strokeSizes.get(i);
            int pathType = strokeTypes.get(i);
            Paint paint = new Paint();
            if (softEdgeEnabled) {
                paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            } else {
                paint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
            }
            if (pathType == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(strokeSize);
            } else if (pathType == 2) {
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Shader originalShader = new BitmapShader(originalBitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(originalShader);
            } else if (pathType == 6) {
                Vector<Point> pointList = strokePointLists.get(i);
                for (int j = 0; j < pointList.size(); j++) {
                    Point point = pointList.get(j);
                    workingBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
                continue;
            } else if (pathType == 7) {
                Bitmap scratchBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
                Canvas tempCanvas = new Canvas(scratchBitmap);
                tempCanvas.drawBitmap(workingBitmap, 0, 0, null);
                Canvas pathCanvas = new Canvas(workingBitmap);
                pathCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint scratchPaint = new Paint();
                scratchPaint.setAntiAlias(true);
                pathCanvas.drawPath(strokePaths.get(i), scratchPaint);
                scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                pathCanvas.drawBitmap(scratchBitmap, 0, 0, scratchPaint);
                continue;
            } else {
                continue;
            }
            bakeCanvas.drawPath(strokePaths.get(i), paint);
        }
    }

    /**
     * Builds resultBitmap. When the display copy was downscaled, the edit is applied to the
     * full-size source through a mask; otherwise editBitmap is copied as it is.
     */
    public final void prepareResultBitmap() {
        if (hasFitBitmap) {
            Bitmap maskBmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas maskCanvas = new Canvas(maskBmp);
            Paint maskPaint = new Paint();
            if (softEdgeEnabled) {
                maskPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            } else {
                maskPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
            }
            maskPaint.setColor(Color.WHITE);
            Rect editRect = new Rect(0, 0, editBitmap.getWidth(), editBitmap.getHeight());
            Rect sourceRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            // The mask starts as a white rectangle; DST_OUT then removes it wherever editBitmap,
            // scaled up to source size, is opaque. Example: an edit pixel with alpha 255 leaves
            // mask alpha 0, and alpha 0 leaves 255, so the mask covers exactly the removed areas.
            maskCanvas.drawRect(sourceRect, maskPaint);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(editBitmap, editRect, sourceRect, maskPaint);
            resultBitmap = null;
            resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawBitmap(sourceBitmap, 0, 0, null);
            Paint resultPaint = new Paint();
            // DST_OUT subtracts the mask from the full-size source, clearing what was erased while
            // keeping full-resolution colors elsewhere.
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(maskBmp, 0, 0, resultPaint);
        } else {
            resultBitmap = null;
            resultBitmap = editBitmap.copy(editBitmap.getConfig(), true);
        }
    }

    /**
     * Resets every tool icon and button background to its idle look, then highlights one by code:
     * 1 erase, 2 zoom, 3 restore, 4 auto, 5 redo, 6 fit, 7 lasso, 8 soft edge, 9 undo, 10 reset,
     * 11 share. Any other code leaves all idle. Because each call clears everything, the soft-edge
     * icon loses its highlight whenever another code is passed.
     */
    public void updateToolIcons(int uiMode) {
        lassoButton.setImageResource(R.drawable.lasso_i);
        eraseButton.setImageResource(R.drawable.eraser_i);
        undoButton.setBackgroundColor(Color.TRANSPARENT);
        autoButton.setImageResource(R.drawable.auto_i);
        restoreButton.setImageResource(R.drawable.restore_i);
        zoomButton.setImageResource(R.drawable.ic_zoom);
        redoButton.setBackgroundColor(Color.TRANSPARENT);
        fitButton.setImageResource(R.drawable.resize_i);
        softEdgeButton.setImageResource(R.drawable.ic_softage);
        resetButton.setBackgroundColor(Color.TRANSPARENT);
        shareButton.setBackgroundColor(Color.TRANSPARENT);
        if (uiMode == 1)
            eraseButton.setImageResource(R.drawable.eraser);
        else if (uiMode == 3)
            restoreButton.setImageResource(R.drawable.restore);
        else if (uiMode == 4)
            autoButton.setImageResource(R.drawable.auto);
        else if (uiMode == 7)
            lassoButton.setImageResource(R.drawable.lasso);
        else if (uiMode == 2)
            zoomButton.setImageResource(R.drawable.resize);
        else if (uiMode == 6)
            fitButton.setImageResource(R.drawable.resize);
        else if (uiMode == 5)
            redoButton.setBackgroundColor(getResources().getColor(R.color.white));
        else if (uiMode == 8)
            softEdgeButton.setImageResource(R.drawable.ic_softage_select);
        else if (uiMode == 11)
            shareButton.setBackgroundColor(getResources().getColor(R.color.white));
        else if (uiMode == 9)
            undoButton.setBackgroundColor(getResources().getColor(R.color.white));
        else if (uiMode == 10)
            resetButton.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Translation and zoom of the image view, used by every screen-to-bitmap conversion above.
     */
    public PointF getImageTranslation() {
        return imageView.getTranslation();
    }

    public float getImageZoom() {
        return imageView.getCurrentZoom();
    }

    /**
     * A successful return from the editor (request 888) passes RESULT_OK up and closes this
     * screen; other results leave it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 888:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Leaves without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (sourceBitmap != null)
            sourceBitmap = null;
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // onStop drops sourceBitmap while the editor covers this screen; back at the front, it is taken
    // again, as onCreate does, for the full-size result.
    @Override
    public void onRestart() {
        super.onRestart();
        sourceBitmap = FirstActivity.selectedBitmap;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sourceBitmap != null)
            sourceBitmap = null;
    }

    /**
     * Drops the references to all bitmaps, including the static resultBitmap, without recycling
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workingBitmap != null)
            workingBitmap = null;
        if (sourceBitmap != null)
            sourceBitmap = null;
        if (originalBitmap != null)
            originalBitmap = null;
        if (editBitmap != null)
            editBitmap = null;
        if (resultBitmap != null)
            resultBitmap = null;
    }

    /**
     * Updates offset live as the slider moves and shifts the brush indicator with it.
     */
    class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        OffsetSeekListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            offset = i;
            updateBrushOffset();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {
        WidthSeekListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            // Example: progress 50 gives a 70 px brush. strokeWidth is only recomputed when the
            // next stroke begins, so a stroke in progress keeps its width.
            brushSize = i + 20;
            updateBrushSize();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Acts only when the slider is released and only in modes 3 and 4. With a seed in mode 4 it
     * flags replaceLastFill and starts processing again; in mode 3 it reruns replaceColor with the
     * original's color at the seed, which clears further pixels into pendingPoints without a new
     * commit.
     */
    class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            int currentMode = mode;
            if (currentMode == 3 || currentMode == 4) {
                threshold = seekBar.getProgress();
                if (!hasSeed) {
                } else if (mode == 4) {
                    replaceLastFill = true;
                    startProcessing();
                } else {
                    replaceColor(editBitmap, originalBitmap.getPixel(touchX, touchY), Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Blocks touches, does no work in the background (doInBackground returns true), then hides the
     * progress bar, counts the save, unblocks touches and opens the editor. startSaving builds
     * resultBitmap before this runs.
     */
    private class SaveImageTask extends AsyncTask {
        private SaveImageTask() {
        }

        @Override
        public void onPreExecute() {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public Object doInBackground(Object[] arg0) {
            return true;
        }

        @Override
        public void onPostExecute(Object obj) {
            progressBar.setVisibility(View.INVISIBLE);
            processCount += 1;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if ((Boolean) obj)
                openEditor(resultBitmap, 1);
        }
    }

    /**
     * Routes every touch on the image. A pan or zoom takes over when pan mode is on, or when a
     * second finger arrives before touchLimitReached; otherwise one finger draws a stroke or taps.
     * Returning true consumes each event, so imageView only sees the events forwarded here.
     */
    class CanvasTouchListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Precedence: panMode || (more than one pointer && limit not reached). Example: a
            // second finger on the 5th move cancels the stroke; once 20 moves are counted it is
            // ignored and drawing goes on.
            if (panMode || event.getPointerCount() > 1 && !touchLimitReached) {
                // A begun stroke was already drawn live into editBitmap, so erase and restore
                // replay the history to remove it; a lasso only drops its path and outline.
                if (touchCount > 0) {
                    int currentMode = mode;
                    if (currentMode == 1 || currentMode == 2) {
                        redrawStrokes(false);
                        currentPath.reset();
                    } else if (currentMode == 7) {
                        currentPath.reset();
                        brushView.lassoPath.reset();
                        brushView.invalidate();
                    }
                    touchCount = 0;
                }
                imageView.onTouchEvent(event);
                // State 5 keeps later moves from drawing and the release from committing.
                touchState = 5;
            } else if (action == MotionEvent.ACTION_DOWN) {
                // A new gesture: imageView still receives the down event, and the counters and
                // flags restart.
                pixelsChanged = false;
                imageView.onTouchEvent(event);
                touchState = 1;
                touchCount = 0;
                touchLimitReached = false;
                int currentMode = mode;
                if (currentMode == 1 || currentMode == 2 || currentMode == 7) {
                    beginStroke(ImageEraseActivity.this, (TouchImageView) v, editBitmap, event.getX(), event.getY());
                }
                if (mode == 7)
                    brushView.startLasso(event.getX(), event.getY());
                setBrushPosition(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (touchState == 1) {
                    lastX = event.getX();
                    lastY = event.getY();
                    // The lasso only grows its path and outline while moving; its mask is applied
                    // on release.
                    if (mode == 7) {
                        brushView.extendLasso(event.getX(), event.getY());
                    }
                    setBrushPosition(lastX, lastY);
                    if (mode == 1 || mode == 2 || mode == 7) {
                        extendStroke(ImageEraseActivity.this, (TouchImageView) v, editBitmap, lastX, lastY);
                        if (mode != 7)
                            drawCurrentStroke();
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                if (touchState == 1) {
                    int currentMode = mode;
                    // Each auto tap restarts from threshold 25 before filling.
                    if (currentMode == 4) {
                        threshold = 25;
                        thresholdSeekBar.setProgress(threshold);
                        autoFillAt(ImageEraseActivity.this, event.getX(), event.getY());
                    } else if (currentMode == 3) {
                        replaceColorAt(ImageEraseActivity.this, event.getX(), event.getY());
                    } else if (currentMode == 1 || currentMode == 2 || currentMode == 7) {
                        // A stroke is kept only if at least one move happened and some point
                        // landed inside the bitmap.
                        if (touchCount > 0) {
                            if (mode == 7) {
                                brushView.lassoPath.reset();
                                brushView.invalidate();
                                if (pixelsChanged) {
                                    drawMask(ImageEraseActivity.this);
                                }
                            }
                            if (pixelsChanged)
                                commitStroke();
                        }
                    }
                }
                touchLimitReached = false;
                touchCount = 0;
                touchState = 0;
            }
            // Also reached after the pan branch, so an UP or POINTER_UP that went there still
            // returns the state to idle.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0;
            }
            return true;
        }
    }

    /**
     * Shows the background choices and hides both slider panels.
     */
    class ShowBackgroundPanelListener implements View.OnClickListener {
        ShowBackgroundPanelListener() {
        }

        public void onClick(View v) {
            bgButtons.setVisibility(View.VISIBLE);
            thresholdContainer.setVisibility(View.INVISIBLE);
            widthContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pattern buttons only change imageContainer's background resource; editBitmap is not
     * modified.
     */
    class DefaultPatternClickListener implements View.OnClickListener {
        DefaultPatternClickListener() {
        }

        public void onClick(View v) {
            imageContainer.setBackgroundResource(R.drawable.pattern);
        }
    }

    class BlackPatternClickListener implements View.OnClickListener {
        BlackPatternClickListener() {
        }

        public void onClick(View v) {
            imageContainer.setBackgroundResource(R.drawable.black_pattern);
        }
    }

    class WhitePatternClickListener implements View.OnClickListener {
        WhitePatternClickListener() {
        }

        public void onClick(View v) {
            imageContainer.setBackgroundResource(R.drawable.white_pattern);
        }
    }

    /**
     * Fit button: hides all panels and switches to mode 0, which also resets the zoom when idle.
     */
    class ExitModeClickListener implements View.OnClickListener {
        ExitModeClickListener() {
        }

        public void onClick(View v) {
            widthContainer.setVisibility(View.INVISIBLE);
            thresholdContainer.setVisibility(View.INVISIBLE);
            bgButtons.setVisibility(View.INVISIBLE);
            setNoneMode();
        }
    }

    class ResetClickListener implements View.OnClickListener {
        ResetClickListener() {
        }

        public void onClick(View v) {
            resetAll();
        }
    }

    class UndoClickListener implements View.OnClickListener {
        UndoClickListener() {
        }

        public void onClick(View v) {
            undo();
        }
    }

    class RedoClickListener implements View.OnClickListener {
        RedoClickListener() {
        }

        public void onClick(View v) {
            redo();
        }
    }

    /**
     * Share button starts the save flow through startSaving.
     */
    class ProcessClickListener implements View.OnClickListener {
        ProcessClickListener() {
        }

        public void onClick(View v) {
            startSaving();
        }
    }
}
