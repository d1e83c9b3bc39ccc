package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 搜索专线列表adapter. The items are placeholders, so each row is the layout as it is.
 */
public class SearchSLAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchSLAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds nothing; rows show only the layout's static content.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
