package com.belberel.specialline.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belberel.specialline.json.ScrollCompanyMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告滚动条：把公告一条接一条地显示，每条停留 INTERVAL 毫秒，新的一条从下方滑入。
 * The cycle stops by itself when the view leaves the window and goes on when it comes back.
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 400;

    private final List<ScrollCompanyMsg.ListBean> mList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex = 0;
    private boolean isScrolling = false;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isScrolling || mList.size() < 2) return;
            mIndex = (mIndex + 1) % mList.size();
            showCurrent(true);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Replaces the notices; null is taken as none. The ticker shows nothing until startScroll.
     */
    public void setList(List<ScrollCompanyMsg.ListBean> list) {
        mHandler.removeCallbacks(mScrollTask);
        isScrolling = false;
        mList.clear();
        if (list != null) {
            for (ScrollCompanyMsg.ListBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                    mList.add(bean);
                }
            }
        }
        mIndex = 0;
        setText("");
    }

    /**
     * Shows the first notice and, with more than one, moves on to the next every INTERVAL.
     */
    public void startScroll() {
        mHandler.removeCallbacks(mScrollTask);
        if (mList.isEmpty()) {
            isScrolling = false;
            setText("");
            return;
        }
        isScrolling = true;
        showCurrent(false);
        if (mList.size() > 1) {
            mHandler.postDelayed(mScrollTask, INTERVAL);
        }
    }

    private void showCurrent(boolean animate) {
        setText(mList.get(mIndex).getContent());
        if (animate) {
            TranslateAnimation in = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            in.setDuration(ANIM_DURATION);
            startAnimation(in);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isScrolling && mList.size() > 1) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing else stops the cycle, so it must not outlive the view.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
