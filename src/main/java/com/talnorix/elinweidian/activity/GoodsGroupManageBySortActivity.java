/*
 * Shows the goods of one category, taken from the intent extra "goodsCateId", in a pull-to-refresh
 * list. The user can tick items and then either send a status request for them or move them into a
 * category picked from a bottom popup. Every request goes through MyHttpClient with this activity
 * as callback. onSuccess switches on accessId, parses the reply, and hands list or category data
 * to mHandler, which builds the adapters. The list adapter reports ticks through getCheckedMap,
 * and the button handlers turn that map into a comma-joined id string. The popup's confirm button
 * sends that string with the category set by getSortInfoText, so the "to sort" click must come
 * before confirm.
 */
package com.talnorix.elinweidian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talnorix.elinweidian.adapter.GoodsGroupManageBySortListAdapter;
import com.talnorix.elinweidian.adapter.GoodsSortListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.ParamsSortGroup;
import com.talnorix.elinweidian.model.Params_GoodsList_Sort;
import com.talnorix.elinweidian.model.Params_GoodsSort;
import com.talnorix.elinweidian.model.Params_Goods_Del_Group;
import com.talnorix.elinweidian.model.Params_Goods_OutSeal_Single;
import com.talnorix.elinweidian.model.SortListGoods;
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

/*
 * 批量管理--分类查看
 */

public class GoodsGroupManageBySortActivity extends BaseActivity implements MyHttpClient.HttpCallBack, XListView.IXListViewListener, View.OnClickListener, GoodsGroupManageBySortListAdapter.OnItemCheckedCallBack, GoodsSortListAdapter.PopuConfirmCallBack, DialogAddSort.ConfirmClickCallBack {
    /**
     * Holds the client of the most recent request; each send replaces it.
     */
    private MyHttpClient httpClient;
    private int mIndex = 1;
    private MyProgressDialog progressDialog;
    /**
     * The last parsed list reply. The keys of itemCheckedMap are positions in its goods array, and
     * the click handlers and goodsManageSingle index into it by those keys.
     */
    private SortListGoods sortListGoods;
    private GoodsGroupManageBySortListAdapter adapter;
    private SortListGoods sortListGoodsLoadMore;
    private Gson gson;
    private View viewNodata;
    /**
     * Rebuilt from adapter.mChecked on each button click; only its size is used, to tell whether
     * anything is ticked.
     */
    private List<Integer> listItemID = new ArrayList<>();
    private PopupWindow popupSort;
    private View popuView;
    Button btnPopuSortCancel;
    Button btnPopuSortConfirm;
    /**
     * Category list from the category reply; mHandler case 2 feeds it to the popup adapter.
     */
    private GoodsSort sort;
    ListView lvPopuGoodsSort;
    /**
     * The id list sent to the server, which is goodsIdsBefore without its trailing comma.
     */
    private String goodsIds;
    private GoodsSortListAdapter sortAdapter;
    /**
     * Starts as the intent category and is then replaced by the popup choice in getSortInfoText.
     * It is the target category for addGoodsToSort and the current selection passed to
     * sortAdapter.
     */
    private String cateId;
    /**
     * Every id is followed by a comma. For example, ticked ids 11 and 12 give "11,12,", and
     * trimming the last character gives "11,12".
     */
    private String goodsIdsBefore;
    LinearLayout llAddGoodsSort;
    LinearLayout llPopuAddGoodsSort;
    /**
     * The key of the last entry visited in the checked-map loop. goodsManageSingle reads it, and
     * it points at the ticked item when the map has a single entry.
     */
    private Integer key;
    private Boolean value;
    private boolean isItemSelected = false;
    /**
     * Replaced wholesale by the adapter's map in getCheckedMap.
     */
    private HashMap<Integer, Boolean> itemCheckedMap = new HashMap<>();
    /**
     * The category this screen was opened for; it never changes, so initData always reloads this
     * category even after cateId moves.
     */
    private String cateID_Old;


