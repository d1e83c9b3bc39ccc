/*
 * Checks the 我的 tab of `HomeActivity` as one account moves through the states `get_user_info`
 * reports: no real name, real name without a company, company under review, company rejected, and
 * company passed. Server state is changed by direct API calls through `call` or by the server's
 * reject and pass hooks. `personal` then re-enters the tab and waits for the newly loaded user,
 * and `assertPromptOpens` checks which screen and state extra the prompt starts. A carrier account
 * from `Seeds` is used to check every row's target screen.
 */
package com.belberel.specialline.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.basic.lattercore.app.Suns;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.branch.MyBranchActivity;
import com.belberel.specialline.controller.activity.companyauthentication.CompanyAuthenticationActivity;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.invite.InviteFriendActivity;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.controller.activity.personalinformation.PersonalInformationActivity;
import com.belberel.specialline.controller.activity.setting.SettingActivity;
import com.belberel.specialline.controller.activity.shenshibao.ShenShiBaoActivity;
import com.belberel.specialline.controller.activity.usehelp.UseHelpActivity;
import com.belberel.specialline.net.Api;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job A8: the personal centre tab, its states and rows. */
public class PersonalCenterTest extends AccountTestCase {

    /** Home switched to 我的, once the user info has been shown with the expected prompt text. */
    private static HomeActivity personal(HomeActivity home, final int id, final String text) {
        // Null builds a fresh home. Passing the previous one keeps a single activity across a
        // sequence of server changes.
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        View bar = home.findViewById(R.id.bottombar);
        // Going to 服务 first means the following tap changes tabs rather than reselecting 我的.
        tap(bar, "服务");
        // The tab stores the user it loads anew; the layout's own texts may match before that.
        final Object before = Suns.getConfigurations().get(SunsType.USER_INFO.name());
        tap(bar, "我的");
        final TextView view = home.findViewById(id);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Suns.getConfigurations().get(SunsType.USER_INFO.name()) != before
                        && view.isShown() && text.contentEquals(view.getText());
            }
        });
        return home;
    }

    /**
     * Sends a company certification for the logged-in account straight to the server, bypassing
     * the screens. Type 3 is used for the carrier cases and type 1 for the non-carrier case in
     * these tests. Each of the three image fields takes its own upload from `Seeds`.
     */
    static void submitCompany(String type, String name) {
        // All keys are string literals, which stay strongly reachable, so no entry of this
        // `WeakHashMap` is cleared before the call.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "company");
        map.put("ctr", "set_company_info_api");
        map.put("type", type);
        map.put("company_name", name);
        map.put("addr_prov_name", "浙江省");
        map.put("addr_city_name", "杭州市");
        map.put("addr_county_name", "西湖区");
        map.put("addr_info", "文三路9号");
        map.put("license_img", Seeds.upload());
        map.put("door_header_img", Seeds.upload());
        map.put("visiting_card_img", Seeds.upload());
        call(Api.companyAuthentication(map));
    }

    private void assertPromptOpens(HomeActivity home, Class<?> type, String state) {
        // The result is dropped so the intent read after the tap is the one the prompt starts.
        lastStarted();
        tap(home.findViewById(R.id.tv_click_to_authentication));
        Intent intent = lastStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Worked values from the tests: null when the prompt leads to personal or company
        // certification, 1 while under review, 3 after rejection.
        assertEquals(state, intent.getStringExtra("companyAuthenticationState"));
    }

    // A8: each state get_user_info gives is shown, and the prompt opens the matching screen.
    @Test
    public void statesFromTheServerAreShownAndOpenTheirScreens() {
        String tel = newTel();
        login(tel);
        // A new number has no real name, so the prompt reads 点击去认证 and the name row shows 未认证.
        HomeActivity home = personal(null, R.id.tv_click_to_authentication, "点击去认证");
        assertEquals("未认证", ((TextView) home.findViewById(R.id.tv_personal_certification_name)).getText().toString());
        assertPromptOpens(home, PersonalAuthenticationActivity.class, null);

        // Real-name data goes straight to the server. The next visit must show the name and point
        // the prompt at company certification.
        call(Api.realNameAuthentication("110101198805060011", "赵六", Seeds.upload()));
        personal(home, R.id.tv_click_to_authentication, "企业未认证");
        assertEquals("赵六", ((TextView) home.findViewById(R.id.tv_personal_certification_name)).getText().toString());
        assertPromptOpens(home, CompanyAuthenticationActivity.class, null);

        submitCompany("3", "远成物流");
        personal(home, R.id.tv_click_to_authentication, "企业审核中");
        assertPromptOpens(home, PersonalInformationActivity.class, "1");

        // After rejection the prompt carries state 3, and line management stays hidden; it shows
        // only once the company passes.
        server.rejectCompany(tel, "营业执照不清晰");
        personal(home, R.id.tv_click_to_authentication, "企业认证失败");
        assertPromptOpens(home, PersonalInformationActivity.class, "3");
        assertFalse(home.findViewById(R.id.rl_line_management).isShown());

        server.passCompany(tel);
        // Once the company passes, a different view carries the state, and the whole
        // authentication prompt block is hidden.
        personal(home, R.id.tv_company_certification_already_pass, "企业已认证");
        assertFalse(home.findViewById(R.id.rl_authentication_state).isShown());
        assertEquals("远成物流", ((TextView) home.findViewById(R.id.tv_personal_company_name)).getText().toString());
        assertTrue(home.findViewById(R.id.rl_line_management).isShown());
        assertTrue(home.findViewById(R.id.rl_branch_manage).isShown());
    }

    // A8: a passed non-carrier company has no line or branch rows.
    @Test
    public void nonCarrierHasNoLineRows() {
        String tel = Seeds.verifiedUser("钱七");
        // Type 1 is passed just like the carrier case, yet the line and branch rows must stay
        // hidden.
        submitCompany("1", "华宇贸易");
        server.passCompany(tel);
        HomeActivity home = personal(null, R.id.tv_company_certification_already_pass, "企业已认证");
        assertFalse(home.findViewById(R.id.rl_line_management).isShown());
        assertFalse(home.findViewById(R.id.rl_branch_manage).isShown());
    }

    // A8: every row opens its screen.
    @Test
    public void rowsOpenTheirScreens() {
        String tel = Seeds.carrier("浙沪德邦专线");
        // The seeded carrier still needs a login before home is built, so the tab loads this user.
        login(tel);
        HomeActivity home = personal(null, R.id.tv_company_certification_already_pass, "企业已认证");
        // `rows` and `screens` are parallel arrays: row i must open `screens[i]`, so the two must
        // be edited together.
        int[] rows = {R.id.rl_branch_manage, R.id.rl_line_management, R.id.rl_shenshibao, R.id.rl_company_card,
                R.id.rl_setting, R.id.rl_invite, R.id.rl_help, R.id.rl_certification_already_pass};
        Class<?>[] screens = {MyBranchActivity.class, LineManagementActivity.class, ShenShiBaoActivity.class,
                CompanyNameCardActivity.class, SettingActivity.class, InviteFriendActivity.class, UseHelpActivity.class,
                PersonalInformationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(home.findViewById(rows[i]));
            Intent intent = lastStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The company card screen must receive a non-empty `company_num` extra.
            if (rows[i] == R.id.rl_company_card) {
                assertFalse(intent.getStringExtra("company_num").isEmpty());
            }
            // The passed-certification row opens personal information with state 2, next to the 1
            // and 3 the prompt sends.
            if (rows[i] == R.id.rl_certification_already_pass) {
                assertEquals("2", intent.getStringExtra("companyAuthenticationState"));
            }
        }
        // This row's popup carries a different service number from the one on the login screen.
        tap(home.findViewById(R.id.rl_service_tel));
        assertTrue(showsText(popup(home), "0000-1234567"));
        tap(popup(home), "呼叫");
        assertEquals("tel:0000-1234567", lastStarted().getDataString());
    }
}
