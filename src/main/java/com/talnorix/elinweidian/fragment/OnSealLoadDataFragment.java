/*
 * Stores the category id through the inherited args helper and returns 1 from status(). That
 * return value is the only difference from OutSaleLoadDataFragment, which returns 2.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 在售商品: 一个分类 (cateId 为 1 时全部分类) 的上架商品列表
 */
public class OnSealLoadDataFragment extends GoodsLoadDataFragment {

    public static OnSealLoadDataFragment newInstance(int cateId) {
        OnSealLoadDataFragment fragment = new OnSealLoadDataFragment();
        fragment.setArguments(args(cateId));
        return fragment;
    }

    @Override
    protected int status() {
        return 1;
    }
}
