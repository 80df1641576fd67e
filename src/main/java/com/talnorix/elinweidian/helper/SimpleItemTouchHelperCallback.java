/*
 * Translates ItemTouchHelper callbacks into calls on an ItemTouchHelperAdapter (onItemMove,
 * onItemDismiss) and on ItemTouchHelperViewHolder (onItemSelected, onItemClear). The layout
 * manager type picks the movement flags. A move between different view types is refused; any other
 * move returns whatever the adapter answers. The selection and clear hooks tell a holder when a
 * drag or swipe starts and when it ends.
 */
package com.talnorix.elinweidian.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 拖拽排序/滑动删除: passes ItemTouchHelper's moves and swipes to an ItemTouchHelperAdapter.
 * Drags are started by the caller (startDrag on a long press), not by the helper itself.
 * A grid can be dragged in four directions and is not swiped; a list is dragged up and down
 * and swiped sideways.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The instanceof test also matches subclasses of GridLayoutManager. Any other layout
        // manager, for example a LinearLayoutManager, takes the list branch below.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // START and END follow the layout direction, so in a right-to-left layout the sides are
        // mirrored, but both sides are still allowed.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 不同类型的条目(如添加按钮)不能互换
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Positions are read at move time. For example, dragging the item at 2 over the one at 3
        // calls onItemMove(2, 3), and a true result tells ItemTouchHelper that the holder has
        // moved.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is ignored, so swiping to either side leads to the same
        // onItemDismiss call.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The IDLE state arrives with a null holder when a selection ends, so only the drag and
        // swipe states reach onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super runs first so the default view reset happens before the holder's onItemClear hook.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
