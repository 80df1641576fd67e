/*
 * Stand-in for the basepopup library's BasePopupWindow (no registry serves it): a base class
 * over android.widget.PopupWindow. Subclasses give the content view, the view to animate and
 * the show / exit animations; the base shows the window, plays the animations and dismisses it.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    /** 缩放动画时长 */
    private static final long ANIMA_DURATION = 300;

    protected Activity mContext;
    protected View mPopupView;
    protected PopupWindow mPopupWindow;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isDismissing;

    private final Runnable dismissNow = new Runnable() {
        @Override
        public void run() {
            isDismissing = false;
            View animaView = getAnimaView();
            if (animaView != null) {
                animaView.clearAnimation();
            }
            mPopupWindow.dismiss();
        }
    };

    public BasePopupWindow(Activity context, int w, int h) {
        mContext = context;
        mPopupView = getPopupView();
        mPopupWindow = new PopupWindow(mPopupView, w, h);
        // 点击外部或返回键关闭; 背景不为空时外部点击才生效
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** 弹窗的内容 view, 在构造时调用一次 */
    public abstract View getPopupView();

    /** 播放显示/退出动画的 view, 可为 null */
    public abstract View getAnimaView();

    /** 显示动画, 可为 null */
    protected abstract Animation getShowAnimation();

    /** 退出动画, 可为 null */
    protected abstract Animation getExitAnimation();

    /** 点击即关闭弹窗的 view, 可为 null */
    protected abstract View getClickToDismissView();

    /** 显示在 anchor 下方 */
    public void showPopupWindow(View anchor) {
        mHandler.removeCallbacks(dismissNow);
        isDismissing = false;
        mPopupWindow.showAsDropDown(anchor);
        Animation showAnima = getShowAnimation();
        View animaView = getAnimaView();
        if (showAnima != null && animaView != null) {
            animaView.startAnimation(showAnima);
        }
    }

    /** 先播放退出动画, 动画时长过后关闭弹窗 */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || isDismissing) {
            return;
        }
        Animation exitAnima = getExitAnimation();
        View animaView = getAnimaView();
        if (exitAnima != null && animaView != null) {
            isDismissing = true;
            animaView.clearAnimation();
            animaView.startAnimation(exitAnima);
            mHandler.postDelayed(dismissNow, exitAnima.getDuration());
        } else {
            dismissNow.run();
        }
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue,
                                          int pivotYType, float pivotYValue) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        scaleAnimation.setDuration(ANIMA_DURATION);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }
}
