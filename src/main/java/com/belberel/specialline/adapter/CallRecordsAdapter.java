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
import com.belberel.specialline.json.HistoryListMsg;
import com.belberel.specialline.util.AppUtil;

/**
 * 通话记录/浏览记录列表adapter. The same row serves both lists; isCallRecords picks which time
 * the row shows.
 */
public class CallRecordsAdapter extends BaseQuickAdapter<HistoryListMsg.BrowsedListBean, BaseViewHolder> {
    /**
     * true for call records (the time of the call), false for browsing history (the time of the
     * visit).
     */
    private boolean isCallRecords;

    public CallRecordsAdapter(int layoutResId, boolean isCallRecords) {
        super(layoutResId);
        this.isCallRecords = isCallRecords;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryListMsg.BrowsedListBean item) {
        helper.setText(R.id.tv_place_of_departure, item.getStart_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getStart_county_name());
        helper.setText(R.id.tv_arrival_place, item.getArrived_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getArrived_county_name());
        // An empty transfer list or a lone comma counts as direct.
        helper.setText(R.id.tv_switch_way, "".equals(item.getTransfer_cities()) || ",".equals(item.getTransfer_cities()) ? "直达" : "中转");
        // A call record falls back to the visit time when the call time is empty.
        if (isCallRecords && item.getTeld_time() != null && !"".equals(item.getTeld_time())) {
            helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getTeld_time()));
        } else {
            helper.setText(R.id.tv_time_minutes_ago, AppUtil.getTimeSpanByNow(item.getTime()));
        }
        helper.setText(R.id.tv_company_name, item.getCompany_name());
        // Only the exact string "0.00" shows as negotiable.
        helper.setText(R.id.tv_weight, "0.00".equals(item.getPrice_of_ton()) ? "面议" : "¥" + item.getPrice_of_ton() + "/吨");
        helper.setText(R.id.tv_volume, "0.00".equals(item.getPrice_of_cube()) ? "面议" : "¥" + item.getPrice_of_cube() + "/方");
        ImageView imageView = helper.getView(R.id.iv_company_head_image);
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + item.getDoor_header_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                .into(imageView);
        // The phone area is the only child click: the hosts treat any child click as a call.
        helper.addOnClickListener(R.id.rl_tel);
    }
}
