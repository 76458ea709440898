/*
 * Robolectric tests for the Mine tab's group-buying order list. In the first test, one user opens
 * two groups, sees both as unpaid, and tries to continue paying with WeChat. In the second, the
 * seed user refunds a paid group order, and the test checks the server state and then the reloaded
 * list. myGroupOrders walks the UI to the list page. order reads the server directly through
 * ShopSession.call, so assertions on order status do not depend on what the UI shows.
 */
package com.selvaren.ts.mvvm.fragment.orderpage;

import android.view.View;

import com.google.gson.JsonObject;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.ShopSession;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyingOrdersTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Mine tab -> 我的团购. */
    private static GroupBuyingOrderDetailsFragment myGroupOrders(MainActivity main) {
        main.binding.tabButton4.performClick();
        // The Mine page's firstItemLayout is the entry that leads to the group order list.
        AppTestSupport.awaitPage(main, MineFragment.class).binding.firstItemLayout.performClick();
        return AppTestSupport.awaitPage(main, GroupBuyingOrderDetailsFragment.class);
    }

    /**
     * Asks the server for the user's orders with orderType=3, page 1, up to 50. It returns the one
     * whose orderSn matches, or null when none in those 50 does.
     */
    private static JsonObject order(UserBean user, String orderSn) {
        for (com.google.gson.JsonElement o : ShopSession.call("api/v1/order/getOrderByUserId", user.getToken(),
                "userId=" + user.getId() + "&orderType=3&currentPage=1&pageSize=50", null).getAsJsonObject("data").getAsJsonArray("list")) {
            if (orderSn.equals(o.getAsJsonObject().get("orderSn").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anUnpaidGroupOrderIsListedAndContinuingToPayFetchesPayParameters() {
        UserBean user = ShopSession.newUser();
        ShopSession.openGroup(user, ShopSession.addAddress(user), "g6");
        ShopSession.openGroup(user, ShopSession.addAddress(user), "g7");
        MainActivity main = ShopSession.start(user);
        GroupBuyingOrderDetailsFragment orders = myGroupOrders(main);
        // Each openGroup call above should give one row, so exactly two are awaited.
        AppTestSupport.await(() -> orders.binding.orderList.getChildCount() == 2);
        View oil = ShopSession.row(orders.binding.orderList, "拼团·山茶油 1L");
        assertTrue(AppTestSupport.texts(oil).contains("待付款"));
        assertTrue(AppTestSupport.texts(ShopSession.row(orders.binding.orderList, "拼团·有机大米 5kg")).contains("待付款"));
        // With rows present, statusText is expected to stay hidden.
        assertEquals(View.GONE, orders.binding.statusText.getVisibility());

        // Continuing to pay opens a payment dialog. Choosing WeChat and confirming is expected to
        // end in the toast asking to install the WeChat client, after which the loading indicator
        // must disappear.
        oil.findViewById(R.id.continue_to_pay).performClick();
        View wx = ShopSession.awaitDialogView(R.id.select_weixin);
        wx.performClick();
        wx.getRootView().findViewById(R.id.popup_btn_signin_login).performClick();
        AppTestSupport.awaitToast("请先安装微信客户端");
        AppTestSupport.awaitLoadingGone();
    }

    @Test
    public void refundingAPaidGroupOrderChangesItsStatusOnTheServer() {
        UserBean seed = ShopSession.login(ShopSession.SEED_PHONE, "123456");
        // The seed order starts at orderStatus 6, the value the refund must move it away from.
        assertEquals(6, order(seed, "202405111200000002").get("orderStatus").getAsInt());
        MainActivity main = ShopSession.start(seed);
        GroupBuyingOrderDetailsFragment orders = myGroupOrders(main);
        // The row is located by its 拼团中 status text, then confirmed to be the rice order.
        View rice = ShopSession.row(orders.binding.orderList, "拼团中");
        assertTrue(AppTestSupport.texts(rice).contains("拼团·有机大米 5kg"));
        // the list's own first refresh has to have finished, or the reload after the refund is ignored
        AppTestSupport.await(() -> orders.binding.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        rice.findViewById(R.id.request_refund).performClick();
        // Confirms the refund through the dialog's 确定 button.
        ShopSession.awaitDialogText("确定").performClick();

        // Polls the server itself until the order's status is no longer 6.
        AppTestSupport.await(() -> order(seed, "202405111200000002").get("orderStatus").getAsInt() != 6);
        AppTestSupport.await(() -> !AppTestSupport.texts(orders.binding.orderList).contains("拼团中")); // the list was reloaded
        View after = ShopSession.row(orders.binding.orderList, "拼团·有机大米 5kg");
        // In the reloaded row, the refund button is hidden.
        assertEquals(View.GONE, after.findViewById(R.id.request_refund).getVisibility());
        // After the refund, the seed user must no longer belong to group grp1.
        assertFalse(ShopSession.inGroup(seed, "grp1"));
    }
}
