/*
 * ButterKnife binder that fills StoreLocationActivity's six annotated view fields from the
 * inflated layout in bind, then nulls them again in unbind. Required lookups make ButterKnife
 * throw when an id is missing. fl_header_layout is looked up as optional instead, matching its
 * @Nullable field.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class StoreLocationActivity$$ViewBinder<T extends StoreLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // castView passes a null view straight through, so flHeaderLayout is left null when the layout
    // has no such id.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tv_store_location_address, "field 'tvStoreLocationDetailAddress'");
    target.tvStoreLocationDetailAddress = finder.castView(view, R.id.tv_store_location_address, "field 'tvStoreLocationDetailAddress'");
    view = finder.findRequiredView(source, R.id.edt_store_location_detail_address, "field 'edtStoreLocationDetailAddress'");
    target.edtStoreLocationDetailAddress = finder.castView(view, R.id.edt_store_location_detail_address, "field 'edtStoreLocationDetailAddress'");
  }

  /**
   * After this the activity's bound fields are null, so none of them may be used past unbind.
   */
  @Override public void unbind(T target) {
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.tvStoreLocationDetailAddress = null;
    target.edtStoreLocationDetailAddress = null;
  }
}
