package com.talnorix.elinweidian.helper;

/**
 * Implemented by the list adapter so drag moves and swipe dismissals from the touch helper reach
 * the backing data.
 */
public interface ItemTouchHelperAdapter {

    /**
     * 用户拖动
     * @param fromPosition 初始化位置
     * @param toPosition 目标位置
     * @return 返回true
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 用户滑动删除
     * @param position 被删除的位置
     */
    void onItemDismiss(int position);
}
