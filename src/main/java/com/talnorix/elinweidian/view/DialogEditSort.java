/*
 * Shows a dialog for renaming an existing goods category and sends the new name to the server. The
 * constructor stores the current name, the category id and a list position. onClick validates the
 * typed name and calls editGoodsSort, which shows a progress dialog and sends token, store id,
 * category id and new name through MyHttpClient, with this dialog as the callback. onSuccess and
 * onFailure hide the progress dialog and report the typed text, the position and a success flag to
 * the SortEditConfirmClickCallBack. onCreate must run first, since it binds the views that every
 * handler reads.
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
import com.talnorix.elinweidian.model.Params_Edit_Sort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑店铺商品分类
 */

public class DialogEditSort extends Dialog implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.edt_edit_sort_dialog)
    EditText edtEditSortDialog;
    @Bind(R.id.rl_edit_sort_dialog_cancel)
    RelativeLayout rlEditSortDialogCancel;
    @Bind(R.id.rl_edit_sort_dialog_confirm)
    RelativeLayout rlEditSortDialogConfirm;
    @Bind(R.id.tv_edit_sort_title)
    TextView tvEditSortTitle;

    Context mContext;

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Gets true only after a "200" reply, and false after any other state or after a transport
     * failure.
     */
    SortEditConfirmClickCallBack confirmClickCallBack;
    private MyHttpClient httpClient;
    private MyProgressDialog progressDialog;
    /**
     * Sent with every request so the server knows which category to rename.
     */
    private String cateId;
    /**
     * Not part of the request; it is only handed back to the caller with each result.
     */
    private int position;
    /**
     * The name before editing, which onClick compares against. It must not be null, because
     * title.equals is called once the length checks pass.
     */
    private String title;

    /**
     * The argument order is context, current name, theme, position, category id and callback. The
     * progress dialog is built here so it exists before any request.
     */
    public DialogEditSort(Context context,String title,int themeResId,int position, String cateId, SortEditConfirmClickCallBack callBack) {
        super(context, themeResId);
        mContext = context;
        confirmClickCallBack = callBack;
        this.cateId = cateId;
        this.position =position;
        this.title = title;
        progressDialog = new MyProgressDialog(context,
                R.style.progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.custom_dialod_edit_sort);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rlEditSortDialogCancel.setOnClickListener(this);
        rlEditSortDialogConfirm.setOnClickListener(this);
    }

    /**
     * sortName has passed all three checks in onClick; token and store id are read from
     * BaseApplication at send time.
     */
    private void editGoodsSort(String sortName){
        progressDialog.show();
        Params_Edit_Sort params_edit_sort = new Params_Edit_Sort();
        params_edit_sort.setToken(BaseApplication.getInstance().getToken());
        params_edit_sort.setStore_id(BaseApplication.getInstance().getStoreId());
        params_edit_sort.setCate_name(sortName);
        params_edit_sort.setCate_id(cateId);
        httpClient = MyHttpClient.obtain(mContext,params_edit_sort,this).send();
    }

    /**
     * Does nothing for any accessId.
     */
    @Override
    public void onStart(int accessId) {
        switch (accessId){
            case R.id.goods_sort_edit:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        switch (accessId){
            case R.id.goods_sort_edit:
                // Only a reply tagged goods_sort_edit hides the progress dialog here; a reply with
                // any other accessId is ignored.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Log.e("分类添加json",responseInfo.result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only state "200" counts as success. Any other state shows a toast, gives the
                    // caller false and keeps the dialog open to correct the name. A non-JSON body
                    // or a missing "state" is caught and only printed.
                    if("200".equals(jsonObject.getString("state"))){
                        Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
                        confirmClickCallBack.getSortEditText(edtEditSortDialog.getText().toString(),position,true);
                        dismiss();
                    }else {
                        Toast.makeText(mContext,"修改失败",Toast.LENGTH_SHORT).show();
                        confirmClickCallBack.getSortEditText(edtEditSortDialog.getText().toString(),position,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The progress dialog is hidden before the id check, so it closes for any accessId. Unlike a
     * non-200 reply, a goods_sort_edit failure also closes this dialog after the caller is told
     * false.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        switch (accessId){
            case R.id.goods_sort_edit:
                Toast.makeText(mContext,"添加失败"+msg,Toast.LENGTH_SHORT).show();
                confirmClickCallBack.getSortEditText(edtEditSortDialog.getText().toString(),position,false);
                dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_edit_sort_dialog_cancel:
                dismiss();
                break;
            case R.id.rl_edit_sort_dialog_confirm:
                // The checks run in order: empty, then longer than four, then unchanged, and the
                // text is not trimmed. For example, with title "饮料", typing "饮料" shows a toast and
                // sends nothing, while "饮品" is sent.
                if(edtEditSortDialog.getText().toString().length()==0){
                    Toast.makeText(mContext, "请输入分类名称", Toast.LENGTH_SHORT).show();
                }else if(edtEditSortDialog.getText().toString().length()>4){
                    Toast.makeText(mContext, "商品分类不多于四个字", Toast.LENGTH_SHORT).show();
                }else if(title.equals(edtEditSortDialog.getText().toString())){
                    Toast.makeText(mContext, "当前已为该分类", Toast.LENGTH_SHORT).show();
                }else {
                    editGoodsSort(edtEditSortDialog.getText().toString());
                }
                break;
        }
    }

    /**
     * text is the typed name, position is the value given to the constructor, and bl is true only
     * when the server answered "200".
     */
    public interface SortEditConfirmClickCallBack{
        void getSortEditText(String text,int position,Boolean bl);
    }

}
