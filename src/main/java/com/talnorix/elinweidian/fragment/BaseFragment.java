/*
 * Base for list fragments. It creates a progress dialog in onCreate, and each time the hosting
 * activity is created it resets the page to 1, shows the dialog and calls the subclass's initData.
 */
package com.talnorix.elinweidian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MyProgressDialog;

/**
 * 列表 Fragment 基类: 等待框和页码, 界面建好后加载第一页 (initData).
 */
public abstract class BaseFragment extends Fragment {

    /** 等待框: 首次加载时显示, 子类在请求返回后关闭 */
    protected MyProgressDialog myProgressDialog;

    /** 当前页码, 从 1 开始 */
    protected int pageNo = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built with the hosting activity, which is attached by the time onCreate
        // runs.
        myProgressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 每次新建界面都从第一页加载
        pageNo = 1;
        myProgressDialog.show();
        // A subclass must close the dialog itself in its request callbacks, since nothing here
        // dismisses it.
        initData(pageNo);
    }

    /** 请求第 pageNo 页数据 */
    public abstract void initData(int pageNo);
}
