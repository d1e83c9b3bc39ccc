/*
 * Drives the 找专线 tab of a HomeActivity under Robolectric against seeded lines and checks the list,
 * its origin and destination filters, refresh, load more, masking of carrier names, the distance
 * label and the notice ticker. Each test seeds a carrier and lines through Seeds, opens home, then
 * reaches the tab's views through lineTab and lines, which LineDetailTest and LineRecordsTest also
 * use. Replies arrive asynchronously, so most checks poll through waitUntil. data reads the
 * adapter's backing list, so assertions look at the bound beans rather than at the rendered text.
 * Removing USER_INFO from the Suns configuration before home() opens the screen logged out.
 */
package com.belberel.specialline.findlines;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.fragments.findspecial.FindSpecialFragment;
import com.belberel.specialline.json.FindSLListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.ScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs D1 (list, filters, refresh, load more, masking) and D2 (notice ticker). */
public class FindLinesTest extends UiTestCase {

    /**
     * Package-visible so the other test classes of this package reach the same tab without
     * repeating the fragment lookup.
     */
    static View lineTab(HomeActivity home) {
        return tab(home, FindSpecialFragment.class);
    }

    static RecyclerView lines(HomeActivity home) {
        return lineTab(home).findViewById(R.id.rv_find_special_line);
    }

    /**
     * The cast is unchecked: it assumes the list adapter holds FindSLListMsg.ListBean, and a
     * different bean type fails only when an element is read.
     */
    @SuppressWarnings("unchecked")
    private static List<FindSLListMsg.ListBean> data(RecyclerView list) {
        return (List<FindSLListMsg.ListBean>) adapter(list).getData();
    }

