/*
 * Holds one row's label and the class of the screen it opens, and inflates item_hub_entry into a
 * container with that label filled in. The row's tag is the entry itself, so a single shared click
 * listener can read the label and target back from whichever view was clicked.
 */
package com.talnorix.elinweidian.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnorix.elinweidian.R;

/**
 * 首页和"我的"里的一行入口: 名称和点击打开的界面.
 */
class HubEntry {

    final String label;
    final Class<?> target;

    HubEntry(String label, Class<?> target) {
        this.label = label;
        this.target = target;
    }

    /** 在 container 末尾加一行, 点击交给 listener (view 的 tag 是这个入口) */
    void addTo(LinearLayout container, View.OnClickListener listener) {
        // Inflating with the container as parent but attachToRoot false gives the row the
        // container's layout params, and the addView call below then attaches it.
        View row = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_hub_entry, container, false);
        ((TextView) row.findViewById(R.id.tv_hub_entry_label)).setText(label);
        row.setTag(this);
        row.setOnClickListener(listener);
        container.addView(row);
    }
}
