// Stand-in for pickerview's BasePicker: a picker whose wheels sit side by side in a horizontal
// LinearLayout, the view a dialog shows. onConfirm() delivers the selection. This stand-in holds
// no wheels, so none is ever mid-scroll and the picker can always be confirmed.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public abstract class BasePicker {
    protected final LinearLayout mPickerContainer;

    public BasePicker(Context context) {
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

    /** False while a wheel is still scrolling; there are no wheels here, so always true. */
    public boolean canSelected() {
        return true;
    }

    /** Delivers the current selection to the picker's listener. */
    public abstract void onConfirm();
}
