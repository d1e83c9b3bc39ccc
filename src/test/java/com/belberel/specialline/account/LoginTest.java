/*
 * Drives the SMS login screen under Robolectric against the `server` field inherited from
 * `AccountTestCase`. Each test builds `LoginActivity` through `loginScreen`, types into its
 * fields, taps its views and waits for toasts, text or finishing. One test swaps RxJava's
 * computation scheduler for a `TestScheduler` so the verification countdown can be stepped in
 * seconds. `realClock` restores the default after every test, so later tests run on real time.
 * Results are checked on the screen, in the Suns configurations, in `SPUtils`, on the server and
 * in the intents the screen starts.
 */
package com.belberel.specialline.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.login.LoginActivity;
import com.belberel.specialline.json.UserInfoMsg;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job A6 (SMS login) with the login screen's service call and agreements. */
public class LoginTest extends AccountTestCase {

    @After
    public void realClock() {
        // Passing null removes the handler, so `Schedulers.computation()` returns the normal
        // scheduler again. Without this, a `TestScheduler` set by one test would keep timed work
        // frozen in later tests in the same process.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private static LoginActivity loginScreen() {
        // Runs before `setup()`, which takes the new activity through creation and resume in one
        // call.
        loadParameters();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    // A6: a code for a valid number, the countdown, then login keeps user and code and opens home.
    @Test
    public void smsCodeLogsInAndOpensHome() {
        final LoginActivity login = loginScreen();
        String tel = newTel();
        ((EditText) login.findViewById(R.id.et_input_phone_number)).setText(tel);
        // Submit stays disabled while only the number is filled in. It turns enabled once a code
        // is typed too, as the check after entering the code shows.
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        tap(login.findViewById(R.id.tv_get_verification_code_btn));
        waitToast("发送成功");
        final TextView button = login.findViewById(R.id.tv_get_verification_code_btn);
        // A button text ending in 秒 marks the running countdown. The button is also expected to be
        // disabled while it runs.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getText().toString().endsWith("秒");
            }
        });
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_input_verification_code)).setText(server.lastSmsCode(tel));
        assertTrue(login.findViewById(R.id.btn_submit).isEnabled());
        tap(login.findViewById(R.id.btn_submit));
        // The activity finishing is taken as the sign that the login reply has been handled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Login must leave the user under `USER_INFO` in the Suns configurations and a non-empty
        // code under `AUTH_CODE` in `SPUtils`. These are the same keys the logout test expects
        // cleared.
        assertEquals(tel, ((UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name())).getTel());
        assertFalse(SPUtils.getInstance().getString(SunsType.AUTH_CODE.name()).isEmpty());
        assertStarted(HomeActivity.class);
    }

    // A6: an invalid number gets a toast; after the 60 s countdown a number edited meanwhile can ask
    // again (it got "请确保手机号码正确" until edited once more).
    @Test
    public void invalidNumberIsRefusedAndTheCountdownEndsReady() {
        // `TestScheduler` time moves only when `advanceTimeBy` is called. The handler below
        // returns it for every computation scheduler request, so the countdown ticks only as the
        // test steps the clock.
        final TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return clock;
            }
        });
        LoginActivity login = loginScreen();
        EditText phone = login.findViewById(R.id.et_input_phone_number);
        // Seven digits fail the number check, so no code is sent and only the toast appears.
        phone.setText("1380013");
        tap(login.findViewById(R.id.tv_get_verification_code_btn));
        assertEquals("请确保手机号码正确", latestToast());

        phone.setText(newTel());
        tap(login.findViewById(R.id.tv_get_verification_code_btn));
        waitToast("发送成功");
        // Half of the 60 s countdown: 60 - 30 leaves 30, so the button must read 30秒.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        TextView button = login.findViewById(R.id.tv_get_verification_code_btn);
        // The condition is already true. The call serves only for whatever `waitUntil` runs before
        // it checks, which the text assertion after it relies on.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertEquals("30秒", button.getText().toString());
        String other = newTel();
        phone.setText(other);
        // Another 30 s makes 60 in all, so the countdown has ended and the button must show its
        // idle text and be enabled.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        tap(button);
        final String sentTo = other;
        // Success means the server recorded a code for the number typed during the countdown, not
        // for the first number.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode(sentTo) != null;
            }
        });
    }

    // A6/A7: the service number is offered for a call; the agreements open their pages.
    @Test
    public void serviceCallAndAgreements() {
        LoginActivity login = loginScreen();
        // Tapping the service number only shows a popup with it; nothing is dialled until 呼叫 is
        // tapped.
        tap(login.findViewById(R.id.tv_service_tel));
        assertTrue(showsText(popup(login), "客服电话：0000-0000000"));
        // The result is dropped so that the next read reflects only the intent started by the 呼叫
        // tap.
        lastStarted();
        tap(popup(login), "呼叫");
        Intent dial = lastStarted();
        // `ACTION_DIAL` opens the dialer with the number filled in and does not place the call
        // itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());
        // Each agreement opens the web screen with its own title and address, checked through
        // `assertWebPage`.
        tap(login.findViewById(R.id.tv_agreement1));
        assertWebPage("省事专线隐私协议", "http://admin.example/#/zhuangxian/user_manage");
        tap(login.findViewById(R.id.tv_agreement2));
        assertWebPage("用户授权协议", "https://admin.example/res/img/%E7%94%A8%E6%88%B7%E6%8E%88%E6%9D%83%E5%8D%8F%E8%AE%AE%EF%BC%88%E5%85%AC%E7%94%A8%EF%BC%89.png");
    }
}
