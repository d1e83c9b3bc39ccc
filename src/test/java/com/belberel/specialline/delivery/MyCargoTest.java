package com.belberel.specialline.delivery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.json.MyDeliveringMsg;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareLog;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs F1 (the 发货 tab and its segments), F2 (my cargo by page) and F3 (share, delete, refresh). */
public class MyCargoTest extends DeliveryTestCase {

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void segment(HomeActivity home, int index) {
        ViewGroup control = home.findViewById(R.id.sc_control);
        tap(control.getChildAt(index));
    }

    // F1: the tab shows my live cargo; segment 1 shows the history, offline cargo included.
    @Test
    public void deliveryTabShowsMyCargoAndTheSegmentSwitchesToHistory() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        cargo("木材", "上海市", "上海市", "江苏省", "南京市");
        final HomeActivity home = openDeliveryTab();
        RecyclerView list = waitForRows(home, 2);
        View row = row(list, 0);
        assertEquals("木材", ((TextView) row.findViewById(R.id.tv_good_name)).getText().toString());
        assertTrue(showsText(row, "南京市"));
        assertTrue(showsText(row, "2.5吨"));
        assertTrue(showsText(row, "￥300.00"));
        assertTrue(showsText(row, "0人已查看"));

        // Delete one from the row, then the history still lists it as offline.
        tap(row.findViewById(R.id.tv_delete));
        tap(home.findViewById(R.id.tv_confirm));
        waitForRows(home, 1);
        segment(home, 1);
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(shown(home, R.id.rv), "已下线");
            }
        });
        list = waitForRows(home, 2);
        assertTrue(showsText(row(list, 0), "已下线"));
        assertTrue(showsText(row(list, 1), "发布中"));
        segment(home, 0);
        assertEquals(1, data(DeliveryTestCase.<RecyclerView>shown(home, R.id.rv)).size());
    }

    // F1 after a restore: both children are found again in the tab's own child manager.
    @Test
    public void historySegmentWorksAfterTheActivityIsRecreated() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        waitForRows(openDeliveryTab(), 1);
        homeController.recreate();
        HomeActivity home = homeController.get();
        tap(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(2));
        segment(home, 1);
        RecyclerView list = waitForRows(home, 1);
        assertNotNull(row(list, 0).findViewById(R.id.tv_again));
    }

    // F2: ten a page; load more asks for page 2, again after a failure; pull to refresh starts again at page 1.
    @Test
    public void myCargoLoadsMoreByPageAndRefreshes() {
        shipper();
        for (int i = 1; i <= 12; i++) {
            cargo("货物" + i, "上海市", "上海市", "浙江省", "杭州市");
        }
        final HomeActivity home = openDeliveryTab();
        RecyclerView list = waitForRows(home, 10);
        failedLoadMoreRetries(list, 12);
        // A cargo bumped from its row, scrolled away before the reply, is bumped without a crash
        // (the main thread hands a crash in a reply to RxJava's error handler).
        final List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                crashes.add(throwable);
            }
        });
        try {
            View bump = row(list, 0).findViewById(R.id.tv_refresh);
            settle(bump);
            bump.performClick();
            list.scrollToPosition(11);
            layOut(list, 400);
            waitShows(home, "刷新成功");
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
        tap(home.findViewById(R.id.tv_confirm));
        Set<String> names = new HashSet<>();
        for (Object item : data(list)) {
            names.add(((MyDeliveringMsg.ListBean) item).getCargo_name());
        }
        assertEquals(12, names.size());
        // All loaded: the end of the list asks for no further page.
        row(list, 11);
        ShadowLooper.idleMainLooper();
        assertEquals(12, data(list).size());

        cargo("新货", "上海市", "上海市", "浙江省", "杭州市");
        scrollToTop(list);
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        list = waitForRows(home, 10);
        assertEquals("新货", ((MyDeliveringMsg.ListBean) data(list).get(0)).getCargo_name());
        failedRefreshStops(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
    }

    // F2/F3: a cargo deleted before the next page leaves the list short of max; the page with no
    // rows that follows ends it.
    @Test
    public void aPageWithNoRowsEndsTheList() {
        shipper();
        for (int i = 1; i <= 12; i++) {
            cargo("货物" + i, "上海市", "上海市", "浙江省", "杭州市");
        }
        HomeActivity home = openDeliveryTab();
        final RecyclerView list = waitForRows(home, 10);
        // The list is laid out short, so that the next page is not asked for before the delete.
        layOut(list, 400);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        tap(home.findViewById(R.id.tv_confirm));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.scrollToPosition(adapter(list).getItemCount() - 1);
                layOut(list, 1920);
                return showsText(list, "没有更多数据");
            }
        });
    }

    // F3: share hands the cargo's page to the share platform; refresh bumps the cargo to the top.
    @Test
    public void shareAndRefreshACargoFromItsRow() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        cargo("木材", "上海市", "上海市", "浙江省", "杭州市");
        final HomeActivity home = openDeliveryTab();
        final RecyclerView list = waitForRows(home, 2);
        String num = ((MyDeliveringMsg.ListBean) data(list).get(1)).getCargo_num();

        ShareLog.clear();
        tap(row(list, 1).findViewById(R.id.tv_share));
        tap(home.findViewById(R.id.ll_share_wechat));
        ShareLog.Entry shared = ShareLog.last();
        assertNotNull(shared);
        assertTrue(shared.url.endsWith("cargo?cargo_num=" + num));
        assertEquals("这里居然能查到全国的专线！你也来试试？", shared.title);

        // The bump must come later than the cargo's posting: the server's clock is moved on for
        // it, and back for the tests that follow.
        server.advanceClock(60);
        try {
            tap(row(list, 1).findViewById(R.id.tv_refresh));
            waitShows(home, "刷新成功");
        } finally {
            server.advanceClock(-60);
        }
        assertTrue(showsText(row(list, 1), "刚刚"));
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "钢材".equals(((MyDeliveringMsg.ListBean) data(shown(home, R.id.rv)).get(0)).getCargo_name());
            }
        });
    }

    // F3 rule: without a share URL from the server the share is refused with a toast.
    @Test
    public void shareWithoutAShareUrlShowsTheNotice() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        HomeActivity home = openDeliveryTab();
        RecyclerView list = waitForRows(home, 1);
        SPUtils.getInstance().remove(SunsType.CARGO_SHARE_URL.name());
        tap(row(list, 0).findViewById(R.id.tv_share));
        assertEquals("此功能暂未上限", latestToast());
        assertTrue(home.findViewById(R.id.ll_share_wechat) == null);
    }

    // F3 rule: cancelling the delete keeps the cargo.
    @Test
    public void cancelledDeleteKeepsTheCargo() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        HomeActivity home = openDeliveryTab();
        RecyclerView list = waitForRows(home, 1);
        tap(row(list, 0).findViewById(R.id.tv_delete));
        assertTrue(showsText(home.getWindow().getDecorView(), "确认删除"));
        tap(home.findViewById(R.id.tv_cancel));
        ShadowLooper.idleMainLooper();
        assertFalse(showsText(home.getWindow().getDecorView(), "确认删除"));
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        waitForRows(home, 1);
    }
}
