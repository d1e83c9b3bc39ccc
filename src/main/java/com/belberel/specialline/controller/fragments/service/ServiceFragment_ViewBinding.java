/*
 * Binds the service fragment's two toolbar views to its fields and attaches a debouncing click
 * listener to eleven tile views. Each listener passes the clicked view to one of six handler
 * methods on the fragment. Five of those handlers are reached from two ids each, a cl_ and an rl_
 * view, while gotoInvitePeople has one. Every view with a listener is also stored here so unbind
 * can detach it. unbind clears the fragment's fields and these references, and it throws if called
 * a second time.
 */
package com.belberel.specialline.controller.fragments.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as the sign of a repeated call.
   */
  private ServiceFragment target;

  /**
   * One field per view with a listener. The tiles have no fields on the fragment, so these are the
   * only references through which unbind can reach them.
   */
  private View clEtcView;
  private View rlEtcView;
  private View clRefuelView;
  private View rlRefuleView;
  private View clBuycarView;
  private View rlBuycarView;
  private View clInsuranceView;
  private View rlInsuranceView;
  private View clBuyTireView;
  private View rlBuyTireView;
  private View clInvitePeopleView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // The toolbar views are looked up and type-checked, throwing IllegalStateException if the
    // layout lacks them or holds another type, but they get no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    View view;
    // The description names only the method because this view has no matching fragment field. It
    // appears in the exception if cl_etc is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cl_etc, "method 'gotoETC'");
    clEtcView = view;
    // Each debounced click then goes through the fragment's own AntiShakeUtils check, so a tap
    // passes two filters before anything opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoETC(p0);
      }
    });
    // The rl_ twin calls the same gotoETC. Binding still throws if either id is missing from the
    // layout, even though the other view alone would open the page.
    view = Utils.findRequiredView(source, R.id.rl_etc, "method 'gotoETC'");
    rlEtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoETC(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_refuel, "method 'gotoRefuel'");
    clRefuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRefuel(p0);
      }
    });
    // The id rl_refule is bound exactly as spelled, and it has to match both the layout and the
    // fragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.rl_refule, "method 'gotoRefuel'");
    rlRefuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRefuel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_buycar, "method 'gotoBuyCar'");
    clBuycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuyCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buycar, "method 'gotoBuyCar'");
    rlBuycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuyCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_insurance, "method 'gotoInsurance'");
    clInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInsurance(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance, "method 'gotoInsurance'");
    rlInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInsurance(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_buy_tire, "method 'gotoBuyTire'");
    clBuyTireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuyTire(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_tire, "method 'gotoBuyTire'");
    rlBuyTireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuyTire(p0);
      }
    });
    // The invite tile is the only one with a single id, and its listener reaches gotoInvitePeople.
    view = Utils.findRequiredView(source, R.id.cl_invite_people, "method 'gotoInvitePeople'");
    clInvitePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInvitePeople(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first turns a second unbind into an
    // immediate IllegalStateException.
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaching each listener removes the captured fragment reference from views that may outlive
    // it. Clicks after unbind reach no handler.
    clEtcView.setOnClickListener(null);
    clEtcView = null;
    rlEtcView.setOnClickListener(null);
    rlEtcView = null;
    clRefuelView.setOnClickListener(null);
    clRefuelView = null;
    rlRefuleView.setOnClickListener(null);
    rlRefuleView = null;
    clBuycarView.setOnClickListener(null);
    clBuycarView = null;
    rlBuycarView.setOnClickListener(null);
    rlBuycarView = null;
    clInsuranceView.setOnClickListener(null);
    clInsuranceView = null;
    rlInsuranceView.setOnClickListener(null);
    rlInsuranceView = null;
    clBuyTireView.setOnClickListener(null);
    clBuyTireView = null;
    rlBuyTireView.setOnClickListener(null);
    rlBuyTireView = null;
    clInvitePeopleView.setOnClickListener(null);
    clInvitePeopleView = null;
  }
}
