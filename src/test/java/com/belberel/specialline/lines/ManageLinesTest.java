/*
 * Drives the line-management screens end to end against the test server: each test seeds a carrier
 * and lines through Seeds, opens LineManagementActivity with openLines, taps views and checks both
 * the rendered rows and what Api.getMyLine then reports. The server clock is moved back around
 * some seeds, in a try/finally that always moves it forward again, so those lines carry older
 * times while every later call and time label sees the present. serverLine, serverMax and richLine
 * are package-level static helpers, and MyLineDetailTest reuses them.
 */
package com.belberel.specialline.lines;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.belberel.specialline.controller.fragments.myline.MyLineFragment;
import com.belberel.specialline.controller.fragments.release_line.ReleaseLineFragment;
import com.belberel.specialline.net.Api;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sevenheaven.segmentcontrol.SegmentControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B1 line management tabs, B2 my lines, B3 bump from the list, B4 price change. */
public class ManageLinesTest extends LinesTestCase {

    /** The first line of the user's list as the server holds it. */
    static JSONObject serverLine(int index) {
        // Reads only page 1 of the reply, at msg.list[index], so index must be below that page's
        // row count. The order is the server's own; the detail test shows that a freshly bumped
        // line comes back at index 0.
        return JSON.parseObject(call(Api.getMyLine(1))).getJSONObject("msg").getJSONArray("list").getJSONObject(index);
    }

    /** How many lines the server lists for the user. */
    static String serverMax() {
        // The count comes back as a string from page 1's msg object; after one of two lines is
        // deleted, the detail test expects "1".
        return JSON.parseObject(call(Api.getMyLine(1))).getJSONObject("msg").getString("max");
    }

    /** Publishes a return line via 苏州/无锡 with two labels, price per ton negotiable. */
    static String richLine() {
        // The keys are string literals, which stay strongly reachable, so no entry of this
        // WeakHashMap is cleared before addSL reads it.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("start_prov_name", "江苏省");
        map.put("start_city_name", "南京市");
        map.put("start_county_name", "鼓楼区");
        map.put("arrived_prov_name", "上海市");
        map.put("arrived_city_name", "上海市");
        map.put("arrived_county_name", "浦东新区");
        // One start branch and one arrival branch; the detail test later finds them by their names
        // in its two branch lists.
        map.put("start_tpons", Arrays.asList(Seeds.branch("南京网点", "江苏省", "南京市", "鼓楼区")));
        map.put("arrived_tpons", Arrays.asList(Seeds.branch("浦东网点", "上海市", "上海市", "浦东新区")));
        map.put("transfer_cities", Arrays.asList("苏州市", "无锡市"));
        map.put("mark_strs", Arrays.asList("准时发车", "可开发票"));
        // Only a cube price is sent and no ton price, so rows show the ton price as 面议 and the
        // cube price as ￥55.00/方. is_return "1" makes the return mark show. The method returns the
        // new line's sl_num from msg.
        map.put("price_of_cube", "55");
        map.put("is_return", "1");
        map.put("mark", "每日发车");
        return JSON.parseObject(call(Api.addSL(map))).getJSONObject("msg").getString("sl_num");
    }

    /**
     * Returns the fragment's root view whether or not it is shown, which lets the b1 test check
     * both tabs' visibility from the same two views.
     */
    private static View visibleFragmentView(LineManagementActivity act, Class type) {
        return ((androidx.fragment.app.Fragment) act.findFragment(type)).getView();
    }

