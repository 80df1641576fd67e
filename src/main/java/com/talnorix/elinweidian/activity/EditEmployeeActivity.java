/*
 * Shows one store employee's details, lets the user change that employee's role, status and real
 * name, and sends either the update or a deletion to the server. onCreate reads the ids and two
 * role codes from the Intent, hides the editing controls when the caller's code is not below the
 * employee's, and requests the employee's info. Every request goes through MyHttpClient with this
 * activity as its callback, and onSuccess picks a branch by accessId. The info branch hands off to
 * mHandler, which fills the views and seeds role and status. Popup choices and the name dialog
 * then overwrite those values until the save button sends them.
 */
package com.talnorix.elinweidian.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.EmpInfo;
import com.talnorix.elinweidian.model.ParamsDelEmp;
import com.talnorix.elinweidian.model.ParamsEmpInfo;
import com.talnorix.elinweidian.model.ParamsEmpSave;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.CircularImage;
import com.talnorix.elinweidian.view.DialogEditEmpName;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑或删除员工
 */
public class EditEmployeeActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack, DialogEditEmpName.EditEmpNameConfirmCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * This is the only view that may be missing from the layout, in which case the field stays
     * null.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_edit_emp_name)
    TextView tvEditEmpName;
    @Bind(R.id.tv_edit_emp_phone)
    TextView tvEditEmpPhone;
    @Bind(R.id.tv_edit_emp_user_role)
    TextView tvEditEmpUserRole;
    @Bind(R.id.rl_edit_emp_role)
    RelativeLayout rlEditEmpRole;
    @Bind(R.id.tv_edit_emp_status)
    TextView tvEditEmpStatus;
    @Bind(R.id.rl_edit_emp_status)
    RelativeLayout rlEditEmpStatus;
    @Bind(R.id.tv_edit_emp_add_name)
    TextView tvEditEmpAddName;
    @Bind(R.id.tv_edit_emp_add_time)
    TextView tvEditEmpAddTime;
    @Bind(R.id.rl_edit_emp_delete)
    RelativeLayout rlEditEmpDelete;
    @Bind(R.id.tv_edit_emp_nick_name)
    TextView tvEditEmpNickName;
    @Bind(R.id.civ_emp_info_head)
    CircularImage civEmpInfoHead;
    @Bind(R.id.imv_edit_emp_name)
    ImageView imvEditEmpName;

    /**
     * Holds the client of the latest request only, since each send replaces it.
     */
    private MyHttpClient httpClient;
    /**
     * Shown by each request method and dismissed when any success or failure arrives.
     */
    private MyProgressDialog progressDialog;
    private Gson gson;

    /**
     * The role and status popups are built once in onCreate and reused every time they open. Their
     * row clicks come back to onClick.
     */
    private View pv_roles;
    private View pv_status;
    private PopupWindow pw_roles;
    private PopupWindow pw_status;

    /**
     * Set from the parsed info response before mHandler is messaged, and read only inside that
     * handler.
     */
    private EmpInfo empInfo;

    private String userId;
    private String relationId;
    /**
     * role_user is the caller's role code and role_emp the edited employee's. Both come from the
     * Intent and default to 0 when absent, and they only decide whether the editing controls show.
     */
    private int role_user;
    private int role_emp;

    /**
     * These are sent on save. They are filled from the info response and then overwritten by popup
     * choices. Until that response is handled, both stay 0 and saveEditEmp does not send.
     */
    private int role;
    private int status;

    /**
     * The real name as loaded from the server. Save reads tvEditEmpName instead, so a name changed
     * in the dialog is what gets sent.
     */
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_employee);
        // Must run before any view is touched below. Order matters further down too:
        // progressDialog is created just before getEmpInfo, which shows it.
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_edit_emp_title));
        tvTitleCenter.setText("编辑员工");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        tvTitleRight.setOnClickListener(this);

        userId = getIntent().getStringExtra("userId");
        relationId = getIntent().getStringExtra("relation_id");
        role_user = getIntent().getIntExtra("role", 0);
        role_emp = getIntent().getIntExtra("empRole", 0);
        // Editing controls show only when the caller's code is lower than the employee's. Example:
        // caller 2 and employee 3 give 2 >= 3 false, so role, status, delete, save and the name
        // pencil stay visible. Caller 3 and employee 3 hide them all, and with both extras
        // missing, 0 >= 0 also hides them.
        if (role_user>=role_emp){
            rlEditEmpRole.setVisibility(View.GONE);
            rlEditEmpStatus.setVisibility(View.GONE);
            rlEditEmpDelete.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
            imvEditEmpName.setVisibility(View.GONE);
        }else {
            rlEditEmpRole.setVisibility(View.VISIBLE);
            rlEditEmpStatus.setVisibility(View.VISIBLE);
            rlEditEmpDelete.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
            imvEditEmpName.setVisibility(View.VISIBLE);
        }

        progressDialog = new MyProgressDialog(this,R.style.progress_dialog);
        gson = new Gson();

        getEmpInfo();

        imvEditEmpName.setOnClickListener(this);
        rlEditEmpDelete.setOnClickListener(this);

        //弹出框资源
        pv_roles = LayoutInflater.from(this).inflate(R.layout.popup_view_roles,null);
        pv_status = LayoutInflater.from(this).inflate(R.layout.popup_view_user_status,null);
        // Each popup row routes to onClick, where its id selects a role or status value; the
        // cancel rows only dismiss.
        pv_roles.findViewById(R.id.rl_choose_roles_manager).setOnClickListener(this);
        pv_roles.findViewById(R.id.rl_choose_roles_worker).setOnClickListener(this);
        pv_roles.findViewById(R.id.rl_choose_roles_sender).setOnClickListener(this);
        pv_roles.findViewById(R.id.rl_choose_roles_cancel).setOnClickListener(this);
        pv_status.findViewById(R.id.rl_choose_status_cancel).setOnClickListener(this);
        pv_status.findViewById(R.id.rl_choose_status_normal).setOnClickListener(this);
        pv_status.findViewById(R.id.rl_choose_status_rest).setOnClickListener(this);
        //popupwindow
        pw_roles = new PopupWindow(pv_roles, ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        pw_status = new PopupWindow(pv_status, ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        pw_roles.setBackgroundDrawable(colorDrawable);
        pw_status.setBackgroundDrawable(colorDrawable);
        //获取焦点
        pw_roles.setFocusable(true);
        pw_status.setFocusable(true);
        //点击弹窗以外区域关闭弹窗
        pw_roles.setOutsideTouchable(true);
        pw_status.setOutsideTouchable(true);

        rlEditEmpRole.setOnClickListener(this);
        rlEditEmpStatus.setOnClickListener(this);
    }

    /**
     * Asks for the employee identified by relationId in the current store, using the app token.
     * The answer arrives in onSuccess under the info_emp id.
     */
    private void getEmpInfo(){
        progressDialog.show();
        ParamsEmpInfo params = new ParamsEmpInfo();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setRelation_id(relationId);
        httpClient = MyHttpClient.obtain(this,params,this).send();
    }

    /**
     * Called only from the delete confirmation. It sends the same token, store and relation id
     * plus a device value of "2", and the answer arrives under del_emp.
     */
    private void deleteEmp(){
        progressDialog.show();
        ParamsDelEmp params = new ParamsDelEmp();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setDevice("2");
        params.setRelation_id(relationId);
        httpClient = MyHttpClient.obtain(this,params,this).send();
    }

    /**
     * One dispatcher handles the save button, the name pencil, the two rows that open popups and
     * every popup row. Any id not listed does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imv_edit_emp_name:
                // This activity is passed as the confirm callback, so the dialog reports the
                // entered name back through getEditEmpName.
                DialogEditEmpName dialogEditEmpName = new DialogEditEmpName(this,R.style.dialog,this);
                dialogEditEmpName.show();
                break;
            case R.id.rl_edit_emp_role:
                // Tapping the row while its popup is up closes the popup instead of reopening it.
                if (pw_roles.isShowing()){
                    pw_roles.dismiss();
                    return;
                }
                pw_roles.setAnimationStyle(R.style.anim_popwindow);
                // Anchored to the decor view at bottom centre, so the sheet rises from the
                // screen's bottom edge whichever row was tapped.
                pw_roles.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_edit_emp_status:
                if (pw_status.isShowing()){
                    pw_status.dismiss();
                    return;
                }
                pw_status.setAnimationStyle(R.style.anim_popwindow);
                pw_status.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_edit_emp_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("操作提示");
                builder.setMessage("您确定要删除该员工吗？");
                // Deletion waits for the positive button. Cancelling only dismisses the dialog and
                // sends nothing.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteEmp();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
                break;
            // Save also asks for confirmation first, and saveEditEmp may still refuse if the info
            // has not loaded.
            case R.id.tv_title_right:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("操作提示");
                builder1.setMessage("您确定更新该员工信息吗？");
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveEditEmp();
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder1.create().show();
                break;
            // Choosing a row updates the shown label and the role value at once, without a
            // request. The new role goes out only when save is confirmed. This row sets 2, and the
            // next two set 3 and 4.
            case R.id.rl_choose_roles_manager:
                if (pw_roles.isShowing()){
                    pw_roles.dismiss();
                }
                tvEditEmpUserRole.setText("店长");
                role = 2;
                break;
            case R.id.rl_choose_roles_worker:
                if (pw_roles.isShowing()){
                    pw_roles.dismiss();
                }
                tvEditEmpUserRole.setText("店员");
                role = 3;
                break;
            case R.id.rl_choose_roles_sender:
                if (pw_roles.isShowing()){
                    pw_roles.dismiss();
                }
                tvEditEmpUserRole.setText("配送员");
                role = 4;
                break;
            case R.id.rl_choose_roles_cancel:
                if (pw_roles.isShowing()){
                    pw_roles.dismiss();
                }
                break;
            // The status rows work the same way and set 1 or 2. The popup closes before the label
            // changes.
            case R.id.rl_choose_status_normal:
                if (pw_status.isShowing()){
                    pw_status.dismiss();
                }
                tvEditEmpStatus.setText("正常");
                status = 1;
                break;
            case R.id.rl_choose_status_rest:
                if (pw_status.isShowing()){
                    pw_status.dismiss();
                }
                tvEditEmpStatus.setText("休息");
                status = 2;
                break;
            case R.id.rl_choose_status_cancel:
                if (pw_status.isShowing()){
                    pw_status.dismiss();
                }
                break;
        }
    }

    /**
     * Sends role and status as decimal strings, plus the name read from tvEditEmpName with its
     * surrounding spaces trimmed. Example: role 3 and status 2 go out as "3" and "2", and a name
     * made only of spaces goes out empty.
     */
    private void saveEditEmp(){
        if (role == 0 || status == 0){
            showToast("员工信息尚未加载，请稍后重试");
            return;
        }
        progressDialog.show();
        ParamsEmpSave params = new ParamsEmpSave();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setRelation_id(relationId);
        params.setRoles(role+"");
        params.setStatus(status+"");
        params.setReal_name(tvEditEmpName.getText().toString().trim());
        httpClient = MyHttpClient.obtain(this,params,this).send();
    }

    /**
     * The progress dialog is closed first on every success, whatever the branch, so a parse error
     * or a non-200 state still leaves the screen usable.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        switch (accessId){
            case R.id.del_emp:
                // Success means a "state" of 200. Any other state shows the server's msg. A body
                // that isn't JSON, or that lacks these keys, shows the failure toast.
                if (responseInfo!=null){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseInfo.result);
                        if ("200".equals(jsonObject.getString("state"))){
                            showToast("删除成功");
                            Intent intent = new Intent();
                            intent.putExtra("isUserAdd",true);
                            // The caller receives result code 2000 with isUserAdd true. The save
                            // branch returns the same pair, so the result alone doesn't tell
                            // delete from save.
                            setResult(2000,intent);
                            finish();
                        }else showToast(jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("删除失败");
                    }
                }
                break;
            case R.id.info_emp:
                // Parsed here and displayed by mHandler, whose handler acts only on message 0.
                empInfo = gson.fromJson(responseInfo.result,EmpInfo.class);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.save_emp_info:
                if (responseInfo!=null){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseInfo.result);
                        // On a non-200 state the server's msg is shown and the screen stays open.
                        if ("200".equals(jsonObject.getString("state"))){
                            showToast("保存成功");
                            Intent intent = new Intent();
                            intent.putExtra("isUserAdd",true);
                            setResult(2000,intent);
                            finish();
                        }else showToast(jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("保存失败");
                    }
                }
                break;
        }
    }

    /**
     * Only closes the progress dialog, and no field changes. After a failed info request, role and
     * status therefore stay 0 and save keeps refusing.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Nothing happens when a request starts, because the request methods show the progress dialog
     * themselves.
     */
    @Override
    public void onStart(int accessId) {

    }

    /**
     * A null or empty name from the dialog is ignored and the current text stays. saveEditEmp
     * sends whatever text is shown.
     */
    @Override
    public void getEditEmpName(String empName) {
        if (empName!=null&&!empName.isEmpty()){
            tvEditEmpName.setText(empName);
        }
    }

    /**
     * handler对象
     */
    private Handler mHandler = new Handler(){
        // The no-argument Handler binds to the looper of the thread that creates the activity, the
        // main thread, so these view updates run there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Every getter chain here needs data and employeeInfo to be present in the
                    // parsed response.
                    realName = empInfo.getData().getEmployeeInfo().getReal_name();
                    tvEditEmpName.setText(realName);
                    tvEditEmpNickName.setText(empInfo.getData().getEmployeeInfo().getNickname());
                    tvEditEmpPhone.setText(empInfo.getData().getEmployeeInfo().getPhone());
                    // Seeds role and status from the server's strings, e.g. "3" and "1" become 3
                    // and 1. An unchanged save then resends the loaded values, and saveEditEmp
                    // stops refusing unless the server sent 0.
                    role = Integer.parseInt(empInfo.getData().getEmployeeInfo().getRoles());
                    status = Integer.parseInt(empInfo.getData().getEmployeeInfo().getStatus());
                    new ImageLoaderHelper(EditEmployeeActivity.this).loadImage(empInfo.getData().getEmployeeInfo().getHeadpic(),civEmpInfoHead);
                    // Roles "1" to "4" get a label here. Any other value leaves the label as the
                    // layout defined it.
                    if (empInfo.getData().getEmployeeInfo().getRoles().equals("2")){
                        tvEditEmpUserRole.setText("店长");
                    }
                    if (empInfo.getData().getEmployeeInfo().getRoles().equals("1")){
                        tvEditEmpUserRole.setText("店主");
                    }
                    if (empInfo.getData().getEmployeeInfo().getRoles().equals("3")){
                        tvEditEmpUserRole.setText("店员");
                    }
                    if (empInfo.getData().getEmployeeInfo().getRoles().equals("4")){
                        tvEditEmpUserRole.setText("配送员");
                    }
                    // Only status "1" and "2" get a label here; any other value leaves the
                    // layout's text.
                    if (empInfo.getData().getEmployeeInfo().getStatus().equals("1")){
                        tvEditEmpStatus.setText("正常");
                    }
                    if (empInfo.getData().getEmployeeInfo().getStatus().equals("2")){
                        tvEditEmpStatus.setText("休息中");
                    }
                    tvEditEmpAddName.setText(empInfo.getData().getEmployeeInfo().getAdd_person());
                    tvEditEmpAddTime.setText(empInfo.getData().getEmployeeInfo().getAdd_time());
                    break;
            }
        }
    };
}
