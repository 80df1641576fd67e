/*
 * Loads special-offer goods page by page. getSpecialGoods records the page number in pageNo and
 * sends the request, and onSuccess merges the reply. Page 1 replaces specialGoods and builds a new
 * adapter; later pages are appended to the same bargain list and passed to the existing adapter.
 * Pull-to-load stays enabled only while the last page came back full. isLoaded makes onResume
 * reload page 1 only after the first reply has arrived, so coming back from the add or edit
 * screens shows fresh rows without doubling onCreate's own request. The adapter callbacks reload
 * page 1 after a delete, open the preview, or share as text.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.SpecialGoodsListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsSpecialGoodsList;
import com.talnorix.elinweidian.model.SpecialGoods;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 特价商品列表: 每页 10 条, 上拉加载更多; 右上"添加"选择商品, 点击一行编辑. 回到界面时重新加载第一页.
 */
public class SpecialSaleGoodsActivity extends BaseActivity implements MyHttpClient.HttpCallBack, XListView.IXListViewListener,
        SpecialGoodsListAdapter.SpecialSaleListUMShareListener, SpecialGoodsListAdapter.SpecialSaleListPreviewListener,
        SpecialGoodsListAdapter.SpecialSaleListDeleteListener {

    /**
     * The full-page size: a reply with fewer rows than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    private XListView xlvSpecialSaleGoods;
    private View viewNoData;
    private MyProgressDialog progressDialog;
    /**
     * Holds the merged rows of every page loaded since the last page 1. Item clicks index into its
     * bargain list.
     */
    private SpecialGoods specialGoods;
    private SpecialGoodsListAdapter adapter;
    private Gson gson = new Gson();
    /**
     * The page number of the latest request. It is set when the request goes out, so the reply and
     * failure paths can tell replace from append and step it back.
     */
    private int pageNo = 1;
    /**
     * Stays false until the first list reply arrives. It is set even when that reply carries no
     * data.
     */
    private boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_sale_goods);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_special_sale_title));
        ((TextView) findViewById(R.id.tv_title_center)).setText("特价商品");
        TextView tvTitleRight = initRightView();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecialSaleGoodsActivity.this, AllOnSaleGoodsActivity.class);
                // Opens the goods list with a goodsFlag of 1, so that goods can be picked and
                // added.
                intent.putExtra("goodsFlag", 1);
                startActivity(intent);
            }
        });
        viewNoData = findViewById(R.id.ll_special_sale_no_data);
        xlvSpecialSaleGoods = (XListView) findViewById(R.id.xlv_special_sale_goods);
        xlvSpecialSaleGoods.setXListViewListener(this);
        xlvSpecialSaleGoods.setPullRefreshEnable(true);
        // Load-more starts off and is only switched on after a full page arrives.
        xlvSpecialSaleGoods.setPullLoadEnable(false);
        xlvSpecialSaleGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有下拉刷新的头部
                int index = position - xlvSpecialSaleGoods.getHeaderViewsCount();
                // Subtracting the header count maps list positions to rows. Example: with one
                // header, position 1 becomes index 0, while the header itself (position 0) gives
                // -1 and is ignored, as is any position past the loaded rows.
                if (index < 0 || index >= specialGoods.getData().getBargainArr().size()) {
                    return;
                }
                Intent intent = new Intent(SpecialSaleGoodsActivity.this, SpecialGoodsEditActivity.class);
                intent.putExtra("sp_goods_id", specialGoods.getData().getBargainArr().get(index).getBargain_goods_id());
                startActivity(intent);
            }
        });
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        getSpecialGoods(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoaded) {
            getSpecialGoods(1);
        }
    }

    private void getSpecialGoods(int page) {
        // pageNo is changed before the reply arrives. onSuccess and onFailure read it to decide
        // between replacing and appending, and to roll it back.
        pageNo = page;
        ParamsSpecialGoodsList params = new ParamsSpecialGoodsList();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setPageNo(String.valueOf(page));
        MyHttpClient.obtain(this, params, this).send();
    }

    @Override
    public void onRefresh() {
        getSpecialGoods(1);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 has loaded, pageNo is 2 and this asks for page 3.
        getSpecialGoods(pageNo + 1);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.special_goods_list:
                // Set before data is checked, so even a rejected reply lets later onResume calls
                // reload.
                isLoaded = true;
                xlvSpecialSaleGoods.stopRefresh();
                xlvSpecialSaleGoods.stopLoadMore();
                // The number of rows on this page decides below whether load-more stays on.
                // Example: 10 rows keep it on, while 7 rows or an empty later page turn it off.
                SpecialGoods page = gson.fromJson(responseInfo.result, SpecialGoods.class);
                // With no data, a failed load-more is rolled back: if the request for page 3
                // fails, pageNo returns to 2, so the next pull asks for page 3 again. pageNo never
                // drops below 1.
                if (page.getData() == null) {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    showToast(page.getMsg());
                    return;
                }
                if (pageNo == 1) {
                    specialGoods = page;
                    if (page.getData().getBargainArr().size() == 0) {
                        xlvSpecialSaleGoods.setVisibility(View.GONE);
                        viewNoData.setVisibility(View.VISIBLE);
                    } else {
                        xlvSpecialSaleGoods.setVisibility(View.VISIBLE);
                        viewNoData.setVisibility(View.GONE);
                        adapter = new SpecialGoodsListAdapter(this, specialGoods, this, this, this);
                        xlvSpecialSaleGoods.setAdapter(adapter);
                    }
                } else if (page.getData().getBargainArr().size() > 0) {
                    // Rows are appended into specialGoods's own list, so both the adapter and the
                    // click index see the merged rows.
                    specialGoods.getData().getBargainArr().addAll(page.getData().getBargainArr());
                    adapter.updateData(specialGoods.getData().getBargainArr());
                } else {
                    showToast("已无更多");
                }
                // 不满一页即已到最后
                xlvSpecialSaleGoods.setPullLoadEnable(page.getData().getBargainArr().size() >= PAGE_SIZE);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        xlvSpecialSaleGoods.stopRefresh();
        xlvSpecialSaleGoods.stopLoadMore();
        // The same rollback as in the no-data case, so a retry asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast("网络异常，请检查网络或重试");
    }

    @Override
    public void specialSaleListDelete(boolean isDelete) {
        // isDelete is not read. Any delete callback reloads page 1, which drops the later pages
        // that had been loaded.
        getSpecialGoods(1);
    }

    @Override
    public void specialSaleListPreview(String goodsId, String goodsName) {
        Intent intent = new Intent(this, GoodsPreViewActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsName", goodsName);
        startActivity(intent);
    }

    @Override
    public void specialSaleListShare(boolean isShare, Drawable drawable, String goodsId, String goodsName, String goodsPrice) {
        // Shares plain text through the system chooser: the price, the goods name, and a link
        // built from the store id and goods id.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "特价 ￥" + goodsPrice + " " + goodsName
                + " http://shop.example/Home/Index/goodsdetail/type/share/store/"
                + BaseApplication.getInstance().getStoreId() + "/goods_id/" + goodsId);
        startActivity(Intent.createChooser(intent, "分享特价商品"));
    }
}
