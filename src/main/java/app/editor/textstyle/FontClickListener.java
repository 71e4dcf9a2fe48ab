/*
 * On a tap, passes the tapped view and stored position to the activity's applyTextStyle, then
 * moves the tick to that position by rebinding all rows.
 */
package app.editor.textstyle;

import android.view.View;

public class FontClickListener implements View.OnClickListener{

    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
       ((EditorFontListener) adapter.listener).activity.applyTextStyle(v,position);
       adapter.selectedPosition=position;
       adapter.notifyDataSetChanged();
    }
}
