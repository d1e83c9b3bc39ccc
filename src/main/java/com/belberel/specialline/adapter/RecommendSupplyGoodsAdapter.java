/*
 * Binds a recommended cargo listing from FindCargoMsg: route, creation age, avatar, company name,
 * cargo name, weight or volume, freight and a company tag. The image host comes from Suns
 * configurations. Taps on the contact-phone area go to the owner as child clicks.
 */
package com.belberel.specialline.adapter;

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
import com.belberel.specialline.json.FindCargoMsg;
import com.belberel.specialline.util.AppUtil;

public class RecommendSupplyGoodsAdapter extends BaseQuickAdapter<FindCargoMsg.ListBean,BaseViewHolder> {
    public RecommendSupplyGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindCargoMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure,item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range,item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place,item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range,item.getAim_county_name());
        helper.setText(R.id.tv_time_minutes_ago,AppUtil.getTimeSpanByNow(item.getCreat_time()));

        ImageView imageView = helper.getView(R.id.iv_company_head_image);

        // Unlike the goods list, only the door header image is used, appended to the configured
        // image host after a slash, with 5dp rounded corners.
        Glide.with(mContext)
                .load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + item.getDoor_header_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                .into(imageView);

        // Concatenating with an empty string turns a null name into the text "null" rather than
        // passing null.
        helper.setText(R.id.tv_company_name,""+item.getCompany_name());
        helper.addOnClickListener(R.id.rl_contact_phone);

        helper.setText(R.id.textView9,item.getCargo_name());

        // When the weight parses to zero, the volume is shown instead, e.g. "8.25" becomes "8.3方".
        // Otherwise the weight is formatted by AppUtil.
        if (Double.valueOf(item.getCargo_weight()) == 0){
            helper.setText(R.id.tv_weight,String.format("%.1f", Double.valueOf(item.getCargo_volume()))+"方");
        }else {
            helper.setText(R.id.tv_weight,AppUtil.getCargoWeight(item.getCargo_weight()));
        }
        // Freight is compared numerically, so "0", "0.0" and "0.00" all show 面议. Otherwise a ¥ is
        // prefixed, e.g. "¥500.00".
        helper.setText(R.id.tv_money,Double.valueOf(item.getFreight()) == 0?"面议":"¥"+item.getFreight());

        // The tag depends only on company_state being "2", with no real_state condition.
        if ("2".equals(item.getCompany_state())){
            helper.setGone(R.id.textView64,true);
        }else {
            helper.setGone(R.id.textView64,false);
        }
    }
}
