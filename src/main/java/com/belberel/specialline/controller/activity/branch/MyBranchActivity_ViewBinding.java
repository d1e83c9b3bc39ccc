/*
 * Connects MyBranchActivity's annotated view fields and click methods to views in its layout, and
 * undoes that link in unbind. The constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. It wires the city label and the new-branch button to selectCity
 * and newBranch through debouncing listeners. Those two clickable views are kept in fields so
 * unbind can remove their listeners afterwards.
 */
package com.belberel.specialline.controller.activity.branch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class MyBranchActivity_ViewBinding implements Unbinder {
  private MyBranchActivity target;

  private View viewTvCity;

  private View viewTvNewBranch;

  @UiThread
  public MyBranchActivity_ViewBinding(MyBranchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBranchActivity_ViewBinding(final MyBranchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvMyBranchList = Utils.findRequiredViewAsType(source, R.id.rv_my_branch_list, "field 'rvMyBranchList'", RecyclerView.class);
    target.srlMyBranchList = Utils.findRequiredViewAsType(source, R.id.srl_my_branch_list, "field 'srlMyBranchList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener filters closely repeated clicks before selectCity runs; the
    // activity's own AntiShakeUtils check is a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    target.tvBranchCount = Utils.findRequiredViewAsType(source, R.id.tv_branch_count, "field 'tvBranchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_branch, "method 'newBranch'");
    viewTvNewBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newBranch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBranchActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMyBranchList = null;
    target.srlMyBranchList = null;
    target.tvCity = null;
    target.tvBranchCount = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // listener classes.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvNewBranch.setOnClickListener(null);
    viewTvNewBranch = null;
  }
}
