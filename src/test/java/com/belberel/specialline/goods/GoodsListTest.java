/*
 * Tests the 找货源 tab of home. It covers the list with names masked while logged out, origin and
 * destination filters set through the city popup, pull to refresh, load more up to the server's
 * max, and calling a shipper from a row. The package-visible helpers goodsHome, goodsTab, goods
 * and data are also used by the other goods tests. They find the tab's fragment by class, since
 * view ids repeat across tabs, and cast the adapter's rows to FindCargoMsg.ListBean.
 */
package com.belberel.specialline.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.login.LoginActivity;
import com.belberel.specialline.controller.fragments.goodslist.GoodsListFragment;
import com.belberel.specialline.findlines.UiTestCase;
import com.belberel.specialline.json.FindCargoMsg;
import com.belberel.specialline.net.Api;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs E1 (the 找货源 list, filters, refresh, load more) and E2 (call a shipper from a row). */
public class GoodsListTest extends UiTestCase {

    /** Opens home and switches to the 找货源 tab as a user taps it. */
    static HomeActivity goodsHome() {
        // home() starts on the first tab; clicking bottom bar child 1 then switches to the goods
        // tab.
        HomeActivity home = home();
        ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        return home;
    }

    static View goodsTab(HomeActivity home) {
        return tab(home, GoodsListFragment.class);
    }

    static RecyclerView goods(HomeActivity home) {
        return goodsTab(home).findViewById(R.id.rv);
    }

    @SuppressWarnings("unchecked")
    static List<FindCargoMsg.ListBean> data(RecyclerView list) {
        return (List<FindCargoMsg.ListBean>) adapter(list).getData();
    }

    @Test // E1
    public void loggedOutListMasksNamesAndFiltersByOriginAndDestination() {
        Seeds.carrier("华宇货运");
        cargo("钢材", "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
        cargo("家具", "江苏省", "南京市", "玄武区", "浙江省", "杭州市", "上城区");
        // With USER_INFO removed, the list renders as for a logged-out user, and names show as
        // "****".
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        final HomeActivity home = goodsHome();
        assertTrue(goodsTab(home).isShown());
        final RecyclerView list = goods(home);
        waitRows(list, 2);
        // 家具 was posted last and is expected as row 0; its "2.0吨", "3.0方" and "¥500.00" come from
        // cargo()'s fixed values.
        View first = row(list, 0);
        for (String text : new String[]{"家具", "南京市", "玄武区", "杭州市", "上城区", "2.0吨", "3.0方", "¥500.00", "****"}) {
            assertTrue(text, showsText(first, text));
        }

        // The filters are set by picking province then city; the wait needs every loaded row to
        // match both cities and at least one row to remain, and 钢材 is the only offer on that
        // route.
        goodsTab(home).findViewById(R.id.tv_select_origin).performClick();
        pickCity(home, "上海市", "上海市");
        goodsTab(home).findViewById(R.id.tv_select_destination).performClick();
        pickCity(home, "浙江省", "杭州市");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (FindCargoMsg.ListBean g : data(list)) {
                    if (!"上海市".equals(g.getCase_city_name()) || !"杭州市".equals(g.getAim_city_name())) return false;
                }
                return !data(list).isEmpty();
            }
        });
        assertEquals("钢材", data(list).get(0).getCargo_name());

        // Picking "全国" alone clears the origin filter; the wait expects the label to read "全国" and
        // 家具 to be back on top.
        tap(goodsTab(home).findViewById(R.id.tv_select_origin));
        pickCity(home, "全国");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "全国".contentEquals(((TextView) goodsTab(home).findViewById(R.id.tv_select_origin)).getText())
                        && !data(list).isEmpty() && "家具".equals(data(list).get(0).getCargo_name());
            }
        });
    }

    @Test // E1: refresh brings new cargo to the top, load more fetches every page, a failed one again, and then stops
    public void refreshShowsNewCargoAndLoadMoreEndsAtMax() {
        Seeds.verifiedUser("钱老板");
        // Eleven offers fill a page of ten and leave one for the next page.
        for (int i = 0; i < 11; i++) {
            cargo("纸箱" + i, "上海市", "上海市", "", "江苏省", "苏州市", "");
        }
        HomeActivity home = goodsHome();
        final RecyclerView list = goods(home);
        waitRows(list, 10);
        assertEquals(10, data(list).size());

        // Posted after the first load, so only a refresh can bring 大米 to row 0; each round of the
        // wait idles the looper for a second so the refresh can finish.
        cargo("大米", "上海市", "上海市", "", "安徽省", "合肥市", "");
        final SmartRefreshLayout refresh = goodsTab(home).findViewById(R.id.smartRefreshLayout);
        pullToRefresh(refresh);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return !refreshing(refresh) && "大米".equals(data(list).get(0).getCargo_name());
            }
        });

        // Page 1 of the unfiltered list gives msg.max, the total the app should reach; the retry
        // check is capped at 20 rows, and loadAll then scrolls until max rows are loaded.
        WeakHashMap<String, Object> all = new WeakHashMap<>();
        all.put("p", 1);
        int max = JSON.parseObject(call(Api.findCargoListApi(all))).getJSONObject("msg").getIntValue("max");
        failedLoadMoreRetries(list, Math.min(max, 20));
        loadAll(list, max);
        // One more scroll to the end after reaching max must start no load and add no row.
        row(list, data(list).size() - 1);
        assertEquals(max, data(list).size());
        assertFalse(adapter(list).isLoading());
    }

    @Test // E2
    public void callFromARowRecordsTheCargoCountsAndDials() {
        String shipper = Seeds.verifiedUser("孙老板");
        String num = cargo("水果", "上海市", "上海市", "", "福建省", "福州市", "");
        // While logged out, the call icon asks to log in, and confirming starts LoginActivity.
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        HomeActivity home = goodsHome();
        RecyclerView list = goods(home);
        waitRows(list, 1);
        View icon = row(list, 0).findViewById(R.id.iv_find_special_host_tel);
        icon.performClick();
        popupWith(home, "您未登陆,请先登录");
        confirm(home);
        assertNotNull(started(LoginActivity.class.getName()));

        // After login the same icon is tapped again: confirming dials the shipper, the count under
        // me becomes 1, and the record list requested with "2" contains the cargo.
        String me = newTel();
        login(me);
        tap(icon);
        popupWith(home, "联系电话: " + shipper);
        confirm(home);
        assertEquals(shipper, dialled());
        assertEquals(1, SPUtils.getInstance().getInt(me, 0));
        assertTrue(call(Api.getBrowseRecordsList("2", 1)).contains(num));
    }
}
