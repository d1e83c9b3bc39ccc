// Stand-in for pickerview's TimePicker (org.jaaksi.pickerview): the app only declares a field of
// this type and never creates or uses one, so the class is empty.
package org.jaaksi.pickerview.picker;

public class TimePicker {
}
