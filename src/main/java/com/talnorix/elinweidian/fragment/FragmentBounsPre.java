/*
 * Coupon list tab for coupons not yet started, using coupon type code 1; it also holds a shared
 * static edit flag.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 未开始的优惠券
 */
public class FragmentBounsPre extends CouponListFragment {

    /**
     * 添加或编辑了优惠券: 回到优惠券界面时各标签重新加载
     */
    public static boolean isEdit;

    @Override
    int couponType() {
        return 1;
    }
}
