/*
 * Connects PersonalInformationActivity's annotated fields to views in its layout and routes clicks
 * to its handlers. The constructor looks up each view by id, casts it to the field's type and
 * stores it in the target. Seven of those views also get a debouncing click listener: four call
 * clickEvent and three call showImg, each with the clicked view. unbind can succeed only once: it
 * nulls every bound field in the target, detaches the seven listeners and clears its own
 * references.
 */
package com.belberel.specialline.controller.activity.personalinformation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks this binding as spent.
   */
  private PersonalInformationActivity target;

  /**
   * Views that hold click listeners, kept so unbind can detach the listeners after the target's
   * fields are nulled.
   */
  private View btnUnderReviewView;
  private View tvPersonalInfoNotPassView;
  private View btnCompanyEnterprisesView;
  private View ivBusinessLicenseImgView;
  private View ivDoorHeadImgView;
  private View tvBusinessCardImgView;
  private View tvChangeCompanyTypeView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The activity form binds against the window's decor view, which contains the content layout,
    // so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View and then cast, so the same
    // reference can take the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    target.llUnderReview = Utils.findRequiredViewAsType(source, R.id.ll_under_review, "field 'llUnderReview'", LinearLayout.class);
    target.llPassAudit = Utils.findRequiredViewAsType(source, R.id.ll_pass_the_audit, "field 'llPassAudit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_under_review, "field 'btnUnderReview' and method 'clickEvent'");
    target.btnUnderReview = Utils.castView(view, R.id.btn_under_review, "field 'btnUnderReview'", Button.class);
    btnUnderReviewView = view;
    // The DebouncingOnClickListener filters out rapid repeat clicks, then passes the clicked view
    // to clickEvent, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_not_pass, "field 'tvPersonalInfoNotPass' and method 'clickEvent'");
    target.tvPersonalInfoNotPass = Utils.castView(view, R.id.tv_personal_info_not_pass, "field 'tvPersonalInfoNotPass'", TextView.class);
    tvPersonalInfoNotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company_enterprises, "field 'btnCompanyEnterprises' and method 'clickEvent'");
    target.btnCompanyEnterprises = Utils.castView(view, R.id.btn_company_enterprises, "field 'btnCompanyEnterprises'", Button.class);
    btnCompanyEnterprisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.llBtnVisibility = Utils.findRequiredViewAsType(source, R.id.ll_btn_visibility, "field 'llBtnVisibility'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    // The three document thumbnails go to showImg instead of clickEvent.
    view = Utils.findRequiredView(source, R.id.iv_business_license_img, "field 'ivBusinessLicenseImg' and method 'showImg'");
    target.ivBusinessLicenseImg = Utils.castView(view, R.id.iv_business_license_img, "field 'ivBusinessLicenseImg'", ImageView.class);
    ivBusinessLicenseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_head_img, "field 'ivDoorHeadImg' and method 'showImg'");
    target.ivDoorHeadImg = Utils.castView(view, R.id.iv_door_head_img, "field 'ivDoorHeadImg'", ImageView.class);
    ivDoorHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_card_img, "field 'tvBusinessCardImg' and method 'showImg'");
    target.tvBusinessCardImg = Utils.castView(view, R.id.tv_business_card_img, "field 'tvBusinessCardImg'", ImageView.class);
    tvBusinessCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImg(p0);
      }
    });
    // The review and pass overlays are bound without listeners.
    target.rlBusinessLicenseUnderReview = Utils.findRequiredViewAsType(source, R.id.rl_business_license_under_review, "field 'rlBusinessLicenseUnderReview'", RelativeLayout.class);
    target.rlBusinessCardUnderReview = Utils.findRequiredViewAsType(source, R.id.rl_business_card_under_review, "field 'rlBusinessCardUnderReview'", RelativeLayout.class);
    target.rlDoorHeadImgUnderReview = Utils.findRequiredViewAsType(source, R.id.rl_door_head_img_under_review, "field 'rlDoorHeadImgUnderReview'", RelativeLayout.class);
    target.ivBusinessLicenseApprovePass = Utils.findRequiredViewAsType(source, R.id.iv_business_license_approve_pass, "field 'ivBusinessLicenseApprovePass'", ImageView.class);
    target.ivBusinessCardApprovePass = Utils.findRequiredViewAsType(source, R.id.iv_business_card_approve_pass, "field 'ivBusinessCardApprovePass'", ImageView.class);
    target.ivDoorHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_door_head_image, "field 'ivDoorHeadImage'", ImageView.class);
    target.rlHeadDoorImgShow = Utils.findRequiredViewAsType(source, R.id.rl_head_door_img_show, "field 'rlHeadDoorImgShow'", RelativeLayout.class);
    // The change-type link is routed to clickEvent as well.
    view = Utils.findRequiredView(source, R.id.tv_change_company_type, "field 'tvChangeCompanyType' and method 'clickEvent'");
    target.tvChangeCompanyType = Utils.castView(view, R.id.tv_change_company_type, "field 'tvChangeCompanyType'", TextView.class);
    tvChangeCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second call finds target null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llCompanyInfo = null;
    target.llUnderReview = null;
    target.llPassAudit = null;
    target.btnUnderReview = null;
    target.tvPersonalInfoNotPass = null;
    target.btnCompanyEnterprises = null;
    target.llBtnVisibility = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.ivBusinessLicenseImg = null;
    target.ivDoorHeadImg = null;
    target.tvBusinessCardImg = null;
    target.rlBusinessLicenseUnderReview = null;
    target.rlBusinessCardUnderReview = null;
    target.rlDoorHeadImgUnderReview = null;
    target.ivBusinessLicenseApprovePass = null;
    target.ivBusinessCardApprovePass = null;
    target.ivDoorHeadImage = null;
    target.rlHeadDoorImgShow = null;
    target.tvChangeCompanyType = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the old target.
    btnUnderReviewView.setOnClickListener(null);
    btnUnderReviewView = null;
    tvPersonalInfoNotPassView.setOnClickListener(null);
    tvPersonalInfoNotPassView = null;
    btnCompanyEnterprisesView.setOnClickListener(null);
    btnCompanyEnterprisesView = null;
    ivBusinessLicenseImgView.setOnClickListener(null);
    ivBusinessLicenseImgView = null;
    ivDoorHeadImgView.setOnClickListener(null);
    ivDoorHeadImgView = null;
    tvBusinessCardImgView.setOnClickListener(null);
    tvBusinessCardImgView = null;
    tvChangeCompanyTypeView.setOnClickListener(null);
    tvChangeCompanyTypeView = null;
  }
}
