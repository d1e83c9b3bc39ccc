/*
 * Connects DeliveringActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up every view by id and casts it to the field's type. The three clickable
 * views get listeners that forward to chooseStartAddress, chooseArriveAddress and submit, and are
 * kept so that unbind can detach those listeners. unbind clears every field and listener and can
 * succeed only once.
 */
package com.belberel.specialline.controller.activity.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class DeliveringActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private DeliveringActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View startAddressClickView;
  private View arriveAddressClickView;
  private View submitClickView;

  @UiThread
  public DeliveringActivity_ViewBinding(DeliveringActivity target) {
    // With only an activity given, views are searched in its decor view, the root of the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveringActivity_ViewBinding(final DeliveringActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The view is looked up once, then cast into the field and given the click listener; the
    // description names both uses so an error message shows either of them.
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'chooseStartAddress'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    startAddressClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before it has re-enabled
    // itself; the handler then applies its own AntiShakeUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseStartAddress(clicked);
      }
    });
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_arrive_address, "field 'tvArriveAddress' and method 'chooseArriveAddress'");
    target.tvArriveAddress = Utils.castView(view, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    arriveAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseArriveAddress(clicked);
      }
    });
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    target.etCargoName = Utils.findRequiredViewAsType(source, R.id.et_cargo_name, "field 'etCargoName'", EditText.class);
    target.etCargoPackingNum = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_num, "field 'etCargoPackingNum'", EditText.class);
    target.etCargoPackingType = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_type, "field 'etCargoPackingType'", TextView.class);
    target.etCargoWeight = Utils.findRequiredViewAsType(source, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.ivStartAddress = Utils.findRequiredViewAsType(source, R.id.iv_start_address, "field 'ivStartAddress'", ImageView.class);
    target.ivArrivedAddress = Utils.findRequiredViewAsType(source, R.id.iv_arrived_address, "field 'ivArrivedAddress'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveringActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStartAddress = null;
    target.etStartAddressDetail = null;
    target.tvArriveAddress = null;
    target.etArrivedAddressDetail = null;
    target.etCargoName = null;
    target.etCargoPackingNum = null;
    target.etCargoPackingType = null;
    target.etCargoWeight = null;
    target.etCargoVolume = null;
    target.tvSubmit = null;
    target.ivStartAddress = null;
    target.ivArrivedAddress = null;
    target.etMoney = null;
    target.llParent = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    startAddressClickView.setOnClickListener(null);
    startAddressClickView = null;
    arriveAddressClickView.setOnClickListener(null);
    arriveAddressClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
