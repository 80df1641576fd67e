/*
 * Shows a popup menu with preview, share and delete rows beside an anchor view and reports the
 * chosen row to a single listener. The constructor attaches this object as click handler for all
 * three rows. showPopupWindow computes the window position from the anchor's location on screen
 * and starts the scale animation on the container view. onClick dispatches on the view id and
 * closes the popup afterwards. A tap that arrives before the listener is set through
 * setmOnSpecialSalePopupClickListener does nothing, and the popup stays on screen.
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
 * 特价商品"更多"弹出的一行操作: 预览、分享、删除
 */
public class SpecialSalePopup extends BasePopupWindow implements View.OnClickListener {

    private OnSpecialSalePopupClickListener mOnSpecialSalePopupClickListener;

    /**
     * Holds the anchor's screen coordinates after getLocationOnScreen. Only index 1, the y value,
     * feeds the placement.
     */
    private int[] viewLocation = new int[2];

    public SpecialSalePopup(Activity context) {
        this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public SpecialSalePopup(Activity context, int w, int h) {
        super(context, w, h);
        // These lookups run right after super, so the base constructor has to have built
        // mPopupView. An id absent from popup_special_sale_menu would throw on setOnClickListener.
        RelativeLayout previewLayout = (RelativeLayout) mPopupView.findViewById(R.id.special_sale_popup_preview);
        RelativeLayout shareLayout = (RelativeLayout) mPopupView.findViewById(R.id.special_sale_popup_share);
        RelativeLayout deleteLayout = (RelativeLayout) mPopupView.findViewById(R.id.special_sale_popup_delete);
        previewLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    @Override
    public void showPopupWindow(View v) {
        //显示在按钮的左侧, 与按钮同高
        v.getLocationOnScreen(viewLocation);
        // The x offset counts from the screen's right edge because of the RIGHT gravity. A 50 px
        // anchor yields 90 px. The y offset raises the window 15 dp above the anchor's top, which
        // is 45 px at density 3.
        mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int) (v.getWidth() * 1.8),
                viewLocation[1] - DimensUtils.dipToPx(mContext, 15));
        if (getShowAnimation() != null && getAnimaView() != null) {
            getAnimaView().startAnimation(getShowAnimation());
        }
    }

    @Override
    protected Animation getShowAnimation() {
        // Width scales from 0 to 1 while height stays at 1, pivoting on the view's right edge. The
        // exit animation shrinks it back toward that same edge.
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
        return LayoutInflater.from(mContext).inflate(R.layout.popup_special_sale_menu, null);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.special_sale_popup_container);
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    public void setmOnSpecialSalePopupClickListener(OnSpecialSalePopupClickListener onSpecialSalePopupClickListener) {
        this.mOnSpecialSalePopupClickListener = onSpecialSalePopupClickListener;
    }

    @Override
    public void onClick(View v) {
        // A tap with no listener registered returns early and skips dismiss.
        if (mOnSpecialSalePopupClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.special_sale_popup_preview:
                mOnSpecialSalePopupClickListener.onPreViewClick(v);
                break;
            case R.id.special_sale_popup_share:
                mOnSpecialSalePopupClickListener.onShareClick(v);
                break;
            case R.id.special_sale_popup_delete:
                mOnSpecialSalePopupClickListener.onDeleteClick(v);
                break;
            default:
                // Ids other than the three rows leave without dismissing.
                return;
        }
        dismiss();
    }

    public interface OnSpecialSalePopupClickListener {

        void onShareClick(View v);

        void onDeleteClick(View v);

        void onPreViewClick(View v);
    }
}
