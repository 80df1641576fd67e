/*
 * Loads one product from the server, shows it for editing, and saves the changes, uploading newly
 * picked photos to OSS before the save is sent. onCreate binds the views, builds the category
 * popup and calls initData, and each server reply comes back to onSuccess, where it is parsed and
 * passed on to mHandler. Message 0 fills the form and message 1 fills the popup list. pictures
 * holds the photos in grid order, while ImagUrlList and ImagDesList hold them reversed, so a grid
 * position p maps to list index size - 1 - p. Saving runs testData, asks for confirmation, uploads
 * each local picture, and sends the save only after every upload has succeeded.
 */
package com.talnorix.elinweidian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.GoodsEditPhotoAdapter;
import com.talnorix.elinweidian.adapter.GoodsEditTypeArrAdapter;
import com.talnorix.elinweidian.adapter.GoodsSortListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.helper.OnRecyclerItemClickListener;
import com.talnorix.elinweidian.helper.SimpleItemTouchHelperCallback;
import com.talnorix.elinweidian.model.GoodsEdit;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.Params_Edit_Save;
import com.talnorix.elinweidian.model.Params_GoodsEdit;
import com.talnorix.elinweidian.model.Params_GoodsSort;
import com.talnorix.elinweidian.model.Params_Goods_OutSeal_Single;
import com.talnorix.elinweidian.model.Picture;
import com.talnorix.elinweidian.utils.ImageFactory;
import com.talnorix.elinweidian.utils.InputUtils;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.utils.Utility;
import com.talnorix.elinweidian.utils.VibratorUtil;
import com.talnorix.elinweidian.view.DialogAddSort;
import com.talnorix.elinweidian.view.ListViewForScrollView;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every HTTP reply it requests, row deletions from the type list adapter, picks from the
 * category list, and the confirm of the add-category dialog.
 */
