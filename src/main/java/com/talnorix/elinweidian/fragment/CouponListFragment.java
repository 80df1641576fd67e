/*
 * Shared base for the three coupon tabs, where each subclass only returns its type from
 * couponType. Loading posts a list request with the token, store id and type. onSuccess parses the
 * reply with Gson into coupon and then shows either the no-data view or a new CouponListAdapter.
 * Row taps open the past-coupon detail for type 3 and the edit screen otherwise. An edit result
 * sets the static FragmentBounsPre.isEdit, which each tab checks in onResume to reload and which
 * onPause clears. The adapter calls back here to reload every tab after a coupon is disabled, and
 * to share a coupon's text.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.CouponPastActivity;
import com.talnorix.elinweidian.activity.EditCouponActivity;
import com.talnorix.elinweidian.adapter.CouponListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Coupon;
import com.talnorix.elinweidian.model.ParamsCouponList;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 优惠券列表 (未开始/进行中/已失效 三个标签共用): 点击进行中和未开始的优惠券进入编辑, 已失效的进入详情.
 * FragmentBounsPre.isEdit 为 true 时, 回到界面的各个标签都重新加载.
 */
abstract class CouponListFragment extends BaseFragment implements MyHttpClient.HttpCallBack,
        CouponListAdapter.CouponListToDisableListener, CouponListAdapter.CouponListUmengShareListener {

    /**
     * onActivityResult matches this code to tell the edit screen's result apart from others.
     */
    private static final int REQUEST_EDIT = 1001;

    private ListView lvCoupon;
    private View viewNoData;
    /**
     * This holds the latest parsed reply. Row taps and sharing index into it, which matches the
     * shown rows because the adapter is built from the same object.
     */
    private Coupon coupon;
    private Gson gson = new Gson();

    /**
     * 1 未开始, 2 进行中, 3 已失效: 列表请求的 type, 也是 CouponListAdapter 的显示样式
     */
    abstract int couponType();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        lvCoupon = (ListView) view.findViewById(R.id.lv_coupon_list);
        viewNoData = view.findViewById(R.id.ll_coupon_list_no_data);
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Coupon.DataBean item = coupon.getData().get(position);
                Intent intent;
                if (couponType() == 3) {
                    intent = new Intent(getActivity(), CouponPastActivity.class);
                    intent.putExtra("coupon_id", item.getCoupon_id());
                    //已发数量
                    intent.putExtra("giveCount", String.valueOf(Integer.parseInt(item.getAll_num())
                            - Integer.parseInt(item.getRemain_num())));
                    // The issued count sent above is all_num minus remain_num as integers, passed
                    // as a string. For example, 100 and 30 give "70".
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), EditCouponActivity.class);
                    intent.putExtra("coupon_id", item.getCoupon_id());
                    intent.putExtra("min_goods_amount", item.getMin_goods_amount());
                    // The screen is started for a result so that its isEdit flag comes back to
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_EDIT);
                }
            }
        });
        return view;
    }

    @Override
    public void initData(int pageNo) {
        ParamsCouponList params = new ParamsCouponList();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setType(String.valueOf(couponType()));
        MyHttpClient.obtain(getActivity(), params, this).send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared by all tabs, so each tab that resumes while it is set
        // reloads page 1.
        if (FragmentBounsPre.isEdit) {
            initData(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 所有标签都已在 onResume 里重新加载过
        FragmentBounsPre.isEdit = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑或使失效后, 优惠券可能换了标签
        if (requestCode == REQUEST_EDIT && data != null && data.getBooleanExtra("isEdit", false)) {
            // The flag is read when the tabs resume after the edit screen closes, and that reload
            // moves the coupon to its new tab.
            FragmentBounsPre.isEdit = true;
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Only replies tagged with the coupon-list id are handled. Any other reply just closes the
        // dialog.
        switch (accessId) {
            case R.id.bonus_list:
                // A reply that arrives after the view is gone is dropped, since the list view
                // would belong to a destroyed layout.
                if (getView() == null) {
                    return;
                }
                coupon = gson.fromJson(responseInfo.result, Coupon.class);
                // A null response, null data or an empty list all show the no-data view and hide
                // the list.
                if (coupon == null || coupon.getData() == null || coupon.getData().size() == 0) {
                    lvCoupon.setVisibility(View.GONE);
                    viewNoData.setVisibility(View.VISIBLE);
                } else {
                    lvCoupon.setVisibility(View.VISIBLE);
                    viewNoData.setVisibility(View.GONE);
                    // Each reply gets a new adapter built from coupon, with this fragment as both
                    // the disable listener and the share listener.
                    lvCoupon.setAdapter(new CouponListAdapter(getActivity(), coupon, couponType(), this, this));
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Any failure shows the same fixed network message, whatever the library reports.
        ToastUtils.ToastMessage(getActivity(), "网络异常，请检查网络或重试");
    }

    /**
     * 使失效后优惠券移到"已失效", 重新加载界面上的各个标签
     */
    @Override
    public void couponListToDisable(boolean successed) {
        // Every fragment in the manager is checked, and only coupon tabs that still have a view
        // are reloaded. Null entries fail the instanceof test.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof CouponListFragment && fragment.getView() != null) {
                ((CouponListFragment) fragment).initData(1);
            }
        }
    }

    @Override
    public void couponListUmengShareClick(boolean couponType, String coupon_id) {
        // The coupon is found by id in the current reply, and no match means nothing is shared.
        // For example, a limit of 10 and an order sum of 100 give "送您10元优惠券，满100元可用" after the
        // store name.
        for (Coupon.DataBean item : coupon.getData()) {
            if (item.getCoupon_id().equals(coupon_id)) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, BaseApplication.getInstance().getStoreName() + "送您" + item.getLimit()
                        + "元优惠券，满" + item.getOrder_sum_money() + "元可用，有效期" + item.getStart_time() + "至" + item.getEnd_time());
                startActivity(Intent.createChooser(intent, "分享优惠券"));
                // Sharing stops after the first coupon with a matching id.
                return;
            }
        }
    }
}
