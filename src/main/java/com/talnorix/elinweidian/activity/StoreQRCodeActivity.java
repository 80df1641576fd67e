/*
 * Shows a store's two QR codes, saves the store code to the device on request, and lets the user
 * replace or delete the wx public code. onCreate fetches both codes through MyHttpClient, and
 * onSuccess parses the reply and hands it to mHandler, which loads the images on the main thread.
 * Replacing a code goes from camera or album, through a crop into tempFile, to an OSS upload; the
 * upload's success sends the new URL to the server with uoLoadQrCode. Deleting sends the "dele"
 * marker through that same call. A successful upload or delete sets isEdited, and message 4 then
 * leads onResume to fetch again.
 */
package com.talnorix.elinweidian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.talnorix.elinweidian.model.ParamsStoreQRCode;
import com.talnorix.elinweidian.model.ParamsUpQRCode;
import com.talnorix.elinweidian.model.StoreQRCode;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreQRCodeActivity extends BaseActivity implements MyHttpClient.HttpCallBack, View.OnClickListener {

    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * The binder looks this view up as optional, so any use must check it for null first.
     */
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.imv_store_qr_code)
    ImageView imvStoreQrCode;
    @Bind(R.id.imv_title_share)
    ImageView imvTitleShare;
    @Bind(R.id.rbtn_store_qr_code)
    RadioButton rbtnStoreQrCode;
    @Bind(R.id.rbtn_wx_public_qr_code)
    RadioButton rbtnWxPublicQrCode;
    @Bind(R.id.radiogroup_store_qr)
    RadioGroup radiogroupStoreQr;
    @Bind(R.id.rl_qr_code_store)
    RelativeLayout rlQrCodeStore;
    @Bind(R.id.imv_wx_public_qr_code)
    ImageView imvWxPublicQrCode;
    @Bind(R.id.rl_qr_code_wx_public)
    RelativeLayout rlQrCodeWxPublic;
    /**
     * Shown by getStoreQRCode and dismissed by the next success or failure callback.
     */
    private MyProgressDialog progressDialog;
    private StoreQRCode storeQRCode;
    /**
     * The bottom picker popup is built once in onCreate and reused. Its four rows all route their
     * clicks to onClick.
     */
    private View pv_qr;
    private PopupWindow pw_qr;
    /**
     * These are request codes for startActivityForResult, and onActivityResult switches on them,
     * so each must stay distinct. PHOTO_ZOOM is the album pick, whose result is then cropped.
     * PHOTO_RESOULT is the crop result.
     */
    private final static int PHOTO_GRAPH = 1;// 拍照
    private final static int PHOTO_ZOOM = 2; // 缩放
    private final static int PHOTO_RESOULT = 3;// 结果
    private final static String IMAGE_UNSPECIFIED = "image/*";
    private Gson gson = new Gson();
    /**
     * Both are filled from the last fetched reply in message 0. qrCodeUrl is read again later by
     * the save thread.
     */
    private String qrCodeUrl, wxPubUrl;
    /**
     * isDele records whether the pending wx_public request is a delete, which picks the messages
     * and the placeholder. isEdited marks the shown codes as stale until onResume fetches again.
     */
    private boolean isDele = false, isEdited = false;
    /**
     * Created on the main thread, so handleMessage runs there. The save thread and the OSS
     * callbacks use it to reach the views. Message codes: 0 means the fetched reply is ready, 1
     * means the OSS upload is done, 3 means the image was saved (obj holds the path), and 4 means
     * a wx_public request succeeded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Assumes onSuccess set storeQRCode just before sending message 0. Both URLs
                    // come from the same item.
                    qrCodeUrl = storeQRCode.getData().getQrCodeItem().getStore_qrcode();
                    wxPubUrl = storeQRCode.getData().getQrCodeItem().getWeixin_qrcode();
                    Log.e("微信二维码-wxPubUrl->", String.valueOf(wxPubUrl));
                    // A null or empty URL means no code is set, so the upload placeholder is
                    // shown. Tapping this view opens the picker popup.
                    if (wxPubUrl == null || wxPubUrl.isEmpty()) {
                        imvWxPublicQrCode.setBackground(ContextCompat.getDrawable(StoreQRCodeActivity.this, R.drawable.up_qr_image));
                    } else {
                        new ImageLoaderHelper(StoreQRCodeActivity.this).loadImage(wxPubUrl, imvWxPublicQrCode);
                    }
                    new ImageLoaderHelper(StoreQRCodeActivity.this).loadImage(qrCodeUrl, imvStoreQrCode);
                    // The listener is set again on every fetch. It holds no URL itself and reads
                    // qrCodeUrl only when the save runs, so a later fetch changes which image is
                    // saved.
                    imvStoreQrCode.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(StoreQRCodeActivity.this);
                            builder.setMessage("保存到手机").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // 下载店铺二维码并保存到相册目录
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Downloading and writing run off the main thread
                                            // because both do blocking I/O. saveQRCodeImage
                                            // reports back through message 3.
                                            saveQRCodeImage(getHttpBitmap(qrCodeUrl));
                                        }
                                    }).start();
                                }
                            }).create();
                            builder.show();
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                    break;
                case 1:
                    // Runs only after the OSS upload succeeds, so the server learns the URL once
                    // the object exists.
                    uoLoadQrCode(imgCallBackHeadUrl);
                    break;
                case 3:
                    Toast.makeText(StoreQRCodeActivity.this, "已保存到:" + msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Log.e("--是否删除isDele-->", String.valueOf(isDele));
                    if (isDele) {
                        imvWxPublicQrCode.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.up_qr_image));
                    }
                    // Calling onResume here, with isEdited just set by onSuccess, posts a new
                    // fetch and clears the flag.
                    onResume();
                    break;
            }
        }
    };
    private String imgURL;
    private Bitmap bitmap;

    /**
     * 临时文件
     */
    private File tempFile;
    private String headImgUrl;
    /**
     * oss图片上传路径*/
    private String baseImgUrl = "http://lives.media.example/Shop/" + BaseApplication.getInstance().getStoreId() + "/ShopWXQRImage/";
    /**
     * oss图片路径上传成功后回调地址*/
    private String imgCallBackHeadUrl;
    /**
     * Refreshed by getImageObjectKey, so each key carries the millisecond at which it was made.
     */
    Date date = new Date();
    /**
     * Shared across calls. Its draw lowers the chance that two keys made in the same millisecond
     * are equal.
     */
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_qrcode);
        ButterKnife.bind(this);
        // Restores the crop target path kept by onSaveInstanceState. A crop result that arrives
        // after the activity was recreated can then still find its file.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setImmerseLayout(findViewById(R.id.ll_store_qr_code_title));
        initBackButton();
        tvTitleCenter.setText("二维码");

        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        getStoreQRCode();
        pv_qr = LayoutInflater.from(this).inflate(R.layout.popup_wxq_pic_select, null);
        // Focusable and outside-touchable together with the background set below, so taps outside
        // the popup dismiss it.
        pw_qr = new PopupWindow(pv_qr, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw_qr.setFocusable(true);
        pw_qr.setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        pw_qr.setBackgroundDrawable(drawable);
        pv_qr.findViewById(R.id.ll_popup_qr_pic_select_camera).setOnClickListener(this);
        pv_qr.findViewById(R.id.ll_popup_qr_pic_select_album).setOnClickListener(this);

        pv_qr.findViewById(R.id.ll_popup_qr_pic_select_cancel).setOnClickListener(this);
        pv_qr.findViewById(R.id.ll_popup_qr_pic_delete).setOnClickListener(this);
        imvWxPublicQrCode.setOnClickListener(this);

        // Each listener acts only when its own button becomes checked. The uncheck event on the
        // other button is ignored, so exactly one panel is visible after a switch.
        rbtnStoreQrCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rlQrCodeStore.setVisibility(View.VISIBLE);
                    rlQrCodeWxPublic.setVisibility(View.GONE);
                }
            }
        });
        rbtnWxPublicQrCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rlQrCodeStore.setVisibility(View.GONE);
                    rlQrCodeWxPublic.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    /**
     * Shows the progress dialog before sending, and onSuccess or onFailure hides it.
     */
    private void getStoreQRCode() {
        progressDialog.show();
        ParamsStoreQRCode paramsStoreQRCode = new ParamsStoreQRCode();
        paramsStoreQRCode.setToken(BaseApplication.getInstance().getToken());
        paramsStoreQRCode.setStore_id(BaseApplication.getInstance().getStoreId());
        MyHttpClient.obtain(this, paramsStoreQRCode, this).send();
    }

    /**
     * Sends the given URL as the wx image, with the literal "dele" standing for a delete. isDele
     * is set before sending so that onSuccess can tell which kind of request its reply answers.
     */
    private void uoLoadQrCode(String qrImgUrl) {
        ParamsUpQRCode paramsUpQRCode = new ParamsUpQRCode();
        paramsUpQRCode.setToken(BaseApplication.getInstance().getToken());
        paramsUpQRCode.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsUpQRCode.setWxImg(qrImgUrl);
        if ("dele".equals(qrImgUrl)) {
            isDele = true;
        } else {
            isDele = false;
        }
        MyHttpClient.obtain(this, paramsUpQRCode, this).send();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        // Every success dismisses the dialog first, including replies to uploads, for which none
        // was shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.store_qr_code:
                // Parsed here, but storeQRCode is read only when message 0 is handled.
                storeQRCode = gson.fromJson(responseInfo.result, StoreQRCode.class);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.wx_public:
                Log.e("微信二维码上传-->", responseInfo.result);
                // The delete and upload branches differ only in their messages. On state "200"
                // both set isEdited and send message 4.
                if (isDele) {
                    try {
                        // Only state "200" counts as success. Unparsable JSON shows the failure
                        // message too.
                        if (new JSONObject(responseInfo.result).getString("state").equals("200")) {
                            showToast("删除成功");
                            isEdited = true;
                            mHandler.sendEmptyMessage(4);
                        } else {
                            showToast("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("删除失败");
                    }
                } else {
                    try {
                        if (new JSONObject(responseInfo.result).getString("state").equals("200")) {
                            showToast("上传成功");
                            isEdited = true;
                            mHandler.sendEmptyMessage(4);
                        } else {
                            showToast("上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("上传失败");
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isEdited is set only after a successful upload or delete. The fetch is posted rather
        // than called, so it runs after onResume returns. Clearing the flag makes one change cause
        // one fetch.
        if (isEdited) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    getStoreQRCode();
                }
            });
            isEdited = false;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_GRAPH: // 拍照
                // The camera was started without an output file, so only the small bitmap in the
                // data extra is available. Inserting it into the media store yields a content Uri
                // that the crop intent can open.
                if (data != null) {
                    Bitmap mBitmap = (Bitmap) data.getParcelableExtra("data");
                    Log.e("上传头像mBitmap--->", String.valueOf(mBitmap));
                    if (mBitmap != null) {
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, null, null));
                        startPhotoZoom(uri);
                        //图片回调后dismiss底部弹出框
                        if (pw_qr.isShowing()) {
                            pw_qr.dismiss();
                        }

                    }
                }
                break;
            case PHOTO_ZOOM: // 缩放一个照片
                // The album pick returns the chosen image's Uri in data, and it goes straight to
                // cropping.
                if (data != null) {
                    startPhotoZoom(data.getData());
                    if (pw_qr.isShowing()) {
                        pw_qr.dismiss();
                    }
                }
                break;
            case PHOTO_RESOULT: // 处理结果
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The upload reads the file the crop wrote to tempFile. The bitmap in the
                    // result bundle only updates the preview.
                    final String picPath = tempFile.getAbsolutePath();
                    if (picPath != null) {
                        Log.e("剪裁图片路径-->", String.valueOf(picPath));
                    } else {
                        Log.e("剪裁图片路径UriNull-->", String.valueOf(picPath));
                    }
                    if (bundle != null) {
                        Bitmap bitmap = bundle.getParcelable("data");
                        imvWxPublicQrCode.setImageBitmap(bitmap);
                    }
                    // Uploading starts whether or not a preview bitmap came back.
                    upLoadQRcodeImgToOss(picPath);
                }
                break;
        }
    }

    /**
     * 上传图片到OSS服务器
     */
    private void upLoadQRcodeImgToOss(final String imgFileUrl) {
        // 构造上传请求
        imgURL = getImageObjectKey();
        // The same key goes into both the callback URL and the object path. For example, the key
        // "15000000000007.jpg" gives the object Shop/<storeId>/ShopWXQRImage/15000000000007.jpg.
        imgCallBackHeadUrl = baseImgUrl + imgURL;
        PutObjectRequest put = new PutObjectRequest("elino2o", "Shop/" + BaseApplication.getInstance().getStoreId() + "/ShopWXQRImage/" + imgURL, imgFileUrl);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload runs asynchronously, so its callbacks reach the UI only through mHandler: a
        // message on success, a posted toast on failure.
        BaseApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("图片" + imgFileUrl, "UploadToOssSuccess!");
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());
                // Message 1 passes control to uoLoadQrCode on the main thread with
                // imgCallBackHeadUrl, which was set before the upload began.
                mHandler.sendEmptyMessage(1);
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
                    Log.e("上传返回失败-->", serviceException.toString());
                    Log.e("StatusCode", "" + serviceException.getStatusCode());
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Runs on the save thread. Nothing happens, and no message is sent, when the download gave
     * null or external storage is not mounted.
     */
    private void saveQRCodeImage(Bitmap bitmap) {
        //将图片保存到sd卡
        //判断sd卡是否存在：
        if (bitmap != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //获取SD卡根目录
            File sdDir = Environment.getExternalStorageDirectory();
            try {
                // The file name reuses the object-key format, so repeated saves get distinct names
                // unless two of them share the millisecond and the draw.
                String filename = sdDir.getCanonicalPath() + "/DCIM/camera/" + getImageObjectKey();
                /**保存原图*/
                FileOutputStream fos = new FileOutputStream(new File(filename));
                // Quality 100 is the top of the 0..100 JPEG range, so the image is compressed as
                // little as possible.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                mHandler.obtainMessage(3, filename).sendToTarget();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A blocking network read, so it must run off the main thread, as the long-click path does.
     * The result is also stored in the bitmap field. If an exception occurs, the method returns
     * whatever that field already held.
     */
    private Bitmap getHttpBitmap(String url) {
        URL myFileURL;
        try {
            myFileURL = new URL(url);
            InputStream in = myFileURL.openStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 生成ObjectKey
     */
    private String getImageObjectKey() {
        // nextInt(100) yields 0..99. With a time of 1500000000000 and a draw of 7, the key is
        // "15000000000007.jpg".
        date = new Date();
        // The suffix has one or two digits, so key lengths vary. A draw of 42 at time
        // 1500000000000 gives "150000000000042.jpg".
        return date.getTime() + String.valueOf(random.nextInt(100)) + ".jpg";
    }

    @Override
    public void onStart(int accessId) {

    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks for a square 300 by 300 crop. return-data puts a bitmap in the result for the
        // preview, and output names tempFile, the file the upload reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");

        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // tempFile is replaced each time a crop starts, so only the latest crop's path is uploaded
        // or saved in state.
        tempFile = new File("/sdcard/elintemp/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
        // 判断存放路径目录是否存在
        File temp = new File("/sdcard/elintemp/");
        if (!temp.exists()) {
            // mkdir creates only this single directory level.
            temp.mkdir();
        }
        intent.putExtra("output", Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", "JPEG");
        Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
        // The chooser lets the user pick the cropping app. Its result comes back under
        // PHOTO_RESOULT.
        startActivityForResult(wrapperIntent, PHOTO_RESOULT);
    }

    @Override
    public void onClick(View view) {
        Intent intent_camera, intent_album;
        switch (view.getId()) {
            case R.id.imv_wx_public_qr_code:
                // Dismissing first avoids showing a popup that is already showing.
                if (pw_qr.isShowing()) {
                    pw_qr.dismiss();
                }
                pw_qr.setAnimationStyle(R.style.anim_popwindow);
                pw_qr.showAtLocation(getWindow().getDecorView(), 88, 0, 0);
                break;
            case R.id.ll_popup_qr_pic_select_camera:
                /**打开相机*/
                intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent_camera, PHOTO_GRAPH);
                break;
            case R.id.ll_popup_qr_pic_select_album:
                // The PICK result arrives under PHOTO_ZOOM and is cropped before it is uploaded.
                intent_album = new Intent("android.intent.action.PICK", null);
                intent_album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                startActivityForResult(intent_album, PHOTO_ZOOM);
                break;
            case R.id.ll_popup_qr_pic_delete:
                if (pw_qr.isShowing()) {
                    pw_qr.dismiss();
                }
                // Cancel brings the picker back. Confirm sends the delete marker through
                // uoLoadQrCode, and on success message 4 shows the placeholder.
                new AlertDialog.Builder(this).setTitle("操作提示")
                        .setMessage("确定要删除该公众号二维码吗?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 取消后重新弹出底部选择框
                                if (pw_qr.isShowing()) {
                                    pw_qr.dismiss();
                                }
                                pw_qr.setAnimationStyle(R.style.anim_popwindow);
                                pw_qr.showAtLocation(getWindow().getDecorView(), 88, 0, 0);
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                uoLoadQrCode("dele");
                            }
                        }).create()
                        .show();
                break;
            case R.id.ll_popup_qr_pic_select_cancel:
                // Closes the picker without starting anything.
                if (pw_qr.isShowing()) {
                    pw_qr.dismiss();
                }
                break;
        }
    }
}
