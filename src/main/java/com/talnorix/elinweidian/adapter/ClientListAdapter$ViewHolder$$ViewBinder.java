/*
 * Fills the five view fields of a ClientListAdapter.ViewHolder from a row view, and clears them
 * again. ButterKnife uses this class when the holder's constructor calls ButterKnife.bind. For
 * each field, bind finds the view by id through the finder and then casts it to the field's
 * declared type. unbind nulls the same five fields so the holder stops holding the row's views.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.CircularImage;

public class ClientListAdapter$ViewHolder$$ViewBinder<T extends ClientListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the quoted field name
    // is the text used in that error.
    view = (View) finder.findRequiredView(source, R.id.imv_client_head_img, "field 'imvClientHeadImg'");
    target.imvClientHeadImg = finder.castView(view, R.id.imv_client_head_img, "field 'imvClientHeadImg'"
    );
    view = (View) finder.findRequiredView(source, R.id.tv_client_item_nick_name, "field 'tvClientItemNickName'");
    target.tvClientItemNickName = finder.castView(view, R.id.tv_client_item_nick_name, "field 'tvClientItemNickName'"
    );
    view = (View) finder.findRequiredView(source, R.id.tv_client_item_phone, "field 'tvClientItemPhone'");
    target.tvClientItemPhone = finder.castView(view, R.id.tv_client_item_phone, "field 'tvClientItemPhone'"
    );
    view = (View) finder.findRequiredView(source, R.id.tv_client_item_recent_time, "field 'tvClientItemRecentTime'");
    target.tvClientItemRecentTime = finder.castView(view, R.id.tv_client_item_recent_time, "field 'tvClientItemRecentTime'"
    );
    view = (View) finder.findRequiredView(source, R.id.imv_client_list_item_phone, "field 'imvClientListItemPhone'");
    target.imvClientListItemPhone = finder.castView(view, R.id.imv_client_list_item_phone, "field 'imvClientListItemPhone'"
    );
  }

  @Override
  public void unbind(final T target) {
    // Must cover exactly the fields that bind assigns, so any field added to bind needs a matching
    // line here.
    target.imvClientHeadImg = null;
    target.tvClientItemNickName = null;
    target.tvClientItemPhone = null;
    target.tvClientItemRecentTime = null;
    target.imvClientListItemPhone = null;
  }
}
