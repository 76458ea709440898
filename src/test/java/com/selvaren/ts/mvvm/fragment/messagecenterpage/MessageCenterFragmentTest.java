/*
 * Tests the message centre and the pages it opens. The centre shows the latest notice, the latest
 * trade message and their dates. The notice list opens either a web page or a goods detail page.
 * The trade list loads more rows past its first twenty, and a shipped message opens order
 * tracking. Orders from sojournOrder produce the trade messages, and an order without shipping
 * shows the server's message on the tracking page.
 */
package com.selvaren.ts.mvvm.fragment.messagecenterpage;

import android.content.Intent;
import android.os.Bundle;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.activity.web.WebActivity;
import com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage.DiscountActivityListFragment;
import com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage.LogisticsDetailsFragment;
import com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage.LogisticsListFragment;
import com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage.MessageCenterFragment;
import com.selvaren.ts.mvvm.fragment.productpage.normalpage.NormalGoodsDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterFragmentTest {

    /**
     * Navigates straight to the centre by destination id instead of through the tabs.
     */
    private static MessageCenterFragment centre(MainActivity main) {
        main.navController.navigate(R.id.messageCenterFragment);
        return awaitPage(main, MessageCenterFragment.class);
    }

    @Test
    public void centreShowsTheLatestOfEachKindAndTheNoticeListOpensTheirLinks() {
        AppTestSupport.server();
        String order = sojournOrder();
        // The regex keeps only the digits of the first orderSn in the order JSON; the wait holds
        // until the trade line shows them.
        String sn = order.replaceFirst(".*\"orderSn\":\"(\\d+)\".*", "$1");
        MainActivity main = signedIn();
        MessageCenterFragment centre = centre(main);
        AppTestSupport.await(() -> centre.binding.thirdText.getText().toString().contains(sn));
        assertEquals("土蜂蜜5折秒杀，限量20份", centre.binding.firstText.getText().toString());
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // The notice's fixed timestamp and today's date are both formatted in the test machine's
        // default time zone, so the expected days follow where the test runs.
        assertEquals(day.format(new java.util.Date(1715300000000L)), centre.binding.secondText.getText().toString());
        // The latest trade message comes from the order created in this test, so its date is
        // today.
        assertEquals(day.format(new java.util.Date()), centre.binding.fourthText.getText().toString());

        centre.binding.topLayout.performClick();
        DiscountActivityListFragment notices = awaitPage(main, DiscountActivityListFragment.class);
        List<List<String>> rows = rows(notices.binding.recyclerView, 2);
        assertTrue(rows.get(0).contains("蜂蜜限时秒杀开始啦"));
        assertTrue(rows.get(1).contains("旅居季活动"));
        row(notices.binding.recyclerView, "旅居季活动").performClick();
        // An activity notice starts WebActivity, whose "web_url" extra ends with the activity page
        // path.
        Intent web = awaitStarted(main, WebActivity.class);
        assertTrue(web.getStringExtra("web_url").endsWith("files/activity.html"));

        row(notices.binding.recyclerView, "蜂蜜限时秒杀开始啦").performClick();
        NormalGoodsDetailsFragment goods = awaitPage(main, NormalGoodsDetailsFragment.class);
        assertEquals("g4", ((GoodsBean) goods.getArguments().getSerializable("goods_bean")).getId());
    }

    @Test
    public void tradeListPagesTheUsersMessagesAndAShippedOneOpensItsTracking() {
        AppTestSupport.server();
        // Twenty-one orders give more messages than the twenty rows first loaded, so reaching the
        // shipped one needs paging.
        for (int i = 0; i < 21; i++) {
            sojournOrder();
        }
        MainActivity main = signedIn();
        centre(main).binding.middleLayout.performClick();
        LogisticsListFragment trade = awaitPage(main, LogisticsListFragment.class);
        rows(trade.binding.trackList, 20);
        assertEquals(20, trade.binding.trackList.getAdapter().getItemCount());
        // rowPaging works through refreshLayout until a shipped-message row exists, so the adapter
        // ends with more than the first twenty items.
        rowPaging(trade.binding.trackList, trade.binding.refreshLayout, "您的订单已发货").performClick();
        assertTrue(trade.binding.trackList.getAdapter().getItemCount() >= 22);

        LogisticsDetailsFragment detail = awaitPage(main, LogisticsDetailsFragment.class);
        List<List<String>> tracks = rows(detail.binding.trackList, 3);
        // timeText shows the tracking number and dateText the carrier code.
        assertEquals("SF1234567890", detail.binding.timeText.getText().toString());
        assertEquals("SF", detail.binding.dateText.getText().toString());
        assertTrue(tracks.get(0).contains("【杭州】快件已揽收"));
        assertTrue(tracks.get(2).contains("2024-05-07 15:20:00"));
    }

    @Test
    public void logisticsOfAnOrderNotShippedShowsTheServersMessage() {
        MainActivity main = signedIn();
        Bundle args = new Bundle();
        args.putString("order_id", "o3");
        // Clears earlier toasts so toast() returns the message from this page only.
        org.robolectric.shadows.ShadowToast.reset();
        // order_detail opens LogisticsDetailsFragment for "order_id" o3, which has no tracking, so
        // the list stays empty.
        main.navController.navigate(R.id.order_detail, args);
        LogisticsDetailsFragment detail = awaitPage(main, LogisticsDetailsFragment.class);
        assertEquals("暂无物流信息", toast());
        assertEquals(0, detail.binding.trackList.getAdapter().getItemCount());
    }
}
