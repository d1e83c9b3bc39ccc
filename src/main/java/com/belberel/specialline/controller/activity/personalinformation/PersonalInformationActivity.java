/*
 * Shows the signed-in user's profile and the company verification status, and lets the user act on
 * that status. onBindView reads the status string from the launching Intent and lays the screen
 * out for it at once. It then starts two requests: getUserInfo fills the profile, company address
 * and document images and runs updateView again once companyType is known; companyApproveFailed
 * loads the company record and the rejection reason. The stored image paths and the company record
 * are shared with the click handlers, which open image previews, a review notice, or the company
 * approval and authentication screens.
 */
package com.belberel.specialline.controller.activity.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.companyapprove.CompanyApproveActivity;
import com.belberel.specialline.controller.activity.companyauthentication.CompanyAuthenticationActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.CompanyBasicMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.dialogs.SImageViewDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * onBindView reads toolbarTitle and toolbar straight away, so the annotated fields below must be
 * bound before it runs.
 */
public class PersonalInformationActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;

    @BindView(R.id.ll_under_review)
    LinearLayout llUnderReview;

    @BindView(R.id.ll_pass_the_audit)
    LinearLayout llPassAudit;

    @BindView(R.id.btn_under_review)
    Button btnUnderReview;

    @BindView(R.id.tv_personal_info_not_pass)
    TextView tvPersonalInfoNotPass;

    @BindView(R.id.btn_company_enterprises)
    Button btnCompanyEnterprises;

    @BindView(R.id.ll_btn_visibility)
    LinearLayout llBtnVisibility;

    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;

    @BindView(R.id.iv_business_license_img)
    ImageView ivBusinessLicenseImg;

    @BindView(R.id.iv_door_head_img)
    ImageView ivDoorHeadImg;

    @BindView(R.id.tv_business_card_img)
    ImageView tvBusinessCardImg;

    @BindView(R.id.rl_business_license_under_review)
    RelativeLayout rlBusinessLicenseUnderReview;

    @BindView(R.id.rl_business_card_under_review)
    RelativeLayout rlBusinessCardUnderReview;

    @BindView(R.id.rl_door_head_img_under_review)
    RelativeLayout rlDoorHeadImgUnderReview;

    @BindView(R.id.iv_business_license_approve_pass)
    ImageView ivBusinessLicenseApprovePass;

    @BindView(R.id.iv_business_card_approve_pass)
    ImageView ivBusinessCardApprovePass;

    @BindView(R.id.iv_door_head_image)
    ImageView ivDoorHeadImage;

    @BindView(R.id.rl_head_door_img_show)
    RelativeLayout rlHeadDoorImgShow;

    @BindView(R.id.tv_change_company_type)
    TextView tvChangeCompanyType;

    /**
     * Company record from companyApproveFailed; it stays null until that request succeeds, and
     * clickEvent posts whatever it holds at click time.
     */
    private CompanyBasicMsg mCompanyBasicMsg;

    /**
     * Image host, read once when the activity is constructed; a server path is appended after a
     * "/" to form a load URL, e.g. host + "/" + license path.
     */
    private String imgHttpAddr = Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString();
    /**
     * Replaced by the parsed response in getUserInfo; it starts as an empty object, so the field
     * is not null before then.
     */
    private UserInfoMsg msg = new UserInfoMsg();

    private String companyLicenseImg = "";              //营业执照
    private String companyVisitingCardImg = "";         //名片
    private String companyDoorHeaderImg = "";           //门头像
    private String companyType = ""; 			     //公司认证类型    1：专线
    /**
     * Taken from the launching Intent; if the extra is absent it is null, no branch of updateView
     * matches, and the layout keeps its XML visibility.
     */
    private String companyAuthenticationState;          //公司认证状态


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("个人信息");
        initToolbarNav(toolbar);
        companyAuthenticationState = getIntent().getStringExtra("companyAuthenticationState");
        // This first pass runs before any data arrives, so companyType is still ""; in state "3"
        // the label therefore reads 我是非专线 until initView calls updateView again.
        updateView(companyAuthenticationState);
        // Both requests are started here with no ordering between their replies; getUserInfo and
        // companyApproveFailed write different views and fields.
        getUserInfo();
        companyApproveFailed();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // AutoDispose ties the subscription to this activity's lifecycle, so a reply that arrives
        // after teardown is not delivered.
        Api.getUserInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String json) {
                BasicMsg<UserInfoMsg> msg = JSON.parseObject(json, new TypeReference<BasicMsg<UserInfoMsg>>() {
                });

                PersonalInformationActivity.this.msg = msg.getMsg();
                // Stores the user record in the shared Suns configuration under USER_INFO, where
                // any code reading that key finds the latest copy.
                Suns.getConfigurations().put(SunsType.USER_INFO.name(), PersonalInformationActivity.this.msg.getUser_info());
                initView(PersonalInformationActivity.this.msg.getUser_info());
            }

            @Override
            public void onFail(boolean isNetError, Object msg) {

            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView(UserInfoMsg.UserInfoBean bean) {

        // The avatar URL is built like the document URLs, from the host re-read from configuration
        // + "/" + relative path, with 5dp corners converted to pixels.
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + bean.getHeadimg()).transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(ivHeadImg);
        tvName.setText(bean.getName());
        tvTel.setText(bean.getTel());
        // An empty company name leaves the text view showing whatever it already held.
        if (!"".equals(bean.getCompany_name())) {
            tvCompanyName.setText(bean.getCompany_name());
        }

        // The address is written only when province, city, county and detail are all non-empty;
        // the parts are joined with no separator, so A + B + C + D shows as ABCD.
        if (!"".equals(bean.getCompany_addr_prov_name())) {
            if (!"".equals(bean.getCompany_addr_city_name())) {
                if (!"".equals(bean.getCompany_addr_county_name())) {
                    if (!"".equals(bean.getCompany_addr_info())) {
                        tvCompanyAddress.setText(bean.getCompany_addr_prov_name()
                                + bean.getCompany_addr_city_name()
                                + bean.getCompany_addr_county_name()
                                + bean.getCompany_addr_info());
                    }
                }
            }
        }

        // Each non-empty path is both remembered for showImg and loaded into its thumbnail; an
        // empty path leaves the field at "", which makes showImg ignore that thumbnail.
        if (!"".equals(bean.getCompany_license_img())) {
            companyLicenseImg = bean.getCompany_license_img();
            Glide.with(mContext).load(imgHttpAddr + "/" + bean.getCompany_license_img()).transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(ivBusinessLicenseImg);
        }
        if (!"".equals(bean.getCompany_visiting_card_img())) {
            companyVisitingCardImg = bean.getCompany_visiting_card_img();
            Glide.with(mContext).load(imgHttpAddr + "/" + bean.getCompany_visiting_card_img()).transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(tvBusinessCardImg);
        }

        if (!"".equals(bean.getCompany_door_header_img())) {
            companyDoorHeaderImg = bean.getCompany_door_header_img();
            Glide.with(mContext).load(imgHttpAddr + "/" + bean.getCompany_door_header_img()).transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(ivDoorHeadImg);
        }

        companyType = bean.getCompany_type();
        // Only company type "3" shows the door-header image row and its under-review overlay;
        // every other type hides both.
        if ("3".equals(companyType)) {
            rlDoorHeadImgUnderReview.setVisibility(View.VISIBLE);
            rlHeadDoorImgShow.setVisibility(View.VISIBLE);
        }
        else {
            rlHeadDoorImgShow.setVisibility(View.GONE);
            rlDoorHeadImgUnderReview.setVisibility(View.GONE);
        }
        // Runs updateView again now that companyType is set, so the state-"3" label reflects the
        // real type.
        updateView(companyAuthenticationState);
    }

    /**
     * 根据不同认证状态更新UI
     * "" 未认证
     * 1 审核中
     * 2 认证通过
     * 3 认证未通过
     */
    private void updateView(String companyAuthenticationState) {
        // Each state sets only the views it names; state "2" leaves btnUnderReview,
        // tvPersonalInfoNotPass, tvChangeCompanyType and btnCompanyEnterprises as the XML or the
        // previous call left them.
        if ("".equals(companyAuthenticationState)) {
            llCompanyInfo.setVisibility(View.GONE);
            btnUnderReview.setVisibility(View.GONE);
            tvPersonalInfoNotPass.setVisibility(View.GONE);
            tvChangeCompanyType.setVisibility(View.GONE);
            btnCompanyEnterprises.setVisibility(View.VISIBLE);
        }
        else if ("1".equals(companyAuthenticationState)) {
            llCompanyInfo.setVisibility(View.VISIBLE);
            llUnderReview.setVisibility(View.VISIBLE);
            btnUnderReview.setVisibility(View.VISIBLE);
            llPassAudit.setVisibility(View.GONE);
            tvPersonalInfoNotPass.setVisibility(View.GONE);
            tvChangeCompanyType.setVisibility(View.GONE);
            btnCompanyEnterprises.setVisibility(View.GONE);
        }
        else if ("3".equals(companyAuthenticationState)){
            llCompanyInfo.setVisibility(View.GONE);
            btnUnderReview.setVisibility(View.GONE);
            // In the rejected state the reason text, filled by companyApproveFailed, and the
            // change-type link are the actions offered.
            tvPersonalInfoNotPass.setVisibility(View.VISIBLE);
            tvChangeCompanyType.setVisibility(View.VISIBLE);
            // The label is 我是专线 when companyType is "1" and 我是非专线 otherwise; the <u> wrapper makes
            // Html.fromHtml render it underlined.
            tvChangeCompanyType.setText(Html.fromHtml("<u>" + ("1".equals(companyType) ? "我是专线" : "我是非专线") + "</u>"));
            btnCompanyEnterprises.setVisibility(View.GONE);
        }
        else if ("2".equals(companyAuthenticationState)) {
            llCompanyInfo.setVisibility(View.VISIBLE);
            llUnderReview.setVisibility(View.GONE);
            llPassAudit.setVisibility(View.VISIBLE);
            // The approved state hides the whole button row rather than individual buttons.
            llBtnVisibility.setVisibility(View.GONE);
        }
    }

    /**
     * 显示图片
     */
    @OnClick({
            R.id.iv_business_license_img,
            R.id.iv_door_head_img,
            R.id.tv_business_card_img
    })
    void showImg(View view) {
        // AntiShakeUtils rejects rapid repeat taps on a view; a rejected tap does nothing.
        if (AntiShakeUtils.isInvalidClick(view)) return;

        switch (view.getId()) {
            case R.id.iv_business_license_img:
                // The stored path is passed as is, without the imgHttpAddr prefix used for the
                // thumbnails; an empty path means the server sent none, and no dialog opens.
                if (!"".equals(companyLicenseImg)) {
                    new XPopup.Builder(mContext).asCustom(new SImageViewDialog(mContext, companyLicenseImg)).show();
                }
                break;
            case R.id.iv_door_head_img:
                if (!"".equals(companyDoorHeaderImg)) {
                    new XPopup.Builder(mContext).asCustom(new SImageViewDialog(mContext, companyDoorHeaderImg)).show();
                }
                break;
            case R.id.tv_business_card_img:
                if (!"".equals(companyVisitingCardImg)) {
                    new XPopup.Builder(mContext).asCustom(new SImageViewDialog(mContext, companyVisitingCardImg)).show();
                }
                break;
        }
    }


    /**
     * 事件监听
     */
    @OnClick({
            R.id.btn_company_enterprises,
            R.id.btn_under_review,
            R.id.tv_personal_info_not_pass,
            R.id.tv_change_company_type
    })
    void clickEvent(View view) {
        // Applies the same repeat-tap filter as showImg.
        if (AntiShakeUtils.isInvalidClick(view)) return;

        switch (view.getId()) {
            case R.id.btn_company_enterprises:
                // Only the "" branch of updateView makes this button visible.
                startActivity(new Intent(mContext, CompanyAuthenticationActivity.class));
                break;
            case R.id.btn_under_review:
                // The review-pending notice is capped at 70% of the screen width (e.g. 756px on a
                // 1080px screen) and uses the dialog_ensure_btn layout; both its confirm and
                // cancel callbacks only dismiss any Snackbar.
                new XPopup.Builder(PersonalInformationActivity.this)
                        .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm("", "正在审核中，请稍后，您也可以联系客服催促审核审核时间为：7:00 - 22:00", "", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SnackbarUtils.dismiss();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }
                        }, true)
                        .bindLayout(R.layout.dialog_ensure_btn)
                        .show();
                break;
            case R.id.tv_personal_info_not_pass:
                // Reopens the approval form for resubmission, passing the current state, with
                // isSpecial true only for company type "3".
                startActivity(new Intent(mContext, CompanyApproveActivity.class)
                        .putExtra("companyAuthenticationState", companyAuthenticationState)
                        .putExtra("isSpecial" , "3".equals(companyType)));

                // The event is sticky, so a subscriber that registers after this call still
                // receives code 20 with the company record; the record is null if
                // companyApproveFailed has not yet succeeded.
                EventBusUtils.postSticky(new EventMessage<>(20, mCompanyBasicMsg));
                break;
            case R.id.tv_change_company_type:
                // Switching type inverts the flag: isSpecial is true for every type except "3",
                // and no state extra is sent.
                startActivity(new Intent(mContext, CompanyApproveActivity.class)
                        .putExtra("isSpecial" , !"3".equals(companyType)));
                EventBusUtils.postSticky(new EventMessage<>(20, mCompanyBasicMsg));
                break;
        }
    }

    /**
     * 获取企业认证不通过理由
     */
    private void companyApproveFailed() {
        // Lifecycle binding comes from the base class's getAutoDispose here, while getUserInfo
        // builds its provider inline.
        Api.getCompanyBasicInfo().as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String json) {
                BasicMsg<CompanyBasicMsg> msg = JSON.parseObject(json, new TypeReference<BasicMsg<CompanyBasicMsg>>() {});
                // Kept for clickEvent, which posts it along with the approval screen launch.
                mCompanyBasicMsg = msg.getMsg();
                // The reason text is written in any state but is seen only when updateView makes
                // tvPersonalInfoNotPass visible; a reason X shows as underlined "X,请修改并重新提交".
                tvPersonalInfoNotPass.setText(Html.fromHtml("<u>" + msg.getMsg().getFail_reason() + ",请修改并重新提交</u>"));
            }

            @Override
            public void onFail(boolean isNetError, Object msg) {
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_personal_information;
    }
}
