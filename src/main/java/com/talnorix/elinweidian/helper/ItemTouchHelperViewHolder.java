package com.talnorix.elinweidian.helper;

/**
 * Interface to notify an item ViewHolder of relevant callbacks from {@link android.support.v7.widget.helper.ItemTouchHelper.Callback}.
 */
public interface ItemTouchHelperViewHolder {

    // 当Item被选中的时候回调
    void onItemSelected();

    // 当完成拖动和滑动之后回调
    void onItemClear();
}
