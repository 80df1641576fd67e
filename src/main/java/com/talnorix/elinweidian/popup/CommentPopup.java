/*
 * Builds a popup menu with three rows (share, publish, disable) that opens next to an anchor view
 * and passes each row tap to one listener. The constructor wires the three rows to this class's
 * onClick. showPopupWindow places the window using the anchor's screen position and plays the show
 * animation on the container view. onClick routes by view id and then dismisses. The listener has
 * to be set before a tap arrives, or the tap is ignored and the popup stays open.
 */
package com.talnorix.elinweidian.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 优惠券"更多"弹出的一行操作: 分享、发布、使失效
 */
public class CommentPopup extends BasePopupWindow implements View.OnClickListener {

    private OnCommentPopupClickListener mOnCommentPopupClickListener;

    /**
     * Reused buffer for the anchor's screen x and y. Only the y value is used when placing the
     * popup.
     */
    private int[] viewLocation = new int[2];

    public CommentPopup(Activity context) {
        this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public CommentPopup(Activity context, int w, int h) {
        super(context, w, h);
        // mPopupView is read right after super, so the base constructor must already have set it.
        // If a row id is missing from the layout, setOnClickListener fails with a
        // NullPointerException.
        RelativeLayout shareLayout = (RelativeLayout) mPopupView.findViewById(R.id.coupon_popup_share);
        RelativeLayout pubLayout = (RelativeLayout) mPopupView.findViewById(R.id.coupon_popup_pub);
        RelativeLayout disableLayout = (RelativeLayout) mPopupView.findViewById(R.id.coupon_popup_disable);
        shareLayout.setOnClickListener(this);
        pubLayout.setOnClickListener(this);
        disableLayout.setOnClickListener(this);
    }

    @Override
    public void showPopupWindow(View v) {
        //显示在按钮的左侧, 与按钮同高
        v.getLocationOnScreen(viewLocation);
        // With TOP|RIGHT gravity, x is measured leftward from the right edge, so a 40 px wide
        // anchor gives a 72 px offset. y puts the window 15 dp above the anchor's top, which is 30
        // px at density 2.
        mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int) (v.getWidth() * 1.8),
                viewLocation[1] - DimensUtils.dipToPx(mContext, 15));
        if (getShowAnimation() != null && getAnimaView() != null) {
            getAnimaView().startAnimation(getShowAnimation());
        }
    }

    @Override
    protected Animation getShowAnimation() {
        // Only the x scale changes, from 0 to 1, with the x pivot at 1f of the view's own width,
        // so the menu widens out of its right edge. The exit animation reverses this.
        return getScaleAnimation(0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    @Override
    protected Animation getExitAnimation() {
        return getScaleAnimation(1f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_coupon_menu, null);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.coupon_popup_container);
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener onCommentPopupClickListener) {
        this.mOnCommentPopupClickListener = onCommentPopupClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is dropped before dismiss, so the popup stays visible.
        if (mOnCommentPopupClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.coupon_popup_share:
                mOnCommentPopupClickListener.onShareClick(v);
                break;
            case R.id.coupon_popup_pub:
                mOnCommentPopupClickListener.onPubCLick(v);
                break;
            case R.id.coupon_popup_disable:
                mOnCommentPopupClickListener.onDisableClick(v);
                break;
            // An unknown id returns before dismiss, which leaves the popup open.
            default:
                return;
        }
        dismiss();
    }

    public interface OnCommentPopupClickListener {

        void onShareClick(View v);

        void onPubCLick(View v);

        void onDisableClick(View v);
    }
}
