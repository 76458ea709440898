/*
 * Tests the membership page reached from the home page's fifth section. It covers the level list
 * and user header, and level taps that open the linked goods or ticket page with a
 * MemberUpGradeBean argument. It also places a level order through the goods, SKU and submit flow
 * and then checks the server's order list. Two more cases are the signed-out redirect to login and
 * the invitation list. The statically imported PersonalPages helpers (signedIn, rows, row, call)
 * set up each test's own MainActivity and read the lists.
 */
package com.selvaren.ts.mvvm.fragment.memberpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;
import com.selvaren.ts.mvvm.fragment.productpage.normalpage.NormalGoodsDetailsFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.SubmitOrderFragment;
import com.selvaren.ts.mvvm.fragment.ticketpage.TicketDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.AppTestSupport.toastOf;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoFragmentTest {

    /**
     * Taps the home page's fifth section and waits for MemberInfoFragment to become the current
     * page.
     */
    private static MemberInfoFragment membership(MainActivity main) {
        awaitPage(main, MainPageFragment_New.class).binding.sectionFiveLayout.performClick();
        return awaitPage(main, MemberInfoFragment.class);
    }

    /**
     * Reads the serialized upgrade argument that a level tap passes on; the goods, ticket and
     * submit-order pages all carry it under "memberupgrade_bean".
     */
    private static MemberUpGradeBean upgrade(androidx.fragment.app.Fragment page) {
        return (MemberUpGradeBean) page.getArguments().getSerializable("memberupgrade_bean");
    }

    @Test
    public void levelsWithTheirBenefitsOpenTheLinkedGoodsAndTicketForUpgrade() {
        MainActivity main = signedIn();
        MemberInfoFragment member = membership(main);
        // Each returned row is the list of texts of one level item.
        List<List<String>> rows = rows(member.binding.recyclerView, 3);
        assertEquals(List.of("普通会员", "注册即享，积分兑换好礼"), rows.get(0));
        assertEquals(List.of("银卡会员", "购物享9.5折，生日礼包"), rows.get(1));
        assertEquals(List.of("金卡会员", "门票享9折，专属客服"), rows.get(2));
        assertEquals("山海旅人", member.binding.firstText.getText().toString());
        assertEquals("13800000000", member.binding.secondText.getText().toString());
        // The signed-in user's first level entry is lv2, the same level the silver row passes on
        // below.
        assertEquals("lv2", member.viewModel.memberInfo.getValue().getUserAndLevelList().get(0).getLevelId());

        // The silver level links to goods g1 and is marked as a level order; the gold level below
        // links to ticket t1 at lv3.
        row(member.binding.recyclerView, "银卡会员").performClick();
        NormalGoodsDetailsFragment goods = awaitPage(main, NormalGoodsDetailsFragment.class);
        assertEquals("g1", upgrade(goods).getId());
        assertEquals("lv2", upgrade(goods).getLevelId());
        assertEquals(Integer.valueOf(1), upgrade(goods).getIsLevelOrder());

        main.navController.popBackStack();
        // After popping back the membership page is awaited again rather than reusing the old
        // reference.
        MemberInfoFragment again = awaitPage(main, MemberInfoFragment.class);
        row(again.binding.recyclerView, "金卡会员").performClick();
        TicketDetailsFragment ticket = awaitPage(main, TicketDetailsFragment.class);
        assertEquals("t1", upgrade(ticket).getId());
        assertEquals("lv3", upgrade(ticket).getLevelId());
    }

    @Test
    public void upgradeGoodsGoThroughTheOrderFlowAsALevelOrder() {
        MainActivity main = signedIn();
        MemberInfoFragment member = membership(main);
        rows(member.binding.recyclerView, 3);
        row(member.binding.recyclerView, "银卡会员").performClick();
        NormalGoodsDetailsFragment goods = awaitPage(main, NormalGoodsDetailsFragment.class);
        AppTestSupport.await(() -> goods.binding.infoLayout.getVisibility() == View.VISIBLE);
        goods.binding.cartLayout.performClick();
        // The cart tap opens a bottom dialog whose RecyclerView lists the SKUs; the first item's
        // footer button moves on to order submission.
        RecyclerView skus = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_popup_content);
        AppTestSupport.await(() -> skus.getChildCount() > 0);
        skus.getChildAt(0).findViewById(R.id.footer_tv).performClick();
        SubmitOrderFragment submit = awaitPage(main, SubmitOrderFragment.class);
        assertEquals("lv2", upgrade(submit).getLevelId());
        // Waits for the address name to load before tapping the total-price area to submit.
        AppTestSupport.await(() -> submit.binding.nameText.getText().length() > 0);
        submit.binding.totalPrice.performClick();
        AppTestSupport.await(() -> submit.viewModel.order != null);
        String sn = submit.viewModel.order.getOrderSn();
        // Fetches up to 100 of this user's orders with orderStatus 0 straight from the stub API.
        String orders = call("api/v1/order/getOrderByUserId?userId=" + USER_ID + "&orderStatus=0&currentPage=1&pageSize=100", null);
        // Cuts the JSON from this order's orderSn to the next closing brace, so the checks read
        // only this order's fields; the slice is also the failure message.
        String kept = orders.substring(orders.indexOf("\"orderSn\":\"" + sn));
        kept = kept.substring(0, kept.indexOf('}'));
        assertTrue(kept, kept.contains("\"isLevelOrder\":1") && kept.contains("\"levelId\":\"lv2\""));
        assertTrue(kept, kept.contains("\"productId\":\"g1\""));
    }

    @Test
    public void signedOutLevelTapOpensLogin() {
        // Only a fresh server is set up and no user is signed in, so the level tap redirects to
        // login.
        AppTestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MemberInfoFragment member = membership(main);
        rows(member.binding.recyclerView, 3);
        row(member.binding.recyclerView, "金卡会员").performClick();
        awaitPage(main, LoginFragment.class);
    }

    @Test
    public void inviteShareNeedsWeChatAndInvitationsListTheUsersInvitedUsers() {
        MainActivity main = signedIn();
        MemberInfoFragment member = membership(main);
        rows(member.binding.recyclerView, 3);
        // The share area needs WeChat, which is missing under Robolectric, so only a toast
        // appears.
        assertEquals("您还没有安装微信", toastOf(member.binding.rootLayout::performClick));

        member.binding.layout.performClick();
        MyInvitationFragment invitations = awaitPage(main, MyInvitationFragment.class);
        List<List<String>> rows = rows(invitations.binding.invitationList, 2);
        assertTrue(rows.get(0).contains("青禾"));
        assertTrue(rows.get(1).contains("小溪"));
    }
}
