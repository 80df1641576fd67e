/*
 * Builds a horizontally scrollable row of text tabs, one per page of a ViewPager's adapter, and
 * keeps that row in step with the pager. setViewPager fills the inner SlidingTabStrip with
 * TextViews and registers a page change listener. As the pager scrolls, the listener passes the
 * page position and scroll fraction to the strip, which draws an indicator bar sliding between
 * tabs, and it scrolls this view so the current tab stays in sight. Clicking a tab sets the
 * pager's current item, and tab text colours are refreshed when the selection changes or a colour
 * is set.
 */
package com.talnorix.elinweidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部标签栏: one tab per ViewPager page (titles from the adapter's getPageTitle), with an
 * indicator under the current tab that follows the pager while it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour for a tab position.
     */
    public interface TabColorizer {
        /**
         * Called from the strip's onDraw with the selected position each time the indicator is
         * drawn; the returned int is used as the paint colour.
         */
        int getIndicatorColor(int position);
    }

    /**
     * Distance in dp left before the selected tab when scrolling, so part of the previous tab
     * stays visible.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 12;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 14;

    private final int mTitleOffset;
    private final SlidingTabStrip mTabStrip;
    private ViewPager mViewPager;
    private final InternalViewPagerListener mPageChangeListener = new InternalViewPagerListener();
    private boolean mDistributeEvenly;
    private int mTextColor = 0xFF666666;
    private int mTextColorSelected = 0xFF000000;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // 标签少时铺满宽度
        setFillViewport(true);
        // Converted from dp to pixels once; for example, at density 2.0 the offset is 48 px.
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        mTabStrip = new SlidingTabStrip(context);
        mTabStrip.setDefaultIndicatorColor(mTextColorSelected);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * 每个标签等宽
     */
    public void setDistributeEvenly() {
        // The flag is read only in populateTabStrip, so it affects only tabs created later; call
        // this before setViewPager.
        mDistributeEvenly = true;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabColors();
    }

    /**
     * Colour of the selected tab's text, also the indicator's unless a TabColorizer is set.
     */
    public void setTextColorSelected(int color) {
        mTextColorSelected = color;
        mTabStrip.setDefaultIndicatorColor(color);
        updateTabColors();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed and the listener is moved from the previous pager to the new one,
        // so calling this again leaves no stale tabs or duplicate listeners; passing null just
        // clears the strip.
        mTabStrip.removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageChangeListener);
            populateTabStrip();
        }
    }

    /**
     * 选中第position个标签, and shows its page.
     */
    public void setTabSelected(int position) {
        // The strip and the scroll position are also set directly, so the indicator and colours
        // change at once even when no pager is set.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        mTabStrip.onViewPagerPageChanged(position, 0f);
        scrollToTab(position, 0);
        updateTabColors();
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // With no adapter the strip stays empty, and the child-count checks in scrollToTab,
        // onPageScrolled and onDraw then return early.
        if (adapter == null) {
            return;
        }
        OnClickListener tabClickListener = new TabClickListener();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createTabView(getContext());
            tabView.setText(adapter.getPageTitle(i));
            if (mDistributeEvenly) {
                // Width 0 with weight 1 shares the strip's width equally; for example, four tabs
                // in a 400 px strip get 100 px each.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                tabView.setLayoutParams(lp);
            }
            tabView.setOnClickListener(tabClickListener);
            mTabStrip.addView(tabView);
        }
        // Places the indicator under the pager's current page without waiting for a scroll
        // callback.
        mTabStrip.onViewPagerPageChanged(mViewPager.getCurrentItem(), 0f);
        updateTabColors();
    }

    private TextView createTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void updateTabColors() {
        int selected = mViewPager != null ? mViewPager.getCurrentItem() : 0;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? mTextColorSelected : mTextColor);
                child.setSelected(i == selected);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // positionOffset is in pixels here; for example, a tab whose left edge is at 300, with
            // an offset of 50 and an mTitleOffset of 48, scrolls to 302.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                // 留出前一个标签的一部分
                targetScrollX -= mTitleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Holds the last state from onPageScrollStateChanged; onPageSelected uses it to tell a
         * settled change from one that is still animating.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // The scrolled fraction of the page is turned into pixels of the current tab's width;
            // for example, 0.25 of a 200 px tab gives 50.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager is dragging or settling, onPageScrolled already moves the indicator
            // and the scroll position, so they are set here only for a change made without
            // scrolling.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            updateTabColors();
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    // The index of the clicked child is the page index, because the tabs were
                    // added in page order.
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * The row of tabs; draws the indicator under the selected one.
     */
    private static class SlidingTabStrip extends LinearLayout {
        private static final int INDICATOR_THICKNESS_DIPS = 3;

        private final int mIndicatorThickness;
        private final Paint mIndicatorPaint = new Paint();
        private int mSelectedPosition;
        private float mSelectionOffset;
        private int mDefaultIndicatorColor;
        private TabColorizer mCustomTabColorizer;

        SlidingTabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default, so this flag is needed for the indicator to
            // be painted.
            setWillNotDraw(false);
            mIndicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        }

        void setCustomTabColorizer(TabColorizer customTabColorizer) {
            mCustomTabColorizer = customTabColorizer;
            invalidate();
        }

        void setDefaultIndicatorColor(int color) {
            mDefaultIndicatorColor = color;
            invalidate();
        }

        /**
         * Stores where the indicator should be and asks for a redraw; positionOffset runs from 0
         * at the given tab towards 1 at the next.
         */
        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int childCount = getChildCount();
            // An empty strip, or a position outside the tabs, draws no indicator.
            if (childCount == 0 || mSelectedPosition < 0 || mSelectedPosition >= childCount) {
                return;
            }
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                // 滑动时指示条在两个标签之间移动
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // Blends linearly between the two tabs' edges; for example, an offset of 0.5 with
                // left edges at 0 and 200 gives 100.
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
            }
            mIndicatorPaint.setColor(mCustomTabColorizer != null
                    ? mCustomTabColorizer.getIndicatorColor(mSelectedPosition) : mDefaultIndicatorColor);
            int height = getHeight();
            // The bar is mIndicatorThickness pixels tall and sits on the strip's bottom edge.
            canvas.drawRect(left, height - mIndicatorThickness, right, height, mIndicatorPaint);
        }
    }
}
