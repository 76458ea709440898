/*
 * Tests what opening a push notification does. JPushReceiver gets a NotificationMessage whose
 * extras are JSON and starts MainActivity. The test then delivers that started intent to the
 * running activity, which routes by type and linkType to goods detail, a web page or order
 * tracking. A link push with no target leaves the home page showing.
 */
package com.selvaren.ts.mvvm.fragment.messagecenterpage;

import android.content.Intent;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.jpush.JPushReceiver;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.activity.web.WebActivity;
import com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage.LogisticsDetailsFragment;
import com.selvaren.ts.mvvm.fragment.productpage.normalpage.NormalGoodsDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.NotificationMessage;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** Opens a notification with these extras; when the receiver hands MainActivity the push, the activity comes back to the front. */
    private static void open(ActivityController<MainActivity> controller, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new JPushReceiver().onNotifyMessageOpened(controller.get(), message);
        // awaitStarted returns the intent the receiver started; pausing, passing it via newIntent
        // and resuming is how an activity already running receives it.
        controller.pause().newIntent(awaitStarted(controller.get(), MainActivity.class)).resume();
    }

    @Test
    public void openedPushesLeadToGoodsDetailWebPageAndOrderTracking() {
        ActivityController<MainActivity> controller = signedInController();
        MainActivity main = controller.get();

        // type 0 with linkType 0 and a goodsId opens goods detail for that id.
        open(controller, "{\"type\":0,\"linkType\":0,\"goodsId\":\"g2\"}");
        NormalGoodsDetailsFragment goods = awaitPage(main, NormalGoodsDetailsFragment.class);
        assertEquals("g2", ((GoodsBean) goods.getArguments().getSerializable("goods_bean")).getId());

        // linkType 1 starts WebActivity with the activityUrl passed through unchanged.
        open(controller, "{\"type\":0,\"linkType\":1,\"activityUrl\":\"http://app.example/activity.html\"}");
        Intent web = awaitStarted(main, WebActivity.class);
        assertEquals("http://app.example/activity.html", web.getStringExtra("web_url"));

        // type 1 with an orderId opens tracking for that order, which lists three track rows.
        open(controller, "{\"type\":1,\"tradeStatusType\":1,\"orderId\":\"o1\"}");
        LogisticsDetailsFragment tracking = awaitPage(main, LogisticsDetailsFragment.class);
        assertEquals("o1", tracking.getArguments().getString("order_id"));
        assertEquals(3, rows(tracking.binding.trackList, 3).size());
    }

    @Test
    public void aLinkPushWithoutItsTargetOpensNothing() {
        ActivityController<MainActivity> controller = signedInController();
        // The destination is recorded before the push so the check can show nothing moved.
        int before = controller.get().navController.getCurrentDestination().getId();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":0,\"linkType\":0}";
        new JPushReceiver().onNotifyMessageOpened(controller.get(), message);
        controller.pause().resume();
        AppTestSupport.await(() -> true);
        assertEquals(before, controller.get().navController.getCurrentDestination().getId());
        // Also pins that the start destination is the home page, so the unchanged id is not from
        // some other page.
        assertEquals(R.id.mainPageFragment_new, before);
    }
}
