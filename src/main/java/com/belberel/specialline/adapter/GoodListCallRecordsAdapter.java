/*
 * Binds call records on cargo listings. Each row shows route, time, cargo name, weight, volume,
 * publisher avatar and name, a certification badge, listing state and the publisher's total
 * shipments, with imageView14 as a child-click target. Image URLs are the IMG_HTTP_ADDR base from
 * the Suns configuration plus "/" and a relative path.
 */
package com.belberel.specialline.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.basic.lattercore.app.Suns;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.json.GoodListCallRecordMsg;
import com.belberel.specialline.util.AppUtil;

public class GoodListCallRecordsAdapter extends BaseQuickAdapter<GoodListCallRecordMsg.ListBean, BaseViewHolder> {
    public GoodListCallRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodListCallRecordMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_county_name());
        // teld_time is used when it is neither null nor empty; otherwise the record's time field
        // supplies the time text.
        if (item.getTeld_time() != null && !"".equals(item.getTeld_time()) ) {
            helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getTeld_time()));
        } else {
            helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getTime()));
        }
        helper.setText(R.id.tv_goods_type, item.getCargo_name());

        // The weight and volume views hide when the parsed value is zero; a null value or
        // non-numeric text throws while parsing.
        Double cargoWeight = Double.valueOf(item.getCargo_weight());
        helper.setGone(R.id.tv_goods_weight, cargoWeight != 0);
        helper.setText(R.id.tv_goods_weight, AppUtil.getCargoWeight(item.getCargo_weight()));

        Double cargoVolume = Double.valueOf(item.getCargo_volume());
        helper.setGone(R.id.tv_goods_volume, cargoVolume != 0);
        helper.setText(R.id.tv_goods_volume, String.format("%.1f", cargoVolume) + "方");

        ImageView imageView13 = helper.getView(R.id.imageView13);
        // The door header image is used unless it is null or empty, in which case the publisher's
        // head image is loaded.
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + (TextUtils.isEmpty(item.getDoor_header_img())?item.getPublisher_headimg():item.getDoor_header_img()))
                .transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(imageView13);

        // The badge shows only for company_state "2" with real_state "1"; both branches set it, so
        // recycled rows don't keep it.
        if("2".equals(item.getCompany_state())&&"1".equals(item.getReal_state())){
            helper.setGone(R.id.textView65,true);
        }else{
            helper.setGone(R.id.textView65,false);
        }
        // A cargo_is_del value of "1" marks the listing 已下线, and anything else shows 发布中.
        helper.setText(R.id.tv_state,"1".equals(item.getCargo_is_del())?"已下线":"发布中");
        helper.addOnClickListener(R.id.imageView14);
        // A non-empty company name wins; otherwise the publisher's own name is shown.
        if(!TextUtils.isEmpty(item.getCompany_name())){
            helper.setText(R.id.textView66,item.getCompany_name());
        }else{
            helper.setText(R.id.textView66,item.getPublisher_name());
        }
        // The total shipment count follows 发货 and a space, so 12 gives "发货 12".
        helper.setText(R.id.textView67,"发货 "+item.getCargo_num_total());

    }
}
