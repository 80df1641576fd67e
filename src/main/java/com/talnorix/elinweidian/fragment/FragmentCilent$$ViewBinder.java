/*
 * Binds the list and swipe layout that FragmentCilent marks with @Bind, in the form of a
 * ButterKnife view binder. bind finds each view by id in the given source and casts it into the
 * target's field, and the text passed with each lookup names that field in ButterKnife's error.
 */
package com.talnorix.elinweidian.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MySwipeRefreshLayout;
import com.talnorix.elinweidian.view.XListView;

public class FragmentCilent$$ViewBinder<T extends FragmentCilent> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlv_client_list, "field 'xlvClientList'");
        target.xlvClientList = finder.castView(view, R.id.xlv_client_list, "field 'xlvClientList'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_client, "field 'swipeRefreshClient'");
        target.swipeRefreshClient = finder.castView(view, R.id.swipe_refresh_client, "field 'swipeRefreshClient'");
    }

    @Override
    public void unbind(T target) {

        // Nulling both fields lets the fragment drop its views; ButterKnife.unbind in
        // FragmentCilent.onDestroyView reaches this method.
        target.xlvClientList = null;
        target.swipeRefreshClient = null;
    }
}
