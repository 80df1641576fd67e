/*
 * Base class for the group-sale tabs: subclasses only choose the status through groupStatus(), and
 * this class loads pages of that status, shows them, and handles the adapter's disable, preview
 * and share callbacks. initData stores the requested page in the inherited pageNo and sends the
 * request. onSuccess replaces the list on page 1 or appends later pages, and onFailure rolls
 * pageNo back when a later page fails. The first load is not started in this class; once a reply
 * has arrived, every onResume reloads page 1.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.GroupPreViewActivity;
import com.talnorix.elinweidian.activity.GroupSaleInfoActivity;
import com.talnorix.elinweidian.adapter.GroupSaleListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GroupGoodsSale;
import com.talnorix.elinweidian.model.ParamsGroupSaleList;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 拼团列表 (未开始/进行中/已结束 三个标签共用), 每页 10 条, 上拉加载更多. 回到界面时重新加载第一页,
 * 新加的拼团因此会出现.
 */
abstract class GroupSaleListFragment extends BaseFragment implements MyHttpClient.HttpCallBack, XListView.IXListViewListener,
        GroupSaleListAdapter.GroupSaleIsDisabledListener, GroupSaleListAdapter.GroupListUMengShareListener,
        GroupSaleListAdapter.GroupListPreViewListener {

    private static final int PAGE_SIZE = 10;

    private XListView xlvGroupSale;
    private View viewNoData;
    private GroupGoodsSale groupGoodsSale;
    private GroupSaleListAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Becomes true with the first list reply; before that, onResume does not request anything.
     */
    private boolean isLoaded;

    /**
     * 0 未开始, 1 进行中, 2 已结束: 列表请求的 status, 也是 GroupSaleListAdapter 的显示样式
     */
    abstract int groupStatus();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_sale_list, container, false);
        xlvGroupSale = (XListView) view.findViewById(R.id.xlv_group_sale_list);
        viewNoData = view.findViewById(R.id.ll_group_sale_list_no_data);
        xlvGroupSale.setXListViewListener(this);
        xlvGroupSale.setPullRefreshEnable(true);
        xlvGroupSale.setPullLoadEnable(false);
        // Opens the detail screen for the clicked sale, using its group goods id.
        xlvGroupSale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有下拉刷新的头部
                int index = position - xlvGroupSale.getHeaderViewsCount();
                // Clicks on the header, or outside the loaded items, are ignored.
                if (index < 0 || index >= groupGoodsSale.getData().size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GroupSaleInfoActivity.class);
                intent.putExtra("goods_group_id", groupGoodsSale.getData().get(index).getGroup_goods_id());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void initData(int pageNo) {
        // The inherited pageNo moves to the requested page before any reply arrives, and onFailure
        // undoes this for pages after the first.
        this.pageNo = pageNo;
        ParamsGroupSaleList params = new ParamsGroupSaleList();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        // Status and page are sent as text; for example, status 1 and page 2 become "1" and "2".
        params.setStatus(String.valueOf(groupStatus()));
        params.setPageNo(String.valueOf(pageNo));
        MyHttpClient.obtain(getActivity(), params, this).send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return replaces the list with page 1 and drops any pages loaded by load-more.
        if (isLoaded) {
            initData(1);
        }
    }

    @Override
    public void onRefresh() {
        initData(1);
    }

    @Override
    public void onLoadMore() {
        initData(pageNo + 1);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The inherited progress dialog is closed for every reply, before any early return below.
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.group_sale_list:
                // A reply that arrives after the view is gone is dropped, because the list widgets
                // are no longer there.
                if (getView() == null) {
                    return;
                }
                isLoaded = true;
                xlvGroupSale.stopRefresh();
                xlvGroupSale.stopLoadMore();
                GroupGoodsSale page = gson.fromJson(responseInfo.result, GroupGoodsSale.class);
                // A reply without data changes nothing on screen, though the refresh and load-more
                // indicators have already been stopped.
                if (page == null || page.getData() == null) {
                    return;
                }
                // Page 1 replaces the kept list. Afterwards load-more stays on for a page of 10 or
                // more and turns off for a page of 4 or 0.
                if (pageNo == 1) {
                    groupGoodsSale = page;
                    // An empty first page shows the no-data view and creates no adapter.
                    if (page.getData().size() == 0) {
                        xlvGroupSale.setVisibility(View.GONE);
                        viewNoData.setVisibility(View.VISIBLE);
                    } else {
                        xlvGroupSale.setVisibility(View.VISIBLE);
                        viewNoData.setVisibility(View.GONE);
                        adapter = new GroupSaleListAdapter(getActivity(), groupGoodsSale, groupStatus(), this, this, this);
                        xlvGroupSale.setAdapter(adapter);
                    }
                } else if (page.getData().size() > 0) {
                    groupGoodsSale.getData().addAll(page.getData());
                    adapter.updata(groupGoodsSale.getData());
                } else {
                    // An empty later page only shows a toast, and pageNo keeps that page's number.
                    ToastUtils.ToastMessage(getActivity(), "已无更多");
                }
                // 不满一页即已到最后
                xlvGroupSale.setPullLoadEnable(page.getData().size() >= PAGE_SIZE);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        if (getView() != null) {
            xlvGroupSale.stopRefresh();
            xlvGroupSale.stopLoadMore();
        }
        // A failed page 3 puts pageNo back to 2, so the next load-more asks for page 3 again; page
        // 1 needs no rollback.
        if (accessId == R.id.group_sale_list && pageNo > 1) {
            pageNo--;
        }
        ToastUtils.ToastMessage(getActivity(), "网络异常，请检查网络或重试");
    }

    /**
     * 使失效后拼团移到"已结束", 重新加载界面上的各个标签
     */
    @Override
    public void groupSaleIsDisabled(boolean isDisabled) {
        // The fragments in the same manager include the sibling tabs; each one that is a
        // GroupSaleListFragment and has a view reloads page 1, and that includes this one.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof GroupSaleListFragment && fragment.getView() != null) {
                ((GroupSaleListFragment) fragment).initData(1);
            }
        }
    }

    @Override
    public void groupListPreview(String groupGoodsId, String goodsName) {
        // The preview screen gets the group id and goods name under groupId and groupName.
        Intent intent = new Intent(getActivity(), GroupPreViewActivity.class);
        intent.putExtra("groupId", groupGoodsId);
        intent.putExtra("groupName", goodsName);
        startActivity(intent);
    }

    @Override
    public void groupListUmengShare(boolean isShare, Drawable groupGoodsSaleItem, String goodsId, String goods_name,
                                    String group_price, String person_num) {
        // Shares plain text through the system chooser: group size, price and goods name, followed
        // by a link built from the store id and goodsId.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, person_num + "人团 ￥" + group_price + " " + goods_name
                + " http://tuan.shop.example/Home/GroupBuy/groupdetail/store/"
                + BaseApplication.getInstance().getStoreId() + "/group/" + goodsId + ".html");
        startActivity(Intent.createChooser(intent, "分享拼团"));
    }
}
