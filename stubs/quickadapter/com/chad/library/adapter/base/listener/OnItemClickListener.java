/*
 * Stand-in for BaseRecyclerViewAdapterHelper's listener.OnItemClickListener (no registry serves
 * it): added to a RecyclerView with addOnItemTouchListener, it turns a tap on a data row of a
 * BaseQuickAdapter into onSimpleItemClick(adapter, rowView, position).
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Skips only the load-more row and children with no adapter position; the library's listener also
 * skips header, footer and empty views, which this stub's adapter never has.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return onTap(event);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // 不拦截, 滚动和行内的点击照常
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean onTap(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (position == RecyclerView.NO_POSITION
                || adapter.getItemViewType(position) == BaseQuickAdapter.LOADING_VIEW) {
            return false;
        }
        onSimpleItemClick(adapter, child, position);
        return true;
    }
}
