/*
 * Handles a tap on a shadow color cell by passing the view and position to the adapter's listener,
 * recording the selection, then rebinding all rows so only that cell shows the tick.
 */
package app.editor.textstyle;

import android.view.View;

public class ShadowClickListener implements View.OnClickListener {
    public final ShadowColorAdapter adapter;
    public final int position;

    public ShadowClickListener(ShadowColorAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onColorSelected(v,position);
        adapter.selectedPosition=position;
        adapter.notifyDataSetChanged();
    }
}
