// Stand-in for pickerview's OnPickerChooseListener: hears the dialog's confirm and cancel buttons.
// onConfirm returns false to keep the dialog open and not deliver the choice.
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    boolean onConfirm();

    void onCancel();
}
