/*
 * Fills ChooseBranchesActivity's title, toolbar and list fields by looking up views by id. It also
 * wires the tv_submit view to submit through a DebouncingOnClickListener, keeping a reference to
 * that view so unbind can detach the listener. When only the activity is given, the lookup starts
 * from the window's decor view. Every lookup requires the view to exist with the named type.
 */
package com.belberel.specialline.controller.activity.choosebranches;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class ChooseBranchesActivity_ViewBinding implements Unbinder {
  private ChooseBranchesActivity target;

  private View tvSubmit;

  @UiThread
  public ChooseBranchesActivity_ViewBinding(ChooseBranchesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBranchesActivity_ViewBinding(final ChooseBranchesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvBranches = Utils.findRequiredViewAsType(source, R.id.rv_branches, "field 'rvBranches'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    tvSubmit = view;
    // The debouncing listener ignores clicks that come too soon after one just handled; submit
    // also applies its own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBranchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so a second unbind throws IllegalStateException.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvBranches = null;

    // Removing the listener stops the submit view from holding the anonymous listener, which
    // references the activity.
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
