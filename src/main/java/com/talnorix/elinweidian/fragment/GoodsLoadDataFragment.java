/*
 * Paged product list for one category and one sale status, shared by subclasses that only supply
 * status(). Each load goes through loadPage, which records the page in flight and sends a request
 * with this fragment as the callback. onSuccess checks the state, then either replaces the list
 * with page 1 or appends a later page, and decides whether load-more stays on. Refresh and the
 * goods-changed broadcast both restart at page 1, while load-more asks for the page after the last
 * one that succeeded.
 */
package com.talnorix.elinweidian.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GoodsEditShowActivity;
import com.talnorix.elinweidian.adapter.GoodsSearchListAdapter_2;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GoodsSearch;
import com.talnorix.elinweidian.model.ParamsCateGoodsPage;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.XListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品管理里一个分类的商品 (在售或下架), 每页10件, 上拉加载下一页, 下拉刷新.
 * 点击商品进入编辑; 条目的"更多"里可预览、上下架、删除. 收到 addGoodsSuccess 广播 (商品有变动) 时从第一页重新加载.
 */
public abstract class GoodsLoadDataFragment extends Fragment implements MyHttpClient.HttpCallBack,
        XListView.IXListViewListener, AdapterView.OnItemClickListener,
        GoodsSearchListAdapter_2.OnGoodsItemEditListener {

    /**
     * Argument key that onCreate reads and args writes.
     */
    static final String KEY_CATE_ID = "cateId";
    private static final int PAGE_SIZE = 10;

    private XListView xlvGoods;
    private View viewNodata;
    private GoodsSearch goodsSearch;
    private GoodsSearchListAdapter_2 adapter;
    private int cateId;
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    private int pageNo = 1;
    /**
     * Page requested most recently; it becomes pageNo only when its reply succeeds, so a failed
     * load-more retries the same page.
     */
    private int loadingPage = 1;
    private GoodsChangedReceiver receiver;
    private Gson gson = new Gson();

    /**
     * 列表里商品的状态: 1 在售, 2 下架
     */
    protected abstract int status();

    /**
     * Builds the arguments a subclass instance needs; for example, args(5) stores cateId 5 for
     * onCreate to read.
     */
    static Bundle args(int cateId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CATE_ID, cateId);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 分类id为1时是全部分类
        cateId = getArguments() == null ? 1 : getArguments().getInt(KEY_CATE_ID, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_load_data, container, false);
        xlvGoods = (XListView) view.findViewById(R.id.xlv_goods_load_data);
        viewNodata = view.findViewById(R.id.ll_goods_load_data_nodata);
        xlvGoods.setPullRefreshEnable(true);
        // Load-more stays off until a full page has arrived.
        xlvGoods.setPullLoadEnable(false);
        xlvGoods.setXListViewListener(this);
        xlvGoods.setOnItemClickListener(this);
        receiver = new GoodsChangedReceiver();
        // The receiver is registered for each view and paired with the unregister in
        // onDestroyView, which keeps one receiver per view.
        getActivity().registerReceiver(receiver, new IntentFilter("addGoodsSuccess"));
        loadPage(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiver);
    }

    private void loadPage(int page) {
        loadingPage = page;
        ParamsCateGoodsPage params = new ParamsCateGoodsPage();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setType(status() + "");
        params.setCate_id(cateId + "");
        params.setPageNo(page + "");
        MyHttpClient.obtain(getActivity(), params, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Ignores replies to other requests, and replies that arrive after the view is gone, when
        // the list widgets can no longer be updated.
        if (accessId != R.id.cate_goods_page || getView() == null) {
            return;
        }
        xlvGoods.stopRefresh();
        xlvGoods.stopLoadMore();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // JSONObject.getString turns a numeric state into text, so both 200 and "200" pass; a
            // missing state or msg key throws and ends in the catch.
            if (!"200".equals(json.getString("state"))) {
                Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "数据解析失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The page counter is committed only after the state check has passed.
        pageNo = loadingPage;
        GoodsSearch page = gson.fromJson(responseInfo.result, GoodsSearch.class);
        List<GoodsSearch.DataBean.GoodsArrBean> arr = page.getData().getGoodsArr();
        // Page 1, or a reply with no earlier data, replaces the list and the adapter; later pages
        // are appended to the list the adapter already holds, so notifyDataSetChanged is enough.
        if (pageNo == 1 || goodsSearch == null) {
            goodsSearch = page;
            adapter = new GoodsSearchListAdapter_2(getActivity(), goodsSearch, status(), this);
            xlvGoods.setAdapter(adapter);
        } else {
            goodsSearch.getData().getGoodsArr().addAll(arr);
            adapter.notifyDataSetChanged();
        }
        // Emptiness is judged on the whole list, so an empty later page still shows the items
        // already loaded. After that, a page of 10 turns load-more on, and a page of 7 or 0 turns
        // it off.
        boolean empty = goodsSearch.getData().getGoodsArr().isEmpty();
        xlvGoods.setVisibility(empty ? View.GONE : View.VISIBLE);
        viewNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        // 不满一页说明已经没有更多了
        xlvGoods.setPullLoadEnable(arr.size() == PAGE_SIZE);
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (getView() == null) {
            return;
        }
        xlvGoods.stopRefresh();
        xlvGoods.stopLoadMore();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // With pageNo at 2 this requests page 3; pageNo moves on only in onSuccess.
        loadPage(pageNo + 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the pull-to-refresh header, so the header count is subtracted, and the
        // bounds check drops clicks outside the loaded items.
        int index = position - xlvGoods.getHeaderViewsCount();
        if (goodsSearch == null || index < 0 || index >= goodsSearch.getData().getGoodsArr().size()) {
            return;
        }
        GoodsSearch.DataBean.GoodsArrBean goods = goodsSearch.getData().getGoodsArr().get(index);
        Intent intent = new Intent(getActivity(), GoodsEditShowActivity.class);
        intent.putExtra("goods_id", goods.getGoods_id());
        intent.putExtra("goods_status", goods.getGoods_status());
        intent.putExtra("discount_type", goods.getDiscountType() + "");
        startActivity(intent);
    }

    /**
     * 上下架或删除成功: 通知各商品列表和分类数量刷新 (本列表也由广播重新加载)
     */
    @Override
    public void OnGoodsItemEditCallBack(boolean isSuccess) {
        if (isSuccess) {
            // Only a successful edit sends the broadcast, and this fragment's own receiver then
            // reloads page 1 as well.
            getActivity().sendBroadcast(new Intent("addGoodsSuccess"));
        }
    }

    class GoodsChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast starts again at page 1 and drops the pages loaded so far.
            loadPage(1);
        }
    }
}
