/*
 * Robolectric tests of the my-branches screen and the add and edit branch screens. Each test seeds
 * a carrier, and for most tests branches or a line, on the test server through Seeds or a direct
 * Api call. It then drives MyBranchActivity and the screens it opens with the tap, type, popup and
 * follow helpers of CompanyTestCase. It checks both what the list shows, meaning its rows and the
 * branch counter, and what the server stores, read back through serverBranches. pickSecondPlace
 * and addContact are shared form steps, and CompanyTest reuses pickSecondPlace for the company
 * address.
 */
package com.belberel.specialline.company;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.addbranch.AddBranchActivity;
import com.belberel.specialline.controller.activity.branch.MyBranchActivity;
import com.belberel.specialline.net.Api;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C1 to C4: my branches, the city filter, refresh, delete, add and edit. */
public class BranchTest extends CompanyTestCase {

    /**
     * The branch list that row, rows and showsText search in every test here.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_my_branch_list);
    }

    /**
     * Returns the counter as text, so tests compare it with strings such as "2" rather than
     * numbers.
     */
    private static String count(Activity a) {
        return text(a.findViewById(R.id.tv_branch_count));
    }

    /** Picks a place in the address picker the given screen opened: the second nearby place. */
    static String pickSecondPlace(Activity from) {
        // The caller must already have tapped its address row, so the next started screen is the
        // address picker.
        final Activity picker = follow(from);
        final RecyclerView places = picker.findViewById(R.id.rv_branch_address_choose);
        // The nearby places arrive after the picker opens, so the step waits for at least two
        // rows; reading index 1 earlier would find no child.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return places.getChildCount() > 1;
            }
        });
        View second = places.getChildAt(1);
        // The title is read before the tap so callers can match it against the detail address the
        // form fills in; C3 checks that the detail ends with it.
        String title = text(second.findViewById(R.id.tv_poi_address_name));
        tap(second);
        tap(picker.findViewById(R.id.tv_ensure_commit_btn));
        // The confirm must close the picker; callers then read the chosen address from their own
        // screen, for example "上海市上海市黄浦区".
        assertTrue(picker.isFinishing());
        return title;
    }

    /** Adds a contact through AddNewContactDialog, opened by the given view. */
    static void addContact(Activity a, View opener, String name, String tel) {
        tap(opener);
        // The tap on the opener shows the contact dialog, and both fields are filled before
        // confirm; callers then look up the new card by name to prove it was added.
        BasePopupView dialog = popup(a);
        type(dialog.findViewById(R.id.et_link_man_name), name);
        type(dialog.findViewById(R.id.et_link_man_tel), tel);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    // C1
    @Test
    public void myBranchesAreListedFilteredByCityAndRefreshed() throws InterruptedException {
        // The assertions show a seeded branch carries the contact 李经理 and a detail address made of
        // the branch name plus "路8号", shown after city and county.
        Seeds.carrier("顺丰物流");
        Seeds.branch("徐汇网点", "上海市", "上海市", "徐汇区");
        Seeds.branch("西湖网点", "浙江省", "杭州市", "西湖区");
        Activity my = start(MyBranchActivity.class, null);
        View row = row(list(my), "徐汇网点");
        assertTrue(showsText(row, "上海市徐汇区徐汇网点路8号"));
        assertTrue(showsText(row, "李经理"));
        assertTrue(showsText(row, "13800000001"));
        // Only the second row's presence matters here.
        row(list(my), "西湖网点");
        assertEquals("2", count(my));
        // The screen loads once on create and once on resume: both replies land before the filter.
        settleReplies();

        // The city filter takes a province, then a city from the popup's two lists; confirm writes
        // the city into the tv_city label.
        tap(my.findViewById(R.id.tv_city));
        BasePopupView cities = popup(my);
        tap(row((RecyclerView) cities.findViewById(R.id.rv_province), "浙江省"));
        tap(row((RecyclerView) cities.findViewById(R.id.rv_city), "杭州市"));
        tap(cities.findViewById(R.id.tv_confirm));
        assertEquals("杭州市", text(my.findViewById(R.id.tv_city)));
        // The filtered reload answers later; the count falls from 2 to 1 because only 西湖网点 lies in
        // 杭州市.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(count(my));
            }
        });
        assertEquals(1, rows(list(my)));
        assertFalse(showsText(list(my), "徐汇网点"));

        // This branch reaches the server after the list has loaded, so only the pull to refresh
        // can show it; the count is 2, not 3, because the 杭州市 filter still holds (西湖 and 滨江).
        Seeds.branch("滨江网点", "浙江省", "杭州市", "滨江区");
        final SmartRefreshLayout refresh = my.findViewById(R.id.srl_my_branch_list);
        pullToRefresh(refresh);
        row(list(my), "滨江网点");
        assertEquals("2", count(my));
        // Runs the main looper two seconds ahead so the refresh can end before its state is
        // checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refreshing(refresh));
        failedRefreshStops(refresh);
    }

    // C2, and a branch that a line uses, which the server keeps
    @Test
    public void deleteRemovesTheRowAndARefusedDeleteKeepsIt() throws InterruptedException {
        // The line seeds branches of its own: the count of 3 below is the spare plus two line
        // branches, one of them 杭州市网点.
        Seeds.carrier("韵达快运");
        Seeds.line("上海市", "上海市", "浙江省", "杭州市");
        Seeds.branch("闲置网点", "上海市", "上海市", "闵行区");
        final Activity my = start(MyBranchActivity.class, null);
        // The screen loads on create and again on resume: both replies land first.
        settleReplies();
        View spare = row(list(my), "闲置网点");
        assertEquals("3", count(my));
        tap(spare.findViewById(R.id.tv_delete_branch));
        BasePopupView confirm = popup(my);
        assertTrue(showsText(confirm, "是否删除该网点？"));
        tap(confirm.findViewById(R.id.tv_confirm));
        // The delete answers later; the count goes from 3 to 2 once the reply has rebuilt the
        // list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(count(my));
            }
        });
        assertEquals("删除成功", latestToast());
        assertEquals(2, rows(list(my)));
        assertFalse(showsText(list(my), "闲置网点"));
        // The server must agree with the screen: two branches remain stored.
        assertEquals(2, serverBranches().size());

        // A branch a line uses is refused, so the count never changes; the test waits on the
        // refusal toast instead.
        tap(row(list(my), "杭州市网点").findViewById(R.id.tv_delete_branch));
        tap(popup(my).findViewById(R.id.tv_confirm));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该网点已用于专线，请先修改专线".equals(latestToast());
            }
        });
        // After the refusal, the counter and the row both stay as they were.
        assertEquals("2", count(my));
        assertTrue(showsText(list(my), "杭州市网点"));
    }

    // C3
    @Test
    public void aBranchAddedWithAddressAndContactIsListed() {
        Seeds.carrier("中通快运");
        // Built with an ActivityController instead of start so the test can pause and resume the
        // list later and trigger its reload.
        ActivityController<MyBranchActivity> controller = Robolectric.buildActivity(MyBranchActivity.class).setup();
        Activity my = controller.get();
        tap(my.findViewById(R.id.tv_new_branch));
        Activity add = follow(my);
        assertTrue(add instanceof AddBranchActivity);
        View submit = add.findViewById(R.id.tv_add_new_branch);
        // Two empty submits show the check order: the name is checked before the address.
        tap(submit);
        assertEquals("请填写网点名称", latestToast());
        type(add.findViewById(R.id.et_add_branch_name), "黄浦网点");
        tap(submit);
        assertEquals("请选择网点地址", latestToast());

        tap(add.findViewById(R.id.rl_add_branch_address_choose));
        // The picked place fills both the summary label, province plus city plus county, and the
        // detail field, which ends with the place title.
        String place = pickSecondPlace(add);
        assertEquals("上海市上海市黄浦区", text(add.findViewById(R.id.tv_add_branch_select_address_name)));
        String detail = text(add.findViewById(R.id.et_add_branch_address_detail_info));
        assertTrue(detail.endsWith(place));
        addContact(add, add.findViewById(R.id.rl_add_new_contact_people), "张三", "13900001111");
        // The card list must hold the new contact before the submit, or the branch would be sent
        // without it.
        row((RecyclerView) add.findViewById(R.id.rv_add_branch_contact_man), "张三");
        tap(submit);
        // The submit answers later; the add screen finishing is the sign of success.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("添加成功", latestToast());

        // The only branch on the server is checked field by field; the latitude comes from the
        // picked place and must not be empty.
        JSONObject branch = serverBranches().getJSONObject(0);
        assertEquals("黄浦网点", branch.getString("tpon_name"));
        assertEquals("黄浦区", branch.getString("addr_county_name"));
        assertEquals(detail, branch.getString("addr_info"));
        assertFalse(branch.getString("addr_lat").isEmpty());
        assertEquals("13900001111", branch.getJSONArray("link_man_list").getJSONObject(0).getString("link_man_tel"));
        // A resume reloads the list, as the C1 comment notes, so the new branch appears and the
        // count reads 1.
        controller.pause().resume();
        row(list(my), "黄浦网点");
        assertEquals("1", count(my));
    }

    // C4
    @Test
    public void editChangesNameAddressAndContactsAddedEditedAndRemoved() {
        // The branch is created through the add API with two contacts, so the edit screen has one
        // card to change and one to remove.
        Seeds.carrier("德邦物流");
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "tpon");
        map.put("ctr", "tpon_do_add_api");
        map.put("tpon_name", "老网点");
        map.put("addr_prov_name", "浙江省");
        map.put("addr_city_name", "杭州市");
        map.put("addr_county_name", "西湖区");
        map.put("addr_info", "文三路1号");
        List<HashMap<String, String>> men = new ArrayList<>();
        for (String[] m : new String[][]{{"李经理", "13800000001"}, {"王会计", "13800000002"}}) {
            HashMap<String, String> man = new HashMap<>();
            man.put("link_man_name", m[0]);
            man.put("link_man_tel", m[1]);
            men.add(man);
        }
        map.put("link_mans", men);
        call(Api.AddBranchAndLinkMan(map));

        Activity my = start(MyBranchActivity.class, null);
        // The row's edit button opens the edit screen, prefilled from the branch: name, address
        // summary and contact cards.
        tap(row(list(my), "老网点").findViewById(R.id.tv_edit_branch_information));
        final Activity edit = follow(my);
        assertEquals("老网点", text(edit.findViewById(R.id.et_update_branch_name)));
        assertEquals("浙江省杭州市西湖区", text(edit.findViewById(R.id.tv_update_branch_select_address_name)));
        RecyclerView cards = edit.findViewById(R.id.rv_update_branch_contact_man);
        // Three contact changes in one edit: 李经理 gets a new number, 王会计 is removed and 赵六 is
        // added.
        type(row(cards, "李经理").findViewById(R.id.tv_contact_people_tel), "13700000009");
        tap(row(cards, "王会计").findViewById(R.id.tv_delete_link_man));
        addContact(edit, edit.findViewById(R.id.rl_update_add_new_contact_people), "赵六", "13600000006");
        row(cards, "赵六");
        // The name and the address are both replaced before the submit, so all three kinds of
        // change go in one request.
        type(edit.findViewById(R.id.et_update_branch_name), "新网点");
        tap(edit.findViewById(R.id.rl_update_branch_address_choose));
        pickSecondPlace(edit);
        assertEquals("上海市上海市黄浦区", text(edit.findViewById(R.id.tv_update_branch_select_address_name)));
        tap(edit.findViewById(R.id.tv_update_new_branch));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("编辑成功", latestToast());

        // Read back from the server, the branch has the new name and the picked address in 上海市
        // 黄浦区.
        JSONObject branch = serverBranches().getJSONObject(0);
        assertEquals("新网点", branch.getString("tpon_name"));
        assertEquals("上海市", branch.getString("addr_prov_name"));
        assertEquals("黄浦区", branch.getString("addr_county_name"));
        JSONArray contacts = branch.getJSONArray("link_man_list");
        // 2 contacts: 2 seeded, minus 1 removed, plus 1 added; the edited one keeps first place
        // and the new one follows.
        assertEquals(2, contacts.size());
        assertEquals("13700000009", contacts.getJSONObject(0).getString("link_man_tel"));
        assertEquals("赵六", contacts.getJSONObject(1).getString("link_man_name"));
        // The whole list is serialised so the removed contact's name may appear in no field at
        // all.
        assertFalse(JSON.toJSONString(contacts).contains("王会计"));
    }

    // The edit form's checks: a blank contact or detail address sends nothing.
    @Test
    public void editRefusesABlankContactOrDetail() {
        Seeds.carrier("安能物流");
        Seeds.branch("仓库网点", "上海市", "上海市", "浦东新区");
        Activity my = start(MyBranchActivity.class, null);
        tap(row(list(my), "仓库网点").findViewById(R.id.tv_edit_branch_information));
        Activity edit = follow(my);
        RecyclerView cards = edit.findViewById(R.id.rv_update_branch_contact_man);
        View tel = row(cards, "李经理").findViewById(R.id.tv_contact_people_tel);
        // A cleared phone on an existing card is enough to block the submit with the contact
        // message.
        type(tel, "");
        tap(edit.findViewById(R.id.tv_update_new_branch));
        assertEquals("请填写联系人的相关信息", latestToast());
        type(tel, "13800000001");
        // With the phone restored, a cleared detail address blocks the submit with its own
        // message.
        type(edit.findViewById(R.id.et_update_branch_address_detail_info), "");
        tap(edit.findViewById(R.id.tv_update_new_branch));
        assertEquals("请填写网点详细地址", latestToast());
        // The screen stays open and the server still holds the seeded detail "仓库网点路8号", so neither
        // refused submit reached it.
        assertFalse(edit.isFinishing());
        assertEquals("仓库网点路8号", serverBranches().getJSONObject(0).getString("addr_info"));
    }
}
