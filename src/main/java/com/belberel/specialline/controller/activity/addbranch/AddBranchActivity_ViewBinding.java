/*
 * Connects the nine annotated fields of AddBranchActivity to views found under one root view, and
 * routes clicks on three of those views into the activity's single clickEvent handler, which tells
 * them apart by view id. The binder keeps the target and the three clickable views, so that unbind
 * can clear the fields and detach the listeners from the same object. Construction runs on the UI
 * thread after the layout is inflated, and unbind is meant to run only once.
 */
package com.belberel.specialline.controller.activity.addbranch;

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

/**
 * Wires AddBranchActivity's fields and its clickEvent handler to the layout, and undoes both in
 * unbind.
 */
public class AddBranchActivity_ViewBinding implements Unbinder {
  private AddBranchActivity target;

  /**
   * This field is kept only so unbind can remove the listener set on this view, because the
   * matching field on the target is nulled first.
   */
  private View rlAddBranchAddressChooseView;

  /**
   * This holds the add-contact row for the same reason: unbind uses it to detach its listener.
   */
  private View rlAddContactView;

  private View tvAddNewBranchView;

  @UiThread
  public AddBranchActivity_ViewBinding(AddBranchActivity target) {
    // Views are looked up from the window's decor view, so every bound id must be present in
    // activity_add_branch.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of another type throws, and the quoted
   * description names the field and method in the error message.
   */
  @UiThread
  public AddBranchActivity_ViewBinding(final AddBranchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etAddBranchName = Utils.findRequiredViewAsType(source, R.id.et_add_branch_name, "field 'etAddBranchName'", EditText.class);
    target.tvAddBranchSelectAddressName = Utils.findRequiredViewAsType(source, R.id.tv_add_branch_select_address_name, "field 'tvAddBranchSelectAddressName'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same object can be cast into the
    // target's field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_branch_address_choose, "field 'rlAddBranchAddressChoose' and method 'clickEvent'");
    target.rlAddBranchAddressChoose = Utils.castView(view, R.id.rl_add_branch_address_choose, "field 'rlAddBranchAddressChoose'", LinearLayout.class);
    rlAddBranchAddressChooseView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset has run on the main
    // thread, so a fast double tap opens the address picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etAddBranchAddressDetailInfo = Utils.findRequiredViewAsType(source, R.id.et_add_branch_address_detail_info, "field 'etAddBranchAddressDetailInfo'", EditText.class);
    target.rvAddBranchContactMan = Utils.findRequiredViewAsType(source, R.id.rv_add_branch_contact_man, "field 'rvAddBranchContactMan'", RecyclerView.class);
    // The add-contact row goes through the same handler, where its id opens the contact dialog.
    view = Utils.findRequiredView(source, R.id.rl_add_new_contact_people, "field 'rlAddNewContactPeople' and method 'clickEvent'");
    target.rlAddNewContactPeople = Utils.castView(view, R.id.rl_add_new_contact_people, "field 'rlAddNewContactPeople'", RelativeLayout.class);
    rlAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The submit button also calls clickEvent, which runs commit, so the debounce keeps a double
    // tap from sending two add requests.
    view = Utils.findRequiredView(source, R.id.tv_add_new_branch, "field 'tvAddNewBranch' and method 'clickEvent'");
    target.tvAddNewBranch = Utils.castView(view, R.id.tv_add_new_branch, "field 'tvAddNewBranch'", TextView.class);
    tvAddNewBranchView = view;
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
    AddBranchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etAddBranchName = null;
    target.tvAddBranchSelectAddressName = null;
    target.rlAddBranchAddressChoose = null;
    target.etAddBranchAddressDetailInfo = null;
    target.rvAddBranchContactMan = null;
    target.rlAddNewContactPeople = null;
    target.tvAddNewBranch = null;

    // The listeners are detached after the fields are nulled, because the kept views still hold
    // anonymous listeners that capture the target.
    rlAddBranchAddressChooseView.setOnClickListener(null);
    rlAddBranchAddressChooseView = null;
    rlAddContactView.setOnClickListener(null);
    rlAddContactView = null;
    tvAddNewBranchView.setOnClickListener(null);
    tvAddNewBranchView = null;
  }
}