    /** Waits until the list holds lines and each starts in start and, unless arrived is null, ends in arrived. */
    private static void waitForLines(final RecyclerView list, final String start, final String arrived) {
        // Every loaded line must match, not just one, so a stale page that happens to contain a
        // matching line does not pass.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (FindSLListMsg.ListBean line : data(list)) {
                    // A null arrived skips only the destination comparison. start is always
                    // compared and must not be null.
                    if (!start.equals(line.getStart_city_name()) || (arrived != null && !arrived.equals(line.getArrived_city_name()))) {
                        return false;
                    }
                }
                // Checked after the loop because the loop passes vacuously on an empty list.
                return !data(list).isEmpty();
            }
        });
    }

    @Test // D1
    public void loggedOutListMasksNamesAndFiltersByOriginAndDestination() {
        // Two lines from different origins to the same destination, so the filters below can
        // narrow the list to one line and widen it again.
        Seeds.carrier("申通快运");
        Seeds.line("上海市", "上海市", "浙江省", "杭州市");
        Seeds.line("江苏省", "南京市", "浙江省", "杭州市");
        // Without stored user info the rows show the carrier name as ****.
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        final HomeActivity home = home();
        final RecyclerView list = lines(home);
        waitRows(list, 2);
        // Row 0 is the 南京市 line, seeded second, because the list shows the newest line first.
        View first = row(list, 0);
        for (String text : new String[]{"南京市", "杭州市", "直达", "刚刚", "****", "¥120.00/吨", "¥80.00/方", "人气值0"}) {
            assertTrue(text, showsText(first, text));
        }

        lineTab(home).findViewById(R.id.tv_select_origin).performClick();
        pickCity(home, "上海市", "上海市");
        // The origin's reply lands before the destination is asked for, so it cannot come last.
        waitForLines(list, "上海市", null);
        lineTab(home).findViewById(R.id.tv_select_destination).performClick();
        pickCity(home, "浙江省", "杭州市");
        // Both filters must now hold on every row.
        waitForLines(list, "上海市", "杭州市");
        assertEquals("上海市", ((TextView) lineTab(home).findViewById(R.id.tv_select_origin)).getText().toString());
        assertEquals("杭州市", ((TextView) lineTab(home).findViewById(R.id.tv_select_destination)).getText().toString());

        // 全国 drops the origin filter and keeps the destination's

        tap(lineTab(home).findViewById(R.id.tv_select_origin));
        // 全国 is picked with one argument, unlike the province and city pairs above.
        pickCity(home, "全国");
        // Only the first row is checked: with the origin cleared and 杭州市 kept, the newest line,
        // from 南京市, leads again.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "全国".contentEquals(((TextView) lineTab(home).findViewById(R.id.tv_select_origin)).getText())
                        && !data(list).isEmpty() && "南京市".equals(data(list).get(0).getStart_city_name());
            }
        });
    }

    @Test // D1: refresh brings new lines to the top, load more fetches every page, a failed one again, and then stops
    public void refreshShowsNewLinesAndLoadMoreEndsAtMax() {
        Seeds.carrier("中通专线");
        // Eleven lines, one more than the first page of ten, so load more has a further page to
        // fetch.
        for (int i = 0; i < 11; i++) {
            Seeds.line("上海市", "上海市", "江苏省", "苏州市");
        }
        final HomeActivity home = home();
        final RecyclerView list = lines(home);
        waitRows(list, 10);
        assertEquals(10, data(list).size());
        assertTrue(showsText(row(list, 0), "中通专线"));

        // Seeded after the first page has loaded, so it shows only if the refresh reloads from the
        // top. The returned sl number is compared below.
        String newest = Seeds.line("上海市", "上海市", "安徽省", "合肥市");
        final SmartRefreshLayout refresh = lineTab(home).findViewById(R.id.smartRefreshLayout);
        pullToRefresh(refresh);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Advances the main looper one second per poll so that the refresh layout can
                // finish. Without this, refreshing may never turn false.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return !refreshing(refresh) && "合肥市".equals(data(list).get(0).getArrived_city_name());
            }
        });
        assertEquals(newest, data(list).get(0).getSl_num());

        // Asks the API directly for page 1 to learn max, the total that the list must reach once
        // every page is loaded.
        WeakHashMap<String, Object> all = new WeakHashMap<>();
        all.put("p", 1);
        int max = JSON.parseObject(call(Api.findSlList(all))).getJSONObject("msg").getIntValue("max");
        // The retry check stops at 20 rows at most, so a large max does not lengthen it.
        failedLoadMoreRetries(list, Math.min(max, 20));
        loadAll(list, max);
        // Binding the last row gives the adapter a chance to request another page. With the size
        // already equal to max, no load must be running afterwards.
        row(list, data(list).size() - 1);
        assertEquals(max, data(list).size());
        assertFalse(adapter(list).isLoading());
    }

    @Test // D1: names show after login and are masked again on logout (event 21); distance to the nearest start branch
    public void logoutMasksTheNamesAndDistanceIsShownFromTheLocation() {
        Seeds.carrier("韵达物流");
        Seeds.line("上海市", "上海市", "福建省", "厦门市");
        // The device reports a place 0.01 degrees east of the line's start branch.
        System.setProperty("amap.location", "31.2304,121.4837");
        try {
            HomeActivity home = home();
            RecyclerView list = lines(home);
            waitRows(list, 1);
            assertTrue(showsText(row(list, 0), "韵达物流"));
            String distance = ((TextView) row(list, 0).findViewById(R.id.tv_distance)).getText().toString();
            // The pattern accepts 900.0m to 999.9m. Worked: 0.01 degrees of longitude is about
            // 1113 m at the equator, and at latitude 31.23 that is 1113 × cos 31.23° ≈ 952 m.
            assertTrue(distance, distance.matches("9\\d\\d\\.\\dm"));

            AppUtil.logout();
            // Asserted with no wait, so logout must mask a row that is already bound.
            assertTrue(showsText(row(list, 0), "****"));
        } finally {
            // Cleared in finally so the fake location does not carry over to later tests in the
            // same JVM.
            System.clearProperty("amap.location");
        }
    }

    @Test // D2
    public void tickerShowsTheLatestNotice() {
        // Parameters load before any notice exists. The ticker must then show the later of the two
        // notices, not the first.
        loadParameters();
        server.addNotice("欢迎使用专线查询");
        server.addNotice("德邦专线新开上海至成都线路");
        final ScrollTextView ticker = lineTab(home()).findViewById(R.id.st_scroll_textview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls because the notice text arrives some time after the tab is created.
                return "德邦专线新开上海至成都线路".contentEquals(ticker.getText());
            }
        });
    }
}
