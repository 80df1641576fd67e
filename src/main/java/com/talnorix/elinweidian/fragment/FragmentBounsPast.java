/*
 * Coupon list tab for expired coupons, using coupon type code 3.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 已失效的优惠券
 */
public class FragmentBounsPast extends CouponListFragment {

    @Override
    int couponType() {
        return 3;
    }
}
