/*
 * Lists the stores a user belongs to, or offers to create one, and turns a tap on a store into the
 * session's active store. onCreate reads userFlag from the intent. Flags 1 and 2 show the list,
 * add an "add" action to the title bar and request the stores with the registration token. Flag 3
 * shows only the create-store button. The HTTP callback parses the JSON into storeList and posts
 * message 0 to mHandler, which builds the adapter and the item listener. Picking a store writes
 * the token, id and name into BaseApplication, then either returns a result (switch mode) or opens
 * MainActivity.
 */
package com.talnorix.elinweidian.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.StoreListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsStoreList;
import com.talnorix.elinweidian.model.StoreList;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class ChooseStoreActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack{
    /**
     * Besides tagging, this value is the action of the broadcast sent in onDestroy.
     */
    private static final String TAG = "FinishActivity";
    public static ChooseStoreActivity chooseStoreActivity;
    private MyProgressDialog progressDialog;
    private StoreListAdapter storeListAdapter;
    /**
     * Stays null until a store-list response arrives; onClick checks it before counting stores.
     */
    private StoreList storeList;
    private Gson gson;
    private MyHttpClient httpClient;
    /**
     * Read from the "userFlag" extra: 1 or 2 show the list, 3 shows the create-store prompt, and 2
     * also adds a warning dialog before creating.
     */
    private int userFlag;
    /**
     * True when the caller opened this screen to switch stores; picking a store then returns a
     * result instead of starting MainActivity.
     */
    private boolean isChangeStore = false;

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.mlv_choose_store_names)
    ListView mlvChooseStoreNames;
    @Bind(R.id.ll_choose_store_no_store)
    LinearLayout llChooseStoreNoStore;
    @Bind(R.id.btn_go_add_store)
    Button btnGoAddStore;

    /**
     * 获取到店铺列表后，填充到UI
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // The adapter and click listener are set only here, so the list stays empty and
                // untappable until a response has been parsed.
                case 0:
                    storeListAdapter = new StoreListAdapter(storeList,
                        ChooseStoreActivity.this);
                    mlvChooseStoreNames.setAdapter(storeListAdapter);
                    mlvChooseStoreNames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //点击具体店铺，进入主页面，重新赋予token，转变为正式token
                            BaseApplication.getInstance().setToken(BaseApplication.getInstance().getToken_reg());
                            // position is used directly as an index into getUserStoreArr, so rows
                            // must appear in that list's order.
                            BaseApplication.getInstance().setStoreId(storeList.getData()
                                .getUserStoreArr().get(position).getStore_id());
                            BaseApplication.getInstance().setStoreName(storeList.getData()
                                .getUserStoreArr().get(position).getShop_name());
                            Intent intent_main = new Intent(ChooseStoreActivity.this,
                                MainActivity.class);
                            if (isChangeStore){//切换店铺
                                intent_main.putExtra("storeId",storeList.getData()
                                    .getUserStoreArr().get(position).getStore_id());
                                // In switch mode the intent only carries the result: the caller
                                // gets RESULT_OK with the storeId extra, and this screen closes.
                                setResult(Activity.RESULT_OK, intent_main);
                                finish();
                            }else {
                                // Otherwise MainActivity is started and this screen is not
                                // finished.
                                startActivity(intent_main);
                            }

                        }
                    });

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_store);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_choose_store_title));
        // Replaces the default back icon with a close icon on this screen.
        durianBackImage.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_close_title_new));
        setTitleBar(R.string.choose_store);

        // False when the extra is absent, so a plain launch goes to MainActivity after a pick.
        isChangeStore = getIntent().getBooleanExtra("isChangeStore",false);

        //初始化progress
        progressDialog = new MyProgressDialog(this,R.style.progress_dialog);

        // Defaults to 0, which matches no case: no request is made and the layout keeps its
        // default visibility.
        userFlag = getIntent().getIntExtra("userFlag", 0);
        switch (userFlag){
            // Cases 1 and 2 set up the screen the same way; they differ only in onClick's handling
            // of the title action.
            case 1:
                llChooseStoreNoStore.setVisibility(View.GONE);
                mlvChooseStoreNames.setVisibility(View.VISIBLE);
                initRightView().setText("添加");
                initRightView().setVisibility(View.VISIBLE);
                initRightView().setOnClickListener(this);
                getStoreList();
                break;
            case 2://进入“店铺列表”页面
                llChooseStoreNoStore.setVisibility(View.GONE);
                mlvChooseStoreNames.setVisibility(View.VISIBLE);
                initRightView().setText("添加");
                initRightView().setVisibility(View.VISIBLE);
                initRightView().setOnClickListener(this);
                getStoreList();
                break;
            case 3://进入“跳转到创建店铺按钮”
                llChooseStoreNoStore.setVisibility(View.VISIBLE);
                mlvChooseStoreNames.setVisibility(View.GONE);
                // Only this mode wires the create button; in the list modes the add action is the
                // title-bar text instead.
                btnGoAddStore.setOnClickListener(this);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, so receivers registered for this action learn the screen has
        // closed.
        Intent intent = new Intent(TAG);
        sendBroadcast(intent);
    }

    /**
     * Shows the progress dialog, which onSuccess or onFailure hides, then sends the request
     * authenticated with the registration token.
     */
    private void getStoreList(){
        progressDialog.show();
        ParamsStoreList paramsStoreList = new ParamsStoreList();
        paramsStoreList.setToken(BaseApplication.getInstance().getToken_reg());
        httpClient = MyHttpClient.obtain(this, paramsStoreList, this)
            .send();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                // Mode 2 asks first: the message warns that creating a store ends the user's tie
                // to the current one, and only the confirm button opens AddStoreActivity.
                if (userFlag == 2) {//弹窗提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("操作提示");
                    builder.setMessage("您已有所属店铺，继续创建会解除与之前店铺的所属关系，请悉知！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent_add_store = new Intent(ChooseStoreActivity.this, AddStoreActivity.class);
                            // The mode is passed on as a string, e.g. "2".
                            intent_add_store.putExtra("type", "" + userFlag);
                            startActivity(intent_add_store);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }else if (storeList != null) {
                    // A cap of three stores: with 2 listed the add screen opens, and with 3 the
                    // toast says at most 3 stores can be created.
                    if (storeList.getData().getUserStoreArr().size() < 3) {
                        Intent intent2 = new Intent(this, AddStoreActivity.class);
                        intent2.putExtra("type", "" + userFlag);
                        startActivity(intent2);
                    } else {
                        showToast("最多只能创建3个店铺");
                    }
                }
                break;
            case R.id.btn_go_add_store://创建店铺按钮被点击
                Intent intent = new Intent(this, AddStoreActivity.class);
                intent.putExtra("type", "" + userFlag);
                startActivity(intent);
                break;
        }
    }

    public static synchronized ChooseStoreActivity getInstance() {
        if (chooseStoreActivity == null)
            chooseStoreActivity = new ChooseStoreActivity();
        return chooseStoreActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is hidden before the accessId is checked, so any response ends the wait.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        gson = new Gson();
        switch (accessId){
            // Only the store-list response is handled; any other id just hides the dialog.
            case R.id.store_list://获取店铺列表
                Log.e("获取店铺列表Json-->", responseInfo.result);
                storeList = gson.fromJson(responseInfo.result, StoreList.class);
                // The views are filled through mHandler rather than directly here.
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        showToast("获取店铺列表失败");
    }

    /**
     * Nothing to do here; getStoreList already shows the progress dialog.
     */
    @Override
    public void onStart(int accessId) {

    }
}
