/*
 * Callback for scroll changes that carries the new and previous offsets.
 */
package com.talnorix.elinweidian.view;

public interface ScrollViewListener {
	void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx,
			int oldy);

}
