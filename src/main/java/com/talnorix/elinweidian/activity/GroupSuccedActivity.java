/*
 * Shows the successful group-buy list for one group. onCreate reads groupStatus and groupGoodsId
 * from the launching Intent and sends one request built from them plus the app's token and store
 * id. Both HTTP callbacks hide the progress dialog. A successful response with accessId
 * R.id.group_suc_list is parsed into groupSuc and passed to mHandler, which builds the adapter for
 * the ExpandableListView. A group click listener, installed together with the adapter, rotates the
 * clicked header's arrow with the two animations prepared in onCreate.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.GroupSuceedListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GroupSuc;
import com.talnorix.elinweidian.model.ParamsGroupSuc;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 成功拼团
 */
public class GroupSuccedActivity extends BaseActivity implements MyHttpClient.HttpCallBack{


    @Bind(R.id.expand_lv_group_suc)
    ExpandableListView expandLvGroupSuc;
    private MyProgressDialog progressDialog;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Bound as optional, so this stays null when the layout has no fl_header_layout.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    Gson gson = new Gson();
    GroupSuc groupSuc;
    GroupSuceedListAdapter groupSuceedListAdapter;
    /**
     * Holds the arrow of the most recently clicked group header and is reassigned on each click.
     */
    ImageView imvArrow;
    private String groupStatus;//拼团状态
    private String groupGoodsId;//拼团ID

    private Animation mRotateDownAnim;

    private Animation mRotateUpAnim;

    /**
     * Length in milliseconds of both arrow rotations.
     */
    private final int ROTATE_ANIM_DURATION = 180;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_succed);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_group_succeed_title));
        tvTitleCenter.setText("成功组团");
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        groupStatus = getIntent().getStringExtra("groupStatus");
        groupGoodsId = getIntent().getStringExtra("groupGoodsId");
        getGroupSucInfo(groupStatus,groupGoodsId);

        // Type 1 is Animation.RELATIVE_TO_SELF, so both rotations pivot on the arrow's own centre
        // at (0.5, 0.5). Up turns the arrow from 0 to -180 degrees and down turns it from -180
        // back to 0. setFillAfter keeps the arrow at the end angle after the 180 ms run.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, 1, 0.5f,
                1, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);

        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f,
                1, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    private void getGroupSucInfo(String group_Status, String group_GoodsId) {
        progressDialog.show();
        ParamsGroupSuc paramsGroupSuc = new ParamsGroupSuc();
        paramsGroupSuc.setToken(BaseApplication.getInstance().getToken());
        paramsGroupSuc.setStore_id(BaseApplication.getInstance().getStoreId());
        // Device is sent as the fixed string "2". Status and goods id come straight from the
        // Intent and are null if those extras were not set.
        paramsGroupSuc.setDevice("2");
        paramsGroupSuc.setGroup_status(group_Status);
        paramsGroupSuc.setGroup_goods_id(group_GoodsId);
        MyHttpClient.obtain(this,paramsGroupSuc,this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Both callbacks dismiss the dialog shown by getGroupSucInfo whatever the accessId, but
        // only if it is still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.group_suc_list:
                // A null body is ignored, which leaves the list without an adapter. Otherwise the
                // parsed result is stored in groupSuc before message 0 is sent, because the
                // handler reads that field.
                if (responseInfo.result != null) {
                    groupSuc = gson.fromJson(responseInfo.result,GroupSuc.class);
                    mHandler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * builds the activity, and the adapter setup runs there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    groupSuceedListAdapter = new GroupSuceedListAdapter(groupSuc,GroupSuccedActivity.this);
                    expandLvGroupSuc.setAdapter(groupSuceedListAdapter);

                    expandLvGroupSuc.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            imvArrow = (ImageView) v.findViewById(R.id.imv_group_parent_down_arrow);
                            // The check runs before the list changes state. An expanded group is
                            // about to collapse, so its arrow turns back to 0 degrees; otherwise
                            // it turns to -180. clearAnimation first stops any rotation still in
                            // progress.
                            if (expandLvGroupSuc.isGroupExpanded(groupPosition)) {
                                imvArrow.clearAnimation();
                                imvArrow.startAnimation(mRotateDownAnim);
                            } else {
                                imvArrow.clearAnimation();
                                imvArrow.startAnimation(mRotateUpAnim);
                            }
                            // Returning false lets ExpandableListView carry on with its own expand
                            // or collapse of the group.
                            return false;
                        }
                    });
                    break;
            }
        };
    };
}
