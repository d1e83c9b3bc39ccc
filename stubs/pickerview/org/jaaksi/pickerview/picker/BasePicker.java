// Stand-in for pickerview's BasePicker: a picker made of wheels (android.widget.NumberPicker) side
// by side in a horizontal LinearLayout. The picker can be confirmed only while no wheel is
// scrolling; onConfirm() delivers the selection. A dialog set with setPickerDialog gets the
// picker in its onCreate, and show() opens it.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dialog.IPickerDialog;

public abstract class BasePicker {
    protected final Context mContext;
    protected final LinearLayout mPickerContainer;
    private IPickerDialog mPickerDialog;
    private int mScrollingWheels;

    public BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPickerContainer.setGravity(Gravity.CENTER);
        mPickerContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** The view holding the wheels. */
    public LinearLayout view() {
        return mPickerContainer;
    }

    public Context getContext() {
        return mContext;
    }

    /** False while a wheel is still scrolling, so a half-turned wheel is not taken as chosen. */
    public boolean canSelected() {
        return mScrollingWheels == 0;
    }

    /** Delivers the current selection to the picker's listener. */
    public abstract void onConfirm();

    public void setPickerDialog(IPickerDialog pickerDialog) {
        mPickerDialog = pickerDialog;
        if (pickerDialog != null) {
            pickerDialog.onCreate(this);
        }
    }

    public IPickerDialog getPickerDialog() {
        return mPickerDialog;
    }

    public void show() {
        if (mPickerDialog != null) {
            mPickerDialog.showDialog();
        }
    }

    /** Adds one wheel, taking an equal share of the width. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnScrollListener(new NumberPicker.OnScrollListener() {
            private boolean scrolling;

            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                boolean now = scrollState != SCROLL_STATE_IDLE;
                if (now != scrolling) {
                    scrolling = now;
                    mScrollingWheels += now ? 1 : -1;
                }
            }
        });
        mPickerContainer.addView(wheel, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }
}
