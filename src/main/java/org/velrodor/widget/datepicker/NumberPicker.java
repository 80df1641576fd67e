/*
 * A wheel that draws the integers from start to end stacked vertically on a Canvas. mScrollPos is
 * the pixel offset of the row in the middle, and a row's index is round(mScrollPos / mItemHeight).
 * Touch drags move mScrollPos directly. On release a Scroller either flings or settles onto a
 * whole row, and computeScroll feeds each animated position back through scrollToPos. scrollToPos
 * is the only place that notifies the listener. setCurrentNumber and setEndNumber change the value
 * without notifying it. Colours, sizes, range and row count are read once from attributes in the
 * constructor.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 数字滚轮：startNumber 到 endNumber 的数字竖排画在 Canvas 上，拖动或甩动选择，
 * 中间一行是当前值，旁边画上 flagText（如 年/月/日）。
 */
public class NumberPicker extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private int mTextColor;
    private float mTextSize;
    private int mStartNumber;
    private int mEndNumber;
    private int mCurrentNumber;
    private float mVerticalSpacing;
    private String mFlagText;
    private float mFlagTextSize;
    private int mFlagTextColor;
    private int mBackgroundColor;
    /**
     * The number of visible rows. The constructor forces it odd and at least 1.
     */
    private int mRowNumber;

    private Paint mTextPaint;
    private Paint mFlagPaint;
    private Paint mLinePaint;
    /**
     * The pitch of one row, which is text height plus spacing. It converts between pixels and
     * indices in measuring, drawing, snapping and scrolling.
     */
    private float mItemHeight;

    // 滚动位置（像素），0 对应 startNumber
    private float mScrollPos;
    /**
     * The last Y already turned into scrolling. mDownY keeps the press point for the touch-slop
     * test.
     */
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;

    private OnValueChangeListener mListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One sp and one dp in pixels, used to scale the default sizes below.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
        mTextColor = a.getColor(R.styleable.NumberPicker_textColor, 0xff333333);
        mTextSize = a.getDimension(R.styleable.NumberPicker_textSize, 18 * sp);
        mStartNumber = a.getInt(R.styleable.NumberPicker_startNumber, 0);
        mEndNumber = a.getInt(R.styleable.NumberPicker_endNumber, 9);
        // Defaults to the start number. It is clamped at the end of the constructor, once the
        // range has been corrected.
        mCurrentNumber = a.getInt(R.styleable.NumberPicker_currentNumber, mStartNumber);
        mVerticalSpacing = a.getDimension(R.styleable.NumberPicker_verticalSpacing, 14 * dp);
        mFlagText = a.getString(R.styleable.NumberPicker_flagText);
        mFlagTextSize = a.getDimension(R.styleable.NumberPicker_flagTextSize, 14 * sp);
        mFlagTextColor = a.getColor(R.styleable.NumberPicker_flagTextColor, mTextColor);
        mBackgroundColor = a.getColor(R.styleable.NumberPicker_backgroundColor, Color.TRANSPARENT);
        mRowNumber = a.getInt(R.styleable.NumberPicker_rowNumber, 5);
        a.recycle();

        // An end below the start collapses the range to a single value, so count and maxScroll
        // never go negative.
        if (mEndNumber < mStartNumber) {
            mEndNumber = mStartNumber;
        }
        // 行数取奇数，当前值正好在中间
        if (mRowNumber < 1) {
            mRowNumber = 1;
        }
        if (mRowNumber % 2 == 0) {
            mRowNumber++;
        }
        // An empty string stands for "no flag", so measuring and drawing only need to test its
        // length.
        if (mFlagText == null) {
            mFlagText = "";
        }

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mFlagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFlagPaint.setTextSize(mFlagTextSize);
        mFlagPaint.setColor(mFlagTextColor);
        mFlagPaint.setTextAlign(Paint.Align.LEFT);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mFlagTextColor);
        // Alpha 0x40 draws the two centre lines at about a quarter of the flag colour's opacity.
        mLinePaint.setAlpha(0x40);
        mLinePaint.setStrokeWidth(Math.max(1, dp));

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // 取不到字体高度时按字号算
        float textHeight = fm.descent - fm.ascent;
        // For example, a 24 px text height plus 14 dp of spacing (28 px at density 2) gives 52 px
        // per row.
        mItemHeight = (textHeight > 0 ? textHeight : mTextSize) + mVerticalSpacing;
        // A negative spacing could make the row height zero or less. Every index calculation
        // divides by it, so it is kept at 1 or more.
        if (mItemHeight <= 0) {
            mItemHeight = 1;
        }

        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mScroller = new Scroller(context);

        mCurrentNumber = clamp(mCurrentNumber);
        // For example, start 1, current 5 and a 40 px row give a scroll position of 160, which
        // centres the fifth row.
        mScrollPos = (mCurrentNumber - mStartNumber) * mItemHeight;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentNumber() {
        return mCurrentNumber;
    }

    /**
     * 直接跳到某个值，不通知监听器
     */
    public void setCurrentNumber(int number) {
        // A running fling would otherwise keep calling scrollToPos from computeScroll and override
        // the jump.
        mScroller.forceFinished(true);
        mCurrentNumber = clamp(number);
        mScrollPos = (mCurrentNumber - mStartNumber) * mItemHeight;
        invalidate();
    }

    /**
     * 改变最大值（如当月天数），当前值超出时落到最大值，不通知监听器
     */
    public void setEndNumber(int number) {
        // An end below the start is raised to the start, matching the constructor's rule.
        if (number < mStartNumber) {
            number = mStartNumber;
        }
        if (number == mEndNumber) {
            return;
        }
        mEndNumber = number;
        float max = maxScroll();
        // A fling still heading beyond the new last row gets its target pulled in, so it lands on
        // the last row instead of pinning against the clamp in scrollToPos.
        if (!mScroller.isFinished() && mScroller.getFinalY() > max) {
            mScroller.setFinalY((int) max);
        }
        if (mScrollPos > max) {
            mScrollPos = max;
        }
        // Keeps the value inside the new range without calling the listener. For example, day 31
        // with a new end of 30 becomes 30.
        if (mCurrentNumber > mEndNumber) {
            mCurrentNumber = mEndNumber;
        }
        invalidate();
    }

    private int clamp(int number) {
        return Math.max(mStartNumber, Math.min(mEndNumber, number));
    }

    private float maxScroll() {
        return (mEndNumber - mStartNumber) * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wheel is sized for the wider of the start and end numbers. The flag's width is added
        // twice, because the flag is drawn right of the number while the number stays centred, so
        // equal room is kept on the left.
        float numberWidth = Math.max(mTextPaint.measureText(String.valueOf(mStartNumber)),
                mTextPaint.measureText(String.valueOf(mEndNumber)));
        float flagWidth = mFlagText.length() == 0 ? 0 : mFlagPaint.measureText(mFlagText);
        int width = (int) Math.ceil(numberWidth + 2 * flagWidth) + getPaddingLeft() + getPaddingRight();
        // The height is one row per visible row. For example, 5 rows at 40 px plus padding give
        // 200 px. resolveSize then applies the parent's measure spec.
        int height = (int) Math.ceil(mItemHeight * mRowNumber) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(mBackgroundColor);
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float centerX = (left + right) / 2f;
        // The vertical middle of the padded content area, where the current row sits.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // 中间一行上下两条线
        float half = mItemHeight / 2f;
        canvas.drawLine(left, centerY - half, right, centerY - half, mLinePaint);
        canvas.drawLine(left, centerY + half, right, centerY + half, mLinePaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so each number is centred vertically on its row position rather than
        // sitting on it.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        // The distance at which shrinking and fading reach their maximum. With 5 rows this is 3
        // rows from the centre.
        float visibleHalf = mItemHeight * (mRowNumber / 2 + 1);
        // One extra row on each side of the visible rows, so partly scrolled rows at the edges are
        // still drawn.
        int first = (int) Math.floor(mScrollPos / mItemHeight) - mRowNumber / 2 - 1;
        int last = (int) Math.ceil(mScrollPos / mItemHeight) + mRowNumber / 2 + 1;
        int count = mEndNumber - mStartNumber + 1;
        for (int i = first; i <= last; i++) {
            // Indices outside 0 to count-1 are blank space above the first number or below the
            // last.
            if (i < 0 || i >= count) {
                continue;
            }
            float dy = i * mItemHeight - mScrollPos;
            // For example, with 5 rows a number 1.5 rows from the centre gives ratio 0.5. That is
            // scale 0.85 and alpha 153.
            float ratio = Math.min(1f, Math.abs(dy) / visibleHalf);
            // 离中间越远越小越淡
            float scale = 1f - 0.3f * ratio;
            mTextPaint.setTextSize(mTextSize * scale);
            mTextPaint.setAlpha((int) (255 * (1f - 0.8f * ratio)));
            canvas.drawText(String.valueOf(mStartNumber + i), centerX, centerY + dy + baselineOffset * scale, mTextPaint);
        }
        // Restores the paint after the per-row changes, because onMeasure and the flag position
        // below measure with it.
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAlpha(255);

        if (mFlagText.length() > 0) {
            // The flag starts half the current number's width right of centre, plus a gap of a
            // quarter of the flag text size.
            float numberHalf = mTextPaint.measureText(String.valueOf(mCurrentNumber)) / 2f;
            Paint.FontMetrics ffm = mFlagPaint.getFontMetrics();
            float flagBaseline = centerY - (ffm.ascent + ffm.descent) / 2f;
            canvas.drawText(mFlagText, centerX + numberHalf + mFlagTextSize / 4f, flagBaseline, mFlagPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel refuses the gesture, leaving it to other views.
        if (!isEnabled()) {
            return false;
        }
        // Created lazily on the first event of a gesture, and released on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching a moving wheel stops it where it is.
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDownY = mLastY;
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    // Starts the drag at the slop boundary rather than the press point, so the
                    // first step does not jump. For example, a press at 100 with slop 8 and a move
                    // to 120 scrolls by 12.
                    mLastY = y > mDownY ? mDownY + mTouchSlop : mDownY - mTouchSlop;
                }
                if (mDragging) {
                    // A finger moving down (y increasing) lowers mScrollPos, so smaller numbers
                    // come to the centre.
                    scrollToPos(mScrollPos - (y - mLastY));
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the platform's maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity) {
                    // The sign is flipped because scroll position grows upward. The fling is
                    // bounded to 0..maxScroll and its end is moved onto a whole row.
                    mScroller.fling(0, (int) mScrollPos, 0, -velocity, 0, 0, 0, (int) maxScroll());
                    mScroller.setFinalY(snap(mScroller.getFinalY()));
                } else {
                    // A press without a drag counts as a click. Either way the wheel then settles
                    // on the nearest row.
                    if (!mDragging) {
                        performClick();
                    }
                    mScroller.startScroll(0, (int) mScrollPos, 0, snap(mScrollPos) - (int) mScrollPos);
                }
                releaseTracker();
                postInvalidateOnAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also settles on a row, but never counts as a click.
                mScroller.startScroll(0, (int) mScrollPos, 0, snap(mScrollPos) - (int) mScrollPos);
                releaseTracker();
                postInvalidateOnAnimation();
                break;
        }
        // An enabled wheel consumes the whole gesture.
        return true;
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDragging = false;
    }

    // 对齐到最近的一行
    private int snap(float pos) {
        // For example, position 95 with 40 px rows gives index 2.375, which rounds to 2 and
        // returns 80. The index is clamped, so the result is always a valid row.
        int index = Math.round(pos / mItemHeight);
        index = Math.max(0, Math.min(mEndNumber - mStartNumber, index));
        return Math.round(index * mItemHeight);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves the wheel and schedules another frame, which
        // calls this again.
        if (mScroller.computeScrollOffset()) {
            scrollToPos(mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private void scrollToPos(float pos) {
        mScrollPos = Math.max(0, Math.min(maxScroll(), pos));
        // A fast fling can cross several rows within one frame. Then one notification carries old
        // and new values more than 1 apart.
        int index = Math.round(mScrollPos / mItemHeight);
        int number = clamp(mStartNumber + index);
        if (number != mCurrentNumber) {
            int old = mCurrentNumber;
            mCurrentNumber = number;
            if (mListener != null) {
                mListener.onValueChange(this, old, number);
            }
        }
        invalidate();
    }
}
