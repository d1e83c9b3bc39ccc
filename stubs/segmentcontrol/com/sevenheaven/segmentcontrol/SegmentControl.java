// Stand-in for SegmentControl (com.sevenheaven.segmentcontrol): a row of equal segments, one of
// them selected. The segment texts come from the XML attribute "texts", separated by "|", or
// from setText(...). Tapping a segment selects it and calls OnSegmentControlClickListener;
// setSelectedIndex only selects.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentControl extends LinearLayout {
    /**
     * One fixed colour and the fixed corner and stroke below are all this stub uses; of the layout
     * attributes it reads only "texts", unlike SegmentControl, which takes its colours, corner
     * radius, text size and direction from attributes.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;

    private final List<TextView> mSegments = new ArrayList<>();
    private int mSelectedIndex;
    private OnSegmentControlClickListener mListener;
    private final int mCorner;
    private final int mStroke;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        mCorner = (int) (4 * density);
        mStroke = Math.max(1, (int) density);
        String texts = readTexts(context, attrs);
        if (texts != null && texts.length() > 0) {
            setText(texts.split("\\|"));
        }
    }

    /** Reads the "texts" attribute whatever namespace the layout gave it. */
    private static String readTexts(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("texts".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                if (resId != 0) {
                    try {
                        return context.getResources().getString(resId);
                    } catch (Exception ignored) {
                        // not a string resource: fall through to the raw value
                    }
                }
                String value = attrs.getAttributeValue(i);
                if (value != null && !value.startsWith("@")) {
                    return value;
                }
            }
        }
        int attrId = context.getResources().getIdentifier("texts", "attr", context.getPackageName());
        if (attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            try {
                return a.getString(0);
            } finally {
                a.recycle();
            }
        }
        return null;
    }

    /** Replaces the segments with these texts; the first is selected. */
    public void setText(String... texts) {
        removeAllViews();
        mSegments.clear();
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView segment = new TextView(getContext());
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padH = mCorner * 3;
            int padV = mCorner * 3 / 2;
            segment.setPadding(padH, padV, padH, padV);
            segment.setSingleLine(true);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (mListener != null) {
                        mListener.onSegmentControlClick(index);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) {
                lp.leftMargin = -mStroke;
            }
            addView(segment, lp);
            mSegments.add(segment);
        }
        mSelectedIndex = Math.min(mSelectedIndex, Math.max(0, texts.length - 1));
        refreshColors();
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= mSegments.size()) {
            return;
        }
        mSelectedIndex = index;
        refreshColors();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    private void refreshColors() {
        int count = mSegments.size();
        for (int i = 0; i < count; i++) {
            TextView segment = mSegments.get(i);
            boolean selected = i == mSelectedIndex;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? SELECTED_COLOR : Color.WHITE);
            bg.setStroke(mStroke, SELECTED_COLOR);
            float left = i == 0 ? mCorner : 0;
            float right = i == count - 1 ? mCorner : 0;
            bg.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            segment.setBackground(bg);
            segment.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
            segment.setSelected(selected);
        }
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
