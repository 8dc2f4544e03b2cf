/*
 * Adapts ItemTouchHelper to a listener. Rows can't be dragged, and a row may be swiped left or
 * right only when the listener's canSwipe allows it. The finished swipe is handed back to the
 * listener.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets rows be swiped away to the left or right when the listener allows it; moving rows is off.
 */
public class ViewHolderSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final ViewHolderSwipeCallbackListener listener;

    public ViewHolderSwipeCallback(Context context, ViewHolderSwipeCallbackListener listener) {
        // 0 turns dragging off; LEFT | RIGHT are the swipe directions offered to rows the listener
        // allows.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 makes just this one row unswipeable, while the others stay swipeable.
        return listener.canSwipe(viewHolder) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction);
    }

    public interface ViewHolderSwipeCallbackListener {
        boolean canSwipe(RecyclerView.ViewHolder viewHolder);

        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
