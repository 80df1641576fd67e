/*
 * Shows the store's goods categories of type "1" in a side list and, in a container beside it, one
 * child OnSealLoadDataFragment per category, each tagged with its category id. onCreateView
 * registers a receiver for the "addGoodsSuccess" broadcast, requests the category list and adds
 * the child for category 1. The response is parsed with Gson and passed to the Handler, which
 * installs the adapter and the row click handler. A click hides every existing child found by
 * category tag and then shows or creates the one for the clicked category. The public static
 * goodsCateId and mPosition hold the chosen category and row and can be read by any class.
 */
package com.talnorix.elinweidian.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.GoodsSortNewListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GoodsSortNew;
import com.talnorix.elinweidian.model.ParamsGetGoodsSort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 商品在售Fragment
 */
public class FragmentGoodsOnSeal extends Fragment implements MyHttpClient.HttpCallBack, GoodsSortNewListAdapter.GoodsSortListItemClickListener {

    /**
     * Keeps the client returned by send for the latest category request.
     */
    MyHttpClient httpClient;
    private Gson gson = new Gson();
    View view;
    View viewNoda;
    private ListView lv_sort;
    private GoodsSortNew goodsSortNew;
    private GoodsSortNewListAdapter adapter;
    private GoodsOnSealReceiver receiver;
    /**
     * Defaults to category 1, matching the first child added in onCreateView; the adapter updates
     * it through getGoodsSortListCateId.
     */
    public static int goodsCateId = 1;
    /**
     * Row position of the last clicked category.
     */
    public static int mPosition;
    private FragmentManager manager;

    /**
     * The Handler, bound to the looper of the thread that creates the fragment, applies each
     * parsed category list to the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each response builds a new adapter, so a refresh triggered by the broadcast
                    // replaces the rows. The fragment is passed in as the adapter's item click
                    // listener.
                    adapter = new GoodsSortNewListAdapter(getActivity(), goodsSortNew.getData().getGoodsCateArr(), FragmentGoodsOnSeal.this);
                    lv_sort.setAdapter(adapter);
                    //listView条目点击事件
                    lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mPosition = position;
                            Log.e("分类菜单mPosition-->", mPosition + "");
                            GoodsSortNew.DataBean.GoodsCateArrBean entity = (GoodsSortNew.DataBean.GoodsCateArrBean) adapter.getItem(position);
                            //事务开始
                            manager = getChildFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            //点击前，判断之前的fragment是否创建
                            for (int i = 0; i < adapter.getCount(); i++) {
                                OnSealLoadDataFragment fragmentAllGet = (OnSealLoadDataFragment) manager.findFragmentByTag(((GoodsSortNew.DataBean.GoodsCateArrBean) adapter.getItem(i)).getCate_id() + "");
                                if (fragmentAllGet != null) {
                                    //将之前的fragment隐藏
                                    transaction.hide(fragmentAllGet);
                                }
                            }
                            // An existing child for this category is shown again with its loaded
                            // data; otherwise a new one is created for the category id and tagged
                            // with the category id.
                            OnSealLoadDataFragment fragmentGet = (OnSealLoadDataFragment) manager.findFragmentByTag(entity.getCate_id() + "");
                            if (fragmentGet != null) {
                                //将点击条目的fragment显示出来
                                transaction.show(fragmentGet);
                            } else {
                                OnSealLoadDataFragment fragment = OnSealLoadDataFragment.newInstance(entity.getCate_id());
                                transaction.add(R.id.rl_goods_onseal_container, fragment, entity.getCate_id() + "");
                            }
                            //事务提交
                            transaction.commit();
                            // Asks the list to redraw its rows after the selected position
                            // changed.
                            adapter.notifyDataSetChanged();
                        }

                    });
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_onseal, null);
        lv_sort = (ListView) view.findViewById(R.id.lv_goods_on_seal_sort);
        // The null check registers the receiver once per fragment instance, even when the view is
        // created again; it is unregistered in onDestroy.
        if (receiver == null) {
            receiver = new GoodsOnSealReceiver();
            IntentFilter filter = new IntentFilter("addGoodsSuccess");
            getActivity().registerReceiver(receiver, filter);
        }
        getGoodsSort();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The first child uses category id 1 and tag "1", matching its category id, so the click
        // handler's loop finds and hides it.
        OnSealLoadDataFragment fragment = OnSealLoadDataFragment.newInstance(1);
        // When the view is recreated the child manager may still hold tag "1", so a second child
        // is not added; commit still runs, and then the transaction is empty.
        if (fm.findFragmentByTag("1") == null) {
            transaction.add(R.id.rl_goods_onseal_container, fragment, "1");
        }
        transaction.commit();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * 获取店铺上架状态商品分类列表
     */
    private void getGoodsSort() {
        ParamsGetGoodsSort paramsGetGoodsSort = new ParamsGetGoodsSort();
        paramsGetGoodsSort.setToken(BaseApplication.getInstance().getToken());
        Log.e("获取商品分类列表--StoreId->", BaseApplication.getInstance().getStoreId());
        paramsGetGoodsSort.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsGetGoodsSort.setType("1");
        httpClient = MyHttpClient.obtain(getActivity(), paramsGetGoodsSort, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Only the R.id.sort_list response is parsed; other access ids are ignored.
        switch (accessId) {
            case R.id.sort_list:
                Log.e("获取商品分类Json---》", responseInfo.result);
                goodsSortNew = gson.fromJson(responseInfo.result, GoodsSortNew.class);
                mHandler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }

    /**
     * A failed request leaves the current category list and adapter unchanged.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void getGoodsSortListCateId(int cateId) {
        // Called by the adapter with the id of the category acted on, and stored in the shared
        // static.
        goodsCateId = cateId;
        Log.e("被点击发分类goodsCateId-->", goodsCateId + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting mPosition lines up with the initial child being shown when the view is
        // rebuilt.
        mPosition = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, which happens at most once per instance.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 接收添加商品成功的广播，刷新分类列表数据
     */
    class GoodsOnSealReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only matches "addGoodsSuccess",
            // so the list is reloaded only after goods are added.
            if ("addGoodsSuccess".equals(intent.getAction())) {
                getGoodsSort();
            }
        }
    }
}
