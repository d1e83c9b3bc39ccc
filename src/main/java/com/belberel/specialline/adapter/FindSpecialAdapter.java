/*
 * Binds one found special line per row: route, direct or transfer label, time, company name,
 * per-ton and per-cube prices, badges, distance to the user, popularity, tags and company avatar.
 * The shared Suns configuration map supplies the state. A missing USER_INFO entry masks the
 * company name, LOCATIAON holds the user's position and IMG_HTTP_ADDR the image base URL. The
 * phone icon is a child-click target.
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
import com.belberel.specialline.json.FindSLListMsg;
import com.belberel.specialline.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.next.tagview.TagCloudView;

public class FindSpecialAdapter extends BaseQuickAdapter<FindSLListMsg.ListBean,BaseViewHolder> {

    public FindSpecialAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSLListMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure, item.getStart_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getStart_county_name());
        helper.setText(R.id.tv_arrival_place, item.getArrived_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getArrived_county_name());
        // A transfer list that is empty or a lone "," counts as direct (直达); anything else, null
        // included, shows 中转.
        helper.setText(R.id.tv_switch_way,"".equals(item.getTransfer_cities()) || ",".equals(item.getTransfer_cities()) ? "直达" : "中转");
        helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getRefresh_time()));
        helper.setText(R.id.tv_company_name, item.getCompany_name());
        // With no USER_INFO entry, the name set above is overwritten with one * per character, so
        // a four-character name becomes ****.
        if(Suns.getConfigurations().get(SunsType.USER_INFO.name())==null){
            String maskedName = "";
            for(int i = 0 ;i<item.getCompany_name().length();i++){
                maskedName+="*";
            }
            helper.setText(R.id.tv_company_name, maskedName);
        }

        helper.setText(R.id.tv_weight, "0.00".equals(item.getPrice_of_ton()) ? "面议" : "¥" + item.getPrice_of_ton() + "/吨");
        helper.setText(R.id.tv_volume, "0.00".equals(item.getPrice_of_cube()) ? "面议" : "¥" + item.getPrice_of_cube() + "/方");
        // The certification badge needs both state "2" and real_state "1".
        helper.setGone(R.id.tv_certification, "2".equals(item.getState()) && "1".equals(item.getReal_state()));
        helper.setGone(R.id.tv_is_return, "1".equals(item.getIs_return()));
        // The return flag drives both tv_is_return and ll_is_return, so they show and hide
        // together.
        helper.setGone(R.id.ll_is_return, "1".equals(item.getIs_return()));
        //1.获取坐标
        LocationBean locationBean = (LocationBean) Suns.getConfigurations().get(SunsType.LOCATIAON.name());
        // Without a stored location this block is skipped and tv_distance is not set for the row.
        if (locationBean != null) {
            // Index 0 seeds the minimum and any nearer start point lowers it; with no start points
            // it stays 0.0 and shows "0.0m".
            double lessDistance = 0.0;
            for (int i = 0; i < item.getStart_tpons().size(); i++) {
                FindSLListMsg.ListBean.StartTponsBean markerBean = item.getStart_tpons().get(i);
                if(markerBean!=null) {
                    // getDistance takes longitude before latitude for both points, and the point's
                    // lng and lat strings are parsed with Double.valueOf.
                    double distance = AppUtil.getDistance(locationBean.getLongitude(), locationBean.getLatitude(), Double.valueOf(markerBean.getLng()), Double.valueOf(markerBean.getLat()));
                    if (i == 0) {
                        lessDistance = distance;
                    } else {
                        if (lessDistance > distance) {
                            lessDistance = distance;
                        }
                    }
                }
            }
            // Values above 1000 are divided by 1000 and shown as km, others as m: 2345 gives
            // "2.3km", and 800 gives "800.0m".
            if (lessDistance > 1000) {
                helper.setText(R.id.tv_distance, String.format("%.1f", lessDistance / 1000.0) + "km");
            } else {
                helper.setText(R.id.tv_distance, String.format("%.1f", lessDistance) + "m");
            }
        }
        helper.setText(R.id.tv_browsed_num, "人气值" + item.getBrowsed_num());
        TagCloudView tagCloudView = helper.getView(R.id.tag_marks);
        String marks = item.getMark_strs();
        // Tags come from comma-separated mark_strs; null, empty or a lone "," clears the cloud.
        if(!TextUtils.isEmpty(marks) && !",".equals(marks)){
            String[] split = marks.split(",");
            List<String> strings=new ArrayList<>(Arrays.asList(split));
            if(strings.size()>0){
                // Clearing first keeps the reused cloud from holding a previous row's tag views.
                tagCloudView.removeAllViews();
                tagCloudView.setTags(strings);
            }
        }else{
            tagCloudView.removeAllViews();
        }
        helper.addOnClickListener(R.id.iv_find_special_host_tel);
        ImageView imageView = helper.getView(R.id.iv_company_head_image);
        // The avatar URL is the base plus "/" plus door_header_img, with no fallback image,
        // cropped to 5dp rounded corners.
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString()+"/"+item.getDoor_header_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                .into(imageView);
    }
}
