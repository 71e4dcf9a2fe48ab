/*
 * Satisfies FontAdapter's empty FontListener interface while carrying the editing activity, which
 * FontClickListener reaches by casting the adapter's listener to this type.
 */
package app.editor.textstyle;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public final class EditorFontListener implements FontAdapter.FontListener {

    public final ImageEditActivity activity;

    public EditorFontListener(final ImageEditActivity activity) {
        this.activity = activity;
    }
}
