/*
 * Logs a user in with a phone number and an SMS code. Edits in either field run attemptLogin,
 * which decides whether a code may be requested and whether submit is enabled. sendCode requests a
 * code and then drives a 60-second countdown on the request button, and the isSendSms flag blocks
 * new requests while it runs. login posts the number and code, stores the returned user info in
 * the app configuration and the new auth code in SharedPreferences, then opens the home screen and
 * closes itself. Other handlers open the agreement pages and offer a service call; when this is
 * the only activity, exiting takes two back presses within three seconds.
 */
package com.belberel.specialline.controller.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.web.X5WebActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.LoginMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends LineBaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @BindView(R.id.et_input_phone_number)
    EditText etInputPhoneNumber;
    @BindView(R.id.iv_login_password)
    ImageView ivLoginPassword;
    @BindView(R.id.view_login_cut_line)
    View viewLoginCutLine;
    @BindView(R.id.et_input_verification_code)
    EditText etInputVerificationCode;
    @BindView(R.id.tv_get_verification_code_btn)
    TextView tvGetVerificationCodeBtn;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_save_trouble_number)
    TextView tvSaveTroubleNumber;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;

    /**
     * Set by attemptLogin and by the end of the countdown; sendCode refuses to send while it is
     * false.
     */
    private Boolean enableSendSms = false;
    /**
     * True from a successful send until the countdown reaches zero; while it is true, attemptLogin
     * keeps sending disabled.
     */
    private Boolean isSendSms = false;
    /**
     * Armed by the first back press and cleared by mHandler three seconds later.
     */
    private boolean isExit = false;
    /**
     * Any message this handler receives disarms the double-back exit; onKeyDown is the only place
     * that posts to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onBindView(Bundle bundle) {
        super.onBindView(bundle);
    }


    @OnTextChanged(value = {R.id.et_input_verification_code, R.id.et_input_phone_number},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void attemptLogin() {
        String inputPhoneNumber = etInputPhoneNumber.getText().toString();

        // Sending needs an exactly valid mobile number and no countdown in progress, so editing
        // the number during a countdown leaves sending disabled.
        if (RegexUtils.isMobileExact(inputPhoneNumber) && !isSendSms) {
            enableSendSms = true;
        } else {
            enableSendSms = false;
        }

        String verificationCode = etInputVerificationCode.getText().toString();
        // Submit needs a valid number and any non-empty code; the code's length and format are not
        // checked here.
        if (RegexUtils.isMobileExact(inputPhoneNumber) && !TextUtils.isEmpty(verificationCode)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_get_verification_code_btn)
    void sendCode(View view) {
        // AntiShakeUtils drops rapid repeated clicks before a request goes out.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (!enableSendSms) {
            SunsToastUtils.showCenterShortToast("请确保手机号码正确");
            return;
        }
        // doOnSubscribe shows the loading indicator as soon as the request is subscribed, before
        // the server replies.
        Api.sendVerifyCode(etInputPhoneNumber.getText().toString())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(true);
                    }
                })
                .flatMap(new Function<String, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(String response) throws Exception {
                        SunsToastUtils.showCenterShortToast("发送成功");
                        showLoading(false);
                        isSendSms = true;
                        // flatMap runs only after the server replies, ignores the reply body and
                        // switches to a timer of 60 ticks one second apart. Each tick maps to the
                        // seconds left: tick 0 arrives after one second and gives 60 - 1 = 59, and
                        // tick 59 gives 0, after which take(60) completes the stream.
                        return Observable.interval(1, TimeUnit.SECONDS).take(60)
                                .map(new Function<Long, Integer>() {
                                    @Override
                                    public Integer apply(Long tick) throws Exception {
                                        return 60 - (tick.intValue() + 1);
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer secondsLeft) {
                        // At zero the countdown ends: sending is re-enabled only if the number now
                        // in the field is still valid, and the button text goes back to its
                        // original label.
                        if (secondsLeft == 0) {
                            isSendSms = false;
                            if (RegexUtils.isMobileExact(etInputPhoneNumber.getText().toString())
                                    && !isSendSms) {
                                enableSendSms = true;
                                tvGetVerificationCodeBtn.setEnabled(true);
                            } else {
                                tvGetVerificationCodeBtn.setEnabled(false);
                            }
                            tvGetVerificationCodeBtn.setText("获取验证码");
                        } else {
                            tvGetVerificationCodeBtn.setEnabled(false);
                            // For example, with 59 seconds left the button shows "59秒" and stays
                            // disabled.
                            tvGetVerificationCodeBtn.setText(secondsLeft + "秒");
                        }
                    }

                    // A failed send hides the loading indicator here; after a successful send it
                    // was already hidden inside flatMap, and onComplete hides it again when the
                    // countdown finishes.
                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        showLoading(false);
                    }
                });
    }


    @OnClick(R.id.btn_submit)
    void login(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Tied to ON_DESTROY like sendCode; LoadingObserver, built with this activity, delivers
        // the result to onSuccess or onFail.
        Api.login(etInputPhoneNumber.getText().toString(), etInputVerificationCode.getText().toString())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The TypeReference keeps the generic BasicMsg<LoginMsg> type, so fastjson
                        // builds a LoginMsg inside the wrapper instead of a plain map.
                        BasicMsg<LoginMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<LoginMsg>>() {
                        });
                        LoginMsg result = msg.getMsg();
                        // User info is kept in the Suns configuration under the USER_INFO name for
                        // other screens to read, while the auth code is written to
                        // SharedPreferences under AUTH_CODE.
                        Suns.getConfigurations().put(SunsType.USER_INFO.name(), result.getUser_info());
                        SPUtils.getInstance().put(SunsType.AUTH_CODE.toString(), result.getNew_auth_code());
                        // Reports the user id to MobclickAgent as the signed-in profile before
                        // leaving the screen.
                        MobclickAgent.onProfileSignIn(result.getUser_info().getId());
                        // Finishing after starting HomeActivity takes the login screen off the
                        // back stack, so back from home does not return here.
                        startActivity(new Intent(mContext, HomeActivity.class));
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object object) {
                    }
                });
    }

    @OnClick(R.id.tv_service_tel)
    void callToService(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Confirm dialog at 70% of the screen width with a custom layout: confirm dials the shown
        // number through PhoneUtils.dial, and cancel dismisses any snackbar showing.
        new XPopup.Builder(mContext)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", "客服电话：0000-0000000", "稍后", "呼叫",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PhoneUtils.dial("0000-0000000");
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }
                        }, false).bindLayout(R.layout.call_to_serivce_dialog).show();
    }

    /**
     * 隐私协议
     *
     * @param view view
     */
    @OnClick(R.id.tv_agreement1)
    void gotoAgreement1(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // X5WebActivity receives the page title and address as string extras under the keys
        // "title" and "url".
        Intent intent = new Intent(mContext, X5WebActivity.class);
        intent.putExtra("title", "省事专线隐私协议");
        intent.putExtra("url", "http://admin.example/#/zhuangxian/user_manage");
        startActivity(intent);
    }

    @OnClick(R.id.tv_agreement2)
    void gotoAgreement2(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Same keys as gotoAgreement1, here pointing at an image resource.
        Intent intent = new Intent(mContext, X5WebActivity.class);
        intent.putExtra("title", "用户授权协议");
        intent.putExtra("url", "https://admin.example/res/img/%E7%94%A8%E6%88%B7%E6%8E%88%E6%9D%83%E5%8D%8F%E8%AE%AE%EF%BC%88%E5%85%AC%E7%94%A8%EF%BC%89.png");
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses only when this is the only activity; otherwise one press finishes
        // it and the previous screen shows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ActivityUtils.getActivityList().size() == 1) {
                // First press at 0 ms sets isExit and posts a message due at 3000 ms. A second
                // press before then finishes and calls System.exit(0), ending the process. After
                // 3000 ms the handler clears isExit, and the next press shows the toast again.
                if (!isExit) {
                    isExit = true;
                    SunsToastUtils.showCenterShortToast("再按一次退出应用");
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    finish();
                    System.exit(0);
                }
            } else {
                finish();
            }
        }
        return false;
    }
}
