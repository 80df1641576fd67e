/*
 * Matches OnSealLoadDataFragment except that status() returns 2. newInstance stores cateId as
 * arguments through the inherited args helper.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 下架商品: 一个分类 (cateId 为 1 时全部分类) 的下架商品列表
 */
public class OutSaleLoadDataFragment extends GoodsLoadDataFragment {

    public static OutSaleLoadDataFragment newInstance(int cateId) {
        OutSaleLoadDataFragment fragment = new OutSaleLoadDataFragment();
        fragment.setArguments(args(cateId));
        return fragment;
    }

    @Override
    protected int status() {
        return 2;
    }
}
