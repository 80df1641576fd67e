/*
 * Shows a store's goods of one shelf status so they can be managed in batches. The list is loaded
 * from the server either unfiltered or for one category, and the user checks items. The left
 * footer button then changes the shelf status of the checked goods, and the right one opens a
 * popup that files them into a category. Requests go through MyHttpClient with this activity as
 * the callback; onSuccess switches on accessId, parses the reply with Gson and hands UI updates to
 * mHandler by message number. The adapters and the add-category dialog report the selection and
 * the chosen or new category back into fields that onClick reads when a button is pressed.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.GoodsGroupManageListAdapter;
import com.talnorix.elinweidian.adapter.GoodsSortListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.Goods;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.ParamsGetGoodsBySort;
import com.talnorix.elinweidian.model.ParamsSortGroup;
import com.talnorix.elinweidian.model.Params_Goods;
import com.talnorix.elinweidian.model.Params_GoodsSort;
import com.talnorix.elinweidian.model.Params_Goods_Del_Group;
import com.talnorix.elinweidian.model.Params_Goods_OutSeal_Single;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.DialogAddSort;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements six callback interfaces, so the HTTP client, the list view, both adapters and the
 * add-category dialog all report back to this one instance.
 */
public class GoodaGroupManageActivity extends BaseActivity implements MyHttpClient.HttpCallBack, XListView.IXListViewListener, View.OnClickListener, GoodsGroupManageListAdapter.OnItemCheckedCallBack, GoodsSortListAdapter.PopuConfirmCallBack, DialogAddSort.ConfirmClickCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    /**
     * Optional in the layout, so it may stay null after binding.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.tv_goods_group_manage_footer_left)
    TextView tvGoodsGroupManageFooterLeft;
    @Bind(R.id.tv_goods_group_manage_footer_right)
    TextView tvGoodsGroupManageFooterRight;
    @Bind(R.id.xlv_goods_group_manage)
    XListView xlvGoodsGroupManage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_goods_mange_group_footer)
    LinearLayout llGoodsMangeGroupFooter;
    /**
     * Shown in place of the list and the footer whenever a loaded list is empty or has no data.
     */
    private View viewNodata;
    private MyHttpClient httpClient;
    /**
     * Page counter. It starts at 1 and onLoadMore raises it by one before each delayed page
     * request.
     */
    private int mIndex = 1;
    /**
     * The list currently shown. A full load replaces it and a load-more page extends it. The keys
     * in itemCheckedMap are positions in its goods array.
     */
    private Goods goods;
    /**
     * Holds the latest load-more page until message 1 appends it to goods.
     */
    private Goods goodsLoadMore;
    private Gson gson;
    /**
     * In the goods_list branch, decides whether a reply replaces goods or is treated as an extra
     * page. onLoadMore sets it.
     */
    private boolean isLoadMore = false;
    /**
     * Read from the intent. Both the footer labels and the status sent with shelf changes depend
     * on it.
     */
    private int status;//商品入库（1上架，2下架)
    private MyProgressDialog progressDialog;
    /**
     * Positions that the adapter marks as checked. Here it only decides whether anything is
     * selected at all.
     */
    private List<Integer> listItemID = new ArrayList<Integer>();
    /**
     * Goods ids of the checked items, each followed by a comma, for example "12,15,". The last
     * comma is cut off before the ids are sent.
     */
    private String goodsIdsBefore;
    private GoodsGroupManageListAdapter adapter;
    private String goodsIds;

    private View popuView;
    private PopupWindow popupSort;
    LinearLayout llAddGoodsSort;
    LinearLayout llPopuAddGoodsSort;
    Button btnPopuSortCancel;
    Button btnPopuSortConfirm;
    ListView lvPopuGoodsSort;
    /**
     * Category list parsed from the goods_sort reply. Message 2 shows it in the popup.
     */
    private GoodsSort sort;
    private GoodsSortListAdapter sortAdapter;
    /**
     * Category from the intent. The value 1, which is also the default, takes the unfiltered load;
     * any other value loads that category's goods.
     */
    private int cateId_get = 1;
    /**
     * Runs list and popup updates on the looper this handler was created with. Message 0 shows a
     * full list, 1 appends a load-more page, 2 fills the category popup and 3 shows a category's
     * list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty list, or a response without data, hides both the list and the batch
                    // footer and shows the no-data view instead.
                    if (goods.getData() == null || goods.getData().getGoodsArr().size() == 0) {
                        xlvGoodsGroupManage.setVisibility(View.GONE);
                        llGoodsMangeGroupFooter.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvGoodsGroupManage.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        llGoodsMangeGroupFooter.setVisibility(View.VISIBLE);
                        // Each full load sets a fresh adapter on the list view, with this activity
                        // as its check callback.
                        adapter = new GoodsGroupManageListAdapter(goods, GoodaGroupManageActivity.this, GoodaGroupManageActivity.this);
                        xlvGoodsGroupManage.setAdapter(adapter);
                        adapter.setItems(goods.getData().getGoodsArr());
                    }
                    break;
                case 1:
                    // An empty page ends paging: a toast is shown and pull-up loading is switched
                    // off.
                    if (goodsLoadMore.getData().getGoodsArr().size() > 0) {
                        goods.getData().getGoodsArr().addAll(goodsLoadMore.getData().getGoodsArr());
                        adapter.updateData(goods.getData().getGoodsArr());
                        onload();
                    } else {
                        showToast("已无更多");
                        xlvGoodsGroupManage.setPullLoadEnable(false);
                    }

                    break;
                case 2:
                    sortAdapter = new GoodsSortListAdapter(sort, GoodaGroupManageActivity.this, GoodaGroupManageActivity.this, cateId_get + "");
                    lvPopuGoodsSort.setAdapter(sortAdapter);
                    break;
                case 3:
                    // Same display rule as message 0, applied after a category-filtered load.
                    if (goods.getData() == null || goods.getData().getGoodsArr().size() == 0) {
                        xlvGoodsGroupManage.setVisibility(View.GONE);
                        llGoodsMangeGroupFooter.setVisibility(View.GONE);
                        viewNodata.setVisibility(View.VISIBLE);
                    } else {
                        xlvGoodsGroupManage.setVisibility(View.VISIBLE);
                        viewNodata.setVisibility(View.GONE);
                        llGoodsMangeGroupFooter.setVisibility(View.VISIBLE);
                        adapter = new GoodsGroupManageListAdapter(goods, GoodaGroupManageActivity.this, GoodaGroupManageActivity.this);
                        xlvGoodsGroupManage.setAdapter(adapter);
                        adapter.setItems(goods.getData().getGoodsArr());
                    }
                    break;
            }
        }
    };
    private boolean isItemSelected = false;
    /**
     * Map from position to checked flag, replaced through getCheckedMap. Its keys index into
     * goods, and its size chooses between the single and the batch request.
     */
    private HashMap<Integer, Boolean> itemCheckedMap = new HashMap<>();
    /**
     * Last map key seen in the id loop. goodsManageSingle and the success branches read it
     * afterwards.
     */
    private Integer key;
    private Boolean value;
    /**
     * Category chosen in the popup. It stays null until getSortInfoText reports one, and the
     * confirm button refuses to go on while it is null.
     */
    private String cateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_manage_by_group);
        // Views must be bound after setContentView, because the binder looks them up in the
        // inflated layout.
        ButterKnife.bind(this);
        initBackButton();
        setTitleBar(R.string.goods_manage_group);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        setImmerseLayout(findViewById(R.id.ll_goods_group_manage_title));
        viewNodata = findViewById(R.id.ll_goods_group_mange_nodata);

        // When the extra is missing, status is 0 and neither footer label below is set.
        status = getIntent().getIntExtra("status", 0);
        cateId_get = getIntent().getIntExtra("cateId", 1);

        // Chooses the first load the same way the add-to-category success branch does later: by
        // category, or unfiltered when the value is 1.
        if (cateId_get != 1) {
            getGoodsListBySort(cateId_get, status);
        } else {
            initData();
        }

        // The left button offers the opposite of the current status. Listed goods get the
        // take-down action and unlisted goods the put-up action.
        if (status == 1) {
            tvGoodsGroupManageFooterLeft.setText("下架");
            tvGoodsGroupManageFooterRight.setText("分类至");
        }

        if (status == 2) {
            tvGoodsGroupManageFooterLeft.setText("上架");
            tvGoodsGroupManageFooterRight.setText("分类至");
        }

        xlvGoodsGroupManage.setXListViewListener(this);
        // Both lists come whole from the server, so pull-up paging is off, and pull-down refresh
        // is off too (onRefresh does nothing).
        xlvGoodsGroupManage.setPullLoadEnable(false);
        xlvGoodsGroupManage.setPullRefreshEnable(false);
        tvGoodsGroupManageFooterLeft.setOnClickListener(this);
        tvGoodsGroupManageFooterRight.setOnClickListener(this);


        // The category popup is built once here and reused each time it opens. Being focusable and
        // outside-touchable with a background drawable lets a tap outside dismiss it.
        popuView = LayoutInflater.from(this).inflate(R.layout.popu_goods_sort, null);
        popupSort = new PopupWindow(popuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupSort.setFocusable(true);
        popupSort.setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0xB0000000);
        popupSort.setBackgroundDrawable(drawable);
        llAddGoodsSort = (LinearLayout) popuView.findViewById(R.id.ll_popu_add_goods_sort);
        llAddGoodsSort.setOnClickListener(this);
        btnPopuSortCancel = (Button) popuView.findViewById(R.id.btn_popu_sort_cancel);
        btnPopuSortCancel.setOnClickListener(this);
        btnPopuSortConfirm = (Button) popuView.findViewById(R.id.btn_popu_sort_confirm);
        btnPopuSortConfirm.setOnClickListener(this);
        lvPopuGoodsSort = (ListView) popuView.findViewById(R.id.lv_popu_goods_sort);

    }

    /**
     * Asks for the unfiltered list of the current status with sort "1". The progress dialog shown
     * here is dismissed in onSuccess or onFailure.
     */
    private void initData() {
        progressDialog.show();
        Params_Goods params_goods = new Params_Goods();
        params_goods.setToken(BaseApplication.getInstance().getToken());
        params_goods.setStore_id(BaseApplication.getInstance().getStoreId());
        params_goods.setStatus(status + "");
        params_goods.setSort("1");
        httpClient = MyHttpClient.obtain(this, params_goods, this).send();
    }

    /**
     * type carries the shelf status and cate_id the category, both sent as text.
     */
    private void getGoodsListBySort(int cateId, int type) {
        progressDialog.show();
        ParamsGetGoodsBySort paramsGetGoodsBySort = new ParamsGetGoodsBySort();
        paramsGetGoodsBySort.setToken(BaseApplication.getInstance().getToken());
        paramsGetGoodsBySort.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsGetGoodsBySort.setType(type + "");
        paramsGetGoodsBySort.setCate_id(cateId + "");
        httpClient = MyHttpClient.obtain(this, paramsGetGoodsBySort, this).send();
    }


    /**
     * Sends the same request as initData but without showing the progress dialog.
     */
    private void loadMore(int index) {
        Params_Goods params_goods = new Params_Goods();
        params_goods.setToken(BaseApplication.getInstance().getToken());
        params_goods.setStore_id(BaseApplication.getInstance().getStoreId());
        params_goods.setStatus(status + "");
        params_goods.setSort("1");
        httpClient = MyHttpClient.obtain(this, params_goods, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        gson = new Gson();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        JSONObject jsonObject = null;
        switch (accessId) {
            //批量管理
            case R.id.goods_list:
                if (responseInfo != null) {
                    Log.e("批量管理Json-->", responseInfo.result);
                    // isLoadMore decides whether the reply replaces goods (message 0) or is
                    // appended as a page (message 1).
                    if (!isLoadMore) {
                        goods = gson.fromJson(responseInfo.result, Goods.class);
                        mHandler.sendEmptyMessage(0);
                    } else if (isLoadMore) {
                        goodsLoadMore = gson.fromJson(responseInfo.result, Goods.class);
                        mHandler.sendEmptyMessage(1);

                    }
                }
                break;
            //批量商品下架
            case R.id.goods_manage_group:
                Log.e("批量商品下架返回Json--->", responseInfo.result);
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    if (("200").equals(jsonObject.getString("state"))) {
                        if (status == 1) {
                            showToast("下架成功");
                        } else if (status == 2) {
                            showToast("上架成功");
                        }
                        // The "addGoodsSuccess" broadcast tells any receiver registered for that
                        // action that the goods changed.
                        Intent intent = new Intent("addGoodsSuccess");
                        sendBroadcast(intent);
                        goods.getData().getGoodsArr().remove(key);
                        // The list is emptied and then fetched again, so the view shows the
                        // server's current state for every item.
                        goods.getData().getGoodsArr().clear();
                        initData();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //从批量管理单个操作下架
            case R.id.goods_del_single:
                Log.e("单个商品下架返回Json--->", responseInfo.result);
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    if (("200").equals(jsonObject.getString("state"))) {
                        if (status == 1) {
                            showToast("下架成功");
                        } else if (status == 2) {
                            showToast("上架成功");
                        }

                        // Same success handling as the batch branch: the list is emptied and
                        // reloaded from the server.
                        goods.getData().getGoodsArr().remove(key);
                        adapter.notifyDataSetChanged();
                        goods.getData().getGoodsArr().clear();
                        initData();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //获取商品分类
            case R.id.goods_sort:
                Log.e("获取商品分类--》", responseInfo.result.toString());
                // Stores the categories; message 2 builds the popup's adapter from them.
                sort = gson.fromJson(responseInfo.result.toString(), GoodsSort.class);
                mHandler.sendEmptyMessage(2);
                break;
            //批量装组
            case R.id.add_group_sort:
                try {
                    Log.e("批量分类的Json-->", responseInfo.result);
                    jsonObject = new JSONObject(responseInfo.result);
                    if (("200").equals(jsonObject.getString("state"))) {
                        showToast("分类成功");

                        // After goods are filed into a category, the list is reloaded the same way
                        // onCreate chose.
                        if (cateId_get != 1) {
                            getGoodsListBySort(cateId_get, status);
                        } else {
                            initData();
                        }
                        Intent intent = new Intent("addGoodsSuccess");
                        sendBroadcast(intent);
                    } else {
                        // Any state other than "200" shows a fixed already-in-category message
                        // instead of the server's text.
                        showToast("已在该分类中");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //点击分类根据商品分类获取商品列表
            case R.id.goods_sort_list:
                Log.e("获取分类下商品列表Json--》", responseInfo.result);
                // Replaces goods with the category's list, and message 3 shows it.
                goods = gson.fromJson(responseInfo.result, Goods.class);
                mHandler.sendEmptyMessage(3);

                break;

        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // On failure the dialog is closed and the loading stopped; the list and selection stay
        // as they were.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        onload();
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * Stops both the load-more and the refresh indicators of the list. Called after an appended
     * page and on failure.
     */
    private void onload() {
        xlvGoodsGroupManage.stopLoadMore();
        xlvGoodsGroupManage.stopRefresh();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Marks later list replies as pages. After 1500 ms it raises mIndex and sends the next
        // request.
        isLoadMore = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex += 1;
                loadMore(mIndex);
            }
        }, 1500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goods_group_manage_footer_left:
                listItemID.clear();
                // adapter.mChecked is read by position. If nothing is checked, the code shows a
                // toast and leaves the switch.
                for (int i = 0; i < adapter.mChecked.size(); i++) {
                    if (adapter.mChecked.get(i)) {
                        listItemID.add(i);
                    }
                }
                if (listItemID.size() == 0) {
                    showToast("请先选择商品");
                    break;
                } else {
                    //利用一个变量将匹配的键值拼接起来
                    goodsIdsBefore = "";
                    //从HashMap中提取值
                    for (Map.Entry<Integer, Boolean> entry : itemCheckedMap.entrySet()) {
                        //提取key值
                        key = entry.getKey();
                        //提取value值
                        value = entry.getValue();

                        // Only entries marked true add an id. For example, with keys 0 and 2
                        // checked and goods ids "12" and "15" at those positions, goodsIdsBefore
                        // becomes "12,15,".
                        if (value) {
                            goodsIdsBefore = goodsIdsBefore + goods.getData().getGoodsArr().get(key).getGoods_id() + ",";
                        }
                        Log.e("第" + key + "item是否被选中--》", value + "");
                    }
                    // Status 1 goods are sent with target flag 2 and status 2 goods with flag 1. A
                    // map of one entry uses the single request with key; a larger map uses the
                    // batch request.
                    if (status == 1) {
                        if (itemCheckedMap.size() == 1) {
                            Log.e("管理单个商品--》", itemCheckedMap.size() + "");
                            goodsManageSingle(2);
                        }
                        if (itemCheckedMap.size()>1){
                            Log.e("管理多个商品--》", itemCheckedMap.size() + "");
                            // Drops the trailing comma, so "12,15," becomes "12,15".
                            goodsIds = goodsIdsBefore.substring(0, goodsIdsBefore.length() - 1);
                            Log.e("选中item的ids", goodsIds);
                            goodsManageGroup(goodsIds, 2);
                        }

                    }
                    if (status == 2) {
                        if (itemCheckedMap.size() == 1) {
                            goodsManageSingle(1);
                        }
                        if (itemCheckedMap.size()>1){
                            goodsIds = goodsIdsBefore.substring(0, goodsIdsBefore.length() - 1);
                            Log.e("选中item的ids", goodsIds);
                            goodsManageGroup(goodsIds, 1);
                        }

                    }

                }
                break;

            case R.id.tv_goods_group_manage_footer_right:
                // Builds the same id list as the left button, then toggles the category popup.
                // Opening it also requests the categories that fill it.
                listItemID.clear();
                for (int i = 0; i < adapter.mChecked.size(); i++) {
                    if (adapter.mChecked.get(i)) {
                        listItemID.add(i);
                    }
                }
                if (listItemID.size() == 0) {
                    showToast("请先选择商品");
                    break;
                } else {
                    //利用一个变量将匹配的键值拼接起来
                    goodsIdsBefore = "";
                    //从HashMap中提取值
                    for (Map.Entry<Integer, Boolean> entry : itemCheckedMap.entrySet()) {
                        //提取key值
                        key = entry.getKey();
                        //提取value值
                        value = entry.getValue();

                        if (value) {
                            goodsIdsBefore = goodsIdsBefore + goods.getData().getGoodsArr().get(key).getGoods_id() + ",";
                        }
                        Log.e("第" + key + "item是否被选中--》", value + "");
                    }

                }
                // This step is reached only with a non-empty selection, because the empty case
                // breaks out of the switch above.
                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                } else {
                    popupSort.setAnimationStyle(R.style.anim_popwindow);
                    popupSort.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    initPopupSort();
                }
                break;
            case R.id.ll_popu_add_goods_sort://添加分类
                // Closes the popup before the add-category dialog opens. The dialog reports back
                // through getText.
                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                }
                DialogAddSort dialogAddSort = new DialogAddSort(this, R.style.dialog, this);
                dialogAddSort.show();
                break;

            case R.id.btn_popu_sort_cancel:
                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                }
                break;

            case R.id.btn_popu_sort_confirm:
                // Without a chosen category nothing is sent and the popup stays open.
                if (cateId == null) {
                    showToast("请先选择分类");
                    break;
                }
                // Uses goodsIdsBefore as built by the last press of the right footer button, with
                // its trailing comma removed.
                goodsIds = goodsIdsBefore.substring(0, goodsIdsBefore.length() - 1);
                Log.e("选择的分类Id-->" + cateId, "选择商品的goodsIDs-->" + goodsIds);

                addGoodsToSort(cateId, goodsIds);

                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                }
                break;
        }
    }

    /**
     * Sends the category id and the comma-joined goods ids in one request, and shows the progress
     * dialog until the reply.
     */
    private void addGoodsToSort(String cateId, String goodsIDs) {
        progressDialog.show();
        ParamsSortGroup paramsSortGroup = new ParamsSortGroup();
        paramsSortGroup.setToken(BaseApplication.getInstance().getToken());
        paramsSortGroup.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSortGroup.setCate_id(cateId);
        paramsSortGroup.setGoodsIds(goodsIDs);
        httpClient = MyHttpClient.obtain(this, paramsSortGroup, this).send();
    }


    /**
     * Requests the store's categories. The popup list is filled only when that reply arrives.
     */
    private void initPopupSort() {
        progressDialog.show();
        Params_GoodsSort params_goodsSort = new Params_GoodsSort();
        params_goodsSort.setToken(BaseApplication.getInstance().getToken());
        params_goodsSort.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this, params_goodsSort, this).send();
    }

    /**
     * flag is the target status. The goods id at position key is sent with a trailing comma, for
     * example "12,".
     */
    private void goodsManageSingle(int flag) {
        progressDialog.show();
        Params_Goods_OutSeal_Single params_single = new Params_Goods_OutSeal_Single();
        params_single.setToken(BaseApplication.getInstance().getToken());
        params_single.setStore_id(BaseApplication.getInstance().getStoreId());
        params_single.setStatus(flag + "");
        Log.e("选中商品goodsID--》", goods.getData().getGoodsArr().get(key).getGoods_id());
        params_single.setGoods_id(goods.getData().getGoodsArr().get(key).getGoods_id() + ",");
        httpClient = MyHttpClient.obtain(this, params_single, this).send();
    }

    /**
     * ids is the comma-joined list without a trailing comma, and flag_group is the target status.
     */
    private void goodsManageGroup(String ids, int flag_group) {
        progressDialog.show();
        Params_Goods_Del_Group params_group = new Params_Goods_Del_Group();
        params_group.setToken(BaseApplication.getInstance().getToken());
        params_group.setStore_id(BaseApplication.getInstance().getStoreId());
        params_group.setStatus(flag_group + "");
        params_group.setIds(ids);
        httpClient = MyHttpClient.obtain(this, params_group, this).send();
    }

    //获取items的checkBox选中信息
    @Override
    public void getCheckedMap(HashMap<Integer, Boolean> map) {
        // Keeps the adapter's own map object, so any later change the adapter makes to it is seen
        // here too.
        itemCheckedMap = map;
    }

    //获取分类的Id
    @Override
    public void getSortInfoText(String sortName, String sortId) {
        // Only the id is kept; the category name is not used.
        cateId = sortId;

    }

    //从对话框中回传数据，显示
    @Override
    public void getText(String string, Boolean isAdded) {
        // After a category is added, the popup is normally closed, so this reopens it and requests
        // the categories again to include the new one. The text argument is not used.
        if (isAdded) {
            if (popupSort.isShowing()) {
                popupSort.dismiss();
            } else {
                popupSort.setAnimationStyle(R.style.anim_popwindow);
                popupSort.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                initPopupSort();
            }

        }

    }
}
