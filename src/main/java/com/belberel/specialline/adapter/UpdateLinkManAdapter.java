package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.TponListMsg;

/**
 * 编辑网点联系人卡片adapter. Name and phone are EditTexts, so the host reads what was typed back
 * from each row's views.
 */
public class UpdateLinkManAdapter extends BaseQuickAdapter<TponListMsg.ListBean.LinkManListBean, BaseViewHolder> {

    public UpdateLinkManAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean.LinkManListBean item) {
        helper.setText(R.id.tv_contact_people_name, item.getLink_man_name());
        helper.setText(R.id.tv_contact_people_tel, item.getLink_man_tel());
        // The hidden view holds the contact's id, "" for a contact added on this screen. The host
        // looks the original contact up by it, so it must be the id and never null.
        helper.setText(R.id.tv_gone_tpon_num, item.getId() == null ? "" : item.getId());
        helper.addOnClickListener(R.id.tv_delete_link_man);
    }
}
