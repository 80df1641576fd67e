/*
 * Edits one text attribute of the store, chosen by the page_status extra (0 to 7). onCreate sets
 * the title, hint and length cap for that mode, and initButton wires the title-bar save button to
 * check the text. Changed values for modes 0 to 6 go through upDateStoreInfo, which sends a
 * ParamsSaveNoRes request carrying the token, the store id and at most one field; onSuccess closes
 * the page when the server's state is "200". Mode 7 never calls the server and hands the text back
 * to the caller as a RESULT_OK result instead, and unchanged text in any mode closes the page with
 * no request.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsSaveNoRes;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理店铺名称 公告 微信公众号 联系人 电话 介绍
 */
public class StoreInfoInputActivity extends BaseActivity implements MyHttpClient.HttpCallBack {

    /**
     * Shown just before a request is sent and dismissed in onSuccess or onFailure.
     */
    private MyProgressDialog dialog;
    /**
     * Read once in onCreate to set up the page and again in onSuccess to decide whether the
     * app-wide store name must change.
     */
    private int page_status;
    private EditText edt_input;
    /**
     * The value the page opened with; save compares the current text against it so that an
     * untouched field sends no request.
     */
    private String edt_str;
    private Handler mHandler = new Handler();
    private MyHttpClient httpClient;
    /**
     * Reused as the result carrier in mode 7.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_input);
        setImmerseLayout(findViewById(R.id.ll_title_store_info_input));
        dialog = new MyProgressDialog(this, R.style.progress_dialog);
        edt_input = (EditText) findViewById(R.id.edt_store_info_input);
        initBackButton();
        initRightView().setVisibility(View.VISIBLE);
        initRightView().setText("保存");
        // A missing extra gives 0, so the page opens as the store-name editor; a value outside 0
        // to 7 hits the default branch, where no title is set and initButton is never called, so
        // save does nothing.
        page_status = getIntent().getIntExtra("page_status", 0);
        edt_str = getIntent().getStringExtra("edt_str");
        edt_input.setText(edt_str);
        // Puts the cursor after the existing text, which needs the caller to pass a non-null
        // edt_str extra.
        edt_input.setSelection(edt_str.length());
        switch (page_status) {
            case 0://店铺名称
                setTitleBar(R.string.store_name);
                edt_input.setHint("请输入8字以内的店铺名称");
                edt_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                initButton(0);
                break;
            case 1://店铺公告
                setTitleBar(R.string.store_gonggao);
                initButton(1);
                break;
            case 2://店铺介绍
                setTitleBar(R.string.store_introduction);
                initButton(2);
                break;
            case 3://微信公众号
                setTitleBar(R.string.store_wechat_public);
                initButton(3);
                break;
            case 4://联系人
                setTitleBar(R.string.store_contacts);
                edt_input.setHint("请输入店主姓名");
                edt_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                initButton(4);
                break;
            case 5://联系电话
                setTitleBar(R.string.store_tel);
                edt_input.setInputType(InputType.TYPE_CLASS_PHONE);
                edt_input.setSelection(edt_str.length());
                edt_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                initButton(5);
                break;
            case 6://微信号
                setTitleBar(R.string.store_wechat);
                initButton(6);
                break;
            case 7://拼团说明
                setTitleBar(R.string.group_sale_instr);
                initButton(7);
                break;
            default:
                break;
        }
    }

    /**
     * The listener captures status and reads the current text on every click, so edits made after
     * onCreate are what get checked and sent.
     */
    private void initButton(int status) {
        initRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case 0://店铺名称
                        // Equal text means there is nothing to save, so the page just closes; for
                        // mode 7 this returns no result, leaving the caller with the default
                        // RESULT_CANCELED.
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            if (edt_input.getText().toString() == null || "".equals(edt_input.getText().toString())) {
                                showToast("请输入店铺名称");
                            } else {
                                // The length filter is set after setText, and filters only act on
                                // later edits, so an incoming name longer than 8 characters stays
                                // intact until edited; this check stops such a name at save time.
                                if (edt_input.getText().toString().length() > 8) {
                                    showToast("店铺名称不能超过8个字");
                                } else {
                                    // Only a non-empty name of at most 8 characters reaches the
                                    // server.
                                    upDateStoreInfo(0);
                                }
                            }
                        }
                        break;
                    case 1://店铺公告
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            // Modes 1 to 3 accept empty text, so clearing the field sends an empty
                            // string.
                            upDateStoreInfo(1);
                        }
                        break;
                    case 2://店铺介绍
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            upDateStoreInfo(2);
                        }
                        break;
                    case 3://微信公众号
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            upDateStoreInfo(3);
                        }
                        break;
                    case 4://联系人
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            // Modes 4 to 6 refuse empty text with a prompt and keep the page open.
                            if (edt_input.getText().toString().length() == 0) {
                                showToast("请输入店主姓名");
                            } else {
                                upDateStoreInfo(4);
                            }
                        }
                        break;
                    case 5://电话
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            if (edt_input.getText().toString().length() == 0) {
                                showToast("请输入店铺电话");
                            } else {
                                upDateStoreInfo(5);
                            }
                        }
                        break;
                    case 6://微信号
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            if (edt_input.getText().toString().length() == 0) {
                                showToast("请输入店铺微信号");
                            } else {
                                upDateStoreInfo(6);
                            }
                        }
                        break;
                    case 7://拼团说明
                        if (edt_input.getText().toString().equals(edt_str)) {
                            finish();
                        } else {
                            if (edt_input.getText().toString() == null || "".equals(edt_input.getText().toString())) {
                                showToast("请输入拼团说明");
                            } else {
                                // The text goes back under the "groupSaleInstr" key with
                                // RESULT_OK, for the caller's onActivityResult to read.
                                intent.putExtra("groupSaleInstr", edt_input.getText().toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Token and store id are always set; flag picks at most one extra field, and the same edit
     * text supplies its value.
     */
    private void upDateStoreInfo(int flag) {
        dialog.show();
        ParamsSaveNoRes paramsSaveNoRes = new ParamsSaveNoRes();
        paramsSaveNoRes.setToken(BaseApplication.getInstance().getToken());
        paramsSaveNoRes.setStore_id(BaseApplication.getInstance().getStoreId());
        switch (flag) {
            case 0://店铺名称
                paramsSaveNoRes.setShop_name(edt_input.getText().toString());
                // The app-wide store name changes in onSuccess, only after the server accepts it.
                break;
            case 1://店铺公告
                paramsSaveNoRes.setNotice(edt_input.getText().toString());
                break;
            case 2://店铺介绍
                paramsSaveNoRes.setDes(edt_input.getText().toString());
                break;
            case 4://联系人
                paramsSaveNoRes.setStore_person(edt_input.getText().toString());
                break;
            case 5://电话
                paramsSaveNoRes.setStore_phone(edt_input.getText().toString());
                break;
            case 6://微信号
                paramsSaveNoRes.setWeixin_num(edt_input.getText().toString());
                break;
            default:
                break;
        }
        // Passing this as the callback routes the reply to this activity's onStart, onSuccess and
        // onFailure.
        httpClient = MyHttpClient.obtain(this, paramsSaveNoRes, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Replies are matched by accessId, and only R.id.store_info_update_nores is handled.
        switch (accessId) {
            case R.id.store_info_update_nores:
                Log.e("更改店铺信息Json-->", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // state is compared as the string "200"; any other value keeps the page open
                    // and shows the server's msg.
                    if (jsonObject.getString("state").equals("200")) {
                        if (page_status == 0) {
                            // Only mode 0 changes the store name held in BaseApplication, and only
                            // after the server has accepted it.
                            BaseApplication.getInstance().setStoreName(edt_input.getText().toString());
                        }
                        showToast("修改成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("修改失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failed request only hides the dialog: no message appears and the page stays open, so
        // the user can press save again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
