package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;

import java.util.Calendar;

/**
 * 提货日期列表adapter. Items are epoch ms of local midnight, today first. Exactly one row is
 * checked; it starts at the first row (today).
 */
public class TimeDateAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private int checkedPosition = 0;

    public TimeDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getCheckedposition() {
        return checkedPosition;
    }

    /**
     * Moves the check to the given row and redraws the list.
     */
    public void setChecked(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Long item) {
        // The list has no header, so the layout position is the data index.
        int position = helper.getLayoutPosition();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item);
        // Calendar.MONTH is zero-based, hence the +1. For example "3月5日 今天" or "3月7日 周四".
        String day;
        if (position == 0) {
            day = "今天";
        } else if (position == 1) {
            day = "明天";
        } else {
            day = WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        helper.setText(R.id.tv_date, (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + day);
        helper.getView(R.id.tv_date).setSelected(position == checkedPosition);
        // The date reaches the host's child click listener, which checks it.
        helper.addOnClickListener(R.id.tv_date);
    }
}
