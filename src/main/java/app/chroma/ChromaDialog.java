package app.chroma;

import android.app.AlertDialog;
import android.content.Context;

import app.chroma.mode.ColorMode;
import app.chroma.view.ChromaView;

/**
 * A dialog showing a ChromaView with its button bar. OK reports the picked color to the listener
 * and closes; Cancel closes with no report.
 */
public class ChromaDialog {

    public final Context context;
    public final int initialColor;
    public final ColorMode colorMode;
    public final IndicatorMode indicatorMode;
    public final ColorSelectListener listener;

    public ChromaDialog(Context context, int initialColor, ColorMode colorMode, IndicatorMode indicatorMode,
                        ColorSelectListener listener) {
        this.context = context;
        this.initialColor = initialColor;
        this.colorMode = colorMode;
        this.indicatorMode = indicatorMode;
        this.listener = listener;
    }

    public static ColorSelectListener listenerOf(ChromaDialog chromaDialog) {
        return chromaDialog.listener;
    }

    /**
     * Builds the picker and shows it; returns the dialog shown.
     */
    public AlertDialog show() {
        ChromaView chromaView = new ChromaView(this.initialColor, this.colorMode, this.indicatorMode, this.context);
        AlertDialog alertDialog = new AlertDialog.Builder(this.context).setView(chromaView).create();
        chromaView.setDialogListener(new DialogButtonListener(this, alertDialog));
        alertDialog.show();
        return alertDialog;
    }

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }
}
