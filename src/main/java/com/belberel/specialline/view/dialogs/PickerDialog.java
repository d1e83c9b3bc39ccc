/*
 * Supplies the dialog that shows a jaaksi pickerview picker. onCreate must run before showDialog
 * or any click, since it stores the picker and builds the dialog. It inflates a custom layout with
 * cancel, confirm and title views and inserts the picker view into it. It also creates a
 * full-width Dialog anchored to the bottom of the screen. Clicks are ignored while the picker
 * cannot select. Confirm goes through the optional OnPickerChooseListener before the picker is
 * told, and cancel closes the dialog before notifying the listener.
 */
package com.belberel.specialline.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.belberel.specialline.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {
    /**
     * Read once per dialog in onCreate, so changing it affects only dialogs built afterwards.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    private Dialog dialog;
    protected OnPickerChooseListener mOnPickerChooseListener;
    private BasePicker picker;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private TextView mTvTitle;

    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        this.mOnPickerChooseListener = onPickerChooseListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;

        LinearLayout pickerView = picker.view();
        Context context = pickerView.getContext();

        LinearLayout dialogContentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom, null);
        mBtnCancel = dialogContentView.findViewById(R.id.btn_cancel);
        mBtnConfirm = dialogContentView.findViewById(R.id.btn_confirm);
        mTvTitle = dialogContentView.findViewById(R.id.tv_title);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        // Inserted as the third child, so the inflated layout needs at least two children already
        // or addView throws.
        dialogContentView.addView(pickerView, 2);

        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reads the outer dialog field, which is assigned by the time this runs on first
                // show.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);

                    // 保证在底部,保证宽屏
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(dialogContentView);

    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    @CallSuper
    public void onClick(View v) {
        // Both buttons do nothing while picker.canSelected() is false.
        if (!picker.canSelected()) {
            return;
        }
        if (v == getBtnConfirm()) {
            // 没有设置监听，或监听返回true
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();

                picker.onConfirm();
            }
        } else if (v == getBtnCancel()) {
            // Goes through the overridable onCancel first, so a subclass can change how cancel
            // closes before the listener is called.
            onCancel();
            if (mOnPickerChooseListener != null) {
                mOnPickerChooseListener.onCancel();
            }
        }
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }


    public void onCancel() {
        dialog.dismiss();
    }

}
