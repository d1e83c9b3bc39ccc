/*
 * Shows the full detail of one cargo order, which the screen gets by its cargoNum intent extra.
 * onBindView reads the intent extras and measures the collapsible panel, then initData fetches the
 * detail. On success the detail is stored in msg and initView fills every view. initView first
 * calls initIsPersonalView, which picks one of two paths. The personal path fetches the list of
 * companies that already made contact and shows it in a tabbed pager. The other path fetches
 * recommended cargo for the same route. Click handlers cover calling (with server-side recording
 * and a local counter), navigation, refresh-to-top, and delete, which notifies other screens and
 * closes this one.
 */
package com.belberel.specialline.controller.activity.supply_goods_detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.ContactDriverOrCompanyAdapter;
import com.belberel.specialline.adapter.RecommendSupplyGoodsAdapter;
import com.belberel.specialline.adapter.SearchDriverOrCompanyAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.FindCargoMsg;
import com.belberel.specialline.json.FindCargoOrderDetailMsg;
import com.belberel.specialline.json.GetLinkManListMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.AutofitHeightViewPager;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class SupplyGoodsDetailActivity extends LineBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.textView55)
    TextView tvCompanyAlreadyPass;
    @BindView(R.id.textView56)
    TextView tvCompanyName;
    @BindView(R.id.textView58)
    TextView tvCompanyAddress;

    @BindView(R.id.tv_start_city)
    TextView tvStartCity;
    @BindView(R.id.tv_start_coutry)
    TextView tvStartCountry;
    @BindView(R.id.iv_show_more_info)
    ImageView ivShowMoreInfo;
    @BindView(R.id.tv_arrived_city)
    TextView tvArrivedCity;
    @BindView(R.id.tv_arrived_coutry)
    TextView tvArrivedCountry;
    @BindView(R.id.ll_hidden_info)
    LinearLayout llHiddenInfo;
    @BindView(R.id.cl_company_info_msg)
    ConstraintLayout clCompanyInfoMsg;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    @BindView(R.id.imageView10)
    ImageView ivCompanyDoorHeadImg;

    @BindView(R.id.cv_company_info_msg)
    CardView cvCompanyInfoMsg;
    @BindView(R.id.rl_see_more_info)
    RelativeLayout rlSeeMoreInfo;
    @BindView(R.id.tv_start_addr_info)
    TextView tvStartAddrInfo;
    @BindView(R.id.tv_arrival_addr_info)
    TextView tvArrivalAddrInfo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_weight_and_volume)
    TextView tvGoodsWeightVolume;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_mark_text)
    TextView tvMarkText;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_shipper_name)
    TextView tvShipperName;
    @BindView(R.id.tv_consignee_tel)
    TextView tvConsigneeTel;
    @BindView(R.id.tv_shipper_tel)
    TextView tvShipperTel;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;

    /**
     * Used only on the non-personal path; initRecommendPeopleView gives it its layout manager and
     * adapter.
     */
    @BindView(R.id.rv_recommend_people_other_supply_goods)
    RecyclerView rvRecommendSupplyGoods;
    //展示区隐藏部分高度
    private int mHiddenViewMeasuredHeight;
    //切换跟司机公司显示部分
    @BindView(R.id.tl_driver_company)
    TabLayout tlDriverCompany;
    @BindView(R.id.vp_driver_company)
    AutofitHeightViewPager vpDriverCompany;
    //adapter
    private SearchDriverOrCompanyAdapter mSearchDriverOrCompanyAdapter;
    private ContactDriverOrCompanyAdapter mContactDriverOrCompanyAdapter;
    /**
     * Created in initRecommendPeopleView; the recommend request's success callback writes into it.
     */
    private RecommendSupplyGoodsAdapter mRecommendSupplyGoodsAdapter;
    //ViewPager的ViewList
    private ArrayList<View> mViewList = new ArrayList<>();
    //货源详情的数据
    private FindCargoOrderDetailMsg msg;
    /**
     * Taken from the "cargoNum" extra. It keys every request on this screen: detail, personal
     * contacts, delete, refresh and call recording.
     */
    private String cargoNum="";
    /**
     * These four route names come from intent extras and are sent unchanged as filters in
     * initRecommendData. A missing extra leaves the field null, and that null is put into the
     * request map.
     */
    private String mCaseCounty = "";
    private String mCaseCity = "";
    private String mAimCounty = "";
    private String mAimCity = "";
    //分辨是不是点击的个人消息
    private boolean isPersonalOrder ;
    private float mDensity;
    /**
     * Index of this order in the calling list, or -1 when the extra is absent. It is echoed back
     * in the delete event so the caller can locate the row.
     */
    private int mPosition;
    @BindView(R.id.ll_is_personal_true)
    LinearLayout llIsPersonalTrue;
    @BindView(R.id.ll_is_personal_false)
    LinearLayout llIsPersonalFalse;
    @BindView(R.id.tv_already_contact_personal_num)
    TextView tvAlreadyContactPersonalNum;
    @BindView(R.id.ll_refresh_top_delete_order)
    LinearLayout llRefreshTopDeleteOrder;
    @BindView(R.id.tv_need_delivery_to_home)
    TextView tvNeedDeliveryToHome;
    @BindView(R.id.tv_need_door_to_door_delivery)
    TextView tvNeedDoorToDoorDelivery;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("货源详情");
        initToolbarNav(toolbar);
        // All extras are read before initData, because the requests and initView depend on them.
        cargoNum = getIntent().getStringExtra("cargoNum");
        isPersonalOrder = getIntent().getBooleanExtra("isPersonalOrder",false);
        mCaseCounty = getIntent().getStringExtra("caseCounty");
        mCaseCity = getIntent().getStringExtra("caseCity");
        mAimCounty = getIntent().getStringExtra("aimCounty");
        mAimCity = getIntent().getStringExtra("aimCity");
        // The -1 default is the value posted on delete when the caller gave no position.
        mPosition = getIntent().getIntExtra("position",-1);
        mDensity = getResources().getDisplayMetrics().density;
        // With both MeasureSpecs 0 (UNSPECIFIED), the panel reports its natural content height
        // even while it is GONE. animateOpen later expands to this stored value.
        llHiddenInfo.measure(0, 0);
        mHiddenViewMeasuredHeight = llHiddenInfo.getMeasuredHeight();
        // Starts the only chain that fills the screen: the detail request, then initView, then
        // initIsPersonalView.
        initData();
    }

    /**
     * 是否是个人消息，显示不同的布局信息
     * @param isPersonalOrder
     */
    private void initIsPersonalView(boolean isPersonalOrder) {
        // The two branches set the same views to opposite visibilities, so each call fully decides
        // which layout is shown.
        if (isPersonalOrder){
            //配置个人显示部分
            tvAlreadyContactPersonalNum.setVisibility(View.VISIBLE);
            llIsPersonalTrue.setVisibility(View.VISIBLE);
            llIsPersonalFalse.setVisibility(View.GONE);
            //请求个人数据
            initPersonalOrderInfo();

            // initContactView must run before setAdapter, because it appends the page to mViewList
            // and the pager counts pages from that same list. The personal-detail response fills
            // mContactDriverOrCompanyAdapter, which this call creates.
            initContactView();
            // mViewList holds only the contact page at this point, so the pager has exactly one
            // page.
            vpDriverCompany.setAdapter(new SupplyGoodsPagerAdapter(mViewList));
            tlDriverCompany.setupWithViewPager(vpDriverCompany);
            // setupWithViewPager creates one tab per page, so tab 0 exists here; its title is
            // replaced with fixed text.
            tlDriverCompany.getTabAt(0).setText("已联系运输公司");
            tvContactTel.setVisibility(View.GONE);
            //个人订单显示刷新置顶和删除
            llRefreshTopDeleteOrder.setVisibility(View.VISIBLE);
        }else {
            tvAlreadyContactPersonalNum.setVisibility(View.GONE);
            llIsPersonalTrue.setVisibility(View.GONE);
            llIsPersonalFalse.setVisibility(View.VISIBLE);
            tvContactTel.setVisibility(View.VISIBLE);
            llRefreshTopDeleteOrder.setVisibility(View.GONE);
            // Only non-personal orders build and load the recommend list.
            initRecommendPeopleView();
        }

    }

    /**
     * 请求个人订单详情接口
     */
    private void initPersonalOrderInfo() {
        // Request failures are ignored, so the contact list keeps its empty view and the count
        // text keeps its layout default.
        Api.getPersonalOrderDetail(cargoNum).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onFail(boolean isSystemError, Object result) {

                    }

                    @Override
                    public void onSuccess(String resultModel) {
                        // The response is parsed as a generic BasicMsg wrapper. The contact list
                        // sits two levels down, under teld_record then msg.
                        BasicMsg<GetLinkManListMsg> msg = JSON.parseObject(resultModel, new TypeReference<BasicMsg<GetLinkManListMsg>>() {
                        });
                        GetLinkManListMsg contactPerson = msg.getMsg();
                        // teld_record carries both the contact rows (getList) and the number shown
                        // in the headline (getMax).
                        GetLinkManListMsg.TeldRecordBean.MsgBean teld_record = contactPerson.getTeld_record().getMsg();
                        //拿到了信息设置到列表显示上,已经联系过此单，拿到已经联系车队的list
                        mContactDriverOrCompanyAdapter.setNewData(teld_record.getList());
                        //vip：已有今天5人联系,您可以选择承运
                        tvAlreadyContactPersonalNum.setText(Html.fromHtml("已有今天" + "<font color='#FF0000'>" + teld_record.getMax() +"人" + "</font>" + "联系,您可以选择承运"));
                    }
                });
    }


    /**
     * 请求货源详情数据
     */
    private void initData() {
        // The request is bound to the lifecycle through getAutoDispose. If it fails, msg stays
        // null and the null checks in clickEvent keep the buttons inert.
        Api.findCargoOrderDetail(cargoNum).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onFail(boolean isSystemError, Object result) {

                    }

                    @Override
                    public void onSuccess(String resultModel) {
                        BasicMsg<FindCargoOrderDetailMsg> basicMsg = JSON.parseObject(resultModel, new TypeReference<BasicMsg<FindCargoOrderDetailMsg>>() {
                        });
                        // msg is assigned before initView runs, because initView and
                        // initRecommendData read it without checking for null.
                        msg = basicMsg.getMsg();
                        initView();
                    }
                });
    }


    /**
     * 点击展开更多信息动画
     * @param view
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // An int animator from start to end that writes each frame's value into the view's layout
        // height. No duration is set, so ValueAnimator's default applies.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                // Setting layoutParams again on each frame is what triggers the relayout. Changing
                // the height field alone would not redraw.
                int height = (int) value.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 点击收缩更多消息动画
     * @param view
     */
    private void animateClose(final View view) {
        // Collapses from the current on-screen height. Visibility turns GONE only in
        // onAnimationEnd, so the panel still reads VISIBLE until the collapse finishes.
        ValueAnimator closeAnimator = createDropAnimator(view, view.getHeight(), 0);
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE at the end removes the panel from layout. The next rl_see_more_info tap
                // then takes the open branch.
                view.setVisibility(View.GONE);
            }
        });
        closeAnimator.start();
    }

    /**
     * 收缩图标动画
     */
    private void animationIvClose(){
        // Rotates the arrow from 180 back to 0 degrees about its centre in 100 ms. fillAfter keeps
        // the final angle once the animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(
                180f,0,Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        ivShowMoreInfo.startAnimation(rotateAnimation);
    }

    /**
     * 打开图标动画
     */
    private void animationIvOpen() {
        // Mirror of animationIvClose, turning 0 to 180 degrees. fillAfter holds the flipped arrow
        // while the panel stays open.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        ivShowMoreInfo.startAnimation(rotateAnimation);
    }

    /**
     * 点击打开更多消息动画
     * @param view
     */
    private void animateOpen(final View view) {
        // VISIBLE is set first so the height changes are laid out. The expansion ends at the
        // height measured in onBindView, not a fresh measure.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

    /**
     * 点击事件控制器
     * @param view
     */
    @OnClick({R.id.rl_see_more_info,R.id.tv_start_navigation,R.id.tv_refresh_to_top,R.id.tv_arrival_navigation,
            R.id.tv_delete_good_source,R.id.tv_contact_tel,R.id.cl_company_info_msg})
    void clickEvent(View view){
        // Only the listed view ids reach this switch; any other id falls through with no action.
        switch (view.getId()){
            case R.id.cl_company_info_msg:
                // The company card opens only once the detail has come with a non-empty company
                // number; so do the call and the routes below.
                if (msg != null && msg.getCompany_num()!=null && !"".equals(msg.getCompany_num())){
                    startActivity(new Intent(mContext, CompanyNameCardActivity.class).putExtra("company_num", msg.getCompany_num()));
                }
                break;
            case R.id.rl_see_more_info:
                // The panel's visibility drives the toggle. GONE means closed, so the tap opens it
                // and flips the arrow to match.
                if (llHiddenInfo.getVisibility() == View.GONE) {
                    animateOpen(llHiddenInfo);
                    animationIvOpen();
                } else {
                    animateClose(llHiddenInfo);
                    animationIvClose();
                }
                break;

            case R.id.tv_contact_tel:
                if (msg != null) checkStateToCall(msg.getShipper_tel(), cargoNum);
                break;

            // The delete request is sent only from the confirm button. Touches outside are
            // disabled, so the dialog closes only through one of its buttons.
            case R.id.tv_delete_good_source:
                //删除货源信息，回退类。刷新列表界面
                new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                        .maxWidth((int)(ScreenUtils.getScreenWidth()*0.7))
                        .asConfirm(""
                                , "\n马上就有合适的专线来接单啦！"+"\n确认删除货源吗"
                                , "取消删除"
                                , "确认删除",new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // On failure nothing happens and the screen stays open,
                                        // because finish runs only in onSuccess.
                                        Api.cargoDelApi(cargoNum).as(getAutoDispose())
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                                    @Override
                                                    public void onFail(boolean isSystemError, Object result) {

                                                    }

                                                    @Override
                                                    public void onSuccess(String resultModel) {
                                                        //当前界面删除，通知刷新第三方界面
                                                        EventBusUtils.post(new EventMessage<>(52,mPosition));
                                                        // finish runs after the post, so subscribers get the
                                                        // event with this screen's position (for example -1
                                                        // when opened without one) as it closes.
                                                        finish();
                                                    }
                                                });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false)
                        .bindLayout(R.layout.dialog_delete_cargo)
                        .show();
                break;

            case R.id.tv_refresh_to_top:
                // The request is sent right away with no confirmation. A feedback dialog appears
                // only after the server accepts it.
                Api.cargoRefreshApi(cargoNum).as(getAutoDispose())
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                            @Override
                            public void onFail(boolean isSystemError, Object result) {

                            }

                            @Override
                            public void onSuccess(String resultModel) {
                                // Both listeners are empty, so either button only closes the
                                // dialog.
                                new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                                        .maxWidth((int)(ScreenUtils.getScreenWidth()*0.7))
                                        .asConfirm("", "刷新成功"
                                                , "好的"
                                                , "确认", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                }, false)
                                        .bindLayout(R.layout.dialog_feedback_ensure)
                                        .show();
                            }
                        });


                break;

            case R.id.tv_arrival_navigation:
                // Both navigation buttons pass an address line plus latitude and longitude from
                // the loaded detail: the aim end here and the case end below.
                if (msg != null) AppUtil.showRoute(mContext,msg.getAim_addr_info(),msg.getAim_lat(),msg.getAim_lng());
                break;

            case R.id.tv_start_navigation:
                if (msg != null) AppUtil.showRoute(mContext,msg.getCase_addr_info(),msg.getCase_lat(),msg.getCase_lng());
                break;
        }
    }

    /**
     * 校验状态后弹窗拨打电话，并记录拨打次数
     * @param telStr
     * @param cargoNum the cargo the call is recorded for
     */
    private void checkStateToCall(String telStr, String cargoNum) {
        // Reads the logged-in user from the global configuration under SunsType.USER_INFO. The
        // user's phone number becomes the SharedPreferences key for the call counter.
        UserInfoMsg.UserInfoBean userInfoBean = (UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name());
        // The counter is read once, when the dialog is built. If the key is missing it starts at
        // 0, so the first recorded call stores 1.
        int callCount = SPUtils.getInstance().getInt(userInfoBean.getTel(), 0);

        // When AppUtil.showNeedValidationDialog returns true, no call dialog is built and nothing
        // is recorded.
        if (AppUtil.showNeedValidationDialog(mContext)){
            return;
        }

        // The dialog shows the number to call. "呼叫" confirms and "稍后" cancels.
        new XPopup.Builder(mContext)
                .maxWidth((int)(ScreenUtils.getScreenWidth()*0.7))
                .asConfirm("",
                        "联系电话: " + telStr
                        , "稍后", "呼叫",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Bound to ON_DESTROY explicitly, so the request is dropped if the
                                // activity is destroyed before it answers.
                                Api.setMyLinkedBrowsedTeld(cargoNum)
                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SupplyGoodsDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                            @Override
                                            public void onFail(boolean isSystemError, Object result) {

                                            }

                                            @Override
                                            public void onSuccess(String resultModel) {
                                                // callCount was read when the dialog was built, so the
                                                // stored count becomes that value plus one. The
                                                // counter is keyed by the user's own phone number
                                                // and is bumped only after the server records the
                                                // call. Dialing also happens only then.
                                                SPUtils.getInstance().put(userInfoBean.getTel(),callCount + 1);
                                                PhoneUtils.dial(telStr);
                                            }
                                        });
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancel only dismisses any Snackbar still showing. No request is made and
                        // the counter is unchanged.
                        SnackbarUtils.dismiss();
                    }
                }, false)
                .bindLayout(R.layout.find_special_call_phone_dialog)
                .show();
    }

    /**
     * Runs once per successful detail load and assumes msg is non-null.
     */
    private void initView() {
        // Runs before the texts are set, so the branch-specific lists and requests start before
        // the rest of the detail is filled in.
        initIsPersonalView(isPersonalOrder);
        //文本
        tvStartCity.setText(msg.getCase_city_name());
        tvStartCountry.setText(msg.getCase_county_name());
        tvArrivedCity.setText(msg.getAim_city_name());
        tvArrivedCountry.setText(msg.getAim_county_name());

        //起点到终点的距离
        double distance = AppUtil.getDistance(Double.valueOf(msg.getCase_lng()), Double.valueOf(msg.getCase_lat()),
                Double.valueOf(msg.getAim_lng()), Double.valueOf(msg.getAim_lat()));
        // The distance is shown in km with one decimal above 1000, otherwise in m. For example
        // 2345 gives "2.3km" and 850 gives "850.0m". The coordinates must be numeric strings,
        // because Double.valueOf throws on empty or non-numeric text.
        if (distance > 1000) {//显示单位换成km
            tvDistance.setText("最近距离约" + String.format("%.1f", distance / 1000) + "km");

        } else {
            tvDistance.setText("最近距离约" + String.format("%.1f", distance) + "m");
        }
        // AppUtil.getTimeSpanByNow turns refresh_time into a relative span appended after "发布于".
        tvPublishTime.setText("发布于"+AppUtil.getTimeSpanByNow(msg.getRefresh_time()));
        //设置店门头
        Glide.with(mContext)
                .load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString()
                        + "/"
                        + msg.getDoor_header_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(5.0f)))
                .into(ivCompanyDoorHeadImg);
        // The image URL is the configured IMG_HTTP_ADDR base plus "/" plus door_header_img.
        // Calling toString means that configuration entry must be present.
        tvCompanyName.setText(msg.getCompany_name());
        tvCompanyAddress.setText(msg.getCompany_prov_name() + msg.getCompany_city_name()
                + msg.getCompany_county_name() + msg.getCompany_addr_info());

        // The company card is hidden for personal orders and when company_state is null or empty.
        // The card click handler relies on company_num separately.
        if (msg.getCompany_state() == null
                || "".equals(msg.getCompany_state())
                || isPersonalOrder) {
            cvCompanyInfoMsg.setVisibility(View.GONE);
        } else {
            cvCompanyInfoMsg.setVisibility(View.VISIBLE);
            // The verified label shows only when company_state is "2" and real_state is "1". Any
            // other pair hides it.
            if ("2".equals(msg.getCompany_state()) && "1".equals(msg.getReal_state())) {//认证
                tvCompanyAlreadyPass.setVisibility(View.VISIBLE);
            } else {
                tvCompanyAlreadyPass.setVisibility(View.GONE);
            }
        }
        tvStartAddrInfo.setText(msg.getCase_prov_name()+msg.getCase_city_name() + msg.getCase_county_name() + msg.getCase_addr_info());
        tvArrivalAddrInfo.setText(msg.getAim_prov_name()+msg.getAim_city_name() + msg.getAim_county_name() + msg.getAim_addr_info());

        tvGoodsName.setText(msg.getCargo_name());
        // Weight goes through AppUtil.getCargoWeight. Volume is printed with one decimal, so "3"
        // becomes "3.0" before the unit, and a non-numeric volume throws.
        tvGoodsWeightVolume.setText(AppUtil.getCargoWeight(msg.getCargo_weight()) + "/"
                + String.format("%.1f", Double.valueOf(msg.getCargo_volume())) + "方");
        // An empty freight or exactly "0.00" shows 面议. Any other string, including "0", is shown
        // after a ¥ sign.
        tvFreight.setText("".equals(msg.getFreight()) || "0.00".equals(msg.getFreight()) ? "面议" : "¥" + msg.getFreight());
        // The time range is set only when both ends are non-null and non-empty. Otherwise
        // tvTimeRange keeps its layout text.
        if (msg.getPickup_time_start() != null
                && msg.getPickup_time_end() != null
                && !"".equals(msg.getPickup_time_start())
                && !"".equals(msg.getPickup_time_end())) {
            // The times are in seconds, and 86400 is one day. If end equals start + 86400, only
            // the date and "全天" are shown. If end equals start + 7200, the start date and time are
            // shown, then "~", then the end time.
            if (Long.parseLong(msg.getPickup_time_end()) - Long.parseLong(msg.getPickup_time_start()) == 86400) {

                tvTimeRange.setText(TimeUtils.millis2String(Long.parseLong(msg.getPickup_time_start()) * 1000
                        , "yyyy年MM月dd日") + "全天");
            } else {
                // The times are multiplied by 1000 because millis2String expects milliseconds.
                // Only the start carries the date; the end shows HH:mm alone.
                tvTimeRange.setText(TimeUtils.millis2String(Long.parseLong(msg.getPickup_time_start()) * 1000
                        , "yyyy年MM月dd日 HH:mm") + "~" + TimeUtils.millis2String(Long.parseLong(msg.getPickup_time_end()) * 1000
                        , "HH:mm"));
            }
        }
        // Only the exact empty string hides the remark. Any other value, null included, is passed
        // to setText.
        if ("".equals(msg.getMarks())){
            tvMarkText.setVisibility(View.GONE);
        }else {
            tvMarkText.setText(msg.getMarks());
        }

        tvConsigneeName.setText(msg.getAim_link_man());
        tvConsigneeTel.setText(msg.getAim_link_tel());
        tvShipperName.setText(msg.getCase_link_man());
        tvShipperTel.setText(msg.getCase_link_tel());
        // The two service tags show only when their flag is "1". Any other value, null included,
        // hides them.
        if ("1".equals(msg.getNeed_deliver())){//配送上门
            tvNeedDeliveryToHome.setVisibility(View.VISIBLE);
        }else {
            tvNeedDeliveryToHome.setVisibility(View.GONE);
        }

        if ("1".equals(msg.getNeed_pickup())){//需要提货上门
            tvNeedDoorToDoorDelivery.setVisibility(View.VISIBLE);
        }else {
            tvNeedDoorToDoorDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a pager page whose list holds the single string "1". Appending to mViewList adds it
     * as a page only if this runs before the pager adapter is created.
     */
    private void initSearchView(){
        View view = getLayoutInflater().inflate(R.layout.rv_search_driver_company, null, false);
        RecyclerView rvSearchDriverCompany = (RecyclerView)view.findViewById(R.id.rv_search_driver_or_company);
        rvSearchDriverCompany.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchDriverCompany.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15.0f)));
        mSearchDriverOrCompanyAdapter = new SearchDriverOrCompanyAdapter(R.layout.item_search_driver_company);
        mSearchDriverOrCompanyAdapter.bindToRecyclerView(rvSearchDriverCompany);
        // Builds one page for the contact tab. The layout is inflated without a parent, so the
        // pager adapter attaches it in instantiateItem.
        mSearchDriverOrCompanyAdapter.addData("1");
        mViewList.add(view);
    }

    private void initContactView(){
        View view = getLayoutInflater().inflate(R.layout.rv_contact_driver_company, null, false);
        RecyclerView rvAlreadyContactDriverCompany = (RecyclerView)view.findViewById(R.id.rv_already_contact_driver_company);
        rvAlreadyContactDriverCompany.setLayoutManager(new LinearLayoutManager(mContext));
        rvAlreadyContactDriverCompany.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15.0f)));
        mContactDriverOrCompanyAdapter = new ContactDriverOrCompanyAdapter(R.layout.item_already_contact_us_company);
        mContactDriverOrCompanyAdapter.bindToRecyclerView(rvAlreadyContactDriverCompany);
        // The empty view shows until initPersonalOrderInfo delivers rows through setNewData.
        mContactDriverOrCompanyAdapter.setEmptyView(R.layout.empty_no_data_list, rvAlreadyContactDriverCompany);

        //点击子控件，打电话
        mContactDriverOrCompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The AntiShakeUtils check drops a repeated tap on the same view, so a double tap
                // does not send two recording requests.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The call is recorded for this screen's cargoNum, whichever row was tapped.
                // Unlike checkStateToCall, this path shows no dialog and touches no counter.
                Api.setMyLinkedBrowsedTeld(cargoNum)
                        .as(getAutoDispose())
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                            @Override
                            public void onFail(boolean isSystemError, Object result) {

                            }

                            @Override
                            public void onSuccess(String resultModel) {
                                // The row is looked up again by position inside the callback, so
                                // the dial uses whatever item holds that position when the
                                // response arrives.
                                PhoneUtils.dial(mContactDriverOrCompanyAdapter.getItem(position).getFinder_tel());
                            }
                        });
            }
        });

        //有公司编号时跳转到公司名片
        mContactDriverOrCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the exact empty string blocks the jump. A null company_num still opens the
                // card screen with a null extra.
                if (!"".equals(mContactDriverOrCompanyAdapter.getItem(position).getCompany_num())){
                    startActivity(new Intent(mContext, CompanyNameCardActivity.class)
                            .putExtra("company_num", mContactDriverOrCompanyAdapter.getItem(position).getCompany_num()));
                }

            }
        });

        // This append must come before the pager adapter is set in initIsPersonalView, because the
        // adapter counts pages from this list.
        mViewList.add(view);
    }


    /**
     * Sets up the recommend list and its two listeners, then starts the request. The listeners are
     * in place before any data arrives.
     */
    private void initRecommendPeopleView(){
        rvRecommendSupplyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecommendSupplyGoods.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15.0f)));
        mRecommendSupplyGoodsAdapter = new RecommendSupplyGoodsAdapter(R.layout.item_other_people_company_card);
        mRecommendSupplyGoodsAdapter.bindToRecyclerView(rvRecommendSupplyGoods);
        mRecommendSupplyGoodsAdapter.setEmptyView(R.layout.empty_no_data_list, rvRecommendSupplyGoods);
        //拨打电话，记录
        mRecommendSupplyGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Calls from the recommend list go through the same validation, recording and
                // counter path as the main contact button, recorded for the row's cargo.
                checkStateToCall(mRecommendSupplyGoodsAdapter.getItem(position).getShipper_tel(), mRecommendSupplyGoodsAdapter.getItem(position).getCargo_num());
            }
        });
        //跳转界面
        mRecommendSupplyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This opens another detail screen for the tapped cargo. This branch runs only for
                // non-personal orders, so isPersonalOrder is passed as false. No "position" extra
                // is sent, so the new screen's mPosition is -1.
                startActivity(new Intent(mContext, SupplyGoodsDetailActivity.class)
                                .putExtra("cargoNum",mRecommendSupplyGoodsAdapter.getItem(position).getCargo_num())
                                .putExtra("isPersonalOrder",isPersonalOrder)
                                .putExtra("caseCounty",mRecommendSupplyGoodsAdapter.getItem(position).getCase_county_name())
                                .putExtra("caseCity",mRecommendSupplyGoodsAdapter.getItem(position).getCase_city_name())
                                .putExtra("aimCounty",mRecommendSupplyGoodsAdapter.getItem(position).getAim_county_name())
                                .putExtra("aimCity",mRecommendSupplyGoodsAdapter.getItem(position).getAim_city_name())
                );
            }
        });
        // Called last so a response can never reach an adapter that has not been bound yet.
        initRecommendData();
    }


    /**
     * 推荐货源数据
     */
    private void initRecommendData() {

        // The query filters on the route names from the intent extras, not on the names inside the
        // loaded detail.
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("case_city_name",mCaseCity);
        map.put("case_county_name",mCaseCounty);
        map.put("aim_city_name",mAimCity);
        map.put("aim_county_name",mAimCounty);

        // Requests page 1 with up to 30 rows. There is no paging beyond this first page.
        map.put("p",1);
        map.put("num",30);
        Api.findCargoListApi(map).as(getAutoDispose()) //用于页面退出销毁请求
                .subscribe(new LoadingObserver<String>((LineBaseActivity)mContext) {

                    @Override
                    public void onFail(boolean isSystemError, Object result) {

                    }

                    @Override
                    public void onSuccess(String resultModel) {
                        // The local msg shadows the field here, so the current detail is reached
                        // through SupplyGoodsDetailActivity.this.msg.
                        BasicMsg<FindCargoMsg> msg = JSON.parseObject(resultModel, new TypeReference<BasicMsg<FindCargoMsg>>() {});
                        FindCargoMsg findCargoMsg = msg.getMsg();

                            //排除当前货源
                            List<FindCargoMsg.ListBean> list = new ArrayList<>();
                            // Copies every row except the one whose cargo_num matches the order on
                            // screen, so this order is never recommended to itself.
                            for (int i = 0; i <findCargoMsg.getList().size() ; i++) {
                                // If the loaded detail has a null cargo_num, no row passes the
                                // check and the list ends up empty. Each row's own cargo_num must
                                // be non-null, or equals throws.
                                if (SupplyGoodsDetailActivity.this.msg.getCargo_num()!= null
                                        && !findCargoMsg.getList().get(i).getCargo_num().equals(SupplyGoodsDetailActivity.this.msg.getCargo_num())){
                                    list.add(findCargoMsg.getList().get(i));
                                }
                            }
                            // setNewData replaces the contents, so an empty filtered list brings
                            // up the empty view.
                            mRecommendSupplyGoodsAdapter.setNewData(list);

                    }
                });
    }



    @Override
    public int setLayout() {
        return R.layout.activity_supply_goods_detail;
    }

    /**
     * A fixed-page PagerAdapter over prebuilt views. Each page view is its own key object.
     */
    class SupplyGoodsPagerAdapter extends PagerAdapter {
        private ArrayList<View> mViewList = new ArrayList<>();

        public SupplyGoodsPagerAdapter(ArrayList<View> viewsList) {
            // The constructor keeps the caller's list rather than copying it, so later appends to
            // the activity's mViewList change the page count.
            mViewList = viewsList;
        }

        // 返回Item的个数
        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity matches because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // Removes the same view that instantiateItem added for this position. The list keeps
            // the view, so it can be added again later.
            container.removeView(mViewList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, so each page must be removed by destroyItem before
            // this runs again for the same position.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }
}
