/*
 * Shows the signed-in user's profile panel, certification status and shortcut rows, and routes
 * taps on them to other screens. Each time the fragment becomes visible, and only if a USER_INFO
 * entry already sits in the shared configuration map, getUserInfo fetches fresh data. It stores
 * the parsed result in mUserInfoMsg, writes it back to that map and copies the status strings into
 * fields. updateCertificationRL then picks which panel and texts to show. The click handlers read
 * those same fields and map entries to decide which activity to start, so their routing follows
 * the last successful fetch.
 */
package com.belberel.specialline.controller.fragments.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.branch.MyBranchActivity;
import com.belberel.specialline.controller.activity.companyauthentication.CompanyAuthenticationActivity;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.controller.activity.invite.InviteFriendActivity;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.controller.activity.personalinformation.PersonalInformationActivity;
import com.belberel.specialline.controller.activity.setting.SettingActivity;
import com.belberel.specialline.controller.activity.shenshibao.ShenShiBaoActivity;
import com.belberel.specialline.controller.activity.usehelp.UseHelpActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterFragment extends SunsFragment {
    @BindView(R.id.rl_authentication_state)
    RelativeLayout rlAuthenticationState;
    @BindView(R.id.rl_certification_already_pass)
    RelativeLayout rlCertificationAlreadyPass;
    @BindView(R.id.rl_shenshibao)
    RelativeLayout rlShenshibao;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_company_card)
    RelativeLayout rlCompanyCard;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.rl_line_management)
    RelativeLayout rlLineManagement;
    @BindView(R.id.rl_branch_manage)
    RelativeLayout rlBranchManage;
    @BindView(R.id.rl_service_tel)
    RelativeLayout rlServiceTel;
    @BindView(R.id.iv_personal_avatar)
    CircleImageView ivPersonalAvatar;
    @BindView(R.id.tv_click_to_authentication)
    TextView tvClickToAuthentication;
    @BindView(R.id.tv_personal_certification_name)
    TextView tvPersonalCertificationName;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_personal_company_name)
    TextView tvPersonalCompanyName;
    @BindView(R.id.tv_company_certification_already_pass)
    TextView tvCompanyCertificationAlreadyPass;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.iv_line_management)
    ImageView ivLineManagement;
    @BindView(R.id.iv_branch_management)
    ImageView ivBranchManagement;
    @BindView(R.id.iv_company_business_card)
    ImageView ivCompanyBusinessCard;
    @BindView(R.id.iv_save_trouble_treasure)
    ImageView ivSaveTroubleTreasure;
    @BindView(R.id.iv_service_tel)
    ImageView ivServiceTel;
    @BindView(R.id.iv_invite_friend)
    ImageView ivInviteFriend;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_about_us)
    ImageView ivAboutUs;
    @BindView(R.id.tv_personal_setting)
    TextView tvPersonalSetting;
    /**
     * The three status strings start empty, so until a fetch succeeds no state comparison in the
     * click handlers matches and the status label does nothing.
     */
    private String personalState = "";
    private String companyState = "";
    private String companyType = "";
    /**
     * Starts as an empty object rather than null, so the service-row event at case rl_shenshibao
     * can carry an object even before the first fetch.
     */
    private UserInfoMsg mUserInfoMsg = new UserInfoMsg();

    @Override
    public Object setLayout() {
        // Layout that holds every view id bound by the @BindView fields above.
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes on every visible transition, not just on creation, but skips the request
        // entirely when no user info has been stored yet; the views then keep their layout
        // defaults.
        if (Suns.getConfigurations().get(SunsType.USER_INFO.name()) != null) {
            getUserInfo();
        }
    }

    /**
     * Nothing to set up here; views come from the bindings and data arrives in onSupportVisible.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }


    /**
     * 请求用户信息
     */
    private void getUserInfo() {
        // The subscription is disposed at this fragment's ON_DESTROY, so a late response is
        // dropped rather than delivered after the fragment is gone. The host activity must be a
        // LineBaseActivity or the cast throws ClassCastException.
        Api.getUserInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this
                , Lifecycle.Event.ON_DESTROY))).subscribe(new LoadingObserver<String>(((LineBaseActivity)
                getActivity()), false) {
            @Override
            public void onSuccess(String json) {
                // The anonymous TypeReference keeps the generic BasicMsg<UserInfoMsg> type at
                // runtime so fastjson can build the nested message; the result replaces
                // mUserInfoMsg, which updateCertificationRL and the click handlers read.
                mUserInfoMsg = JSON.parseObject(json, new TypeReference<BasicMsg<UserInfoMsg>>() {
                }).getMsg();
                // Writing the inner user info back to the map keeps the check in onSupportVisible
                // passing and supplies company_num to the company-card row.
                Suns.getConfigurations().put(SunsType.USER_INFO.name(), mUserInfoMsg.getUser_info());
                personalState = mUserInfoMsg.getUser_info().getReal_state();
                companyState = mUserInfoMsg.getUser_info().getCompany_state();
                companyType = mUserInfoMsg.getUser_info().getCompany_type();
                // The state fields must be assigned before this call and before any click, because
                // both the panel choice and the routing compare against them.
                updateCertificationRL(personalState, companyState);
                // Line and branch rows show only when company_state is "2" and company_type is
                // "3". Type "1" hides them, and any other type leaves their previous visibility
                // untouched. Example: state "2", type "3" gives visible; state "1" with any type
                // gives gone.
                if ("2".equals(mUserInfoMsg.getUser_info().getCompany_state())) {
                    if ("3".equals(companyType)) {
                        rlLineManagement.setVisibility(View.VISIBLE);
                        rlBranchManage.setVisibility(View.VISIBLE);
                    } else if ("1".equals(companyType)) {
                        rlLineManagement.setVisibility(View.GONE);
                        rlBranchManage.setVisibility(View.GONE);
                    }
                } else {
                    rlLineManagement.setVisibility(View.GONE);
                    rlBranchManage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(boolean isError, Object value) {
            }
        });
    }

    /**
     * 更新界面
     *
     * @param personalState 个人认证信息
     * @param companyState  公司认证信息
     */
    private void updateCertificationRL(String personalState, String companyState) {
        // personalState "2" shows the uncertified prompt. "1" branches on companyState. Any other
        // value, including empty, leaves both panels as they were.
        if ("2".equals(personalState)) {
            rlAuthenticationState.setVisibility(View.VISIBLE);
            rlCertificationAlreadyPass.setVisibility(View.GONE);
            tvPersonalCertificationName.setText("未认证");
            tvClickToAuthentication.setText("点击去认证");
        } else if ("1".equals(personalState)) {
            // The empty companyState has its own branch with its own prompt text, separate from
            // the codes "1", "2" and "3".
            if ("".equals(companyState)) {
                rlAuthenticationState.setVisibility(View.VISIBLE);
                rlCertificationAlreadyPass.setVisibility(View.GONE);
                // Names come from mUserInfoMsg rather than the parameters, so this method is only
                // correct after mUserInfoMsg holds the matching fetch.
                tvPersonalCertificationName.setText(mUserInfoMsg.getUser_info().getName());
                tvClickToAuthentication.setText("企业未认证");
            } else if ("1".equals(companyState)) {
                rlAuthenticationState.setVisibility(View.VISIBLE);
                rlCertificationAlreadyPass.setVisibility(View.GONE);
                tvPersonalCertificationName.setText(mUserInfoMsg.getUser_info().getName());
                tvClickToAuthentication.setText("企业审核中");
            } else if ("2".equals(companyState)) {
                // Only this case swaps to the passed panel and fills the company name; every other
                // case keeps the status panel visible.
                rlAuthenticationState.setVisibility(View.GONE);
                rlCertificationAlreadyPass.setVisibility(View.VISIBLE);
                tvPersonalCompanyName.setText(mUserInfoMsg.getUser_info().getCompany_name());
                tvPersonalName.setText(mUserInfoMsg.getUser_info().getName());
                tvCompanyCertificationAlreadyPass.setText("企业已认证");
            } else if ("3".equals(companyState)) {
                rlAuthenticationState.setVisibility(View.VISIBLE);
                rlCertificationAlreadyPass.setVisibility(View.GONE);
                tvPersonalCertificationName.setText(mUserInfoMsg.getUser_info().getName());
                tvClickToAuthentication.setText("企业认证失败");
            }
        }

        // The avatar loads for every state. Its URL joins the configured image base, a slash and
        // headimg: base "B" with headimg "a.png" gives "B/a.png". A failed load shows
        // defaultavatar.
        Glide.with(_mActivity)
                .load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + mUserInfoMsg.getUser_info().getHeadimg())
                .error(R.drawable.defaultavatar)
                .into(ivPersonalAvatar);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rl_branch_manage, R.id.rl_line_management, R.id.rl_service_tel, R.id.rl_company_card, R.id.rl_shenshibao, R.id.rl_setting, R.id.rl_help, R.id.rl_invite})
    void clickEvent(View view) {
        // Repeated taps that AntiShakeUtils rejects are dropped before any activity starts, so one
        // tap cannot open a screen twice.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.rl_branch_manage:
                startActivity(new Intent(_mActivity, MyBranchActivity.class));
                break;
            case R.id.rl_line_management:
                startActivity(new Intent(_mActivity, LineManagementActivity.class));
                break;
            case R.id.rl_shenshibao:
                // The event is posted after starting the activity but as a sticky event, so a
                // subscriber that registers later in that screen can still receive the last posted
                // message.
                startActivity(new Intent(_mActivity, ShenShiBaoActivity.class));
                // 24: sticky event code carrying the user info
                EventBusUtils.postSticky(new EventMessage<>(24, mUserInfoMsg));
                break;
            case R.id.rl_service_tel: {
                // The confirm dialog is capped at 70% of the screen width; on a 1080-pixel-wide
                // screen that is 756 pixels. It uses the custom call_to_serivce_dialog layout.
                new XPopup.Builder(_mActivity)
                        .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm("", "0000-1234567",
                                "稍后", "呼叫"
                                , new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming dials the same number shown in the dialog
                                        // text.
                                        PhoneUtils.dial("0000-1234567");
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        SnackbarUtils.dismiss();
                                    }
                                }, false)
                        .bindLayout(R.layout.call_to_serivce_dialog)
                        .show();
            }
            break;
            case R.id.rl_company_card:
                Intent intent = new Intent(_mActivity, CompanyNameCardActivity.class);
                // company_num is read from the configuration map, not mUserInfoMsg, so the value
                // is whatever was last stored there.
                intent.putExtra("company_num", ((UserInfoMsg.UserInfoBean) (Suns.getConfigurations().get(SunsType.USER_INFO.name()))).getCompany_num());
                startActivity(intent);
                break;
            case R.id.rl_setting:
                startActivity(new Intent(_mActivity, SettingActivity.class));
                break;
            case R.id.rl_invite:
                startActivity(new Intent(_mActivity, InviteFriendActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(_mActivity, UseHelpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 跳到个人认证页面
     */
    @OnClick({R.id.tv_click_to_authentication, R.id.rl_authentication_state, R.id.rl_certification_already_pass})
    void personalCertificationState(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            // The routing mirrors the label text set in updateCertificationRL: an uncertified
            // person goes to personal authentication, and an empty company state goes to company
            // authentication. Company states "1" and "3" go to the information screen with the
            // state attached, and "2" starts nothing.
            case R.id.tv_click_to_authentication://根据不同的状态跳到不通的页面
                if ("2".equals(personalState)) {
                    startActivity(new Intent(_mActivity, PersonalAuthenticationActivity.class));
                } else if ("1".equals(personalState)) {
                    if ("".equals(companyState)) {
                        startActivity(new Intent(_mActivity, CompanyAuthenticationActivity.class));
                    } else if ("1".equals(companyState)) {
                        startActivity(new Intent(_mActivity, PersonalInformationActivity.class).putExtra("companyAuthenticationState", companyState));
                    } else if ("2".equals(companyState)) {

                    } else if ("3".equals(companyState)) {
                        startActivity(new Intent(_mActivity, PersonalInformationActivity.class).putExtra("companyAuthenticationState", companyState));
                    }
                }
                break;
            case R.id.rl_authentication_state:
                // Here personalState "2" starts nothing; only "1" opens the information screen.
                if ("2".equals(personalState)) {

                } else if ("1".equals(personalState)) {
                    startActivity(new Intent(_mActivity, PersonalInformationActivity.class).putExtra("companyAuthenticationState", companyState));
                }
                break;
            case R.id.rl_certification_already_pass://已验证通过，跳转到企业信息页面
                // Passes the current companyState so the information screen knows which company
                // state it is showing.
                startActivity(new Intent(_mActivity, PersonalInformationActivity.class).putExtra("companyAuthenticationState", companyState));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_renzheng})
    void renzheng(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // Opens company authentication on every valid tap, whatever the current states are.
        startActivity(new Intent(_mActivity, CompanyAuthenticationActivity.class));

    }
}
