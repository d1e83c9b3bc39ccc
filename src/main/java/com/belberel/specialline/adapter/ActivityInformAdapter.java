package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;

/**
 * 消息列表adapter. Each item is the text of one message, shown as is.
 */
public class ActivityInformAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ActivityInformAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_inform_content, item);
    }
}
