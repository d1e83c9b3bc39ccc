/*
 * Renders company-type labels as checkboxes and keeps the user's choice in checkedList, capped at
 * one entry. Callers toggle a label through addCheckedData, which edits the list and then calls
 * notifyDataSetChanged so convert rebinds every row's checked state from it.
 */
package com.belberel.specialline.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class CompanyTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected labels are shared by convert and addCheckedData; getCheckedList returns this same
     * list, so outside edits change what convert shows.
     */
    private List<String> checkedList = new ArrayList<>();

    public List<String> getCheckedList() {
        return checkedList;
    }

    public CompanyTypeAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.cb_label, item);
        CheckBox checkBox = helper.getView(R.id.cb_label);
        // The checked state is set in both branches because a recycled row still carries the
        // previous item's box state.
        if (checkedList.contains(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    //添加选择项
    public void addCheckedData(String item) {
        if (checkedList.contains(item)) {
            checkedList.remove(item);
        } else {
            // With one label already held, a second one is refused with a toast instead of
            // replacing the first, so the user must uncheck before choosing again.
            if (checkedList.size() == 1) {
                SunsToastUtils.showCenterShortToast("至多选择一个公司类型");
            } else {
                checkedList.add(item);
            }
        }
        LogUtils.e(checkedList.size()+"devuser");
        notifyDataSetChanged();

    }


}
