/*
 * A string list adapter with an empty convert, so rows show their layout unchanged.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchDriverOrCompanyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SearchDriverOrCompanyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
