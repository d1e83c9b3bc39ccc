/*
 * Checks the call records screen, where a SegmentControl switches between two lists, calls and
 * browsing history, covering paging, refresh, and calling or opening a line from a row. Each test
 * logs in a fresh user and writes records straight through the API with setBrowsedToTeld and
 * browsedDoAdd before the screen opens, so the lists load server data. calls and history find each
 * list inside its fragment of the CallRecordsActivity, and data reads the bound HistoryListMsg
 * beans. refreshUntilFirst pulls a list's parent refresh layout and polls until a given line
 * leads.
 */
package com.belberel.specialline.findlines;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.app.RsaType;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.call_records.CallRecordsActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.fragments.browsing_history.BrowsingHistoryFragment;
import com.belberel.specialline.controller.fragments.call_records.CallRecordsFragment;
import com.belberel.specialline.json.HistoryListMsg;
import com.belberel.specialline.net.Api;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sevenheaven.segmentcontrol.SegmentControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job D5: call records and browsing history of lines. */
public class LineRecordsTest extends UiTestCase {

    /**
     * The cast is unchecked: both lists are assumed to hold HistoryListMsg.BrowsedListBean.
     */
    @SuppressWarnings("unchecked")
    private static List<HistoryListMsg.BrowsedListBean> data(RecyclerView list) {
        return (List<HistoryListMsg.BrowsedListBean>) adapter(list).getData();
    }

    private static RecyclerView calls(Activity records) {
        // The cast ties these helpers to CallRecordsActivity; any other activity throws
        // ClassCastException.
        return tab((CallRecordsActivity) records, CallRecordsFragment.class).findViewById(R.id.rv_call_records_list);
    }

    private static RecyclerView history(Activity records) {
        return tab((CallRecordsActivity) records, BrowsingHistoryFragment.class).findViewById(R.id.rv_browsing_history);
    }

    /** Pulls the list's refresh layout and waits until its first row is the line. */
    private static void refreshUntilFirst(final RecyclerView list, final String slNum) {
        // Relies on the RecyclerView being the direct child of its SmartRefreshLayout. A wrapper
        // view in between breaks this cast.
        final SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        pullToRefresh(refresh);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idles the main looper one second per poll so the refresh can finish before
                // refreshing is read.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return !refreshing(refresh) && !data(list).isEmpty() && slNum.equals(data(list).get(0).getSl_num());
            }
        });
    }

    @Test // D5
    public void recordsShowCallsAndBrowsesCallFromHistoryCallAgainAndOpenTheDetail() {
        String carrier = Seeds.carrier("壹米滴答");
        String called = Seeds.line("上海市", "上海市", "陕西省", "西安市");
        String browsed = Seeds.line("上海市", "上海市", "甘肃省", "兰州市");
        String me = newTel();
        login(me);
        // One line is recorded as called and another as browsed, so each list starts with exactly
        // one row.
        call(Api.setBrowsedToTeld(called));
        call(Api.browsedDoAdd(browsed));
        HomeActivity home = home();
        FindLinesTest.lineTab(home).findViewById(R.id.tv_call_records).performClick();
        Activity records = follow(home);
        RecyclerView calls = calls(records);
        waitRows(calls, 1);
        assertEquals(called, data(calls).get(0).getSl_num());
        assertTrue(showsText(row(calls, 0), "西安市"));

        SegmentControl segments = records.findViewById(R.id.sc_control);
        // Child 1 is the history segment. The two checks below prove that the segments swap which
        // list is shown.
        segments.getChildAt(1).performClick();
        RecyclerView history = history(records);
        assertTrue(history.isShown());
        assertFalse(calls.isShown());
        waitRows(history, 1);
        assertEquals(1, data(history).size());
        assertTrue(showsText(row(history, 0), "兰州市"));

        // Calling from history is expected to add that line to the calls list, where the refresh
        // below shows it as the new first row.
        row(history, 0).findViewById(R.id.rl_tel).performClick();
        popupWith(records, carrier);
        confirm(records);
        assertEquals(carrier, dialled());

        segments.getChildAt(0).performClick();
        refreshUntilFirst(calls, browsed);
        // Two rows now: the browsed line at 0 and the first called line at 1.
        assertEquals(2, data(calls).size());

        row(calls, 1).findViewById(R.id.rl_tel).performClick();
        popupWith(records, carrier);
        confirm(records);
        assertEquals(carrier, dialled());
        // Calls made from the records screen leave the user's call count, stored under the phone
        // number, at 0.
        assertEquals(0, SPUtils.getInstance().getInt(me, 0));

        // A plain tap on the row, rather than on rl_tel, opens that line's detail.
        row(calls, 1).performClick();
        waitShows(follow(records), "西安市网点");
    }

    @Test // D5: records page by ten until max, a failed page is asked for again; a failed refresh stops spinning
    public void historyLoadsMorePagesAndAFailedRefreshStops() {
        Seeds.carrier("宅急送");
        String[] lines = new String[11];
        String[] called = new String[11];
        // Eleven lines of each kind, one more than a page of ten, so both lists need a second
        // page.
        for (int i = 0; i < lines.length; i++) {
            lines[i] = Seeds.line("上海市", "上海市", "天津市", "天津市");
            called[i] = Seeds.line("上海市", "上海市", "天津市", "天津市");
        }
        login(newTel());
        for (int i = 0; i < lines.length; i++) {
            call(Api.browsedDoAdd(lines[i]));
            call(Api.setBrowsedToTeld(called[i]));
        }
        CallRecordsActivity records = Robolectric.buildActivity(CallRecordsActivity.class).setup().get();
        waitRows(calls(records), 10);
        // The second page of calls is made to fail once, and it must be retried until all 11 rows
        // are in.
        failedLoadMoreRetries(calls(records), 11);
        ((SegmentControl) records.findViewById(R.id.sc_control)).getChildAt(1).performClick();
        RecyclerView history = history(records);
        waitRows(history, 10);
        assertEquals(10, data(history).size());
        failedLoadMoreRetries(history, 11);
        // The first browsed line ends up last, at index 10, because the history lists the newest
        // record first.
        assertEquals(lines[0], data(history).get(10).getSl_num());
        assertFalse(adapter(history).isLoading());

        // A bad session id makes the next request fail as expired, which produces the
        // login-expired toast.
        SPUtils.getInstance().put(RsaType.RSA_SESSIONID.name(), "expired");
        final SmartRefreshLayout refresh = (SmartRefreshLayout) history.getParent();
        // Scrolls to the top first, since a pull to refresh starts from the top of the list.
        scrollToTop(history);
        pullToRefresh(refresh);
        waitToast("登录过期，重新登录");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !refreshing(refresh);
            }
        });
        // The failed refresh keeps the 11 rows already loaded and does not clear them.
        assertEquals(11, data(history).size());
    }
}
