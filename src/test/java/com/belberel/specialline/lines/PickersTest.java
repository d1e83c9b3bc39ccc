/*
 * Exercises the pickers used by the release form and by the other screens, each shown as a popup
 * over an empty line list. Tests tap the popups' grids, tabs and buttons and check their toasts,
 * their selections and what reaches the caller. Results arrive through listener callbacks, through
 * the form's own views, through values saved by SPUtils, or through EventBus messages that a
 * registered Catcher records. releaseForm reaches the form through the same publish button that
 * the b1 test uses to switch to the release tab.
 */
package com.belberel.specialline.lines;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;
import com.belberel.specialline.controller.fragments.release_line.ReleaseLineFragment;
import com.belberel.specialline.view.dialogs.SelectCityBottomDialog;
import com.belberel.specialline.view.dialogs.SelectCityTopDialog;
import com.belberel.specialline.view.dialogs.SelectTimeDialog;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B8 pickers: transit cities, labels and note, top city drop-down, bottom city dialog, pickup time. */
public class PickersTest extends LinesTestCase {

    /** Keeps every EventMessage posted while registered. */
    public static class Catcher {
        final List<EventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            got.add(message);
        }

        /**
         * Scans every recorded message and keeps the last one with this code, so a repeated code
         * yields the newest message. It returns null when none was posted.
         */
        EventMessage last(int code) {
            EventMessage found = null;
            for (EventMessage m : got) {
                if (m.getCode() == code) found = m;
            }
            return found;
        }
    }

    private static LineManagementActivity releaseForm(String company) {
        Seeds.carrier(company);
        LineManagementActivity act = openLines(0);
        tap(act.findViewById(R.id.iv_release_line));
        return act;
    }

    /**
     * Counts the adapter's data, not the laid-out rows, so entries scrolled out of view still
     * count.
     */
    private static int size(View popup, int gridId) {
        return adapter((RecyclerView) popup.findViewById(gridId)).getData().size();
    }

    @Test
    public void b8_transitCitiesNeedTheLevelAboveRefuseRepeatsAndStopAtTwelve() {
        LineManagementActivity act = releaseForm("选城物流");
        View form = ((ReleaseLineFragment) act.findFragment(ReleaseLineFragment.class)).getView();
        tap(form.findViewById(R.id.ll_transit_city));
        BasePopupView dialog = popup(act);
        RadioButton province = dialog.findViewById(R.id.rb_province);
        RadioButton city = dialog.findViewById(R.id.rb_city);
        // Choosing the city tab before any province is refused with a toast, and the province tab
        // stays checked.
        city.performClick();
        waitToast("请先选择省份～");
        assertTrue(province.isChecked());
        tapCity(dialog, R.id.rv_province, "上海市");
        ((RadioButton) dialog.findViewById(R.id.rb_country)).performClick();
        waitToast("请先选择城市～");
        assertTrue(city.isChecked());
        // The same rule applies one level down: the county tab needs a city first, so the city tab
        // stays checked after the refused tap.
        tapCity(dialog, R.id.rv_city, "上海市");
        tapCity(dialog, R.id.rv_country, "全市");
        // Choosing 全市 a second time is refused as a repeat and adds nothing.
        tapCity(dialog, R.id.rv_country, "全市");
        waitToast("已经选择过该中转城市～");
        RecyclerView counties = dialog.findViewById(R.id.rv_country);
        // Rows 1 to 11 add eleven more, for a total of 12. The first selected entry reads 上海市, the
        // name kept for the earlier 全市 choice.
        for (int i = 1; i <= 11; i++) {
            tap(row(counties, i));
        }
        assertEquals(12, size(dialog, R.id.rv_selected_city));
        assertEquals("上海市", adapter((RecyclerView) dialog.findViewById(R.id.rv_selected_city)).getData().get(0));
        // A thirteenth pick is refused with the limit toast, and the count stays at 12.
        tap(row(counties, 12));
        waitToast("中转城市已达上限～");
        assertEquals(12, size(dialog, R.id.rv_selected_city));
        // The remove button on the first selected chip takes it out, leaving 11.
        tap(row((RecyclerView) dialog.findViewById(R.id.rv_selected_city), 0).findViewById(R.id.iv_cancle));
        assertEquals(11, size(dialog, R.id.rv_selected_city));

        // Another province empties the city tab's name and the county grid.
        assertEquals("上海市", city.getText().toString());
        province.performClick();
        tapCity(dialog, R.id.rv_province, "江苏省");
        // Picking another province resets the city tab's label to 城市 and empties the county grid.
        assertEquals("城市", city.getText().toString());
        assertEquals(0, size(dialog, R.id.rv_country));

        tap(dialog.findViewById(R.id.tv_cancel));
        assertNull(popup(act));
        // Cancelling closes the dialog, while the form's transit-city text view is still shown.
        assertTrue(form.findViewById(R.id.tv_transit_city).isShown());
    }

    @Test
    public void b8_labelsAreAtMostThreeAndTheNoteAtMost140() {
        LineManagementActivity act = releaseForm("标签物流");
        final ReleaseLineFragment fragment = (ReleaseLineFragment) act.findFragment(ReleaseLineFragment.class);
        View form = fragment.getView();
        // The form loads the labels on offer when it is made; the dialog shows what has come.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Reflection reads the fragment's private label list. If the field is renamed,
                // getDeclaredField throws NoSuchFieldException, and the Callable's throws clause
                // passes that on.
                Field offered = ReleaseLineFragment.class.getDeclaredField("inputMarkList");
                offered.setAccessible(true);
                return ((List<?>) offered.get(fragment)).size() == 9;
            }
        });
        tap(form.findViewById(R.id.cl_note));
        BasePopupView dialog = popup(act);
        RecyclerView labels = dialog.findViewById(R.id.rv_labels);
        assertEquals(9, adapter(labels).getData().size());
        // Four taps: the fourth is refused with the toast, so rows 0 to 2 end up checked and row 3
        // does not.
        for (int i = 0; i < 4; i++) {
            tap(row(labels, i));
        }
        waitToast("至多选择三个标签");
        assertTrue(((CheckBox) row(labels, 2).findViewById(R.id.cb_label)).isChecked());
        assertFalse(((CheckBox) row(labels, 3).findViewById(R.id.cb_label)).isChecked());
        // Tapping a checked label unchecks it, leaving rows 0 and 2 chosen.
        tap(row(labels, 1));
        assertFalse(((CheckBox) row(labels, 1).findViewById(R.id.cb_label)).isChecked());
        EditText note = dialog.findViewById(R.id.et_note);
        char[] longText = new char[150];
        Arrays.fill(longText, '好');
        note.setText(new String(longText));
        // 150 characters are typed, but the counter reads 140/140, so the note is capped at 140
        // characters.
        assertEquals("140/140", ((TextView) dialog.findViewById(R.id.tv_length)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(140, ((TextView) form.findViewById(R.id.tv_note)).getText().length());
        assertTrue(showsText(form.findViewById(R.id.tag_marks), "安全快捷"));
        // The form's tags then show a kept label and not the unchecked one.
        assertFalse(showsText(form.findViewById(R.id.tag_marks), "价格实惠"));
    }

    @Test
    public void b8_topCityDropDownReportsTheChoiceAndKeepsHistoryPerFlag() {
        Seeds.carrier("顶部物流");
        LineManagementActivity act = openLines(0);
        Catcher catcher = new Catcher();
        // The catcher is registered before the popup is shown, so the message posted on show (code
        // 34) is recorded.
        EventBus.getDefault().register(catcher);
        final String[] chosen = new String[4];
        SelectCityTopDialog top = new SelectCityTopDialog(act, SelectCityTopDialog.FLAG_START_CITY);
        top.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String province, String city, String county, String selectCity) {
                chosen[0] = province;
                chosen[1] = city;
                chosen[2] = county;
                chosen[3] = selectCity;
            }
        });
        // atView anchors the drop-down at the toolbar.
        new XPopup.Builder(act).atView(act.findViewById(R.id.toolbar)).asCustom(top).show();
        assertTrue(catcher.last(34) != null);
        TextView selected = top.findViewById(R.id.tv_selected_city);
        tapCity(top, R.id.rv_province, "江苏省");
        assertEquals("江苏省", selected.getText().toString());
        tapCity(top, R.id.rv_city, "南京市");
        tapCity(top, R.id.rv_country, "鼓楼区");
        tap(top.findViewById(R.id.tv_confirm));
        // The fourth callback value is the deepest level chosen, here the county.
        assertEquals(Arrays.asList("江苏省", "南京市", "鼓楼区", "鼓楼区"), Arrays.asList(chosen));
        tap(top.findViewById(R.id.tv_return));
        // Each return tap steps back one level, first to the city and then to the province, and
        // the selected-name label follows each step.
        assertEquals("南京市", selected.getText().toString());
        tap(top.findViewById(R.id.tv_return));
        assertEquals("江苏省", selected.getText().toString());
        top.dismiss();
        // Dismissing posts code 35 and saves the choice in the history preference for this flag.
        assertTrue(catcher.last(35) != null);
        // The history is a JSON array of maps; one choice gives one entry, whose country key holds
        // the county.
        List<Map> saved = JSON.parseArray(SPUtils.getInstance().getString(SunsType.HISTORY_START_SELECT_CITY.name()), Map.class);
        assertEquals(1, saved.size());
        assertEquals("鼓楼区", saved.get(0).get("country"));

        // The same flag offers the choice again and a tap restores it; another flag has none.
        SelectCityTopDialog again = new SelectCityTopDialog(act, SelectCityTopDialog.FLAG_START_CITY);
        again.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String province, String city, String county, String selectCity) {
                chosen[3] = selectCity;
            }
        });
        new XPopup.Builder(act).atView(act.findViewById(R.id.toolbar)).asCustom(again).show();
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertTrue(showsText(row(history, 0), "鼓楼区"));
        // Tapping the history entry restores the whole choice, down to the county grid.
        tap(row(history, 0));
        assertEquals("鼓楼区", ((TextView) again.findViewById(R.id.tv_selected_city)).getText().toString());
        assertTrue(again.findViewById(R.id.rv_country).isShown());
        again.dismiss();
        SelectCityTopDialog other = new SelectCityTopDialog(act, SelectCityTopDialog.FLAG_ARRIVED_CITY);
        other.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String province, String city, String county, String selectCity) {
                chosen[3] = selectCity;
            }
        });
        new XPopup.Builder(act).atView(act.findViewById(R.id.toolbar)).asCustom(other).show();
        // The arrival flag uses its own history, so nothing saved under the start flag appears
        // here.
        assertEquals(0, size(other, R.id.rv_history));
        // Confirming with nothing chosen reports 全国, which goes into this flag's history at once,
        // before any dismiss.
        tap(other.findViewById(R.id.tv_confirm));
        assertEquals("全国", chosen[3]);
        assertEquals(1, size(other, R.id.rv_history));
        assertTrue(showsText(row((RecyclerView) other.findViewById(R.id.rv_history), 0), "全国"));
        // The nationwide entry, tapped while a province's cities show, goes back to the provinces.
        tapCity(other, R.id.rv_province, "江苏省");
        tap(row((RecyclerView) other.findViewById(R.id.rv_history), 0));
        // Tapping 全国 while a province's cities are showing brings back the province grid.
        assertTrue(other.findViewById(R.id.rv_province).isShown());
        assertFalse(other.findViewById(R.id.rv_city).isShown());
    }

    @Test
    public void b8_bottomCityDialogInCityModeStopsAtTheCity() {
        Seeds.carrier("底部物流");
        LineManagementActivity act = openLines(0);
        final String[] chosen = new String[4];
        SelectCityBottomDialog dialog = new SelectCityBottomDialog(act, "选择地址", SelectCityBottomDialog.MODE_CITY);
        dialog.setOnConfirmClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String province, String city, String county, String fourth) {
                chosen[0] = province;
                chosen[1] = city;
                chosen[2] = county;
                chosen[3] = fourth;
            }
        });
        new XPopup.Builder(act).asCustom(dialog).show();
        assertEquals("选择地址", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // In city mode the county tab is hidden.
        assertFalse(dialog.findViewById(R.id.rb_country).isShown());
        tap(dialog.findViewById(R.id.tv_confirm));
        // Confirming before choosing an address only shows the toast.
        waitToast("请选择地址");
        tapCity(dialog, R.id.rv_province, "浙江省");
        tapCity(dialog, R.id.rv_city, "宁波市");
        // Tapping the city completes the choice on its own: the county is passed as an empty
        // string, the fourth value repeats the city, and the popup closes.
        assertEquals(Arrays.asList("浙江省", "宁波市", "", "宁波市"), Arrays.asList(chosen));
        assertNull(popup(act));
    }

    @Test
    public void b8_pickupTimeNeedsASlotOnTheCheckedDateAndPostsItsSpan() {
        Seeds.carrier("提货物流");
        LineManagementActivity act = openLines(0);
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        SelectTimeDialog dialog = new SelectTimeDialog(act);
        new XPopup.Builder(act).asCustom(dialog).show();
        RecyclerView dates = dialog.findViewById(R.id.rv_date);
        // Seven dates are listed, and the first ends with 今天.
        assertEquals(7, adapter(dates).getData().size());
        assertTrue(((TextView) row(dates, 0).findViewById(R.id.tv_date)).getText().toString().endsWith("今天"));
        tap(dialog.findViewById(R.id.tv_submit));
        waitToast("请选择具体提货时间");

        // A slot picked on one date does not count for another.
        tap(row(dates, 1).findViewById(R.id.tv_date));
        ((RadioButton) dialog.findViewById(R.id.rb_2)).performClick();
        tap(row(dates, 2).findViewById(R.id.tv_date));
        // A slot is kept per date: the slot picked on date 1 is not checked on date 2.
        assertFalse(((RadioButton) dialog.findViewById(R.id.rb_2)).isChecked());
        // Resetting the recorded toasts makes the next wait need a fresh toast, not the one shown
        // earlier with the same text.
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.tv_submit));
        waitToast("请选择具体提货时间");
        // A refused submit posts no code 48 message.
        assertNull(catcher.last(48));

        tap(row(dates, 1).findViewById(R.id.tv_date));
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_2)).isChecked());
        tap(dialog.findViewById(R.id.tv_submit));
        Map time = (Map) catcher.last(48).getData();
        // Builds tomorrow's local midnight in the JVM's default time zone; adding to DAY_OF_YEAR
        // also rolls across the end of a month or year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Dividing by 1000 gives epoch seconds, the unit of the posted times.
        long midnight = day.getTimeInMillis() / 1000;
        // The expected value is boxed to Long, so the map must hold a Long. This slot spans 8:00
        // to 12:00, so the start is midnight + 28800 s and the end is midnight + 43200 s.
        assertEquals(midnight + 8 * 3600, time.get("pickup_time_start"));
        assertEquals(midnight + 12 * 3600, time.get("pickup_time_end"));
        // Calendar months start at 0, hence the + 1. If tomorrow is 5 March, MONTH is 2, so the
        // label reads "3月5日8:00-12:00", with no zero padding.
        assertEquals((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日8:00-12:00", time.get("time_str"));
        assertNull(popup(act));
    }
}
