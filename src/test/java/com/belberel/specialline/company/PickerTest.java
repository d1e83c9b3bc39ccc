/*
 * Drives the address picker, opened from the add-branch screen, and the branch chooser through
 * Robolectric, checking what each screen shows and what it hands back. The picker tests enter
 * through openPicker and read the result from the add screen's fields once the picker finishes.
 * The chooser test seeds branches on the server and hands in the preselection as a sticky code-5
 * event. It then collects the reply through a Receiver registered on the default EventBus just
 * before submitting.
 */
package com.belberel.specialline.company;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.bean.LocationBean;
import com.belberel.specialline.controller.activity.addbranch.AddBranchActivity;
import com.belberel.specialline.controller.activity.choosebranches.ChooseBranchesActivity;
import com.belberel.specialline.json.TponListMsg;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C5 (the address picker) and C6 (choosing branches for a line). */
public class PickerTest extends CompanyTestCase {

    /**
     * Taps the address row, takes the activity it started and waits until the nearby-places list
     * has at least two children, so callers can rely on a row at index 1.
     */
    private static Activity openPicker(Activity add) {
        tap(add.findViewById(R.id.rl_add_branch_address_choose));
        Activity picker = follow(add);
        final RecyclerView places = picker.findViewById(R.id.rv_branch_address_choose);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return places.getChildCount() > 1;
            }
        });
        return picker;
    }

    // C5: location, nearby places, and a confirm that sends the place tapped, even when it comes
    // before the search around that place has reordered the list.
    @Test
    public void pickerLocatesListsNearbyPlacesAndReturnsTheOneTapped() {
        Activity add = start(AddBranchActivity.class, null);
        final Activity picker = openPicker(add);
        assertEquals("黄浦区", text(picker.findViewById(R.id.tv_local_address)));
        assertEquals("上海市", ((LocationBean) Suns.getConfigurations().get(SunsType.LOCATIAON.name())).getCity());
        // Confirming with nothing tapped yet is refused with a toast, and the picker stays open.
        View confirm = picker.findViewById(R.id.tv_ensure_commit_btn);
        tap(confirm);
        assertEquals("请选择地址", latestToast());
        assertFalse(picker.isFinishing());

        RecyclerView places = picker.findViewById(R.id.rv_branch_address_choose);
        // The row at index 1 is read before any click, so title and snippet belong to the place
        // about to be tapped.
        View second = places.getChildAt(1);
        String title = text(second.findViewById(R.id.tv_poi_address_name));
        String snippet = text(second.findViewById(R.id.tv_address_poi_detail_info));
        settle(confirm);
        // performClick rather than tap, so the confirm runs straight after the row click with no
        // looper idle between them in which the search around the tapped place could reorder the
        // list; the main looper is idled only afterwards.
        second.performClick();
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        // The detail field gets the snippet followed by the title; the line below joins province,
        // city and county without separators.
        assertEquals(snippet + title, text(add.findViewById(R.id.et_add_branch_address_detail_info)));
        assertEquals("上海市上海市黄浦区", text(add.findViewById(R.id.tv_add_branch_select_address_name)));
    }

    // C5: search tips, limited to the city picked in the city dialog; a tip moves the map, lists
    // the places around it and clears the choice.
    @Test
    public void searchTipsFollowTheChosenCityAndATipMovesTheMap() {
        Activity picker = openPicker(start(AddBranchActivity.class, null));
        EditText search = picker.findViewById(R.id.et_search_city_poi);
        final RecyclerView tips = picker.findViewById(R.id.rv_search_by_input_text);
        // Any text in the search box swaps the map and place list for the tips panel.
        type(search, "广场");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_search_place).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.ll_map_and_poi_list).getVisibility());
        // Before a city is chosen, 天安门广场 must be among the tips.
        row(tips, "天安门广场");

        tap(picker.findViewById(R.id.tv_local_address));
        BasePopupView cities = popup(picker);
        // The city dialog is walked province first, then city, and picking the city sets the shown
        // location to 杭州市.
        tap(row((RecyclerView) cities.findViewById(R.id.rv_province), "浙江省"));
        tap(row((RecyclerView) cities.findViewById(R.id.rv_city), "杭州市"));
        assertEquals("杭州市", text(picker.findViewById(R.id.tv_local_address)));
        // Typing the same word again reruns the search, now limited to 杭州市, and the tips narrow to
        // exactly one.
        type(search, "广场");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tips.getAdapter().getItemCount() == 1;
            }
        });
        tap(row(tips, "武林广场"));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_map_and_poi_list).getVisibility());
        row((RecyclerView) picker.findViewById(R.id.rv_branch_address_choose), "武林广场");
        tap(picker.findViewById(R.id.tv_ensure_commit_btn));
        // A tapped tip is not a choice: confirming right after it still asks for an address.
        assertEquals("请选择地址", latestToast());
    }

    /** Receives what the chooser returns, as EditLineActivity does. */
    public static class Receiver {
        /**
         * One entry per code-3 message, in arrival order.
         */
        final List<List<TponListMsg.ListBean>> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            if (message.getCode() == 3) {
                // Unchecked cast: the payload is taken to be the list of chosen branches.
                got.add((List<TponListMsg.ListBean>) message.getData());
            }
        }
    }

    // C6
    @Test
    public void preselectedBranchesAreCheckedAndTheCheckedOnesReturn() {
        Seeds.carrier("百世快运");
        // Only the first branch's return value is kept, because it is the one preselected.
        String first = Seeds.branch("一号网点", "上海市", "上海市", "静安区");
        Seeds.branch("二号网点", "上海市", "上海市", "长宁区");
        Seeds.branch("三号网点", "上海市", "上海市", "普陀区");
        // Posted sticky before the chooser starts, so it is already waiting when the chooser looks
        // for it.
        EventBusUtils.postSticky(new EventMessage<>(5, new ArrayList<>(Arrays.asList(first))));
        Activity choose = start(ChooseBranchesActivity.class, null);
        RecyclerView list = choose.findViewById(R.id.rv_branches);
        View one = row(list, "一号网点");
        assertTrue(((CheckBox) one.findViewById(R.id.cb_branch)).isChecked());
        View three = row(list, "三号网点");
        assertFalse(((CheckBox) three.findViewById(R.id.cb_branch)).isChecked());
        assertEquals(3, rows(list));

        // Each tap toggles a row: 三号 and 二号 become checked and the preselected 一号 becomes
        // unchecked, leaving two checked.
        tap(three);
        tap(row(list, "二号网点"));
        tap(row(list, "一号网点"));
        assertTrue(((CheckBox) row(list, "三号网点").findViewById(R.id.cb_branch)).isChecked());
        assertFalse(((CheckBox) row(list, "一号网点").findViewById(R.id.cb_branch)).isChecked());
        // Registered only now, after the toggling, so got holds just what the submit sends.
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        tap(choose.findViewById(R.id.tv_submit));
        assertTrue(choose.isFinishing());
        assertEquals(1, receiver.got.size());
        List<TponListMsg.ListBean> chosen = receiver.got.get(0);
        assertEquals(2, chosen.size());
        // In list order, newest first.
        assertEquals("三号网点", chosen.get(0).getTpon_name());
        assertEquals("二号网点", chosen.get(1).getTpon_name());
    }
}
