/*
 * Shows a small action menu for one goods item beside an anchor view, with rows for preview,
 * share, toggling sale state and delete. The constructor looks up the four rows in the inflated
 * layout and routes their taps to onClick, which forwards each to the registered
 * OnGoodsManagePopupClickListener and then dismisses. showPopupWindow positions the window from
 * the anchor's screen location, starts the horizontal show animation and sets the sale-toggle
 * label from the flag given at construction. A listener has to be set before the menu is tapped,
 * or taps do nothing.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品管理 右上角弹窗
 */
public class GoodsMangePopupMenu extends BasePopupWindow implements View.OnClickListener {

    /**
     * Scale-and-fade set built by buildAnima; its end listener dismisses the window 150 ms after
     * it finishes.
     */
    private AnimationSet mAnimationSet;
    private OnGoodsManagePopupClickListener mGoodsMangePopupClickListener;

    private RelativeLayout mPreViewClikcLayout;
    private RelativeLayout mShareClickLayout;
    private RelativeLayout mOnOffSaleClickLayout;
    private RelativeLayout mDeleteClickLayout;
    private TextView tvFlag;
    private ImageView mLikeAnimaView;
    private TextView mLikeText;

    /**
     * Filled by getLocationOnScreen with the anchor's x at index 0 and y at index 1; reused on
     * every show.
     */
    private int[] viewLocation = new int[2];

    /**
     * Created on the constructing thread; used here only to delay the dismiss after the set's
     * animation ends.
     */
    private Handler mHandler = new Handler();

    /**
     * Chooses the sale-toggle label: 1 shows 下架, 2 shows 上架, and any other value, including the
     * default 0 from the constructors that take no flag, leaves the layout's own text.
     */
    private int flag;

    public GoodsMangePopupMenu(Activity context) {
        this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * The flag is stored after the delegated constructor has run, which is enough because it is
     * read only in showPopupWindow, not during construction.
     */
    public GoodsMangePopupMenu(Activity context, int flag) {
        this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.flag = flag;
    }

    /**
     * The lookups right after super rely on the base constructor having already set mPopupView;
     * wiring all four rows to this class sends every tap through onClick.
     */
    public GoodsMangePopupMenu(Activity context, int w, int h) {
        super(context, w, h);
        mPreViewClikcLayout = (RelativeLayout) mPopupView.findViewById(R.id.rl_goods_menu_item_preview);
        mShareClickLayout = (RelativeLayout) mPopupView.findViewById(R.id.rl_goods_menu_item_share);
        mOnOffSaleClickLayout = (RelativeLayout) mPopupView.findViewById(R.id.rl_goods_menu_item_on_off_sale);
        mDeleteClickLayout = (RelativeLayout) mPopupView.findViewById(R.id.rl_goods_menu_item_delete);
        tvFlag=mPopupView.findViewById(R.id.tv_goods_menu_item_on_off_sale);

        mPreViewClikcLayout.setOnClickListener(this);
        mShareClickLayout.setOnClickListener(this);
        mOnOffSaleClickLayout.setOnClickListener(this);
        mDeleteClickLayout.setOnClickListener(this);

        buildAnima();
    }

    /**
     * Builds a set that doubles the view's size around its centre over 200 ms while fading it from
     * full to 0.2 opacity over 400 ms; passing false keeps each child's own interpolator, and
     * fillAfter false returns the view to its normal look when done.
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
                // Dismissal is posted 150 ms later instead of run at once, so the window closes a
                // short moment after the animation's last frame.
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
            // With TOP|RIGHT gravity the x offset is measured leftward from the screen's right
            // edge and y downward from the top. Example: an anchor 200 px wide at screen y 600,
            // with 15 dp converted by DimensUtils to 30 px on a 2.0 density screen, gives x 100
            // and y 570, so the menu's top sits 30 px above the anchor's top edge.
            mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int) (v.getWidth() * 0.5), viewLocation[1] - DimensUtils.dipToPx(mContext, 15));

            // The show animation is started on the container view returned by getAnimaView, after
            // the window is already showing.
            if (getShowAnimation() != null) {
                if (getAnimaView() != null) {
                    getAnimaView().startAnimation(getShowAnimation());
                }
            }
            // The label is rewritten on each show; only a flag of 1 or 2 overrides the layout
            // text.
            if (flag==1){
                tvFlag.setText("下架");
            }
            if (flag==2){
                tvFlag.setText("上架");
            }

        } catch (Exception e) {
            // Any exception while showing is logged as a warning and not rethrown, so the caller
            // gets no error and the menu may simply not appear.
            Log.w("GoodsMangePopupMenu", "showPopupWindow failed", e);
        }
    }

    /**
     * Scales X from 0 to 1 with Y fixed at 1, pivoting on the view's right edge and top, so the
     * menu grows leftward out of its right side.
     */
    @Override
    protected Animation getShowAnimation() {
        return getScaleAnimation(0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f);
    }


    /**
     * Mirror of the show animation: X shrinks from 1 to 0 toward the same right-edge pivot.
     */
    @Override
    public Animation getExitAnimation() {
        return getScaleAnimation(1f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    @Override
    public View getPopupView() {
        // Inflated with a null parent, so the layout's root layout_ attributes are not applied by
        // a container.
        return LayoutInflater.from(mContext).inflate(R.layout.popup_goods_menu, null);
    }

    @Override
    public View getAnimaView() {
        // Looked up on each call; this container is the view the show animation runs on.
        return mPopupView.findViewById(R.id.goods_manage_popup_contianer);
    }

    @Override
    protected View getClickToDismissView() {
        // No dismiss view is supplied; the item handlers close the menu themselves.
        return null;
    }

    public OnGoodsManagePopupClickListener getmGoodsMangePopupClickListener() {
        return mGoodsMangePopupClickListener;
    }

    public void setmGoodsMangePopupClickListener(OnGoodsManagePopupClickListener mGoodsMangePopupClickListener) {
        this.mGoodsMangePopupClickListener = mGoodsMangePopupClickListener;
    }


    @Override
    public void onClick(View v) {
        // Each case calls the listener first and dismisses afterwards, so the listener runs while
        // the menu is still shown. When no listener is set the tap is ignored and the menu stays
        // open.
        switch (v.getId()) {
            case R.id.rl_goods_menu_item_preview:
                if (mGoodsMangePopupClickListener != null) {
                    mGoodsMangePopupClickListener.onPreViewCLick(v);
                    dismiss();
                }
                break;
            case R.id.rl_goods_menu_item_share:
                if (mGoodsMangePopupClickListener != null) {
                    mGoodsMangePopupClickListener.onShareClick(v);
                    dismiss();
                }
                break;
            case R.id.rl_goods_menu_item_on_off_sale:
                if (mGoodsMangePopupClickListener != null) {
                    mGoodsMangePopupClickListener.onOnOffSaleClick(v);
                    dismiss();
                }
                break;
            case R.id.rl_goods_menu_item_delete:
                if (mGoodsMangePopupClickListener != null) {
                    mGoodsMangePopupClickListener.onDeleteClick(v);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the four menu rows; each receives the row view that was tapped.
     */
    public interface OnGoodsManagePopupClickListener {

        public void onPreViewCLick(View v);

        public void onShareClick(View v);

        public void onOnOffSaleClick(View v);

        public void onDeleteClick(View v);
    }

}
