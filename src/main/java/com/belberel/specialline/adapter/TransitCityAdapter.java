package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;

/**
 * 已选中转城市adapter. getData() is the live list of chosen names that the dialog hands back.
 */
public class TransitCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TransitCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city, item);
        // The cancel icon reaches the host's child click listener, which removes the row.
        helper.addOnClickListener(R.id.iv_cancle);
    }
}
