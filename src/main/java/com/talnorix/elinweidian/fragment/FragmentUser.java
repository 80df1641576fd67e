/*
 * My-account screen that shows the nickname, phone and store name, adds the account entries, and
 * wires the change-store and logout buttons. Each time the fragment becomes visible, through
 * onResume or by being shown again, getUserInfo asks the server for the user's details. onSuccess
 * writes the nickname and phone into the application singleton and then into the two text views.
 * Changing store opens a screen that returns a result, and an OK result restarts the main
 * activity. All clicks go to one onClick, which picks out the two buttons by id and treats every
 * other view as an entry.
 */
package com.talnorix.elinweidian.fragment;

import android.app.Activity;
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
import com.talnorix.elinweidian.activity.AboutUsActivity;
import com.talnorix.elinweidian.activity.ChangePhoneActivity;
import com.talnorix.elinweidian.activity.ChooseStoreActivity;
import com.talnorix.elinweidian.activity.LoginActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.UserInfoInputActivity;
import com.talnorix.elinweidian.activity.UserPwdEditActivity;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsUserInfo;
import com.talnorix.elinweidian.model.UserInfo;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 我的: 账户入口 (昵称、密码、手机号、关于), 切换店铺, 退出登录. 每次显示时向服务器取昵称和手机号.
 */
public class FragmentUser extends Fragment implements View.OnClickListener, MyHttpClient.HttpCallBack {

    /**
     * Request code checked in onActivityResult to recognise the reply from the store chooser.
     */
    private static final int REQUEST_CHANGE_STORE = 1;

    /**
     * 账户入口表: 昵称、密码、手机号、关于, 各界面加入工程后在这里加一行,
     * 如 new HubEntry("名称", XxxActivity.class)
     */
    private static final HubEntry[] ENTRIES = {
            new HubEntry("设置昵称", UserInfoInputActivity.class),
            new HubEntry("修改密码", UserPwdEditActivity.class),
            new HubEntry("修改手机", ChangePhoneActivity.class),
            new HubEntry("关于我们", AboutUsActivity.class),
    };

    /**
     * Kept as fields so onSuccess can update the texts without looking the views up again.
     */
    private TextView tvNickName;
    private TextView tvPhone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        BaseApplication app = BaseApplication.getInstance();
        tvNickName = (TextView) view.findViewById(R.id.tv_user_nick_name);
        tvNickName.setText(app.getNickName());
        tvPhone = (TextView) view.findViewById(R.id.tv_user_phone);
        tvPhone.setText(app.getUeserPhone());
        ((TextView) view.findViewById(R.id.tv_user_store_name)).setText(app.getStoreName());
        LinearLayout entries = (LinearLayout) view.findViewById(R.id.ll_user_entries);
        for (HubEntry entry : ENTRIES) {
            entry.addTo(entries, this);
        }
        view.findViewById(R.id.tv_user_change_store).setOnClickListener(this);
        view.findViewById(R.id.btn_user_logout).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch is skipped while the fragment is hidden; onHiddenChanged fetches when it is
        // shown, so fetches follow visibility and not only the lifecycle.
        if (!isHidden()) {
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        ParamsUserInfo params = new ParamsUserInfo();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        // Sends the request with this fragment as the callback, so the reply arrives in onSuccess
        // or onFailure.
        MyHttpClient.obtain(getActivity(), params, this).send();
    }

    @Override
    public void onStart(int accessId) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        UserInfo userInfo = new Gson().fromJson(responseInfo.result, UserInfo.class);
        // Only state 200 changes anything; any other state leaves the cached and shown values as
        // they were.
        if (userInfo.getState() == 200) {
            BaseApplication app = BaseApplication.getInstance();
            app.setNickName(userInfo.getData().getUserInfo().getNickname());
            app.setUeserPhone(userInfo.getData().getUserInfo().getPhone());
            // The views show the singleton values that were just set, so the screen and the cache
            // stay equal.
            tvNickName.setText(app.getNickName());
            tvPhone.setText(app.getUeserPhone());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_change_store:
                changeStore();
                break;
            case R.id.btn_user_logout:
                logout();
                break;
            // Any view not matched above is an entry view, and its tag holds its HubEntry.
            default:
                Intent intent = new Intent(getActivity(), ((HubEntry) v.getTag()).target);
                // 设置昵称的界面从 userName 读当前昵称
                String nickName = BaseApplication.getInstance().getNickName();
                // A null nickname is sent as an empty string.
                intent.putExtra("userName", nickName == null ? "" : nickName);
                startActivity(intent);
                break;
        }
    }

    /** 选择店铺界面按身份 (userFlag) 列出店铺, 选中后带回结果 */
    private void changeStore() {
        String type = BaseApplication.getInstance().getStorerType();
        Intent intent = new Intent(getActivity(), ChooseStoreActivity.class);
        // The stored type is text: null becomes 0, and anything else is parsed as an integer, so
        // "2" is sent as 2.
        intent.putExtra("userFlag", type == null ? 0 : Integer.parseInt(type));
        intent.putExtra("isChangeStore", true);
        // The reply comes back in onActivityResult under REQUEST_CHANGE_STORE.
        startActivityForResult(intent, REQUEST_CHANGE_STORE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other result, leaves the current store and screen as they
        // are.
        if (requestCode == REQUEST_CHANGE_STORE && resultCode == Activity.RESULT_OK) {
            // 新店铺已存好, 重开主界面按新店铺加载
            Activity activity = getActivity();
            startActivity(new Intent(activity, MainActivity.class));
            // Finishing the host activity drops the screen that was built for the old store.
            activity.finish();
        }
    }

    /** 清除本地登录信息, 关闭所有界面, 回到登录页 */
    private void logout() {
        Activity activity = getActivity();
        // The token and store id are cleared first, so the login screen opens with no session left
        // in the singleton.
        BaseApplication.getInstance().setToken(null);
        BaseApplication.getInstance().setStoreId(null);
        BaseApplication.getInstance().exitActivity();
        startActivity(new Intent(activity, LoginActivity.class));
    }
}