    /**
     * Marked nullable to match the optional lookup in the binder.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.xlv_goods_manage_by_sort)
    XListView xlvGoodsManageBySort;
    @Bind(R.id.tv_goods_manage_by_sort_delete)
    TextView tvGoodsManageBySortDelete;
    @Bind(R.id.tv_goods_manage_by_sort_to_sort)
    TextView tvGoodsManageBySortToSort;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    /**
     * Looked up inside viewNodata, so the reload click handler goes on the copy of this id within
     * the no-data view.
     */
    private TextView tvReload;
    @Bind(R.id.tv_out_sale_reload)
    TextView tvOutSaleReload;
    @Bind(R.id.ll_group_manage_by_sort_bottom)
    LinearLayout llGroupManageBySortBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_manage_by_sort);
        // Must follow setContentView so the bound ids resolve; the fields are used in the lines
        // below.
        ButterKnife.bind(this);
        initBackButton();
        setTitleBar(R.string.goods_manage_group);
        setImmerseLayout(findViewById(R.id.ll_goods_manage_by_sort_title));
        viewNodata = findViewById(R.id.ll_nodata_goods_group_manage_by_sort);
        tvReload = (TextView) viewNodata.findViewById(R.id.tv_out_sale_reload);
        // cateId and cateID_Old read the same extra but diverge once a popup category is chosen.
        cateId = getIntent().getStringExtra("goodsCateId");
        cateID_Old = getIntent().getStringExtra("goodsCateId");
        // 初始化ProgressDialog
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // 商品列表
        xlvGoodsManageBySort.setXListViewListener(this);
        // Load-more is switched off, which matches the empty onLoadMore; only pull-to-refresh
        // triggers reloads.
        xlvGoodsManageBySort.setPullLoadEnable(false);
        xlvGoodsManageBySort.setPullRefreshEnable(true);
        tvGoodsManageBySortDelete.setOnClickListener(this);
        tvGoodsManageBySortToSort.setOnClickListener(this);
        // The popup is inflated once and reused. Its buttons and list are found through popuView,
        // not the activity layout.
        popuView = LayoutInflater.from(this).inflate(R.layout.popu_goods_sort, null);
        popupSort = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touch and back-key input while it is shown.
        popupSort.setFocusable(true);
        //点击空白处时可以让popupwindow消失
        popupSort.setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        popupSort.setBackgroundDrawable(drawable);
        llAddGoodsSort = (LinearLayout) popuView.findViewById(R.id.ll_popu_add_goods_sort);
        llAddGoodsSort.setOnClickListener(this);
        btnPopuSortCancel = (Button) popuView.findViewById(R.id.btn_popu_sort_cancel);
        btnPopuSortCancel.setOnClickListener(this);
        btnPopuSortConfirm = (Button) popuView.findViewById(R.id.btn_popu_sort_confirm);
        btnPopuSortConfirm.setOnClickListener(this);
        lvPopuGoodsSort = (ListView) popuView.findViewById(R.id.lv_popu_goods_sort);
        // First load of the list; the progress dialog shows until a reply or failure arrives.
        initData();
    }

    //加载数据
    private void initData() {
        // Shows the progress dialog, which onSuccess and onFailure dismiss. It then requests the
        // goods of cateID_Old with type "3"; the list itself is filled later by mHandler case 0.
        progressDialog.show();
        Params_GoodsList_Sort params_sort_goods = new Params_GoodsList_Sort();
        params_sort_goods.setToken(BaseApplication.getInstance().getToken());
        params_sort_goods.setStore_id(BaseApplication.getInstance().getStoreId());
        params_sort_goods.setCate_id(cateID_Old);
        params_sort_goods.setType("3");
        httpClient = MyHttpClient.obtain(this, params_sort_goods, this).send();
    }

    /**
     * Callbacks post here so adapter and visibility changes run on the activity's main-thread
     * looper. The 'what' values 0 and 2 are chosen by onSuccess.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //加载商品分类数据
                case 2:
                    // Rebuilt on each category reply so the popup shows fresh categories, with
                    // cateId marked as the current choice.
                    sortAdapter = new GoodsSortListAdapter(sort, GoodsGroupManageBySortActivity.this, GoodsGroupManageBySortActivity.this, cateId);
                    lvPopuGoodsSort.setAdapter(sortAdapter);
                    break;
                //加载分类下的商品列表
                case 0:
                    // An empty list, or a response without data, shows the reload view.
                    if (sortListGoods.getData() != null && sortListGoods.getData().getGoodsArr().size() != 0) {
                        viewNodata.setVisibility(View.GONE);
                        xlvGoodsManageBySort.setVisibility(View.VISIBLE);
                        llGroupManageBySortBottom.setVisibility(View.VISIBLE);
                        // A new adapter is made on each load, so earlier ticks do not carry over
                        // into the reloaded list.
                        adapter = new GoodsGroupManageBySortListAdapter(sortListGoods, GoodsGroupManageBySortActivity.this, GoodsGroupManageBySortActivity.this);
                        // 设置适配器
                        xlvGoodsManageBySort.setAdapter(adapter);
                        adapter.setItems(sortListGoods.getData().getGoodsArr());
                    } else {
                        viewNodata.setVisibility(View.VISIBLE);
                        llGroupManageBySortBottom.setVisibility(View.GONE);
                        xlvGoodsManageBySort.setVisibility(View.GONE);
                        // The reload listener is set again on each empty result; tapping it
                        // repeats initData.
                        tvReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                            }
                        });
                    }
                default:
                    break;
            }
        }

        ;
    };


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // The dialog is dismissed for every reply, whatever its accessId.
        gson = new Gson();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            // A null responseInfo leaves the previous list and skips the handler message, so the
            // screen keeps its old contents.
            case R.id.sort_list_goods:
                if (responseInfo != null) {
                    Log.e("批量管理Json-->", responseInfo.result);
                    sortListGoods = gson.fromJson(responseInfo.result, SortListGoods.class);
                    mHandler.sendEmptyMessage(0);
                }
                break;
            case R.id.goods_manage_group:
                Log.e("批量商品下架返回Json--->", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only a state of "200" counts as success; any other state, or a body without
                    // "state", changes nothing except the log.
                    if ("200".equals(jsonObject.getString("state"))) {
                        showToast("删除成功");
                        sortListGoods.getData().getGoodsArr().remove(key);
                        // The local list is emptied and then reloaded from the server, so the view
                        // shows the server's state rather than the local removal.
                        sortListGoods.getData().getGoodsArr().clear();
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.goods_sort:
                Log.e("获取商品分类--》", responseInfo.result.toString());
                sort = gson.fromJson(responseInfo.result.toString(), GoodsSort.class);
                mHandler.sendEmptyMessage(2);
                break;
            // On success this tells other screens through a broadcast and reloads the list.
            case R.id.add_group_sort:
                try {
                    Log.e("批量分类的Json-->", responseInfo.result);
                    JSONObject jsonObjectSort = new JSONObject(responseInfo.result);
                    if (jsonObjectSort.getString("state").equals("200")) {
                        showToast("分类成功");
                        Intent intent = new Intent("addGoodsSuccess");
                        // Setting the package limits the "addGoodsSuccess" broadcast to receivers
                        // inside this app.
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.goods_del_single:
                Log.e("单个商品下架返回Json--->", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObject.getString("state"))) {
                        showToast("删除成功");
                        sortListGoods.getData().getGoodsArr().remove(key);
                        adapter.notifyDataSetChanged();
                        sortListGoods.getData().getGoodsArr().clear();
                        initData();
                    } else {
                        // A non-200 reply shows the server's "msg" text; the list stays unchanged.
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart(int accessId) {

    }

    private void onload() {
        xlvGoodsManageBySort.stopLoadMore();
        xlvGoodsManageBySort.stopRefresh();
    }

    //刷新更多
    @Override
    public void onRefresh() {
        // initData only sends the request, so onload stops the refresh indicator at once rather
        // than when the reply arrives.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
                onload();
            }
        });
    }

    //加载更多
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_manage_by_sort_delete:
                // Counts ticked positions from the adapter's own flags; the ids themselves come
                // from itemCheckedMap below.
                listItemID.clear();
                for (int i = 0; i < adapter.mChecked.size(); i++) {
                    if (adapter.mChecked.get(i)) {
                        listItemID.add(i);
                    }
                }
                if (listItemID.size() == 0) {
                    showToast("请先选择商品");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //设置对话框标题
                    builder.setTitle("操作提示")
                            .setMessage("确定要删除选中商品吗?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Entries whose value is false are skipped. For example, positions 0
                            // and 2 ticked with goods ids 7 and 9 give "7,9," in HashMap iteration
                            // order.
                            goodsIdsBefore = "";
                            for (Map.Entry<Integer, Boolean> entry : itemCheckedMap.entrySet()) {
                                key = entry.getKey();
                                value = entry.getValue();
                                if (value) {
                                    goodsIdsBefore = goodsIdsBefore + sortListGoods.getData().getGoodsArr().get(key).getGoods_id() + ",";
                                }
                                Log.e("第" + String.valueOf(key) + "item是否被选中--》", value.toString());
                            }
                            Log.e("选中商品size()-->", itemCheckedMap.size() + "");
                            // The size counts every entry, including unticked ones. One entry
                            // sends a single request through key; more than one sends a group
                            // request with the trimmed id list. Both pass status 3.
                            if (itemCheckedMap.size() == 1) {
                                Log.e("管理单个商品--》", itemCheckedMap.size() + "");
                                goodsManageSingle(3);
                            }
                            if (itemCheckedMap.size() > 1) {
                                Log.e("管理多个商品--》", itemCheckedMap.size() + "");
                                goodsIds = goodsIdsBefore.substring(0, goodsIdsBefore.length() - 1);
                                Log.e("选中item的ids", goodsIds);
                                goodsManageGroup(goodsIds, 3);
                            }
                        }
                    }).create();
                    builder.show();
                }
                break;
            case R.id.tv_goods_manage_by_sort_to_sort:
                listItemID.clear();
                for (int i = 0; i < adapter.mChecked.size(); i++) {
                    if (adapter.mChecked.get(i)) {
                        listItemID.add(i);
                    }
                }
                if (listItemID.size() == 0) {
                    showToast("请先选择商品");
                } else {
                    // The id string is built here, because the popup's confirm button reads
                    // goodsIdsBefore later without rebuilding it.
                    goodsIdsBefore = "";
                    for (Map.Entry<Integer, Boolean> entry : itemCheckedMap.entrySet()) {
                        key = entry.getKey();
                        value = entry.getValue();
                        if (value) {
                            goodsIdsBefore = goodsIdsBefore + sortListGoods.getData().getGoodsArr().get(key).getGoods_id() + ",";
                        }
                        Log.e("第" + key + "item是否被选中--》", value.toString());
                    }
                    // The button toggles the popup. Each opening requests the categories again,
                    // and the popup list fills when that reply reaches mHandler case 2.
                    if (popupSort.isShowing()) {
                        popupSort.dismiss();
                    } else {
                        popupSort.setAnimationStyle(R.style.anim_popwindow);
                        popupSort.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        initPopupSort();
                    }
                }
                break;
            //弹出框的取消按钮
            case R.id.btn_popu_sort_cancel:
                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                }
                break;
            //弹出框的确定按钮
            case R.id.btn_popu_sort_confirm:
                // Trims the trailing comma. cateId is whatever getSortInfoText last set, or else
                // the intent category.
                goodsIds = goodsIdsBefore.substring(0, goodsIdsBefore.length() - 1);
                Log.e("选择的分类Id-->" + cateId, "选择商品的goodsIDs-->" + goodsIds);
                addGoodsToSort(cateId, goodsIds);
                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                }
                break;
            //点击添加分类框设置添加的text
            case R.id.ll_popu_add_goods_sort:
                // The popup closes before the add dialog opens; getText reopens it after a
                // category is added.
                if (popupSort.isShowing()) {
                    popupSort.dismiss();
                }
                DialogAddSort dialogAddSort = new DialogAddSort(GoodsGroupManageBySortActivity.this, R.style.dialog, GoodsGroupManageBySortActivity.this);
                dialogAddSort.show();
            default:
                break;
        }
    }

    /**
     * Sends the target category and comma-joined ids with the app's token and store id.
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
     * Fetches the store's categories; the popup list is only set once mHandler case 2 runs.
     */
    private void initPopupSort() {
        progressDialog.show();
        Params_GoodsSort params_goodsSort = new Params_GoodsSort();
        params_goodsSort.setToken(BaseApplication.getInstance().getToken());
        params_goodsSort.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this, params_goodsSort, this).send();
    }

    /**
     * Reads the field key, not a parameter, so it must be called right after the checked-map loop.
     * Unlike the group request, the single id is sent with a trailing comma.
     */
    private void goodsManageSingle(int flag) {
        progressDialog.show();
        Log.e("批量管理单个商品", sortListGoods.getData().getGoodsArr().get(key).getGoods_id());
        Params_Goods_OutSeal_Single params_single = new Params_Goods_OutSeal_Single();
        params_single.setToken(BaseApplication.getInstance().getToken());
        params_single.setStore_id(BaseApplication.getInstance().getStoreId());
        params_single.setStatus(flag + "");
        params_single.setGoods_id(sortListGoods.getData().getGoodsArr().get(key).getGoods_id() + ",");
        httpClient = MyHttpClient.obtain(this, params_single, this).send();
    }

    /**
     * ids is already comma-joined without a trailing comma; flag_group is sent as a string.
     */
    private void goodsManageGroup(String ids, int flag_group) {
        progressDialog.show();
        Log.e("批量管理多个商品", ids);
        Params_Goods_Del_Group params_group = new Params_Goods_Del_Group();
        params_group.setToken(BaseApplication.getInstance().getToken());
        params_group.setStore_id(BaseApplication.getInstance().getStoreId());
        params_group.setStatus(flag_group + "");
        params_group.setIds(ids);
        httpClient = MyHttpClient.obtain(this, params_group, this).send();
    }

    /**
     * Keeps the map handed over by the adapter; the click handlers read it when building id lists.
     */
    @Override
    public void getCheckedMap(HashMap<Integer, Boolean> map) {
        itemCheckedMap = map;
    }

    /**
     * Acts only when isAdded is true. It toggles the popup the same way as the "to sort" button,
     * so reopening it refetches the categories and the new one appears.
     */
    @Override
    public void getText(String text, Boolean isAdded) {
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

    /**
     * Records the category picked in the popup; sortName is not used, and the confirm button later
     * sends sortId.
     */
    @Override
    public void getSortInfoText(String sortName, String sortId) {
        cateId = sortId;
    }
}
