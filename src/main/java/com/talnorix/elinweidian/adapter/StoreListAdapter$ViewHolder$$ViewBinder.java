/*
 * Binds the store-row holder's logo image and shop-name text fields to views found by id in an
 * inflated row, and clears both on unbind. Each lookup fails with the quoted field description if
 * the id is missing or the view has a different type.
 */
package com.talnorix.elinweidian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.CircularImage;

public class StoreListAdapter$ViewHolder$$ViewBinder<T extends StoreListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public StoreListAdapter$ViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.cimv_store_logo, "field \'cimvStoreLogo\'");
        target.cimvStoreLogo = (CircularImage)finder.castView(view, R.id.cimv_store_logo, "field \'cimvStoreLogo\'");
        view = (View)finder.findRequiredView(source, R.id.tv_store_list_store_name, "field \'tvStoreListStoreName\'");
        target.tvStoreListStoreName = (TextView)finder.castView(view, R.id.tv_store_list_store_name, "field \'tvStoreListStoreName\'");
    }

    /**
     * Drops both view references so the holder no longer references the row.
     */
    public void unbind(T target) {
        target.cimvStoreLogo = null;
        target.tvStoreListStoreName = null;
    }
}
