/*
 * Shows selectable label strings as checkboxes and keeps the user's picks in checkedList, up to
 * three of them. Each row's checked state is taken from that list, so the list is the only source
 * of selection.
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

public class LablesAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private List<String> checkedList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so changes by the caller alter what is checked on
     * the next rebind.
     */
    public List<String> getCheckedList() {
        return checkedList;
    }

    public LablesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.cb_label,item);
        CheckBox cb_label = helper.getView(R.id.cb_label);
        //设置复选框
        if (checkedList.contains(item)){
            cb_label.setChecked(true);
        }else {
            cb_label.setChecked(false);
        }
    }

    /**
     * 添加选择的标签，并更新UI
     * @param text 标签文字
     */
    public void addCheckedData(String text){
        // Tapping a selected label removes it. Tapping a new one while three are already held
        // shows a toast and adds nothing.
        if (checkedList.contains(text)){
            checkedList.remove(text);
        }else {
            if (checkedList.size() == 3){
                SunsToastUtils.showCenterShortToast("至多选择三个标签");
            }else {
                checkedList.add(text);
            }
        }
        LogUtils.e(""+checkedList.size());
        // Rebinds every row so each checkbox matches the updated list.
        notifyDataSetChanged();
    }
}
