/*
 * Shows the user's own transport lines: route, time since refresh, transit cities, up to three
 * marks, a return flag and per-ton and per-cube prices. Refresh, edit-line and edit-price taps are
 * registered as child clicks.
 */
package com.belberel.specialline.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.MyLineListMsg;
import com.belberel.specialline.util.AppUtil;

public class MyLineAdapter extends BaseQuickAdapter<MyLineListMsg.ListBean, BaseViewHolder> {
    /**
     * These fields are filled only through MyLineAdapter_ViewBinding. convert reads every view
     * through the holder instead.
     */
    @BindView(R.id.tv_place_of_departure)
    TextView tvPlaceOfDeparture;
    @BindView(R.id.tv_place_of_departure_range)
    TextView tvPlaceOfDepartureRange;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.tv_arrival_place)
    TextView tvArrivalPlace;
    @BindView(R.id.tv_arrival_place_range)
    TextView tvArrivalPlaceRange;
    @BindView(R.id.tv_time_minutes_ago)
    TextView tvTimeMinutesAgo;
    @BindView(R.id.tv_marks1)
    TextView tvMarks1;
    @BindView(R.id.tv_marks2)
    TextView tvMarks2;
    @BindView(R.id.tv_marks3)
    TextView tvMarks3;
    @BindView(R.id.tv_transit_city)
    TextView tvTransitCity;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_edit_line)
    TextView tvEditLine;
    @BindView(R.id.tv_edit_price)
    TextView tvEditPrice;
    public MyLineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyLineListMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure,item.getStart_city_name());
        helper.setText(R.id.tv_place_of_departure_range,item.getStart_county_name());
        helper.setText(R.id.tv_arrival_place,item.getArrived_city_name());
        helper.setText(R.id.tv_arrival_place_range,item.getArrived_county_name());
        helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getRefresh_time()));
        // An empty string or a lone comma counts as direct, which shows 直达 and hides the transit
        // row.
        if (!"".equals(item.getTransfer_cities()) && !",".equals(item.getTransfer_cities())){
            helper.setText(R.id.tv_switch_way,"中转");
            String[] split = item.getTransfer_cities().split(",");
            String transitHtml = "";
            // Each city is coloured blue with a black slash between neighbours, e.g. "A,B" renders
            // as A/B with no slash after the last city.
            for (int i = 0;i < split.length;i++){
                transitHtml += "<font color='#40A6FF'>"+split[i]+"</font>";
                if (i != (split.length-1)){
                    transitHtml += "<font color='#000'>"+"/"+"</font>";
                }
            }
            helper.setGone(R.id.ll_transit_city,true);
            helper.setText(R.id.tv_transit_city, Html.fromHtml(transitHtml));
        }else {
            helper.setText(R.id.tv_switch_way,"直达");
            helper.setGone(R.id.ll_transit_city,false);
        }
        // Only the first three comma-separated marks are shown, and missing ones are hidden. For
        // example, "x,y" fills the first two and hides the third.
        if (!"".equals(item.getMark_strs()) && !",".equals(item.getMark_strs())){
            helper.setGone(R.id.ll_marks,true);
            String[] split = item.getMark_strs().split(",");
            helper.setText(R.id.tv_marks1,split[0]);
            if (split.length > 1)
                helper.setText(R.id.tv_marks2,split[1]).setGone(R.id.tv_marks2,true);
            else
                helper.setGone(R.id.tv_marks2,false);
            if (split.length > 2)
                helper.setText(R.id.tv_marks3,split[2]).setGone(R.id.tv_marks3,true);
            else
                helper.setGone(R.id.tv_marks3,false);
        }else {
            helper.setGone(R.id.ll_marks,false);
        }

        // Both return views are shown only when is_return is exactly "1".
        if ("1".equals(item.getIs_return())){
            helper.setGone(R.id.tv_is_return,true);
            helper.setGone(R.id.ll_is_return,true);
        }else {
            helper.setGone(R.id.tv_is_return,false);
            helper.setGone(R.id.ll_is_return,false);
        }

        // Exactly "0.00" shows 面议. Any other value shows a price with its unit, e.g. "120.00"
        // becomes "￥120.00/吨".
        helper.setText(R.id.tv_price_of_ton,"0.00".equals(item.getPrice_of_ton())?"面议":"￥"+item.getPrice_of_ton()+"/吨");
        helper.setText(R.id.tv_price_of_cube,!"0.00".equals(item.getPrice_of_cube())?"￥"+item.getPrice_of_cube()+"/方":"面议");


        helper.addOnClickListener(R.id.tv_edit_price);
        helper.addOnClickListener(R.id.tv_edit_line);
        helper.addOnClickListener(R.id.tv_refresh);

    }
}
