/*
 * Shows the store's goods categories as rows with a name and an item count, each row with edit and
 * delete actions. Edit opens a DialogEditSort, which reports back through getSortEditText; that
 * method passes an edit on to the OnItemEditCallBackListener. Delete is refused while the category
 * still holds goods. Otherwise, after the user confirms, deleteGoodsSort sends a request through
 * MyHttpClient with this adapter as its HttpCallBack, and onSuccess tells the listener when the
 * server answers with state 200. The progress dialog opens before the request and closes in
 * onSuccess or onFailure.
 */
package com.talnorix.elinweidian.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GoodsSort;
import com.talnorix.elinweidian.model.ParamsDelGoodsSort;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.DialogEditSort;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSortFragmentListAdapter extends BaseAdapter implements DialogEditSort.SortEditConfirmClickCallBack ,MyHttpClient.HttpCallBack {
    Context mContext;
    GoodsSort goodsSort;
    OnItemEditCallBackListener onItemEditCallBackListener;
    /**
     * Both hold the last values reported by the edit dialog through getSortEditText.
     */
    boolean isSortNameEdited = false;
    private String sortEdtName;

    /**
     * 加载进度条
     */
    private MyProgressDialog progressDialog;
    /**
     * Leaves onItemEditCallBackListener and progressDialog null. An adapter built this way must
     * not reach delete or a reported edit, because both paths dereference these fields.
     */
    public GoodsSortFragmentListAdapter(Context context, GoodsSort goodsSort1) {
        mContext = context;
        goodsSort = goodsSort1;
    }
    public GoodsSortFragmentListAdapter(Context context, GoodsSort goodsSort1 , OnItemEditCallBackListener onItemEditCallBackListener) {
        mContext = context;
        goodsSort = goodsSort1;
        this.onItemEditCallBackListener = onItemEditCallBackListener;
        progressDialog = new MyProgressDialog(mContext, R.style.progress_dialog);
    }
    @Override
    public int getCount() {
        // Returns 0 only when goodsSort itself is null; otherwise getData() and its category array
        // must be non-null.
        return goodsSort == null ? 0 : goodsSort.getData().getGoodsCateArr().size();
    }

    @Override
    public Object getItem(int position) {
        return goodsSort.getData().getGoodsCateArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Inflates a row and tags it with a new ViewHolder only when nothing is recycled. A
        // recycled view reuses its tagged holder, so every widget below is reset for the new
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_sort_fragmenyt_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvGoodsSortFragmentItemName.setText(goodsSort.
                getData().getGoodsCateArr().
                get(position).getCate_name()
        );
        // For a count of 3 this shows 共3件商品.
        viewHolder.tvGoodsSortFragmentGoodsCount.setText("共"+goodsSort.getData().getGoodsCateArr().get(position).getCount()+"件商品");

        // Listeners are replaced on every bind, so a recycled row acts on its current position,
        // which the final parameter captures.
        viewHolder.llGoodsSortEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current name, position and cate_id, and calls
                // getSortEditText on this adapter when it is confirmed.
                DialogEditSort dialogEditSort = new DialogEditSort(mContext,
                        goodsSort.getData().getGoodsCateArr().get(position).getCate_name(),
                        R.style.dialog, position,
                        goodsSort.getData().getGoodsCateArr().get(position).getCate_id(),
                        GoodsSortFragmentListAdapter.this);
                dialogEditSort.show();
            }
        });
        viewHolder.llGoodsSortDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any positive count only shows a toast; a count of 0 or less goes on to the
                // confirmation dialog.
                if (goodsSort.getData().getGoodsCateArr().get(position).getCount() > 0) {
                    Toast.makeText(mContext, "请先移出或删除该分类下的商品", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("操作提示").setMessage("确定要删除该分类吗？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cate_id is read when the button is clicked, from whatever the
                            // list holds at that position.
                            deleteGoodsSort(goodsSort.getData().getGoodsCateArr().get(position).getCate_id());
                        }
                    }).create();

                    builder.show();

                }

            }
        });


        return convertView;
    }

    /**
     * Builds the request from the application's token and store id plus the category id. The reply
     * arrives in onSuccess or onFailure on this adapter.
     */
    private void deleteGoodsSort(String cateId) {
        progressDialog.show();
        ParamsDelGoodsSort params = new ParamsDelGoodsSort();

        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        params.setCate_id(cateId);
        MyHttpClient.obtain(mContext, params, this).send();
    }
    /**
     * ButterKnife.bind fills these fields from the row's views through the matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_goods_sort_fragment_item_name)
        TextView tvGoodsSortFragmentItemName;
        @Bind(R.id.tv_goods_sort_fragment_goods_count)
        TextView tvGoodsSortFragmentGoodsCount;
        @Bind(R.id.ll_goods_sort_edit)
        LinearLayout llGoodsSortEdit;
        @Bind(R.id.ll_goods_sort_delete)
        LinearLayout llGoodsSortDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onStart(int requestType) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestType) {
        // 在这里处理http请求的返回值
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // requestType tells which request finished; only the delete request id is handled.
        switch (requestType) {
            case R.id.del_goods_sort:
                if (responseInfo.result != null) {
                    try {
                        JSONObject depData = new JSONObject(responseInfo.result);
                        // The body must be a JSON object whose state string "200" means success;
                        // any other state shows its msg. A parse failure is only printed.
                        if ("200".equals(depData.getString("state"))) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            // goodsSort is not modified here; the listener is only told that the
                            // delete succeeded.
                            onItemEditCallBackListener.OnSortItemDelCallBack(true);
                        } else {
                            Toast.makeText(mContext, depData.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int requestType) {
        // Only closes the progress dialog; the user sees no message on failure.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    @Override
    public void getSortEditText(String sortName, int position,Boolean isEdited) {
        Log.e("分类名称是否被编辑---》",String.valueOf(isEdited));
        isSortNameEdited = isEdited;
        sortEdtName = sortName;
        if (isEdited){
            onItemEditCallBackListener.OnItemEditedCallBack(true);
        }
    }
    /**
     * Implemented by the caller passed to the three-argument constructor. OnItemEditedCallBack
     * fires after a reported edit, and OnSortItemDelCallBack(true) after a successful delete.
     */
    public interface OnItemEditCallBackListener {
        void OnItemEditedCallBack(boolean isSortNameEdited);
        void OnSortItemDelCallBack(boolean isDeleted);

    }
}
