/*
 * Runs the order-search screen. Typing filters a history list through SearchListAdapter and shows
 * or hides a clear icon. The search action saves the trimmed query to a comma-joined history in
 * SharedPreferences and opens OrderSearchListActivity. A footer button wipes that history after a
 * confirm dialog. onCreate binds the views and then calls initView, which attaches the adapter,
 * footer and every listener, so no handler runs before that. The adapter's initSearchHistory is
 * called after each history write or wipe. Tapping a history row opens the result list with that
 * row's text.
 */
package com.talnorix.elinweidian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.adapter.SearchListAdapter;
import com.talnorix.elinweidian.model.SearchItem;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderSeachActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * This string is both the SharedPreferences file name and the key inside it, and it equals the
     * literal "search_content" used as the intent extra name below.
     */
    public static String SEARCH_KEY = "search_content";
    @Bind(R.id.order_search_back_image)
    ImageView orderSearchBackImage;
    @Bind(R.id.imv_order_search_delete)
    ImageView imvOrderSearchDelete;
    @Bind(R.id.tv_order_search_title_right)
    TextView tvOrderSearchTitleRight;
    @Nullable
    @Bind(R.id.fl_order_search_header_layout)
    FrameLayout flOrderSearchHeaderLayout;
    @Bind(R.id.xlv_order_search)
    ListView xlvOrderSearch;
    @Bind(R.id.edt_order_search_input)
    EditText edtOrderSearchInput;
    private View footerView;
    private SharedPreferences sp_search;
    private SearchListAdapter searchListAdapter;
    /**
     * Overwritten on each launch of the result list; no earlier intent is reused.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_seach);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_order_search_title));
        initView();
    }

    private void initView() {

        // Inflated with no parent, so the footer is not attached anywhere until addFooterView
        // runs.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_clear_all_search, null);
        searchListAdapter = new SearchListAdapter(this, 10, this);
        xlvOrderSearch.setAdapter(searchListAdapter);
        // The footer is added only when the adapter already has rows at this point; nothing later
        // in this class adds or removes it.
        if (xlvOrderSearch.getAdapter().getCount() > 0) {
            xlvOrderSearch.addFooterView(footerView);
        }
        // The listener is set whether or not the footer was added to the list.
        footerView.findViewById(R.id.tv_clear_all_search).setOnClickListener(this);
        orderSearchBackImage.setOnClickListener(this);
        tvOrderSearchTitleRight.setOnClickListener(this);

        xlvOrderSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ListView positions count the footer after the adapter rows, so with 3 rows the
                // footer is position 3, and 3 >= 3 returns without opening a search.
                if (i >= searchListAdapter.getCount()) {
                    return;
                }
                SearchItem searchItem = (SearchItem) searchListAdapter.getItem(i);
                intent = new Intent(OrderSeachActivity.this, OrderSearchListActivity.class);
                intent.putExtra("search_content", searchItem.getContent());
                startActivity(intent);
            }
        });
        edtOrderSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //非空时设置删除按钮可见，并且设置点击监听
                if (charSequence.length() != 0) {
                    imvOrderSearchDelete.setVisibility(View.VISIBLE);
                    imvOrderSearchDelete.setOnClickListener(OrderSeachActivity.this);
                } else if (charSequence.length() == 0) {//如果没有，则不可见
                    imvOrderSearchDelete.setVisibility(View.GONE);
                }
                // Runs on every keystroke, including the change caused by clearing the field with
                // the delete icon.
                searchListAdapter.performFilter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    //保存搜索的文本
    private void saveSearchHistory() {
        // Trimmed before saving, so spaces alone are never stored and "  abc " is stored as "abc".
        String text = edtOrderSearchInput.getText().toString().trim();
        if (text.length() >= 1) {
            sp_search = getSharedPreferences(SEARCH_KEY, Context.MODE_PRIVATE);
            //先从SharedPrefernecs里面取出值
            String longhistory = sp_search.getString(SEARCH_KEY, "");
            // An empty stored value splits into one empty string; for a first save of "abc", that
            // gives ["abc", ""] and "abc,," is written, and the next split drops the trailing
            // empties. A query that itself contains a comma comes back as separate entries on the
            // next read.
            String[] tmpHistory = longhistory.split(",");
            ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
            if (history.size() > 0) {
                int i = 0;
                // Removes only the first equal entry and then puts the query in front, so with
                // "a,b,c," stored, saving "b" writes "b,a,c,". No limit on the number of entries
                // is applied here.
                for (; i < history.size(); i++) {
                    if (text.equals(history.get(i))) {
                        history.remove(i);
                        break;
                    }
                }
                history.add(0, text);
            }
            //组拼搜索内容,逗号分开
            if (history.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < history.size(); i++) {
                    sb.append(history.get(i) + ",");
                }
                // Every entry, including the last, gets a trailing comma; commit writes
                // synchronously on this thread.
                sp_search.edit().putString(SEARCH_KEY, sb.toString()).commit();
            } else {
                sp_search.edit().putString(SEARCH_KEY, text).commit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_order_search_delete:
                // Setting empty text fires onTextChanged with length 0, which hides this icon and
                // refilters the list.
                edtOrderSearchInput.setText("");
                break;
            case R.id.tv_clear_all_search:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("操作提示");
                builder.setMessage("确定要删除全部记录吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SharedPreferences sp_Search = getSharedPreferences(SEARCH_KEY, Context.MODE_PRIVATE);
                        // clear removes every key in this preferences file; the adapter is then
                        // reloaded and refiltered with null.
                        sp_Search.edit().clear().commit();
                        searchListAdapter.initSearchHistory();
                        searchListAdapter.performFilter(null);
                    }
                });
                builder.create().show();
                break;
            case R.id.order_search_back_image:
                finish();
                break;
            // The check is on trimmed text, so spaces alone get the prompt and open no result
            // list.
            case R.id.tv_order_search_title_right:
                // The check is on trimmed text, so spaces alone get the prompt and open no result
                // list.
                if (edtOrderSearchInput.getText().toString().trim().length() > 0) {
                    saveSearchHistory();
                    // Called after saving, so the adapter reloads with the newly stored history.
                    searchListAdapter.initSearchHistory();
                    intent = new Intent(OrderSeachActivity.this, OrderSearchListActivity.class);
                    // The extra carries the untrimmed text, so "  abc " is sent with its spaces
                    // even though history stores "abc".
                    intent.putExtra("search_content", edtOrderSearchInput.getText().toString());
                    startActivity(intent);
                } else {
                    showToast("请输入搜索内容");
                }
                break;
        }
    }

    /**
     * Shows the zero-based position, so i = 2 gives "第2个订单", then opens GoodsAddActivity without
     * passing any item data.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        showToast("第" + i + "个订单");
        startActivity(new Intent(this, GoodsAddActivity.class));
    }
}
