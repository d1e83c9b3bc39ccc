/*
 * Binds call-record entries for a contact list: avatar, time text, caller name and a company hint,
 * and makes rl_call_phone a child-click target. Image URLs are the IMG_HTTP_ADDR base from the
 * Suns configuration, then "/", then a relative image path.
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
import com.belberel.specialline.json.GetLinkManListMsg;
import com.belberel.specialline.util.AppUtil;

public class ContactDriverOrCompanyAdapter extends BaseQuickAdapter<GetLinkManListMsg.TeldRecordBean.MsgBean.ListBean,BaseViewHolder>{

    public ContactDriverOrCompanyAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetLinkManListMsg.TeldRecordBean.MsgBean.ListBean item) {
        ImageView imageView12 = helper.getView(R.id.imageView12);
        // Only an exactly empty door header image falls back to the finder's head image; a null
        // value goes to the else branch and is appended as is.
        if("".equals(item.getDoor_header_img())){
            // Both branches crop to 5dp rounded corners, converted to pixels for the screen
            // density.
            Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + item.getFinder_headimg())
                    .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                    .into(imageView12);
        }else{
            Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + item.getDoor_header_img())
                    .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                    .into(imageView12);
        }

        helper.setText(R.id.textView62, AppUtil.getTimeSpanByNow(item.getTeld_time()));
        helper.addOnClickListener(R.id.rl_call_phone);
        /*判断拨打人是否为公司,如果是公司则显示公司提示,并将公司名称显示为拨打人姓名*/
        if("2".equals(item.getCompany_state())){
            // Both branches set the hint's visibility and the name text, so a recycled row never
            // keeps the previous caller's hint.
            helper.setGone(R.id.textView59,true);
            helper.setText(R.id.textView61,item.getCompany_name());
        }else{
            helper.setGone(R.id.textView59,false);
            helper.setText(R.id.textView61,item.getFinder_name());
        }
    }
}
