/*
 * Lists search history entries from SharedPreferences and narrows them to those matching a typed
 * prefix. The constructor loads the stored comma-joined string into searchItemList and shows that
 * full list; performFilter points mObjects either back at that list or at a new filtered list, and
 * getView renders whichever list mObjects holds. mMax caps how many matches one filter pass keeps.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderSeachActivity;
import com.talnorix.elinweidian.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter {

    /**
     * Held only while restoring the full list in performFilter.
     */
    private final Object mLock = new Object();
    private View.OnClickListener mOnclickListener;
    private Context               mContext;
    /**
     * A value of 0 or less turns off the match cap; the constructor replaces the default.
     */
    private int                   mMax = 10;
    /**
     * Full history as last loaded; performFilter always filters from this list.
     */
    private ArrayList<SearchItem> searchItemList;
    /**
     * The list currently shown; every adapter method reads this one.
     */
    private List<SearchItem>      mObjects;

    /**
     * initSearchHistory must run before mObjects is assigned, since it builds the list that
     * mObjects then points to.
     */
    public SearchListAdapter(Context mContext, int max, View.OnClickListener onClickListener) {
        super();
        this.mContext = mContext;
        mOnclickListener = onClickListener;
        mMax = max;
        initSearchHistory();
        this.mObjects = searchItemList;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call and dropped when convertView already carries one in
        // its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_item, null);
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_search_item_content);
            holder.tv_content = tvContent;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchItem model = mObjects.get(position);
        holder.tv_content.setText(model.getContent());

        return convertView;
    }

    /**
     * Rebuilds searchItemList from the stored string but leaves mObjects alone, so a later call
     * shows nothing new until performFilter runs.
     */
    public void initSearchHistory() {
        SharedPreferences sp = mContext.getSharedPreferences(OrderSeachActivity.SEARCH_KEY, mContext.MODE_PRIVATE);
        String strings = sp.getString(OrderSeachActivity.SEARCH_KEY, "");
        String[] hisArrays = strings.split(",");
        searchItemList = new ArrayList<SearchItem>();
        // "" (no history) gives no items; "a,," gives one and "a,b," two.
        if (strings.length() > 0) {
            for (int j = 0; j < hisArrays.length; j++) {
                SearchItem model = new SearchItem();
                model.setContent(hisArrays[j]);
                searchItemList.add(model);
            }
        }

    }

    /**
     * Matching ignores case: a value matches if it starts with the prefix or any space-separated
     * word does. With prefix "ab", "xy abc" matches through its second word but "xabc" does not.
     * Each match is added as a new SearchItem holding the value in its original case.
     */
    public void performFilter(CharSequence prefix) {
        if (prefix == null || prefix.length() == 0) {
            synchronized (mLock) {
                mObjects = searchItemList;
            }
        } else {
            String prefixString = prefix.toString().toLowerCase();

            final int count = searchItemList.size();

            final ArrayList<SearchItem> newValues = new ArrayList<SearchItem>(count);

            for (int i = 0; i < count; i++) {
                final String value = searchItemList.get(i).getContent();
                final String valueText = value.toLowerCase();
                if (valueText.contains(prefixString)) {

                }

                // First match against the whole value
                if (valueText.startsWith(prefixString)) {
                    // A whole-value match keeps the original case, as does a word match below.
                    SearchItem searchItem0 = new SearchItem();
                    searchItem0.setContent(value);
                    newValues.add(searchItem0);
                } else {
                    final String[] words = valueText.split(" ");
                    final int wordCount = words.length;

                    // Start at index 0, in case valueText starts with
                    // space(s)
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            SearchItem searchItem = new SearchItem();
                            searchItem.setContent(value);
                            newValues.add(searchItem);
                            break;
                        }
                    }
                }

                // 达到最大数量时停止
                if (mMax > 0 && newValues.size() > mMax - 1) {
                    break;
                }
            }

            // Replaces the shown list with the matches; the full history in searchItemList is
            // kept.
            mObjects = newValues;
        }

        notifyDataSetChanged();
    }

    /**
     * Caches the single text view of a row.
     */
    class ViewHolder {
        TextView tv_content;
    }

}
