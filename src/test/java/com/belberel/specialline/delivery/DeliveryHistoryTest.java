package com.belberel.specialline.delivery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.delivery.DeliveringActivity;
import com.belberel.specialline.controller.activity.delivery.DeliverySecondActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job F6: the cargo history with its route filter, and posting again from a row, prefilled. */
public class DeliveryHistoryTest extends DeliveryTestCase {

    private HomeActivity history() {
        HomeActivity home = openDeliveryTab();
        ViewGroup control = home.findViewById(R.id.sc_control);
        tap(control.getChildAt(1));
        return home;
    }

    /** Opens a filter popup, walks down to the names given and confirms. */
    private static void filter(HomeActivity home, int label, String... names) {
        tap(shown(home, label));
        View popup = popup(home);
        View back = popup.findViewById(R.id.tv_return);
        while (back.getVisibility() == View.VISIBLE) {
            tap(back);
        }
        int[] grids = {R.id.rv_province, R.id.rv_city, R.id.rv_country};
        for (int i = 0; i < names.length; i++) {
            tapCity(popup, grids[i], names[i]);
        }
        tap(popup.findViewById(R.id.tv_confirm));
    }

    // F6: the origin filter narrows the history and keeps its recent cities under the history's
    // own key; 再发一单 opens page 1 prefilled and the cargo can be posted again.
    @Test
    public void historyFiltersByOriginAndPostsAgainPrefilled() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        cargo("木材", "江苏省", "南京市", "安徽省", "合肥市");
        HomeActivity home = history();
        waitForRows(home, 2);

        filter(home, R.id.tv_select_origin, "上海市", "上海市");
        waitForRows(home, 1);
        assertEquals("上海市", ((TextView) shown(home, R.id.tv_select_origin)).getText().toString());
        assertTrue(SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name()).contains("上海市"));
        assertEquals("", SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_START_CITY.name()));

        RecyclerView list = shown(home, R.id.rv);
        tap(row(list, 0).findViewById(R.id.tv_again));
        DeliveringActivity first = (DeliveringActivity) follow(home);
        assertEquals("上海市上海市", ((TextView) first.findViewById(R.id.tv_start_address)).getText().toString());
        assertEquals("二号仓库", ((TextView) first.findViewById(R.id.et_arrived_address_detail)).getText().toString());
        assertEquals("钢材", ((TextView) first.findViewById(R.id.et_cargo_name)).getText().toString());
        assertEquals("2.5", ((TextView) first.findViewById(R.id.et_cargo_weight)).getText().toString());
        assertEquals("300.00", ((TextView) first.findViewById(R.id.et_money)).getText().toString());

        tap(first.findViewById(R.id.tv_submit));
        final DeliverySecondActivity second = (DeliverySecondActivity) follow(first);
        tap(second.findViewById(R.id.tv_submit));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.isFinishing();
            }
        });
        // The history, still filtered, now holds both posts from 上海市.
        pullToRefresh(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
        waitForRows(home, 2);
        failedRefreshStops(DeliveryTestCase.shown(home, R.id.smartRefreshLayout));
    }

    // F6: the history pages by ten, and a failed page is asked for again.
    @Test
    public void historyAsksForAFailedPageAgain() {
        shipper();
        for (int i = 1; i <= 11; i++) {
            cargo("货物" + i, "上海市", "上海市", "浙江省", "杭州市");
        }
        failedLoadMoreRetries(waitForRows(history(), 10), 11);
    }

    // F6 rule: the destination filter works by province alone, and 全国 lifts it again.
    @Test
    public void destinationFilterByProvinceAndBackToTheWholeCountry() {
        shipper();
        cargo("钢材", "上海市", "上海市", "浙江省", "杭州市");
        cargo("木材", "江苏省", "南京市", "安徽省", "合肥市");
        cargo("煤炭", "山西省", "太原市", "安徽省", "芜湖市");
        HomeActivity home = history();
        waitForRows(home, 3);

        filter(home, R.id.tv_select_destination, "安徽省");
        waitForRows(home, 2);
        assertEquals("安徽省", ((TextView) shown(home, R.id.tv_select_destination)).getText().toString());
        assertTrue(SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name()).contains("安徽省"));

        filter(home, R.id.tv_select_destination, "全国");
        waitForRows(home, 3);
        assertEquals("全国", ((TextView) shown(home, R.id.tv_select_destination)).getText().toString());
    }
}
