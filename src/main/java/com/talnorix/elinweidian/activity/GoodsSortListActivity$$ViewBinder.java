/*
 * Binds the goods-by-category screen's title bar, goods list, pull-to-refresh container and two
 * bottom buttons into fields of the activity, and clears those fields on unbind. Each view is
 * looked up by id in the source and cast to the type of its field. Required lookups carry a
 * description naming the field, which ButterKnife uses in the error it raises when the id is
 * missing from the layout.
 */
package com.talnorix.elinweidian.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.XListView;

public class GoodsSortListActivity$$ViewBinder<T extends com.talnorix.elinweidian.activity.GoodsSortListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This lookup is optional and has no description, so a layout without the header frame leaves
    // flHeaderLayout null instead of failing; the field is marked @Nullable for this reason.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    // The list and its SwipeRefreshLayout wrapper are both required, because the activity
    // configures them in onCreate without null checks.
    view = finder.findRequiredView(source, R.id.xlv_goods_list_sort, "field 'xlvGoodsListSort'");
    target.xlvGoodsListSort = finder.castView(view, R.id.xlv_goods_list_sort, "field 'xlvGoodsListSort'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_sort_goods_list, "field 'swipeRefreshSortGoodsList'");
    target.swipeRefreshSortGoodsList = finder.castView(view, R.id.swipe_refresh_sort_goods_list, "field 'swipeRefreshSortGoodsList'");
    view = finder.findRequiredView(source, R.id.tv_goods_sort_add_goods, "field 'tvGoodsSortAddGoods'");
    target.tvGoodsSortAddGoods = finder.castView(view, R.id.tv_goods_sort_add_goods, "field 'tvGoodsSortAddGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_sort_group_manage, "field 'tvGoodsSortGroupManage'");
    target.tvGoodsSortGroupManage = finder.castView(view, R.id.tv_goods_sort_group_manage, "field 'tvGoodsSortGroupManage'");
  }

  @Override
  public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.xlvGoodsListSort = null;
    target.swipeRefreshSortGoodsList = null;
    target.tvGoodsSortAddGoods = null;
    target.tvGoodsSortGroupManage = null;
  }
}
