/*
 * Keeps the type, price and stock text of every row in rows, which runs parallel to list; list
 * only supplies the row count. TextWatchers on each row's fields write back into rows at
 * holder.position, and getView sets that position before refilling the text, so any writes go to
 * the row now being shown. A delete tap removes the row from rows first and then calls the
 * callback, which is expected to shrink list and refresh; updateList grows rows to match a longer
 * list.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.talnorix.elinweidian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品的型号列表: 每行型号、价格、库存和删除. list 每项对应一行 (内容不用);
 * 输入的内容按行保存在这里, 删除一行后其余各行仍显示自己的内容.
 */
public class GoodsAddAttriListAdapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;
    private DeleteCallback deleteCallback;
    /** 每行的 型号、价格、库存 */
    private List<String[]> rows = new ArrayList<String[]>();

    /**
     * 点击某行的删除: 调用方从 list 里去掉这一行并刷新
     */
    public interface DeleteCallback {
        void onItemDeleClick(int positon);
    }

    public GoodsAddAttriListAdapter(List<String> list, Context context, DeleteCallback deleteCallback) {
        this.mContext = context;
        this.deleteCallback = deleteCallback;
        // Fills rows with one empty triple for each entry already in list.
        updateList(list);
    }

    /** list 变长后调用: 新加的行为空 */
    public void updateList(List<String> list) {
        this.list = list;
        // rows only grows here; rows are removed by the delete tap. Example: going from 2 entries
        // to 3 adds one row of three empty strings.
        while (rows.size() < list.size()) {
            rows.add(new String[]{"", "", ""});
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_goodstype_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 先记下位置, 填内容时输入监听写回的就是这一行
        holder.position = position;
        // setText fires afterTextChanged, which writes the same text back into this row. That is
        // harmless because position was set first.
        String[] row = rows.get(position);
        for (int i = 0; i < 3; i++) {
            holder.fields[i].setText(row[i]);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads holder.position when the click happens, not the position at bind time,
                // because the view may have been rebound to another row since.
                int p = holder.position;
                // Example: deleting row 1 of 3 leaves the rows that were 0 and 2, and the callback
                // then shortens list to match.
                rows.remove(p);
                deleteCallback.onItemDeleClick(p);
            }
        });
        return convertView;
    }

    class ViewHolder {
        int position;
        EditText[] fields = new EditText[3];
        View delete;

        ViewHolder(View view) {
            fields[0] = (EditText) view.findViewById(R.id.edt_goods_type_item_code);
            fields[1] = (EditText) view.findViewById(R.id.edt_goods_type_item_price);
            fields[2] = (EditText) view.findViewById(R.id.edt_goods_type_item_left);
            delete = view.findViewById(R.id.rl_goods_type_item_delete);
            for (int i = 0; i < 3; i++) {
                final int field = i;
                fields[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // After a delete, this holder's position can be past the end of rows until
                        // the view is rebound; a write made then is dropped.
                        if (position < rows.size()) {
                            rows.get(position)[field] = s.toString();
                        }
                    }
                });
            }
        }
    }
}
