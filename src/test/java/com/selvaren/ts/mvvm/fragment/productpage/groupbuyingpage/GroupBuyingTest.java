/*
 * Drives the group-buying pages through the real UI, backed by the data that
 * AppTestSupport.server() sets up before each test. Users, addresses and open groups are created
 * through ShopSession before the activity starts, so the pages find them when they load. groupList
 * goes from the home tab to the group-buying list, and oilDetail goes on to the oil's detail page
 * once it has loaded. Every submit test stops at the payment step, where WeChat cannot be used in
 * the test, and then checks the order that the submit page's view model already holds.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import android.view.View;
import android.view.ViewGroup;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.ShopSession;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.GroupBuyingSubmitOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest {

    private static final String OIL = "拼团·山茶油 1L"; // g7, no seeded group
    private static final String RICE = "拼团·有机大米 5kg"; // g6

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Home tab -> 团购 -> the group-buying list. */
    private static GroupBuyingFragment groupList(MainActivity main) {
        // The list is reached from the home tab's recommend entry, so each test first selects the
        // home tab in case another tab is showing.
        main.binding.tabButton1.performClick();
        AppTestSupport.awaitPage(main, MainPageFragment.class).binding.recommendLayout.performClick();
        return AppTestSupport.awaitPage(main, GroupBuyingFragment.class);
    }

    /** Opens the oil's detail page from the list (the user is in none of its groups). */
    private static GroupBuyingGoodsDetailsFragment oilDetail(MainActivity main, GroupBuyingFragment list) {
        ShopSession.row(list.binding.recyclerView, OIL).performClick();
        GroupBuyingGoodsDetailsFragment detail = AppTestSupport.awaitPage(main, GroupBuyingGoodsDetailsFragment.class);
        // The page counts as loaded once requestState reaches 0, so prices and member rows are
        // bound before callers read them.
        AppTestSupport.await(() -> detail.viewModel.requestState.getValue() == 0);
        return detail;
    }

    private static ViewGroup members(GroupBuyingGoodsDetailsFragment detail) {
        // The group members live in a nested scrolling list inside userScrollLayout, and
        // ShopSession.row is pointed at that inner view rather than at the whole layout.
        return detail.binding.userScrollLayout.findViewById(R.id.layout_smooth_scroll_recycler);
    }

    @Test
    public void listShowsGroupGoodsAndDetailShowsGroupPriceAndOpenGroups() {
        UserBean leader = ShopSession.newUser();
        // Another user opens a group on g7 first, so the viewer, a second fresh user, sees a group
        // they are not in.
        ShopSession.openGroup(leader, ShopSession.addAddress(leader), "g7");
        MainActivity main = ShopSession.start(ShopSession.newUser());
        GroupBuyingFragment list = groupList(main);
        // Two children means both seeded group-buying goods, the oil and the rice, are bound.
        AppTestSupport.await(() -> list.binding.recyclerView.getChildCount() == 2);
        List<String> texts = AppTestSupport.texts(list.binding.recyclerView);
        // Each row shows the group price and then the original price with the 原价 prefix: ¥118.0
        // against 158.0 for the oil, and ¥69.0 against 99.0 for the rice.
        assertTrue(texts.containsAll(List.of(OIL, "¥118.0", "原价¥158.0", RICE, "¥69.0", "原价¥99.0")));

        GroupBuyingGoodsDetailsFragment detail = oilDetail(main, list);
        assertEquals("118.0", detail.binding.priceText.getText().toString());
        assertEquals("158.0", detail.binding.originalPriceText.getText().toString());
        assertEquals(OIL, detail.binding.titleText.getText().toString());
        // The leader's row is looked up by nickname among the members, and the test relies on this
        // lookup to show that the seeded group is listed.
        ShopSession.row(members(detail), leader.getNickName());
    }

    @Test
    public void openingAGroupSubmitsALeaderOrderThatStaysUnpaid() {
        UserBean user = ShopSession.newUser();
        ShopSession.addAddress(user);
        MainActivity main = ShopSession.start(user);
        // The bottom button starts a new group with this user as its leader and leads to the
        // submit page.
        oilDetail(main, groupList(main)).binding.bottomShadowLayout.performClick(); // 发起拼团
        GroupBuyingSubmitOrderFragment submit = AppTestSupport.awaitPage(main, GroupBuyingSubmitOrderFragment.class);
        // Waiting for the address list means the address added above is loaded before the order is
        // submitted.
        AppTestSupport.await(() -> submit.viewModel.addressList.getValue() != null);
        assertTrue(AppTestSupport.texts(submit.binding.getRoot()).containsAll(List.of("测试", "拼团价¥118.0", "118.0")));
        // totalPrice serves as the submit control, and tapping it opens the payment dialog.
        submit.binding.totalPrice.performClick();
        View wx = ShopSession.awaitDialogView(R.id.select_weixin);
        wx.performClick();
        // Choosing WeChat and confirming fails with the toast because no WeChat client is present,
        // but by then the order already exists.
        wx.getRootView().findViewById(R.id.popup_btn_signin_login).performClick();
        AppTestSupport.awaitToast("请先安装微信客户端");

        // Role 1 marks the leader's order, against role 2 for a member below, and status 0 is the
        // unpaid state this order stays in.
        assertEquals(1, (int) submit.viewModel.order.getOrderRoleType());
        assertEquals(0, (int) submit.viewModel.order.getOrderStatus());
        assertTrue(ShopSession.inGroup(user, submit.viewModel.order.getGroupId()));
    }

    @Test
    public void joiningAnOpenGroupSubmitsAMemberOrderAndASecondJoinIsRefused() {
        UserBean leader = ShopSession.newUser();
        String group = ShopSession.openGroup(leader, ShopSession.addAddress(leader), "g7");
        UserBean user = ShopSession.newUser();
        ShopSession.addAddress(user);
        MainActivity main = ShopSession.start(user);
        GroupBuyingGoodsDetailsFragment detail = oilDetail(main, groupList(main));
        // Tapping the leader's row joins that group, so the submit page gets the group's id rather
        // than creating a new group.
        ShopSession.row(members(detail), leader.getNickName()).findViewById(R.id.item_frag_group_buying_goods_details_success_user_item).performClick();
        GroupBuyingSubmitOrderFragment submit = AppTestSupport.awaitPage(main, GroupBuyingSubmitOrderFragment.class);
        assertEquals(group, submit.viewModel.groupId.getValue());
        assertEquals(View.GONE, submit.binding.cardGoods.getVisibility()); // no coupon when joining
        AppTestSupport.await(() -> submit.viewModel.addressList.getValue() != null);
        submit.binding.totalPrice.performClick();
        // The payment dialog is closed instead of paid, and the member order (role 2) still
        // exists.
        ShopSession.awaitDialogView(R.id.close_img).performClick();
        assertEquals(2, (int) submit.viewModel.order.getOrderRoleType());
        assertTrue(ShopSession.inGroup(user, group));

        // On a second join from the same detail page, the tap is refused with a toast because the
        // user is already in that group.
        main.onBackPressed();
        GroupBuyingGoodsDetailsFragment again = AppTestSupport.awaitPage(main, GroupBuyingGoodsDetailsFragment.class);
        ShopSession.row(members(again), leader.getNickName()).findViewById(R.id.item_frag_group_buying_goods_details_success_user_item).performClick();
        AppTestSupport.awaitToast("您已参与该组的的团购");
    }

    @Test
    public void aGroupTheUserIsInOpensItsInvitePageAndShareNeedsWeChat() {
        UserBean leader = ShopSession.newUser();
        String group = ShopSession.openGroup(leader, ShopSession.addAddress(leader), "g6");
        MainActivity main = ShopSession.start(leader);
        // The leader is in a rice group, so tapping rice opens the invite page rather than the
        // detail page.
        ShopSession.row(groupList(main).binding.recyclerView, RICE).performClick();
        GroupBuyingInviteFragment invite = AppTestSupport.awaitPage(main, GroupBuyingInviteFragment.class);
        // The invite data counts as loaded once joinResult reaches 2, and only then are the code
        // and icons read.
        AppTestSupport.await(() -> invite.viewModel.joinResult.getValue() == 2);
        assertEquals(group, invite.viewModel.inviteCode.getValue());
        // Only the leader's icon is listed because no one else has joined yet.
        assertEquals(List.of(leader.getUserIcon()), invite.viewModel.getGroupBuyingInfo().getValue().getIconList());
        List<String> texts = AppTestSupport.texts(invite.binding.getRoot());
        assertTrue(texts.containsAll(List.of(RICE, "规格：5kg", "69.0", "¥99.0", "邀请好友")));
        assertTrue(invite.binding.fifthTextView.getText().toString().startsWith("1. 开团或参团后"));
        // Sharing needs WeChat, so the first share tile only raises the not-installed toast.
        invite.binding.firstShadowLayout.performClick();
        AppTestSupport.awaitToast("您还没有安装微信");
    }

    @Test
    public void submittingWithoutAnAddressShowsTheCodesMessage() {
        // This user has no address, so the submit stops at the address check.
        MainActivity main = ShopSession.start(ShopSession.newUser());
        oilDetail(main, groupList(main)).binding.bottomShadowLayout.performClick();
        GroupBuyingSubmitOrderFragment submit = AppTestSupport.awaitPage(main, GroupBuyingSubmitOrderFragment.class);
        AppTestSupport.await(() -> submit.viewModel.addressList.getValue() != null);
        submit.binding.totalPrice.performClick();
        AppTestSupport.awaitToast("请添加收货地址");
        // No order is created when the address check fails.
        assertNull(submit.viewModel.order);
    }
}
