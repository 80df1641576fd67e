/*
 * Home screen that shows the current store name and builds one clickable entry per row of a fixed
 * table, each entry opening a management screen. onCreateView asks every HubEntry to add itself to
 * the entries container, with this fragment as the click listener. onClick gets the clicked entry
 * back from the view tag. The store name is read from the application singleton when the view is
 * built and again at each click, so a store switch made elsewhere reaches the screen that opens.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.MyShippingActivity;
import com.talnorix.elinweidian.activity.OrderManageActivity_New;
import com.talnorix.elinweidian.activity.OrderSeachActivity;
import com.talnorix.elinweidian.activity.OrdersManagementActivity;
import com.talnorix.elinweidian.activity.StockUpActivity;
import com.talnorix.elinweidian.activity.CommentManageActivity;
import com.talnorix.elinweidian.activity.EmployeeActivity;
import com.talnorix.elinweidian.activity.GoodsActivity_new;
import com.talnorix.elinweidian.activity.IncomeStatisticsActivity;
import com.talnorix.elinweidian.activity.OrdersStatisticsActivity;
import com.talnorix.elinweidian.activity.StoreManageActivity;
import com.talnorix.elinweidian.activity.SealingManageActivity;
import com.talnorix.elinweidian.activity.GroupSaleActivity;
import com.talnorix.elinweidian.activity.StorePreViewActivity;
import com.talnorix.elinweidian.activity.StoreVerificationActivity;
import com.talnorix.elinweidian.activity.TradeStatisticActivity;
import com.talnorix.elinweidian.application.BaseApplication;

/**
 * 首页: 当前店铺名和各管理区的入口.
 */
public class FragmentHome extends Fragment implements View.OnClickListener {

    /**
     * 入口表: 店铺、商品、订单、统计、营销、员工、评论, 各区的界面加入工程后在这里加一行,
     * 如 new HubEntry("名称", XxxActivity.class)
     */
    private static final HubEntry[] ENTRIES = {
            new HubEntry("店铺管理", StoreManageActivity.class),
            new HubEntry("店铺预览", StorePreViewActivity.class),
            new HubEntry("店铺认证", StoreVerificationActivity.class),
            new HubEntry("商品管理", GoodsActivity_new.class),
            new HubEntry("收入统计", IncomeStatisticsActivity.class),
            new HubEntry("订单统计", OrdersStatisticsActivity.class),
            new HubEntry("交易统计", TradeStatisticActivity.class),
            new HubEntry("店铺员工", EmployeeActivity.class),
            new HubEntry("评价管理", CommentManageActivity.class),
            new HubEntry("营销管理", SealingManageActivity.class),
            new HubEntry("拼团活动", GroupSaleActivity.class),
            new HubEntry("订单管理", OrdersManagementActivity.class),
            new HubEntry("送货与自取订单", OrderManageActivity_New.class),
            new WaitSendHubEntry("待发货"),
            new HubEntry("备货中", StockUpActivity.class),
            new HubEntry("我的配送", MyShippingActivity.class),
            new HubEntry("订单搜索", OrderSeachActivity.class),
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is inflated without being attached, so the fragment manager can attach it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ((TextView) view.findViewById(R.id.tv_home_store_name))
                .setText(BaseApplication.getInstance().getStoreName());
        LinearLayout entries = (LinearLayout) view.findViewById(R.id.ll_home_entries);
        // Entries are handed to addTo in array order, and WaitSendHubEntry is handled the same way
        // as the plain entries.
        for (HubEntry entry : ENTRIES) {
            entry.addTo(entries, this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every view that calls back here must carry its HubEntry as its tag, or the cast or the
        // target lookup below throws.
        HubEntry entry = (HubEntry) v.getTag();
        // Each target screen gets the store name under the storeName extra, read fresh at click
        // time.
        startActivity(new Intent(getActivity(), entry.target)
                .putExtra("storeName", BaseApplication.getInstance().getStoreName()));
    }
}
