/*
 * Shows the details of one freight line and lets the user contact, share or open the owning
 * company. A sticky EventBus message carries the line number into onGetMessage, which passes it to
 * both branch adapters and to updateView, which requests the line through Api.findSlInfo. setData
 * parses the JSON reply and fills the text views, tags, transfer cities, return flag, both branch
 * lists and the company avatar, then builds the contact dialog. The fields slNum, companyNum and
 * contactTelDialog are written by that flow and read later by the share, company and contact click
 * handlers, so those handlers see empty or null values until a reply has arrived.
 */
package com.belberel.specialline.controller.activity.special_line_detail;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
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
import java.util.List;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each click handler below first asks AntiShakeUtils whether the click is invalid and returns
 * early if so, before doing any work.
 */
public class SpecialLineDetailActivity extends LineBaseActivity {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_place_of_departure)
    TextView tvPlaceOfDeparture;
    @BindView(R.id.tv_place_of_departure_district)
    TextView tvPlaceOfDepartureDistrict;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_arrival_place)
    TextView tvArrivalPlace;
    @BindView(R.id.tv_arrival_district)
    TextView tvArrivalDistrict;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.tv_transfer_city)
    TextView tvTransferCity;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_weight_price)
    TextView tvWeightPrice;
    @BindView(R.id.tv_volume_price)
    TextView tvVolumePrice;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    @BindView(R.id.tv_browsed_num)
    TextView tvBrowsedNum;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.cl_company)
    ConstraintLayout clCompany;
    @BindView(R.id.iv_company_head_image)
    ImageView ivCompanyHeadImage;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.rv_start_branch_contact_person)
    RecyclerView rvStartBranchContactPerson;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.rv_arrival_branch_contact_person)
    RecyclerView rvArrivalBranchContactPerson;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.ll_is_return)
    LinearLayout llIsReturn;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.tv_is_return)
    TextView tvIsReturn;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.tv_contact_people_list)
    TextView tvContactPeopleList;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_goto_delivery)
    TextView tvGotoDelivery;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Both adapters use the same item layout and item type; the start list shows start_tpons and
     * the arrival list shows arrived_tpons from the same reply.
     */
    private BranchContactPersonAdapter startBranchAdapter;
    private BranchContactPersonAdapter arrivalBranchAdapter;

    /**
     * Stays empty until onGetMessage runs; share appends it as a query value, so sharing earlier
     * produces "?sl_num=" with nothing after it.
     */
    private String slNum = "";
    /**
     * Written only by setData; tapping the company card before a reply sends an empty
     * "company_num" extra.
     */
    private String companyNum = "";

    /**
     * Null until setData succeeds; tvContactPeopleList checks for null and shows a toast instead
     * of a popup.
     */
    private ContactTelDialog contactTelDialog;

    /**
     * Prepares the title, navigation and both branch lists; no data is requested here, because the
     * request starts only when onGetMessage receives the line number.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("专线详情");
        initToolbarNav(toolbar);


        initStartBranchAdapter();
        initArrivalBranchAdapter();
    }

    /**
     * 更新界面
     *
     * @param slNum    专线编号
     * @param isLoaded 是否已加载，为 false 时请求专线详情
     */
    private void updateView(String slNum, Boolean isLoaded) {
        // The number is stored even when isLoaded is true, so share can still build its link
        // without a new request.
        this.slNum = slNum;
        // onGetMessage always passes false, so each delivered event triggers a fresh request.
        if (!isLoaded) {
            // The request is disposed on ON_DESTROY, so a reply after the screen closes never
            // reaches setData. Failures are ignored: the fields keep their layout defaults, and
            // contactTelDialog stays null.
            Api.findSlInfo(slNum)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                        @Override
                        public void onSuccess(String s) {
                            setData(s);
                        }

                        @Override
                        public void onFail(boolean isNetError, Object errorMsg) {
                        }
                    });
        }
    }

    private void setData(String s) {
        // The reply is an envelope of type BasicMsg whose getMsg holds the LineDetailMsg; every
        // view update below reads from that one object.
        LineDetailMsg lineMsg = JSON.parseObject(s, new TypeReference<BasicMsg<LineDetailMsg>>() {
        }).getMsg();
        //起运地
        tvPlaceOfDeparture.setText(lineMsg.getStart_city_name());
        //起运地区
        tvPlaceOfDepartureDistrict.setText(lineMsg.getStart_county_name());
        //到达地
        tvArrivalPlace.setText(lineMsg.getArrived_city_name());
        //到达地区
        tvArrivalDistrict.setText(lineMsg.getArrived_county_name());
        //重量价格
        tvWeightPrice.setText("0.00".equals(lineMsg.getPrice_of_ton()) ? "面议" : lineMsg.getPrice_of_ton());
        //体积价格
        tvVolumePrice.setText("0.00".equals(lineMsg.getPrice_of_cube()) ? "面议" : lineMsg.getPrice_of_cube());
        //认证：state 为 2 且 real_state 为 1 时为已认证
        tvCertification.setText("2".equals(lineMsg.getState()) && "1".equals(lineMsg.getReal_state()) ? "已认证" : "未认证");
        //标签
        String marks = lineMsg.getMark_strs();
        // For example, "a,b" gives two tags, and "a,b," also gives two because String.split drops
        // trailing empty strings; a string made only of commas, such as ",", splits to an empty
        // array, so the size check fails and the old tag views are left in place.
        if (!TextUtils.isEmpty(marks)) {
            String[] split = marks.split(",");
            // Wrapped in an ArrayList because setTags takes a List and Arrays.asList returns a
            // fixed-size view of the array.
            List<String> list = new ArrayList<>(Arrays.asList(split));
            if (list.size() > 0) {
                tagMarks.removeAllViews();
                tagMarks.setTags(list);
            }
        } else {
            tagMarks.removeAllViews();
        }

        //浏览量
        tvBrowsedNum.setText("人气值" + lineMsg.getBrowsed_num());
        //备注信息
        tvRemarks.setText("".equals(lineMsg.getMark()) ? "暂无备注" : lineMsg.getMark());

        //公司编码
        companyNum = lineMsg.getCompany_num();

        //是中转还是直达
        if (!"".equals(lineMsg.getTransfer_cities()) && !",".equals(lineMsg.getTransfer_cities())) {
            tvSwitchWay.setText("中转");

            String[] split = lineMsg.getTransfer_cities().split(",");
            String tmp = "";
            for (int i = 0; i < split.length; i++) {
                tmp = tmp + "<font color='#40A6FF'>" + split[i] + "</font>";
                if (!(i == split.length - 1)) {
                    tmp = tmp + "<font color='#000'>/</font>";
                }
            }
            // The single-argument Html.fromHtml turns the font tags into colored spans for the
            // TextView.
            tvTransferCity.setText(Html.fromHtml(tmp));
        } else {
            tvSwitchWay.setText("直达");
            // Only this branch changes llTransitCity; the transfer branch never sets it visible,
            // so it relies on the layout's starting visibility.
            llTransitCity.setVisibility(View.GONE);
        }

        //公司名称
        tvCompanyName.setText(lineMsg.getCompany_name());

        //联系人
        textView12.setText(lineMsg.getName());

        //是否返货
        if ("1".equals(lineMsg.getIs_return())) {
            // The row and its value are shown or hidden together; only is_return equal to "1"
            // shows them, and any other value, null included, hides them.
            llIsReturn.setVisibility(View.VISIBLE);
            tvIsReturn.setVisibility(View.VISIBLE);
        } else {
            llIsReturn.setVisibility(View.GONE);
            tvIsReturn.setVisibility(View.GONE);
        }

        //开始网点
        startBranchAdapter.setNewData(lineMsg.getStart_tpons());
        //到达网点
        arrivalBranchAdapter.setNewData(lineMsg.getArrived_tpons());

        //公司头像
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + lineMsg.getDoor_header_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(ivCompanyHeadImage);

        // Built from the contact name, phone and line number of this reply and replaced on every
        // later reply, so the popup always reflects the last loaded line.
        contactTelDialog = new ContactTelDialog(mContext, lineMsg.getName(),
                lineMsg.getTel(), lineMsg.getSl_num());
    }

    //初始化开始网点
    private void initStartBranchAdapter() {
        // Returning false stops the list from scrolling inside the RecyclerView itself, so its
        // rows are laid out in full.
        rvStartBranchContactPerson.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // ConvertUtils converts 25dp to pixels for the divider decoration.
        rvStartBranchContactPerson.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(25)));
        startBranchAdapter = new BranchContactPersonAdapter(R.layout.item_special_line_branch_contact_person);
        startBranchAdapter.bindToRecyclerView(rvStartBranchContactPerson);
        startBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The item is looked up by the clicked position; only the check-location child is
                // handled, and any other child id falls through the switch with no effect.
                LineDetailMsg.StartTponsBean item = startBranchAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_check_location:
                        // Opens a route to the branch using its address text and latitude and
                        // longitude.
                        AppUtil.showRoute(mContext, item.getAddr_info(), item.getAddr_lat(), item.getAddr_lng());
                        break;
                }
            }
        });
    }

    //初始化到达网点
    private void initArrivalBranchAdapter() {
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
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The arrival list is typed with the same StartTponsBean as the start list, so
                // both handlers read the same address fields.
                LineDetailMsg.StartTponsBean item = arrivalBranchAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_check_location:
                        AppUtil.showRoute(mContext, item.getAddr_info(), item.getAddr_lat(), item.getAddr_lng());
                        break;
                }
            }
        });
    }

    /**
     * 前往公司展示页面
     *
     * @param view 点击事件
     */
    @OnClick(R.id.cl_company)
    void gotoCompany(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        Intent intent = new Intent(mContext, CompanyNameCardActivity.class);
        // The company number comes from the last setData call and is passed under the key
        // "company_num".
        intent.putExtra("company_num", companyNum);
        startActivity(intent);
    }

    /**
     * 查看拨打电话列表
     *
     * @param view tv_contact_people_list
     */
    @OnClick(R.id.tv_contact_people_list)
    void tvContactPeopleList(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // A line that has not loaded yet, or whose request failed, has no dialog, so the toast is
        // shown instead.
        if (null != contactTelDialog) {
            new XPopup.Builder(this)
                    .asCustom(contactTelDialog)
                    .show();
        } else {
            SunsToastUtils.showCenterShortToast("暂无电话");
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.tv_share)
    void share(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // The base share link is read from SPUtils under the SL_SHARE_URL name; if it is missing
        // or empty, a toast is shown and no dialog opens.
        String url = SPUtils.getInstance().getString(SunsType.SL_SHARE_URL.name());
        if (TextUtils.isEmpty(url)) {
            SunsToastUtils.showCenterShortToast("此功能暂未上限");
            return;
        }

        // The shared link is the base URL plus the line number; for example, a base of "u" with
        // slNum "S1" gives "u?sl_num=S1".
        new XPopup.Builder(mContext)
                .asCustom(new CompanyNameCardShareDialog(mContext, url + "?sl_num=" + slNum, "这里居然能查到全国的专线！你也来试试？", "海量专线免费查询！还能自己发布专线信息！牛！！！"))
                .show();
    }

    /**
     * Because it is sticky, a message posted before this activity subscribes is still delivered;
     * the main thread mode allows the handler to touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // 专线详情
            case 19:
                // This local slNum hides the field; updateView is what copies it into the field.
                String slNum = (String) eventMessage.getData();

                // Both adapters get the line number before the request starts, and both must
                // already exist, which onBindView ensures.
                startBranchAdapter.setSlNum(slNum);
                arrivalBranchAdapter.setSlNum(slNum);

                updateView(slNum, false);
                // Removing the sticky event keeps it from being delivered again to a later
                // subscriber, which would otherwise load the same line a second time.
                EventBusUtils.removeSticky(eventMessage);
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true asks the base class to subscribe this activity, which onGetMessage needs
        // in order to receive anything.
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_special_line_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and connects the @OnClick methods to their views.
        ButterKnife.bind(this);
    }
}
