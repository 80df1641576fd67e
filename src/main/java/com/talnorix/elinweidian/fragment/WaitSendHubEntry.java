/*
 * Turns a hub row into a two-step action. On a click it posts Params_Orders_WaitSend with the
 * token and store id held by BaseApplication, then parses the reply with Gson. Only after that
 * does it start target with the order count as the int extra allOrderSum. The listener the caller
 * passes to addTo is replaced by this entry, so the shared hub listener never sees these clicks. A
 * failed request, or a reply whose orderCount is null, shows a toast and opens nothing.
 */
package com.talnorix.elinweidian.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.talnorix.elinweidian.activity.WaitSendOrdersActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.OrdersWaitSend;
import com.talnorix.elinweidian.model.Params_Orders_WaitSend;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.ToastUtils;

/**
 * 首页 "待发货" 入口: 待发货界面要调用方给出待发货订单总数 (普通+团购, allOrderSum),
 * 所以点击时先取一次待发货订单, 再带着总数打开.
 */
class WaitSendHubEntry extends HubEntry implements View.OnClickListener {

    WaitSendHubEntry(String label) {
        super(label, WaitSendOrdersActivity.class);
    }

    @Override
    void addTo(LinearLayout container, View.OnClickListener listener) {
        super.addTo(container, this);
    }

    @Override
    public void onClick(View v) {
        // The view's context is final so the async callback can still toast and start the activity
        // with it after the request returns.
        final Context context = v.getContext();
        Params_Orders_WaitSend params = new Params_Orders_WaitSend();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        MyHttpClient.obtain(context, params, new MyHttpClient.HttpCallBack() {
            @Override
            public void onStart(int accessId) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
                OrdersWaitSend all = new Gson().fromJson(responseInfo.result, OrdersWaitSend.class);
                // Only a null count is treated as failure here. Any other text goes straight to
                // Integer.parseInt, so "3" becomes the extra 3, while a non-numeric value throws
                // NumberFormatException inside the callback.
                if (all.getOrderCount() == null) {
                    ToastUtils.ToastMessage(context, "获取待发货订单失败");
                    return;
                }
                context.startActivity(new Intent(context, target)
                        .putExtra("allOrderSum", Integer.parseInt(all.getOrderCount())));
            }

            @Override
            public void onFailure(HttpException error, String msg, int accessId) {
                ToastUtils.ToastMessage(context, "获取待发货订单失败");
            }
        }).send();
    }
}
