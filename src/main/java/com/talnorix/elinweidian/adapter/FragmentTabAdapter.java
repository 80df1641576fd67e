package com.talnorix.elinweidian.adapter;

/**
 * 底部标签切换 Fragment. MainActivity 只留有这个类型的字段 (tabAdapter), 切换已由
 * BottomNavigationBar 的 onTabSelected 完成, 所以这里没有成员.
 */
public class FragmentTabAdapter {
}
