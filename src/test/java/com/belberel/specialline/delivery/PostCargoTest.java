/*
 * Covers posting cargo across its two pages and the success screen that follows. The first test
 * goes all the way from the 发货 tab. It checks each validation toast in turn, fills both pages,
 * then finds the cargo in the tab's list, the server's own record and the 找货源 list. Other tests
 * start a page or the success screen directly. success mimics a post by putting the route in a
 * sticky code-50 event before starting the screen, and Api calls read back what the app sent.
 */
package com.belberel.specialline.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.branch_address.BranchAddressChooseActivity;
import com.belberel.specialline.controller.activity.delivery.DeliveringActivity;
import com.belberel.specialline.controller.activity.delivery.DeliverySecondActivity;
import com.belberel.specialline.controller.activity.delivery_sucess.DeliverySucessActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.belberel.specialline.json.MyDeliveringMsg;
import com.belberel.specialline.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F4 (post cargo, both pages) and F5 (the success screen). */
public class PostCargoTest extends DeliveryTestCase {

    /**
     * Sets the text directly on the view, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A finger down and up on the middle of the view. */
    private static void touch(View view) {
        // Down and up share a start time, the up coming 50 ms later, and both fall at the view's
        // centre so they land inside it.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what falls due on the main looper within the next second, so work posted with a
        // delay by the touch has happened before the caller checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Returns the toast raised by a submit that the page refuses.
     */
    private static String submitFor(Activity activity) {
        tap(activity.findViewById(R.id.tv_submit));
        return latestToast();
    }

    private static void waitFinished(final Activity activity) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Opens the success screen as DeliverySecondActivity does: sticky 50 with the route, then the screen. */
    private static DeliverySucessActivity success(String caseProv, String caseCity, String aimProv, String aimCity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("case_prov_name", caseProv);
        map.put("case_city_name", caseCity);
        map.put("aim_prov_name", aimProv);
        map.put("aim_city_name", aimCity);
        // Sticky and posted before the screen starts, so the route is already waiting when the
        // screen reads it; only province and city names are given.
        EventBusUtils.postSticky(new EventMessage<>(50, map));
        return start(DeliverySucessActivity.class, new Intent());
    }

    // F4: page 1 with its checks and both addresses from the picker, page 2 with its phone checks,
    // door delivery, pickup time and freight; the cargo is stored and listed, the success screen
    // shows the matching line.
    @Test
    public void postCargoFromTheDeliveryTab() {
        Seeds.carrier("顺心物流");
        Seeds.line("上海市", "上海市", "浙江省", "宁波市");
        shipper();
        HomeActivity home = openDeliveryTab();
        tap(shown(home, R.id.tv_submit));
        DeliveringActivity first = (DeliveringActivity) follow(home);

        // Each refused submit below names the next missing field, so the order of these checks is
        // the order in which the page validates.
        assertEquals("请选择出发地", submitFor(first));
        tap(first.findViewById(R.id.tv_start_address));
        // The address row starts the map picker; pickPlaceOnMap then gives the page a place with
        // its province, city, county and coordinates.
        assertEquals(BranchAddressChooseActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        pickPlaceOnMap("外滩18号", "上海市", "上海市", "黄浦区", 31.2397, 121.4905);
        assertEquals("请选择目的地", submitFor(first));
        tap(first.findViewById(R.id.tv_arrive_address));
        pickPlaceOnMap("天一广场", "浙江省", "宁波市", "海曙区", 29.8683, 121.5440);
        // Addresses show province, city and county joined without separators; the destination's
        // place name goes into the detail field.
        assertEquals("上海市上海市黄浦区", ((TextView) first.findViewById(R.id.tv_start_address)).getText().toString());
        assertEquals("浙江省宁波市海曙区", ((TextView) first.findViewById(R.id.tv_arrive_address)).getText().toString());
        assertEquals("天一广场", ((TextView) first.findViewById(R.id.et_arrived_address_detail)).getText().toString());
        assertEquals("请填写货物名称", submitFor(first));
        type(first, R.id.et_cargo_name, "精密仪器");
        assertEquals("货物总重量/总体积至少填写一项", submitFor(first));
        // A lone dot is refused as a weight.
        type(first, R.id.et_cargo_weight, ".");
        assertEquals("请填写正确的货物总重量", submitFor(first));
        type(first, R.id.et_cargo_weight, "2.5");
        // Freight typed here is carried over to page 2, as the check there shows.
        type(first, R.id.et_money, "500");
        tap(first.findViewById(R.id.tv_submit));
        DeliverySecondActivity second = (DeliverySecondActivity) follow(first);

        assertEquals("500", ((TextView) second.findViewById(R.id.et_money)).getText().toString());
        // The receiver's phone is checked before the shipper's; 12345 and 888 are refused, and the
        // eleven-digit numbers pass.
        type(second, R.id.et_aim_link_tel, "12345");
        assertEquals("请输入正确的收货人电话", submitFor(second));
        type(second, R.id.et_aim_link_tel, "13911112222");
        type(second, R.id.et_case_link_tel, "888");
        assertEquals("请输入正确的发货人电话", submitFor(second));
        type(second, R.id.et_case_link_tel, "13933334444");
        type(second, R.id.et_aim_link_man, "赵收货");
        type(second, R.id.et_note, "轻拿轻放");
        // Replaces the 500 carried over; the list later shows ￥600.00.
        type(second, R.id.et_money, "600");
        // The switch is flipped with touch events rather than a click; turning it on changes the
        // tip to door delivery, and need_deliver is later stored as 1.
        touch(second.findViewById(R.id.switch_button2));
        assertEquals("到货后需要物流公司送货上门", ((TextView) second.findViewById(R.id.tv_tips)).getText().toString());
        tap(second.findViewById(R.id.tv_time));
        View dialog = popup(second);
        // rb_1 gives a pickup time ending in 全天; the stored window is then 86400 seconds, one
        // whole day.
        tap(dialog.findViewById(R.id.rb_1));
        tap(dialog.findViewById(R.id.tv_submit));
        assertTrue(((TextView) second.findViewById(R.id.tv_time)).getText().toString().endsWith("全天"));
        tap(second.findViewById(R.id.tv_submit));
        // Posting finishes page 2 and, with it, page 1.
        waitFinished(second);
        assertTrue(first.isFinishing());

        // Page 2 starts the success screen, which lists the line seeded for the same route.
        final DeliverySucessActivity done = (DeliverySucessActivity) follow(second);
        waitShows(done, "根据你的货源，为你推荐匹配的线路信息");
        assertTrue(showsText(done.findViewById(R.id.rv), "宁波市"));

        // The new cargo is in my cargo (after a pull) with what both pages gave.
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        // The new cargo shows in the list only after the pull to refresh above.
        waitShows(home, "精密仪器");
        RecyclerView mine = shown(home, R.id.rv);
        MyDeliveringMsg.ListBean item = (MyDeliveringMsg.ListBean) ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getItem(0);
        assertTrue(showsText(row(mine, 0), "2.5吨"));
        assertTrue(showsText(row(mine, 0), "￥600.00"));
        // The server's record of the cargo, read by its number, shows what the app sent.
        JSONObject sent = JSON.parseObject(call(Api.getPersonalOrderDetail(item.getCargo_num())))
                .getJSONObject("msg").getJSONObject("cargo_info");
        assertEquals("黄浦区", sent.getString("case_county_name"));
        assertEquals("29.8683", sent.getString("aim_lat"));
        // The 2.5 typed as weight, shown as 2.5吨, is stored as 2500, that is 2.5 × 1000.
        assertEquals("2500", sent.getString("cargo_weight"));
        assertEquals("轻拿轻放", sent.getString("marks"));
        assertEquals("赵收货", sent.getString("aim_link_man"));
        assertEquals("13933334444", sent.getString("case_link_tel"));
        assertEquals("1", sent.getString("need_deliver"));
        // Both flags are 1 here: door delivery is on and a pickup time was chosen.
        assertEquals("1", sent.getString("need_pickup"));
        assertEquals(86400, sent.getLong("pickup_time_end") - sent.getLong("pickup_time_start"));

        // And in the 找货源 list.
        tap(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(1));
        // The new cargo also appears in the 找货源 tab once it is refreshed.
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        waitShows(home, "精密仪器");
    }

    // F4 rule: volume alone is enough; without a pickup time need_pickup is left out, and door
    // delivery stays off.
    @Test
    public void volumeAloneAndNoPickupTime() {
        shipper();
        DeliveringActivity first = start(DeliveringActivity.class, new Intent());
        tap(first.findViewById(R.id.tv_start_address));
        pickPlaceOnMap("外滩18号", "上海市", "上海市", "黄浦区", 31.2397, 121.4905);
        tap(first.findViewById(R.id.tv_arrive_address));
        pickPlaceOnMap("天一广场", "浙江省", "宁波市", "海曙区", 29.8683, 121.5440);
        type(first, R.id.et_cargo_name, "泡沫箱");
        // Only volume is given; weight stays empty.
        type(first, R.id.et_cargo_volume, "12");
        tap(first.findViewById(R.id.tv_submit));
        DeliverySecondActivity second = (DeliverySecondActivity) follow(first);
        // With the switch untouched, the tip is the one for pickup by the receiver.
        assertEquals("到货后收货人上门提货", ((TextView) second.findViewById(R.id.tv_tips)).getText().toString());
        // No phone numbers or pickup time are typed, and the post still goes through.
        tap(second.findViewById(R.id.tv_submit));
        waitFinished(second);
        // The shipper's own cargo list as the server holds it; its first row is the one cargo
        // posted in this test.
        final JSONObject row = JSON.parseObject(call(Api.getCargoListOfSelfApi(new WeakHashMap<String, Object>())))
                .getJSONObject("msg").getJSONArray("list").getJSONObject(0);
        assertEquals("泡沫箱", row.getString("cargo_name"));
        // Fields left empty come back as 0 for weight and 0.00 for freight, and both flags as 2.
        assertEquals("0", row.getString("cargo_weight"));
        assertEquals("12", row.getString("cargo_volume"));
        assertEquals("0.00", row.getString("freight"));
        assertEquals("2", row.getString("need_deliver"));
        assertEquals("2", row.getString("need_pickup"));
    }

    // F5: a matching line opens its detail; 手动找专线 switches home to 找专线; 继续发布 opens page 1 again.
    @Test
    public void successScreenOpensALineFindsLinesByHandAndPostsAnother() {
        Seeds.carrier("远成物流");
        // The seeded line's return value is what opening its row must hand on.
        String sl = Seeds.line("江苏省", "苏州市", "安徽省", "合肥市");
        shipper();
        HomeActivity home = openDeliveryTab();

        // Opened on top of home, so the later 手动找专线 can be seen changing home's tab.
        DeliverySucessActivity done = success("江苏省", "苏州市", "安徽省", "合肥市");
        waitShows(done, "根据你的货源，为你推荐匹配的线路信息");
        RecyclerView list = done.findViewById(R.id.rv);
        tap(row(list, 0));
        assertEquals(SpecialLineDetailActivity.class.getName(),
                shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // EventBus keeps one sticky event per class, so this reads the event posted by the row
        // tap, which replaced the code-50 route; its data is the seeded line's value.
        assertEquals(sl, ((EventMessage<?>) EventBus.getDefault().getStickyEvent(EventMessage.class)).getData());

        tap(done.findViewById(R.id.tv_find_sl));
        assertTrue(done.isFinishing());
        // Home now shows the 找专线 list, and the 发货 tab's segment control is no longer visible.
        assertTrue(shown(home, R.id.rv_find_special_line) != null);
        assertTrue(shown(home, R.id.sc_control) == null);

        // A fresh success screen, since the first one has finished.
        done = success("江苏省", "苏州市", "安徽省", "合肥市");
        tap(done.findViewById(R.id.tv_continue));
        assertTrue(done.isFinishing());
        assertEquals(DeliveringActivity.class.getName(),
                shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    // F5: the matching lines page by ten, and a failed page is asked for again.
    @Test
    public void matchingLinesAskForAFailedPageAgain() {
        Seeds.carrier("德坤物流");
        // Eleven lines on one route, one more than a page of ten, so there is a second page to
        // fail and ask for again.
        for (int i = 0; i < 11; i++) {
            Seeds.line("黑龙江省", "哈尔滨市", "海南省", "三亚市");
        }
        shipper();
        DeliverySucessActivity done = success("黑龙江省", "哈尔滨市", "海南省", "三亚市");
        waitShows(done, "根据你的货源，为你推荐匹配的线路信息");
        failedLoadMoreRetries((RecyclerView) done.findViewById(R.id.rv), 11);
    }

    // F5 rule: with no matching line the screen suggests finding lines by hand.
    @Test
    public void noMatchingLineSuggestsFindingByHand() {
        shipper();
        // No line was seeded for this route.
        DeliverySucessActivity done = success("西藏自治区", "拉萨市", "青海省", "玉树藏族自治州");
        waitShows(done, "当前与您货源匹配的线路较少，您可尝试手动找专线");
        assertFalse(showsText(done.findViewById(R.id.rv), "拉萨市"));
    }
}
