/*
 * Drives the line-publishing form inside LineManagementActivity through the LinesTestCase helpers
 * (openLines, tap, pickPlace, chooseBranches, popup, waitToast), on places and branches seeded by
 * Seeds. The first test taps submit with each required field missing in turn and expects one toast
 * per gap. It then fills every field, publishes, and checks three results: the UI returns to
 * MyLineFragment, the form is emptied, and the record stored on the server, read back through
 * ManageLinesTest, holds each value. The second test gives a malformed price and expects the form
 * to stay filled and nothing to be stored.
 */
package com.belberel.specialline.lines;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.belberel.specialline.controller.fragments.myline.MyLineFragment;
import com.belberel.specialline.controller.fragments.release_line.ReleaseLineFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.sevenheaven.segmentcontrol.SegmentControl;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B6 publish a line, with its checks, branch choice (event 3) and the pickers' replies. */
public class ReleaseLineTest extends LinesTestCase {

    /**
     * Works for EditText fields too, since EditText extends TextView; the money field at the end
     * of the first test is read this way.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void b6_publishChecksTheFormThenSendsItClearsItAndShowsTheNewLine() {
        Seeds.carrier("通达专线");
        Seeds.branch("南京网点", "江苏省", "南京市", "鼓楼区");
        Seeds.branch("杭州网点", "浙江省", "杭州市", "西湖区");
        final LineManagementActivity act = openLines(0);
        // Segment 1 shows the release form; after a successful publish the control is expected
        // back on index 0.
        tap(((SegmentControl) act.findViewById(R.id.sc_control)).getChildAt(1));
        final View form = ((ReleaseLineFragment) act.findFragment(ReleaseLineFragment.class)).getView();

        // The four checks, in order, each with its toast.
        tap(form.findViewById(R.id.btn_submit));
        // Submit stops at the first missing field, so the toasts come in a fixed order: origin,
        // destination, start branch, arrival branch.
        waitToast("请选择出发地");
        pickPlace(act, R.id.tv_origin, "江苏省", "南京市", "鼓楼区");
        assertEquals("南京市 鼓楼区", text(form, R.id.tv_origin));
        tap(form.findViewById(R.id.btn_submit));
        waitToast("请选择目的地");
        pickPlace(act, R.id.tv_destination, "浙江省", "杭州市", "全市");
        // Choosing "全市" leaves the district empty, so the label is the city name plus a trailing
        // space, and the server later stores an empty arrived_county_name.
        assertEquals("杭州市 ", text(form, R.id.tv_destination));
        tap(form.findViewById(R.id.btn_submit));
        waitToast("请选择至少一个出发网点");
        chooseBranches(act, R.id.ll_start_choose_tpon, "南京网点");
        assertEquals("南京网点", text(form, R.id.tv_start_branch));
        tap(form.findViewById(R.id.btn_submit));
        waitToast("请选择至少一个到达网点");
        chooseBranches(act, R.id.ll_arrived_choose_tpon, "杭州网点");
        assertEquals("杭州网点", text(form, R.id.tv_arrived_branch));
        // Choosing arrival branches must leave the start branch label as it was.
        assertEquals("南京网点", text(form, R.id.tv_start_branch));

        // Transit city 苏州 (as the whole city), return trip, two labels and a note, one price.
        tap(form.findViewById(R.id.ll_transit_city));
        // The transit-city picker opened by the tap on ll_transit_city; province, city and
        // district are tapped in that order.
        BasePopupView transit = popup(act);
        tapCity(transit, R.id.rv_province, "江苏省");
        tapCity(transit, R.id.rv_city, "苏州市");
        tapCity(transit, R.id.rv_country, "全市");
        tap(transit.findViewById(R.id.tv_confirm));
        assertTrue(showsText(form.findViewById(R.id.tag_cloud_view), "苏州市"));
        // Once a city is chosen it appears in the tag cloud, and the tv_transit_city label is
        // hidden.
        assertFalse(form.findViewById(R.id.tv_transit_city).isShown());
        tap(form.findViewById(R.id.tv_return));
        tap(form.findViewById(R.id.cl_note));
        BasePopupView labels = popup(act);
        // Label rows 0 and 2 are chosen; the server later holds them joined with a comma, as
        // "准时发车,安全快捷".
        tap(row((RecyclerView) labels.findViewById(R.id.rv_labels), 0));
        tap(row((RecyclerView) labels.findViewById(R.id.rv_labels), 2));
        ((EditText) labels.findViewById(R.id.et_note)).setText("天天发车");
        tap(labels.findViewById(R.id.tv_confirm));
        assertTrue(showsText(form.findViewById(R.id.tag_marks), "准时发车"));
        assertTrue(showsText(form.findViewById(R.id.tag_marks), "安全快捷"));
        assertEquals("天天发车", text(form, R.id.tv_note));
        ((EditText) form.findViewById(R.id.et_money1)).setText("100");

        // Only et_money1 is filled, so the server gets price_of_ton "100.00" and price_of_cube
        // "0.00", both with two decimals.
        tap(form.findViewById(R.id.btn_submit));
        waitToast("发布成功！");
        final RecyclerView list = act.findViewById(R.id.rv_my_line);
        // The list fills after the publish reply, so the test waits until the adapter holds
        // exactly one line instead of asserting at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter(list).getData().size() == 1;
            }
        });
        assertTrue(((MyLineFragment) act.findFragment(MyLineFragment.class)).getView().isShown());
        assertFalse(form.isShown());
        assertEquals(0, ((SegmentControl) act.findViewById(R.id.sc_control)).getSelectedIndex());
        // After success every field is cleared, including the transit-city tag, so the next line
        // starts from an empty form.
        assertEquals("", text(form, R.id.tv_origin));
        assertEquals("", text(form, R.id.tv_start_branch));
        assertEquals("", text(form, R.id.tv_note));
        assertEquals("", text(form, R.id.et_money1));
        assertFalse(showsText(form, "苏州市"));

        JSONObject line = ManageLinesTest.serverLine(0);
        assertEquals("鼓楼区", line.getString("start_county_name"));
        assertEquals("浙江省", line.getString("arrived_prov_name"));
        assertEquals("", line.getString("arrived_county_name"));
        assertEquals("南京网点", line.getJSONArray("start_tpons").getJSONObject(0).getString("tpon_name"));
        assertEquals("杭州网点", line.getJSONArray("arrived_tpons").getJSONObject(0).getString("tpon_name"));
        assertEquals("苏州市", line.getString("transfer_cities"));
        assertEquals("准时发车,安全快捷", line.getString("mark_strs"));
        assertEquals("天天发车", line.getString("mark"));
        // The return-trip toggle is sent as "1".
        assertEquals("1", line.getString("is_return"));
        assertEquals("100.00", line.getString("price_of_ton"));
        assertEquals("0.00", line.getString("price_of_cube"));
        // The list row shows only the arrival city, without a district.
        assertEquals("杭州市", ((TextView) row(list, 0).findViewById(R.id.tv_arrival_place)).getText().toString());
    }

    @Test
    public void aRefusedPublishKeepsTheFormAndShowsTheServersText() {
        Seeds.carrier("慢运物流");
        Seeds.branch("合肥网点", "安徽省", "合肥市", "蜀山区");
        LineManagementActivity act = openLines(0);
        // This test opens the form from the iv_release_line button instead of the segment control.
        tap(act.findViewById(R.id.iv_release_line));
        View form = ((ReleaseLineFragment) act.findFragment(ReleaseLineFragment.class)).getView();
        assertTrue(form.isShown());
        pickPlace(act, R.id.tv_origin, "安徽省", "合肥市", "蜀山区");
        // Origin and destination may be the same city, and one branch may be both start and
        // arrival; the checks let this pass.
        pickPlace(act, R.id.tv_destination, "安徽省", "合肥市", "全市");
        chooseBranches(act, R.id.ll_start_choose_tpon, "合肥网点");
        chooseBranches(act, R.id.ll_arrived_choose_tpon, "合肥网点");
        ((EditText) form.findViewById(R.id.et_money2)).setText("1.2.3");
        tap(form.findViewById(R.id.btn_submit));
        waitToast("请输入正确的价格");
        assertTrue(form.isShown());
        assertEquals("合肥市 蜀山区", text(form, R.id.tv_origin));
        assertEquals("合肥网点", text(form, R.id.tv_arrived_branch));
        // serverMax() still gives "0", so the refused form never reached the server.
        assertEquals("0", ManageLinesTest.serverMax());
    }
}
