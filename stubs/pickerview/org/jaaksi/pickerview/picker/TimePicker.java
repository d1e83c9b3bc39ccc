// Stand-in for pickerview's TimePicker: wheels for the date and/or time parts named by the type
// flags (year, month, day, hour, minute), the day wheel following the month's length. onConfirm
// gives the chosen moment to the OnTimeSelectListener.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_DAY = 0x04;
    public static final int TYPE_HOUR = 0x08;
    public static final int TYPE_MINUTE = 0x10;
    public static final int TYPE_DATE = TYPE_YEAR | TYPE_MONTH | TYPE_DAY;
    public static final int TYPE_TIME = TYPE_HOUR | TYPE_MINUTE;
    public static final int TYPE_ALL = TYPE_DATE | TYPE_TIME;

    private final int mType;
    private final OnTimeSelectListener mListener;
    private final Calendar mSelected = Calendar.getInstance();
    private NumberPicker mYearWheel;
    private NumberPicker mMonthWheel;
    private NumberPicker mDayWheel;
    private NumberPicker mHourWheel;
    private NumberPicker mMinuteWheel;

    public TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        int year = mSelected.get(Calendar.YEAR);
        if (has(TYPE_YEAR)) {
            mYearWheel = addWheel();
            mYearWheel.setMinValue(year - 50);
            mYearWheel.setMaxValue(year + 50);
            mYearWheel.setOnValueChangedListener(onChange);
        }
        if (has(TYPE_MONTH)) {
            mMonthWheel = addWheel();
            mMonthWheel.setMinValue(1);
            mMonthWheel.setMaxValue(12);
            mMonthWheel.setOnValueChangedListener(onChange);
        }
        if (has(TYPE_DAY)) {
            mDayWheel = addWheel();
            mDayWheel.setMinValue(1);
            mDayWheel.setOnValueChangedListener(onChange);
        }
        if (has(TYPE_HOUR)) {
            mHourWheel = addWheel();
            mHourWheel.setMinValue(0);
            mHourWheel.setMaxValue(23);
            mHourWheel.setOnValueChangedListener(onChange);
        }
        if (has(TYPE_MINUTE)) {
            mMinuteWheel = addWheel();
            mMinuteWheel.setMinValue(0);
            mMinuteWheel.setMaxValue(59);
            mMinuteWheel.setOnValueChangedListener(onChange);
        }
        showSelected();
    }

    private boolean has(int flag) {
        return (mType & flag) != 0;
    }

    /** Sets the wheels to this moment (epoch ms). */
    public void setSelectedDate(long millis) {
        mSelected.setTimeInMillis(millis);
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        showSelected();
    }

    public Date getSelectedDates() {
        return mSelected.getTime();
    }

    @Override
    public void onConfirm() {
        readWheels();
        if (mListener != null) {
            mListener.onTimeSelect(this, mSelected.getTime());
        }
    }

    private void showSelected() {
        if (mYearWheel != null) {
            int year = mSelected.get(Calendar.YEAR);
            mYearWheel.setMinValue(Math.min(mYearWheel.getMinValue(), year));
            mYearWheel.setMaxValue(Math.max(mYearWheel.getMaxValue(), year));
            mYearWheel.setValue(year);
        }
        if (mMonthWheel != null) {
            mMonthWheel.setValue(mSelected.get(Calendar.MONTH) + 1);
        }
        if (mDayWheel != null) {
            mDayWheel.setMaxValue(mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
            mDayWheel.setValue(mSelected.get(Calendar.DAY_OF_MONTH));
        }
        if (mHourWheel != null) {
            mHourWheel.setValue(mSelected.get(Calendar.HOUR_OF_DAY));
        }
        if (mMinuteWheel != null) {
            mMinuteWheel.setValue(mSelected.get(Calendar.MINUTE));
        }
    }

    private void readWheels() {
        int day = mDayWheel != null ? mDayWheel.getValue() : mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        if (mYearWheel != null) {
            mSelected.set(Calendar.YEAR, mYearWheel.getValue());
        }
        if (mMonthWheel != null) {
            mSelected.set(Calendar.MONTH, mMonthWheel.getValue() - 1);
        }
        // A day past the end of the newly chosen month becomes its last day.
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mHourWheel != null) {
            mSelected.set(Calendar.HOUR_OF_DAY, mHourWheel.getValue());
        }
        if (mMinuteWheel != null) {
            mSelected.set(Calendar.MINUTE, mMinuteWheel.getValue());
        }
        if (mDayWheel != null) {
            mDayWheel.setMaxValue(mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
            mDayWheel.setValue(mSelected.get(Calendar.DAY_OF_MONTH));
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }
}
