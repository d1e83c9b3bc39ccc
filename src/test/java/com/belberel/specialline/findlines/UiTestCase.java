package com.belberel.specialline.findlines;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.AppTestCase;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.net.Api;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Screen helpers shared by the find-lines and goods tests. */
public abstract class UiTestCase extends AppTestCase {

    /**
     * A reply to an earlier test's screen may still arrive while this test idles the looper; its
     * rows then need the image host that the common set-up has cleared.
     */
    @Before
    public void keepImageHost() {
        Suns.getConfigurations().put(SunsType.IMG_HTTP_ADDR.name(), server.imageHost());
    }

    /** Opens home as the splash screen does; it shows the 找专线 tab first. */
    protected static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The root view of the fragment of that class in the activity (ids repeat across tabs). */
    protected static View tab(FragmentActivity activity, Class<?> fragment) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + fragment);
    }

    /** Waits for a popup showing the text and returns it. */
    protected static BasePopupView popupWith(final Activity activity, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return popup(activity) != null && showsText(popup(activity), text);
            }
        });
        return popup(activity);
    }

    /** Taps the confirm button of the popup on top. */
    protected static void confirm(Activity activity) {
        popup(activity).findViewById(R.id.tv_confirm).performClick();
    }

    /** Picks province and city (or only "全国") in the open city popup and confirms. */
    protected static void pickCity(Activity home, String... names) {
        View popup = popup(home);
        int[] lists = {R.id.rv_province, R.id.rv_city};
        for (int i = 0; i < names.length; i++) {
            tapCity(popup, lists[i], names[i]);
        }
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /** Waits until the list holds at least n rows. */
    protected static void waitRows(final RecyclerView list, final int n) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter(list).getData().size() >= n;
            }
        });
    }

    /** Scrolls to the end of the list until load-more has fetched all max rows. */
    protected static void loadAll(final RecyclerView list, final int max) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                row(list, adapter(list).getData().size() - 1);
                return adapter(list).getData().size() >= max;
            }
        });
    }

    /** The next started activity whose action or class matches, skipping others. */
    protected static Intent started(String actionOrClass) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (actionOrClass.equals(next.getAction())
                    || (next.getComponent() != null && actionOrClass.equals(next.getComponent().getClassName()))) {
                return next;
            }
        }
        return null;
    }

    /** Waits for the dialer to be opened and returns the dialled number. */
    protected static String dialled() {
        final Intent[] dial = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                dial[0] = started(Intent.ACTION_DIAL);
                return dial[0] != null;
            }
        });
        assertNotNull(dial[0].getData());
        return dial[0].getData().getSchemeSpecificPart();
    }

    /** Posts a cargo offer as the logged-in (verified) user; returns its number. */
    protected static String cargo(String name, String caseProv, String caseCity, String caseCounty,
                                  String aimProv, String aimCity, String aimCounty) {
        Map<String, Object> map = new HashMap<>();
        String[][] ends = {{"case_", caseProv, caseCity, caseCounty, "31.2304", "121.4737", "张发货", "13800000011"},
                {"aim_", aimProv, aimCity, aimCounty, "30.2741", "120.1551", "李收货", "13800000012"}};
        for (String[] e : ends) {
            map.put(e[0] + "prov_name", e[1]);
            map.put(e[0] + "city_name", e[2]);
            map.put(e[0] + "county_name", e[3]);
            map.put(e[0] + "addr_info", e[2] + "中山路1号");
            map.put(e[0] + "lat", e[4]);
            map.put(e[0] + "lng", e[5]);
            map.put(e[0] + "link_man", e[6]);
            map.put(e[0] + "link_tel", e[7]);
        }
        map.put("cargo_name", name);
        map.put("cargo_weight", "2000");
        map.put("cargo_volume", "3");
        map.put("freight", "500");
        map.put("need_deliver", "1");
        map.put("need_pickup", "2");
        map.put("marks", "轻拿轻放");
        map.put("pickup_time_start", "");
        map.put("pickup_time_end", "");
        return JSON.parseObject(call(Api.cargoAddApi(map))).getJSONObject("msg").getString("cargo_num");
    }
}
