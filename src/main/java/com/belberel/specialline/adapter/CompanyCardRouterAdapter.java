/*
 * Shows one special-line route per row. The origin text is the start city and county joined by a
 * space, and the destination is built the same way from the arrival fields.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.FindSLListMsg;

public class CompanyCardRouterAdapter extends BaseQuickAdapter<FindSLListMsg.ListBean, BaseViewHolder> {
    public CompanyCardRouterAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSLListMsg.ListBean item) {
        // Plain string concatenation is used, so city "A" with county "B" gives "A B", and a null
        // part prints as the text "null".
        helper.setText(R.id.tv_origin,item.getStart_city_name()+" "+item.getStart_county_name());
        helper.setText(R.id.tv_destination,item.getArrived_city_name()+" "+item.getArrived_county_name());

    }
}
