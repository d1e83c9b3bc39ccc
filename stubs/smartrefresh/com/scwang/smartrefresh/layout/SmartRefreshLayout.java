// Stand-in for SmartRefreshLayout 1.x: a ViewGroup around one content view (a list, usually).
// Pulling down while the content is at its top (a drag past the header height) enters the
// refreshing state, shows a "正在刷新..." header above the content and calls the
// OnRefreshListener; finishRefresh() (optionally after a delay in ms) leaves that state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final LinearLayout mHeader;
    private final TextView mHeaderText;
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    /** How far the content is pulled down right now, in px. */
    private int mPullOffset;
    private float mDownY;
    private boolean mDragging;
    private boolean mFinishPending;
    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            mFinishPending = false;
            finishRefreshNow();
        }
    };

    /**
     * XML attributes reach only ViewGroup here, so the library's own srl options in them, such as
     * srlEnableRefresh, have no effect in this stub.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (24 * density);
        mHeader.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(0xFF666666);
        mHeaderText.setTextSize(14);
        mHeaderText.setPadding(size / 2, 0, 0, 0);
        mHeaderText.setText("下拉可以刷新");
        mHeader.addView(mHeaderText);
        mHeader.setVisibility(GONE);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    /** The wrapped view: the first child that is not the header. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) {
                return child;
            }
        }
        return null;
    }

    // ---- refreshing ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        removeCallbacks(mFinishRunnable);
        mFinishPending = false;
        finishRefreshNow();
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRunnable);
        mFinishPending = false;
        if (delayed <= 0) {
            finishRefreshNow();
        } else {
            mFinishPending = true;
            postDelayed(mFinishRunnable, delayed);
        }
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        // The content jumps to the header height at once, and a finish or a short pull drops it
        // back to zero at once, where the library animates both moves.
        mPullOffset = mHeaderHeight;
        mHeaderText.setText("正在刷新...");
        mHeader.getChildAt(0).setVisibility(VISIBLE);
        mHeader.setVisibility(VISIBLE);
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void finishRefreshNow() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mPullOffset = 0;
        mHeader.setVisibility(GONE);
        mHeaderText.setText("下拉可以刷新");
        requestLayout();
    }

    // ---- touches ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && dy > mTouchSlop && canStartPull()) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean canStartPull() {
        if (mRefreshing) {
            return false;
        }
        View content = getContentView();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = canStartPull();
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Dragging moves the content by half the finger's travel, as a pull does.
                    mPullOffset = Math.max(0, (int) ((ev.getY() - mDownY) / 2));
                    mHeader.getChildAt(0).setVisibility(GONE);
                    mHeaderText.setText(mPullOffset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
                    mHeader.setVisibility(mPullOffset > 0 ? VISIBLE : GONE);
                    requestLayout();
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && mPullOffset >= mHeaderHeight;
                    if (release) {
                        startRefresh();
                    } else {
                        mPullOffset = 0;
                        mHeader.setVisibility(GONE);
                        requestLayout();
                    }
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        measureChild(mHeader, widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int offset = Math.min(mPullOffset, (b - t) / 2);
        View content = getContentView();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(),
                    top + offset + content.getMeasuredHeight());
        }
        int headerTop = top + offset - mHeaderHeight;
        mHeader.layout(left, headerTop, left + mHeader.getMeasuredWidth(), headerTop + mHeaderHeight);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int w = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        int h = getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        child.measure(w, h);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A finish still waiting when the view leaves the window happens at once.
        if (mFinishPending) {
            removeCallbacks(mFinishRunnable);
            mFinishPending = false;
            finishRefreshNow();
        }
        super.onDetachedFromWindow();
    }
}
