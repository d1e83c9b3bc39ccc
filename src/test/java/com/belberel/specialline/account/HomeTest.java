/*
 * Checks the home screen's bottom bar and its five fragment pages, and the login and real-name
 * gates on the 我的 and 发货 tabs. It also checks the double back press that exits, the logout on a
 * session the server no longer knows, and the stored device location. Every test builds a fresh
 * HomeActivity only after setting up state through loadParameters, login or Seeds, because home
 * reads that state when it starts. Page checks go through assertOnly, which requires exactly one
 * of the five known fragments to be visible.
 */
package com.belberel.specialline.account;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.basic.lattercore.app.Suns;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.bean.LocationBean;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.login.LoginActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.controller.fragments.fast_delivery.FastDeliveryFragment;
import com.belberel.specialline.controller.fragments.findspecial.FindSpecialFragment;
import com.belberel.specialline.controller.fragments.goodslist.GoodsListFragment;
import com.belberel.specialline.controller.fragments.personal.PersonalCenterFragment;
import com.belberel.specialline.controller.fragments.service.ServiceFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Jobs A4 (home shell) and A5 (device location). */
public class HomeTest extends AccountTestCase {

    /**
     * setup() runs the activity through create, start and resume, so its fragments are added and
     * laid out when this returns.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static boolean shown(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Only the first fragment of the type is judged, and it counts as shown only when
                // it is not hidden, its view exists and that view is on screen.
                return !fragment.isHidden() && fragment.getView() != null && fragment.getView().isShown();
            }
        }
        // A type that was never added to the fragment manager counts as not shown.
        return false;
    }

    private static void assertOnly(HomeActivity home, Class<? extends Fragment> type) {
        // The five page types the bar switches between; a page outside this array is never
        // checked.
        Class<?>[] all = {ServiceFragment.class, GoodsListFragment.class, FastDeliveryFragment.class,
                FindSpecialFragment.class, PersonalCenterFragment.class};
        for (Class<?> each : all) {
            // The cast is needed because the array holds Class<?> while shown takes a Fragment
            // type.
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> fragment = (Class<? extends Fragment>) each;
            // The simple name serves as the failure message, so a failing run names the page that
            // was wrongly shown or hidden; the expected value is true only for the given type.
            assertEquals(each.getSimpleName(), each == type, shown(home, fragment));
        }
    }

    // A4: each tab shows its page; 我的 and 发货 while logged out bring the login prompt, the bar stays.
    @Test
    public void tabsShowTheirPagesAndLoggedOutTabsAskForLogin() {
        loadParameters();
        HomeActivity home = home();
        View bar = home.findViewById(com.belberel.specialline.R.id.bottombar);
        assertOnly(home, FindSpecialFragment.class);
        tap(bar, "服务");
        assertOnly(home, ServiceFragment.class);
        tap(bar, "找货源");
        assertOnly(home, GoodsListFragment.class);
        // Drains the screens started so far, so assertStarted below can only match an intent
        // started by the popup's login button, not an older one.
        lastStarted();
        for (String tab : new String[]{"我的", "发货"}) {
            tap(bar, tab);
            assertTrue(showsText(popup(home), "您未登陆,请先登录"));
            // A refused tab leaves the former page in place, and the bar's second child stays
            // selected.
            assertOnly(home, GoodsListFragment.class);
            assertTrue(((android.view.ViewGroup) bar).getChildAt(1).isSelected());
            tap(popup(home), "登录");
            assertStarted(LoginActivity.class);
        }
    }

    // A4: 发货 asks for the real-name check first; once verified it opens.
    @Test
    public void deliveryTabNeedsTheRealNameCheck() {
        // A new logged-in user who has not passed the real-name check.
        login(newTel());
        HomeActivity home = home();
        View bar = home.findViewById(com.belberel.specialline.R.id.bottombar);
        tap(bar, "发货");
        assertTrue(showsText(popup(home), "您还未实名认证"));
        assertOnly(home, FindSpecialFragment.class);
        tap(popup(home), "去认证");
        assertStarted(PersonalAuthenticationActivity.class);

        // A second user who has passed the check; a new home is built because the first one
        // started with the unverified user.
        login(Seeds.verifiedUser("张三"));
        home = home();
        bar = home.findViewById(com.belberel.specialline.R.id.bottombar);
        tap(bar, "发货");
        assertOnly(home, FastDeliveryFragment.class);
        tap(bar, "我的");
        assertOnly(home, PersonalCenterFragment.class);
    }

    // A4: back once warns, back again within the window exits.
    @Test
    public void backTwiceExits() {
        loadParameters();
        HomeActivity home = home();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", latestToast());
        assertFalse(home.isFinishing());
        // System.exit is trapped by a security manager whose checkExit throws, so the test process
        // keeps running; the previous manager is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission allows every other check, including the one needed to set
            // the old manager back in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the process did not exit");
        } catch (SecurityException expected) {
            // The message carries the exit status, so this asserts that the app exits with status
            // 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
    }

    // A4: a session the server no longer knows (event 36) logs the user out on home.
    @Test
    public void expiredSessionLogsOut() {
        login(newTel());
        // A city history value is stored so the test can check that logout clears it along with
        // the auth code.
        SPUtils.getInstance().put(SunsType.HISTORY_START_SELECT_CITY.name(), "上海市");
        // A new server session without a login, as after the server dropped the old one.
        loadParameters();
        final HomeActivity home = home();
        tap(home.findViewById(com.belberel.specialline.R.id.bottombar), "我的");
        // The logout follows the server's reply to the call the 我的 tab makes, so the test polls
        // until the user in memory is gone.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Suns.getConfigurations().get(SunsType.USER_INFO.name()) == null;
            }
        });
        // Home's "登陆信息失效" comes first, then the call's own error toast.
        assertEquals("登录过期，重新登录", latestToast());
        assertEquals("", SPUtils.getInstance().getString(SunsType.AUTH_CODE.name()));
        assertEquals("", SPUtils.getInstance().getString(SunsType.HISTORY_START_SELECT_CITY.name()));
        // After the logout, only the find-lines page is shown.
        assertOnly(home, FindSpecialFragment.class);
    }

    // A5: home starts the device location and keeps the fix for distances.
    @Test
    public void homeKeepsTheDeviceLocation() {
        loadParameters();
        // Sets the coordinates as latitude then longitude; the asserts below read them back in
        // that order.
        System.setProperty("amap.location", "30.2741,120.1551");
        try {
            // The location is absent before home starts, so the value waited for can only come
            // from this home.
            assertNull(Suns.getConfigurations().get(SunsType.LOCATIAON.name()));
            home();
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return Suns.getConfigurations().get(SunsType.LOCATIAON.name()) != null;
                }
            });
        } finally {
            // Cleared in finally so the property does not reach later tests, even when the wait
            // fails.
            System.clearProperty("amap.location");
        }
        LocationBean bean = (LocationBean) Suns.getConfigurations().get(SunsType.LOCATIAON.name());
        // The doubles are compared within a tolerance of 1e-6.
        assertEquals(30.2741, bean.getLatitude(), 1e-6);
        assertEquals(120.1551, bean.getLongitude(), 1e-6);
        assertEquals("杭州市", bean.getCity());
    }
}
