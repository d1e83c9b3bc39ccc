/*
 * Connects PersonalAuthenticationActivity's annotated fields and click handlers to views in its
 * layout, and reverses this in unbind. The constructor looks up every id under one root view and
 * assigns the typed fields. It attaches listeners that forward taps to showSelectPictureDialog,
 * commitEvent and gotoAgreement. Each clickable view is also kept in a field of this class so
 * unbind can detach its listener. A binding can be unbound once, after which its target is null.
 */
package com.belberel.specialline.controller.activity.personalauthentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class PersonalAuthenticationActivity_ViewBinding implements Unbinder {
  private PersonalAuthenticationActivity target;

  private View ivAvatarView;

  private View applyView;

  private View agreementView;

  private View customerAgreementView;

  @UiThread
  public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAuthenticationActivity_ViewBinding(final PersonalAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The avatar view is both a field and a click source, so it is looked up once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'showSelectPictureDialog'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectPictureDialog(p0);
      }
    });
    target.etIdentityCardName = Utils.findRequiredViewAsType(source, R.id.et_identity_card_name, "field 'etIdentityCardName'", EditText.class);
    target.etIdentityCardNumber = Utils.findRequiredViewAsType(source, R.id.et_identity_card_number, "field 'etIdentityCardNumber'", EditText.class);
    target.rbAgreement = Utils.findRequiredViewAsType(source, R.id.rb_agreement, "field 'rbAgreement'", RadioButton.class);
    // The submit button has no field in the activity and is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_identification, "method 'commitEvent'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitEvent(p0);
      }
    });
    // Both agreement ids call gotoAgreement, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'gotoAgreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_agreement, "method 'gotoAgreement'");
    customerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthenticationActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.etIdentityCardName = null;
    target.etIdentityCardNumber = null;
    target.rbAgreement = null;

    // Every listener captures the activity, so each one is removed to drop that reference before
    // the views are released.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    customerAgreementView.setOnClickListener(null);
    customerAgreementView = null;
  }
}
