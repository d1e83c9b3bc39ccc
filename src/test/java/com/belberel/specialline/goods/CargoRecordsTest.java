/*
 * Exercises the call-records screen, its browse-records segment and the goods detail page reached
 * from an order. The tests post offers as a verified user. A fresh number then records calls and
 * browses through the API, and the shipper sometimes deletes an offer so that its record shows as
 * offline. Only after that is GoodsListCallRecordsActivity opened, from the goods tab or directly.
 * The private helpers read the adapter's rows as GoodListCallRecordMsg.ListBean, find a row by
 * cargo number and read a TextView in a row, so the checks do not depend on record order.
 */
package com.belberel.specialline.goods;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.app.RsaType;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.good_list_call_records.GoodsListCallRecordsActivity;
import com.belberel.specialline.controller.activity.goods_detail.GoodsDetailActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.orderdetail.OrderDetailActivity;
import com.belberel.specialline.controller.fragments.good_list_call_record.BrowseRecordsFragment;
import com.belberel.specialline.controller.fragments.good_list_call_record.GoodListCallRecordsFragment;
import com.belberel.specialline.findlines.UiTestCase;
import com.belberel.specialline.json.GoodListCallRecordMsg;
import com.belberel.specialline.net.Api;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sevenheaven.segmentcontrol.SegmentControl;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs E5 (cargo call and browse records) and E6 (the goods detail screen). */
public class CargoRecordsTest extends UiTestCase {

    /**
     * Unchecked cast: a wrong element type would only fail when an element is read as
     * GoodListCallRecordMsg.ListBean.
     */
    @SuppressWarnings("unchecked")
    private static List<GoodListCallRecordMsg.ListBean> data(RecyclerView list) {
        return (List<GoodListCallRecordMsg.ListBean>) adapter(list).getData();
    }

