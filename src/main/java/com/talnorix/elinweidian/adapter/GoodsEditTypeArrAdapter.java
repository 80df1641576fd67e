/*
 * Shows one editable row per TypeArrBean, each with name, stock and price fields and a delete
 * area, and writes what the user types back into that bean. getView reuses rows through
 * ViewHolder, detaches the TextWatchers kept in each field's tag, refills the text, then attaches
 * new watchers tied to the current bean. Focus survives rebinding through shared state: the beans'
 * focus flags, of which check leaves exactly one set, and focusViewId, naming the touched field.
 * Price text is cut to two decimals while typing and padded on losing focus. A delete tap only
 * reports the position to DeleteTypeItemCallBack.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.GoodsEdit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加商品里的添加商品类型布局
 */

public class GoodsEditTypeArrAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context mContext;
    /**
     * Receives the position of a row whose delete area was clicked; the adapter removes nothing
     * itself, so removeData or upDateList must follow.
     */
    public DeleteTypeItemCallBack deleteTypeItemCallBack;
    private List<Map<String, Object>> mData;
    /**
     * The same list object the caller passed in; the watchers change its beans in place, so edits
     * show in that list without a separate save step.
     */
    private List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeArrBeanList;
    String inputStr;
    /**
     * Names which of the three fields in the focused row should take focus on the next bind. It
     * starts at the price field, so a bean flagged as focused before any touch gets its price
     * field focused.
     */
    private int focusViewId = R.id.edt_goods_type_item_price;

    public interface DeleteTypeItemCallBack{
        void deleteItemClick(int position);
    }

    /**
     * This constructor leaves list null; the second one also stores it.
     */
    public GoodsEditTypeArrAdapter(Context context, List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeArrBeanList,
                                   DeleteTypeItemCallBack deleteTypeItemCallBack) {
        this.mContext = context;
        this.typeArrBeanList = typeArrBeanList;
        this.deleteTypeItemCallBack = deleteTypeItemCallBack;
    }

    public GoodsEditTypeArrAdapter(ArrayList<String> list, Context context,
                                   List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeArrBeanList,
                                   DeleteTypeItemCallBack deleteTypeItemCallBack) {
        this.list = list;
        this.mContext = context;
        this.typeArrBeanList = typeArrBeanList;
        this.deleteTypeItemCallBack = deleteTypeItemCallBack;
    }

    /**
     * Only the reference is replaced, then the rows are rebuilt; a null list shows zero rows
     * because getCount checks for it.
     */
    public void upDateList(List<GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean> typeArrBeanList){
        this.typeArrBeanList = typeArrBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index, since List.remove(int) throws otherwise; the remaining rows move
     * up one position and are redrawn.
     */
    public void removeData(int pos){
        typeArrBeanList.remove(pos);
        notifyDataSetChanged();
    }

    public void addChildView(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeArrBeanList == null ? 0 : typeArrBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return typeArrBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift after a row is removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_goodstype_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new listener is made on every bind because a recycled row may now show a different
        // position.
        viewHolder.rlGoodsTypeItemDelete.setOnClickListener(new MyEditGoodsClickListener(position));

        final GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean bean = typeArrBeanList.get(position);
        final ViewHolder holder = viewHolder;

        // Watchers from the row's previous binding are detached first; otherwise the setText calls
        // below would fire them and write this bean's text into the bean the row showed before.
        if (viewHolder.edtGoodsTypeItemCode.getTag() instanceof TextWatcher) {
            viewHolder.edtGoodsTypeItemCode.removeTextChangedListener((TextWatcher) viewHolder.edtGoodsTypeItemCode.getTag());
        }
        if (viewHolder.edtGoodsTypeItemLeft.getTag() instanceof TextWatcher) {
            viewHolder.edtGoodsTypeItemLeft.removeTextChangedListener((TextWatcher) viewHolder.edtGoodsTypeItemLeft.getTag());
        }
        if (viewHolder.edtGoodsTypeItemPrice.getTag() instanceof TextWatcher) {
            viewHolder.edtGoodsTypeItemPrice.removeTextChangedListener((TextWatcher) viewHolder.edtGoodsTypeItemPrice.getTag());
        }

        // TextUtils.isEmpty is true for null as well as "", so a missing value shows as an empty
        // field.
        if (TextUtils.isEmpty(bean.getType_name())) {
            viewHolder.edtGoodsTypeItemCode.setText("");
        } else {
            viewHolder.edtGoodsTypeItemCode.setText(bean.getType_name());
        }
        if (TextUtils.isEmpty(bean.getType_num())) {
            viewHolder.edtGoodsTypeItemLeft.setText("");
        } else {
            viewHolder.edtGoodsTypeItemLeft.setText(bean.getType_num());
        }
        if (TextUtils.isEmpty(bean.getType_price())) {
            viewHolder.edtGoodsTypeItemPrice.setText("");
        } else {
            viewHolder.edtGoodsTypeItemPrice.setText(bean.getType_price());
        }
        //edit receiver
        if (bean.isFocus() && focusViewId == R.id.edt_goods_type_item_code) {
            // Only the flagged row takes focus, and only in the field named by focusViewId, with
            // the cursor at the end of its text. Every other field that still holds focus,
            // possibly left over from another row this view showed, gives it up.
            if (!viewHolder.edtGoodsTypeItemCode.isFocused()) viewHolder.edtGoodsTypeItemCode.requestFocus();

            CharSequence charSequence = bean.getType_name();
            viewHolder.edtGoodsTypeItemCode.setSelection(TextUtils.isEmpty(charSequence) ? 0 : charSequence.length());
        } else {
            if (viewHolder.edtGoodsTypeItemCode.isFocused()) viewHolder.edtGoodsTypeItemCode.clearFocus();
        }
        if (bean.isFocus() && focusViewId == R.id.edt_goods_type_item_left) {
            if (!viewHolder.edtGoodsTypeItemLeft.isFocused()) viewHolder.edtGoodsTypeItemLeft.requestFocus();

            CharSequence charSequence = bean.getType_num();
            viewHolder.edtGoodsTypeItemLeft.setSelection(TextUtils.isEmpty(charSequence) ? 0 : charSequence.length());
        } else {
            if (viewHolder.edtGoodsTypeItemLeft.isFocused()) viewHolder.edtGoodsTypeItemLeft.clearFocus();
        }
        if (bean.isFocus() && focusViewId == R.id.edt_goods_type_item_price)

        {
            if (!viewHolder.edtGoodsTypeItemPrice.isFocused()) viewHolder.edtGoodsTypeItemPrice.requestFocus();

            CharSequence charSequence = bean.getType_price();
            viewHolder.edtGoodsTypeItemPrice.setSelection(TextUtils.isEmpty(charSequence) ? 0 : charSequence.length());
        } else

        {
            if (viewHolder.edtGoodsTypeItemPrice.isFocused()) viewHolder.edtGoodsTypeItemPrice.clearFocus();
        }
        //edit receiver
        viewHolder.edtGoodsTypeItemCode.setOnTouchListener(new View.OnTouchListener()

        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on ACTION_UP, once per tap; returning false leaves the event to the
                // EditText's own handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The flag is read before check sets it, so isFocus tells whether this row was
                    // already the focused one; only if it was not is focus requested here.
                    boolean isFocus = bean.isFocus();
                    // Storing the touched view's id lets the next getView restore focus to this
                    // same field.
                    focusViewId = view.getId();
                    check(position);
                    if (!isFocus) {
                        if (!holder.edtGoodsTypeItemCode.isFocused()) {
                            holder.edtGoodsTypeItemCode.requestFocus();
                            holder.edtGoodsTypeItemCode.onWindowFocusChanged(true);
                        }
                    }
                }
                return false;
            }
        }
        );
        viewHolder.edtGoodsTypeItemLeft.setOnTouchListener(new View.OnTouchListener()

        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    boolean isFocus = bean.isFocus();
                    focusViewId = view.getId();
                    check(position);
                    if (!isFocus) {
                        if (!holder.edtGoodsTypeItemLeft.isFocused()) {
                            holder.edtGoodsTypeItemLeft.requestFocus();
                            holder.edtGoodsTypeItemLeft.onWindowFocusChanged(true);
                        }
                    }
                }
                return false;
            }
        }

        );
        viewHolder.edtGoodsTypeItemPrice.setOnTouchListener(new View.OnTouchListener()

        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    boolean isFocus = bean.isFocus();
                    focusViewId = view.getId();
                    check(position);
                    if (!isFocus) {
                        if (!holder.edtGoodsTypeItemPrice.isFocused()) {
                            holder.edtGoodsTypeItemPrice.requestFocus();
                            holder.edtGoodsTypeItemPrice.onWindowFocusChanged(true);
                        }
                    }
                }
                return false;
            }
        }

        );
        //edit text change
        TextWatcher specNameWatcher = new TextWatcher()

        {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is stored as null, which getView shows again as an empty field.
                if (TextUtils.isEmpty(editable)) {
                    bean.setType_name(null);
                } else {
                    bean.setType_name(String.valueOf(editable));
                }
            }
        }

        ;
        TextWatcher stockWatcher = new TextWatcher()

        {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    bean.setType_num(null);
                } else {
                    bean.setType_num(String.valueOf(editable));
                }
            }
        }

        ;
        TextWatcher priceWatcher = new TextWatcher()

        {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This works on the text as it is after the edit. It keeps at most two decimals:
                // in "12.345" the '.' is at 2 and 6 - 1 - 2 = 3 > 2, so the text is cut to
                // "12.34".
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        holder.edtGoodsTypeItemPrice.setText(charSequence);
                        holder.edtGoodsTypeItemPrice.setSelection(charSequence.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot, at index 2. Each setText
                // in this method runs this watcher again on the new text, so these rules apply to
                // that text too.
                if (charSequence.toString().trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    holder.edtGoodsTypeItemPrice.setText(charSequence);
                    holder.edtGoodsTypeItemPrice.setSelection(2);
                }

                // A leading zero not followed by a dot is dropped: "05" becomes "5" with the
                // cursor at 1, while "0.5" is left alone.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        holder.edtGoodsTypeItemPrice.setText(charSequence.subSequence(1, 2));
                        holder.edtGoodsTypeItemPrice.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This field is shared by all rows, so it holds the last text typed into any row's
                // price field. A setText in onTextChanged has replaced the field's text, so it is
                // read from the field rather than the older buffer passed in.
                editable = holder.edtGoodsTypeItemPrice.getText();
                inputStr = editable.toString();
                if (TextUtils.isEmpty(editable)) {
                    bean.setType_price(null);
                } else {
                    bean.setType_price(String.valueOf(editable));
                }
            }
        }

        ;
        viewHolder.edtGoodsTypeItemPrice.setOnFocusChangeListener(new View.OnFocusChangeListener()

        {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On losing focus, inputStr is padded to two decimals: "12" and "12." become
                // "12.00", and "12.5" becomes "12.50". decimalPart includes the dot, so length 1
                // means no digits and length 2 means one digit. The setText here fires
                // priceWatcher again, so the padded text also reaches the bean. Nothing happens
                // until some price has been typed.
                if (!hasFocus) {
                    if (inputStr == null) return;
                    if (inputStr.length() == 0) {
                        // Empty input keeps the field empty instead of padding it to ".00".
                        holder.edtGoodsTypeItemPrice.setText("");
                    } else if (inputStr.length() != 0) {
                        // A whole number gets two zero decimals, so "12" becomes "12.00".
                        if (!inputStr.contains(".")) {
                            if (inputStr.length() > 0) {
                                holder.edtGoodsTypeItemPrice.setText(inputStr + ".00");
                            }
                        }
                        if (inputStr.contains(".")) {
                            String decimalPart = inputStr.substring(inputStr.indexOf("."), inputStr.length());
                            if (decimalPart.length() == 2) {
                                holder.edtGoodsTypeItemPrice.setText(inputStr + "0");
                            }
                        }
                        // Each setText above runs priceWatcher, which updates inputStr, so this
                        // check sees the padded text and does not pad twice. After "12.5" becomes
                        // "12.50", decimalPart is ".50" with length 3, and no branch fires.
                        if (inputStr.contains(".")) {
                            String decimalPart = inputStr.substring(inputStr.indexOf("."), inputStr.length());
                            if (decimalPart.length() == 1) {
                                holder.edtGoodsTypeItemPrice.setText(inputStr + "00");
                            }
                        }

                    }
                }
            }
        }

        );

        // Each watcher is kept in its field's tag so the next binding of this recycled view can
        // detach it. Adding them only after the setText calls above keeps the refill from running
        // them.
        viewHolder.edtGoodsTypeItemCode.addTextChangedListener(specNameWatcher);
        viewHolder.edtGoodsTypeItemCode.setTag(specNameWatcher);
        viewHolder.edtGoodsTypeItemLeft.addTextChangedListener(stockWatcher);
        viewHolder.edtGoodsTypeItemLeft.setTag(stockWatcher);
        viewHolder.edtGoodsTypeItemPrice.addTextChangedListener(priceWatcher);
        viewHolder.edtGoodsTypeItemPrice.setTag(priceWatcher);
        return convertView;
    }

    /**
     * Clears every bean's focus flag, then sets one, so afterwards exactly one row is flagged.
     * position must be in range. No refresh is requested here, so other rows keep their current
     * focus until they are next bound.
     */
    private void check(int position) {
        for (GoodsEdit.DataBean.GoodsInfoBean.TypeArrBean bean : typeArrBeanList) {
            bean.setFocus(false);
        }
        typeArrBeanList.get(position).setFocus(true);
    }


    //Holder
    static class ViewHolder {
        @Bind(R.id.edt_goods_type_item_code)
        EditText edtGoodsTypeItemCode;
        @Bind(R.id.ll_goods_type_item_name)
        LinearLayout llGoodsTypeItemName;
        @Bind(R.id.edt_goods_type_item_price)
        EditText edtGoodsTypeItemPrice;
        @Bind(R.id.edt_goods_type_item_left)
        EditText edtGoodsTypeItemLeft;
        @Bind(R.id.rl_goods_type_item_delete)
        RelativeLayout rlGoodsTypeItemDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the position captured when the row was last bound and reports it on click.
     */
    class MyEditGoodsClickListener implements View.OnClickListener {
        private int position;

        public MyEditGoodsClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Only the delete area's id triggers the callback; clicks on any other view are
            // ignored.
            switch (view.getId()) {
                case R.id.rl_goods_type_item_delete:
                    deleteTypeItemCallBack.deleteItemClick(position);
                    break;
            }
        }
    }

}
