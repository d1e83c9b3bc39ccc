/*
 * Binds the user's active cargo postings: route, cargo name, weight, volume, packing, freight,
 * view and contact counts and refresh time. Refresh, delete and share are registered as
 * child-click targets. The weight and volume views are hidden when their parsed value is zero.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.MyDeliveringMsg;
import com.belberel.specialline.util.AppUtil;

public class DeliveringAdapter extends BaseQuickAdapter<MyDeliveringMsg.ListBean, BaseViewHolder> {

    public DeliveringAdapter(int layout){
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyDeliveringMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure,item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range,item.getCase_county_name());

        helper.setText(R.id.tv_arrival_place,item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range,item.getAim_county_name());

        helper.setText(R.id.tv_good_name,item.getCargo_name());

        // Double.valueOf parses the weight string, so a null value or non-numeric text throws and
        // stops binding this row.
        Double cargoWeight = Double.valueOf(item.getCargo_weight());
        helper.setGone(R.id.tv_goods_weight,cargoWeight!=0);
        helper.setText(R.id.tv_goods_weight, AppUtil.getCargoWeight(item.getCargo_weight()));

        Double cargoVolume = Double.valueOf(item.getCargo_volume());
        helper.setGone(R.id.tv_goods_volume,cargoVolume!=0);
        // Volume is shown with one decimal followed by 方; for example, "3" becomes "3.0方".
        helper.setText(R.id.tv_goods_volume,String.format("%.1f",cargoVolume)+"方");

        helper.setText(R.id.tv_good_num,item.getCargo_packing_num()+item.getCargo_packing_type());
        // Only freight exactly "0.00" shows 面议; other text, such as "0", is shown after a ¥ sign.
        helper.setText(R.id.tv_good_money,"0.00".equals(item.getFreight())?"面议":"￥"+item.getFreight());
        helper.setText(R.id.tv_see_num,item.getBrowsed_num()+"人已查看");
        helper.setText(R.id.tv_call_num,item.getTeld_num()+"人已联系");
        helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow2(item.getRefresh_time()));
        helper.addOnClickListener(R.id.tv_refresh);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_share);
    }
}
