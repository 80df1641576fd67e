/*
 * Collects a new goods item and submits it: photos, name, description, category, the on-sale and
 * recommend switches, and either one price and stock or several model rows. onCreate binds views
 * and builds the photo grid, drag support and category popup. Clicks drive photo picking, model
 * rows and category choice. Confirming the save validates the form through testData, then uploads
 * each photo to OSS. Upload callbacks count uploadsLeft down on the main thread, and at zero
 * addGoodsToServer builds the request from imgURLs and descs_add. Network replies reach onSuccess
 * and go through mHandler, which either closes the screen or fills the category list.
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
import com.talnorix.elinweidian.adapter.GoodsAddAttriListAdapter;
import com.talnorix.elinweidian.adapter.GoodsSortListAdapter;
import com.talnorix.elinweidian.adapter.PhotoAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.helper.OnRecyclerItemClickListener;
import com.talnorix.elinweidian.helper.OnStartDragListener;
import com.talnorix.elinweidian.helper.SimpleItemTouchHelperCallback;
import com.talnorix.elinweidian.model.AddGoods;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.Params_AddGoods;
import com.talnorix.elinweidian.model.Params_GoodsSort;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 添加商品界面
 */
public class GoodsAddActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener, GoodsAddAttriListAdapter.DeleteCallback,
        DialogAddSort.ConfirmClickCallBack, MyHttpClient.HttpCallBack, GoodsSortListAdapter.PopuConfirmCallBack {

    /**
     * Filled by the generated view binder in onCreate and cleared in onDestroy. Every field except
     * flHeaderLayout must exist in the layout.
     */
    @Bind(R.id.durian_back_image) ImageView durianBackImage;
    @Bind(R.id.tv_title_center) TextView tvTitleCenter;
    @Bind(R.id.tv_title_right) TextView tvTitleRight;
    @Nullable @Bind(R.id.fl_header_layout) FrameLayout flHeaderLayout;
    @Bind(R.id.rcv_photo_goods) RecyclerView rcvPhotoGoods;
    @Bind(R.id.imv_goods_manage_add_photo) ImageView imvGoodsManageAddPhoto;
    @Bind(R.id.ll_goods_add_price_and_left) LinearLayout llGoodsAddPriceAndLeft;
    @Bind(R.id.lv_goods_add_item_goods_info) ListViewForScrollView lvGoodsAddItemGoodsInfo;
    @Bind(R.id.ll_add_goods_type_info) LinearLayout llAddGoodsTypeInfo;
    @Bind(R.id.ll_add_goods_sort) LinearLayout llAddGoodsSort;
    @Bind(R.id.sb_add_goods_on_seal_or_not) SwitchButton sbAddGoodsOnSealOrNot;
    @Bind(R.id.edt_add_goods_name) EditText edtAddGoodsName;
    @Bind(R.id.ll_add_goods_onseal_or_not) LinearLayout llAddGoodsOnsealOrNot;
    @Bind(R.id.sb_add_goods_recommend_or_not) SwitchButton sbAddGoodsRecommendOrNot;
    @Bind(R.id.ll_add_goods_recommend_or_not) LinearLayout llAddGoodsRecommendOrNot;
    @Bind(R.id.edt_goods_add_goods_desc) EditText edtGoodsAddGoodsDesc;
    @Bind(R.id.tv_goods_add_sort) TextView tvGoodsAddSort;
    @Bind(R.id.edt_goods_price) EditText edtGoodsPrice;
    @Bind(R.id.edt_goods_left) EditText edtGoodsLeft;

    /**
     * onActivityResult tells the picker result and the preview result apart by these two request
     * codes.
     */
    public final static int REQUEST_CODE = 1000;
    public static final int REQUEST_CODE_PREVIEW = 2000;//跳转到图片预览界面的请求码
    private boolean isShowCamera = true;
    final int spanCount = 0;
    private boolean isAddClick = false;

    private ItemTouchHelper mItemTouchHelper;
    PhotoAdapter photoAdapter;
    /**
     * list holds one empty string per model row, and its size alone decides whether the screen is
     * in model-row mode (see lvIsShow). listMore is scratch space that holds the one new row
     * appended on each add.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> listMore = new ArrayList<>();
    private View popuSort; private PopupWindow popupWindow;
    ListView lvPopuGoodsSort; LinearLayout llPopuAddGoodsSort;
    private GoodsSortListAdapter sortAdapter; Button btnPopuSortCancel;Button btnPopuSortConfirm;
    private GoodsAddAttriListAdapter addAttriListAdapter;
    /**
     * Rebuilt in addGoodsToServer as one "code,price,stock," entry per model row, or as a single
     * entry with an empty code when there are no rows.
     */
    private String[] goodsVers = new String[0];//非属性商品选择属性后,将列表形式存入
    private GoodsSort sort; private List<GoodsSort> sorts;GoodsSort.DataBean.GoodsCateArrBean goodsCateArrBean;
    /**
     * photos holds the local paths chosen so far, in the order they are uploaded and sent.
     * photosMore holds only the latest picker result.
     */
    ArrayList<String> photos = new ArrayList<>();
    ArrayList<String> photosMore = new ArrayList<>();
    /**
     * imgURLs holds, per photo index, the public URL that photo's upload will have. It is
     * recreated at photos.size() after each pick and filled by uploadImgToOss before each upload
     * starts.
     */
    private String[] imgURLs; private String imgURL;
    private String imgsURL = "";
    private String imgsDES = "";
    private String goodsVersStr = "";
    /**
     * Static, so the photo adapter can hand it to the preview; onCreate clears what an earlier
     * screen left. addGoodsToServer treats null as having no image descriptions.
     */
    public static String[] descs_add;
    /**
     * The path after the host, Shop/<store id>/GoodsImage/, is the same prefix uploadImgToOss uses
     * for object keys. Appending a generated file name therefore gives the address of the uploaded
     * image. The store id is read when the activity instance is created.
     */
    private String baseImgUrl = "http://lives.shop-cdn.example/Shop/"+ BaseApplication.getInstance().getStoreId()+"/GoodsImage/";

    /**
     * Sent as goods_status and goods_is_reco. Each flag is 1 when its switch is on and 2 when it
     * is off, and both start at the off value 2.
     */
    private int onSealFlag = 2;//商品上下架标记
    private int onRecommenFlag = 2;
    /**
     * The category id sent as cate_id. It starts as the text shown for no category. It is replaced
     * by the intent's cate_id when the screen opens from a category, or by chosen_sort_id when the
     * popup is confirmed.
     */
    private String sort_id = "未分类";
    private String sort_name;
    /** The category last picked in the popup; it becomes sort_id only on confirm. */
    private String chosen_sort_id;
    private boolean isAddSortedGoods = false;//是否在'按分类添加'中跳转
    private boolean isChoosedSort = false;//是否已选择商品分类,默认为未选择
    /**
     * Mirrors the on-sale switch. testData uses it to refuse a stock of 0 while the goods are on
     * sale.
     */
    private boolean isOnSale;
    Picture picture; private List<Picture> pictures= new ArrayList<Picture>();
    private List<Picture> picturesMore = new ArrayList<Picture>();
    private boolean sortIsAdd = false;//是否弹出'添加分类'
    private MyProgressDialog progressDialog;
    private MyHttpClient httpClient;//网络请求对象
    private Gson gson;
    private AddGoods addGoods;

    /**
     * Replaced on each getImageObjectKey call, and its millisecond time starts the image file
     * name.
     */
    public Date date = new Date();
    private Random random = new Random();

    private boolean isAllUpdate = false;//图片是否上传完
    /** Uploads of the current save that have not yet succeeded; the goods are sent at 0. */
    private int uploadsLeft;


    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initView, because initView uses the bound
        // fields. The intent extras are read before initView too, because initView decides the
        // category row's behaviour from isAddSortedGoods.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_add_goods_title));// simple.使用透明状态栏
        InputUtils.getInstance().setPricePoint(edtGoodsPrice);// simple.限制价格输入框的小数格式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitleBar(R.string.add_goods);
        isAddSortedGoods = getIntent().getBooleanExtra("isAddSortedGoods", false);
        descs_add = null;
        // When the screen opens from a category, the passed id and name are used as they are, and
        // the category popup is never offered.
        if (isAddSortedGoods){ sort_id = getIntent().getStringExtra("cate_id"); sort_name = getIntent().getStringExtra("cate_name"); }

        initView();
    }

    /** 初始化添加商品页view */
    private void initView() {
        // The right-hand title text works as the save button. Its click opens the confirm dialog
        // that leads to validation and upload.
        tvTitleRight = initRightView(); tvTitleRight.setVisibility(View.VISIBLE); tvTitleRight.setText("保存");
        tvTitleRight.setOnClickListener(this); imvGoodsManageAddPhoto.setOnClickListener(this);

        // imp.RecyclerView 初始化
        rcvPhotoGoods.setLayoutManager(new GridLayoutManager(this, 4));
        rcvPhotoGoods.setHasFixedSize(true);
        // pictures gets one blank Picture before any photo is picked. The adapter receives both
        // photos and pictures.
        picture = new Picture();
        pictures.add(picture);
        photoAdapter = new PhotoAdapter(this, photos, pictures, rcvPhotoGoods);
        rcvPhotoGoods.setAdapter(photoAdapter);

        // imp.拖拽事件
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rcvPhotoGoods);
        rcvPhotoGoods.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvPhotoGoods) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {// imp.不拖动最后一个(加号,非图片)
                // A long press at position pictures.size() is treated as the trailing add cell and
                // starts no drag. Every other cell starts a drag through the same ItemTouchHelper
                // that onStartDrag uses.
                if (vh.getLayoutPosition()==pictures.size()){
                    return;
                }else {
                    mItemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(GoodsAddActivity.this,70);//震动70ms
                }
            }
        });

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);

        // imp.添加属性/添加分类
        llAddGoodsTypeInfo.setOnClickListener(this);

        // imp.分类弹出窗口的初始化设置(包括背景变暗)
        popuSort = LayoutInflater.from(this).inflate(R.layout.popu_goods_sort, null);
        // The popup spans the full width and only its content height. It takes focus and closes on
        // an outside touch. Its half-transparent black background dims what lies behind it.
        popupWindow = new PopupWindow(popuSort, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.update();
        popupWindow.setOutsideTouchable(true);// 点击外部消失
        ColorDrawable drawable = new ColorDrawable(0xb0000000);// 设置弹出窗体的背景,后半部会变暗
        popupWindow.setBackgroundDrawable(drawable);
        if (!isAddSortedGoods) {// 如果不是从'按分类'界面发出的添加商品界面才可以调出选择分类窗口
            llAddGoodsSort.setClickable(true); llAddGoodsSort.setOnClickListener(this);
        } else {//是从‘按分类’发出的添加商品界面,只显示传递过来的sortName,不可以调出选择分类窗口
            tvGoodsAddSort.setText(sort_name);
            llAddGoodsSort.setClickable(false);
        }
        // A touch that reaches the content view itself, rather than a clickable child, drops focus
        // and closes the popup.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.setFocusable(false);popupWindow.dismiss();return true;
            }
        });

        // imp.弹出popWindow的变量获取
        lvPopuGoodsSort = (ListView) popuSort.findViewById(R.id.lv_popu_goods_sort);
        llPopuAddGoodsSort = (LinearLayout) popuSort.findViewById(R.id.ll_popu_add_goods_sort);
        llPopuAddGoodsSort.setOnClickListener(this);
        btnPopuSortConfirm = (Button) popuSort.findViewById(R.id.btn_popu_sort_confirm);
        btnPopuSortConfirm.setOnClickListener(this);
        btnPopuSortCancel = (Button) popuSort.findViewById(R.id.btn_popu_sort_cancel);
        btnPopuSortCancel.setOnClickListener(this);

        // 设置滑动SwitchButton监听事件
        sbAddGoodsOnSealOrNot.setOnCheckedChangeListener(new MyCheckedChangedListener());
        sbAddGoodsRecommendOrNot.setOnCheckedChangeListener(new MyCheckedChangedListener());

        // imp.初始化属性商品/非属性商品两种页面
        lvIsShow();// 初始化非属性商品页面('添加属性'按钮显示,商品具体属性不显示)
    }

    /** 属性列表和价格库存部分显示隐藏,返回是否为属性商品 */
    private boolean lvIsShow() {
        // Called after each change to list and from testData and addGoodsToServer, so the
        // visibility and the returned mode follow the row count at each check. Any row hides the
        // single price and stock fields and shows the row list; with no rows it is the other way
        // round.
        if (list.size() > 0) { llGoodsAddPriceAndLeft.setVisibility(View.GONE); lvGoodsAddItemGoodsInfo.setVisibility(View.VISIBLE);
            return true;// 即:list.size() != 0
        } else {llGoodsAddPriceAndLeft.setVisibility(View.VISIBLE);lvGoodsAddItemGoodsInfo.setVisibility(View.GONE);}
        return false;
    }

    /** 照片预览界面 */
    public void previewPhoto(Intent intent){startActivityForResult(intent, REQUEST_CODE_PREVIEW);}

    /** onActivityResult */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo grid is shown again for any result, including a cancelled pick.
        rcvPhotoGoods.setVisibility(View.VISIBLE);

        // The picker result is handled whatever its result code, as long as it carries data.
        if (requestCode == REQUEST_CODE) {
            Log.e("添加图片返回-->","1000");
            if (data != null) {
                if (picturesMore.size()!=0){
                    picturesMore.clear();
                }
                // New paths are appended to photos. picturesMore is then rebuilt with one Picture
                // for every path now in photos and appended to pictures. For example, with 2
                // earlier paths and 1 new one, photos holds 3 paths and 3 Pictures are appended.
                photosMore = data.getStringArrayListExtra("SELECTED_PHOTOS");
                photos.addAll(photosMore);
                for (int i = 0; i < photos.size(); i++) {
                    picture = new Picture(); picture.setImgDes("");
                    picture.setPath(photos.get(i));picture.setFromServer(false);
                    picturesMore.add(picture);
                }
                pictures.addAll(picturesMore);
                // Descriptions already entered keep their indexes. The array is stretched to the
                // new photo count with null slots, which addGoodsToServer sends as empty
                // descriptions.
                if (descs_add != null) {
                    descs_add = Arrays.copyOf(descs_add, photos.size());
                }
                photoAdapter.notifyDataSetChanged();
                Log.e("选择图片的张数-photo->", photos.size() + "");

                // imp.为上传到阿里oss准备图片链接数组
                imgURLs = new String[photos.size()];

                for (int i = 0; i < photos.size(); i++) {
                    Log.e("选图片的路径--》", photos.get(i));
                }
            }
        }
        // descs_add is replaced by a new array of photos.size() entries. It is read from describe
        // by photo index, so describe needs at least as many entries as there are photos.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PREVIEW) {
            Log.e("图片预览描述返回-->", resultCode + "");
            if (data.getStringArrayExtra("describe")!=null){
                descs_add = new String[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    if (!String.valueOf(data.getStringArrayExtra("describe")[i]).equals("null")){// 未填写的描述返回为null,跳过
                        descs_add[i] = String.valueOf(data.getStringArrayExtra("describe")[i]);
                    }
                }
            }
        }
    }

    /** 联网成功回调 */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // accessId names the request that answered. The reply is parsed here and handled further
        // through mHandler: message 0 for adding goods, message 1 for the category list. Any other
        // id only closes the dialog.
        if (progressDialog.isShowing()) {progressDialog.dismiss();}// imp.联网成功结果回调
        gson = new Gson();
        switch (accessId) {
            case R.id.goods_add://添加商品
                Log.e("添加商品--》Json", responseInfo.result.toString());
                addGoods = gson.fromJson(responseInfo.result.toString(), AddGoods.class);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.goods_sort://获取商品分类
                Log.e("获取商品分类--》", responseInfo.result.toString());
                sort = gson.fromJson(responseInfo.result.toString(), GoodsSort.class);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    /** 联网失败回调 */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Any failed request, whether adding goods or loading categories, closes the dialog and
        // shows the add-failed text followed by the message.
        if (progressDialog.isShowing()) {progressDialog.dismiss();}
        showToast("添加失败--" + msg);
    }

    /**
     * Nothing is needed when a request starts, because each caller shows the progress dialog
     * itself.
     */
    @Override
    public void onStart(int accessId) {

    }

    /** 得到 SortInfo 回调 */
    @Override
    public void getSortInfoText(String sortName, String sortId) {
        // Called by the category adapter when a row is picked. The pick is only held until the
        // popup is confirmed, and it is ignored when the category came with the intent.
        Log.e("分类id-->" + sortId, "分类name-->" + sortName);
        if (!isAddSortedGoods){
            sort_name = sortName; chosen_sort_id = sortId;
        }
    }

    // 处理联网结果
    private Handler mHandler = new Handler() {//获得服务器json(与putObj无关)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // State 200 counts as success: a broadcast with action addGoodsSuccess is sent
                    // and the screen closes. Any other state shows the server's message and leaves
                    // the form open for another try.
                    if (200 == addGoods.getState()) {
                        showToast("添加成功！"); Intent intent = new Intent("addGoodsSuccess");sendBroadcast(intent);finish();
                    } else { showToast(addGoods.getMsg()); }
                    break;
                case 1:
                    // A new adapter is built for each reply. It is given the current sort_id and
                    // uses this activity for both of its callbacks.
                    sortAdapter = new GoodsSortListAdapter(sort, GoodsAddActivity.this, GoodsAddActivity.this, sort_id);
                    lvPopuGoodsSort.setAdapter(sortAdapter);
                    if (sortIsAdd){
                    }
                    break;
            }
        }
    };

    /** 上传图片(oss) */
    private void uploadImgToOss(String imgFilePath, final int i) {
        // Each call makes a new object key and stores the full public URL at index i before the
        // upload starts. The URL array is therefore complete by the time the last success triggers
        // submission.
        imgURL = getImageObjectKey();
        imgURLs[i] = baseImgUrl + imgURL;

        // 压缩图片
        Bitmap bitmap_img = new ImageFactory().ratio(imgFilePath, 400f, 400f);
        Uri uri_img = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap_img, null, null));
        final String img_path = uriToFilePath(uri_img);
        Log.e("图片压缩后的路径---->", String.valueOf(img_path));
        // The object key is Shop/<store id>/GoodsImage/<generated name>, the same path that
        // baseImgUrl ends with.
        PutObjectRequest put = new PutObjectRequest("your-oss-bucket", "Shop/"+
                        BaseApplication.getInstance().getStoreId() +"/GoodsImage/"+imgURL, img_path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize); }
        });
        BaseApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess"); Log.e("ETag", result.getETag()); Log.e("RequestId", result.getRequestId());
                Log.e("第"+(i+1)+"张照片-->","上传成功");
                // This runs on an upload thread, so the count and the submit go to the main
                // thread. The goods are submitted when the last upload succeeds, whatever its
                // order; every slot of imgURLs was filled before its upload started.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (--uploadsLeft == 0){// 最后一张上传完成后提交商品
                            Log.e("isAllUpdate-->","true");isAllUpdate = true;
                            addGoodsToServer();//执行添加商品接口
                        }else {
                            Log.e("isAllUpdate-->","false");
                        }
                    }
                });

                // 删除压缩产生的临时图片并通知媒体库
                File file = new File(img_path);
                if (file.exists() && file.isFile()) {
                    file.delete();Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(file));sendBroadcast(scanIntent);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {clientExcepion.printStackTrace();}
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());Log.e("RawMessage", serviceException.getRawMessage());
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {progressDialog.dismiss();}
                        showToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Turns a media-store content URI into a file path by reading the DATA column of the first row
     * the query returns.
     */
    private String uriToFilePath(Uri uri_img) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri_img, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return img_path;
    }

    /** 图片随机命名 */
    private String getImageObjectKey() {
        // The prefix comes from the date field, refreshed here, so each key carries the
        // millisecond at which it was made, then a random part 0..99. For example,
        // getTime() 1000 and random 7 give "10007.jpg".
        date = new Date();
        return (date.getTime() + String.valueOf(random.nextInt(100)) + ".jpg");
    }

    /** 显示联网提示框/请求商品分类列表 */
    private void initPopupSort() {
        // Shows the dialog, then requests the category list for the current token and store. The
        // reply is expected in onSuccess under goods_sort and is shown through message 1.
        progressDialog.show();
        // imp.获取商品分类列表
        Params_GoodsSort params_goodsSort  = new Params_GoodsSort();
        params_goodsSort.setToken(BaseApplication.getInstance().getToken());
        params_goodsSort.setStore_id(BaseApplication.getInstance().getStoreId());
        httpClient = MyHttpClient.obtain(this, params_goodsSort, this).send();
    }

    /** 验证输入信息 */
    private boolean testData() {
        // Checks in order: a name is present; a price or stock is given (with model rows,
        // something in the first row); a category is chosen; and while on sale, the stock is not
        // exactly 0. It returns true only if all checks pass, and shows a toast for the first
        // failure.
        if (edtAddGoodsName.getText().toString().length()==0){
            showToast("请输入商品名称");
            return false;
        }
        if (!lvIsShow()){//非属性
            // Fails only when both price and stock are empty, so either one alone passes.
            if (edtGoodsPrice.getText().length()==0 && edtGoodsLeft.getText().length()==0){
                showToast("请输入商品型号"); return false;
            }
        } else {
            // Reads the first row's fields straight from the list's first child view. Only that
            // row is checked, and only for being entirely empty.
            EditText edt_addGoods_type_name = (EditText) lvGoodsAddItemGoodsInfo.getChildAt(0).findViewById(R.id.edt_goods_type_item_code);
            EditText edt_addGoods_type_price = (EditText) lvGoodsAddItemGoodsInfo.getChildAt(0).findViewById(R.id.edt_goods_type_item_price);
            EditText edt_addGoods_type_left = (EditText) lvGoodsAddItemGoodsInfo.getChildAt(0).findViewById(R.id.edt_goods_type_item_left);
            if (edt_addGoods_type_name.getText().toString().length()==0 && edt_addGoods_type_price.getText().toString().length()==0 && edt_addGoods_type_left.getText().toString().length()==0){
                showToast("请输入商品型号"); return false; }
        }
        // Reads the text on screen, so a category counts as chosen once confirm has shown a name
        // other than the no-category text.
        if (tvGoodsAddSort.getText().equals("未分类") || tvGoodsAddSort.getText().equals("")) {
            showToast("请选择商品分类");
        } else if (lvIsShow()){//属性
            // With model rows, only the last row's stock is compared, as text, with "0".
            EditText edt_goods_type_left = (EditText) lvGoodsAddItemGoodsInfo.getChildAt(list.size()-1).findViewById(R.id.edt_goods_type_item_left);
            if (isOnSale){
                if (edt_goods_type_left.getText().toString().equals("0")){
                    showToast("商品为上架状态,库存不能为0");return false;
                } else { return true; }
            } else {
                return true;
            }
        } else if (isOnSale){// 如果商品为上架状态,库存不能设为0 此栏为:非属性
            if (edtGoodsLeft.getText().toString().equals("0")){
                showToast("商品为上架状态,库存不能为0");
            } else { return true; }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_goods_manage_add_photo:
                // 启动图片选择器(引用photopicker)
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                intent.putExtra("SHOW_CAMERA", isShowCamera);
                intent.putExtra("photoSize", photos.size());
                PhotoPickerIntent.setPhotoCount(intent, 9);PhotoPickerIntent.setColumn(intent, 4);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.ll_add_goods_type_info://添加属性
                // Each click adds one empty row. The first click creates the adapter, and later
                // clicks append one entry through listMore and refresh the adapter. Afterward the
                // mode is recomputed and the list height is set from its children.
                if (listMore!=null){listMore.clear();}
                if (list.size()==0){
                    list.add("");addAttriListAdapter = new GoodsAddAttriListAdapter(list, this, this);
                    lvGoodsAddItemGoodsInfo.setAdapter(addAttriListAdapter);
                } else {
                    listMore.add("");list.addAll(listMore);addAttriListAdapter.updateList(list);
                }
                lvIsShow();
                Utility.setListViewHeightBasedOnChildren(lvGoodsAddItemGoodsInfo);
                break;

            case R.id.ll_add_goods_sort://添加分类
                // A tap while the popup is closed shows it at the bottom and reloads the category
                // list; a tap while it is open only closes it.
                sortIsAdd = false;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    //设置窗口进入或者退出动画
                    popupWindow.setAnimationStyle(R.style.anim_popwindow);
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // 列表分类
                    initPopupSort();
                }
                break;

            case R.id.tv_title_right:
                // On confirm, the form is validated, at least one photo is required, and
                // uploadsLeft is set to the photo count before the loop. Each success then counts
                // down from the full number, and the goods are sent when the count reaches 0.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("操作提示").setMessage("确定添加该商品吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (testData()){
                                    if (photos.size() == 0) {
                                        showToast("至少选择一张照片吧");
                                    } else {
                                        progressDialog.show();
                                        uploadsLeft = photos.size();
                                        // 逐张上传图片到阿里oss
                                        for (int i=0;i<photos.size();i++){
                                            uploadImgToOss(photos.get(i), i);
                                        }
                                    }
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                builder.show();
                break;

            /** popupWindow **/
            case R.id.ll_popu_add_goods_sort://弹出窗口-添加分类
                // The add-category dialog replaces the popup, and this activity receives its
                // confirm callback.
                if (popupWindow.isShowing()) {popupWindow.dismiss();}
                DialogAddSort dialogAddSort = new DialogAddSort(this, R.style.dialog, this);
                dialogAddSort.show();
                break;

            case R.id.btn_popu_sort_cancel: // 弹出窗口-取消
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;

            case R.id.btn_popu_sort_confirm: // 弹出窗口-确认
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Shows the name last reported through getSortInfoText and saves under its id.
                tvGoodsAddSort.setText(sort_name);
                // If nothing has been picked since the activity opened, sort_id keeps its earlier
                // value, while the shown text still becomes sort_name.
                if (chosen_sort_id != null) {
                    sort_id = chosen_sort_id;
                }
                break;
        }
    }

    /** 向服务器发送添加商品请求,图片链接来自上传阿里oss时构建的Url */
    private void addGoodsToServer() {
        // Reached from the last upload success. The joined strings are reset first, so a repeated
        // save does not append onto the previous request's values.
        Log.e("执行添加商品接口---》photos",photos.size()+"");
        imgsURL = ""; imgsDES = ""; goodsVersStr = "";
        // imp.填传入参数
        Params_AddGoods params = new Params_AddGoods();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setGoods_name(edtAddGoodsName.getText().toString());
        if (edtGoodsAddGoodsDesc.getText().toString().length()==0){
            params.setGoods_des("");
        }else{
            params.setGoods_des(edtGoodsAddGoodsDesc.getText().toString());
        }
        params.setGoods_status(onSealFlag + "");
        params.setGoods_is_reco(onRecommenFlag + "");
        params.setCate_id(sort_id);

        params.setDevice( "2");
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        // Each model row gives "code,price,stock," read from the list's child view at the same
        // index. Without rows, one entry with an empty code is sent; for example, price 9.9 and
        // stock 5 give ",9.9,5,".
        if (lvIsShow()) {// 属性商品列表形式--》goods_vers=字符串
            goodsVers = new String[list.size()];
            for (int m = 0; m < list.size(); m++) {
                LinearLayout itemView = (LinearLayout) lvGoodsAddItemGoodsInfo.getChildAt(m);
                EditText edt_item_price = (EditText) itemView.findViewById(R.id.edt_goods_type_item_price);
                EditText edt_item_left = (EditText) itemView.findViewById(R.id.edt_goods_type_item_left);
                EditText edt_item_type = (EditText) itemView.findViewById(R.id.edt_goods_type_item_code);
                goodsVers[m] = edt_item_type.getText().toString() + "," + edt_item_price.getText().toString() + "," + edt_item_left.getText().toString() + ",";
            }
        } else {// 非属性--》goods_vers=字符串
            goodsVers = new String[1];
            goodsVers[0] = new String("," + edtGoodsPrice.getText().toString() + "," + edtGoodsLeft.getText().toString() + ",");
        }

        //imp.重点(图片信息组合拼接)
        for (int j = 0; j < photos.size(); j++) {
            Log.e("商品图片 "+ j +" 上传CallBack Url--》", imgURLs[j]);
            imgsURL = imgsURL + imgURLs[j] + "|";
            if (descs_add!=null){
                // A photo left without a description is sent as an empty one.
                imgsDES = imgsDES + (descs_add[j] == null ? "" : descs_add[j]) + "|";
            }
        }

        //拼接商品型号字符串,去掉末尾的| 后赋值给params
        for (int k = 0; k < goodsVers.length; k++) {
            Log.e("商品属性--" + k + "-->", goodsVers[k]);
            goodsVersStr = goodsVersStr + goodsVers[k] + "|";
        }
        // Cutting the last character needs at least one photo, which the save dialog requires.
        // goodsVersStr also always has at least one entry, because row mode means at least one row
        // exists.
        Log.e("图片链接-->", imgsURL.substring(0, imgsURL.length() - 1));
        params.setGoods_imgs_url(imgsURL.substring(0, imgsURL.length() - 1));
        // Descriptions are sent only after a preview has produced them; otherwise the field is
        // sent empty.
        if (descs_add!=null){
            Log.e("图片描述字符串-->", imgsDES.substring(0, imgsDES.length() - 1));
            params.setGoods_imgs_des(imgsDES.substring(0, imgsDES.length() - 1));
        }else {
            params.setGoods_imgs_des("");
        }

        Log.e("商品型号字符串-->", goodsVersStr.substring(0, goodsVersStr.length() - 1));
        params.setGoods_vers(goodsVersStr.substring(0, goodsVersStr.length() - 1));

        httpClient = MyHttpClient.obtain(this, params, this).send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    //拖拽接口
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Drag requests reported through OnStartDragListener go to the same ItemTouchHelper that
        // long presses use.
        mItemTouchHelper.startDrag(viewHolder);
    }

    // 实现删除接口,即商品属性Adapter回调回来
    @Override
    public void onItemDeleClick(int positon) {
        // Removing a row and rechecking lvIsShow switches back to the single price and stock
        // fields when the last row goes.
        list.remove(positon);addAttriListAdapter.notifyDataSetChanged();lvIsShow();
    }

    // implements GoodsSortListAdapter.PopuConfirmCallBack
    @Override
    public void getText(String string, Boolean isAdded) {
        // The category adapter reports whether a category was added. If so, a closed popup is
        // reopened and its list reloaded from the server, while an open popup is closed.
        sortIsAdd = isAdded;
        if (isAdded){
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.setAnimationStyle(R.style.anim_popwindow);
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                initPopupSort();
            }
        }
    }

    /** 取得商品 上下架/推荐状态 */
    class MyCheckedChangedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The on-sale switch also sets isOnSale for testData; the recommend switch only sets
            // its flag.
            switch (buttonView.getId()) {
                case R.id.sb_add_goods_on_seal_or_not: // 上下架
                    if (isChecked) {
                        onSealFlag = 1;
                        isOnSale = true;
                    } else {
                        onSealFlag = 2;
                        isOnSale = false;
                    }
                    break;
                case R.id.sb_add_goods_recommend_or_not: // 推荐状态
                    if (isChecked)
                        onRecommenFlag = 1;
                    else
                        onRecommenFlag = 2;
                    break;
            }
        }
    }

}
