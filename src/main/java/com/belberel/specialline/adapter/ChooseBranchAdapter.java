package com.belberel.specialline.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.TponListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择网点adapter. Selection is tracked by tpon_num, not position, and any number of branches may
 * be checked.
 */
public class ChooseBranchAdapter extends BaseQuickAdapter<TponListMsg.ListBean, BaseViewHolder> {
    private List<String> checkedList = new ArrayList<>();

    public ChooseBranchAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the live list of checked tpon numbers, in the order they were checked.
     */
    public List<String> getCheckedList() {
        return checkedList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean item) {
        helper.setText(R.id.tv_branch_name, item.getTpon_name());
        // For example "江苏省南京市鼓楼区中山路1号".
        helper.setText(R.id.tv_branch_address, item.getAddr_prov_name() + item.getAddr_city_name()
                + item.getAddr_county_name() + item.getAddr_info());
        // The check state is set on every bind because recycled rows keep the old state.
        CheckBox cbBranch = helper.getView(R.id.cb_branch);
        cbBranch.setChecked(checkedList.contains(item.getTpon_num()));
    }

    /**
     * 选中或取消选中网点，并更新UI
     * @param tponNum 网点编号
     */
    public void addCheckedData(String tponNum) {
        // A tap toggles the branch: a checked number is removed, any other one is added.
        if (checkedList.contains(tponNum)) {
            checkedList.remove(tponNum);
        } else {
            checkedList.add(tponNum);
        }
        notifyDataSetChanged();
    }
}
