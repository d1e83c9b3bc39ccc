/*
 * Builds one navigation tab entirely in code. The constructor stacks a fixed-size icon over a
 * one-line title and ends by calling setSelected(false). The overridden setSelected then keeps the
 * title colour in step with the view's selected state each time it changes.
 */
package com.belberel.specialline.view.bottombar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.belberel.specialline.R;

/**
 * 底部导航的一个标签：图标在上，标题在下。
 * The selected state reaches the icon too, so a selector icon (state_selected) switches with it;
 * the title turns to the selected colour.
 */
public class BottomBarTab extends LinearLayout {

    private ImageView mIcon;
    private TextView mTvTitle;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mIcon = new ImageView(context);
        // The icon box is 24 dp square, converted to pixels for the screen density; FIT_CENTER
        // scales the drawable to fit inside that box without cropping.
        int size = ConvertUtils.dp2px(24);
        LayoutParams iconParams = new LayoutParams(size, size);
        mIcon.setImageResource(icon);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mIcon, iconParams);

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = ConvertUtils.dp2px(2);
        addView(mTvTitle, titleParams);

        // Called last, once mTvTitle exists, because the title has no colour of its own until this
        // runs; it starts the tab in the unselected colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // super goes first so the view and its children, the icon included, take the state; the
        // colour is then looked up from resources on every call.
        super.setSelected(selected);
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.tab_selected : R.color.tab_normal));
    }
}
