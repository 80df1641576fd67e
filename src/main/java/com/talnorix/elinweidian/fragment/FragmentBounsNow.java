/*
 * Coupon list tab for ongoing coupons, using coupon type code 2.
 */
package com.talnorix.elinweidian.fragment;

/**
 * 进行中的优惠券
 */
public class FragmentBounsNow extends CouponListFragment {

    @Override
    int couponType() {
        return 2;
    }
}
