/*
 * Binds the user's past cargo postings with the same route, cargo, packing and freight fields as
 * the active list. It adds an online or offline state and the creation time, and registers
 * tv_again as a child-click target.
 */
package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.MyDeliveringMsg;
import com.belberel.specialline.util.AppUtil;

public class DeliveryHistoryAdapter extends BaseQuickAdapter<MyDeliveringMsg.ListBean, BaseViewHolder> {

    public DeliveryHistoryAdapter(int layout){
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyDeliveringMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure,item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range,item.getCase_county_name());

        helper.setText(R.id.tv_arrival_place,item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range,item.getAim_county_name());

        // An is_del value of "1" shows 已下线; every other value, null included, shows 发布中.
        helper.setText(R.id.tv_state,"1".equals(item.getIs_del())?"已下线":"发布中");
        helper.setText(R.id.tv_good_name,item.getCargo_name());

        double cargoWeight = Double.valueOf(item.getCargo_weight());
        // One view holds either the weight or the volume: a non-zero weight uses
        // AppUtil.getCargoWeight, otherwise the volume is shown to one decimal with 方. For
        // example, weight "0" and volume "2" give "2.0方".
        helper.setText(R.id.tv_good_weight,0.0!=cargoWeight? AppUtil.getCargoWeight(item.getCargo_weight()): String.format("%.1f",Double.valueOf(item.getCargo_volume()))+"方");

        helper.setText(R.id.tv_good_num,item.getCargo_packing_num()+item.getCargo_packing_type());
        helper.setText(R.id.tv_good_money,"0.00".equals(item.getFreight())?"面议":"￥"+item.getFreight());
        helper.setText(R.id.tv_time,AppUtil.getTimeSpanByNow2(item.getCreat_time()));
        helper.addOnClickListener(R.id.tv_again);
    }
}
