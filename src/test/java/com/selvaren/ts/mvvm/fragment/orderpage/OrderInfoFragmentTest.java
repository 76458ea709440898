/*
 * Robolectric tests for the order list reached from the Mine page. The unpaid entry opens pager
 * tab 1, and the all-orders entry opens tab 0. Orders are placed through sojournOrder before
 * signing in, and row texts are read with rows. Tapping a row either leaves the nav controller on
 * the order list or opens the logistics detail with the order id as an argument.
 */
package com.selvaren.ts.mvvm.fragment.orderpage;

import android.os.Bundle;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage.LogisticsDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void unpaidEntryOpensTheUnpaidTabListingTheUsersNewOrders() {
        // Each sojournOrder call must answer with code 1. Three orders are placed, and only the
        // last uses coupon uc1.
        assertTrue(sojournOrder().contains("\"code\":1"));
        assertTrue(sojournOrder().contains("\"code\":1"));
        assertTrue(sojournOrder("uc1").contains("\"code\":1"));   // 468.0 less the coupon's 10.0
        MainActivity main = signedIn();
        mine(main).binding.entryIcon.performClick();
        OrderInfoFragment orders = awaitPage(main, OrderInfoFragment.class);
        // The unpaid entry selects pager item 1.
        assertEquals(1, orders.binding.viewPager.getCurrentItem());
        OrderListFragment unpaid = pagerPage(orders, 1);
        List<List<String>> rows = rows(unpaid.binding.orderList, 2);
        // The string resource id is used as given. Every unpaid row must contain that text.
        String unpaidText = main.getString(2131886490);
        for (List<String> row : rows) {
            assertTrue(row.toString(), row.contains(unpaidText));
        }
        // At least two of the unpaid rows are for the homestay ordered above.
        assertTrue(rows.stream().filter(r -> r.contains("洱海边·山水间民宿")).count() >= 2);
        // The coupon order's row shows the reduced price together with the discount in brackets.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("¥ 458.0（已优惠¥10.0）")));
        // only shipped (and to-use) orders open a detail: an unpaid one stays on the list
        unpaid.binding.orderList.getChildAt(0).performClick();
        AppTestSupport.await(() -> true);
        // The destination id must still be the order list's own, so the tap on an unpaid row did
        // not navigate.
        assertEquals(R.id.orderInfoFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void allOrdersTabListsEveryStatusAndAShippedOrderOpensItsDetail() {
        MainActivity main = signedIn();
        mine(main).binding.entryLayout.performClick();
        OrderInfoFragment orders = awaitPage(main, OrderInfoFragment.class);
        // The all-orders entry selects pager item 0.
        assertEquals(0, orders.binding.viewPager.getCurrentItem());
        OrderListFragment all = pagerPage(orders, 0);
        rows(all.binding.orderList, 3);
        assertTrue(texts(all).contains("拼团·有机大米 5kg"));
        // rowPaging is given both the list and its refresh layout to reach the row holding 手工藕粉
        // 400g. Tapping that row opens the logistics detail.
        rowPaging(all.binding.orderList, all.binding.refreshLayout, "手工藕粉 400g").performClick();
        LogisticsDetailsFragment detail = awaitPage(main, LogisticsDetailsFragment.class);
        Bundle args = detail.getArguments();
        // The detail receives the order's id under order_id, which is o1 for this row.
        assertEquals("o1", args.getString("order_id"));
        assertEquals(R.id.logisticsDetailsFragment, main.navController.getCurrentDestination().getId());
    }

    private static List<String> texts(OrderListFragment page) {
        return AppTestSupport.texts(page.binding.orderList);
    }
}
