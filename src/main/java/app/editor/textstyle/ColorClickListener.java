/*
 * Handles a tap on one color cell by telling the adapter's listener the stored position, recording
 * it as the selection, then rebinding every row so the tick moves.
 */
package app.editor.textstyle;

import android.view.View;

public class ColorClickListener implements View.OnClickListener{
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // The listener must be non-null here, or the tap throws before the selection changes.
        adapter.listener.onColorSelection(position);
        adapter.selectedPosition=position;
        adapter.notifyDataSetChanged();
    }
}
