/*
 * Binds the five view fields of a UserInfoInputActivity to views found in its layout, and clears
 * them again on unbind. For each field, bind first looks up the view by id through the finder,
 * then casts it to the field's type and assigns it; unbind sets the same fields back to null.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

public class UserInfoInputActivity$$ViewBinder<T extends UserInfoInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup passes a field description, so ButterKnife can name the field in its error
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
    target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The header is looked up as optional, to match the @Nullable field, so a layout without
    // fl_header_layout is allowed here.
    view = finder.findOptionalView(source, R.id.fl_header_layout, null);
    target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
    view = finder.findRequiredView(source, R.id.edt_store_info_input, "field 'edtStoreInfoInput'");
    target.edtStoreInfoInput = finder.castView(view, R.id.edt_store_info_input, "field 'edtStoreInfoInput'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, so the activity no longer keeps the views
    // after unbinding.
    target.durianBackImage = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flHeaderLayout = null;
    target.edtStoreInfoInput = null;
  }
}
