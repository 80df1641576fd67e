/*
 * Intercepts touch moves that travel farther horizontally than vertically from the last down
 * point, and leaves all other gestures to the standard pager handling.
 */
package com.talnorix.elinweidian.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	/**
	 * Down position of the current gesture; it is set on ACTION_DOWN, and each later move is
	 * measured against it.
	 */
	PointF downF = new PointF();
	PointF upF = new PointF();

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean r = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downF.x = ev.getX();
			downF.y = ev.getY();
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			Log.e("======", "===抬起");
		}
		// For example, a down at (100,200) and a move to (130,210) give dx 30 > dy 10, so the move
		// is intercepted.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Intercept horizontal swipes; let vertical ones go through
			if (Math.abs(ev.getX() - downF.x) > Math.abs(ev.getY() - downF.y)) {
				Log.e("======", "===滑动");
				r = true;
			} else {
				return super.onInterceptTouchEvent(ev);
			}
		} else {
			// Down and up events still go to the pager so it keeps its own drag state.
			r = super.onInterceptTouchEvent(ev);
		}
		return r;
	}
}
