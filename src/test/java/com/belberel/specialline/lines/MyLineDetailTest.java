/*
 * Opens the detail screen of one of the user's own lines from the management list and checks what
 * it shows: fields, branch lists, navigation to a branch and the company card. It also checks that
 * a bump or delete made in the detail reaches both the still-open list and the server.
 * openRichDetail seeds two lines at chosen clock offsets so that their order is known. It then
 * taps the older one and waits until the detail has loaded.
 */
package com.belberel.specialline.lines;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.belberel.specialline.controller.activity.my_sl_detail.MySpecialLineDetail;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.socialize.ShareLog;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B7 my line detail, with B3's bump from the detail. */
public class MyLineDetailTest extends LinesTestCase {

    /**
     * Reads a TextView's text by id; the cast fails for any other view type.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Lists two lines, the older rich one second, and opens its detail from the row. */
    private static MySpecialLineDetail openRichDetail(String company, LineManagementActivity[] lines, String[] num) {
        Seeds.carrier(company);
        server.advanceClock(-86400);
        try {
            num[0] = ManageLinesTest.richLine();
        } finally {
            server.advanceClock(86400);
        }
        // A minute back, so that a bump made now is the latest refresh on the server.
        server.advanceClock(-60);
        try {
            Seeds.line("上海市", "上海市", "浙江省", "宁波市");
        } finally {
            server.advanceClock(60);
        }
        lines[0] = openLines(2);
        RecyclerView list = lines[0].findViewById(R.id.rv_my_line);
        tap(row(list, 1));
        final MySpecialLineDetail detail = (MySpecialLineDetail) follow(lines[0]);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The departure city is filled in only after the detail's data arrives, so the
                // helper waits for it before returning.
                return "南京市".equals(text(detail, R.id.tv_place_of_departure));
            }
        });
        return detail;
    }

    @Test
    public void b7_detailShowsTheLineItsBranchesRoutesAndCompanyCard() {
        LineManagementActivity[] lines = new LineManagementActivity[1];
        String[] num = new String[1];
        MySpecialLineDetail detail = openRichDetail("金陵物流", lines, num);
        assertEquals("鼓楼区", text(detail, R.id.tv_place_of_departure_district));
        assertEquals("上海市", text(detail, R.id.tv_arrival_place));
        assertEquals("浦东新区", text(detail, R.id.tv_arrival_district));
        // With no ton price the weight price reads 面议. The volume price shows the bare 55.00,
        // without the ￥ sign and unit that the list row adds.
        assertEquals("面议", text(detail, R.id.tv_weight_price));
        assertEquals("55.00", text(detail, R.id.tv_volume_price));
        assertEquals("人气值0", text(detail, R.id.tv_browsed_num));
        assertEquals("每日发车", text(detail, R.id.tv_remarks));
        assertEquals("中转", text(detail, R.id.tv_switch_way));
        assertEquals("苏州市/无锡市", text(detail, R.id.tv_transfer_city));
        assertEquals("金陵物流", text(detail, R.id.tv_company_name));
        assertEquals("王师傅", text(detail, R.id.textView12));
        assertTrue(detail.findViewById(R.id.ll_is_return).isShown());
        assertTrue(showsText(detail.findViewById(R.id.tag_marks), "准时发车"));
        RecyclerView starts = detail.findViewById(R.id.rv_start_branch_contact_person);
        RecyclerView ends = detail.findViewById(R.id.rv_arrival_branch_contact_person);
        assertTrue(showsText(row(starts, 0), "南京网点"));
        assertTrue(showsText(row(ends, 0), "浦东网点"));
        assertTrue(showsText(row(ends, 0), "李经理"));

        // B7 route: the arrival branch's place goes to the navigation page.
        AmapNaviPage.getInstance().reset();
        tap(row(ends, 0).findViewById(R.id.tv_check_location));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AmapNaviPage.getInstance().getLastParams() != null;
            }
        });
        assertEquals("浦东网点路8号", AmapNaviPage.getInstance().getLastParams().getEnd().getName());
        // The latitude is compared within 1e-6 because it is a double.
        assertEquals(31.2304, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-6);

        // B7 company card.
        tap(detail.findViewById(R.id.cl_company));
        // Robolectric records the started intent without opening the activity, so the test checks
        // the target class and its extra directly.
        Intent card = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanyNameCardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("company_num").length() > 0);
        // Index 1 matches the row that was tapped, because no bump has happened in this test.
        assertEquals(ManageLinesTest.serverLine(1).getString("company_num"), card.getStringExtra("company_num"));
    }

    @Test
    public void b3_b7_bumpShareAndDeleteFromTheDetailReachTheList() {
        LineManagementActivity[] lines = new LineManagementActivity[1];
        String[] num = new String[1];
        MySpecialLineDetail detail = openRichDetail("秦淮物流", lines, num);
        RecyclerView list = lines[0].findViewById(R.id.rv_my_line);
        // Before the bump, the rich line at row 1 shows the day it was seeded back.
        assertEquals("1天前", ((TextView) row(list, 1).findViewById(R.id.tv_time_minutes_ago)).getText().toString());

        tap(detail.findViewById(R.id.tv_refresh));
        waitToast("刷新成功");
        // The row stays at index 1 in the open list and only its time changes. On the server the
        // rich line now comes first, because its refresh is later than the plain line's, which was
        // seeded 60 s back.
        assertEquals("刚刚", ((TextView) row(list, 1).findViewById(R.id.tv_time_minutes_ago)).getText().toString());
        assertEquals(num[0], ManageLinesTest.serverLine(0).getString("sl_num"));

        // Share: the stored share URL with the line number goes to the platform.
        ShareLog.clear();
        tap(detail.findViewById(R.id.tv_share));
        BasePopupView share = popup(detail);
        tap(share.findViewById(R.id.ll_share_wechat));
        String url = SPUtils.getInstance().getString(SunsType.SL_SHARE_URL.name());
        // The shared URL is the stored share URL followed by "?sl_num=" and the line's number.
        assertEquals(url + "?sl_num=" + num[0], ShareLog.last().url);
        assertEquals("这里居然能查到全国的专线！你也来试试？", ShareLog.last().title);
        // With the stored URL removed, a share tap shows a toast instead of opening the share
        // popup.
        SPUtils.getInstance().remove(SunsType.SL_SHARE_URL.name());
        tap(detail.findViewById(R.id.tv_share));
        waitToast("此功能暂未上限");

        // Delete: cancel keeps the line; confirm deletes it and the row leaves the list.
        tap(detail.findViewById(R.id.tv_delete));
        BasePopupView confirm = popup(detail);
        assertTrue(showsText(confirm, "是否删除该专线？"));
        // Cancel closes the dialog and leaves the detail open with the line kept.
        tap(confirm.findViewById(R.id.tv_cancel));
        assertNull(popup(detail));
        assertFalse(detail.isFinishing());
        tap(detail.findViewById(R.id.tv_delete));
        tap(popup(detail).findViewById(R.id.tv_confirm));
        waitToast("删除成功");
        assertTrue(detail.isFinishing());
        // After the delete, the list drops to the plain line alone, and the server count becomes
        // "1".
        assertEquals(1, adapter(list).getData().size());
        assertEquals("宁波市", ((TextView) row(list, 0).findViewById(R.id.tv_arrival_place)).getText().toString());
        assertEquals("1", ManageLinesTest.serverMax());
    }
}
