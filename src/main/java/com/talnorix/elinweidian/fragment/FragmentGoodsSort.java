/*
 * Shows the store's goods categories in a list and opens GoodsSortListActivity for the clicked
 * one. onCreateView binds the views, shows a progress dialog and sends the request. onSuccess
 * dismisses the dialog, parses the JSON into the static goodsSort and posts message 0 to mHandler,
 * which sets up the adapter and the click handling. Names confirmed in the add-category dialog are
 * appended locally through getText.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsSortListActivity;
import com.talnorix.elinweidian.adapter.GoodsSortFragmentListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.Params_GoodsSort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.DialogAddSort;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

/**
 * 商品分类管理页面
 */
public class FragmentGoodsSort extends Fragment implements MyHttpClient.HttpCallBack, DialogAddSort.ConfirmClickCallBack {


    /**
     * Set by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView.
     */
    @Bind(R.id.tv_goods_sort_no_data)
    TextView tvGoodsSortNoData;
    @Bind(R.id.lv_goods_sort_main)
    ListView lvGoodsSortMain;
    View view;
    //商品分类
    public static GoodsSort goodsSort;
    //商品分类集合
    public static List<GoodsSort> goodsSortList;
    //商品分类列表适配器
    public static GoodsSortFragmentListAdapter adapter;
    /**
     * Created in onSuccess each time a category list arrives.
     */
    private Gson gson;
    private GoodsSort.DataBean.GoodsCateArrBean goodCateArrBean;
    private MyProgressDialog progressDialog;


    //用来存放提交给服务器的参数
    private Params_GoodsSort params_Sort;
    private MyHttpClient httpClient;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_sort, null);
        ButterKnife.bind(this, view);
        // Must be created before initData, because initData shows it straight away.
        progressDialog = new MyProgressDialog(getActivity(), R.style.progress_dialog);
        initData();
        return view;
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Closed by whichever of onSuccess or onFailure runs first.
        progressDialog.show();
        params_Sort = new Params_GoodsSort();
        params_Sort.setToken(BaseApplication.getInstance().getToken());
        params_Sort.setStore_id(BaseApplication.getInstance().getStoreId());
        //发送请求
        httpClient = MyHttpClient.obtain(getActivity(), params_Sort, this).send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static adapter was built with this view's activity, so the reference is dropped
        // together with the view.
        adapter = null;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Closed before the switch, so any accessId closes it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.goods_sort:
                //商品分类列表加载完成
                gson = new Gson();
                Log.e("获取商品分类列表JSon", responseInfo.result);
                // Static, so each response replaces the data that any instance sees.
                goodsSort = gson.fromJson(responseInfo.result, GoodsSort.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("商品分类获取失败", msg);
    }

    @Override
    public void onStart(int accessId) {

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A response that arrives after onDestroyView finds the list set to null by
                    // unbind, so nothing is set up.
                    if (lvGoodsSortMain == null) {
                        break;
                    }
                    //设置适配器
                    adapter = new GoodsSortFragmentListAdapter(getActivity(), goodsSort);
                    lvGoodsSortMain.setAdapter(adapter);
                    lvGoodsSortMain.setOnItemClickListener
                            (new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), GoodsSortListActivity.class);
                                    // The click position is used directly as an index into
                                    // getGoodsCateArr of the goodsSort held when the click
                                    // happens.
                                    intent.putExtra("cateId", goodsSort.getData().getGoodsCateArr().get(position).getCate_id());
                                    Toast.makeText(getActivity(), goodsSort.getData().getGoodsCateArr().get(position).getCate_name(), Toast.LENGTH_SHORT).show();
                                    intent.putExtra("cateName", goodsSort.getData().getGoodsCateArr().get(position).getCate_name());
                                    getActivity().startActivity(intent);
                                }
                            });
                    break;
            }
        }
    };

    @Override
    public void getText(String string, Boolean isAdded) {
        Log.e("添加分类Dialog分类接口回调", string + "--->" + isAdded);
        if (isAdded) {
            goodCateArrBean = new GoodsSort.DataBean.GoodsCateArrBean();
            goodCateArrBean.setCate_name(string);
            goodsSort.getData().getGoodsCateArr().add(goodCateArrBean);
            adapter.notifyDataSetChanged();
        }
    }
}
