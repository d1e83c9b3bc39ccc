/*
 * Lists map POI results with title and snippet, and highlights the row whose title matches
 * checkedName. changeCheckedName moves the highlight and redraws the list.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;

public class PoiListAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {
    /**
     * Starts empty, so only a POI with an empty title is highlighted before any pick. Every row
     * sharing the matching title is highlighted.
     */
    private String checkedName = "";

    public PoiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_poi_address_name,item.getTitle());
        helper.setText(R.id.tv_address_poi_detail_info,item.getSnippet());
        // The matched row gets the btn_shape background and red title. Others get the selector
        // background and black title, which also resets recycled rows.
        if (item.getTitle().equals(checkedName)){
            helper.setBackgroundRes(R.id.textView21, R.drawable.btn_shape);
            helper.setTextColor(R.id.tv_poi_address_name, ColorUtils.getColor(R.color.red));
        }else {
            helper.setBackgroundRes(R.id.textView21, R.drawable.selector_poi_item_ischoose);
            helper.setTextColor(R.id.tv_poi_address_name, ColorUtils.getColor(R.color.black));
        }
    }

    public void changeCheckedName(String name){
        checkedName = name;
        // Every row is rebound, so the previous highlight is cleared.
        notifyDataSetChanged();
    }
}
