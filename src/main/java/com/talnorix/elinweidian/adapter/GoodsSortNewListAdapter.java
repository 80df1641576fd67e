/*
 * Renders a vertical category list. The row at FragmentGoodsOnSeal.mPosition gets a highlight
 * background and a visible marker line, and every other row gets a grey background. Drawing the
 * highlighted row also reports its category id to GoodsSortListItemClickListener, so the report
 * repeats each time that row is bound, not only when it is clicked.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.fragment.FragmentGoodsOnSeal;
import com.talnorix.elinweidian.model.GoodsSortNew;

import java.util.List;

public class GoodsSortNewListAdapter extends BaseAdapter {
    Context mContext;
    List<GoodsSortNew.DataBean.GoodsCateArrBean> goodsCateArrBean;
    GoodsSortListItemClickListener goodsSortListItemClickListener;
    /**
     * Set to each position as its row is bound, so after a pass it holds the last bound position,
     * not the selection.
     */
    public static int mPosition = 0;
    public GoodsSortNewListAdapter(Context context, List<GoodsSortNew.DataBean.GoodsCateArrBean> goodsCateArrBean1,GoodsSortListItemClickListener goodsSortListItemClickListener) {
        mContext  = context;
        goodsCateArrBean=goodsCateArrBean1;
        this.goodsSortListItemClickListener = goodsSortListItemClickListener;
    }
    @Override
    public int getCount() {
        return goodsCateArrBean == null ? 0 : goodsCateArrBean.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsCateArrBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        mPosition = position;
        if (convertView ==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_sort_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The selected position is read from FragmentGoodsOnSeal's static field, not from this
        // adapter's mPosition.
        if (position==FragmentGoodsOnSeal.mPosition){
            convertView.setBackgroundResource(R.drawable.tongcheng_all_bg01);
            viewHolder.lineCategory.setBackgroundResource(R.color.colorPrimary);
            viewHolder.lineCategory.setVisibility(View.VISIBLE);
            Log.e("第"+position+"被点击-->","FragmentGoodsOnSeal.mPosition-->"+FragmentGoodsOnSeal.mPosition);
            // Position 0 reports the fixed id 1 instead of the first entry's cate_id; every other
            // position reports its own cate_id.
            if (position == 0){
                goodsSortListItemClickListener.getGoodsSortListCateId(1);
            }else {
                goodsSortListItemClickListener.getGoodsSortListCateId(goodsCateArrBean.get(position).getCate_id());
            }

        }else {
            // Unselected rows reset the background and hide the marker, because a recycled view
            // may still carry the highlight.
            convertView.setBackgroundColor(Color.parseColor("#f1f1f1"));
            viewHolder.lineCategory.setVisibility(View.GONE);
        }

        // Puts the count on a second line in full-width parentheses; for a count of 5 the second
        // line reads （5）.
        viewHolder.tvGoodsSortNewName.setText(goodsCateArrBean.get(position).getCate_name()+"\n（"+goodsCateArrBean.get(position).getCount()+"）");

        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.tv_goods_sort_new_name)
        TextView tvGoodsSortNewName;
        @Bind(R.id.line_category)
        View lineCategory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives 1 for the first row, or the highlighted row's cate_id otherwise.
     */
    public interface GoodsSortListItemClickListener{
        void getGoodsSortListCateId(int cateId);
    }
}
