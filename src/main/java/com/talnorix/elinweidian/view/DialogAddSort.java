/*
 * Shows a dialog in which the user types a new goods category name and sends it to the server.
 * onClick checks the name and calls addGoodsSort, which shows a progress dialog and sends token,
 * store id and name through MyHttpClient, with this dialog as the callback. The reply arrives in
 * onSuccess or onFailure, which hide the progress dialog and report to the ConfirmClickCallBack
 * given to the constructor. The views are bound only in onCreate, so the click and reply handlers
 * rely on it having run.
 */
package com.talnorix.elinweidian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Params_Add_Sort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加店内商品分类
 */

public class DialogAddSort extends Dialog implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.edt_add_sort_dialog)
    EditText edtAddSortDialog;
    @Bind(R.id.rl_add_sort_dialog_cancel)
    RelativeLayout rlAddSortDialogCancel;
    @Bind(R.id.rl_add_sort_dialog_confirm)
    RelativeLayout rlAddSortDialogConfirm;
    @Bind(R.id.tv_add_sort_title)
    TextView tvAddSortTitle;

    /**
     * Context from the constructor, used for toasts and for the HTTP request.
     */
    Context mContext;

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Called with true only after a "200" reply and with false only from onFailure; cancel, a
     * non-200 state and a non-JSON reply never reach it.
     */
    ConfirmClickCallBack confirmClickCallBack;
    private MyHttpClient httpClient;
    /**
     * Built in the constructor so it exists before any request; shown by addGoodsSort and hidden
     * by whichever reply callback runs.
     */
    private MyProgressDialog progressDialog;

    public DialogAddSort(Context context, int themeResId, ConfirmClickCallBack callBack) {
        super(context, themeResId);
        mContext = context;
        confirmClickCallBack = callBack;
        progressDialog = new MyProgressDialog(context,
                R.style.progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it and fails
        // if a bound id is absent.
        setContentView(R.layout.custom_dialod_add_sort);
        ButterKnife.bind(this);
        // Makes the window background transparent, so only what the layout itself draws is
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rlAddSortDialogCancel.setOnClickListener(this);
        rlAddSortDialogConfirm.setOnClickListener(this);
    }

    /**
     * sortName has already passed the checks in onClick; token and store id are read from
     * BaseApplication each time a request is sent.
     */
    private void addGoodsSort(String sortName){
        progressDialog.show();
        Params_Add_Sort params_add_sort = new Params_Add_Sort();
        params_add_sort.setToken(BaseApplication.getInstance().getToken());
        params_add_sort.setStore_id(BaseApplication.getInstance().getStoreId());
        params_add_sort.setCate_name(sortName);
        httpClient = MyHttpClient.obtain(mContext,params_add_sort,this).send();
    }

    /**
     * Does nothing for any accessId.
     */
    @Override
    public void onStart(int accessId) {
        switch (accessId){
            case R.id.goods_sort_add:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        switch (accessId){
            // A reply tagged goods_sort_add counts as added only with state "200"; otherwise the
            // server's msg, or 添加失败 for a reply that isn't JSON, is shown and the dialog stays.
            case R.id.goods_sort_add:
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Log.e("分类添加json",responseInfo.result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if (!"200".equals(jsonObject.getString("state"))) {
                        Toast.makeText(mContext,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext,"添加失败",Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(mContext,"添加成功",Toast.LENGTH_SHORT).show();
                // The callback gets the field's current text, read again here, not the sortName
                // that was sent.
                confirmClickCallBack.getText(edtAddSortDialog.getText().toString(),true);
                dismiss();
                break;
        }
    }

    /**
     * The progress dialog is hidden before the id check, so it closes for any accessId. For
     * goods_sort_add the toast appends msg, the caller gets false and the dialog closes, unlike a
     * non-200 reply, which keeps it open.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        switch (accessId){
            case R.id.goods_sort_add:
                Toast.makeText(mContext,"添加失败"+msg,Toast.LENGTH_SHORT).show();
                confirmClickCallBack.getText(edtAddSortDialog.getText().toString(),false);
                dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_add_sort_dialog_cancel:
                dismiss();
                break;
            case R.id.rl_add_sort_dialog_confirm:
                // The text is not trimmed, and its String length is compared. For example, "饮料"
                // (length 2) is sent, an empty field is refused, and a six-character name is
                // refused because it exceeds four.
                if(edtAddSortDialog.getText().toString().length()==0){
                    Toast.makeText(mContext, "请输入分类名称", Toast.LENGTH_SHORT).show();
                }else if(edtAddSortDialog.getText().toString().length()>4){
                    Toast.makeText(mContext, "商品分类不多于四个字", Toast.LENGTH_SHORT).show();
                }else {
                    addGoodsSort(edtAddSortDialog.getText().toString());
                }
                break;
        }
    }

    /**
     * text is the category name, and bl tells whether the server accepted it.
     */
    public interface ConfirmClickCallBack{
        void getText(String text,Boolean bl);
    }
}
