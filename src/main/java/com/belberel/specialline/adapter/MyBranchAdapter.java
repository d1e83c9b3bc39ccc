/*
 * Lists branch offices with name and address, each holding a nested contact list shown by
 * ItemContactPeopleAdapter. Edit and delete buttons are registered as child clicks for the owner
 * to handle.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.TponListMsg;

/**
 * 分支机构列表adapter
 */
public class MyBranchAdapter extends BaseQuickAdapter<TponListMsg.ListBean, BaseViewHolder> {

    private ItemContactPeopleAdapter itemContactPeopleAdapter;

    public MyBranchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean item) {
        helper.setText(R.id.tv_branch_company_name,item.getTpon_name());
        // The address is city, county and detail joined with no separator.
        helper.setText(R.id.tv_branch_company_address,item.getAddr_city_name()+item.getAddr_county_name()+item.getAddr_info());
        RecyclerView rv_branch_contact_people_list = helper.getView(R.id.rv_branch_contact_people_list);
        // Vertical scrolling is turned off so the nested list does not scroll inside the outer
        // one.
        rv_branch_contact_people_list.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new inner adapter is built and bound on every bind. The field keeps only the adapter
        // of the row bound most recently.
        itemContactPeopleAdapter = new ItemContactPeopleAdapter(R.layout.item_contact_people);
        itemContactPeopleAdapter.bindToRecyclerView(rv_branch_contact_people_list);

        itemContactPeopleAdapter.setNewData(item.getLink_man_list());

        helper.addOnClickListener(R.id.tv_edit_branch_information);
        helper.addOnClickListener(R.id.tv_delete_branch);
    }

}
