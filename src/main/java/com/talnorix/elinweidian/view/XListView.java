/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView, both driven by its own touch
 * handling. Drag moves grow the header container's height or the footer content's bottom margin.
 * On release, a pull past the threshold switches that area to its loading state and calls
 * IXListViewListener.onRefresh or onLoadMore, and a Scroller then animates the height or margin
 * back, applied frame by frame in computeScroll. The caller ends each load with stopRefresh or
 * stopLoadMore. The list registers itself as its own scroll listener to track the item count, and
 * forwards scroll events to any listener set through setOnScrollListener.
 */
package com.talnorix.elinweidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.talnorix.elinweidian.R;

/**
 * ListView with a pull-down refresh header and a pull-up / click load-more footer.
 * The header is always row 0 (of height 0 while idle), so list data starts at position 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Shared by header and footer: NORMAL shows the idle hint, READY means releasing now would
     * trigger, and LOADING shows the progress bar.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Tells computeScroll which view gets the Scroller's value: the header's height or the
     * footer's bottom margin.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    // 拖动距离与实际移动距离之比
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 marks that no move has been seen since the last gesture ended; onTouchEvent then takes
     * the current y as the start.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    /**
     * Set from onScroll; it counts header and footer rows, so a last visible position of
     * mTotalItemCount - 1 means the footer row is on screen.
     */
    private int mTotalItemCount;

    // 调用者设置的滚动监听, onScroll事件会转发给它
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    // header
    private LinearLayout mHeaderView;
    private View mHeaderContainer;
    private View mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mHeaderProgress;
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    // footer
    private LinearLayout mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;
    // 上拉超过这个距离松开即加载更多
    private int mPullLoadDelta;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);

        // header: the container's height is the visible part of the header
        mHeaderView = new LinearLayout(context);
        mHeaderContainer = inflater.inflate(R.layout.xlistview_header, null);
        mHeaderView.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0));
        mHeaderContent = mHeaderContainer.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) mHeaderContainer.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTime = (TextView) mHeaderContainer.findViewById(R.id.xlistview_header_time);
        mHeaderProgress = (ProgressBar) mHeaderContainer.findViewById(R.id.xlistview_header_progressbar);
        // Taken from the content's layout params, so it is the fixed height given in the layout
        // file, not a measured one.
        mHeaderViewHeight = mHeaderContent.getLayoutParams().height;
        // Added as not selectable and before any adapter, so it occupies position 0 and data rows
        // start at 1.
        addHeaderView(mHeaderView, null, false);
        setHeaderDividersEnabled(false);

        // footer: the content's bottom margin grows while pulling up
        mFooterView = new LinearLayout(context);
        View footer = inflater.inflate(R.layout.xlistview_footer, null);
        mFooterView.addView(footer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
        setFooterDividersEnabled(false);
        mPullLoadDelta = (int) (50 * context.getResources().getDisplayMetrics().density);
        // 默认不能加载更多, 直到setPullLoadEnable(true)
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footer只添加一次, 放在所有数据之后
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * 下拉刷新开关
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE rather than GONE, so the header content keeps its place in the layout.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 上拉加载更多开关; when off the footer is hidden.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            // Turning loading off also clears any pending load flag, so a later enable starts from
            // the idle state.
            mPullLoading = false;
            mFooterContent.setVisibility(View.GONE);
            mFooterView.setOnClickListener(null);
            mFooterView.setClickable(false);
        } else {
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 停止刷新, 收起header
     */
    public void stopRefresh() {
        // Acts only while a refresh is running; resetHeaderHeight then animates the header from
        // its refresh height back to 0.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    /**
     * 停止加载更多, footer恢复为"查看更多"
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    /**
     * 设置上次刷新时间
     */
    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            // A gesture whose ACTION_DOWN did not reach this method still gets a starting y from
            // its first event.
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header follows the finger only at the top of the list and not during a
                // refresh; once it has some height, upward moves shrink it too.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // 顶部下拉
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == mTotalItemCount - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // 底部上拉
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Any action other than DOWN or MOVE, such as UP or CANCEL, ends the gesture:
                // mLastY is reset, and a pull past the thresholds starts a refresh or a load.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Releasing with the header taller than its content height starts the refresh;
                    // resetHeaderHeight then settles it at that height, or at 0 if no refresh
                    // began.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // The footer must have been pulled further than mPullLoadDelta, for example
                    // more than 100 px at density 2.0.
                    if (mEnablePullLoad && !mPullLoading && getFooterBottomMargin() > mPullLoadDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Runs each frame while a Scroller animation is active; postInvalidate asks for the next
        // frame until computeScrollOffset returns false.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    private void startLoadMore() {
        // Both the release path and a footer click lead here; the flag stops a second onLoadMore
        // from firing before stopLoadMore is called.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        setHeaderState(getHeaderVisibleHeight() > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
        // Keeps the list pinned to the top, so the growing header pushes rows down instead of the
        // list scrolling.
        setSelection(0);
    }

    /**
     * 松手后header收回: fully when idle, to the header's height while refreshing.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0) {
            return;
        }
        // During a refresh, a header at or below its content height is left as it is, so a
        // refreshing header is pulled back only to that height, never below it.
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        // For example, when refreshing with 180 px visible and a content height of 60, the
        // Scroller runs from 180 by -120 to 60 over 400 ms.
        int finalHeight = mPullRefreshing ? mHeaderViewHeight : 0;
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int margin = getFooterBottomMargin() + (int) delta;
        setFooterBottomMargin(margin);
        // While loading, the footer keeps its loading hint; otherwise the hint shows READY once
        // the margin passes mPullLoadDelta.
        if (!mPullLoading) {
            setFooterState(margin > mPullLoadDelta ? STATE_READY : STATE_NORMAL);
        }
    }

    private void resetFooterHeight() {
        int bottomMargin = getFooterBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
    }

    private int getFooterBottomMargin() {
        return ((MarginLayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        MarginLayoutParams lp = (MarginLayoutParams) mFooterContent.getLayoutParams();
        lp.bottomMargin = Math.max(0, margin);
        mFooterContent.setLayoutParams(lp);
    }

    private void setHeaderState(int state) {
        switch (state) {
            case STATE_READY:
                mHeaderHint.setText(R.string.xlistview_header_hint_ready);
                mHeaderProgress.setVisibility(View.INVISIBLE);
                break;
            case STATE_LOADING:
                mHeaderHint.setText(R.string.xlistview_header_hint_loading);
                mHeaderProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mHeaderHint.setText(R.string.xlistview_header_hint_normal);
                mHeaderProgress.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setFooterState(int state) {
        switch (state) {
            case STATE_READY:
                mFooterHint.setText(R.string.xlistview_footer_hint_ready);
                // GONE here but INVISIBLE in the header, so the footer's progress bar gives up its
                // space when hidden.
                mFooterProgress.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                mFooterHint.setText(R.string.xlistview_footer_hint_loading);
                mFooterProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mFooterHint.setText(R.string.xlistview_footer_hint_normal);
                mFooterProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 下拉刷新和加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
