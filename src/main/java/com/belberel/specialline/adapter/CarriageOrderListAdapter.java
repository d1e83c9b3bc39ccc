package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 承运订单列表adapter. The items are placeholders, so each row is the layout as it is.
 */
public class CarriageOrderListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CarriageOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds nothing; rows show only the layout's static content.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
