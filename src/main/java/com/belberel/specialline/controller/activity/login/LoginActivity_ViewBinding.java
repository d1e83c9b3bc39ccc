/*
 * Binds the login screen's views to LoginActivity's fields and routes their events to its methods.
 * Text changes in the phone and code fields call attemptLogin, and clicks call sendCode, login,
 * callToService and the two agreement handlers through DebouncingOnClickListener. Each view that
 * gets a listener is also kept in a field here, so unbind can detach exactly what was attached.
 * Both constructors run on the UI thread after the layout is inflated, because every lookup
 * requires its id to be present.
 */
package com.belberel.specialline.controller.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belberel.specialline.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Views are held here apart from the activity's fields because the two agreement views have no
     * field on the activity, and unbind needs all of them after the activity fields are nulled.
     */
    private View phoneNumberView;
    private TextWatcher phoneNumberTextWatcher;
    private View verificationCodeView;
    private TextWatcher verificationCodeTextWatcher;
    private View getVerificationCodeView;
    private View submitView;
    private View serviceTelView;
    private View agreement1View;
    private View agreement2View;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the root of the whole window, so any view in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming both the field and
        // the method that need it; castView then throws if the view is not an EditText.
        view = Utils.findRequiredView(source, R.id.et_input_phone_number, "field 'etInputPhoneNumber' and method 'attemptLogin'");
        target.etInputPhoneNumber = Utils.castView(view, R.id.et_input_phone_number, "field 'etInputPhoneNumber'", EditText.class);
        phoneNumberView = view;
        // Only onTextChanged does work. It fires on every edit, including setText, so attemptLogin
        // re-evaluates the fields after each character.
        phoneNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.attemptLogin();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
        target.ivLoginPassword = Utils.findRequiredViewAsType(source, R.id.iv_login_password, "field 'ivLoginPassword'", ImageView.class);
        target.viewLoginCutLine = Utils.findRequiredView(source, R.id.view_login_cut_line, "field 'viewLoginCutLine'");
        view = Utils.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode' and method 'attemptLogin'");
        target.etInputVerificationCode = Utils.castView(view, R.id.et_input_verification_code, "field 'etInputVerificationCode'", EditText.class);
        verificationCodeView = view;
        verificationCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.attemptLogin();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(verificationCodeTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code_btn, "field 'tvGetVerificationCodeBtn' and method 'sendCode'");
        target.tvGetVerificationCodeBtn = Utils.castView(view, R.id.tv_get_verification_code_btn, "field 'tvGetVerificationCodeBtn'", TextView.class);
        getVerificationCodeView = view;
        // The debouncing listener filters rapid repeated clicks before the click reaches the
        // activity's own AntiShakeUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendCode(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'login'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.login(clicked);
            }
        });
        target.tvSaveTroubleNumber = Utils.findRequiredViewAsType(source, R.id.tv_save_trouble_number, "field 'tvSaveTroubleNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service_tel, "field 'tvServiceTel' and method 'callToService'");
        target.tvServiceTel = Utils.castView(view, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
        serviceTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callToService(clicked);
            }
        });
        // tv_agreement1 and tv_agreement2 have no field on the activity, so only the view
        // reference is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'gotoAgreement1'");
        agreement1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoAgreement1(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'gotoAgreement2'");
        agreement2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoAgreement2(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listener removal below uses this object's saved views, not the activity fields cleared
        // here, so clearing them first does not stop it.
        target.etInputPhoneNumber = null;
        target.ivLoginPassword = null;
        target.viewLoginCutLine = null;
        target.etInputVerificationCode = null;
        target.tvGetVerificationCodeBtn = null;
        target.btnSubmit = null;
        target.tvSaveTroubleNumber = null;
        target.tvServiceTel = null;

        ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
        // The watcher must be removed by the same instance that was added before the reference is
        // dropped; otherwise the field would keep calling attemptLogin on an activity whose view
        // fields are now null.
        phoneNumberTextWatcher = null;
        phoneNumberView = null;
        ((TextView) verificationCodeView).removeTextChangedListener(verificationCodeTextWatcher);
        verificationCodeTextWatcher = null;
        verificationCodeView = null;
        // Clearing each click listener drops the view's reference to the anonymous listener, which
        // holds the activity.
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        serviceTelView.setOnClickListener(null);
        serviceTelView = null;
        agreement1View.setOnClickListener(null);
        agreement1View = null;
        agreement2View.setOnClickListener(null);
        agreement2View = null;
    }
}
