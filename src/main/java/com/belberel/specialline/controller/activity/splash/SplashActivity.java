/*
 * Shows the launch screen and decides where the user goes next. Once the storage-write permission
 * is granted, it fetches server resources and saves the session id, RSA key, share URLs and image
 * host. If an auth code is stored, it tries an auto-login with it. Otherwise it waits three
 * seconds and opens either the first-run guide or HomeActivity. A successful login saves user info
 * and the renewed auth code before opening HomeActivity, and a refused one drops the stored code.
 * Every path that leaves this screen calls finish(), and both subscriptions are tied to ON_DESTROY
 * through AutoDispose.
 */
package com.belberel.specialline.controller.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.permission.PermissionSetting;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.guid.GuidActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.LoginMsg;
import com.belberel.specialline.json.Resource;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.ApiExcepiton;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends LineBaseActivity {

    /** Set once the stored auth code is sent, so that only its refusal drops the code. */
    private volatile boolean mAutoLoginSent;

    /**
     * Nothing loads until the permission is granted. On denial, a settings prompt is shown only
     * when the denial is permanent; any other denial leaves the user on this screen.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // Resets any earlier bar settings before applying fitsSystemWindows, so the splash layout
        // sits below the system bars.
        ImmersionBar.with(this).fitsSystemWindows(true).reset().init();
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                LogUtils.e("aaaaaa", data);
                loadData();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.e(permissions);
                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                    new PermissionSetting(mContext).showSetting(permissions);
                }
            }
        }).start();
    }

    /**
     * getResources emits the raw JSON reply, and flatMap turns it into one of three strings that
     * onNext dispatches on. These are the "home" marker, the auto-login reply, or an empty string
     * when the resource reply is not a success.
     */
    private void loadData() {
        Api.getResources().flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                BasicMsg<Resource> msg = JSON.parseObject(s, new TypeReference<BasicMsg<Resource>>() {
                });
                // A code of 0 marks success. The session id, RSA key and share URLs go to
                // SharedPreferences through SPUtils and survive restarts. The image host goes only
                // into the in-memory Suns configuration, so it is set again on each launch.
                if (msg != null && msg.getCode() == 0) {
                    String sessionId = msg.getMsg().getSession_id();
                    String rsaKey = msg.getMsg().getRsa_pub_key();
                    String imgHttpAddr = msg.getMsg().getBucket().getSunsslimg();
                    String sl_share_url = msg.getMsg().getUrls().getSl_share_url();
                    String cargo_share_url = msg.getMsg().getUrls().getCargo_share_url();
                    String invite_share_url = msg.getMsg().getUrls().getInvite_share_url();
                    String company_share_url = msg.getMsg().getUrls().getCompany_share_url();
                    SPUtils.getInstance().put(RsaType.RSA_SESSIONID.name(), sessionId);
                    SPUtils.getInstance().put(RsaType.RSA_KEY.name(), rsaKey);
                    Suns.getConfigurations().put(SunsType.IMG_HTTP_ADDR.name(), imgHttpAddr);
                    SPUtils.getInstance().put(SunsType.INVITE_SHARE_URL.name(), invite_share_url);
                    SPUtils.getInstance().put(SunsType.COMPANY_SHARE_URL.name(), company_share_url);
                    SPUtils.getInstance().put(SunsType.SL_SHARE_URL.name(), sl_share_url);
                    SPUtils.getInstance().put(SunsType.CARGO_SHARE_URL.name(), cargo_share_url);
                    // Read only after the resources are saved. SPUtils returns an empty string
                    // when no code is stored, which selects the "home" path.
                    String authCode = SPUtils.getInstance().getString(SunsType.AUTH_CODE.name());
                    if (TextUtils.isEmpty(authCode)) {
                        return Observable.just("home");
                    } else {
                        // Set before the login request is returned, so onError can tell a failed
                        // login apart from a failed resource call.
                        mAutoLoginSent = true;
                        return Api.autoLogin(authCode);
                    }
                } else {
                    SunsToastUtils.showCenterShortToast("获取资源信息失败，请重试");

                }
                // The empty string reaches onNext, which matches neither of its branches, so this
                // case triggers no navigation.
                return Observable.just("");

            }
        }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if ("home".equals(s)) {
                            // The first tick comes after 3 seconds and serves as the splash delay.
                            // It runs on through a pause; each branch calls finish(), which ends
                            // the lifecycle scope that disposes this interval.
                            Observable.interval(3, TimeUnit.SECONDS)
                                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SplashActivity.this, Lifecycle.Event.ON_DESTROY)))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            // The first-open flag is read as a string, and an
                                            // empty value means it has never been saved.
                                            String firstOpen = SPUtils.getInstance().getString(SunsType.FIRST_OPEN_APP.toString());
                                            if ("".equals(firstOpen)) {
                                                //第一次打开app
                                                startActivity(new Intent(mContext, GuidActivity.class));
                                                finish();
                                            } else {
                                                startActivity(new Intent(mContext, HomeActivity.class));
                                                finish();
                                            }


                                        }
                                    });

                        } else if (!"".equals(s)) {
                            // Any non-empty, non-"home" string here is the auto-login reply,
                            // because that is the only other value flatMap can emit.
                            BasicMsg<LoginMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<LoginMsg>>() {
                            });
                            if (msg.getCode() == 0) {
                                Suns.getConfigurations().put(SunsType.USER_INFO.name(), msg.getMsg().getUser_info());
                                // The renewed auth code replaces the old one, so the next launch
                                // logs in with it.
                                SPUtils.getInstance().put(SunsType.AUTH_CODE.toString(), msg.getMsg().getNew_auth_code());
                                // Reports the user id to Umeng analytics as the signed-in profile.
                                MobclickAgent.onProfileSignIn(msg.getMsg().getUser_info().getId());
                                startActivity(new Intent(mContext, HomeActivity.class));
                                finish();
                            } else {
                                // For a non-zero login code, removing the stored code means the
                                // next launch skips auto-login and takes the timed "home" path.
                                // The user still lands on HomeActivity this time.
                                SunsToastUtils.showCenterShortToast("登陆信息失效");
                                SPUtils.getInstance().remove(SunsType.AUTH_CODE.toString());
                                startActivity(new Intent(mContext, HomeActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A rejected auto-login fails in apiCompose (its toast shown there): the
                        // stored auth code is dropped as above, and the user lands on home. Any
                        // other failure, such as no network at launch, keeps the code and goes on
                        // after the splash delay as if no code were stored.
                        if (e instanceof ApiExcepiton && mAutoLoginSent) {
                            SPUtils.getInstance().remove(SunsType.AUTH_CODE.toString());
                            startActivity(new Intent(mContext, HomeActivity.class));
                            finish();
                        } else {
                            onNext("home");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Supplies the splash layout resource for the base activity to inflate.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_splash;
    }

}
