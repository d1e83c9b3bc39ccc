/*
 * Binds one cargo listing from FindCargoMsg into a list row: route, cargo details, price, shipper
 * name, distance from the user, listing age, avatar and a certification tag. It reads three
 * app-wide entries from Suns configurations. The login user info decides whether the shipper name
 * is masked, the saved location drives the distance, and the image host prefixes the avatar URL. A
 * click on the phone icon goes to whatever child-click listener the owner sets on the adapter.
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
import com.belberel.specialline.bean.LocationBean;
import com.belberel.specialline.json.FindCargoMsg;
import com.belberel.specialline.util.AppUtil;

public class GoodsListAdapter extends BaseQuickAdapter<FindCargoMsg.ListBean,BaseViewHolder> {
    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindCargoMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure,item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range,item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place,item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range,item.getAim_county_name());

        helper.setText(R.id.tv_good_name,item.getCargo_name());

        helper.setText(R.id.tv_good_weight, AppUtil.getCargoWeight(item.getCargo_weight()));
        // A zero volume leaves the field blank. Otherwise it is shown with one decimal and the 方
        // unit, e.g. "12.345" shows as "12.3方".
        if( Double.valueOf(item.getCargo_volume()) != 0){
            helper.setText(R.id.tv_good_volumn, String.format("%.1f", Double.valueOf(item.getCargo_volume()))+"方" );
        }else {
            helper.setText(R.id.tv_good_volumn, "");

        }

        helper.setText(R.id.tv_good_num,item.getCargo_packing_num()+item.getCargo_packing_type());
        // Only the exact strings "" and "0.00" show the 面议 text. Any other value gets a ¥ prefix,
        // e.g. "350.00" shows "¥350.00".
        helper.setText(R.id.tv_good_money,"".equals(item.getFreight()) || "0.00".equals(item.getFreight())?"面议":"¥"+item.getFreight());
        // A missing USER_INFO entry means no one is logged in, so the name becomes one asterisk
        // per character, e.g. a four-character company name becomes "****". The shipper name is
        // measured instead when the company name is empty.
        if (Suns.getConfigurations().get(SunsType.USER_INFO.name()) == null) {
            //没登录时隐藏公司名
            String maskedName = "";
            if (!TextUtils.isEmpty(item.getCompany_name()))
                for (int i = 0; i < item.getCompany_name().length(); i++) {
                    maskedName += "*";
                }
            else{
                for (int i = 0; i < item.getShipper_name().length(); i++) {
                    maskedName += "*";
                }
            }
            helper.setText(R.id.tv_company_name,maskedName);
        }else {
            helper.setText(R.id.tv_company_name,TextUtils.isEmpty(item.getCompany_name())?item.getShipper_name():item.getCompany_name());
        }
        LocationBean locationBean = (LocationBean) Suns.getConfigurations().get(SunsType.LOCATIAON.name());
        double distance = 0.00;
        // Distance is shown only when a location has been saved. If the cargo has no coordinates,
        // distance stays 0 and displays "0.0m".
        if (locationBean !=null){
            if (item.getCase_lng()!=null && item.getCase_lat()!=null) {
                distance = AppUtil.getDistance(locationBean.getLongitude(), locationBean.getLatitude(), Double.valueOf(item.getCase_lng()), Double.valueOf(item.getCase_lat()));
            }
            // Values above 1000 are shown in kilometres with one decimal, e.g. 2345 becomes
            // "2.3km", while 850 becomes "850.0m".
            if (distance > 1000){
                helper.setText(R.id.tv_distance, String.format("%.1f", distance / 1000) + "km");
            }else {
                helper.setText(R.id.tv_distance, String.format("%.1f", distance) + "m");
            }
        }

        helper.setText(R.id.tv_time_minutes_ago,AppUtil.getTimeSpanByNow2(item.getRefresh_time()));
        helper.addOnClickListener(R.id.iv_find_special_host_tel);

        ImageView imageView = helper.getView(R.id.iv_company_head_image);

        // The avatar URL is the configured image host, a slash, then the door header image, or the
        // shipper head image when that is empty. Corners are rounded by 5dp.
        Glide.with(mContext)
                .load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + (TextUtils.isEmpty(item.getDoor_header_img())?item.getShipper_headimg():item.getDoor_header_img()))
                .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                .into(imageView);
        // The tag is visible only when company_state is "2" and real_state is "1". Any other
        // combination hides it with GONE.
        if ("2".equals(item.getCompany_state()) && "1".equals(item.getReal_state())){
            helper.setGone(R.id.tv_certification,true);
        }else {
            helper.setGone(R.id.tv_certification,false);
        }

    }
}
