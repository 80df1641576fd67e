/*
 * Declares one callback that receives the RecyclerView ViewHolder about to start a drag.
 */
package com.talnorix.elinweidian.helper;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    /**
     * 开始拖动，当在指定view上监听到Motion.ACTION_DOWN的时候回调
     * @param viewHolder 被拖动的ViewHolder
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
