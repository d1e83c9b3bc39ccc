/*
 * Tests editing a line from the line management screen. The edit screen must be filled in from the
 * line that ManageLinesTest.richLine posts, each picker must change its field, and submitting must
 * save to the server and refresh the list row. Each test posts a carrier, opens the management
 * list, taps the first row's edit button and follows into EditLineActivity. The saved line is then
 * read back through ManageLinesTest.serverLine.
 */
package com.belberel.specialline.lines;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.edit_line.EditLineActivity;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B5 edit a line: prefilled, every picker, the reply of the branch choice, submit. */
public class EditLineTest extends LinesTestCase {

    /**
     * Casts the found view to TextView, so an id of another view type fails with
     * ClassCastException.
     */
    private static String text(EditLineActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void b5_editPrefillsTheLineAndSavesTheChangedFields() {
        Seeds.carrier("长江物流");
        ManageLinesTest.richLine();
        // A second branch in 杭州 gives the arrival branch something to switch to from 浦东网点.
        Seeds.branch("杭州网点", "浙江省", "杭州市", "西湖区");
        final LineManagementActivity lines = openLines(1);
        final RecyclerView list = lines.findViewById(R.id.rv_my_line);
        tap(row(list, 0).findViewById(R.id.tv_edit_line));
        final EditLineActivity edit = (EditLineActivity) follow(lines);
        assertEquals("南京市 鼓楼区", text(edit, R.id.tv_origin));
        assertEquals("上海市 浦东新区", text(edit, R.id.tv_destination));
        assertEquals("南京网点", text(edit, R.id.tv_start_branch));
        assertEquals("浦东网点", text(edit, R.id.tv_arrived_branch));
        // A ton price shown as "面议" is saved back as "0.00" below, while the cube price stays
        // "55.00".
        assertEquals("面议", text(edit, R.id.tv_price_of_ton));
        assertEquals("55.00", text(edit, R.id.tv_price_of_cube));
        assertEquals("每日发车", text(edit, R.id.tv_note));
        assertTrue(edit.findViewById(R.id.view_return).isShown());
        assertTrue(showsText(edit.findViewById(R.id.tag_cloud_view), "无锡市"));
        assertTrue(showsText(edit.findViewById(R.id.tag_marks), "可开发票"));

        // Choosing "全市" leaves the county empty: the label ends in a space and arrived_county_name
        // is saved as "".
        pickPlace(edit, R.id.tv_destination, "浙江省", "杭州市", "全市");
        assertEquals("杭州市 ", text(edit, R.id.tv_destination));
        // The chooser starts with the current branch checked: one tap drops it, one adds 杭州.
        chooseBranches(edit, R.id.ll_arrived_choose_tpon, "浦东网点", "杭州网点");
        assertEquals("杭州网点", text(edit, R.id.tv_arrived_branch));
        assertEquals("南京网点", text(edit, R.id.tv_start_branch));

        // Transit cities start as the line's; removing 苏州 leaves 无锡.
        tap(edit.findViewById(R.id.ll_transit_city));
        // The transit popup starts with the line's two cities; removing row 0 leaves 无锡, which is
        // saved as transfer_cities.
        BasePopupView transit = popup(edit);
        RecyclerView chosen = transit.findViewById(R.id.rv_selected_city);
        assertEquals(2, adapter(chosen).getData().size());
        tap(row(chosen, 0).findViewById(R.id.iv_cancle));
        tap(transit.findViewById(R.id.tv_confirm));
        // tv_noreturn makes the saved is_return "2".
        tap(edit.findViewById(R.id.tv_noreturn));

        // Labels: the line's two are checked, a third is added; the note is kept as it was.
        tap(edit.findViewById(R.id.cl_note));
        // The note field keeps "每日发车", 4 of 140 characters; tapping label row 1 adds a third
        // label, saved after the line's two in mark_strs.
        BasePopupView labels = popup(edit);
        assertEquals("每日发车", ((EditText) labels.findViewById(R.id.et_note)).getText().toString());
        assertEquals("4/140", ((TextView) labels.findViewById(R.id.tv_length)).getText().toString());
        tap(row((RecyclerView) labels.findViewById(R.id.rv_labels), 1));
        tap(labels.findViewById(R.id.tv_confirm));
        assertEquals("每日发车", text(edit, R.id.tv_note));

        // Submitting finishes the edit screen; the management list then refreshes until row 0
        // shows the new destination, and serverLine(0) reads the saved line.
        tap(edit.findViewById(R.id.btn_submit));
        waitToast("修改成功！");
        assertTrue(edit.isFinishing());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(row(list, 0), "杭州市");
            }
        });
        JSONObject line = ManageLinesTest.serverLine(0);
        assertEquals("浙江省", line.getString("arrived_prov_name"));
        assertEquals("", line.getString("arrived_county_name"));
        assertEquals("鼓楼区", line.getString("start_county_name"));
        assertEquals("杭州网点", line.getJSONArray("arrived_tpons").getJSONObject(0).getString("tpon_name"));
        assertEquals(1, line.getJSONArray("arrived_tpons").size());
        assertEquals("无锡市", line.getString("transfer_cities"));
        assertEquals("2", line.getString("is_return"));
        assertEquals("准时发车,可开发票,价格实惠", line.getString("mark_strs"));
        assertEquals("每日发车", line.getString("mark"));
        assertEquals("0.00", line.getString("price_of_ton"));
        assertEquals("55.00", line.getString("price_of_cube"));
    }

    @Test
    public void emptiedTransitCitiesAreClearedOnTheServer() {
        Seeds.carrier("清空物流");
        ManageLinesTest.richLine();
        LineManagementActivity lines = openLines(1);
        tap(row((RecyclerView) lines.findViewById(R.id.rv_my_line), 0).findViewById(R.id.tv_edit_line));
        EditLineActivity edit = (EditLineActivity) follow(lines);
        // Tapping the tag cloud also opens the transit popup; removing row 1 before row 0 keeps
        // each index valid while rows disappear.
        tap(edit.findViewById(R.id.tag_cloud_view));
        BasePopupView transit = popup(edit);
        RecyclerView chosen = transit.findViewById(R.id.rv_selected_city);
        tap(row(chosen, 1).findViewById(R.id.iv_cancle));
        tap(row(chosen, 0).findViewById(R.id.iv_cancle));
        tap(transit.findViewById(R.id.tv_confirm));
        // With no cities left the placeholder shows, the server keeps an empty transfer_cities,
        // and the row reads "直达".
        View placeholder = edit.findViewById(R.id.tv_transit_city);
        assertTrue(placeholder.isShown());
        tap(edit.findViewById(R.id.btn_submit));
        waitToast("修改成功！");
        assertEquals("", ManageLinesTest.serverLine(0).getString("transfer_cities"));
        final RecyclerView list = lines.findViewById(R.id.rv_my_line);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(row(list, 0), "直达");
            }
        });
    }
}
