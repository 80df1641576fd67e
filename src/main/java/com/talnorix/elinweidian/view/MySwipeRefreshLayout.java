/*
 * Changes SwipeRefreshLayout's touch interception. Once a gesture has moved further sideways than
 * vertically, and beyond the touch slop, the layout stops intercepting for the rest of that
 * gesture, so horizontal drags stay with the other views. Every other event goes to the base class
 * unchanged, so vertical pulls still refresh.
 */
package com.talnorix.elinweidian.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新 layout. It lets a sideways drag pass on, so a ViewPager around it can still
 * change pages; vertical drags work as in SwipeRefreshLayout.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    // 当前手势是否为横向滑动
    private boolean isDragSideways;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isDragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Both distances are measured from the ACTION_DOWN point. For example, with a slop
                // of 16 px, a move of 30 px sideways and 10 px down counts as sideways, while 30
                // px down and 20 px sideways stays a refresh drag.
                if (dx > touchSlop && dx > dy) {
                    isDragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
