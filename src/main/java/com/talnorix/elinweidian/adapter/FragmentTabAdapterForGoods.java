/*
 * Connects a RadioGroup to a list of fragments placed in one container. The constructor records
 * which fragments the FragmentManager already holds, shows tab 0, checks the first button and only
 * then starts listening. On each change, the checked id is mapped to a child index, and showTab
 * hides every other added fragment, then shows the chosen one or adds it under TAG plus its index.
 * currentTab makes a repeat selection of the same tab do nothing.
 */
package com.talnorix.elinweidian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 商品管理的标签切换: RadioGroup 里第 i 个 RadioButton 对应 fragments 里第 i 个 Fragment.
 * 第一个标签一开始就选中; 其余的 Fragment 在第一次选中时才加入, 之后只显示/隐藏.
 */
public class FragmentTabAdapterForGoods implements RadioGroup.OnCheckedChangeListener {

    /** 加入时的 tag 前缀, 后跟标签序号; 重建后据此取回 Fragment */
    public static final String TAG = "goods_tab_";

    private List<Fragment> fragments;
    /**
     * Runs parallel to fragments. An entry becomes true once its fragment has been added, so later
     * selections call show instead of adding it a second time.
     */
    private boolean[] added;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Starts at -1 so that the first showTab(0) in the constructor is not skipped.
     */
    private int currentTab = -1;

    public FragmentTabAdapterForGoods(List<Fragment> fragments, RadioGroup radioGroup,
                                      FragmentManager fragmentManager, int containerId) {
        this.fragments = fragments;
        this.added = new boolean[fragments.size()];
        for (int i = 0; i < added.length; i++) {
            added[i] = fragments.get(i).isAdded();
        }
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        // Tab 0 is shown and its button checked before the listener is set, so setChecked does not
        // call onCheckedChanged and run showTab a second time.
        showTab(0);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // The match is by child position, so the group must hold the buttons in the same order
            // as fragments. A checked id that matches no child is ignored.
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    private void showTab(int index) {
        // An index past the fragment list is ignored. Example: a fourth button with three
        // fragments does nothing.
        if (index == currentTab || index >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i != index && added[i]) {
                ft.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(index);
        if (added[index]) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment, TAG + index);
            added[index] = true;
        }
        // commit runs later on the main thread, while currentTab is updated at once, so a second
        // selection of the same tab is already skipped.
        ft.commit();
        currentTab = index;
    }
}
