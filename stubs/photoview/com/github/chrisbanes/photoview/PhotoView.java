// Stand-in for PhotoView: an image view that shows the whole picture centred (no zooming) and
// reports a tap outside the drawn picture, or on a view with no picture, to its
// OnOutsidePhotoTapListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps the picture fitted and centred and never zooms or pans, unlike the library's PhotoView,
 * which scales on pinch and double tap. A press counts as a tap when its end point lies within the
 * touch slop of where it began; that check runs when the finger lifts.
 */
public class PhotoView extends AppCompatImageView {
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private float mDownX;
    private float mDownY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    /** Where the picture is drawn, in view coordinates; null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix matrix = getImageMatrix();
        if (matrix != null) {
            matrix.mapRect(rect);
        }
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean tap = dx * dx + dy * dy <= slop * slop;
                boolean handled = super.onTouchEvent(event);
                if (tap && mOutsidePhotoTapListener != null) {
                    RectF displayRect = getDisplayRect();
                    if (displayRect == null || !displayRect.contains(event.getX(), event.getY())) {
                        mOutsidePhotoTapListener.onOutsidePhotoTap(this);
                        return true;
                    }
                }
                return handled || tap;
            default:
                super.onTouchEvent(event);
                return true;
        }
    }
}
