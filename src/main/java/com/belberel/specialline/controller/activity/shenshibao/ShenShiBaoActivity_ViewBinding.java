/*
 * Binds ShenShiBaoActivity's views. The constructor looks up eight views under a root view and
 * stores them in the activity's fields. The address field, the type field and the commit image
 * each get a DebouncingOnClickListener that forwards the tap to clickEvent. Those three views are
 * also kept here so unbind can remove their listeners after the activity fields are nulled. The
 * one-argument constructor uses the window's decor view as root, and a missing or mistyped view
 * makes the lookups throw.
 */
package com.belberel.specialline.controller.activity.shenshibao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class ShenShiBaoActivity_ViewBinding implements Unbinder {
  private ShenShiBaoActivity target;

  /**
   * Held apart from the activity's field so unbind can still reach this view after that field is
   * nulled.
   */
  private View tvShenshibaoCompanyAddressView;

  private View tvShenshibaoCompanyTypeView;

  private View ivShenshibaoCommitView;

  @UiThread
  public ShenShiBaoActivity_ViewBinding(ShenShiBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenShiBaoActivity_ViewBinding(final ShenShiBaoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etShenshibaoCompanyName = Utils.findRequiredViewAsType(source, R.id.et_shenshibao_company_name, "field 'etShenshibaoCompanyName'", EditText.class);
    // clickEvent switches on the view's id, so each view wired here reaches its own branch there.
    view = Utils.findRequiredView(source, R.id.tv_shenshibao_company_address, "field 'tvShenshibaoCompanyAddress' and method 'clickEvent'");
    target.tvShenshibaoCompanyAddress = Utils.castView(view, R.id.tv_shenshibao_company_address, "field 'tvShenshibaoCompanyAddress'", TextView.class);
    tvShenshibaoCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenshibao_company_type, "field 'tvShenshibaoCompanyType' and method 'clickEvent'");
    target.tvShenshibaoCompanyType = Utils.castView(view, R.id.tv_shenshibao_company_type, "field 'tvShenshibaoCompanyType'", TextView.class);
    tvShenshibaoCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shenshibao_commit, "field 'ivShenshibaoCommit' and method 'clickEvent'");
    target.ivShenshibaoCommit = Utils.castView(view, R.id.iv_shenshibao_commit, "field 'ivShenshibaoCommit'", ImageView.class);
    ivShenshibaoCommitView = view;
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
    ShenShiBaoActivity target = this.target;
    // target is cleared just below, so this check makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etShenshibaoCompanyName = null;
    target.tvShenshibaoCompanyAddress = null;
    target.tvShenshibaoCompanyType = null;
    target.etName = null;
    target.etTel = null;
    target.ivShenshibaoCommit = null;

    // Detaching the listeners stops taps after unbind from calling clickEvent on an activity whose
    // fields are now null.
    tvShenshibaoCompanyAddressView.setOnClickListener(null);
    tvShenshibaoCompanyAddressView = null;
    tvShenshibaoCompanyTypeView.setOnClickListener(null);
    tvShenshibaoCompanyTypeView = null;
    ivShenshibaoCommitView.setOnClickListener(null);
    ivShenshibaoCommitView = null;
  }
}
