/*
 * Connects SettingActivity to its layout. The constructor finds eight views under a root view and
 * stores them in the activity's fields. Each of the five clickable rows gets a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. Each row view is also
 * kept in a field here, so unbind can detach its listener after the activity's fields are nulled.
 * The one-argument constructor uses the window's decor view as root, and the lookups throw if an
 * id is missing or has the wrong type.
 */
package com.belberel.specialline.controller.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first and still needs
   * this view to remove its listener.
   */
  private View rlLawNoticeView;

  private View rlVersionControlView;

  private View rlAboutUsView;

  private View rlOpinionFeedbackView;

  private View rlLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: findRequiredView fetches it untyped, then castView checks
    // that it is a RelativeLayout before it is stored.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_law_notice, "field 'rlLawNotice' and method 'onViewClicked'");
    target.rlLawNotice = Utils.castView(view, R.id.rl_law_notice, "field 'rlLawNotice'", RelativeLayout.class);
    rlLawNoticeView = view;
    // ButterKnife's DebouncingOnClickListener filters quick repeat clicks before doClick runs;
    // onViewClicked then applies its own AntiShakeUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_control, "field 'rlVersionControl' and method 'onViewClicked'");
    target.rlVersionControl = Utils.castView(view, R.id.rl_version_control, "field 'rlVersionControl'", RelativeLayout.class);
    rlVersionControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opinion_feedback, "field 'rlOpinionFeedback' and method 'onViewClicked'");
    target.rlOpinionFeedback = Utils.castView(view, R.id.rl_opinion_feedback, "field 'rlOpinionFeedback'", RelativeLayout.class);
    rlOpinionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_log_out, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlLawNotice = null;
    target.rlVersionControl = null;
    target.rlAboutUs = null;
    target.rlOpinionFeedback = null;
    target.rlLogout = null;
    target.tvSettingVersion = null;

    // Listeners are removed through the kept views because the activity fields are already null;
    // this stops later clicks from calling onViewClicked on an unbound activity.
    rlLawNoticeView.setOnClickListener(null);
    rlLawNoticeView = null;
    rlVersionControlView.setOnClickListener(null);
    rlVersionControlView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlOpinionFeedbackView.setOnClickListener(null);
    rlOpinionFeedbackView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
  }
}
