// Stand-in for pickerview's IPickerDialog (org.jaaksi.pickerview): the dialog a picker shows in.
// onCreate gets the picker once, to put picker.view() into the dialog; showDialog shows it.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    void onCreate(BasePicker picker);

    void showDialog();
}
