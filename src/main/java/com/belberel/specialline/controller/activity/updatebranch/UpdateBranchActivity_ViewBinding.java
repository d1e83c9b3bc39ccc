/*
 * Links UpdateBranchActivity's annotated fields to views in its layout and sends clicks on three
 * of them to clickEvent. The constructor looks up each id in source, casts the view to the field's
 * type, and fails if the view is missing or has another type. The three clickable views are also
 * kept in fields of their own so unbind can detach their listeners. Clicks pass through
 * DebouncingOnClickListener, which drops a click that closely follows another. unbind may run
 * once; it nulls every field and listener so neither side keeps the other's views.
 */
package com.belberel.specialline.controller.activity.updatebranch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class UpdateBranchActivity_ViewBinding implements Unbinder {
  private UpdateBranchActivity target;

  /**
   * These three fields keep the clickable views so unbind can clear their listeners after the
   * activity's own fields are nulled.
   */
  private View rlUpdateBranchAddressChooseView;

  private View rlAddContactView;

  private View tvNewBranchView;

  @UiThread
  public UpdateBranchActivity_ViewBinding(UpdateBranchActivity target) {
    // The window's decor view is the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBranchActivity_ViewBinding(final UpdateBranchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etUpdateBranchName = Utils.findRequiredViewAsType(source, R.id.et_update_branch_name, "field 'etUpdateBranchName'", EditText.class);
    target.tvUpdateAsterisk = Utils.findRequiredViewAsType(source, R.id.tv_update_asterisk, "field 'tvUpdateAsterisk'", TextView.class);
    target.tvUpdateBranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_update_branch_address, "field 'tvUpdateBranchAddress'", TextView.class);
    target.tvUpdateBranchSelectAddressName = Utils.findRequiredViewAsType(source, R.id.tv_update_branch_select_address_name, "field 'tvUpdateBranchSelectAddressName'", TextView.class);
    // findRequiredView followed by castView keeps the plain View for attaching the listener. The
    // message names both the field and the method, so an error for a missing view points at both.
    view = Utils.findRequiredView(source, R.id.rl_update_branch_address_choose, "field 'rlUpdateBranchAddressChoose' and method 'clickEvent'");
    target.rlUpdateBranchAddressChoose = Utils.castView(view, R.id.rl_update_branch_address_choose, "field 'rlUpdateBranchAddressChoose'", LinearLayout.class);
    rlUpdateBranchAddressChooseView = view;
    // Each click goes to clickEvent, which picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etUpdateBranchAddressDetailInfo = Utils.findRequiredViewAsType(source, R.id.et_update_branch_address_detail_info, "field 'etUpdateBranchAddressDetailInfo'", EditText.class);
    target.rvUpdateBranchContactMan = Utils.findRequiredViewAsType(source, R.id.rv_update_branch_contact_man, "field 'rvUpdateBranchContactMan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_update_add_new_contact_people, "field 'rlUpdateAddNewContactPeople' and method 'clickEvent'");
    target.rlUpdateAddNewContactPeople = Utils.castView(view, R.id.rl_update_add_new_contact_people, "field 'rlUpdateAddNewContactPeople'", RelativeLayout.class);
    rlAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_new_branch, "field 'tvUpdateNewBranch' and method 'clickEvent'");
    target.tvUpdateNewBranch = Utils.castView(view, R.id.tv_update_new_branch, "field 'tvUpdateNewBranch'", TextView.class);
    tvNewBranchView = view;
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
    UpdateBranchActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etUpdateBranchName = null;
    target.tvUpdateAsterisk = null;
    target.tvUpdateBranchAddress = null;
    target.tvUpdateBranchSelectAddressName = null;
    target.rlUpdateBranchAddressChoose = null;
    target.etUpdateBranchAddressDetailInfo = null;
    target.rvUpdateBranchContactMan = null;
    target.rlUpdateAddNewContactPeople = null;
    target.tvUpdateNewBranch = null;

    // Listeners are removed through the saved views, because the activity's fields for these views
    // are already null at this point.
    rlUpdateBranchAddressChooseView.setOnClickListener(null);
    rlUpdateBranchAddressChooseView = null;
    rlAddContactView.setOnClickListener(null);
    rlAddContactView = null;
    tvNewBranchView.setOnClickListener(null);
    tvNewBranchView = null;
  }
}
