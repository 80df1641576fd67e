/*
 * Requests the store's game list once, in onCreate, using the token and store id held by
 * BaseApplication, behind a progress dialog that a touch outside cannot close. A successful reply
 * is parsed with Gson into GameList. Missing or empty data shows the no-data view instead of the
 * list; otherwise a GameAdapter fills each row with the game's name and description. A failure
 * only shows a network toast and leaves both views as the layout declared them.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.application.BaseApplication;
import com.talnorix.elinweidian.model.GameList;
import com.talnorix.elinweidian.model.ParamsGameList;
import com.talnorix.elinweidian.utils.MyHttpClient;
import com.talnorix.elinweidian.view.MyProgressDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

/**
 * 游戏: 店铺可以向顾客展示的游戏列表
 */
public class GameListActivity extends BaseActivity implements MyHttpClient.HttpCallBack {

    private ListView lvGameList;
    private View viewNoData;
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        initBackButton();
        setImmerseLayout(findViewById(R.id.ll_game_list_title));
        ((TextView) findViewById(R.id.tv_title_center)).setText("游戏");
        lvGameList = (ListView) findViewById(R.id.lv_game_list);
        viewNoData = findViewById(R.id.ll_game_list_no_data);
        progressDialog = new MyProgressDialog(this, R.style.progress_dialog);
        // The dialog stays up until onSuccess or onFailure dismisses it, so the user cannot
        // interact with the screen while the request runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ParamsGameList params = new ParamsGameList();
        params.setToken(BaseApplication.getInstance().getToken());
        params.setStore_id(BaseApplication.getInstance().getStoreId());
        // This is the only request the screen makes; there is no refresh, so the list shows what
        // the server returned when the screen opened.
        MyHttpClient.obtain(this, params, this).send();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (accessId) {
            case R.id.game_list:
                GameList gameList = new Gson().fromJson(responseInfo.result, GameList.class);
                // A missing data field and an empty array are treated the same way: the list is
                // hidden and the no-data view is shown.
                if (gameList.getData() == null || gameList.getData().size() == 0) {
                    lvGameList.setVisibility(View.GONE);
                    viewNoData.setVisibility(View.VISIBLE);
                } else {
                    lvGameList.setVisibility(View.VISIBLE);
                    viewNoData.setVisibility(View.GONE);
                    // Each successful reply builds a new adapter, replacing any earlier one.
                    lvGameList.setAdapter(new GameAdapter(gameList.getData()));
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showToast("网络异常，请检查网络或重试");
    }

    private class GameAdapter extends BaseAdapter {

        private List<GameList.DataBean> games;

        GameAdapter(List<GameList.DataBean> games) {
            this.games = games;
        }

        @Override
        public int getCount() {
            // games is not null here, because onSuccess only builds the adapter after checking
            // that data is non-null and non-empty.
            return games.size();
        }

        @Override
        public Object getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused. Both text fields are set on every call, so a reused
            // row never keeps text from the game it showed before.
            if (convertView == null) {
                convertView = LayoutInflater.from(GameListActivity.this).inflate(R.layout.item_game_list, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_game_item_name)).setText(games.get(position).getGame_name());
            ((TextView) convertView.findViewById(R.id.tv_game_item_des)).setText(games.get(position).getGame_des());
            return convertView;
        }
    }
}
