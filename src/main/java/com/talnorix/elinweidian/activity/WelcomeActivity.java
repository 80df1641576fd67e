/*
 * Builds one ViewPager page per string in welcome_page_texts, each inflated from the same item
 * layout, and shows the start button only on the last page. Start writes isFirstIn = false under
 * first_pref, opens LoginActivity and finishes this activity. Every page is inflated once and kept
 * in pages, and the adapter adds and removes those same views.
 */
package com.talnorix.elinweidian.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talnorix.elinweidian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页: 第一次安装后显示的几页介绍, 最后一页点"立即开始"记下已不是第一次运行, 进入登录页
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    /** 与 SplashActivity 读的是同一个 SharedPreferences 和 key */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    private ViewPager vpWelcome;
    /**
     * Holds each page view for the activity's lifetime, so the adapter reuses views instead of
     * inflating new ones.
     */
    private List<View> pages = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        vpWelcome = (ViewPager) findViewById(R.id.vp_welcome);

        String[] texts = getResources().getStringArray(R.array.welcome_page_texts);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < texts.length; i++) {
            // Passing the pager as parent with attachToRoot false gives the page its layout params
            // without adding it; the adapter adds it later.
            View page = inflater.inflate(R.layout.welcome_page_item, vpWelcome, false);
            ((TextView) page.findViewById(R.id.tv_welcome_page_text)).setText(texts[i]);
            // If the string array is empty, there are no pages and no start button.
            if (i == texts.length - 1) {// 最后一页显示开始按钮
                Button btnStart = (Button) page.findViewById(R.id.btn_welcome_start);
                btnStart.setVisibility(View.VISIBLE);
                btnStart.setOnClickListener(this);
            }
            pages.add(page);
        }
        vpWelcome.setAdapter(new WelcomePagerAdapter());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_welcome_start:
                goLogin();
                break;
        }
    }

    private void goLogin() {
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // later read in the same process already sees false.
        preferences.edit().putBoolean("isFirstIn", false).apply();
        openActivity(LoginActivity.class);
        // Finishing removes this screen from the back stack, so Back from the login screen does
        // not return here.
        finish();
    }

    private class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a simple identity check
            // matches each key to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can only be in one parent at a time. destroyItem removes the page before
            // ViewPager asks for it again, so it can be added back without error.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
