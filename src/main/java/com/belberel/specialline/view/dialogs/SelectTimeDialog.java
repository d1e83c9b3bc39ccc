/*
 * Bottom sheet for choosing a pickup slot from seven day-start timestamps (today and the next six
 * days) and four radio buttons: whole day, 8–12, 12–18 and 18–24. datePosition and timePosition
 * record the date and slot that were current when a radio button was last checked, while the
 * adapter tracks which date row is highlighted. Submit is accepted only when a slot has been
 * chosen and those two dates agree. On submit the slot becomes start and end epoch seconds plus a
 * label, posted on the event bus under code 48. For today, changeTime hides slots that have
 * already ended; other days show all four.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.TimeDateAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class SelectTimeDialog extends BottomPopupView {
    private TimeDateAdapter timeDateAdapter;
    /**
     * Date row that the chosen slot belongs to. It starts at 0 (today) and is updated only by the
     * radio-button listeners.
     */
    private int datePosition = 0;
    /**
     * Chosen slot, 1 to 4 matching rb1 to rb4, or -1 until any button is checked. Clearing the
     * group does not reset it.
     */
    private int timePosition = -1;
    private RecyclerView rvDate;
    private RadioGroup rg;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;

    public SelectTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvDate = findViewById(R.id.rv_date);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext()));
        timeDateAdapter = new TimeDateAdapter(R.layout.item_time_date);
        timeDateAdapter.bindToRecyclerView(rvDate);
        rg = findViewById(R.id.rg);
        rb1 = findViewById(R.id.rb_1);
        rb2 = findViewById(R.id.rb_2);
        rb3 = findViewById(R.id.rb_3);
        rb4 = findViewById(R.id.rb_4);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects when no slot was ever picked, or when the highlighted row differs from
                // the one the slot was picked on. For example, slot 2 picked on row 0, then row 3
                // tapped without picking again.
                if (timePosition == -1 || datePosition != timeDateAdapter.getCheckedposition()) {
                    SunsToastUtils.showCenterShortToast("请选择具体提货时间");
                    return;
                }
                // Day start is local midnight of the chosen row, so each case only adds a fixed
                // offset: 28800000 ms is 8 h, 43200000 is 12 h, 64800000 is 18 h and 86400000 is
                // 24 h.
                Long millisDayStart = timeDateAdapter.getData().get(datePosition);
                Long millisStart = 0L;
                Long millisEnd = 0L;
                Date date = new Date(timeDateAdapter.getItem(datePosition));
                // getMonth is zero-based, hence the +1. The label is month, then day, with the
                // slot text appended in the switch below.
                String timeString = date.getMonth() + 1 + "月" + date.getDate() + "日";
                switch (timePosition) {
                    case 1:
                        millisEnd = (millisDayStart + 86400000);
                        millisStart = millisDayStart;
                        timeString = timeString + "全天";
                        break;
                    case 2:
                        millisStart = (millisDayStart + 28800000);
                        millisEnd = (millisDayStart + 43200000);
                        timeString = timeString + "8:00-12:00";
                        break;
                    case 3:
                        millisStart = (millisDayStart + 43200000);
                        millisEnd = (millisDayStart + 64800000);
                        timeString = timeString + "12:00-18:00";
                        break;
                    case 4:
                        millisStart = (millisDayStart + 64800000);
                        millisEnd = (millisDayStart + 86400000);
                        timeString = timeString + "18:00-24:00";
                        break;
                }
                HashMap<String, Object> timeMap = new HashMap<>();
                // Both bounds are sent in epoch seconds. For slot 3 on a day starting at D ms,
                // that gives D/1000+43200 to D/1000+64800.
                timeMap.put("pickup_time_start", millisStart / 1000L);
                timeMap.put("pickup_time_end", millisEnd / 1000L);
                timeMap.put("time_str", timeString);
                EventBusUtils.post(new EventMessage(48, timeMap));
                dismiss();
            }
        });

        // Seven rows, each at local midnight of today plus i days, built by
        // getMillisNextEarlyMorning with hour 0.
        ArrayList<Long> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(getMillisNextEarlyMorning(i, 0));
        }
        timeDateAdapter.setNewData(list);
        // Row 0 (today) is the initial date, so slots that are already over are hidden right away.
        changeTime(TimeUtils.getNowMills());
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Checking a button stores its slot and ties it to the date row highlighted at
                    // that moment; rb2 to rb4 below do the same with their own slot numbers.
                    timePosition = 1;
                    if (datePosition != timeDateAdapter.getCheckedposition()) {
                        datePosition = timeDateAdapter.getCheckedposition();
                    }
                }
            }
        });
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    timePosition = 2;
                    if (datePosition != timeDateAdapter.getCheckedposition()) {
                        datePosition = timeDateAdapter.getCheckedposition();
                    }
                }
            }
        });
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    timePosition = 3;
                    if (datePosition != timeDateAdapter.getCheckedposition()) {
                        datePosition = timeDateAdapter.getCheckedposition();
                    }
                }
            }
        });
        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    timePosition = 4;
                    if (datePosition != timeDateAdapter.getCheckedposition()) {
                        datePosition = timeDateAdapter.getCheckedposition();
                    }
                }
            }
        });
        timeDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a date highlights it. For future days all slots are shown again; for
                // today, the ones already over are hidden again.
                timeDateAdapter.setChecked(position);
                if (position == 0) {
                    changeTime(TimeUtils.getNowMills());
                } else {
                    showTime();
                }
                // Returning to the row the slot was picked on re-checks that slot's button, whose
                // listener rewrites datePosition. Any other row clears the group so that no stale
                // slot appears selected.
                if (datePosition == position) {
                    switch (timePosition) {
                        case 1:
                            rb1.setChecked(true);
                            break;
                        case 2:
                            rb2.setChecked(true);
                            break;
                        case 3:
                            rb3.setChecked(true);
                            break;
                        case 4:
                            rb4.setChecked(true);
                            break;
                    }
                } else {
                    rg.clearCheck();
                }
            }
        });
    }

    /**
     * Returns epoch ms for the given `hour` on the local day `days` after today. Calendar is lenient,
     * so hour 24 becomes 00:00 of the following day.
     */
    private Long getMillisNextEarlyMorning(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);   // 把日期往后增加N天
        calendar.set(Calendar.HOUR_OF_DAY, hour);        // 设置小时为时
        calendar.set(Calendar.SECOND, 0);        // 设置秒
        calendar.set(Calendar.MINUTE, 0);        // 设置分
        calendar.set(Calendar.MILLISECOND, 0);   // 设置毫秒
        return calendar.getTimeInMillis();
    }

    private void changeTime(Long time) {
        // Compared against today's 12:00, 18:00 and 24:00, each button is hidden once the end of
        // its slot has passed. rb4 is never hidden here.
        if (time > getMillisNextEarlyMorning(0, 12)) {
            rb2.setVisibility(View.GONE);
        }
        if (time > getMillisNextEarlyMorning(0, 18)) {
            rb3.setVisibility(View.GONE);
        }
        if (time > getMillisNextEarlyMorning(0, 24)) {
            rb1.setVisibility(View.GONE);
        }
    }

    /**
     * changeTime only ever hides buttons, so this restores them all.
     */
    private void showTime() {
        rb1.setVisibility(View.VISIBLE);
        rb2.setVisibility(View.VISIBLE);
        rb3.setVisibility(View.VISIBLE);
        rb4.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_time_selector;
    }
}
