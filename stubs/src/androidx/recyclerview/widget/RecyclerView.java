// Stand-in for AndroidX RecyclerView: one holder per item laid out in a row or column that a drag scrolls, with item
// touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {

    public Adapter adapter;
    public LayoutManager layoutManager;
    /** One holder per item, in adapter order. */
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public final ArrayList<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    /** The listener that took the current gesture, or null. */
    public OnItemTouchListener activeListener;
    /** The finger's last place along the orientation, and whether the gesture has become a drag that scrolls. */
    public float lastPosition;
    public boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            populate();
        }
    }

    /**
     * Makes one holder per item (keeping the ones there are) and binds every holder to its position.
     */
    @SuppressWarnings("unchecked")
    void populate() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            removeView(holder.itemView);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder = holders.get(i);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    /**
     * The topmost child whose bounds hold the point (x, y) of the list as scrolled, or null.
     */
    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /**
     * The adapter position of the holder whose item view is child, or -1.
     */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /**
     * Offers every event to the item touch listeners first; one that answers true takes the rest of the gesture.
     * Else a move past the touch slop takes it from the children as a drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeListener = null;
            dragging = false;
            lastPosition = position(e);
        }
        return offerToListeners(e) || drag(e);
    }

    float position(MotionEvent e) {
        return getOrientation() == HORIZONTAL ? e.getX() : e.getY();
    }

    /**
     * On a move past the touch slop, or any move of a drag, scrolls by the finger's move along the orientation,
     * no further than the items reach. Answers whether the gesture is a drag.
     */
    boolean drag(MotionEvent e) {
        int delta = (int) (lastPosition - position(e));
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0
                && (dragging || Math.abs(delta) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            dragging = true;
            lastPosition -= delta;
            View last = getChildAt(getChildCount() - 1);
            if (getOrientation() == HORIZONTAL) {
                scrollTo(Math.max(0, Math.min(getScrollX() + delta, last.getRight() + getPaddingRight() - getWidth())), 0);
            } else {
                scrollTo(0, Math.max(0, Math.min(getScrollY() + delta, last.getBottom() + getPaddingBottom() - getHeight())));
            }
        }
        return dragging;
    }

    /**
     * Events no child took: the active listener gets them, else the listeners are offered them as in
     * onInterceptTouchEvent (a down was offered there already), and drag it when none takes them. Like a scrolling
     * list, keeps the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeListener != null) {
            if (action != MotionEvent.ACTION_DOWN) {
                activeListener.onTouchEvent(this, e);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeListener = null;
            }
        } else if (action != MotionEvent.ACTION_DOWN && !offerToListeners(e)) {
            drag(e);
        }
        return true;
    }

    boolean offerToListeners(MotionEvent e) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * Makes and binds the holders of a list.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebinds every item of the list showing this adapter.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    /**
     * One item's view and the position it is bound to.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Places the items; see LinearLayoutManager.
     */
    public abstract static class LayoutManager {
    }

    /**
     * Sees the list's touch events before its children do.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
