/*
 * Binds the delivery form's views to the matching fields of a DeliverySecondActivity and wires the
 * time and submit views' clicks to its selectTime and submit methods. The constructor does all
 * lookups and listener setup at once, and unbind undoes it. After construction the activity can
 * read every bound field, and unbind must run at most once.
 */
package com.belberel.specialline.controller.activity.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.suke.widget.SwitchButton;
import com.belberel.specialline.R;

/**
 * Keeps the target and the two clickable views so that unbind can clear fields and detach
 * listeners without looking the views up again.
 */
public class DeliverySecondActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private DeliverySecondActivity target;

  /**
   * Kept only so unbind can remove the click listener that calls selectTime.
   */
  private View tvTimeView;

  private View tvSubmitView;

  @UiThread
  public DeliverySecondActivity_ViewBinding(DeliverySecondActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverySecondActivity_ViewBinding(final DeliverySecondActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // has the wrong type, instead of leaving the field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.clNote = Utils.findRequiredViewAsType(source, R.id.cl_note, "field 'clNote'", ConstraintLayout.class);
    target.etAimLinkMan = Utils.findRequiredViewAsType(source, R.id.et_aim_link_man, "field 'etAimLinkMan'", EditText.class);
    target.etAimLinkTel = Utils.findRequiredViewAsType(source, R.id.et_aim_link_tel, "field 'etAimLinkTel'", EditText.class);
    // This view is both a bound field and a click target, so it is found once as a plain View,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'selectTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so selectTime
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime(v);
      }
    });
    target.etCaseLinkMan = Utils.findRequiredViewAsType(source, R.id.et_case_link_man, "field 'etCaseLinkMan'", EditText.class);
    target.etCaseLinkTel = Utils.findRequiredViewAsType(source, R.id.et_case_link_tel, "field 'etCaseLinkTel'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.switchButton2 = Utils.findRequiredViewAsType(source, R.id.switch_button2, "field 'switchButton2'", SwitchButton.class);
    target.llMoreView = Utils.findRequiredViewAsType(source, R.id.ll_more_view, "field 'llMoreView'", LinearLayout.class);
    // Same field-plus-click pattern as the time view, routed to submit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverySecondActivity target = this.target;
    // Refuses a second unbind, since target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etMoney = null;
    target.textview = null;
    target.etNote = null;
    target.clNote = null;
    target.etAimLinkMan = null;
    target.etAimLinkTel = null;
    target.tvTime = null;
    target.etCaseLinkMan = null;
    target.etCaseLinkTel = null;
    target.tv1 = null;
    target.switchButton2 = null;
    target.llMoreView = null;
    target.tvSubmit = null;
    target.tvTips = null;

    // The anonymous listeners hold the target, so removing them releases the activity from the
    // views as well.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
