/*
 * Shows one branch contact per row: a fixed label, the contact's name and phone number.
 * MyBranchAdapter creates it for each branch row's nested list.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.TponListMsg;

/**
 * 分支机构联系人列表adapter
 */
public class ItemContactPeopleAdapter extends BaseQuickAdapter<TponListMsg.ListBean.LinkManListBean, BaseViewHolder> {

    public ItemContactPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean.LinkManListBean item) {
        // The label is set on every bind, so the layout's own text for this view is always
        // replaced.
        helper.setText(R.id.tv_contact_item_contact,"联系人");
        helper.setText(R.id.tv_outside_item_contact_people_name,item.getLink_man_name());
        helper.setText(R.id.tv_outside_item_contact_people_tel,item.getLink_man_tel());
    }
}