    /**
     * Scans the loaded rows and throws an AssertionError naming the number if none matches.
     */
    private static int indexOf(RecyclerView list, String cargoNum) {
        for (int i = 0; i < data(list).size(); i++) {
            if (data(list).get(i).getCargo_num().equals(cargoNum)) return i;
        }
        throw new AssertionError("no row " + cargoNum);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test // E5
    public void recordsShowRoutesInOrderTheOfflineNoticeAndCallAgain() {
        String shipper = Seeds.verifiedUser("郑老板");
        String calledNum = cargo("电器", "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
        String offline = cargo("玩具", "上海市", "上海市", "徐汇区", "浙江省", "宁波市", "海曙区");
        String browsedNum = cargo("服装", "上海市", "上海市", "长宁区", "浙江省", "温州市", "鹿城区");
        String me = newTel();
        login(me);
        // Logged in as me, two offers are called and one is browsed; the shipper then deletes
        // offline, so its call record shows "已下线".
        call(Api.setMyLinkedBrowsedTeld(calledNum));
        call(Api.setMyLinkedBrowsedTeld(offline));
        call(Api.goodsListbrowsedDoAddApi(browsedNum));
        login(shipper);
        call(Api.cargoDelApi(offline));
        login(me);

        HomeActivity home = GoodsListTest.goodsHome();
        GoodsListTest.goodsTab(home).findViewById(R.id.tv_call_records).performClick();
        final Activity records = follow(home);
        RecyclerView calls = tab((GoodsListCallRecordsActivity) records, GoodListCallRecordsFragment.class)
                .findViewById(R.id.rv_good_list_call_records);
        // Exactly two call records are expected: the browse of browsedNum must not appear in the
        // call list.
        waitRows(calls, 2);
        assertEquals(2, data(calls).size());
        View row = row(calls, indexOf(calls, calledNum));
        assertEquals("上海市", text(row, R.id.tv_place_of_departure));
        assertEquals("黄浦区", text(row, R.id.tv_place_of_departure_range));
        assertEquals("杭州市", text(row, R.id.tv_arrival_place));
        assertEquals("西湖区", text(row, R.id.tv_arrival_place_range));
        assertEquals("发布中", text(row, R.id.tv_state));
        // textView66 must show the name given to Seeds.verifiedUser.
        assertEquals("郑老板", text(row, R.id.textView66));

        View gone = row(calls, indexOf(calls, offline));
        assertEquals("已下线", text(gone, R.id.tv_state));
        // Tapping an offline record opens a notice popup, not the detail.
        gone.performClick();
        popupWith(records, "该货源已下线");
        confirm(records);

        // Confirming from the row's imageView14 dials the shipper, and the count stored under me
        // becomes 1.
        row(calls, indexOf(calls, calledNum)).findViewById(R.id.imageView14).performClick();
        popupWith(records, "联系电话: " + shipper);
        confirm(records);
        assertEquals(shipper, dialled());
        assertEquals(1, SPUtils.getInstance().getInt(me, 0));

        // A live record opens the detail, which must show the cargo's name.
        row(calls, indexOf(calls, calledNum)).performClick();
        waitShows(follow(records), "电器");

        ((SegmentControl) records.findViewById(R.id.sc_control)).getChildAt(1).performClick();
        // Clicking the second segment switches to the browse fragment, after which only the browse
        // list is shown.
        RecyclerView browsed = tab((GoodsListCallRecordsActivity) records, BrowseRecordsFragment.class)
                .findViewById(R.id.rv_good_list_browse_records);
        assertTrue(browsed.isShown());
        assertFalse(calls.isShown());
        waitRows(browsed, 1);
        // Only browsedNum was browsed, so it is the single row, and its arrival city is the aim
        // city it was posted with.
        assertEquals(browsedNum, data(browsed).get(0).getCargo_num());
        assertEquals("温州市", text(row(browsed, 0), R.id.tv_arrival_place));
    }

    @Test // E5: records page by ten, and a failed page is asked for again
    public void failedPagesAreAskedForAgain() {
        Seeds.verifiedUser("冯老板");
        // Eleven offers each for calls and browses: the first page holds ten rows, and
        // failedLoadMoreRetries is given 11 as the count to reach through a second page.
        String[] called = new String[11];
        String[] browsed = new String[11];
        for (int i = 0; i < called.length; i++) {
            called[i] = cargo("箱包" + i, "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
            browsed[i] = cargo("鞋帽" + i, "上海市", "上海市", "黄浦区", "浙江省", "杭州市", "西湖区");
        }
        String me = newTel();
        login(me);
        // Each called offer gets one call record and its paired offer one browse record, both made
        // as me.
        for (int i = 0; i < called.length; i++) {
            call(Api.setMyLinkedBrowsedTeld(called[i]));
            call(Api.goodsListbrowsedDoAddApi(browsed[i]));
        }
        // Built directly, so no home activity is involved.
        GoodsListCallRecordsActivity records = Robolectric.buildActivity(GoodsListCallRecordsActivity.class).setup().get();
        RecyclerView calls = tab(records, GoodListCallRecordsFragment.class).findViewById(R.id.rv_good_list_call_records);
        waitRows(calls, 10);
        failedLoadMoreRetries(calls, 11);
        SegmentControl segments = records.findViewById(R.id.sc_control);
        segments.getChildAt(1).performClick();
        RecyclerView browsedList = tab(records, BrowseRecordsFragment.class).findViewById(R.id.rv_good_list_browse_records);
        waitRows(browsedList, 10);
        failedLoadMoreRetries(browsedList, 11);
    }

    @Test // E5: a failed refresh of the records stops spinning
    public void failedRefreshStops() {
        String me = newTel();
        login(me);
        GoodsListCallRecordsActivity records = Robolectric.buildActivity(GoodsListCallRecordsActivity.class).setup().get();
        final SmartRefreshLayout refresh = tab(records, GoodListCallRecordsFragment.class)
                .findViewById(R.id.srl_good_list_call_records);
        // Overwriting the stored session id makes the refresh request fail with the expired-login
        // toast the test waits for.
        SPUtils.getInstance().put(RsaType.RSA_SESSIONID.name(), "expired");
        pullToRefresh(refresh);
        waitToast("登录过期，重新登录");
        // After that failure the layout must leave its refreshing state rather than keep spinning.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !refreshing(refresh);
            }
        });
    }

    @Test // E6
    public void orderDetailOpensTheGoodsDetail() {
        login(newTel());
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        // Clicking the goods block starts GoodsDetailActivity, and follow returns it.
        order.findViewById(R.id.cl_order_goods_detail).performClick();
        Activity goods = follow(order);
        assertTrue(goods instanceof GoodsDetailActivity);
        assertTrue(showsText(goods.getWindow().getDecorView(), "货物详情"));
        MaterialToolbar toolbar = goods.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, the back button among them; afterwards
        // the page must be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(goods.isFinishing());
    }
}
