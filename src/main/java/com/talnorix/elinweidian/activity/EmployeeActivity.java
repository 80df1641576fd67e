/*
 * Lists a store's employees and gates adding one behind the user's role. initData sends the
 * employee request; its success stores the parsed Employee, posts message 1 to fill the list, then
 * requests the roles, whose success posts message 0 to store role. Tapping "添加" sets clickFlag and
 * requests roles again, and message 0 opens AddEmployeeActivity only for roles 1 or 2. Both
 * replies arrive in onSuccess and are told apart by accessId, and results from the add and edit
 * screens set isUserAdd, which makes onResume reload the list.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.EmployeeListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Employee;
import com.talnorix.elinweidian.model.ParamsRoles;
import com.talnorix.elinweidian.model.Params_Employee;
import com.talnorix.elinweidian.model.UserRoles;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class EmployeeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.lv_store_employee)
    ListView lvStoreEmployee;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;

    /**
     * Set from the "isUserAdd" extra returned by either child screen; while it is true, every
     * onResume reloads the list.
     */
    private boolean isUserAdd = false;

    private MyHttpClient httpClient;

    private Gson gson;
    private UserRoles userRoles;


    private Employee employee;
    private MyProgressDialog progressDialog;


    /**
     * Parsed from current_roles when a roles reply arrives; it stays 0 until then and is passed on
     * to the edit screen.
     */
    private int role;
    /**
     * While it is 0, a roles reply only updates role; a tap sets it to 1, and the handler resets
     * it after acting once.
     */
    private int clickFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_employee);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_store_employee_title));

        initBackButton();
        setTitleBar(R.string.store_employee);
        initRightView().setVisibility(View.VISIBLE);
        initRightView().setText("添加");
        tvTitleRight.setOnClickListener(this);

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        gson = new Gson();
        initData();


    }

    /**
     * 列表数据请求
     */
    private void initData() {
        progressDialog.show();
        Params_Employee params_employee = new Params_Employee();
        params_employee.setToken(BaseApplication.getInstance().getToken());
        params_employee.setStore_id(BaseApplication.getInstance().getStoreId());
        // The activity is passed as the callback, so the reply arrives in its onSuccess or
        // onFailure.
        httpClient = MyHttpClient.obtain(this, params_employee, this)
                .send();
    }

    /**
     * Built with the looper of the thread that constructs the activity, so filling the list and
     * opening screens run on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:{
                    role = Integer.parseInt(userRoles.getCurrent_roles());
                    if (clickFlag==1){
                        clickFlag = 0;
                        // Only roles 1 and 2 may add; for example, current_roles "3" gives role 3
                        // and shows the toast instead.
                        if (role==1||role==2){
                            Intent intent = new Intent();
                            intent.putExtra("current_roles", role);
                            intent.setClass(EmployeeActivity.this, AddEmployeeActivity.class);
                            startActivityForResult(intent, 1000);
                        }else {
                            showToast("您还没有添加员工权限");
                        }
                    }
                }
                break;
                case 1:{
                    lvStoreEmployee.setAdapter(new EmployeeListAdapter(EmployeeActivity.this, employee));
                    lvStoreEmployee.setOnItemClickListener(EmployeeActivity.this);
                }
                break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so a roles reply that arrives after returning does not open the add screen by
        // itself.
        clickFlag = 0;
        if (isUserAdd) {
            // Posting defers the reload until after onResume has returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    /**
     * 获取当前用户权限
     */
    private void getUserRoles() {
        //获取权限
        ParamsRoles paramsRoles = new ParamsRoles();
        paramsRoles.setToken(BaseApplication.getInstance().getToken());
        paramsRoles.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this, paramsRoles, this)
                .send();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加按钮点击事件
            case R.id.tv_title_right:
                clickFlag=1;
                getUserRoles();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The add screen (1000) and the edit screen (1500) report through the same extra; a
        // missing extra resets isUserAdd to false, while null data leaves it unchanged.
        switch (requestCode) {
            case 1000:
                if (data != null) {
                    isUserAdd = data.getBooleanExtra("isUserAdd", false);
                }
                break;
            case 1500:
                if (data != null) {
                    isUserAdd = data.getBooleanExtra("isUserAdd", false);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickFlag = 0;
        Intent intent = new Intent(this, EditEmployeeActivity.class);
        // The item listener is attached only after employee is set, so position indexes the same
        // array the list was built from.
        intent.putExtra("userId", employee.getData().getEmployeeArr().get(position).getUser_id());
        intent.putExtra("relation_id", employee.getData().getEmployeeArr().get(position).getRelation_id());
        intent.putExtra("role", role);
        // The row's own role is parsed from its string, while role is the viewer's, so the edit
        // screen gets both.
        intent.putExtra("empRole", Integer.parseInt(employee.getData().getEmployeeArr().get(position).getRoles()));
        startActivityForResult(intent, 1500);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (accessId) {
            case R.id.store_emp: {
                employee = gson.fromJson(responseInfo.result, Employee.class);
                mHandler.sendEmptyMessage(1);
                // Roles are fetched after each list load, so role is refreshed without a tap; with
                // clickFlag at 0 that reply does not open the add screen.
                getUserRoles();
            }
                break;
            case R.id.store_verify:{
                userRoles = gson.fromJson(responseInfo.result, UserRoles.class);
                mHandler.sendEmptyMessage(0);
            }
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
        // Failures are only logged, with msg as the tag; the list keeps its previous contents.
        Log.e(msg, error.toString());
    }
}
