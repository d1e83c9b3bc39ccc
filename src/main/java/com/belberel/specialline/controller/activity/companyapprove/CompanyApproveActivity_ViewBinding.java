/*
 * Binds views of a layout into fields of a CompanyApproveActivity and routes clicks on six of them
 * to its methods. The constructor looks up each view by id under a root view, casts it to the
 * field's type and assigns it. For each clickable view it also keeps the view in a private field
 * and attaches a debouncing listener that calls selectImg, selectCity, clearImg or tvCommitForm.
 * unbind later nulls every activity field and detaches each stored listener, so it must follow
 * construction and run only once.
 */
package com.belberel.specialline.controller.activity.companyapprove;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class CompanyApproveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and a null here means the
   * bindings were already cleared.
   */
  private CompanyApproveActivity target;

  /**
   * This and the other private View fields keep each clickable view so unbind can remove its
   * listener; only views that have a click handler are stored.
   */
  private View view2131296497;

  private View view2131296480;

  private View view2131296502;

  private View view2131296506;

  private View view2131296762;

  private View view2131297313;

  @UiThread
  public CompanyApproveActivity_ViewBinding(CompanyApproveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyApproveActivity_ViewBinding(final CompanyApproveActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rlDoorHeadImage = Utils.findRequiredViewAsType(source, R.id.rl_door_head_image, "field 'rlDoorHeadImage'", RelativeLayout.class);
    target.tvSelectCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_select_company_name, "field 'tvSelectCompanyName'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_company_address_detail, "field 'etCompanyAddressDetail'", EditText.class);
    // Clickable views are looked up and cast in two steps because the same view instance is
    // assigned to the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_business_license_add_img, "field 'tvBusinessAddImg' and method 'selectImg'");
    target.tvBusinessAddImg = Utils.castView(view, R.id.tv_business_license_add_img, "field 'tvBusinessAddImg'", TextView.class);
    view2131296497 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // selectImg is shared by the three add-image views; it receives the clicked view so the
        // activity can tell them apart, for example by its id.
        target.selectImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_head_add_image, "field 'tvDoorHeadAddImg' and method 'selectImg'");
    target.tvDoorHeadAddImg = Utils.castView(view, R.id.tv_door_head_add_image, "field 'tvDoorHeadAddImg'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_business_card_add_img, "field 'tvPersonalBusinessCardAddImg' and method 'selectImg'");
    target.tvPersonalBusinessCardAddImg = Utils.castView(view, R.id.tv_personal_business_card_add_img, "field 'tvPersonalBusinessCardAddImg'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg(p0);
      }
    });
    target.ivBusinessLicenseShowImg = Utils.findRequiredViewAsType(source, R.id.iv_business_license_show_img, "field 'ivBusinessLicenseShowImg'", ImageView.class);
    target.ivDoorHeadShowImg = Utils.findRequiredViewAsType(source, R.id.iv_door_head_show_img, "field 'ivDoorHeadShowImg'", ImageView.class);
    target.ivBusinessCardShowImg = Utils.findRequiredViewAsType(source, R.id.iv_business_card_show_img, "field 'ivBusinessCardShowImg'", ImageView.class);
    target.tvCompanyNameText = Utils.findRequiredViewAsType(source, R.id.tv_company_name_text, "field 'tvCompanyNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_address, "field 'rlCompanyAddress' and method 'selectCity'");
    target.rlCompanyAddress = Utils.castView(view, R.id.rl_company_address, "field 'rlCompanyAddress'", RelativeLayout.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // selectCity takes no argument, so the clicked view is not passed on.
        target.selectCity();
      }
    });
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.tvBusinessLicenseNotPassReason = Utils.findRequiredViewAsType(source, R.id.tv_business_license_not_pass_reason, "field 'tvBusinessLicenseNotPassReason'", TextView.class);
    target.tvDoorHeadImage = Utils.findRequiredViewAsType(source, R.id.tv_door_head_image, "field 'tvDoorHeadImage'", TextView.class);
    target.tvDoorHeadImageNotPassReason = Utils.findRequiredViewAsType(source, R.id.tv_door_head_image_not_pass_reason, "field 'tvDoorHeadImageNotPassReason'", TextView.class);
    target.tvPersonalBusinessCard = Utils.findRequiredViewAsType(source, R.id.tv_personal_business_card, "field 'tvPersonalBusinessCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'clearImg'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clearImg also receives the clicked view.
        target.clearImg(p0);
      }
    });
    target.tvBusinessCardNotPassReason = Utils.findRequiredViewAsType(source, R.id.tv_business_card_not_pass_reason, "field 'tvBusinessCardNotPassReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_form, "field 'tvCommitForm' and method 'tvCommitForm'");
    target.tvCommitForm = Utils.castView(view, R.id.tv_commit_form, "field 'tvCommitForm'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit handler shares its name with the tvCommitForm field and takes no argument.
        target.tvCommitForm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyApproveActivity target = this.target;
    // unbind may run only once; a second call throws IllegalStateException instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them once unbind
    // has run.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlDoorHeadImage = null;
    target.tvSelectCompanyName = null;
    target.etCompanyName = null;
    target.etCompanyAddressDetail = null;
    target.tvBusinessAddImg = null;
    target.tvDoorHeadAddImg = null;
    target.tvPersonalBusinessCardAddImg = null;
    target.ivBusinessLicenseShowImg = null;
    target.ivDoorHeadShowImg = null;
    target.ivBusinessCardShowImg = null;
    target.tvCompanyNameText = null;
    target.rlCompanyAddress = null;
    target.tvBusinessLicense = null;
    target.tvBusinessLicenseNotPassReason = null;
    target.tvDoorHeadImage = null;
    target.tvDoorHeadImageNotPassReason = null;
    target.tvPersonalBusinessCard = null;
    target.ivCancle = null;
    target.tvBusinessCardNotPassReason = null;
    target.tvCommitForm = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // leaving them in place would keep it reachable from the views.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
  }
}
