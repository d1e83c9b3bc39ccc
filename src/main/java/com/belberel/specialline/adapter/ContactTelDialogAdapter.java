/*
 * Lists the contact people of a line for a dialog, one row per link man. Each row shows the name
 * in tv_contact_person_name and the phone number in tv_contact_person_tel, with no child-click
 * targets registered.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.LineDetailMsg;

public class ContactTelDialogAdapter extends BaseQuickAdapter<LineDetailMsg.StartTponsBean.LinkManBean, BaseViewHolder> {


    public ContactTelDialogAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LineDetailMsg.StartTponsBean.LinkManBean item) {
        helper.setText(R.id.tv_contact_person_name,item.getLink_man_name());
        helper.setText(R.id.tv_contact_person_tel,item.getLink_man_tel());
    }
}
