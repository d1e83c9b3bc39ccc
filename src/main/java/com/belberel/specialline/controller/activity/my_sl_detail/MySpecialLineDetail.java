/*
 * Detail screen for one of the user's own special lines. A sticky EventBus event with code 4
 * supplies the line number and a list position; updateView fetches the details with
 * Api.getSlDetail and setData fills the route, prices, tags, transfer cities, return flag, company
 * block and two branch lists from the parsed LineDetailMsg. slNum, companyNum and mPosition are
 * written by that event and response and later read by the click handlers. Refresh and delete call
 * the API with slNum and post events carrying mPosition, share builds a link from slNum, and the
 * company block opens a card screen with companyNum. Until data arrives, these handlers see the
 * initial empty strings and position 0.
 */
package com.belberel.specialline.controller.activity.my_sl_detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.BranchContactPersonAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.LineDetailMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.belberel.specialline.view.dialogs.CompanyNameCardShareDialog;
import com.belberel.specialline.view.dialogs.ContactTelDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySpecialLineDetail extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    /**
     * Line number of the displayed line, set by updateView; refresh, delete and share send it, so
     * before the first event they send "".
     */
    private String slNum = "";
    /**
     * Company number from the last loaded detail, passed to the company card screen; stays ""
     * until setData runs.
     */
    private String companyNum = "";
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_place_of_departure)
    TextView tvPlaceOfDeparture;
    @BindView(R.id.tv_place_of_departure_district)
    TextView tvPlaceOfDepartureDistrict;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.iv_company_head_image)
    ImageView ivCompanyHeadImage;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_weight_price)
    TextView tvWeightPrice;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.tv_volume_price)
    TextView tvVolumePrice;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tv_arrival_district)
    TextView tvArrivalDistrict;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_arrival_place)
    TextView tvArrivalPlace;
    @BindView(R.id.textView19)
    TextView textView19;

    @BindView(R.id.tv_transfer_city)
    TextView tvTransferCity;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;

    @BindView(R.id.rv_start_branch_contact_person)
    RecyclerView rvStartBranchContactPerson;
    private BranchContactPersonAdapter startBranchAdapter;

    @BindView(R.id.rv_arrival_branch_contact_person)
    RecyclerView rvArrivalBranchContactPerson;
    private BranchContactPersonAdapter arrivalBranchAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_my_special_line_detail;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true makes this screen a subscriber, which onGetMessage needs in order to
        // receive the sticky code 4 event.
        return true;
    }

    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_browsed_num)
    TextView tvBrowsedNum;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.cl_company)
    ConstraintLayout clCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views right after the base onCreate, so they are available to
        // onBindView and the adapter setup.
        ButterKnife.bind(MySpecialLineDetail.this);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("专线详情");
        initToolbarNav(toolbar);
        initStartBranchAdapter();
        initArrivalBranchAdapter();
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered; handling runs
     * on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only code 4 is handled; events with any other code are ignored and left in place.
        if (4 == eventMessage.getCode()) {
            // The data is expected to be a HashMap with keys "sl_num" and "position"; a missing
            // key yields null, and calling toString or unboxing that null throws.
            HashMap object = (HashMap) eventMessage.getData();
            String slNum = object.get("sl_num").toString();
            mPosition = (Integer) object.get("position");
            updateView(slNum);
            // Removing the sticky event after use stops it from being delivered again to a later
            // subscriber.
            EventBusUtils.removeSticky(eventMessage);
        }
    }

    /**
     * List position received with the code 4 event, sent back unchanged in the refresh (22) and
     * delete (23) events.
     */
    private int mPosition;

    //更新详情页面显示数据
    private void updateView(String slNum) {
        // slNum is stored before the request, so the action buttons use the new number even if the
        // request fails.
        this.slNum = slNum;
        // The request is disposed when the activity reaches ON_DESTROY, so setData never runs on a
        // destroyed screen; a failure leaves the views unchanged.
        Api.getSlDetail(slNum).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(MySpecialLineDetail.this, Lifecycle.Event.ON_DESTROY))).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                setData(s);
            }

            @Override
            public void onFail(boolean pullToRefresh, Object object) {
            }
        });
    }

    private ContactTelDialog contactTelDialog;

    /**
     * Parses the JSON into BasicMsg<LineDetailMsg> and copies its fields into the views; prices,
     * remark, transfer and return flag each choose between a value and a fallback.
     */
    private void setData(String data) {
        BasicMsg<LineDetailMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<LineDetailMsg>>() {
        });
        LineDetailMsg msg = basicMsg.getMsg();
        tvPlaceOfDeparture.setText(msg.getStart_city_name());
        tvPlaceOfDepartureDistrict.setText(msg.getStart_county_name());

        tvArrivalPlace.setText(msg.getArrived_city_name());
        tvArrivalDistrict.setText(msg.getArrived_county_name());
        // A price of exactly "0.00" is shown as the negotiable label: "0.00" shows that label,
        // "120.00" shows 120.00. Both prices apply the same rule, written with opposite test
        // order.
        tvWeightPrice.setText("0.00".equals(msg.getPrice_of_ton()) ? "面议" : msg.getPrice_of_ton());
        tvVolumePrice.setText(!"0.00".equals(msg.getPrice_of_cube()) ? msg.getPrice_of_cube() : "面议");


        String mark_strs = msg.getMark_strs();
        if (!TextUtils.isEmpty(mark_strs)) {
            // Tags are comma-separated, so "fast,cold chain" gives two tags.
            String[] stringArr = mark_strs.split(",");
            List strList = new ArrayList(Arrays.asList(stringArr));
            if (strList.size() > 0) {
                // Old tags are cleared before the new ones are set, and an empty mark_strs clears
                // them without adding any.
                tagMarks.removeAllViews();
                tagMarks.setTags(strList);
            }
        } else {
            tagMarks.removeAllViews();
        }

        // Shows the popularity label followed by the browse count.
        tvBrowsedNum.setText("人气值" + msg.getBrowsed_num());

        // Only an exactly empty remark gets the no-remarks text.
        tvRemarks.setText("".equals(msg.getMark()) ? "暂无备注" : msg.getMark());
        companyNum = msg.getCompany_num();

        //中转
        if ("".equals(msg.getTransfer_cities()) || ",".equals(msg.getTransfer_cities())) {

            //直达，这时中转文本默认不显示
            tvSwitchWay.setText("直达");

            //中转字符串为空，则没有中转城市
            llTransitCity.setVisibility(View.GONE);
        } else {
            // Reached when transfer_cities is neither "" nor a lone ",", and the label switches to
            // transfer instead of direct.
            tvSwitchWay.setText("中转");
            // Each city is wrapped in blue and separated by a black slash, so "Wuhan,Xi'an"
            // becomes Wuhan/Xi'an with both names in blue.
            String[] split = msg.getTransfer_cities().split(",");
            String content = "";
            for (int i = 0; i < split.length; i++) {
                content += "<font color='#40A6FF'>" + split[i] + "</font>";
                if (i != split.length - 1) {
                    content += "<font color='#000'>/</font>";
                }
            }
            // Html.fromHtml turns the font tags into styled spans for the TextView.
            tvTransferCity.setText(Html.fromHtml(content));

        }

        tvCompanyName.setText(msg.getCompany_name());
        textView12.setText(msg.getName());


        //判断是否有回程信息
        if ("1".equals(msg.getIs_return())) {
            // The return row and its label are shown only when is_return is "1"; any other value
            // hides both.
            llIsReturn.setVisibility(View.VISIBLE);
            tvIsReturn.setVisibility(View.VISIBLE);
        } else {
            llIsReturn.setVisibility(View.GONE);
            tvIsReturn.setVisibility(View.GONE);
        }

        //起运网点及发车时间
        startBranchAdapter.setNewData(msg.getStart_tpons());
        //到达网点及发车时间
        arrivalBranchAdapter.setNewData(msg.getArrived_tpons());

        //加载线路发布公司的头像
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + msg.getDoor_header_img()).transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                .into(ivCompanyHeadImage);

        // A new contact dialog is built on every load, so it always holds the name, phone and line
        // number of the latest detail.
        contactTelDialog = new ContactTelDialog(mContext, msg.getName(), msg.getTel(), msg.getSl_num());
    }

    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;

    //初始化起运网点适配器
    private void initStartBranchAdapter() {
        // The list's own vertical scrolling is turned off, so it does not scroll separately from
        // the screen.
        rvStartBranchContactPerson.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The item decoration gets a 25 dp value, converted to pixels for the current screen
        // density.
        rvStartBranchContactPerson.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(25)));
        startBranchAdapter = new BranchContactPersonAdapter(R.layout.item_special_line_branch_contact_person);
        startBranchAdapter.bindToRecyclerView(rvStartBranchContactPerson);
        startBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // isInvalidClick drops clicks that AntiShakeUtils treats as repeats, so one tap
                // opens the route view only once.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // Rows are read as StartTponsBean, the same type used by the arrival list below.
                LineDetailMsg.StartTponsBean branchInfo = startBranchAdapter.getItem(position);
                switch (view.getId()) {
                    //点击导航
                    case R.id.tv_check_location:
                        // Opens a route to the branch from its address text and its latitude and
                        // longitude.
                        AppUtil.showRoute(mContext, branchInfo.getAddr_info(), branchInfo.getAddr_lat(), branchInfo.getAddr_lng());
                        break;
                    default:
                }
            }
        });
    }

    //初始化到达网点适配器
    private void initArrivalBranchAdapter() {
        // Arrival branches use the same setup as the start list: no own scrolling, a 25 dp
        // decoration, the same row layout and the same location handler.
        rvArrivalBranchContactPerson.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvArrivalBranchContactPerson.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(25)));
        arrivalBranchAdapter = new BranchContactPersonAdapter(R.layout.item_special_line_branch_contact_person);
        arrivalBranchAdapter.bindToRecyclerView(rvArrivalBranchContactPerson);
        arrivalBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                LineDetailMsg.StartTponsBean branchInfo = arrivalBranchAdapter.getItem(position);
                switch (view.getId()) {
                    //点击导航
                    case R.id.tv_check_location:
                        AppUtil.showRoute(mContext, branchInfo.getAddr_info(), branchInfo.getAddr_lat(), branchInfo.getAddr_lng());
                        break;
                    default:
                }
            }
        });
    }

    @OnClick(R.id.cl_company)
    void gotoCompany(View view) {
        // The card screen receives companyNum as the "company_num" extra; before setData runs that
        // value is "".
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(mContext, CompanyNameCardActivity.class);
        intent.putExtra("company_num", companyNum);
        startActivity(intent);
    }

    //点击刷新专线
    @OnClick({R.id.tv_refresh})
    void refresh(View view) {
        // A successful refresh shows a toast and posts code 22 with mPosition; a failure does
        // nothing here.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Api.refreshLine(slNum).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                SunsToastUtils.showCenterShortToast("刷新成功");
                EventBusUtils.post(new EventMessage(22, mPosition));
            }

            @Override
            public void onFail(boolean pullToRefresh, Object object) {

            }
        });
    }

    @BindView(R.id.tv_is_return)
    TextView tvIsReturn;
    @BindView(R.id.ll_is_return)
    LinearLayout llIsReturn;


    @OnClick(R.id.tv_delete)
    void delete(View view) {
        // Deletion is asked for in a confirm popup at 70% of the screen width, using the custom
        // confirm layout.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        new XPopup.Builder(mContext)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", "是否删除该专线？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The delete request runs only after the user confirms; cancelling only
                        // dismisses a showing Snackbar.
                        Api.deleteLine(slNum).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                            @Override
                            public void onSuccess(String s) {
                                SunsToastUtils.showCenterShortToast("删除成功");
                                // Code 23 with mPosition is posted before finish, so the event is
                                // already sent when this screen closes.
                                EventBusUtils.post(new EventMessage(23, mPosition));
                                finish();
                            }

                            @Override
                            public void onFail(boolean pullToRefresh, Object object) {
                            }
                        });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        //dismiss当前Snackbar
                        SnackbarUtils.dismiss();
                    }
                })
                //设置弹窗布局
                .bindLayout(R.layout.my_confim_popup)
                .show();
    }

    @OnClick(R.id.tv_share)
    void share(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // The share base URL comes from SharedPreferences; when it is empty or absent, a toast is
        // shown and no dialog opens.
        String url = SPUtils.getInstance().getString(SunsType.SL_SHARE_URL.name());
        if (TextUtils.isEmpty(url)) {
            SunsToastUtils.showCenterShortToast("此功能暂未上限");
            return;
        }
        new XPopup.Builder(mContext)
                .asCustom(new CompanyNameCardShareDialog(mContext, url + "?sl_num=" + slNum, "这里居然能查到全国的专线！你也来试试？", "海量专线免费查询！还能自己发布专线信息！牛！！！"))
                .show();
    }
}
