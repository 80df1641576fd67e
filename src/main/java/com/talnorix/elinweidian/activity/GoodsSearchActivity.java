/*
 * Lets the user search the store's goods by keyword and then open one result, either to edit it or
 * to add it as a special-price or group-sale item. A click on the title's right text trims the
 * input and calls searchGoods, which sends the request through MyHttpClient with this activity as
 * the callback. onSuccess parses the JSON into goodsSearch and sends message 0, so mHandler can
 * show either the list or the empty view. goodsSearch is shared by the handler and onItemClick,
 * and searchKey keeps the last keyword so an edit reported by the adapter can rerun the same
 * search.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.GoodsSearchListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Goods;
import com.talnorix.elinweidian.model.GoodsSearch;
import com.talnorix.elinweidian.model.ParamsSearchGoods;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener, MyHttpClient.HttpCallBack, GoodsSearchListAdapter.OnGoodsSearchItemEditListener {
    @Bind(R.id.goods_search_back_image)
    ImageView goodsSearchBackImage;
    @Bind(R.id.edt_goods_search_input)
    EditText edtGoodsSearchInput;
    @Bind(R.id.imv_goods_search_delete)
    ImageView imvGoodsSearchDelete;
    @Bind(R.id.tv_goods_search_title_right)
    TextView tvGoodsSearchTitleRight;
    @Nullable
    @Bind(R.id.fl_goods_search_header_layout)
    FrameLayout flGoodsSearchHeaderLayout;
    @Bind(R.id.xlv_goods_search)
    XListView xlvGoodsSearch;
    private MyHttpClient httpClient;
    private MyProgressDialog progressDialog;
    private Gson gson;
    private View viewNodata;
    private Goods goods;
    private List<Goods> goodsList;
    private GoodsSearchListAdapter goodsSearchListAdapter;
    /**
     * Chooses what a result click does; onCreate reads it from the goodsSearchFlag extra and keeps
     * 1 when the extra is absent.
     */
    private int goodsFlag = 1;
    private Intent intent;
    private GoodsSearch goodsSearch;
    /**
     * Last trimmed keyword that was sent, reused by OnGoodsSearchItemEditCallBack to refresh the
     * results after an edit.
     */
    private String searchKey;
    /**
     * Created on the thread that builds the activity, so handleMessage runs there and the views
     * are updated only from that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty goods array hides the list and shows the no-data view. Otherwise a
                    // fresh adapter is built from this response, so a repeated search replaces the
                    // previous rows.
                    if (goodsSearch.getData().getGoodsArr().size() == 0) {
                        viewNodata.setVisibility(View.VISIBLE);
                        xlvGoodsSearch.setVisibility(View.GONE);
                    } else {
                        viewNodata.setVisibility(View.GONE);
                        xlvGoodsSearch.setVisibility(View.VISIBLE);
                        // The activity is passed both as context and as the edit listener, which
                        // is how OnGoodsSearchItemEditCallBack gets reached.
                        goodsSearchListAdapter = new GoodsSearchListAdapter(GoodsSearchActivity.this, goodsSearch, GoodsSearchActivity.this);
                        xlvGoodsSearch.setAdapter(goodsSearchListAdapter);
                        xlvGoodsSearch.setOnItemClickListener(GoodsSearchActivity.this);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_goods_search_title));
        goodsFlag = getIntent().getIntExtra("goodsSearchFlag", 1);
        initView();
    }

    private void initView() {
        viewNodata = findViewById(R.id.ll_nodata_goods_search);
        goodsSearchBackImage.setOnClickListener(this);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        tvGoodsSearchTitleRight.setOnClickListener(this);
        //搜索框
        edtGoodsSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon follows the text: it is hidden when the field is empty, and
                // shown with this activity as its click listener as soon as there is at least one
                // character.
                if (charSequence == null || charSequence.length() == 0) {
                    imvGoodsSearchDelete.setVisibility(View.GONE);
                } else {
                    imvGoodsSearchDelete.setVisibility(View.VISIBLE);
                    imvGoodsSearchDelete.setOnClickListener(GoodsSearchActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both pull gestures are turned off, so onRefresh and onLoadMore stay empty and results
        // come only from the search button.
        xlvGoodsSearch.setPullLoadEnable(false);
        xlvGoodsSearch.setPullRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Shows the progress dialog, then sends the keyword together with the token and store id held
     * by BaseApplication; onSuccess or onFailure closes the dialog.
     */
    private void searchGoods(String keyWord) {
        progressDialog.show();
        ParamsSearchGoods paramsSearchGoods = new ParamsSearchGoods();
        paramsSearchGoods.setToken(BaseApplication.getInstance().getToken());
        paramsSearchGoods.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSearchGoods.setKey_word(keyWord);
        httpClient = MyHttpClient.obtain(this, paramsSearchGoods, this).send();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_search_back_image:
                finish();
                break;
            case R.id.imv_goods_search_delete:
                // Clearing the text also fires onTextChanged with an empty sequence, which hides
                // the icon as well.
                edtGoodsSearchInput.setText("");
                imvGoodsSearchDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_goods_search_title_right://搜索商品
                // The check runs on the trimmed text, so whitespace-only input is treated as
                // empty and no search is sent.
                if (edtGoodsSearchInput.getText().toString() == null || ("").equals(edtGoodsSearchInput.getText().toString().trim())) {
                    showToast("请输入商品关键字");
                } else {
                    searchKey = edtGoodsSearchInput.getText().toString().trim();
                    searchGoods(searchKey);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // One intent is built per click, and goodsFlag decides which screen it opens; only one of
        // the three flag checks below can match. Rows are read as goodsArr index i - 1, so a click
        // at list position 1 uses the first goods entry.
        intent = new Intent();
        /**
         * goodsFlag=1 -->编辑商品
         * goodsFlag=2 -->添加特价商品
         * goodsFlag=3 -->添加团购商品
         */
        if (goodsFlag == 1) {
            intent.setClass(GoodsSearchActivity.this, GoodsEditShowActivity.class);
            intent.putExtra("goods_id", goodsSearch.getData().getGoodsArr().get(i - 1).getGoods_id());
            intent.putExtra("goods_status", goodsSearch.getData().getGoodsArr().get(i - 1).getGoods_status());
            startActivity(intent);
        }
        if (goodsFlag == 2) {

            // Only discount type 1 opens AddSpecialGoodsActivity with sp_goods_id. Types 2 and 3
            // just show a toast, and any other value does nothing.
            switch (goodsSearch.getData().getGoodsArr().get(i - 1).getDiscountType()) {
                /**
                 * 1：属于普通正价商品（可以在上加特价）
                 2：属于特价商品（不能加，商品已经特价）
                 3：属于团购商品（不能加，团购商品不参与特价活动）
                 */
                case 1:
                    intent.setClass(GoodsSearchActivity.this, AddSpecialGoodsActivity.class);
                    intent.putExtra("sp_goods_id", goodsSearch.getData().getGoodsArr().get(i - 1).getGoods_id());
                    startActivity(intent);
                    break;
                case 2:
                    showToast("该商品已为特价商品");
                    break;
                case 3:
                    showToast("团购商品不参与特价活动");
                    break;
            }

        }
        if (goodsFlag == 3) {
            // The group-sale case uses the same rule: type 1 opens AddGroupSaleGoodsActivity,
            // while types 2 and 3 only show a toast.
            switch (goodsSearch.getData().getGoodsArr().get(i - 1).getDiscountType()) {
                /**
                 * 1：属于普通正价商品（可以加团购）
                 2：属于特价商品（不能加，特价商品不参与团购）
                 3：属于团购商品（不能加，商品已参加团购）
                 */
                case 1:
                    intent.setClass(GoodsSearchActivity.this, AddGroupSaleGoodsActivity.class);
                    intent.putExtra("sp_goods_id", goodsSearch.getData().getGoodsArr().get(i - 1).getGoods_id());
                    startActivity(intent);
                    break;
                case 2:
                    showToast("特价商品不参与团购");
                    break;
                case 3:
                    showToast("该商品已参加团购");
                    break;
            }

        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed before any accessId is checked, so it closes on every successful
        // reply.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        gson = new Gson();
        switch (accessId) {
            case R.id.goods_search: //搜索商品
                Log.e("搜索商品Json-->", responseInfo.result);
                // Parsing happens here, and the view update is handed to mHandler through message
                // 0.
                goodsSearch = gson.fromJson(responseInfo.result, GoodsSearch.class);
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failed request only closes the dialog; the list keeps showing the previous results, if
        // there are any.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void OnGoodsSearchItemEditCallBack(boolean isEdited) {
        // An item edited through the adapter reruns the last search so the rows show its new
        // state; with isEdited false, nothing is sent.
        if (isEdited) {
            searchGoods(searchKey);
        }
    }
}