    @Test
    public void b1_personalCentreOpensLineManagementWhoseTabsSwitch() {
        Seeds.carrier("顺捷专线");
        final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.bottombar);
        // Child 4 is the fifth item of the bottom bar. The management entry is only reported as
        // shown once that tab's content is on screen, so the test polls before tapping it.
        bar.getChildAt(4).performClick();
        final View entry = home.findViewById(R.id.rl_line_management);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return entry.isShown();
            }
        });
        tap(entry);
        // The cast expects the screen that the entry tap started to be the line-management
        // activity.
        LineManagementActivity act = (LineManagementActivity) follow(home);
        View mine = visibleFragmentView(act, MyLineFragment.class);
        View release = visibleFragmentView(act, ReleaseLineFragment.class);
        assertTrue(mine.isShown());
        assertFalse(release.isShown());

        SegmentControl segments = act.findViewById(R.id.sc_control);
        // Segment 1 is the release tab and segment 0 is the list tab; each tap shows one
        // fragment's view and hides the other's.
        tap(segments.getChildAt(1));
        assertTrue(release.isShown());
        assertFalse(mine.isShown());
        tap(segments.getChildAt(0));
        assertTrue(mine.isShown());

        // The list's publish button asks for the release tab by event 17.
        tap(act.findViewById(R.id.iv_release_line));
        assertTrue(release.isShown());
        // The segment control also moves to index 1, so the tab switch caused by the event updates
        // the control as well as the fragment.
        assertEquals(1, segments.getSelectedIndex());
    }

    @Test
    public void b2_myLinesLoadByPagesOfTenAndRefreshReplacesThem() {
        Seeds.carrier("百城物流");
        // Eleven lines, one more than the first page of ten that openLines(10) waits for.
        for (int i = 0; i < 11; i++) {
            Seeds.line("浙江省", "杭州市", "江苏省", "苏州市");
        }
        LineManagementActivity act = openLines(10);
        final RecyclerView list = act.findViewById(R.id.rv_my_line);
        // The helper is given the expected total of 11, so afterwards row 10, the eleventh, is the
        // one that lies beyond the first page.
        failedLoadMoreRetries(list, 11);
        assertEquals("苏州市", ((TextView) row(list, 10).findViewById(R.id.tv_arrival_place)).getText().toString());

        // A twelfth line with a different arrival city; after the refresh it shows at row 0, and
        // the list holds 10 rows rather than 12, so a refresh replaces the loaded pages instead of
        // appending to them.
        Seeds.line("浙江省", "杭州市", "安徽省", "合肥市");
        final SmartRefreshLayout refresh = act.findViewById(R.id.smartRefreshLayout);
        scrollToTop(list);
        pullToRefresh(refresh);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter(list).getData().size() == 10;
            }
        });
        // The spinner stops a second after the reply.
        assertTrue(refreshing(refresh));
        // Advances the main looper by one second so that the delayed stop of the spinner runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(refreshing(refresh));
        assertEquals("合肥市", ((TextView) row(list, 0).findViewById(R.id.tv_arrival_place)).getText().toString());
        failedRefreshStops(refresh);
    }

    @Test
    public void rowsShowRouteLabelsReturnAndPricesAndAnEmptyListSaysSo() {
        Seeds.carrier("空空物流");
        LineManagementActivity empty = openLines(0);
        assertTrue(showsText(empty.findViewById(R.id.rv_my_line), "您还没有发布线路"));

        Seeds.carrier("江南快运");
        // The clock takes seconds: 3 × 86400 = 259200 moves it back three days, so this plain line
        // later reads "3天前" while richLine, published after the clock is restored, reads "刚刚".
        server.advanceClock(-3 * 86400);
        try {
            Seeds.line("上海市", "上海市", "浙江省", "宁波市");
        } finally {
            server.advanceClock(3 * 86400);
        }
        richLine();
        // Two rows: the rich line is newer and comes first, and the back-dated plain line comes
        // second.
        LineManagementActivity act = openLines(2);
        RecyclerView list = act.findViewById(R.id.rv_my_line);
        View rich = row(list, 0);
        assertTrue(showsText(rich, "南京市"));
        assertTrue(showsText(rich, "浦东新区"));
        assertTrue(showsText(rich, "中转"));
        assertEquals("苏州市/无锡市", ((TextView) rich.findViewById(R.id.tv_transit_city)).getText().toString());
        assertTrue(showsText(rich, "准时发车"));
        assertTrue(showsText(rich, "可开发票"));
        // The rich line has only two labels, so the third label view stays hidden.
        assertFalse(rich.findViewById(R.id.tv_marks3).isShown());
        assertTrue(rich.findViewById(R.id.tv_is_return).isShown());
        assertEquals("面议", ((TextView) rich.findViewById(R.id.tv_price_of_ton)).getText().toString());
        assertEquals("￥55.00/方", ((TextView) rich.findViewById(R.id.tv_price_of_cube)).getText().toString());
        assertEquals("刚刚", ((TextView) rich.findViewById(R.id.tv_time_minutes_ago)).getText().toString());

        View plain = row(list, 1);
        assertTrue(showsText(plain, "直达"));
        assertFalse(plain.findViewById(R.id.ll_transit_city).isShown());
        assertFalse(plain.findViewById(R.id.ll_marks).isShown());
        assertFalse(plain.findViewById(R.id.tv_is_return).isShown());
        // This row's ton price of 120.00 comes from the Seeds.line data; the b3 test reads the
        // same 120.00 in the price dialog for a seeded line.
        assertEquals("￥120.00/吨", ((TextView) plain.findViewById(R.id.tv_price_of_ton)).getText().toString());
        assertEquals("3天前", ((TextView) plain.findViewById(R.id.tv_time_minutes_ago)).getText().toString());
    }

    @Test
    public void b3_b4_bumpFromTheRowThenChangeItsPrices() {
        Seeds.carrier("速达专线");
        server.advanceClock(-2 * 86400);
        try {
            Seeds.line("广东省", "广州市", "湖南省", "长沙市");
        } finally {
            server.advanceClock(2 * 86400);
        }
        // refresh_time is captured before the bump so that it can be compared afterwards.
        String before = serverLine(0).getString("refresh_time");
        LineManagementActivity act = openLines(1);
        RecyclerView list = act.findViewById(R.id.rv_my_line);
        assertEquals("2天前", ((TextView) row(list, 0).findViewById(R.id.tv_time_minutes_ago)).getText().toString());

        tap(row(list, 0).findViewById(R.id.tv_refresh));
        waitToast("刷新成功");
        assertEquals("刚刚", ((TextView) row(list, 0).findViewById(R.id.tv_time_minutes_ago)).getText().toString());
        // Both values are parsed as long, so the comparison is numeric and does not depend on
        // string order.
        assertTrue(Long.parseLong(serverLine(0).getString("refresh_time")) > Long.parseLong(before));

        // B4: the dialog shows the current prices; an emptied one becomes negotiable.
        tap(row(list, 0).findViewById(R.id.tv_edit_price));
        BasePopupView dialog = popup(act);
        EditText ton = dialog.findViewById(R.id.et_price_of_ton);
        EditText cube = dialog.findViewById(R.id.et_price_of_cube);
        assertEquals("120.00", ton.getText().toString());
        assertEquals("80.00", cube.getText().toString());
        // "150.5" is shown back as ￥150.50/吨 and stored as "150.50". The emptied cube field is
        // stored as "0.00" and shown as 面议.
        ton.setText("150.5");
        cube.setText("");
        tap(dialog.findViewById(R.id.tv_confirm));
        // The popup is already gone right after confirm, while the row only redraws later, so the
        // next step polls for the new price.
        assertNull(popup(act));
        // A final copy of the list, so the anonymous Callable can use it.
        final RecyclerView rows = list;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(row(rows, 0), "￥150.50/吨");
            }
        });
        View redrawn = row(list, 0);
        assertEquals("面议", ((TextView) redrawn.findViewById(R.id.tv_price_of_cube)).getText().toString());
        // The redrawn row keeps the bump it got.
        assertEquals("刚刚", ((TextView) redrawn.findViewById(R.id.tv_time_minutes_ago)).getText().toString());
        JSONObject saved = serverLine(0);
        assertEquals("150.50", saved.getString("price_of_ton"));
        assertEquals("0.00", saved.getString("price_of_cube"));
        // The route and the single start branch are unchanged after the price edit, so the change
        // keeps the line's other fields.
        assertEquals("长沙市", saved.getString("arrived_city_name"));
        assertEquals(1, saved.getJSONArray("start_tpons").size());
    }
}
