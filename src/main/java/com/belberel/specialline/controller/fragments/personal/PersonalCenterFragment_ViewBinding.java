/*
 * Binds the personal-center layout's views into a PersonalCenterFragment, routes their clicks to
 * its handlers, and later releases them. The constructor looks up each required view by resource
 * id in the source view, casts it to the fragment field's type and stores it there. For each
 * clickable row it also adds a debouncing click listener that forwards the clicked view to
 * personalCertificationState, clickEvent or renzheng. It keeps its own reference to every
 * clickable view so that unbind can remove those listeners after the fragment's fields are
 * cleared. unbind works once per instance, and a second call throws.
 */
package com.belberel.specialline.controller.fragments.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belberel.specialline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Null means the bindings were already
   * cleared, and unbind uses that as its guard.
   */
  private PersonalCenterFragment target;

  /**
   * This and the eleven similar fields below keep each clickable view apart from the fragment's
   * own field. unbind nulls the fragment's fields first and still needs these references to detach
   * the listeners.
   */
  private View rlCertificationAlreadyPassView;

  private View tvClickToAuthenticationView;

  private View rlAuthenticationStateView;

  private View rlServiceTelView;

  private View rlShenshibaoView;

  private View rlCompanyCardView;

  private View rlLineManagementView;

  private View rlBranchManageView;

  private View rlInviteView;

  private View rlHelpView;

  private View rlSettingView;

  private View tvRenzhengView;

  /**
   * The source view must contain every id used below. Utils.findRequiredView throws when one is
   * missing, and the quoted description names the field, or the field and method, in the error
   * message.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so it is only meaningful right after each
    // lookup.
    View view;
    // Views that only display data are found and cast in one step and get no listener.
    target.tvPersonalSetting = Utils.findRequiredViewAsType(source, R.id.tv_personal_setting, "field 'tvPersonalSetting'", TextView.class);
    target.ivPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'ivPersonalAvatar'", CircleImageView.class);
    target.tvPersonalCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_personal_company_name, "field 'tvPersonalCompanyName'", TextView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvCompanyCertificationAlreadyPass = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_already_pass, "field 'tvCompanyCertificationAlreadyPass'", TextView.class);
    // Clickable views are fetched as a plain View first, because that same object must be cast
    // into the fragment field, saved here and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_certification_already_pass, "field 'rlCertificationAlreadyPass' and method 'personalCertificationState'");
    target.rlCertificationAlreadyPass = Utils.castView(view, R.id.rl_certification_already_pass, "field 'rlCertificationAlreadyPass'", RelativeLayout.class);
    rlCertificationAlreadyPassView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so rapid taps call the handler once. The anonymous class captures the fragment,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalCertificationState(p0);
      }
    });
    target.tvPersonalCertificationName = Utils.findRequiredViewAsType(source, R.id.tv_personal_certification_name, "field 'tvPersonalCertificationName'", TextView.class);
    // This link text and the rows on either side all go to personalCertificationState. Only the
    // View argument tells the handler which of the three was tapped.
    view = Utils.findRequiredView(source, R.id.tv_click_to_authentication, "field 'tvClickToAuthentication' and method 'personalCertificationState'");
    target.tvClickToAuthentication = Utils.castView(view, R.id.tv_click_to_authentication, "field 'tvClickToAuthentication'", TextView.class);
    tvClickToAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalCertificationState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_authentication_state, "field 'rlAuthenticationState' and method 'personalCertificationState'");
    target.rlAuthenticationState = Utils.castView(view, R.id.rl_authentication_state, "field 'rlAuthenticationState'", RelativeLayout.class);
    rlAuthenticationStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalCertificationState(p0);
      }
    });
    // Each row's icon is bound for display only. A tap on the icon reaches the handler only
    // through its enclosing row's listener, if the layout nests it there.
    target.ivServiceTel = Utils.findRequiredViewAsType(source, R.id.iv_service_tel, "field 'ivServiceTel'", ImageView.class);
    // clickEvent is shared by eight rows: service tel, shenshibao, company card, line management,
    // branch manage, invite, help and setting. Its View argument is the row that was clicked, so
    // it can branch on the row's id.
    view = Utils.findRequiredView(source, R.id.rl_service_tel, "field 'rlServiceTel' and method 'clickEvent'");
    target.rlServiceTel = Utils.castView(view, R.id.rl_service_tel, "field 'rlServiceTel'", RelativeLayout.class);
    rlServiceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivSaveTroubleTreasure = Utils.findRequiredViewAsType(source, R.id.iv_save_trouble_treasure, "field 'ivSaveTroubleTreasure'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shenshibao, "field 'rlShenshibao' and method 'clickEvent'");
    target.rlShenshibao = Utils.castView(view, R.id.rl_shenshibao, "field 'rlShenshibao'", RelativeLayout.class);
    rlShenshibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivCompanyBusinessCard = Utils.findRequiredViewAsType(source, R.id.iv_company_business_card, "field 'ivCompanyBusinessCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_card, "field 'rlCompanyCard' and method 'clickEvent'");
    target.rlCompanyCard = Utils.castView(view, R.id.rl_company_card, "field 'rlCompanyCard'", RelativeLayout.class);
    rlCompanyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivLineManagement = Utils.findRequiredViewAsType(source, R.id.iv_line_management, "field 'ivLineManagement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_line_management, "field 'rlLineManagement' and method 'clickEvent'");
    target.rlLineManagement = Utils.castView(view, R.id.rl_line_management, "field 'rlLineManagement'", RelativeLayout.class);
    rlLineManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivBranchManagement = Utils.findRequiredViewAsType(source, R.id.iv_branch_management, "field 'ivBranchManagement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_branch_manage, "field 'rlBranchManage' and method 'clickEvent'");
    target.rlBranchManage = Utils.castView(view, R.id.rl_branch_manage, "field 'rlBranchManage'", RelativeLayout.class);
    rlBranchManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivInviteFriend = Utils.findRequiredViewAsType(source, R.id.iv_invite_friend, "field 'ivInviteFriend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'clickEvent'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivAboutUs = Utils.findRequiredViewAsType(source, R.id.iv_about_us, "field 'ivAboutUs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'clickEvent'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'clickEvent'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // tvRenzheng is the only view wired to renzheng, so that handler receives only this TextView.
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'renzheng'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    tvRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renzheng(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared right after the guard while the fragment is
    // still reachable for the nulling below.
    PersonalCenterFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even if one of them throws, a retry still hits the
    // guard above.
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after they are detached.
    // Touching any of these fields after unbind gives a NullPointerException.
    target.tvPersonalSetting = null;
    target.ivPersonalAvatar = null;
    target.tvPersonalCompanyName = null;
    target.tvPersonalName = null;
    target.tvCompanyCertificationAlreadyPass = null;
    target.rlCertificationAlreadyPass = null;
    target.tvPersonalCertificationName = null;
    target.tvClickToAuthentication = null;
    target.rlAuthenticationState = null;
    target.ivServiceTel = null;
    target.rlServiceTel = null;
    target.ivSaveTroubleTreasure = null;
    target.rlShenshibao = null;
    target.ivCompanyBusinessCard = null;
    target.rlCompanyCard = null;
    target.ivLineManagement = null;
    target.rlLineManagement = null;
    target.ivBranchManagement = null;
    target.rlBranchManage = null;
    target.ivInviteFriend = null;
    target.rlInvite = null;
    target.ivAboutUs = null;
    target.rlHelp = null;
    target.ivSetting = null;
    target.rlSetting = null;
    target.tvRenzheng = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null. This breaks the reference from each view to the captured fragment. Each saved
    // reference is then dropped as well.
    rlCertificationAlreadyPassView.setOnClickListener(null);
    rlCertificationAlreadyPassView = null;
    tvClickToAuthenticationView.setOnClickListener(null);
    tvClickToAuthenticationView = null;
    rlAuthenticationStateView.setOnClickListener(null);
    rlAuthenticationStateView = null;
    rlServiceTelView.setOnClickListener(null);
    rlServiceTelView = null;
    rlShenshibaoView.setOnClickListener(null);
    rlShenshibaoView = null;
    rlCompanyCardView.setOnClickListener(null);
    rlCompanyCardView = null;
    rlLineManagementView.setOnClickListener(null);
    rlLineManagementView = null;
    rlBranchManageView.setOnClickListener(null);
    rlBranchManageView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    tvRenzhengView.setOnClickListener(null);
    tvRenzhengView = null;
  }
}
