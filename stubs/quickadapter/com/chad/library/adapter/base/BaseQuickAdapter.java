/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (no registry serves it): a
 * RecyclerView.Adapter over a list, one layout per row filled by convert(), with paging: while
 * load-more is on and the list is not empty a footer row follows the data, and when that row is
 * shown the RequestLoadMoreListener is asked for the next page.
 */
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves only data rows and the load-more row, with no header, footer or empty view.
 * MPAndroidChart-free paging works as in BaseRecyclerViewAdapterHelper, but the holder type and
 * the load-more view are fixed here.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** 加载更多那一行的 viewType */
    public static final int LOADING_VIEW = 0x00000222;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_END = 3;
    private static final int STATUS_FAIL = 4;

    private static final long ANIMATION_DURATION = 300;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected int mLayoutResId;
    protected List<T> mData;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    /** loadMoreEnd(true): 没有更多时连底部一行也不显示 */
    private boolean mLoadMoreEndGone;

    private boolean mOpenAnimationEnable;
    private int mLastAnimatedPosition = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** 把 item 的内容填到这一行 */
    protected abstract void convert(K helper, T item);

    /** 每行第一次出现时淡入 */
    public void openLoadAnimation() {
        mOpenAnimationEnable = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        boolean hadRow = hasLoadMoreRow();
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = requestLoadMoreListener != null;
        mLoadMoreStatus = STATUS_DEFAULT;
        mLoadMoreEndGone = false;
        notifyLoadMoreRow(hadRow);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean hadRow = hasLoadMoreRow();
        mLoadMoreEnable = enable;
        if (enable) {
            mLoadMoreStatus = STATUS_DEFAULT;
            mLoadMoreEndGone = false;
        }
        notifyLoadMoreRow(hadRow);
    }

    /** 这一页加载完毕, 底部一行再次出现时加载下一页 */
    public void loadMoreComplete() {
        boolean hadRow = hasLoadMoreRow();
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyLoadMoreRow(hadRow);
    }

    /** 这一页加载失败: 底部一行显示失败, 点它再请求这一页 */
    public void loadMoreFail() {
        boolean hadRow = hasLoadMoreRow();
        mLoadMoreStatus = STATUS_FAIL;
        notifyLoadMoreRow(hadRow);
    }

    /** 没有更多数据; gone 为 true 时不显示底部一行, 否则显示"没有更多数据了" */
    public void loadMoreEnd(boolean gone) {
        boolean hadRow = hasLoadMoreRow();
        mLoadMoreStatus = STATUS_END;
        mLoadMoreEndGone = gone;
        notifyLoadMoreRow(hadRow);
    }

    /** 换成新的一组数据, 分页从头开始 (有监听时重新打开加载更多) */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnable = mRequestLoadMoreListener != null;
        mLoadMoreStatus = STATUS_DEFAULT;
        mLoadMoreEndGone = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** 追加到末尾 */
    public void addData(Collection<? extends T> newData) {
        boolean hadRow = hasLoadMoreRow();
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        if (!hadRow && hasLoadMoreRow()) {
            notifyItemInserted(mData.size());
        }
    }

    /** 本适配器除加载更多一行外没有脚部 view, 所以没有可移除的 */
    public void removeAllFooterView() {
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOADING_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == LOADING_VIEW) {
            // The load-more row is always this plain TextView with fixed texts; the library draws
            // it from a replaceable LoadMoreView set by setLoadMoreView.
            TextView loadMoreView = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            loadMoreView.setPadding(padding, padding, padding, padding);
            loadMoreView.setGravity(Gravity.CENTER);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = loadMoreView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        return createBaseViewHolder(view);
    }

    /**
     * Always builds a plain BaseViewHolder and casts it to K, so a subclass of BaseViewHolder
     * named as K is never made. The library instead creates the K subclass by reflection.
     */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
        if (mOpenAnimationEnable && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(ANIMATION_DURATION);
            holder.itemView.startAnimation(animation);
        }
    }

    private void bindLoadMore(TextView loadMoreView) {
        loadMoreView.setOnClickListener(null);
        if (mLoadMoreStatus == STATUS_END) {
            loadMoreView.setText("没有更多数据了");
            return;
        }
        if (mLoadMoreStatus == STATUS_FAIL) {
            loadMoreView.setText("加载失败，点击重试");
            loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreComplete();
                }
            });
            return;
        }
        loadMoreView.setText("正在加载...");
        if (mLoadMoreStatus == STATUS_DEFAULT) {
            // 底部一行出现了: 请求下一页 (不能在绑定中改动适配器, 所以稍后调用)
            mLoadMoreStatus = STATUS_LOADING;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreStatus == STATUS_LOADING && hasLoadMoreRow()) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    private boolean hasLoadMoreRow() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty()
                && !(mLoadMoreStatus == STATUS_END && mLoadMoreEndGone);
    }

    private void notifyLoadMoreRow(boolean hadRow) {
        boolean hasRow = hasLoadMoreRow();
        if (hadRow && !hasRow) {
            notifyItemRemoved(mData.size());
        } else if (!hadRow && hasRow) {
            notifyItemInserted(mData.size());
        } else if (hasRow) {
            notifyItemChanged(mData.size());
        }
    }
}