public class GoodsEditShowActivity extends BaseActivity
        implements View.OnClickListener, MyHttpClient.HttpCallBack, GoodsEditTypeArrAdapter.DeleteTypeItemCallBack,
        GoodsSortListAdapter.PopuConfirmCallBack, DialogAddSort.ConfirmClickCallBack {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Bound as optional, so it may be null when the layout has no header frame.
     */
    @Bind(R.id.fl_header_layout)
    @Nullable
    FrameLayout flHeaderLayout;
    @Bind(R.id.edt_edit_goods_name)
    EditText edtEditGoodsName;
    @Bind(R.id.rcv_photo_edit_goods)
    RecyclerView rcvPhotoEditGoods;
    @Bind(R.id.imv_goods_manage_edit_photo)
    ImageView imvGoodsManageEditPhoto;
    @Bind(R.id.edt_goods_edit_goods_desc)
    EditText edtGoodsEditGoodsDesc;
    @Bind(R.id.edt_edit_goods_price)
    EditText edtEditGoodsPrice;
    @Bind(R.id.edt_edit_goods_left)
    EditText edtEditGoodsLeft;
    @Bind(R.id.ll_goods_edit_price_and_left)
    LinearLayout llGoodsEditPriceAndLeft;
    /**
     * Holds one row per product type. testData and saveEditGoodsToServer read the rows directly as
     * child views, so the row order must follow typeArrBeanList.
     */
    @Bind(R.id.lv_goods_edit_item_goods_info)
    ListViewForScrollView lvGoodsEditItemGoodsInfo;
    @Bind(R.id.ll_edit_goods_type_info)
    LinearLayout llEditGoodsTypeInfo;
    @Bind(R.id.tv_edit_goods_add_sort)
    TextView tvEditGoodsAddSort;
    @Bind(R.id.ll_edit_goods_sort)
    LinearLayout llEditGoodsSort;
    @Bind(R.id.sb_edit_goods_recommend_or_not)
    SwitchButton sbEditGoodsRecommendOrNot;
    @Bind(R.id.ll_edit_goods_recommend_or_not)
    LinearLayout llEditGoodsRecommendOrNot;
    @Bind(R.id.btn_edit_goods_footer_left)
    Button btnEditGoodsFooterLeft;
    @Bind(R.id.btn_edit_goods_footer_right)
    Button btnEditGoodsFooterRight;
    @Bind(R.id.layout_goods_edit_container)
    LinearLayout layoutGoodsEditContainer;
    @Bind(R.id.sb_edit_goods_onsale_or_not)
    SwitchButton sbEditGoodsOnsaleOrNot;
    @Bind(R.id.ll_edit_goods_onsale_or_not)
    LinearLayout llEditGoodsOnsaleOrNot;

    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;
    /**
     * Read once from the goods_id extra of the launching intent and sent with the load, save and
     * status requests.
     */
    private String goodsId;
    private Gson gson;
    /**
     * Parsed load reply. It is set in onSuccess before message 0 is sent, and the handler reads it
     * there and again for message 1.
     */
    private GoodsEdit goodsEdit;

    /**
     * Name of the category picked last in the popup; confirm writes it into the category field.
     */
    private String sort_Name;
    /**
     * Category id sent with the save. It starts as the product's cate_id from the load reply.
     */
    private String sort_Id;
    /** The category last picked in the popup; it becomes sort_Id only on confirm. */
    private String chosen_sort_Id;
    /**
     * Views inside the category popup. onCreate looks them up from popupView, because ButterKnife
     * does not bind them.
     */
    Button btnPopuSortCancel;
    Button btnPopuSortConfirm;
    LinearLayout llPopuAddGoodsSort;
    /**
     * Stock field checked before a save: the last type row's stock when the type list is shown,
     * otherwise the single stock field.
     */
    EditText edtLeftLast;

    //post数据
    private List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeArrBeanList;
    /**
     * Separate copy of the loaded type entries. Its first type_id is sent with a single-price
     * save, and it keeps that id even after typeArrBeanList is cleared.
     */
    private List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeListTemp = new ArrayList<>();
    GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean typeArrBean;
    /**
     * Parsed category reply, set in onSuccess and shown by message 1.
     */
    private List<GoodsSort> sorts;
    /**
     * Created by message 0. Add-type clicks and deleteItemClick use it, so they depend on the load
     * reply having arrived.
     */
    private GoodsEditTypeArrAdapter typeArrAdapter;
    ListView lvPopuGoodsSort;
    private List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeArrBeanListMore = new ArrayList<>();
    private GoodsEditPhotoAdapter photoAdapter;
    private GoodsSort sort;
    /**
     * 1 while the recommend switch is on and 2 while it is off; sent as goods_is_reco.
     */
    private int onRecommenFlag = 1;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Follows the on-sale switch. While it is true, a save is refused if the last stock value is
     * 0.
     */
    private boolean isOnSale;
    UMImage resImage;
    Picture picture;

    /**
     * From the launching intent. The value "2" turns on the price check against the first type's
     * price in testData.
     */
    String discountType;


    private String ShareGoodsURL = "http://share.shop.example/Home/Share/goodsShare/store/";
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    private PopupWindow popupGoodsSort;
    private View popupView;
    /**
     * Request code of the photo picker. onActivityResult appends the returned paths as local
     * pictures.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * Photos in grid order, which the adapter displays. The fromServer flag on each entry decides
     * whether that photo is uploaded on save.
     */
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Request code used by previewPhoto. A RESULT_OK reply with data reaches the describe-array
     * branch of onActivityResult.
     */
    public static final int PREVIEW_CODE = 2000;

    private boolean isShowCamera = true;
    private ArrayList<String> photoSDs = new ArrayList<>();
    /**
     * Recomputed on each save confirm. When it is true, the save is sent without any upload.
     */
    private boolean isAllPicFromServer = false;
    /**
     * Object key of the upload being prepared. Each uploadImgToOss call overwrites it.
     */
    private String imgURL;
    /**
     * 1 until the first add-type click made while exactly one type entry exists. deleteItemClick
     * sets it back to 1 when the last row is removed.
     */
    private int count = 1;
    /** Uploads of the current save that have not yet succeeded; the save is sent at 0. */
    private int uploadsLeft;
    /**
     * The three strings below are rebuilt by saveEditGoodsToServer and reset at its start, so a
     * repeated save does not append to the previous one.
     */
    private String imgURLSStr = "";
    private String imgDesStr = "";
    private String goodsVerStr = "";
    /**
     * Image URLs in reverse grid order. Loaded URLs come in reply order, and each new upload is
     * inserted at index 0, the mirror of a picture at the end of the grid.
     */
    private List<String> ImagUrlList = new ArrayList<>();
    private List<String> ImagDesList = new ArrayList<>();

    /**
     * Created on the main thread while the activity is constructed, so its messages and posted
     * runnables run there. Message 0 fills the form from goodsEdit and message 1 fills the
     * category popup from sort.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // typeListTemp gets its own copy of the entries, so a save can still find the
                    // first type_id after later edits change typeArrBeanList.
                    typeListTemp.addAll(goodsEdit.getData().getGoodsInfo().getTypeArr());
                    typeArrBeanList = goodsEdit.getData().getGoodsInfo().getTypeArr();

                    // A single entry with an empty or null type_name stands for a product without
                    // types: the plain price and stock fields are shown and filled from it, and
                    // the list is hidden but still gets its adapter for later add-type clicks. One
                    // named entry, or more than one entry, shows the list instead.
                    if (typeArrBeanList.size() == 1) {

                        if ("".equals(typeArrBeanList.get(0).getType_name()) || typeArrBeanList.get(0).getType_name() == null) {
                            llGoodsEditPriceAndLeft.setVisibility(View.VISIBLE);
                            lvGoodsEditItemGoodsInfo.setVisibility(View.GONE);

                            edtEditGoodsLeft.setText(typeArrBeanList.get(0).getType_num());
                            edtEditGoodsPrice.setText(typeArrBeanList.get(0).getType_price());

                            typeArrAdapter = new GoodsEditTypeArrAdapter(GoodsEditShowActivity.this, typeArrBeanList, GoodsEditShowActivity.this);
                            lvGoodsEditItemGoodsInfo.setAdapter(typeArrAdapter);

                        } else {
                            llGoodsEditPriceAndLeft.setVisibility(View.GONE);
                            lvGoodsEditItemGoodsInfo.setVisibility(View.VISIBLE);
                            typeArrAdapter = new GoodsEditTypeArrAdapter(GoodsEditShowActivity.this, typeArrBeanList, GoodsEditShowActivity.this);
                            lvGoodsEditItemGoodsInfo.setAdapter(typeArrAdapter);
                        }

                    } else {
                        llGoodsEditPriceAndLeft.setVisibility(View.GONE);
                        lvGoodsEditItemGoodsInfo.setVisibility(View.VISIBLE);
                        typeArrAdapter = new GoodsEditTypeArrAdapter(GoodsEditShowActivity.this, typeArrBeanList, GoodsEditShowActivity.this);
                        lvGoodsEditItemGoodsInfo.setAdapter(typeArrAdapter);
                    }


                    // Both lists take the images in reply order. des goes through String.valueOf,
                    // so a null description is stored as the text "null".
                    for (int i = 0; i < goodsEdit.getData().getGoodsInfo().getImgs().size(); i++) {
                        ImagUrlList.add(goodsEdit.getData().getGoodsInfo().getImgs().get(i).getUrl());
                        ImagDesList.add(String.valueOf(goodsEdit.getData().getGoodsInfo().getImgs().get(i).getDes()));

                    }
                    edtEditGoodsName.setText(goodsEdit.getData().getGoodsInfo().getGoods_name());
                    // The cursor stays hidden until the first touch, which the listener below
                    // turns back on. Returning false lets the EditText handle the touch as usual.
                    edtEditGoodsName.setCursorVisible(false);
                    //点击时有光标
                    edtEditGoodsName.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                edtEditGoodsName.setCursorVisible(true);
                            }
                            return false;
                        }
                    });
                    // sort_Id starts as the loaded category, so a save with no new pick keeps it.
                    sort_Id = goodsEdit.getData().getGoodsInfo().getCate_id();
                    // The loop runs backwards, so pictures holds the images in reverse reply
                    // order, the mirror of ImagUrlList. The move and delete listeners below rely
                    // on that when they turn grid positions into list indexes.
                    for (int i = goodsEdit.getData().getGoodsInfo().getImgs().size() - 1; i >= 0; i--) {
                        picture = new Picture();
                        picture.setPath(goodsEdit.getData().getGoodsInfo().getImgs().get(i).getUrl());
                        picture.setImgDes(String.valueOf(goodsEdit.getData().getGoodsInfo().getImgs().get(i).getDes()));
                        picture.setFromServer(true);
                        pictures.add(picture);
                    }

                    photoAdapter = new GoodsEditPhotoAdapter(GoodsEditShowActivity.this, pictures, rcvPhotoEditGoods);
                    rcvPhotoEditGoods.setAdapter(photoAdapter);


                    // SimpleItemTouchHelperCallback moves items in photoAdapter. Drags start only
                    // from the long-press handler below.
                    ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
                    itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(rcvPhotoEditGoods);

                    rcvPhotoEditGoods.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvPhotoEditGoods) {
                        @Override
                        public void onLongClick(RecyclerView.ViewHolder vh) {
                            // Adapter position pictures.size() lies one past the last picture and
                            // is never dragged.
                            if (vh.getLayoutPosition() != pictures.size()) {
                                itemTouchHelper.startDrag(vh);
                                VibratorUtil.Vibrate(GoodsEditShowActivity.this, 70);  //震动70毫秒
                            }
                        }


                    });

                    photoAdapter.setOnRemovePhotoListener(new GoodsEditPhotoAdapter.RemovePhotoListener() {
                        @Override
                        public void onRemovePhoto(int fromPosition, int toPosition) {
                            if (ImagUrlList.size() - 1 >= fromPosition && ImagUrlList.size() - 1 >= toPosition) {
                                // A drag from fromPosition to toPosition is mirrored onto
                                // ImagUrlList and ImagDesList. With 4 URLs, a move from 0 to 1 swaps indexes 3 and
                                // 2. Positions beyond ImagUrlList, such as newly picked local
                                // photos that have no URL yet, leave the list unchanged.
                                Collections.swap(ImagUrlList, ImagUrlList.size() - 1 - fromPosition, ImagUrlList.size() - 1 - toPosition);
                                if (ImagDesList.size() - 1 >= fromPosition && ImagDesList.size() - 1 >= toPosition) {
                                    Collections.swap(ImagDesList, ImagDesList.size() - 1 - fromPosition, ImagDesList.size() - 1 - toPosition);
                                }
                            }
                            Log.e("=====", "from" + fromPosition + "to" + toPosition);
                        }
                    });


                    // Removes the picture at the grid position. For a server image it also removes
                    // the mirrored index from both lists: with 5 URLs, deleting grid position 1
                    // removes index 3. Positions past ImagUrlList belong to picked photos that
                    // have no URL yet, so only pictures changes.
                    photoAdapter.setOnDeletePhotoListener(new GoodsEditPhotoAdapter.DeletePhotoListener() {
                        @Override
                        public void onDeletePhoto(int position) {
                            pictures.remove(position);
                            if (ImagUrlList.size() - 1 >= position) {
                                Log.e("goodsshow", ImagUrlList.toString());
                                ImagUrlList.remove(ImagUrlList.size() - 1 - position);
                                Log.e("desshow", ImagDesList.toString());
                                ImagDesList.remove(ImagDesList.size() - 1 - position);
                            }

                            photoAdapter.notifyDataSetChanged();
                        }
                    });


                    edtGoodsEditGoodsDesc.setText(goodsEdit.getData().getGoodsInfo().getGoods_des());
                    // Puts the cursor after the last character of the loaded description.
                    edtGoodsEditGoodsDesc.setSelection(goodsEdit.getData().getGoodsInfo().getGoods_des().length());
                    tvEditGoodsAddSort.setText(goodsEdit.getData().getGoodsInfo().getCate_name());
                    // The reply's flags are strings. "1" turns a switch on and sets its field to
                    // 1; any other value turns it off and sets 2. goods_Status and onRecommenFlag
                    // are later sent unchanged with the save.
                    if ("1".equals(goodsEdit.getData().getGoodsInfo().getGoods_is_reco())) {
                        sbEditGoodsRecommendOrNot.setChecked(true);
                        onRecommenFlag = 1;

                    } else {
                        sbEditGoodsRecommendOrNot.setChecked(false);
                        onRecommenFlag = 2;
                    }

                    if ("1".equals(goodsEdit.getData().getGoodsInfo().getGoods_status())) {
                        sbEditGoodsOnsaleOrNot.setChecked(true);
                        goods_Status = 1;
                        isOnSale = true;
                    } else {
                        sbEditGoodsOnsaleOrNot.setChecked(false);
                        goods_Status = 2;
                        isOnSale = false;
                    }

                    // These listeners are attached after the initial setChecked calls, so only the
                    // user's toggles reach them. The recommend listener replaces the
                    // MyCheckedChangedListener set in onCreate, which maps the switch in the same
                    // way.
                    sbEditGoodsOnsaleOrNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                isOnSale = true;
                                goods_Status = 1;
                            } else {
                                isOnSale = false;
                                goods_Status = 2;
                            }
                        }
                    });

                    sbEditGoodsRecommendOrNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                onRecommenFlag = 1;
                            } else {
                                onRecommenFlag = 2;
                            }
                        }
                    });
                    break;

                case 1:
                    // Built from the parsed sort together with the product's loaded cate_id, with
                    // this activity as the pick callback.
                    GoodsSortListAdapter sortAdaper = new GoodsSortListAdapter(sort, GoodsEditShowActivity.this, GoodsEditShowActivity.this, goodsEdit.getData().getGoodsInfo().getCate_id());
                    lvPopuGoodsSort.setAdapter(sortAdaper);

                    break;
            }

        }
    };
    /**
     * 1 for on sale and 2 for off sale. It is set from the reply and from the on-sale switch, and
     * sent as goods_status.
     */
    private int goods_Status;
    private String dialogMeaasge;
    /**
     * Status code passed to goodsStatusManage. The delete button sets it to 3, and onSuccess picks
     * its toast from it (1, 2 or 3).
     */
    private int flag;
    /**
     * getImageObjectKey replaces it before building each key.
     */
    public Date date = new Date();
    private Random random = new Random();
    /**
     * Prefix of the stored image URLs. The store id is read when the activity is constructed.
     * Prefix plus object key is what goes into ImagUrlList, and uploadImgToOss uses the same
     * Shop/store/GoodsImage path for the object key.
     */
    private String baseImgUrl = "http://images.shop.example/Shop/" + BaseApplication.getInstance().getStoreId() + "/GoodsImage/";
    /**
     * Result intent reused by the save and status replies to report isDataChanged to the caller.
     */
    Intent intent = new Intent();

    /**
     * ButterKnife.bind must follow setContentView so the ids exist. initData runs last because its
     * reply fills the bound views and the popup list built here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goods);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_edit_goods_title));
        setTitleBar(R.string.edit_goods);
        // The save action is handled in onClick under R.id.tv_title_right, the id that
        // tvTitleRight is bound to and registered with below.
        initRightView().setText("保存");
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initRightView().setVisibility(View.VISIBLE);

        initRightView().setOnClickListener(this);
        initBackButton();
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        goodsId = getIntent().getStringExtra("goods_id");
        discountType = getIntent().getStringExtra("discount_type");
        // Photos are laid out four to a row.
        rcvPhotoEditGoods.setLayoutManager(new GridLayoutManager(this, 4));
        rcvPhotoEditGoods.setHasFixedSize(true);


        InputUtils.getInstance();
        InputUtils.setPricePoint(edtEditGoodsPrice);


        btnEditGoodsFooterLeft.setOnClickListener(this);
        btnEditGoodsFooterRight.setOnClickListener(this);
        imvGoodsManageEditPhoto.setOnClickListener(this);
        llEditGoodsTypeInfo.setOnClickListener(this);
        llEditGoodsSort.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        sbEditGoodsRecommendOrNot.setOnCheckedChangeListener(new MyCheckedChangedListener());

        //到弹出布局并且设置样式
        popupView = LayoutInflater.from(this).inflate(R.layout.popu_goods_sort, null);
        // The popup spans the screen width and wraps its height. Being focusable and
        // outside-touchable with a background lets a touch outside close it; the background is a
        // translucent black ColorDrawable.
        popupGoodsSort = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupGoodsSort.setFocusable(true);
        popupGoodsSort.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupGoodsSort.setBackgroundDrawable(dw);
        lvPopuGoodsSort = (ListView) popupView.findViewById(R.id.lv_popu_goods_sort);

        llPopuAddGoodsSort = (LinearLayout) popupView.findViewById(R.id.ll_popu_add_goods_sort);
        llPopuAddGoodsSort.setOnClickListener(this);
        btnPopuSortConfirm = (Button) popupView.findViewById(R.id.btn_popu_sort_confirm);
        btnPopuSortConfirm.setOnClickListener(this);
        btnPopuSortCancel = (Button) popupView.findViewById(R.id.btn_popu_sort_cancel);
        btnPopuSortCancel.setOnClickListener(this);
        initData();


    }


    /**
     * Shows the progress dialog and sends the product load request. Its reply arrives in onSuccess
     * or onFailure of this activity, and each of them closes the dialog.
     */
    private void initData() {

        progressDialog.show();
        Params_GoodsEdit paramsGoodsEdit = new Params_GoodsEdit();
        paramsGoodsEdit.setToken(BaseApplication.getInstance().getToken());
        paramsGoodsEdit.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsGoodsEdit.setGoods_id(goodsId);
        httpClient = MyHttpClient.obtain(GoodsEditShowActivity.this, paramsGoodsEdit, this).send();
    }

    /**
     * Opens the given intent for a result under PREVIEW_CODE.
     */
    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, PREVIEW_CODE);
    }

    /**
     * The grid is made visible for every result. For the picker code, each returned path becomes a
     * local picture with an empty description, added after the existing ones. notifyDataSetChanged
     * runs even when no data came back, so photoAdapter must already exist from message 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        rcvPhotoEditGoods.setVisibility(View.VISIBLE);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // Each pick replaces photoSDs; only pictures accumulates.
                photoSDs = data.getStringArrayListExtra("SELECTED_PHOTOS");

                for (int i = 0; i < photoSDs.size(); i++) {
                    picture = new Picture();
                    Log.e("编辑商品新添加图片path--->", i + ":" + photoSDs.get(i));
                    picture.setPath(data.getStringArrayListExtra("SELECTED_PHOTOS").get(i));
                    picture.setFromServer(false);
                    picture.setImgDes("");
                    pictures.add(picture);

                }
            }

            photoAdapter.notifyDataSetChanged();

        }

        if (resultCode == RESULT_OK && data != null) {

            if (data.getStringArrayExtra("describe") != null) {
                // Exactly 9 entries are read, so the describe array must hold at least 9. Entries
                // that print as "null" are skipped, and the rest go to the front of ImagDesList, as
                // uploads put their URLs at the front of ImagUrlList. This block runs for any
                // request code that returns RESULT_OK with data.
                for (int i = 0; i < 9; i++) {
                    Log.e("描述数组"+i+"-->", String.valueOf(data.getStringArrayExtra("describe")[i]));
                    if(!String.valueOf(data.getStringArrayExtra("describe")[i]).equals("null")){
                        ImagDesList.add(0, String.valueOf(data.getStringArrayExtra("describe")[i]));
                    }
                }

            } else {
                Log.e(" 描述数组--》", "获取失败");
            }
        }


    }

    /**
     * Sends a status change for this product with flag as the status text, for example 3 becomes
     * "3". The delete button calls it with 3.
     */
    private void goodsStatusManage(int flag) {
        progressDialog.show();

        Params_Goods_OutSeal_Single params_single = new Params_Goods_OutSeal_Single();
        params_single.setToken(BaseApplication.getInstance().getToken());
        params_single.setStore_id(BaseApplication.getInstance().getStoreId());
        params_single.setStatus(flag + "");
        params_single.setGoods_id(goodsId);

        httpClient = MyHttpClient.obtain(GoodsEditShowActivity.this, params_single, this).send();
    }


    @Override
    public void getSortInfoText(String sortName, String sortId) {
        // The pick is kept aside; confirm shows its name and makes it sort_Id, cancel leaves both.
        sort_Name = sortName;
        chosen_sort_Id = sortId;
    }

    /**
     * Called by the add-category dialog. When isAdded is true the popup is toggled, and opening it
     * fetches the categories again so the new one can appear.
     */
    @Override
    public void getText(String string, Boolean isAdded) {
        if (isAdded) {
            //添加分类并获取分类
            if (popupGoodsSort.isShowing()) {
                popupGoodsSort.dismiss();
            } else {
                popupGoodsSort.setAnimationStyle(R.style.anim_popwindow);
                popupGoodsSort.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                initPopupSort();

            }
        }
    }


    /**
     * Checks run in order and stop at the first failure, which shows a toast: no pictures, an
     * empty name, then, for discountType "2", an entered price below the first type's price. For
     * example, a stored price of 80 and an entered 60 fail because 80 > 60. When the type list is
     * shown, only the last row's code, price and stock must be filled; otherwise the plain price
     * and stock must be filled.
     */
    private boolean testData() {
        boolean valid = true;
        if (pictures.size() == 0) {
            showToast("请选择商品图片");
            valid = false;
        } else if (edtEditGoodsName.getText().toString().length() == 0) {
            showToast("请输入商品名称");
            valid = false;
        } else if ("2".equals(discountType) && edtEditGoodsPrice.getText().toString().trim().length() > 0 && Double.parseDouble(typeArrBeanList.get(0).getType_price()) > Double.parseDouble(edtEditGoodsPrice.getText().toString().trim())) {
            showToast("商品价格不能小于特价价格 折扣价格：" + typeArrBeanList.get(0).getType_price());
            valid = false;
        } else {

            if (lvGoodsEditItemGoodsInfo.getVisibility() == View.VISIBLE) {
                EditText edt_lv_type = (EditText) lvGoodsEditItemGoodsInfo.getChildAt(typeArrBeanList.size() - 1).findViewById(R.id.edt_goods_type_item_code);
                EditText edt_lv_price = (EditText) lvGoodsEditItemGoodsInfo.getChildAt(typeArrBeanList.size() - 1).findViewById(R.id.edt_goods_type_item_price);
                EditText edt_lv_left = (EditText) lvGoodsEditItemGoodsInfo.getChildAt(typeArrBeanList.size() - 1).findViewById(R.id.edt_goods_type_item_left);

                if (edt_lv_type.getText().toString().length() == 0 || edt_lv_price.getText().toString().length() == 0 || edt_lv_left.getText().toString().length() == 0) {
                    showToast("型号信息填写不完整");
                    return false;
                }
            }

            if (lvGoodsEditItemGoodsInfo.getVisibility() == View.GONE) {
                if (edtEditGoodsLeft.getText().toString().length() == 0 || edtEditGoodsPrice.getText().toString().length() == 0) {
                    showToast("商品价格或库存填写不完整");
                    valid = false;
                }
            }
        }

        return valid;
    }

    /**
     * Removes only ordinary spaces; other whitespace stays. For example, " 1 2 " becomes "12".
     */
    public String removeAllSpace(String str) {
        return str.replace(" ", "");
    }

    /**
     * Single handler for the screen and popup buttons, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (view.getId()) {

            case R.id.imv_goods_manage_edit_photo:
                Intent intent = new Intent(GoodsEditShowActivity.this, PhotoPickerActivity.class);

                intent.putExtra("SHOW_CAMERA", isShowCamera);
                intent.putExtra("photoSize", pictures.size());
                // The picker allows up to 9 photos in 4 columns and receives the current picture
                // count as photoSize.
                PhotoPickerIntent.setPhotoCount(intent, 9);
                PhotoPickerIntent.setColumn(intent, 4);
                startActivityForResult(intent, REQUEST_CODE);

                break;


            case R.id.ll_edit_goods_type_info:

                // On the first add made while exactly one entry exists, an unnamed placeholder
                // entry is cleared so the new blank row replaces it. count then keeps this from
                // running again until deleteItemClick resets it.
                if (typeArrBeanList.size() == 1 && count == 1) {
                    if ("".equals(typeArrBeanList.get(0).getType_name()) || typeArrBeanList.get(0).getType_name() == null) {
                        typeArrBeanList.clear();
                    }
                    count++;
                }

                if (llGoodsEditPriceAndLeft.getVisibility() == View.VISIBLE) {
                    llGoodsEditPriceAndLeft.setVisibility(View.GONE);
                }

                lvGoodsEditItemGoodsInfo.setVisibility(View.VISIBLE);
                Log.e("添加商品型号", "AAAA");
                // A blank entry is appended to the shared list and the adapter refreshed. The list
                // height is then recomputed from its children so every row shows inside the scroll
                // view.
                typeArrBean = new GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean();
                typeArrBeanList.add(typeArrBean);
                typeArrAdapter.upDateList(typeArrBeanList);

                Log.e("型号长度-typeArrBeanList->", typeArrBeanList.size() + "");
                Utility.setListViewHeightBasedOnChildren(lvGoodsEditItemGoodsInfo);
                break;

            case R.id.ll_edit_goods_sort:

                if (popupGoodsSort.isShowing()) {
                    popupGoodsSort.dismiss();
                } else {
                    popupGoodsSort.setAnimationStyle(R.style.anim_popwindow);
                    popupGoodsSort.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    initPopupSort();

                }
                break;

            // flag is set to 3 before the dialog opens, and the confirm button passes it to
            // goodsStatusManage.
            case R.id.btn_edit_goods_footer_right:
                dialogMeaasge = "确定删除该商品吗？";
                flag = 3;
                builder.setMessage(dialogMeaasge);
                builder.setTitle("操作提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        goodsStatusManage(flag);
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
            case R.id.tv_title_right:
                // After testData passes, the last stock value is read. While on sale, a stock of 0
                // after spaces are removed blocks the save; for example, " 0" parses to 0 and
                // shows the toast.
                if (testData()) {

                    if (lvGoodsEditItemGoodsInfo.getVisibility() == View.VISIBLE) {
                        // The last type row is read as a child view of the list, at the index of
                        // the last entry.
                        edtLeftLast = (EditText) lvGoodsEditItemGoodsInfo.getChildAt(typeArrBeanList.size() - 1).findViewById(R.id.edt_goods_type_item_left);

                    } else {

                        edtLeftLast = (EditText) findViewById(R.id.edt_edit_goods_left);
                    }
                    Log.e("商品最后库存--->", edtLeftLast.getText().toString() + "");

                    if (isOnSale == true) {
                        if (Integer.parseInt(removeAllSpace(edtLeftLast.getText().toString())) == 0) {
                            showToast("商品为上架状态,库存不能为0");
                        } else {
                            AlertDialog.Builder

                                    alertdialog = new AlertDialog.Builder(this);
                            alertdialog.setTitle("操作提示").setMessage("确定保存编辑吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    //如果所有图片路径都是resource，则只执行商品保存，否则执行OSS，批量上传是异步操作，没法传true
                                    if (pictures != null) {
                                        // For example, with pictures [server, local, server] the
                                        // loop stops at index 1 with false.
                                        for (int a = 0; a < pictures.size(); a++) {
                                            if (pictures.get(a).isFromServer()) {
                                                isAllPicFromServer = true;
                                            } else {
                                                isAllPicFromServer = false;
                                                break;
                                            }
                                        }
                                        Log.e("--isAllPicFromServer-->", String.valueOf(isAllPicFromServer));
                                        if (isAllPicFromServer) {
                                            saveEditGoodsToServer();
                                        } else {
                                            // Only local pictures are uploaded, and the
                                            // save is sent once each of them has succeeded.
                                            uploadsLeft = 0;
                                            // uploadImgToOss raises uploadsLeft on the main thread
                                            // during this loop. Each success is posted back to the
                                            // main thread, so every upload is counted before any
                                            // decrement runs, and the count reaches 0 only after
                                            // the last one.
                                            for (int a = 0; a < pictures.size(); a++) {
                                                if (!pictures.get(a).isFromServer()) {
                                                    uploadImgToOss(pictures.get(a).getPath(), a);
                                                }
                                                Log.e("第" + a + "张图片URL-->", pictures.get(a).getPath());
                                            }
                                        }
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertdialog.create();
                            alertdialog.show();
                        }
                    } else {
                        AlertDialog.Builder

                                alertdialog = new AlertDialog.Builder(this);
                        // Same confirm flow as the on-sale branch, but without the stock check.
                        alertdialog.setTitle("操作提示").setMessage("确定保存编辑吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (pictures != null) {
                                    for (int a = 0; a < pictures.size(); a++) {
                                        if (pictures.get(a).isFromServer()) {
                                            isAllPicFromServer = true;
                                        } else {
                                            isAllPicFromServer = false;
                                            break;
                                        }

                                    }
                                    Log.e("--isAllPicFromServer-->", String.valueOf(isAllPicFromServer));

                                    if (isAllPicFromServer) {
                                        saveEditGoodsToServer();
                                    } else {
                                        uploadsLeft = 0;
                                        for (int a = 0; a < pictures.size(); a++) {
                                            if (!pictures.get(a).isFromServer()) {
                                                uploadImgToOss(pictures.get(a).getPath(), a);
                                            }
                                            Log.e("第" + a + "张图片URL-->", pictures.get(a).getPath());
                                        }
                                    }
                                }


                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertdialog.create();
                        alertdialog.show();
                    }
                }
                break;


            // Closes the popup before the add-category dialog opens. The dialog's confirm comes
            // back through getText.
            case R.id.ll_popu_add_goods_sort:
                if (popupGoodsSort.isShowing()) {
                    popupGoodsSort.dismiss();
                }
                DialogAddSort dialogAddSort = new DialogAddSort(GoodsEditShowActivity.this, R.style.dialog, this);
                dialogAddSort.show();

                break;

            case R.id.btn_popu_sort_cancel:
                //隐藏PopuWindow
                if (popupGoodsSort.isShowing()) {
                    popupGoodsSort.dismiss();
                }

                break;
            // sort_Id changes only once a pick has been made, so confirming without a pick keeps
            // the loaded category id.
            case R.id.btn_popu_sort_confirm:

                //隐藏PopuWindow
                if (popupGoodsSort.isShowing()) {
                    popupGoodsSort.dismiss();
                }
                tvEditGoodsAddSort.setText(sort_Name);
                if (chosen_sort_Id != null) {
                    sort_Id = chosen_sort_Id;
                }
                break;

        }

    }


    /**
     * Builds the save from the current form and sends it. Both image lists are joined from the end
     * back to the start, which is grid order, with | after each entry; for example, URLs [c, b, a]
     * become "a|b|c" once the trailing | is cut. That cut needs at least one URL. An empty
     * description list sends an empty string instead.
     */
    private void saveEditGoodsToServer() {
        progressDialog.show();
        imgURLSStr = "";
        imgDesStr = "";
        goodsVerStr = "";
        Log.e("执行商品编辑保存接口-pictures-->", pictures.size() + "");
        Params_Edit_Save parmasEditSave = new Params_Edit_Save();

        parmasEditSave.setGoods_id(goodsId);
        parmasEditSave.setToken(BaseApplication.getInstance().getToken());
        parmasEditSave.setStore_id(BaseApplication.getInstance().getStoreId());
        parmasEditSave.setGoods_name(edtEditGoodsName.getText().toString());
        parmasEditSave.setGoods_des(String.valueOf(edtGoodsEditGoodsDesc.getText().toString()));

        parmasEditSave.setGoods_is_reco(onRecommenFlag + "");
        parmasEditSave.setGoods_status(goods_Status + "");
        parmasEditSave.setDevice("2");


        for (int j = ImagUrlList.size() - 1; j >= 0; j--) {
            imgURLSStr += ImagUrlList.get(j) + "|";
        }
        for (int j = ImagDesList.size() - 1; j >= 0; j--) {
            imgDesStr += ImagDesList.get(j) + "|";
        }

        parmasEditSave.setGoods_imgs_url(imgURLSStr.substring(0, imgURLSStr.length() - 1));

        if (ImagDesList.size()==0){
            parmasEditSave.setGoods_imgs_des("");
        }else {
            parmasEditSave.setGoods_imgs_des(imgDesStr.substring(0, imgDesStr.length() - 1));
        }



        // Either the loaded category or the one applied by the popup's confirm.
        parmasEditSave.setGoods_cate_id(sort_Id);

        // Type rows give code, price and stock, each followed by a comma, with | between rows. For
        // example, rows (A, 10, 5) and (B, 12, 0) give "A,10,5,|B,12,0,". Without types the value
        // is an empty code, the price, the stock and then the first loaded type_id, for example
        // ",10,5," followed by that id. isTypeLvShow also resets visibility while it decides.
        if (isTypeLvShow()) {
            Log.e("列表是否显示-->", String.valueOf(isTypeLvShow()));
            // Rows are read as child views in adapter order, as many as typeArrAdapter.getCount()
            // reports.
            for (int m = 0; m < typeArrAdapter.getCount(); m++) {
                LinearLayout itemView = (LinearLayout) lvGoodsEditItemGoodsInfo.getChildAt(m);
                EditText ed_goods_code = (EditText) itemView.findViewById(R.id.edt_goods_type_item_code);
                EditText ed_goods_price = (EditText) itemView.findViewById(R.id.edt_goods_type_item_price);
                EditText ed_goods_left = (EditText) itemView.findViewById(R.id.edt_goods_type_item_left);

                goodsVerStr += ed_goods_code.getText().toString() + "," + ed_goods_price.getText().toString() + "," + ed_goods_left.getText().toString() + "," + "|";
                Log.e("goodsVerStr-->", "" + goodsVerStr);

            }
        } else {
            Log.e("列表是否显示-->", String.valueOf(isTypeLvShow()));
            goodsVerStr = "," + edtEditGoodsPrice.getText().toString() + "," + edtEditGoodsLeft.getText().toString() + "," + typeListTemp.get(0).getType_id() + "|";
        }

        Log.e("商品属性字符串-->", "type--" + goodsVerStr);
        parmasEditSave.setGoods_vers(goodsVerStr.substring(0, goodsVerStr.length() - 1));
        httpClient = MyHttpClient.obtain(GoodsEditShowActivity.this, parmasEditSave, this).send();

    }

    /**
     * Fetches the store's categories. The reply is parsed in onSuccess and shown through message
     * 1.
     */
    private void initPopupSort() {

        progressDialog.show();
        Params_GoodsSort params_goodsSort = new Params_GoodsSort();
        params_goodsSort.setToken(BaseApplication.getInstance().getToken());
        params_goodsSort.setStore_id(BaseApplication.getInstance().getStoreId());

        httpClient = MyHttpClient.obtain(this, params_goodsSort, this).send();

    }

    /**
     * Returns true when the type list is in use, meaning one named entry or two or more entries.
     * One unnamed entry, or none, means a plain product, and the plain fields are shown. With two
     * or more entries the visibility is left as it is.
     */
    private boolean isTypeLvShow() {
        boolean content = true;
        if (typeArrBeanList.size() == 1) {
            if ("".equals(typeArrBeanList.get(0).getType_name()) || typeArrBeanList.get(0).getType_name() == null) {
                llGoodsEditPriceAndLeft.setVisibility(View.VISIBLE);
                lvGoodsEditItemGoodsInfo.setVisibility(View.GONE);
                content = false;
            } else {
                llGoodsEditPriceAndLeft.setVisibility(View.GONE);
                lvGoodsEditItemGoodsInfo.setVisibility(View.VISIBLE);
                content = true;
            }

        } else if (typeArrBeanList.size() == 0) {
            llGoodsEditPriceAndLeft.setVisibility(View.VISIBLE);
            lvGoodsEditItemGoodsInfo.setVisibility(View.GONE);
            content = false;

        } else {
            content = true;
        }

        return content;
    }


    /**
     * Resolves a MediaStore Uri to a file path through the DATA column. It reads the first row, so
     * the query must return one. managedQuery ties the cursor to the activity's lifecycle.
     */
    private String uriToFilePath(Uri uri_img) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = this.managedQuery(uri_img, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return img_path;
    }


    /**
     * 上传图片到阿里云
     *
     * @param imgFilePath
     */
    private void uploadImgToOss(final String imgFilePath, final int i) {
        // The pending count and the URL are recorded before the upload starts. The URL goes to the
        // front of ImagUrlList, mirroring a picture added at the end of the grid.
        progressDialog.show();
        uploadsLeft++;
        imgURL = getImageObjectKey();
        ImagUrlList.add(0, baseImgUrl + imgURL);


        //通过图片路径获取压缩Bitmap类型图片
        Bitmap bitmap_img = new ImageFactory().ratio(imgFilePath, 400, 400);
        //Bitmap类型转化为Uri类型
        Uri uri_img = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap_img, null, null));
        //Uri类型图片转化为Uri地址
        final String img_path = uriToFilePath(uri_img);
        Log.e("图片压缩后的路径---->", String.valueOf(img_path));


        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("example-bucket", "Shop/" + BaseApplication.getInstance().getStoreId() + "/GoodsImage/" + imgURL, img_path);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        BaseApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                Log.e("商品编辑图片" + imgFilePath, "UploadToOssSuccess!");
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());

                Log.e("商品编辑picture的Size-->", pictures.size() + "");
                Log.e("商品编辑 i -->", i + "");
                // This runs on an upload thread, so the count and the save go to the main thread.
                // The save is sent when the last upload of this save succeeds, whatever its order.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (--uploadsLeft == 0) {
                            saveEditGoodsToServer();
                        }
                    }
                });

                // After a successful upload the compressed copy is deleted, and a media scan
                // broadcast for its path lets the image store drop the entry.
                File file = new File(img_path);
                if (file.exists() && file.isFile()) {
                    file.delete();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    GoodsEditShowActivity.this.sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // On failure uploadsLeft stays above zero, so this attempt's save is never sent.
                // The dialog is closed and a toast shown on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        showToast("上传失败");
                    }
                });
            }
        });


    }


    private String getImageObjectKey() {
        // The key is the millisecond time held in date, followed by a random number from 0 to 99
        // and ".jpg", e.g. "<millis>" + "57" + ".jpg". date is refreshed on each call, so each key
        // carries the millisecond at which it was made.
        date = new Date();
        return (date.getTime() + String.valueOf(random.nextInt(100))) + ".jpg";
    }


    @Override
    public void onStart(int accessId) {
    }

    /**
     * Routes replies by accessId and closes the dialog first. The category case reuses the gson
     * created by the load case, so the load reply must arrive before it.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.goods_edit_show:
                Log.e("获取商品编辑Json", responseInfo.result);
                gson = new Gson();
                goodsEdit = gson.fromJson(responseInfo.result, GoodsEdit.class);
                // Parsing happens here, and the form is filled afterwards through message 0.
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.goods_sort:
                Log.e("获取商品分类--》", responseInfo.result.toString());
                sort = gson.fromJson(responseInfo.result.toString(), GoodsSort.class);
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.goods_edit_save:
                //编辑成功
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    // Only the state "200" counts as success. The caller then gets RESULT_OK with
                    // isDataChanged, an addGoodsSuccess broadcast is sent and the screen closes;
                    // any other state shows the server's msg.
                    if ("200".equals(jsonObj.getString("state"))) {
                        showToast("商品保存成功");
                        intent.putExtra("isDataChanged", true);
                        setResult(RESULT_OK, intent);

                        Intent intent1 = new Intent("addGoodsSuccess");
                        sendBroadcast(intent1);

                        finish();
                    } else {
                        String message = jsonObj.getString("msg");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            // The result is set and the screen finished for any state, and even after a parse
            // error; only the toast depends on state "200" and flag.
            case R.id.goods_del_single:
                //商品删除
                try {

                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    if ("200".equals(jsonObj.getString("state"))) {

                        if (flag == 1) {
                            showToast("上架成功");
                        } else if (flag == 2) {
                            showToast("下架成功");

                        } else if (flag == 3) {
                            showToast("删除成功");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("isDataChanged", true);
                setResult(RESULT_OK, intent);

                finish();
                break;

        }
    }

    /**
     * Any failed request, whatever its accessId, closes the screen after the dialog. finish only
     * schedules the close, so the toast after it still shows.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        finish();
        showToast("添加失败");

        Log.e("获取商品编辑信息失败", msg + error);

    }

    /**
     * With more than one row only the row is removed. Removing the last row brings back the plain
     * price and stock fields and resets count, so the next add-type click can again clear a single
     * unnamed entry.
     */
    @Override
    public void deleteItemClick(int position) {

        if (typeArrBeanList.size() > 1) {
            typeArrAdapter.removeData(position);

        } else {
            llGoodsEditPriceAndLeft.setVisibility(View.VISIBLE);
            lvGoodsEditItemGoodsInfo.setVisibility(View.GONE);
            typeArrAdapter.removeData(position);

            count = 1;
        }

    }

    /**
     * Set on the recommend switch in onCreate. Message 0 replaces it with an anonymous listener
     * that maps the switch the same way: checked gives 1 and unchecked gives 2.
     */
    class MyCheckedChangedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.sb_edit_goods_recommend_or_not:
                    if (isChecked) {
                        onRecommenFlag = 1;
                    } else {
                        onRecommenFlag = 2;
                    }
                    break;
            }
        }
    }

}
