package m_interface;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

/**
 * Lets the swipe-refresh layout start a pull only while its list is scrolled to the top.
 */
public class SwpipeListViewOnScrollListener implements AbsListView.OnScrollListener {

    private final SwipeRefreshLayout mSwipeView;

    public SwpipeListViewOnScrollListener(SwipeRefreshLayout swipeView) {
        this.mSwipeView = swipeView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstView = view.getChildAt(0);
        boolean atTop = firstVisibleItem == 0
                && (firstView == null || firstView.getTop() >= view.getPaddingTop());
        // 刷新中不关掉, setEnabled(false) would stop the spinner
        if (atTop || !mSwipeView.isRefreshing()) {
            mSwipeView.setEnabled(atTop);
        }
    }
}
