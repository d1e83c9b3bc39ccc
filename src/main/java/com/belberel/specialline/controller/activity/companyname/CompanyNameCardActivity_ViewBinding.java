/*
 * Assigns twelve view fields of CompanyNameCardActivity from a single root view, and sets a
 * listener only on the share button. The binder holds the target and that one button, so unbind
 * can null every field and then detach the listener. The constructor needs the layout already
 * inflated and must run on the UI thread, and unbind is meant to be called once.
 */
package com.belberel.specialline.controller.activity.companyname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

/**
 * Binds the CompanyNameCardActivity views and sends clicks on the share button to share.
 */
public class CompanyNameCardActivity_ViewBinding implements Unbinder {
  private CompanyNameCardActivity target;

  /**
   * This field is kept only so unbind can remove the click listener after the target's tvShare
   * field has been nulled.
   */
  private View tvShareView;

  @UiThread
  public CompanyNameCardActivity_ViewBinding(CompanyNameCardActivity target) {
    // Looks views up from the window's decor view, so every bound id must exist in the activity's
    // layout, or a required view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws, with the quoted
   * field name in the error message.
   */
  @UiThread
  public CompanyNameCardActivity_ViewBinding(final CompanyNameCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.ivCompanyHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_company_head_image, "field 'ivCompanyHeadImage'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactTel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
    target.rvCompanyImages = Utils.findRequiredViewAsType(source, R.id.rv_company_images, "field 'rvCompanyImages'", RecyclerView.class);
    target.tvLineCount = Utils.findRequiredViewAsType(source, R.id.tv_line_count, "field 'tvLineCount'", TextView.class);
    target.rvCompanyLines = Utils.findRequiredViewAsType(source, R.id.rv_company_lines, "field 'rvCompanyLines'", RecyclerView.class);
    // The share button is fetched as a plain View, so one object fills the field and is also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // This debounce ignores repeat clicks until its reset runs, and share then applies its own
    // AntiShakeUtils check, so a tap passes two filters before any dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNameCardActivity target = this.target;
    // A cleared target marks the bindings as released, so calling unbind a second time throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own target before nulling the fields means that a second unbind fails
    // at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivCompanyHeadImage = null;
    target.tvCompanyName = null;
    target.tvCertification = null;
    target.tvCompanyAddress = null;
    target.tvContactName = null;
    target.tvContactTel = null;
    target.rvCompanyImages = null;
    target.tvLineCount = null;
    target.rvCompanyLines = null;
    target.tvShare = null;

    // The listener is removed last, because the anonymous listener captures the target until it is
    // detached.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
