/*
 * Shows a paged, pull-to-refresh list of store notifications of the type given in the launching
 * intent, and on tap marks one read and then opens its order or goods screen. Requests go through
 * MyHttpClient with this activity as callback; onSuccess tells list and read replies apart by
 * accessId, parses them with Gson into fields, and posts handler messages so list and navigation
 * changes run in handleMessage. Type 4 uses the MsgSaleOut model and adapter, every other type
 * uses MsgBean. The page number index and the isLoadMore flag set in initData decide whether a
 * reply replaces the list or is appended.
 */
package com.talnorix.elinweidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.MsgListAdapter;
import com.talnorix.elinweidian.adapter.MsgSaleOutListAdapter;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.MsgBean;
import com.talnorix.elinweidian.model.MsgSaleOut;
import com.talnorix.elinweidian.model.ParamsMsgList;
import com.talnorix.elinweidian.model.ParamsReadMsg;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.talnorix.elinweidian.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述   :消息页面，点击item跳转到对应的订单／商品
 */

public class MessageActivity extends BaseActivity implements MyHttpClient.HttpCallBack, XListView.IXListViewListener {
    @Bind(R.id.durian_back_image)
    ImageView durianBackImage;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Nullable
    @Bind(R.id.fl_header_layout)
    FrameLayout flHeaderLayout;
    @Bind(R.id.xlv_msg)
    XListView xlvMsg;
    private Gson gson = new Gson();
    private MsgBean msgBean;
    private MsgSaleOut msgSaleOut;
    private MyHttpClient httpClient;
    private MsgListAdapter msgListAdapter;
    private MsgSaleOutListAdapter msgSaleOutListAdapter;
    private View viewNodata;
    /**
     * Backing list of the MsgListAdapter; load-more pages are appended to it in place.
     */
    private List<MsgBean.DataBean.NotiListBean> notiBeanList;
    private List<MsgBean.DataBean.NotiListBean> notiBeanList_loadaMore;
    /**
     * Same role as notiBeanList, used only when type is 4.
     */
    private List<MsgSaleOut.DataBean.NotiListBean> notiSaleOutBeanList;
    private List<MsgSaleOut.DataBean.NotiListBean> notiSaleOutBeanList_loadaMore;
    /**
     * Taken from the "type" intent extra with default 0; 4 selects every sale-out branch.
     */
    private int type;
    private boolean isLoadMore = false;
    private int index = 1;//默认显示第一页
    /**
     * Tapped data row, already reduced by one for the header, read by handler cases 1 and 2 once
     * the read reply arrives.
     */
    private int position;
    MyProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_msg_title));
        tvTitleCenter.setText(getIntent().getStringExtra("title"));
        // Must be set before initData, which sends it as the request type.
        type = getIntent().getIntExtra("type", 0);

        xlvMsg.setPullRefreshEnable(true);
        xlvMsg.setPullLoadEnable(true);
        xlvMsg.setXListViewListener(this);
        xlvMsg.setOnItemClickListener(new MyMsgItemClickListener());
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // Shown once here; the first reply of any kind dismisses it in onSuccess or onFailure.
        progressDialog.show();
        viewNodata= findViewById(R.id.ll_nodata_msg);//显示没有数据的布局
        // onResume also posts a page-1 load, so opening the screen sends the list request twice.
        initData(index);
    }

    //初始化数据
    private void initData(int index) {
        // Page 1 replaces the list, any other page appends; after two onLoadMore calls index is 3,
        // so isLoadMore is true.
        if (1== index){
            isLoadMore=false;
        }else {
            isLoadMore=true;
        }
        ParamsMsgList paramsMsgList = new ParamsMsgList();
        paramsMsgList.setToken(BaseApplication.getInstance().getToken());
        paramsMsgList.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsMsgList.setPageNo(""+index);//页数
        paramsMsgList.setRead_type("1");
        paramsMsgList.setType("" + type);//type 4 的时候  是微店售罄的消息

        // Only the list client is kept; readMsg sends its own and drops the reference.
        httpClient = MyHttpClient.obtain(this, paramsMsgList, this).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 on every resume, so coming back from an order or goods screen drops
        // appended pages and reloads.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                index = 1;
                initData(1);

            }
        });
    }

    //读取该消息
    private void readMsg(int msgType, String msgId) {
        ParamsReadMsg paramsReadMsg = new ParamsReadMsg();
        paramsReadMsg.setToken(BaseApplication.getInstance().getToken());
        paramsReadMsg.setStore_id(BaseApplication.getInstance().getStoreId());
        paramsReadMsg.setType("" + msgType);
        paramsReadMsg.setId(msgId);
        MyHttpClient.obtain(this, paramsReadMsg, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // R.id.msg_list marks a list reply and R.id.msg_read a read reply; other ids are ignored.
        switch (accessId) {
            case R.id.msg_list:
                if (type != 4) {
                        Log.e("获取消息列表的Json--->",responseInfo.result);
                        msgBean = gson.fromJson(responseInfo.result, MsgBean.class);

                } else {
                    msgSaleOut = gson.fromJson(responseInfo.result, MsgSaleOut.class);
                }
                // UI work waits for handler case 0, which reads whichever of msgBean or msgSaleOut
                // matches type.
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.msg_read:
                // The unread count is asked again once the read request is answered.
                sendBroadcast(new Intent("readMsg"));
                if (responseInfo != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        // Only state "200" leads to navigation; any other state shows the server's
                        // msg as a toast, and a reply without "state" lands in the catch with no
                        // navigation.
                        if ("200".equals(jsonObject.getString("state"))) {
                            if (type != 4) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } else {
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
        // A failed load-more rolls the page back: index 3 fails, becomes 2, and the next
        // onLoadMore asks for 3 again. Failed first-page or read requests change nothing here.
        if (accessId == R.id.msg_list && isLoadMore) {
            index--;
            onLoad();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Appends the new page to the list built by an earlier first-page load and
                    // refreshes the same adapter; an empty page only adds a toast.
                    if (isLoadMore){//加载更多的逻辑
                        if (type != 4) {
                            notiBeanList_loadaMore=msgBean.getData().getNotiList();
                            if (0==notiBeanList_loadaMore.size()){
                                showToast("已无更多消息");
                            }
                            notiBeanList.addAll(notiBeanList_loadaMore);
                            msgListAdapter.upDate(notiBeanList);
                            onLoad();
                        }
                        if (type == 4) {
                            notiSaleOutBeanList_loadaMore=msgSaleOut.getData().getNotiList();
                            if (0==notiSaleOutBeanList_loadaMore.size()){
                                showToast("已无更多消息");
                            }
                            notiSaleOutBeanList.addAll(notiSaleOutBeanList_loadaMore);
                            msgSaleOutListAdapter.upDate(notiSaleOutBeanList);
                            onLoad();
                        }
                    }else {//加载第一页数据的逻辑
                        if (type != 4) {
                            // Empty first page hides the list and shows the no-data layout;
                            // otherwise a new adapter replaces the old one.
                            if (msgBean.getData().getNotiList().size() == 0) {
                                xlvMsg.setVisibility(View.GONE);
                                viewNodata.setVisibility(View.VISIBLE);
                            } else {
                                xlvMsg.setVisibility(View.VISIBLE);
                                viewNodata.setVisibility(View.GONE);
                                notiBeanList = msgBean.getData().getNotiList();
                                msgListAdapter = new MsgListAdapter(MessageActivity.this, notiBeanList);
                                xlvMsg.setAdapter(msgListAdapter);
                            }
                        }
                        if (type == 4) {
                            if (msgSaleOut.getData().getNotiList().size() == 0) {
                                xlvMsg.setVisibility(View.GONE);
                                viewNodata.setVisibility(View.VISIBLE);
                            } else {
                                xlvMsg.setVisibility(View.VISIBLE);
                                viewNodata.setVisibility(View.GONE);
                                notiSaleOutBeanList = msgSaleOut.getData().getNotiList();
                                msgSaleOutListAdapter = new MsgSaleOutListAdapter(MessageActivity.this, notiSaleOutBeanList);
                                xlvMsg.setAdapter(msgSaleOutListAdapter);
                            }
                        }
                    }

                    break;
                case 1:
                    // Reuses the shared intent; position was saved by the item click before the
                    // read request.
                    intent.setClass(MessageActivity.this, OrderInfoActivity.class);
                    intent.putExtra("order_id", notiBeanList.get(position).getOrder_id());
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(MessageActivity.this, GoodsEditShowActivity.class);
                    intent.putExtra("goods_id", notiSaleOutBeanList.get(position).getGoods_id());
                    startActivity(intent);
                    break;


            }
        }
    };

    /**
     * One intent shared by both navigation cases; each use overwrites its class and extra.
     */
    Intent intent = new Intent();



    @Override
    public void onRefresh() {
        // Back to page 1 so the reply replaces the list. onLoad runs right after sending, so the
        // header stops before the reply comes.
        index=1;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initData(index);
                onLoad();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Incremented before the request; onFailure undoes it if the request fails.
                index++;
                initData(index);
            }
        });
    }

    /**
     * Stops both refresh and load-more indicators and stamps the refresh time.
     */
    private void onLoad() {
        xlvMsg.stopRefresh();
        xlvMsg.stopLoadMore();
        xlvMsg.setRefreshTime(getTime());
    }

    private String getTime() {
        // Month-day then hour-minute, separated by dashes.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH-mm", Locale.CHINA);

        return format.format(new Date());
    }

    class MyMsgItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row 0 of the XListView is its header, so tapped row 3 means list item 2. The read
            // reply later uses this saved position, and type 4 sends goods_noti_id instead of
            // message_id.
            MessageActivity.this.position = position - 1;//减去headerView占的一行
            if (type != 4) {
                readMsg(type, notiBeanList.get(position - 1).getMessage_id());

            }
            if (type == 4) {
                readMsg(type, notiSaleOutBeanList.get(position - 1).getGoods_noti_id());

            }
        }
    }
}
