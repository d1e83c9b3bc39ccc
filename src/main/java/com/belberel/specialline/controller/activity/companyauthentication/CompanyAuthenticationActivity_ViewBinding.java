/*
 * Binds the toolbar views and the two choice images of a CompanyAuthenticationActivity into its
 * fields, and sends clicks on either image to its onViewClicked. Each clickable view is also kept
 * in a private field so unbind can detach its listener; unbind clears the activity's fields and
 * may run only once.
 */
package com.belberel.specialline.controller.activity.companyauthentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class CompanyAuthenticationActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticationActivity target;

  /**
   * Held only so unbind can remove the listener, since each listener captures the activity.
   */
  private View view2131296610;

  private View view2131296612;

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(final CompanyAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_special_line, "field 'ivSpecialLine' and method 'onViewClicked'");
    target.ivSpecialLine = Utils.castView(view, R.id.iv_special_line, "field 'ivSpecialLine'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share onViewClicked, which tells them apart by the passed view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unspecial_line, "field 'ivUnspecialLine' and method 'onViewClicked'");
    target.ivUnspecialLine = Utils.castView(view, R.id.iv_unspecial_line, "field 'ivUnspecialLine'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthenticationActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivSpecialLine = null;
    target.ivUnspecialLine = null;

    // Detaching the listeners drops their reference to the activity.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
