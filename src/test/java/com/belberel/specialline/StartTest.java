/*
 * Drives the launch screens under Robolectric against the test server. The splash loads
 * parameters, may log in with a stored auth code, and then starts either the guide or home; each
 * test reads that target back from the splash's shadow as its next started intent. The
 * FIRST_OPEN_APP flag in SPUtils picks the target: unset leads to GuidActivity and "1" leads to
 * HomeActivity. The guide's start button is what writes that "1". The tests poll with waitUntil
 * because the splash goes on only after its network work and its delay.
 */
package com.belberel.specialline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.guid.GuidActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.splash.SplashActivity;
import com.belberel.specialline.json.UserInfoMsg;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1, A2, A3 and the first show of A4. */
public class StartTest extends AppTestCase {

    /** Starts the splash and waits until it has gone on to the next screen. */
    private static SplashActivity splashGoesOn() {
        // setup() takes the activity through create, start and resume, so the splash begins its
        // own work here and the test only watches it.
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing turns true once the splash has started its next screen and closed,
                // so after this wait getNextStartedActivity has an intent to return.
                return splash.isFinishing();
            }
        });
        return splash;
    }

    @Test
    public void firstOpenLoadsTheParametersAndGoesToTheGuide() {
        // FIRST_OPEN_APP is left unset here, which is why the guide is the expected target below.
        SplashActivity splash = splashGoesOn();
        assertFalse(SPUtils.getInstance().getString(RsaType.RSA_SESSIONID.name()).isEmpty());
        // Only the stored key's length is checked, not its content.
        assertTrue(SPUtils.getInstance().getString(RsaType.RSA_KEY.name()).length() > 300);
        // The image host kept in Suns configurations must equal the one this test server hands
        // out, which shows the parameters came from this server.
        assertEquals(server.imageHost(), Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()));
        assertFalse(SPUtils.getInstance().getString(SunsType.SL_SHARE_URL.name()).isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterOpensGoStraightHome() {
        // "1" is the same value the guide's start button stores, so this stands for a user who has
        // already seen the guide.
        SPUtils.getInstance().put(SunsType.FIRST_OPEN_APP.name(), "1");
        SplashActivity splash = splashGoesOn();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // A1: a pause during the splash delay does not stop the splash from going on once resumed.
    @Test
    public void splashGoesOnAfterAPauseInItsDelay() {
        SPUtils.getInstance().put(SunsType.FIRST_OPEN_APP.name(), "1");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity splash = controller.get();
        // Waiting for IMG_HTTP_ADDR puts the pause after the parameters have arrived, inside the
        // splash's delay rather than during its loading.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()) != null;
            }
        });
        // A full pause, stop, start and resume cycle; the next wait times out if the splash does
        // not go on after it.
        controller.pause().stop().start().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // A1/A2: with no network at launch the stored code is kept and the splash still goes on.
    @Test
    public void offlineStartKeepsTheCodeAndGoesOn() {
        SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), "kept-code");
        // With the network set to null the start-up calls fail, so the toast and the kept code
        // below come from the offline path.
        network(null);
        SplashActivity splash = splashGoesOn();
        assertEquals("网络异常，请检查您的网络", latestToast());
        assertEquals("kept-code", SPUtils.getInstance().getString(SunsType.AUTH_CODE.name()));
        // FIRST_OPEN_APP is unset in this test, so going on means opening the guide.
        assertEquals(GuidActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // A2: a stored auth code logs in at start; the user is kept, the new code stored, home opens.
    @Test
    public void storedAuthCodeLogsInAndOpensHome() {
        String tel = newTel();
        // Logging in first both creates the user and stores an auth code for the splash to use.
        String code = login(tel).getNew_auth_code();
        // Removing the user from memory makes the check below prove that the splash itself
        // restored the user from the code.
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        SplashActivity splash = splashGoesOn();
        assertEquals(tel, ((UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name())).getTel());
        String stored = SPUtils.getInstance().getString(SunsType.AUTH_CODE.name());
        assertFalse(stored.isEmpty());
        // The stored code must differ from the one login returned, which shows the splash replaced
        // it with the new code from the server.
        assertFalse(code.equals(stored));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // A2: a code the server rejects is dropped and home opens logged out (it stranded the splash).
    @Test
    public void rejectedAuthCodeIsDroppedAndHomeOpens() {
        // The server never issued this code, so the splash's login with it is refused.
        SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), "stale-code");
        SplashActivity splash = splashGoesOn();
        assertEquals("", SPUtils.getInstance().getString(SunsType.AUTH_CODE.name()));
        // Both the stored code and the user in memory end up empty, which is the logged-out state
        // that home then opens in.
        assertNull(Suns.getConfigurations().get(SunsType.USER_INFO.name()));
        assertEquals("登录信息已失效，请重新登录", latestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideStartButtonOnTheLastPageOpensHome() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        View start = guide.findViewById(R.id.tv_start);
        ViewPager pager = guide.findViewById(R.id.vp);
        // The pager holds three pages; index 2 is the last one, where the start button appears.
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(start.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals("1", SPUtils.getInstance().getString(SunsType.FIRST_OPEN_APP.name()));
        assertTrue(guide.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOpensOnFindLinesWithTheLinesTheServerHolds() {
        // Seeds a certified carrier and one published line from Shanghai to Hangzhou, so the
        // find-lines list has a known entry to show.
        Seeds.carrier("申通快运");
        Seeds.line("上海市", "上海市", "浙江省", "杭州市");
        // Opens a fresh server session after the seeding; with USER_INFO removed next, home opens
        // as a logged-out visitor.
        loadParameters();
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        assertNotNull(list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the list is on screen and shows the seeded line's arrival city,
                // because the lines arrive through a network call after setup.
                return list.isShown() && showsText(list, "杭州市");
            }
        });
        assertTrue(showsText(home.getWindow().getDecorView(), "找专线"));
    }
}
