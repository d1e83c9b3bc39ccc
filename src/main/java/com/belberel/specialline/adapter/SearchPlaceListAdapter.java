/*
 * Lists AMap input tips for a place search, showing each tip's name above its district. It reuses
 * the same two view IDs as the POI list rows.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;

public class SearchPlaceListAdapter extends BaseQuickAdapter<Tip,BaseViewHolder> {
    public SearchPlaceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_poi_address_name,item.getName());
        helper.setText(R.id.tv_address_poi_detail_info,item.getDistrict());
    }
}
