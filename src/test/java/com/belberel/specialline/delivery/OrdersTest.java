/*
 * Walks the carrier-order screen through its five tabs, checking each tab's title, its highlight
 * and the row count of the list it shows. It then opens the first order's detail, and from there
 * its goods detail.
 */
package com.belberel.specialline.delivery;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.carriage_order.CarriageOrderActivity;
import com.belberel.specialline.controller.activity.goods_detail.GoodsDetailActivity;
import com.belberel.specialline.controller.activity.orderdetail.OrderDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job F7: the carrier orders in five tabs, an order's detail and its goods detail (static rows). */
public class OrdersTest extends DeliveryTestCase {

    @Test
    public void carrierOrderTabsOpenTheOrderDetailAndItsGoods() {
        // An empty intent is enough for this screen here.
        CarriageOrderActivity orders = start(CarriageOrderActivity.class, new Intent());
        assertTrue(showsText(orders.getWindow().getDecorView(), "订单列表"));
        TabLayout tabs = orders.findViewById(R.id.tl_carriage_order);
        // Titles, list ids and row counts line up by tab index, 0 to 4.
        String[] titles = {"全部 (32)", "待确认 (2)", "运输中 (10)", "已完成 (10)", "已取消 (10)"};
        int[] lists = {R.id.rv_carriage_all_order, R.id.rv_carriage_be_confirm_order, R.id.rv_carriage_in_transit_order,
                R.id.rv_carriage_done_order, R.id.rv_carriage_cancel_order};
        int[] rows = {1, 2, 5, 4, 3};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            tap(tabs.getTabAt(i).view);
            ShadowLooper.idleMainLooper();
            TextView header = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_header);
            assertEquals(titles[i], header.getText().toString());
            // The selected tab's header turns red; the first tab's header is checked as well, so
            // leaving tab 0 must turn it back to black.
            assertEquals(Color.RED, header.getCurrentTextColor());
            TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
            assertEquals(i == 0 ? Color.RED : Color.BLACK, first.getCurrentTextColor());
            // shown finds only a visible view, so each list found is the one of the tab now
            // selected.
            RecyclerView list = shown(orders, lists[i]);
            assertEquals(rows[i], list.getAdapter().getItemCount());
        }

        // Back on the first tab: its first row opens the order detail, whose goods block opens the
        // goods detail.
        tap(tabs.getTabAt(0).view);
        ShadowLooper.idleMainLooper();
        RecyclerView all = shown(orders, R.id.rv_carriage_all_order);
        tap(row(all, 0));
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders);
        assertTrue(showsText(detail.getWindow().getDecorView(), "订单详情"));
        tap(detail.findViewById(R.id.cl_order_goods_detail));
        assertTrue(follow(detail) instanceof GoodsDetailActivity);
    }
}
