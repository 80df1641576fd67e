/*
 * Shows the current store's profile as a list of rows, lets each row open an editor or picker, and
 * lets the owner replace the store logo. Store data flows from getStoreInfo through MyHttpClient
 * into onSuccess, which parses it into storeInfoSecond and sends handler message 1 so
 * initStoreInfoUI fills the rows. A logo change runs through the popup, then the camera or album,
 * onActivityResult, startPhotoZoom, a crop written into tempFile, upLoadHeadImgToOss, handler
 * message 0 and upDateHeaderToServer. It ends with a refetch once the backend answers state "200".
 * storeInfoSecond, tempFile, imgCallBackHeadUrl and the reused intent are shared fields, so each
 * one must be set by an earlier step before a later step reads it.
 */
package com.talnorix.elinweidian.activity;

import android.content.ContentResolver;
import android.content.Context;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import circlelibrary.ImageLoaderHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.ParamsSaveNoRes;
import com.talnorix.elinweidian.model.ParamsStoreInfo_Second;
import com.talnorix.elinweidian.model.StoreInfoSecond;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.CircularImage;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the eleven rows and the three popup items. It is also the
 * callback for both backend requests, which onSuccess tells apart by accessId.
 */
public class StoreInfoActivity extends BaseActivity implements View.OnClickListener, MyHttpClient.HttpCallBack {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Matches the optional lookup in the binder, so this field may be null when the layout has no
     * fl_header_layout. Every other bound field is looked up as required.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.imv_store_info_logo)
    CircularImage imvStoreInfoLogo;
    @Bind(R.id.ll_store_info_edt_headimg)
    LinearLayout llStoreInfoEdtHeadimg;
    @Bind(R.id.tv_store_info_name)
    TextView tvStoreInfoName;
    @Bind(R.id.ll_store_info_name)
    LinearLayout llStoreInfoName;
    @Bind(R.id.tv_store_info_gonggao)
    TextView tvStoreInfoGonggao;
    @Bind(R.id.ll_store_info_gonggao)
    LinearLayout llStoreInfoGonggao;
    @Bind(R.id.tv_store_info_introduction)
    TextView tvStoreInfoIntroduction;
    @Bind(R.id.ll_store_info_introduce)
    LinearLayout llStoreInfoIntroduce;
    @Bind(R.id.tv_store_info_stuff_list)
    TextView tvStoreInfoStuffList;
    @Bind(R.id.ll_store_info_stuff_list)
    LinearLayout llStoreInfoStuffList;
    @Bind(R.id.tv_store_info_address)
    TextView tvStoreInfoAddress;
    @Bind(R.id.ll_store_info_address)
    LinearLayout llStoreInfoAddress;
    @Bind(R.id.tv_store_info_shipping_area)
    TextView tvStoreInfoShippingArea;
    @Bind(R.id.ll_store_info_shipping_area)
    LinearLayout llStoreInfoShippingArea;
    @Bind(R.id.tv_store_info_wechat_public)
    TextView tvStoreInfoWechatPublic;
    @Bind(R.id.ll_store_info_wechat_public)
    LinearLayout llStoreInfoWechatPublic;
    @Bind(R.id.tv_store_info_contact)
    TextView tvStoreInfoContact;
    @Bind(R.id.ll_store_info_contacts)
    LinearLayout llStoreInfoContacts;
    @Bind(R.id.tv_store_info_tel)
    TextView tvStoreInfoTel;
    @Bind(R.id.ll_store_info_tel)
    LinearLayout llStoreInfoTel;
    @Bind(R.id.tv_store_info_wechat)
    TextView tvStoreInfoWechat;
    @Bind(R.id.ll_store_info_wechat)
    LinearLayout llStoreInfoWechat;

    private MyHttpClient httpClient;
    private Gson gson;
    private MyProgressDialog progressDialog;
    private StoreInfoSecond storeInfoSecond;
    /**
     * Reused by most onClick cases through setClass. The address, camera and album cases replace
     * it with a new Intent, and later setClass calls then reuse that one.
     */
    private Intent intent = new Intent();

    /**
     * Inflated once in initView and shown again on each click of the logo row. It offers camera,
     * album and cancel, all handled by onClick.
     */
    private PopupWindow popupWindow;
    private View popuPicView;
    //请求码
    private static final int PHOTO_GRAPH = 1;// 拍照
    private static final int PHOTO_ZOOM = 2; // 相册
    private static final int PHOTO_RESOULT = 3;// 结果

    /**
     * MIME type used both for the album pick and for the crop input.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";

    private int ReqCode_Name = 10;
    private int ReqCode_GongG = 20;
    private int ReqCode_Intro = 30;
    private int ReqCode_Stuff = 40;
    private int ReqCode_Add = 50;
    private int ReqCode_Contact = 60;
    private int ReqCode_Tel = 70;
    private int ReqCode_Wechat = 80;
    /**
     * Request code for ShippingAreaSetActivity, started for a result so its boolean extra
     * shipAreaIsSet comes back to onActivityResult.
     */
    private static final int ReqCode_ShipArea = 90;

    private boolean shipAreaIsSet = false;

    /**
     * Crop output file chosen by startPhotoZoom and read back in the PHOTO_RESOULT branch.
     * onSaveInstanceState and onCreate carry its path across recreation of this activity while the
     * crop screen is in front.
     */
    private File tempFile;
    private String headImgUrl;
    /**
     * Public URL of the last uploaded logo. It is kept in a field because handler message 0, which
     * triggers upDateHeaderToServer, carries no payload.
     */
    private String imgCallBackHeadUrl;
    /**
     * Object name from getImageObjectKey. Both the storage key and imgCallBackHeadUrl use it, so
     * they point at the same file.
     */
    private String imgURL;

    /**
     * Created while the activity is constructed on the main thread, so both messages run there.
     * Message 0 follows a successful storage upload and message 1 follows a parsed store-info
     * response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    upDateHeaderToServer(imgCallBackHeadUrl);
                    break;
                case 1:
                    initStoreInfoUI();
                    break;
            }
        }
    };

    /**
     * Refreshed by getImageObjectKey, so each key generated on this screen carries the millisecond
     * at which it was made.
     */
    public Date date = new Date();
    private Random random = new Random();
    /**
     * Evaluated once at construction, so it holds the store id from that moment. Its path part
     * matches the object key that upLoadHeadImgToOss builds from the same id.
     */
    private String baseImgUrl = "http://images.example/Shop/" + BaseApplication.getInstance().getStoreId() + "/ShopImage/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        initBackButton();
        setTitleBar(R.string.store_info);
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }


    /**
     * progressDialog must be built before getStoreInfo shows it, which is why the fetch comes
     * last, after the rows and popup items get this activity as their listener.
     */
    private void initView() {
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        llStoreInfoEdtHeadimg.setOnClickListener(this);
        llStoreInfoName.setOnClickListener(this);
        llStoreInfoGonggao.setOnClickListener(this);
        llStoreInfoIntroduce.setOnClickListener(this);
        llStoreInfoStuffList.setOnClickListener(this);
        llStoreInfoAddress.setOnClickListener(this);
        llStoreInfoShippingArea.setOnClickListener(this);
        llStoreInfoWechatPublic.setOnClickListener(this);
        llStoreInfoContacts.setOnClickListener(this);
        llStoreInfoTel.setOnClickListener(this);
        llStoreInfoWechat.setOnClickListener(this);

        popuPicView = LayoutInflater.from(this).inflate(R.layout.popup_pic_select, null);
        popupWindow = new PopupWindow(popuPicView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击弹窗外部时弹窗消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置弹窗背景
        ColorDrawable drawable = new ColorDrawable(0xb0000000);//背景色半透明
        popupWindow.setBackgroundDrawable(drawable);
        popuPicView.findViewById(R.id.ll_popup_pic_select_camera).setOnClickListener(this);
        popuPicView.findViewById(R.id.ll_popup_pic_select_album).setOnClickListener(this);
        popuPicView.findViewById(R.id.ll_popup_pic_select_cancel).setOnClickListener(this);

        getStoreInfo();
    }

    /**
     * Shows the progress dialog and sends the store id and token. The reply reaches onSuccess or
     * onFailure, and both dismiss the dialog.
     */
    private void getStoreInfo() {
        progressDialog.show();
        ParamsStoreInfo_Second paramsStoreInfo_second = new ParamsStoreInfo_Second();
        paramsStoreInfo_second.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsStoreInfo_second.setToken(BaseApplication.getInstance().getToken());
        httpClient = MyHttpClient.obtain(this, paramsStoreInfo_second, this).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted, not called, so the fetch runs after onResume returns. It refetches each time the
        // screen comes back, such as after an editor row, so changed values appear. initView has
        // already fetched once during onCreate.
        handler.post(new Runnable() {
            @Override
            public void run() {
                getStoreInfo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the popup open and the logo unchanged.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case PHOTO_ZOOM:
                    if (data != null) {
                        uri = data.getData();
                        startPhotoZoom(uri);
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    break;

                case PHOTO_GRAPH:
                    if (data != null) {
                        // The camera intent has no EXTRA_OUTPUT, so only a thumbnail bitmap comes
                        // back in the "data" extra. insertImage stores it in MediaStore and
                        // returns a content Uri string that the crop screen can open.
                        Bitmap mBitmap = data.getParcelableExtra("data");
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, null, null));
                        startPhotoZoom(uri);
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    break;

                case PHOTO_RESOULT:
                    if (data != null) {
                        data.getExtras();
                        // The crop screen wrote its image to tempFile through EXTRA_OUTPUT, so the
                        // path comes from that field rather than from data.
                        String s = tempFile.getAbsolutePath();
                        if (s != null) {
                            Log.e("剪裁图片路径-->", String.valueOf(s));
                        }else{
                            Log.e("剪裁图片路径UriNull-->", String.valueOf(s));
                        }
                        upLoadHeadImgToOss(s);
                    }
                    break;

                case ReqCode_ShipArea: //设置配送范围
                    if (data != null) {
                        // A missing extra reads as false, which shows the unset label.
                        shipAreaIsSet = data.getBooleanExtra("shipAreaIsSet", false);
                        if (shipAreaIsSet) {
                            tvStoreInfoShippingArea.setText("已设置");
                        } else {
                            tvStoreInfoShippingArea.setText("点击设置");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns String.valueOf for any non-null value and "" for null; for example, 12345 becomes
     * "12345".
     */
    private static String textOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Only handler message 1 reaches this, after onSuccess has parsed storeInfoSecond. It also
     * copies the logo URL into BaseApplication. Notice and description show only a set or unset
     * label, with null and "" both counted as unset. WeChat shows the number itself or the unset
     * placeholder that onClick checks for later.
     */
    private void initStoreInfoUI() {
        ImageLoaderHelper loaderHelper = new ImageLoaderHelper(this);
        loaderHelper.loadImage(storeInfoSecond.getData().getStoreInfo().getStore_logo(), imvStoreInfoLogo);
        BaseApplication.getInstance().setStoreImgUrl(storeInfoSecond.getData().getStoreInfo().getStore_logo());
        tvStoreInfoName.setText(storeInfoSecond.getData().getStoreInfo().getShop_name());
        if (storeInfoSecond.getData().getStoreInfo().getNotice() != null && !"".equals(storeInfoSecond.getData().getStoreInfo().getNotice())) {
            tvStoreInfoGonggao.setText("已设置");
        } else {
            tvStoreInfoGonggao.setText("未填写");
        }
        if (storeInfoSecond.getData().getStoreInfo().getDes() != null && !"".equals(storeInfoSecond.getData().getStoreInfo().getDes())) {
            tvStoreInfoIntroduction.setText("已设置");
        } else {
            tvStoreInfoIntroduction.setText("未填写");
        }

        tvStoreInfoStuffList.setText(storeInfoSecond.getData().getStoreInfo().getCate_name());
        tvStoreInfoAddress.setText(storeInfoSecond.getData().getStoreInfo().getAddress());
        tvStoreInfoContact.setText(storeInfoSecond.getData().getStoreInfo().getStore_person());
        tvStoreInfoTel.setText(storeInfoSecond.getData().getStoreInfo().getStore_phone());

        if (storeInfoSecond.getData().getStoreInfo().getWeixin_num() != null && !"".equals(storeInfoSecond.getData().getStoreInfo().getWeixin_num())) {
            tvStoreInfoWechat.setText(storeInfoSecond.getData().getStoreInfo().getWeixin_num());
        } else {
            tvStoreInfoWechat.setText("未填写");
        }
    }

    /**
     * Asks a crop app for a 1:1, 300 by 300 JPEG written to a file named by the current
     * millisecond, for example /sdcard/elintemp/1000.jpg. mkdir creates only the last directory
     * level. The chooser lets the user pick the crop app, and its result returns under
     * PHOTO_RESOULT.
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        tempFile = new File("/sdcard/elintemp/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
        File dir = new File("/sdcard/elintemp/");
        if (!dir.exists()) {
            dir.mkdir();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
        startActivityForResult(wrapperIntent, PHOTO_RESOULT);
    }

    /**
     * Uploads the local file at imgFileUrl in the background under Shop/<store
     * id>/ShopImage/<key>, the same path that baseImgUrl ends with, so imgCallBackHeadUrl
     * addresses the uploaded object. The progress callback only logs.
     */
    private void upLoadHeadImgToOss(String imgFileUrl) {
        imgURL = getImageObjectKey();
        imgCallBackHeadUrl = baseImgUrl + imgURL;
        PutObjectRequest put = new PutObjectRequest("example-bucket", "Shop/" + BaseApplication.getInstance().getStoreId() + "/ShopImage/" + imgURL, imgFileUrl);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        BaseApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                Log.e("图片" + imgFileUrl, "UploadToOssSuccess!");
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", putObjectResult.getETag());
                Log.e("RequestId", putObjectResult.getRequestId());

                // Routes through the handler so the backend save starts on the main thread, using
                // the URL already stored in imgCallBackHeadUrl.
                handler.sendEmptyMessage(0);
            }

            // Failure logs and shows a toast; upDateHeaderToServer is not called, so the stored
            // logo is unchanged.
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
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
                // The toast is posted to the handler so it is shown from the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * 上传头像Url到后台
     */
    private void upDateHeaderToServer(String headerUrl) {
        // Sends the new logo URL with the token and store id. onSuccess then checks the reply for
        // state "200" before refetching the store info.
        ParamsSaveNoRes paramsSaveNoRes = new ParamsSaveNoRes();
        paramsSaveNoRes.setToken(BaseApplication.getInstance().getToken());
        paramsSaveNoRes.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsSaveNoRes.setStore_logo(headerUrl);
        Log.e("上传到后台头像Url-->", headerUrl);
        httpClient = MyHttpClient.obtain(this, paramsSaveNoRes, this).send();
    }

    /**
     * @return 获取图片名称
     */
    private String getImageObjectKey() {
        // nextInt(100) gives 0 to 99. Example: getTime() 1000 and 7 give "10007.jpg". Suffix
        // width varies from 1 to 2 digits.
        date = new Date();
        return date.getTime() + String.valueOf(random.nextInt(100)) + ".jpg";
    }


    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Runs for every reply, although only getStoreInfo shows the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        gson = new Gson();
        JSONObject jsonObject;
        switch (accessId) {
            case R.id.store_info_update_nores:
                Log.e("更新头像Json-->", responseInfo.result);
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                    // Any state other than "200" shows the server's msg. Malformed JSON or a
                    // missing key throws JSONException and shows the failure toast instead. On
                    // success, calling onResume repeats its post of getStoreInfo, so the new logo
                    // is fetched and displayed.
                    if (jsonObject.getString("state").equals("200")) {
                        showToast("头像上传成功");
                        onResume();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("头像上传失败");
                }
                break;

            case R.id.store_manage_second:
                Log.e("获取店铺管理二级页面信息Json--》", responseInfo.result);
                // Gson maps the body onto StoreInfoSecond. Filling the rows is left to handler
                // message 1 rather than done here.
                storeInfoSecond = gson.fromJson(responseInfo.result, StoreInfoSecond.class);
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Row cases that read storeInfoSecond do nothing until a fetch has completed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_store_info_edt_headimg:
                // showAtLocation on a popup that is already showing throws, so any open popup is
                // dismissed before showing it again, anchored to the activity's container view.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                popupWindow.setAnimationStyle(R.style.anim_popwindow);
                popupWindow.showAtLocation(findViewById(R.id.layout_store_info_container), 88, 0, 0);
                break;

            case R.id.ll_store_info_name: //店铺名称设置
                if (storeInfoSecond == null) break;
                intent.setClass(this, StoreInfoInputActivity.class);
                // Each editor row sends its own page_status value (0 name, 1 notice, 2
                // description, 4 contact, 5 phone, 6 WeChat) together with the current value as
                // edt_str.
                intent.putExtra("page_status", 0);
                intent.putExtra("edt_str", storeInfoSecond.getData().getStoreInfo().getShop_name());
                startActivity(intent);
                break;

            case R.id.ll_store_info_gonggao: //店铺公告设置
                if (storeInfoSecond == null) break;
                intent.setClass(this, StoreInfoInputActivity.class);
                intent.putExtra("page_status", 1);
                // textOrEmpty turns a null notice into ""; the name row passes the
                // value as is.
                intent.putExtra("edt_str", textOrEmpty(storeInfoSecond.getData().getStoreInfo().getNotice()));
                startActivity(intent);
                break;

            case R.id.ll_store_info_introduce: //店铺介绍设置
                if (storeInfoSecond == null) break;
                intent.setClass(this, StoreInfoInputActivity.class);
                intent.putExtra("page_status", 2);
                intent.putExtra("edt_str", textOrEmpty(storeInfoSecond.getData().getStoreInfo().getDes()));
                startActivity(intent);
                break;

            case R.id.ll_store_info_address: //店铺地址设置
                // Replaces the shared intent with a fresh one whose only extra is
                // location_select_flag set to 1.
                intent = new Intent(this, StoreLocationActivity.class);
                intent.putExtra("location_select_flag", 1);
                startActivity(intent);
                break;

            case R.id.ll_store_info_shipping_area:
                intent.setClass(this, ShippingAreaSetActivity.class);
                startActivityForResult(intent, ReqCode_ShipArea);
                break;

            case R.id.ll_store_info_wechat_public: //打开公众号绑定页面
                intent.setClass(this, WXPublicBindActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_store_info_contacts: //联系人设置
                if (storeInfoSecond == null) break;
                intent.setClass(this, StoreInfoInputActivity.class);
                intent.putExtra("page_status", 4);
                intent.putExtra("edt_str", textOrEmpty(storeInfoSecond.getData().getStoreInfo().getStore_person()));
                startActivity(intent);
                break;

            case R.id.ll_store_info_tel: //电话设置
                if (storeInfoSecond == null) break;
                intent.setClass(this, StoreInfoInputActivity.class);
                intent.putExtra("page_status", 5);
                intent.putExtra("edt_str", textOrEmpty(storeInfoSecond.getData().getStoreInfo().getStore_phone()));
                startActivity(intent);
                break;

            case R.id.ll_store_info_wechat: //微信号设置
                if (storeInfoSecond == null) break;
                intent.setClass(this, StoreInfoInputActivity.class);
                intent.putExtra("page_status", 6);
                // initStoreInfoUI writes this placeholder text when no WeChat number is stored.
                // The row therefore checks the label and sends an empty string instead of the
                // placeholder.
                if (tvStoreInfoWechat.getText().toString().equals("未填写")) {
                    intent.putExtra("edt_str", "");
                } else {
                    intent.putExtra("edt_str", storeInfoSecond.getData().getStoreInfo().getWeixin_num());
                }
                startActivity(intent);
                break;

            case R.id.ll_popup_pic_select_camera:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, PHOTO_GRAPH);
                break;

            case R.id.ll_popup_pic_select_album:
                // Picks from external image media. The chosen Uri returns under PHOTO_ZOOM and
                // goes straight to the crop screen.
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                startActivityForResult(intent, PHOTO_ZOOM);
                break;

            case R.id.ll_popup_pic_select_cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

}
