/*
 * Shows a three-item menu for a group sale entry beside an anchor view: preview, share and
 * disable. Construction finds the three rows in the inflated layout and routes their taps to
 * onClick, which calls the matching OnGroupSalePopupClickListener method and then dismisses.
 * showPopupWindow places the window from the anchor's on-screen position and starts a horizontal
 * scale-in on the container view. The listener must be set before the menu is tapped, since taps
 * do nothing without one.
 */
package com.talnorix.elinweidian.popup;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class GroupSalePopup extends BasePopupWindow implements View.OnClickListener {

    private AnimationSet mAnimationSet;
    private OnGroupSalePopupClickListener mOnGroupSalePopupClickListener;

    private RelativeLayout mShareClikcLayout;
    private RelativeLayout mDisableClickLayout;
    private RelativeLayout mPreViewClickLayout;

    /**
     * getLocationOnScreen writes the first two slots, x then y; only index 1 is read when placing
     * the window.
     */
    private int[] viewLocation = new int[3];

    /**
     * Bound to the constructing thread; used to post the delayed dismiss after the set's animation
     * ends.
     */
    private Handler mHandler = new Handler();

    public GroupSalePopup(Activity context) {
        this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * mPopupView must already be set by the base constructor for these lookups to find the rows;
     * every row then reports to onClick.
     */
    public GroupSalePopup(Activity context, int w, int h) {
        super(context, w, h);
        mShareClikcLayout = (RelativeLayout) mPopupView.findViewById(R.id.group_sale_share);
        mDisableClickLayout = (RelativeLayout) mPopupView.findViewById(R.id.group_sale_disable);
        mPreViewClickLayout = (RelativeLayout) mPopupView.findViewById(R.id.group_sale_preview);

        mShareClikcLayout.setOnClickListener(this);
        mDisableClickLayout.setOnClickListener(this);
        mPreViewClickLayout.setOnClickListener(this);

        buildAnima();
    }

    /**
     * Doubles the size around the centre over 200 ms and fades to 0.2 opacity over 400 ms; the
     * children keep their own interpolators because the set is created with false, and fillAfter
     * false restores the view afterwards.
     */
    private void buildAnima() {
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimation.setFillAfter(false);

        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        mAlphaAnimation.setDuration(400);
        mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAlphaAnimation.setFillAfter(false);

        mAnimationSet = new AnimationSet(false);
        mAnimationSet.setDuration(400);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mAlphaAnimation);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted 150 ms after the animation ends rather than called at
                // once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 150);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showPopupWindow(View v) {
        try {
            //获取控件在屏幕上的坐标，弹窗显示在其右上方
            v.getLocationOnScreen(viewLocation);
            // The x offset is 1.8 times the anchor width, measured leftward from the right edge
            // under TOP|RIGHT gravity. Example: an anchor 100 px wide at screen y 400, with 15 dp
            // as 30 px, gives x 180 and y 370.
            mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int) (v.getWidth() * 1.8), viewLocation[1] - DimensUtils.dipToPx(mContext, 15));

            if (getShowAnimation() != null) {
                if (getAnimaView() != null) {
                    getAnimaView().startAnimation(getShowAnimation());
                }
            }

        } catch (Exception e) {
            // Exceptions while showing are logged as warnings and not rethrown, so the menu may
            // silently not appear.
            Log.w("GroupSalePopup", "Failed to show group sale popup", e);
        }
    }

    /**
     * X grows from 0 to 1 while Y stays 1, pivoting at the right edge and top, so the menu unfolds
     * leftward.
     */
    @Override
    protected Animation getShowAnimation() {
        return getScaleAnimation(0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f);
    }


    /**
     * Reverse of the show animation, collapsing X toward the right-edge pivot.
     */
    @Override
    public Animation getExitAnimation() {
        return getScaleAnimation(1f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    @Override
    public View getPopupView() {
        // Inflated without a parent, so the root's layout_ attributes are not applied by a
        // container.
        return LayoutInflater.from(mContext).inflate(R.layout.popup_group_sale_menu, null);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.group_sale_popup_container);
    }

    @Override
    protected View getClickToDismissView() {
        // Returns null, so no dismiss area is provided; item taps close the window.
        return null;
    }

    public OnGroupSalePopupClickListener getmOnGroupSalePopupClickListener() {
        return mOnGroupSalePopupClickListener;
    }

    public void setmOnGroupSalePopupClickListener(OnGroupSalePopupClickListener mOnGroupSalePopupClickListener) {
        this.mOnGroupSalePopupClickListener = mOnGroupSalePopupClickListener;
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one callback, which runs before the dismiss; a tap with no listener
        // set is ignored and leaves the menu open.
        switch (v.getId()) {
            case R.id.group_sale_preview:
                if (mOnGroupSalePopupClickListener != null) {
                    mOnGroupSalePopupClickListener.onPreViewClick(v);
                    dismiss();
                }
                break;
            case R.id.group_sale_share:
                if (mOnGroupSalePopupClickListener != null) {
                    mOnGroupSalePopupClickListener.onShareClick(v);
                    dismiss();
                }
                break;
            case R.id.group_sale_disable:
                if (mOnGroupSalePopupClickListener != null) {
                    mOnGroupSalePopupClickListener.onDisableClick(v);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the three rows, each given the tapped row view.
     */
    public interface OnGroupSalePopupClickListener {

        public void onPreViewClick(View v);

        public void onShareClick(View v);

        public void onDisableClick(View v);
    }

}
