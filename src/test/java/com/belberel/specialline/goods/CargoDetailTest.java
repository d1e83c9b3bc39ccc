/*
 * Drives the cargo detail screen through the app's UI against the test server. Each test first
 * posts carriers, users and cargo with the inherited helpers and logs in. It then opens the
 * detail, either from the goods list row through open or by building SupplyGoodsDetailActivity
 * directly. Finally it taps buttons and checks popups, dialled numbers, started activities, the
 * navigation page's last parameters and what the server's record APIs return. The private helpers
 * wait through waitUntil rather than sleeping. settled snapshots the list only once no page is
 * loading, so rows that a later load-more appends come after the snapshot.
 */
package com.belberel.specialline.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.navi.AmapNaviPage;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.supply_goods_detail.SupplyGoodsDetailActivity;
import com.belberel.specialline.findlines.UiTestCase;
import com.belberel.specialline.json.FindCargoMsg;
import com.belberel.specialline.net.Api;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs E3 (someone else's cargo) and E4 (own cargo). */
public class CargoDetailTest extends UiTestCase {

    /** Taps the list row of the cargo and opens the detail the app starts. */
    private static Activity open(HomeActivity home, String cargoNum) {
        // GoodsListTest.goods gives the 找货源 tab's list; waiting for one row makes sure the first
        // page has arrived before searching it.
        final RecyclerView list = GoodsListTest.goods(home);
        waitRows(list, 1);
        List<FindCargoMsg.ListBean> rows = GoodsListTest.data(list);
        int at = 0;
        while (!rows.get(at).getCargo_num().equals(cargoNum)) at++;
        // Clicking the row makes the app start the detail screen, and follow(home) returns that
        // started activity.
        row(list, at).performClick();
        return follow(home);
    }

    /** The list's rows once no page is loading any more (rows a later load-more adds come after them). */
    private static List<FindCargoMsg.ListBean> settled(final RecyclerView list) {
        // Polls until the adapter reports no load in progress, then copies the rows into a new
        // ArrayList so later adapter changes cannot alter the snapshot.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !adapter(list).isLoading();
            }
        });
        return new ArrayList<>(GoodsListTest.data(list));
    }

    /**
     * Fetched fresh on every use, so each check reads the server's record list, requested with "1"
     * and page 1, as it stands after the latest call.
     */
    private static String called() {
        return call(Api.getBrowseRecordsList("1", 1));
    }

    private static String routeEnd(View button) {
        // Clearing the remembered parameters first keeps a value from an earlier tap from
        // satisfying the wait; after the click it waits for new parameters and returns the end
        // point's name.
        AmapNaviPage.getInstance().reset();
        button.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AmapNaviPage.getInstance().getLastParams() != null;
            }
        });
        return AmapNaviPage.getInstance().getLastParams().getEnd().getName();
    }

    @Test // E3
    public void othersCargoShowsItsDataCallsRoutesAndSimilarCargo() {
        // The value Seeds.carrier returns is the number later expected in the call popup and the
        // dialer; both offers are posted on the same route so one can show up as similar cargo on
        // the other's detail.
        String shipper = Seeds.carrier("华宇货运");
        String similar = cargo("钢材", "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
        String shown = cargo("布匹", "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
        // A fresh number logs in as another user, so the detail shows someone else's cargo, and
        // the call count is stored under this number.
        String me = newTel();
        login(me);
        final Activity detail = open(GoodsListTest.goodsHome(), shown);
        waitShows(detail, "布匹");
        View page = detail.getWindow().getDecorView();
        // Every text must appear somewhere in the page; cargo() posts weight 2000 and volume 3,
        // shown as "2.0吨/3.0方", and freight 500, shown as "¥500.00".
        for (String text : new String[]{"货源详情", "上海市", "黄浦区", "杭州市", "西湖区", "发布于刚刚", "华宇货运", "2.0吨/3.0方",
                "¥500.00", "轻拿轻放", "需要送货上门"}) {
            assertTrue(text, showsText(page, text));
        }
        // need_deliver was posted as "1" and need_pickup as "2", so only the delivery text may
        // appear.
        assertFalse(showsText(page, "需要上门提货"));

        final RecyclerView recommended = detail.findViewById(R.id.rv_recommend_people_other_supply_goods);
        // The recommended list fills asynchronously, so the test waits for any row before reading
        // cargo numbers.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !adapter(recommended).getData().isEmpty();
            }
        });
        List<String> nums = new ArrayList<>();
        for (Object g : adapter(recommended).getData()) {
            nums.add(((FindCargoMsg.ListBean) g).getCargo_num());
        }
        // The shown cargo must not recommend itself; if the similar cargo is absent, indexOf
        // returns -1 and the row lookup below cannot find it.
        assertFalse(nums.contains(shown));
        int at = nums.indexOf(similar);
        // Calling from a recommended row goes through the same confirm popup and records the call
        // for the similar cargo only.
        row(recommended, at).findViewById(R.id.rl_contact_phone).performClick();
        popupWith(detail, "联系电话: " + shipper);
        confirm(detail);
        assertEquals(shipper, dialled());
        assertTrue(called().contains(similar));
        assertFalse(called().contains(shown));

        // A second call, this time from the detail's own button, records the shown cargo; after
        // both calls the count stored under me is 2.
        detail.findViewById(R.id.tv_contact_tel).performClick();
        popupWith(detail, "联系电话: " + shipper);
        confirm(detail);
        assertEquals(shipper, dialled());
        assertTrue(called().contains(shown));
        assertEquals(2, SPUtils.getInstance().getInt(me, 0));

        detail.findViewById(R.id.cl_company_info_msg).performClick();
        // started skips other started intents until one targets the card activity; its company_num
        // must match the one the detail API gives for the shown cargo.
        Intent card = started(CompanyNameCardActivity.class.getName());
        assertEquals(JSON.parseObject(call(Api.findCargoOrderDetail(shown))).getJSONObject("msg").getString("company_num"),
                card.getStringExtra("company_num"));

        // cargo() builds addr_info as the city plus "中山路1号", so the start end is "上海市中山路1号" and
        // the arrival end is "杭州市中山路1号".
        assertEquals("上海市中山路1号", routeEnd(detail.findViewById(R.id.tv_start_navigation)));
        assertEquals("杭州市中山路1号", routeEnd(detail.findViewById(R.id.tv_arrival_navigation)));

        // The first tap expands the block with both contacts; a second tap, made after a second of
        // looper time and checked after another second, must hide it again.
        final View more = detail.findViewById(R.id.ll_hidden_info);
        detail.findViewById(R.id.rl_see_more_info).performClick();
        for (String text : new String[]{"张发货", "13800000011", "李收货", "13800000012"}) {
            assertTrue(text, showsText(more, text));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.findViewById(R.id.rl_see_more_info).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, more.getVisibility());

        // Tapping the recommended row opens a further detail for the similar cargo, which loads
        // its own recommended list.
        row(recommended, at).performClick();
        Activity next = follow(detail);
        waitShows(next, "钢材");
        waitRows((RecyclerView) next.findViewById(R.id.rv_recommend_people_other_supply_goods), 1);
    }

    @Test // E4
    public void ownCargoListsCallersCallsBackRefreshesAndDeletesItsRowOnly() {
        // The shipper posts two offers; mine is posted later and is expected at the top of the
        // list, as the delete check below asserts.
        String shipper = Seeds.verifiedUser("周老板");
        String older = cargo("茶叶", "上海市", "上海市", "", "江西省", "南昌市", "");
        String mine = cargo("瓷器", "上海市", "上海市", "", "江西省", "景德镇市", "");
        // The call record for mine is made while the carrier account from Seeds.carrier is current
        // and before login(shipper), which gives the detail one caller.
        String caller = Seeds.carrier("圆通快运");
        call(Api.setMyLinkedBrowsedTeld(mine));
        login(shipper);
        HomeActivity home = GoodsListTest.goodsHome();
        final RecyclerView list = GoodsListTest.goods(home);
        // Both rows must be loaded, so that open finds mine and the snapshot has the older offer
        // beneath it.
        waitRows(list, 2);
        Activity detail = open(home, mine);
        waitShows(detail, "已有今天1人联系,您可以选择承运");
        waitShows(detail, "圆通快运");
        // On own cargo the contact button is hidden and the list of callers is shown instead.
        assertFalse(detail.findViewById(R.id.tv_contact_tel).isShown());

        RecyclerView callers = detail.findViewById(R.id.rv_already_contact_driver_company);
        // The caller row's phone icon dials straight away; unlike the other calls, no confirm
        // popup comes first.
        row(callers, 0).findViewById(R.id.rl_call_phone).performClick();
        assertEquals(caller, dialled());
        row(callers, 0).performClick();
        assertTrue(started(CompanyNameCardActivity.class.getName()).getStringExtra("company_num").length() > 0);

        // Refresh-to-top answers with a popup that is confirmed to close it before the delete
        // step.
        detail.findViewById(R.id.tv_refresh_to_top).performClick();
        popupWith(detail, "刷新成功");
        confirm(detail);

        // The snapshot is taken only once loading has stopped, so the comparison after the delete
        // runs against a stable list.
        List<FindCargoMsg.ListBean> before = settled(list);
        detail.findViewById(R.id.tv_delete_good_source).performClick();
        popupWith(detail, "\n马上就有合适的专线来接单啦！\n确认删除货源吗");
        confirm(detail);
        // Deleting finishes the detail; the list must then have lost only its first row, mine, and
        // kept the remaining rows in the same order, with any later-loaded rows after them.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        assertEquals(mine, before.remove(0).getCargo_num());
        assertEquals(before, GoodsListTest.data(list).subList(0, before.size()));
        // The server's unfiltered list no longer holds mine, and the older offer now heads the
        // app's list.
        assertFalse(call(Api.findCargoListApi(new java.util.WeakHashMap<String, Object>())).contains(mine));
        assertTrue(older.equals(GoodsListTest.data(list).get(0).getCargo_num()));
    }

    @Test // E3: before the detail has come (here it fails offline) the card, call and route buttons do nothing
    public void buttonsWaitForTheDetail() {
        // network(null) makes the detail request fail, so the error toast appears; the four taps
        // must then start no card, open no popup and set no navigation parameters.
        Seeds.carrier("华宇货运");
        String shown = cargo("布匹", "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
        login(newTel());
        network(null);
        Activity detail = Robolectric.buildActivity(SupplyGoodsDetailActivity.class, new Intent()
                .putExtra("cargoNum", shown).putExtra("isPersonalOrder", false)).setup().get();
        waitToast("网络异常，请检查您的网络");
        // Reset so that parameters left over from an earlier navigation cannot count as set by
        // these taps.
        AmapNaviPage.getInstance().reset();
        for (int id : new int[]{R.id.cl_company_info_msg, R.id.tv_contact_tel, R.id.tv_start_navigation, R.id.tv_arrival_navigation}) {
            detail.findViewById(id).performClick();
        }
        assertEquals(null, started(CompanyNameCardActivity.class.getName()));
        assertEquals(null, popup(detail));
        assertEquals(null, AmapNaviPage.getInstance().getLastParams());
    }

    /**
     * The detail is built directly with isPersonalOrder true rather than opened from the list, so
     * deleting must leave every snapshotted row in place, including the first.
     */
    @Test // E4: deleting own cargo on a screen the list did not open leaves the list's rows alone
    public void deletingFromAnotherScreenRemovesNoListRow() {
        Seeds.verifiedUser("吴老板");
        String mine = cargo("木材", "上海市", "上海市", "", "广西壮族自治区", "南宁市", "");
        HomeActivity home = GoodsListTest.goodsHome();
        final RecyclerView list = GoodsListTest.goods(home);
        waitRows(list, 1);
        final Activity detail = Robolectric.buildActivity(SupplyGoodsDetailActivity.class, new Intent()
                .putExtra("cargoNum", mine).putExtra("isPersonalOrder", true)).setup().get();
        waitShows(detail, "木材");
        List<FindCargoMsg.ListBean> before = settled(list);
        detail.findViewById(R.id.tv_delete_good_source).performClick();
        popupWith(detail, "\n马上就有合适的专线来接单啦！\n确认删除货源吗");
        confirm(detail);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        assertEquals(before, GoodsListTest.data(list).subList(0, before.size()));
    }
}
