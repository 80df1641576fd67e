/*
 * Loads the store's goods categories into a list and shows one OutSaleLoadDataFragment child per
 * category in a container beside it. onCreateView requests the categories, registers a receiver
 * for "addGoodsSuccess" and adds the child for category 1. onSuccess parses the JSON into
 * goodsSortNew and posts message 0 to mHandler, which builds the adapter and the click listener. A
 * click hides every existing child and then shows or adds the one tagged with the clicked cate_id.
 * The static fields mPosition and goodsOutSaleCateId hold the current selection and outlive the
 * fragment instance.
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
import com.talnorix.elinweidian.adapter.GoodsSortOutSaleListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Goods;
import com.talnorix.elinweidian.model.GoodsSortNew;
import com.talnorix.elinweidian.model.ParamsGetGoodsSort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class FragmentGoodsOutSeal extends Fragment implements MyHttpClient.HttpCallBack, GoodsSortOutSaleListAdapter.GoodsSortOutSaleListItemClickListener {

    private ListView lv_sort;
    private Gson gson = new Gson();
    View view;
    private GoodsSortOutSaleListAdapter adapter;

    //服务器返回的商品分类数据
    private GoodsSortNew goodsSortNew;

    /**
     * Starts at 1, the same category id as the first child added in onCreateView, and is
     * overwritten through getGoodsSortListCateId. Being static, it is shared by every instance and
     * keeps its value after the fragment is destroyed.
     */
    public static int goodsOutSaleCateId = 1;

    /**
     * Set to the clicked list position and reset to 0 in onDestroyView, so it starts at the
     * first category, whose child is tagged "1".
     */
    public static int mPosition;

    MyHttpClient httpClient;
    private Goods goods;
    private boolean isLoadMore = false;
    private Goods goodsLoadMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout params on the root element of the layout XML
        // are not applied.
        view = inflater.inflate(R.layout.fragment_goods_outseal, null);
        lv_sort = (ListView) view.findViewById(R.id.lv_goods_out_seal_sort);
        // The request runs asynchronously, and its result arrives later in onSuccess.
        getGoodsSort();
        // onCreateView can run again for the same fragment after onDestroyView, but the receiver
        // is only unregistered in onDestroy, so the null check stops a second registration.
        if (receiver == null) {
            receiver = new GoodsOutSealReceiver();
            IntentFilter filter = new IntentFilter("addGoodsSuccess");
            getActivity().registerReceiver(receiver, filter);
        }
        //刚进入页面的时候加载子fragment
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The first child is tagged "1", its category id, so a later click on that category finds
        // and shows it instead of adding a second one.
        if (fm.findFragmentByTag("1") == null) {
            OutSaleLoadDataFragment fragment = OutSaleLoadDataFragment.newInstance(1);
            transaction.add(R.id.rl_goods_outseal_container, fragment, "1");
        }
        transaction.commit();
        return view;
    }

    /**
     * 获取商品分类列表
     */
    private void getGoodsSort() {
        // Called from onCreateView and again from the receiver, so every successful broadcast
        // reloads the whole category list.
        ParamsGetGoodsSort paramsGetGoodsSort = new ParamsGetGoodsSort();
        //设置参数字段
        paramsGetGoodsSort.setToken(BaseApplication.getInstance().getToken());
        paramsGetGoodsSort.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsGetGoodsSort.setType("2");
        //发送请求
        httpClient = MyHttpClient.obtain(getActivity(), paramsGetGoodsSort, this).send();
    }


    /**
     * Reassigned on every list click to the child fragment manager.
     */
    private FragmentManager manager;
    /**
     * 给适配器设置数据源
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //加载商品分类列表信息完成
                case 0:
                    // A new adapter replaces the old one on every successful load, and the
                    // listener reads the field, so clicks always see the latest category list.
                    adapter = new GoodsSortOutSaleListAdapter(getActivity(), goodsSortNew.getData().getGoodsCateArr(), FragmentGoodsOutSeal.this);
                    lv_sort.setAdapter(adapter);

                    //给Listview设置点击事件，根据点击的分类去展示那个商品分类的页面
                    lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Stored before the notifyDataSetChanged call at the end of this
                            // handler, so the list redraws with the new position.
                            mPosition = position;

                            //获取点击的分类项目
                            GoodsSortNew.DataBean.GoodsCateArrBean bean = (GoodsSortNew.DataBean.GoodsCateArrBean) adapter.getItem(position);
                            //更新mContainer里的内容
                            manager = getChildFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            //先把已有的fragment隐藏掉
                            for (int i = 0; i < adapter.getCount(); i++) {
                                OutSaleLoadDataFragment fragment = (OutSaleLoadDataFragment) manager.findFragmentByTag("" + ((GoodsSortNew.DataBean.GoodsCateArrBean) adapter.getItem(i)).getCate_id());
                                if (fragment != null) {
                                    transaction.hide(fragment);
                                }
                            }
                            //判断是否已有该分类的fragment
                            OutSaleLoadDataFragment fragmentByTag = (OutSaleLoadDataFragment) manager.findFragmentByTag("" + bean.getCate_id());
                            // Showing a hidden child keeps its state, so a second click on the
                            // same category reuses the child instead of adding another.
                            if (fragmentByTag != null) {
                                //如果不为空，就显示
                                transaction.show(fragmentByTag);
                            } else {
                                //如果为空，就加入新的fragment
                                OutSaleLoadDataFragment newInstance = OutSaleLoadDataFragment.newInstance(bean.getCate_id());
                                transaction.add(R.id.rl_goods_outseal_container, newInstance, "" + bean.getCate_id());
                            }
                            transaction.commit();
                            //刷新分类列表的选中状态
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    };
    GoodsOutSealReceiver receiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPosition is static and would keep the last click, so it is reset to match the child for
        // category 1 that a new view starts with.
        mPosition = 0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        switch (accessId) {
            case R.id.sort_list:
                Log.e("获取商品分类Json---》", responseInfo.result);
                //刷新页面中的商品分类列表
                goodsSortNew = gson.fromJson(responseInfo.result, GoodsSortNew.class);
                mHandler.sendEmptyMessage(0);
                break;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void getGoodsSortListCateId(int cateId) {
        // The adapter passes the category id through this listener interface, and it is kept in
        // the static field.
        goodsOutSaleCateId = cateId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. The receiver field is not cleared.
        getActivity().unregisterReceiver(receiver);
    }


    /**
     * An inner class, so it can call getGoodsSort on the enclosing fragment.
     */
    class GoodsOutSealReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("addGoodsSuccess".equals(intent.getAction())) {
                //新增商品成功，刷新数据
                getGoodsSort();
            }
        }
    }
}
