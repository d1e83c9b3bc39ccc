package com.belberel.specialline.delivery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.AppTestCase;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Helpers for the post-cargo area: a verified shipper, seeded cargo and the 发货 tab. */
public abstract class DeliveryTestCase extends AppTestCase {

    protected ActivityController<HomeActivity> homeController;

    /** A real-name verified shipper, logged in, whose user info the app holds afresh. */
    protected static String shipper() {
        String tel = Seeds.verifiedUser("张货主");
        // The user info kept at login predates the verification: reload it as the personal centre does.
        BasicMsg<UserInfoMsg> msg = JSON.parseObject(call(Api.getUserInfo()), new TypeReference<BasicMsg<UserInfoMsg>>() {
        });
        Suns.getConfigurations().put(SunsType.USER_INFO.name(), msg.getMsg().getUser_info());
        return tel;
    }

    /** Posts a cargo of the logged-in shipper through the Api, as DeliverySecondActivity does. */
    protected static void cargo(String name, String caseProv, String caseCity, String aimProv, String aimCity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("case_prov_name", caseProv);
        map.put("case_city_name", caseCity);
        map.put("case_county_name", "");
        map.put("case_addr_info", "一号仓库");
        map.put("case_lat", "31.2304");
        map.put("case_lng", "121.4737");
        map.put("aim_prov_name", aimProv);
        map.put("aim_city_name", aimCity);
        map.put("aim_county_name", "");
        map.put("aim_addr_info", "二号仓库");
        map.put("aim_lat", "30.2741");
        map.put("aim_lng", "120.1551");
        map.put("cargo_type", "默认");
        map.put("cargo_name", name);
        map.put("cargo_weight", 2500.0);
        map.put("cargo_volume", "");
        map.put("freight", "300");
        map.put("need_deliver", 2);
        call(Api.cargoAddApi(map));
    }

    /** Opens home and taps the 发货 tab; returns the activity. */
    protected HomeActivity openDeliveryTab() {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ViewGroup bar = home.findViewById(R.id.bottombar);
        bar.getChildAt(2).performClick();
        return home;
    }

    /** Waits until the shown list holds this many rows, and returns it. */
    protected static RecyclerView waitForRows(final Activity activity, final int count) {
        final RecyclerView[] list = new RecyclerView[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = shown(activity, R.id.rv);
                return list[0] != null && adapter(list[0]).getData().size() == count;
            }
        });
        return list[0];
    }

    /** The visible view with this id in the activity (one of a shown fragment). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(Activity activity, int id) {
        return (T) shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
