/*
 * Opens a seeded line's detail from the 找专线 list and checks its fields and branches, route
 * navigation, the company card, the contact call and sharing, and also a detail whose load fails
 * and the search list screen. openNewestLine taps row 0 of the home list, and follow returns the
 * activity that the tap started, so the test reaches the detail the same way a user does. Effects
 * outside the UI are checked through AmapNaviPage's last params, the started intent, the dialled
 * number, ShareLog and direct API calls.
 */
package com.belberel.specialline.findlines;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.search_sl_list.SearchSLListActivity;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.net.Api;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.ShareLog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs D3 (a line's detail), D6 (route, company card, contact call, share) and D7 (search list). */
public class LineDetailTest extends UiTestCase {

    /** Taps the newest line of the 找专线 list and opens the detail the app starts. */
    private static Activity openNewestLine() {
        HomeActivity home = home();
        RecyclerView list = FindLinesTest.lines(home);
        waitRows(list, 1);
        row(list, 0).performClick();
        // The tap starts the detail only for a logged-in user. Logged out, it opens a login popup
        // instead, as the first test shows.
        return follow(home);
    }

    @Test // D3
    public void loggedInRowOpensTheDetailWithItsDataAndBranches() {
        Seeds.carrier("顺丰专线");
        Seeds.line("上海市", "上海市", "四川省", "成都市");
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        HomeActivity home = home();
        RecyclerView list = FindLinesTest.lines(home);
        waitRows(list, 1);
        row(list, 0).performClick();
        // Logged out, tapping the row brings up the login popup instead of the detail.
        popupWith(home, "您未登陆,请先登录");

        login(newTel());
        Activity detail = openNewestLine();
        // Waits for this text before the loop so that every field checked below has been bound.
        waitShows(detail, "成都市网点");
        View page = detail.getWindow().getDecorView();
        for (String text : new String[]{"专线详情", "上海市", "成都市", "直达", "120.00", "80.00", "已认证", "人气值1", "暂无备注",
                "顺丰专线", "王师傅", "上海市网点"}) {
            assertTrue(text, showsText(page, text));
        }
        // This is a direct line, so the transit city row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_transit_city).getVisibility());
    }

    @Test // D6
    public void detailRoutesToABranchOpensTheCompanyCallsTheContactAndShares() {
        String carrier = Seeds.carrier("德邦快运");
        String sl = Seeds.line("上海市", "上海市", "重庆市", "重庆市");
        login(newTel());
        final Activity detail = openNewestLine();
        waitShows(detail, "重庆市网点");

        RecyclerView starts = detail.findViewById(R.id.rv_start_branch_contact_person);
        // Reset before the click so that getLastParams cannot return a route left by an earlier
        // test.
        AmapNaviPage.getInstance().reset();
        row(starts, 0).findViewById(R.id.tv_check_location).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AmapNaviPage.getInstance().getLastParams() != null;
            }
        });
        AmapNaviParams route = AmapNaviPage.getInstance().getLastParams();
        // The route ends at the start branch, 31.2304, 121.4737. This point is 0.01 degrees west
        // of the location that FindLinesTest reports.
        assertEquals("上海市网点路8号", route.getEnd().getName());
        assertEquals(31.2304, route.getEnd().getCoordinate().latitude, 1e-9);
        assertEquals(121.4737, route.getEnd().getCoordinate().longitude, 1e-9);
        // Reset again so this route does not carry over to later tests.
        AmapNaviPage.getInstance().reset();

        detail.findViewById(R.id.cl_company).performClick();
        Intent card = started(CompanyNameCardActivity.class.getName());
        // Compared with the company_num that the server returns for the line, so the card must
        // open for the line's own company.
        assertEquals(JSON.parseObject(call(Api.findSlInfo(sl))).getJSONObject("msg").getString("company_num"),
                card.getStringExtra("company_num"));

        // The call takes two steps: the contacts popup lists the carrier, and tapping a contact
        // opens a confirm popup with the number.
        detail.findViewById(R.id.tv_contact_people_list).performClick();
        assertTrue(showsText(popup(detail), carrier));
        popup(detail).findViewById(R.id.ll_contact_people).performClick();
        popupWith(detail, carrier);
        confirm(detail);
        assertEquals(carrier, dialled());
        // Confirming the call must also put the line in the browsed list fetched with type 1.
        assertTrue(JSON.parseObject(call(Api.getBrowsedList("1", 1))).getJSONObject("msg").getString("browsed_list").contains(sl));

        detail.findViewById(R.id.tv_share).performClick();
        popup(detail).findViewById(R.id.ll_share_wechat).performClick();
        // The shared URL is the stored SL_SHARE_URL with the line number added as the sl_num query
        // parameter.
        assertEquals(SPUtils.getInstance().getString(SunsType.SL_SHARE_URL.name()) + "?sl_num=" + sl, ShareLog.last().url);
        waitToast("分享成功");

        // With no stored share URL, the share button shows a toast instead of the share popup.
        SPUtils.getInstance().remove(SunsType.SL_SHARE_URL.name());
        tap(detail.findViewById(R.id.tv_share));
        waitToast("此功能暂未上限");
    }

    @Test // D3, D6: a detail that fails to load keeps its defaults and has no number to call
    public void detailOfARemovedLineShowsNoNumber() {
        Seeds.carrier("远成物流");
        String sl = Seeds.line("上海市", "上海市", "云南省", "昆明市");
        // Deleted before opening so that the detail request fails.
        call(Api.deleteLine(sl));
        login(newTel());
        // Posted sticky before the activity is built, so a subscriber that registers during setup
        // still gets the line number. The list is bypassed.
        EventBusUtils.postSticky(new EventMessage<>(19, sl));
        Activity detail = Robolectric.buildActivity(SpecialLineDetailActivity.class).setup().get();
        waitToast("该专线不存在或已删除");
        // After the failed load the default texts stay, so the destination never appears.
        assertFalse(showsText(detail.getWindow().getDecorView(), "昆明市"));
        detail.findViewById(R.id.tv_contact_people_list).performClick();
        // No contact was loaded, so the contacts button only shows a toast.
        waitToast("暂无电话");
    }

    @Test // D7
    public void searchListShowsItsHeaderAndRows() {
        SearchSLListActivity search = Robolectric.buildActivity(SearchSLListActivity.class).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv);
        // Asserted right after setup with no wait: four rows and one header.
        assertEquals(4, adapter(rows).getData().size());
        assertEquals(1, adapter(rows).getHeaderLayoutCount());
        assertTrue(showsText(row(rows, 3), "专线"));
    }
}
