package com.belberel.specialline.findlines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.login.LoginActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.net.Api;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D4: a call from the 找专线 list, with the login and call-count gates. */
public class LineCallTest extends UiTestCase {

    private HomeActivity home;

    /** Opens home, waits for the newest line and taps its phone icon. */
    private View tapCall() {
        home = home();
        RecyclerView list = FindLinesTest.lines(home);
        waitRows(list, 1);
        View icon = row(list, 0).findViewById(R.id.iv_find_special_host_tel);
        icon.performClick();
        return icon;
    }

    private static boolean browsed(String slNum) {
        return JSON.parseObject(call(Api.getBrowsedList("2", 1))).getJSONObject("msg").getString("browsed_list").contains(slNum);
    }

    @Test // D4
    public void confirmedCallRecordsTheLineCountsAndDials() {
        String carrier = Seeds.carrier("百世快运");
        String sl = Seeds.line("上海市", "上海市", "湖北省", "武汉市");
        String me = newTel();
        login(me);
        tapCall();
        popupWith(home, "联系电话: " + carrier);
        confirm(home);
        assertEquals(carrier, dialled());
        assertEquals(1, SPUtils.getInstance().getInt(me));
        assertTrue(browsed(sl));
    }

    @Test // D4: logged out, the call asks for a login first
    public void loggedOutCallAsksToLogIn() {
        Seeds.carrier("安能物流");
        Seeds.line("上海市", "上海市", "湖南省", "长沙市");
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());
        tapCall();
        popupWith(home, "您未登陆,请先登录");
        confirm(home);
        assertNotNull(started(LoginActivity.class.getName()));
    }

    @Test // D4: an unverified user's tenth call opens the real-name check instead
    public void tenthCallOfAnUnverifiedUserAsksForTheRealNameCheck() {
        Seeds.carrier("天地华宇");
        Seeds.line("上海市", "上海市", "河南省", "郑州市");
        String me = newTel();
        login(me);
        SPUtils.getInstance().put(me, 10);
        tapCall();
        popupWith(home, "您未实名认证,请先实名认证后再联系专线。");
        confirm(home);
        assertNotNull(started(PersonalAuthenticationActivity.class.getName()));
        assertEquals(10, SPUtils.getInstance().getInt(me));
    }

    @Test // D4: a verified non-carrier's twentieth call shows the carrier tip and restarts the count
    public void twentiethCallOfAVerifiedUserShowsTheCarrierTipAndResetsTheCount() {
        Seeds.carrier("佳吉快运");
        Seeds.line("上海市", "上海市", "山东省", "济南市");
        String me = Seeds.verifiedUser("赵先生");
        login(me);
        SPUtils.getInstance().put(me, 20);
        tapCall();
        popupWith(home, "如果您也是专线物流,可通过个人中心认证,审核通过后即可发布专线物流信息哦！");
        assertEquals(0, SPUtils.getInstance().getInt(me));
        confirm(home);
        assertNull(popup(home));
    }

    @Test // D4: when the server refuses the record, its message shows and nothing is dialled
    public void refusedRecordShowsTheErrorAndDoesNotDial() {
        String carrier = Seeds.carrier("盛辉物流");
        final String sl = Seeds.line("上海市", "上海市", "广东省", "广州市");
        String me = newTel();
        login(me);
        tapCall();
        popupWith(home, "联系电话: " + carrier);
        login(carrier);
        call(Api.deleteLine(sl));
        login(me);
        confirm(home);
        waitToast("该专线不存在或已删除");
        assertNull(started("android.intent.action.DIAL"));
        assertEquals(0, SPUtils.getInstance().getInt(me, 0));
    }
}
