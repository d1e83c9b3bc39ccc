/*
 * Binds each image key string to the row's iv_company_image view, loading it through
 * AppUtil.loadQiNiuImg with the adapter's context. It also registers that view so taps reach the
 * adapter's item-child click listener rather than the row click.
 */
package com.belberel.specialline.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.util.AppUtil;

public class CompanyCardImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CompanyCardImageAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_company_image);
        AppUtil.loadQiNiuImg(mContext,item,imageView);
        helper.addOnClickListener(R.id.iv_company_image);
    }
}
