/*
 * Copies each widget of the goods-edit screen from the inflated layout into the matching field of
 * a GoodsEditShowActivity, and clears those fields again. bind looks each id up through the
 * ButterKnife Finder and casts the view to the field's type, passing the field name as the
 * description used in any error. Every lookup but one is required, so a layout that lacks one of
 * those ids makes binding fail at once. The header frame is looked up as optional, matching its
 * @Nullable field. unbind sets all 23 fields back to null in the same order.
 */
package com.talnorix.elinweidian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.ListViewForScrollView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The fields it assigns must stay non-private in the activity, because this binder writes them
 * directly; T lets the same binder serve subclasses of the activity.
 */
public class GoodsEditShowActivity$$ViewBinder<T extends GoodsEditShowActivity>  implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup before castView turns it into the field's
   * type. In the activity shown, ButterKnife.bind(this) makes the activity both target and source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.imv_title_share, "field 'imvTitleShare'");
    target.imvTitleShare = finder.castView(view, R.id.imv_title_share, "field 'imvTitleShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // findOptionalView takes null as its description and returns null rather than failing when the
    // id is absent, so flHeaderLayout can end up null and any code that uses it has to allow for
    // that.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_edit_goods_name, "field 'edtEditGoodsName'");
    target.edtEditGoodsName = finder.castView(view, R.id.edt_edit_goods_name, "field 'edtEditGoodsName'");
    view = finder.findRequiredView(source, R.id.rcv_photo_edit_goods, "field 'rcvPhotoEditGoods'");
    target.rcvPhotoEditGoods = finder.castView(view, R.id.rcv_photo_edit_goods, "field 'rcvPhotoEditGoods'");
    view = finder.findRequiredView(source, R.id.imv_goods_manage_edit_photo, "field 'imvGoodsManageEditPhoto'");
    target.imvGoodsManageEditPhoto = finder.castView(view, R.id.imv_goods_manage_edit_photo, "field 'imvGoodsManageEditPhoto'");
    view = finder.findRequiredView(source, R.id.edt_goods_edit_goods_desc, "field 'edtGoodsEditGoodsDesc'");
    target.edtGoodsEditGoodsDesc = finder.castView(view, R.id.edt_goods_edit_goods_desc, "field 'edtGoodsEditGoodsDesc'");
    view = finder.findRequiredView(source, R.id.edt_edit_goods_price, "field 'edtEditGoodsPrice'");
    target.edtEditGoodsPrice = finder.castView(view, R.id.edt_edit_goods_price, "field 'edtEditGoodsPrice'");
    view = finder.findRequiredView(source, R.id.edt_edit_goods_left, "field 'edtEditGoodsLeft'");
    target.edtEditGoodsLeft = finder.castView(view, R.id.edt_edit_goods_left, "field 'edtEditGoodsLeft'");
    view = finder.findRequiredView(source, R.id.ll_goods_edit_price_and_left, "field 'llGoodsEditPriceAndLeft'");
    target.llGoodsEditPriceAndLeft = finder.castView(view, R.id.ll_goods_edit_price_and_left, "field 'llGoodsEditPriceAndLeft'");
    view = finder.findRequiredView(source, R.id.lv_goods_edit_item_goods_info, "field 'lvGoodsEditItemGoodsInfo'");
    target.lvGoodsEditItemGoodsInfo = finder.castView(view, R.id.lv_goods_edit_item_goods_info, "field 'lvGoodsEditItemGoodsInfo'");
    view = finder.findRequiredView(source, R.id.ll_edit_goods_type_info, "field 'llEditGoodsTypeInfo'");
    target.llEditGoodsTypeInfo = finder.castView(view, R.id.ll_edit_goods_type_info, "field 'llEditGoodsTypeInfo'");
    view = finder.findRequiredView(source, R.id.tv_edit_goods_add_sort, "field 'tvEditGoodsAddSort'");
    target.tvEditGoodsAddSort = finder.castView(view, R.id.tv_edit_goods_add_sort, "field 'tvEditGoodsAddSort'");
    view = finder.findRequiredView(source, R.id.ll_edit_goods_sort, "field 'llEditGoodsSort'");
    target.llEditGoodsSort = finder.castView(view, R.id.ll_edit_goods_sort, "field 'llEditGoodsSort'");
    // The two switches are SwitchButton widgets from a third-party library, so the layout must
    // declare that exact type for these ids or the cast fails during bind.
    view = finder.findRequiredView(source, R.id.sb_edit_goods_recommend_or_not, "field 'sbEditGoodsRecommendOrNot'");
    target.sbEditGoodsRecommendOrNot = finder.castView(view, R.id.sb_edit_goods_recommend_or_not, "field 'sbEditGoodsRecommendOrNot'");
    view = finder.findRequiredView(source, R.id.ll_edit_goods_recommend_or_not, "field 'llEditGoodsRecommendOrNot'");
    target.llEditGoodsRecommendOrNot = finder.castView(view, R.id.ll_edit_goods_recommend_or_not, "field 'llEditGoodsRecommendOrNot'");
    view = finder.findRequiredView(source, R.id.btn_edit_goods_footer_left, "field 'btnEditGoodsFooterLeft'");
    target.btnEditGoodsFooterLeft = finder.castView(view, R.id.btn_edit_goods_footer_left, "field 'btnEditGoodsFooterLeft'");
    view = finder.findRequiredView(source, R.id.btn_edit_goods_footer_right, "field 'btnEditGoodsFooterRight'");
    target.btnEditGoodsFooterRight = finder.castView(view, R.id.btn_edit_goods_footer_right, "field 'btnEditGoodsFooterRight'");
    view = finder.findRequiredView(source, R.id.layout_goods_edit_container, "field 'layoutGoodsEditContainer'");
    target.layoutGoodsEditContainer = finder.castView(view, R.id.layout_goods_edit_container, "field 'layoutGoodsEditContainer'");
    view = finder.findRequiredView(source, R.id.sb_edit_goods_onsale_or_not, "field 'sbEditGoodsOnsaleOrNot'");
    target.sbEditGoodsOnsaleOrNot = finder.castView(view, R.id.sb_edit_goods_onsale_or_not, "field 'sbEditGoodsOnsaleOrNot'");
    view = finder.findRequiredView(source, R.id.ll_edit_goods_onsale_or_not, "field 'llEditGoodsOnsaleOrNot'");
    target.llEditGoodsOnsaleOrNot = finder.castView(view, R.id.ll_edit_goods_onsale_or_not, "field 'llEditGoodsOnsaleOrNot'");
  }

  /**
   * After unbind the activity holds no references into its view tree, and any later access to
   * these fields in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.imvTitleShare = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtEditGoodsName = null;
    target.rcvPhotoEditGoods = null;
    target.imvGoodsManageEditPhoto = null;
    target.edtGoodsEditGoodsDesc = null;
    target.edtEditGoodsPrice = null;
    target.edtEditGoodsLeft = null;
    target.llGoodsEditPriceAndLeft = null;
    target.lvGoodsEditItemGoodsInfo = null;
    target.llEditGoodsTypeInfo = null;
    target.tvEditGoodsAddSort = null;
    target.llEditGoodsSort = null;
    target.sbEditGoodsRecommendOrNot = null;
    target.llEditGoodsRecommendOrNot = null;
    target.btnEditGoodsFooterLeft = null;
    target.btnEditGoodsFooterRight = null;
    target.layoutGoodsEditContainer = null;
    target.sbEditGoodsOnsaleOrNot = null;
    target.llEditGoodsOnsaleOrNot = null;
  }
}
