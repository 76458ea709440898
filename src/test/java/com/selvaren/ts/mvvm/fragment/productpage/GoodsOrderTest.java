/*
 * Covers the normal goods path: the detail page's content and collecting, login redirects, SKU
 * choice, and the submit-order page with its address, quantity and stock limits. It also covers
 * payment by WeChat and Alipay, up to the pay result page. The static helpers chain into one flow
 * that FlashPanicTest also uses. detail opens a goods page, chooseSku taps buy and then a SKU row
 * in the popup dialog, submit sends the order and waits for the payment popup, and payByWeChat
 * goes on to request WeChat pay parameters. Order state is checked by order number against what
 * the server returns, through serverOrder, rather than only through the UI.
 */
package com.selvaren.ts.mvvm.fragment.productpage;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;
import com.selvaren.ts.mvvm.fragment.productpage.normalpage.NormalGoodsDetailsFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.PaySuccessFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.SubmitOrderFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.AppTestSupport.awaitToast;
import static com.selvaren.ts.mvvm.fragment.productpage.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Goods detail, SKU choice, submit order, pay and the pay result page (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    @Before
    public void setUp() {
        // Called before each test, ahead of every request the test makes.
        AppTestSupport.server();
    }

    /**
     * Returns the size of the collection list the server gives for the user, so tests check what
     * the server kept and not just the checkbox.
     */
    static int collections(UserBean user) {
        return RetrofitClient.getInstance().getApiService().getCollectionsByUserIdAndGoodsType(user.getId(), 0, 1, 50)
                .blockingFirst().getData().getList().size();
    }

    /** Opens the goods' detail page as the start page's goods list does, and waits for its content. */
    static NormalGoodsDetailsFragment detail(MainActivity main, String goodsId) {
        // The go_goods_detail destination receives the goods id through open's goods_bean
        // argument.
        NormalGoodsDetailsFragment page = open(main, R.id.go_goods_detail, goodsId);
        // infoLayout becomes visible once the goods have loaded, so callers can read the page's
        // texts right away.
        AppTestSupport.await(() -> page.binding.infoLayout.getVisibility() == View.VISIBLE);
        return page;
    }

    /** Taps "buy", then the SKU row at the given position; returns the submit-order page it leads to. */
    static SubmitOrderFragment chooseSku(MainActivity main, View buy, int row) {
        // Buy opens a dialog whose bottom_popup_content RecyclerView lists the SKUs.
        click(buy);
        RecyclerView list = (RecyclerView) dialogView(R.id.bottom_popup_content);
        // The wait needs more than row children, so row must be below the SKU count for it to
        // succeed.
        AppTestSupport.await(() -> list.getChildCount() > row);
        // Each row's footer_tv is the control that picks that SKU and moves on to the submit page.
        click(list.getChildAt(row).findViewById(R.id.footer_tv));
        AppTestSupport.await(() -> currentPage(main) instanceof SubmitOrderFragment);
        SubmitOrderFragment submit = (SubmitOrderFragment) currentPage(main);
        // Waiting for the address list keeps later address and submit checks from reading the page
        // before the list has arrived.
        AppTestSupport.await(() -> submit.viewModel.addressList.getValue() != null);
        return submit;
    }

    /** Submits the order and waits for the server's order and the payment popup. */
    static OrderBean submit(SubmitOrderFragment submit) {
        click(submit.binding.totalPrice);
        // The view model's order comes from the server's answer, and the payment popup is the
        // latest dialog. Waiting for both means the order returned here is non-null.
        AppTestSupport.await(() -> submit.viewModel.order != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return submit.viewModel.order;
    }

    /** Submits the order, chooses WeChat in the payment popup and waits for the server's pay parameters. */
    static OrderBean payByWeChat(SubmitOrderFragment submit) {
        OrderBean order = submit(submit);
        // select_weixin picks WeChat, and popup_btn_signin_login confirms the choice in the same
        // popup.
        click(dialogView(R.id.select_weixin));
        click(dialogView(R.id.popup_btn_signin_login));
        AppTestSupport.await(() -> submit.viewModel.getWxPayInfo().getValue() != null);
        return order;
    }

    static OrderBean serverOrder(OrderBean order) {
        List<OrderBean> mine = RetrofitClient.getInstance().getApiService()
                .getOrderByUserIdAndStatus(order.getTsUser().getId(), null, 1, 100).blockingFirst().getData().getList();
        // Matches by order number within the list the server returns for the user, and yields null
        // if the order isn't in that list.
        return mine.stream().filter(o -> o.getOrderSn().equals(order.getOrderSn())).findFirst().orElse(null);
    }

    @Test
    public void detailShowsTheGoodsAndCollectingAndUncollectingIsKeptByTheServer() {
        UserBean user = newUser(false);
        MainActivity main = main();
        NormalGoodsDetailsFragment page = detail(main, "g2");
        List<String> texts = AppTestSupport.texts(page.binding.getRoot());
        assertTrue(texts.contains("手工藕粉 400g") && texts.contains("39.9") && texts.contains("套餐价¥59.0"));
        assertNotNull(page.binding.banner.getAdapter());
        // the HTML description is shown in a WebView below the content
        assertTrue(page.binding.bottomLayout.getChildAt(page.binding.bottomLayout.getChildCount() - 1) instanceof WebView);

        // On the normal detail page, buyLayout toggles the collection; it does not buy.
        click(page.binding.buyLayout);
        AppTestSupport.await(() -> page.binding.favoriteCheck.isChecked());
        assertEquals(1, collections(user));

        // shown again by a new visit: the server says it is collected
        NormalGoodsDetailsFragment again = detail(main, "g2");
        AppTestSupport.await(() -> again.binding.favoriteCheck.isChecked());
        // Tapping the toggle again on a collected goods removes it, so the server's count falls
        // back to 0.
        click(again.binding.buyLayout);
        AppTestSupport.await(() -> !again.binding.favoriteCheck.isChecked());
        assertEquals(0, collections(user));
    }

    @Test
    public void loggedOutBuyingOrCollectingOpensLogin() {
        MainActivity main = main();
        NormalGoodsDetailsFragment page = detail(main, "g1");
        // cartLayout is the buy control, and with no user stored it leads to LoginFragment.
        click(page.binding.cartLayout);
        assertTrue(currentPage(main) instanceof LoginFragment);

        // Going up returns to the detail page, whose collect control must also send a logged-out
        // user to login.
        main.navController.navigateUp();
        AppTestSupport.await(() -> currentPage(main) instanceof NormalGoodsDetailsFragment);
        // The page on top is read again after navigateUp instead of reusing the earlier page
        // object.
        click(((NormalGoodsDetailsFragment) currentPage(main)).binding.buyLayout);
        assertTrue(currentPage(main) instanceof LoginFragment);
    }

    @Test
    public void skuChoiceListsEachSpecWithItsPricesAndTheChosenOneGoesToTheOrder() {
        newUser(true);
        MainActivity main = main();
        NormalGoodsDetailsFragment page = detail(main, "g1");
        click(page.binding.cartLayout);
        RecyclerView list = (RecyclerView) dialogView(R.id.bottom_popup_content);
        // g1 must show exactly two SKU rows, each with its spec and price.
        AppTestSupport.await(() -> list.getChildCount() == 2);
        List<String> rows = AppTestSupport.texts(list);
        assertTrue(rows.containsAll(List.of("250g 罐装", "¥128.0", "500g 礼盒", "¥238.0")));
        // This popup is only inspected, so it is dismissed before chooseSku opens a new one.
        ShadowDialog.getLatestDialog().dismiss();

        SubmitOrderFragment submit = chooseSku(main, page.binding.cartLayout, 1);
        assertEquals("500g 礼盒", submit.binding.specText.getText().toString());
        // Row 1 is the second SKU, g1s2. goodsPrice shows the goods' name here, not a price.
        assertEquals("g1s2", submit.viewModel.selectedSku.getValue().getId());
        assertEquals("西湖龙井 250g", submit.binding.goodsPrice.getText().toString());
    }

    @Test
    public void submitFillsTheDefaultAddressAndTheServerComputesTheTotal() {
        newUser(true);
        MainActivity main = main();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g2").binding.cartLayout, 1);
        AppTestSupport.await(() -> submit.binding.nameText.getText().length() > 0);
        assertEquals("李测试", submit.binding.nameText.getText().toString());
        // Spaces are removed before comparing with the province, city, town and detail that
        // newUser stored.
        assertEquals("浙江省杭州市西湖区文三路9号", submit.binding.addressText.getText().toString().replace(" ", ""));

        // Starting from 1, two taps give 3, and the minus tap below brings it to 2.
        click(submit.binding.add);
        click(submit.binding.add);
        assertEquals("3", submit.binding.numText.getText().toString());
        click(submit.binding.minus);
        assertEquals("2", submit.binding.numText.getText().toString());
        // The page's own total is 2 × 39.9, while the server's amount checked below comes from a
        // different per-item price.
        assertEquals(String.valueOf(2 * 39.9), submit.binding.submitText.getText().toString());

        OrderBean order = submit(submit);
        // the server prices the chosen SKU (原味 35.9), not the goods' list price
        assertEquals(71.8, order.getPayAmount(), 1e-9);
        // The server's stored copy must hold quantity 2 and order status 0, the status that the
        // pay tests below also expect after an unfinished payment.
        OrderBean kept = serverOrder(order);
        assertEquals(2, (int) kept.getGoodsNum());
        assertEquals(0, (int) kept.getOrderStatus());
    }

    @Test
    public void quantityStopsAtTheGoodsLimitAndTheServerRefusesMoreThanTheSkuStock() {
        newUser(true);
        MainActivity main = main();
        // Starting from 1, four taps reach 5 for g2's row 0, after which the add button must be
        // disabled.
        SubmitOrderFragment limited = chooseSku(main, detail(main, "g2").binding.cartLayout, 0);
        for (int i = 0; i < 4; i++) {
            click(limited.binding.add);
        }
        assertEquals("5", limited.binding.numText.getText().toString());
        assertFalse(limited.binding.add.isEnabled());

        // The stock of g1's second SKU is read from the server, so the test follows whatever stock
        // the server holds.
        int stock = RetrofitClient.getInstance().getApiService().getGoodsAndStoreInfoById("g1", null)
                .blockingFirst().getData().getGoods().getSkuList().get(1).getStock();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g1").binding.cartLayout, 1);
        // Tapping add stock times from the starting 1 asks for stock + 1 items, one more than the
        // SKU has, and the server must refuse it.
        for (int i = 0; i < stock; i++) {
            click(submit.binding.add);
        }
        click(submit.binding.totalPrice);
        awaitToast("库存不足");
        assertEquals(null, submit.viewModel.order);
    }

    @Test
    public void noAddressShowsTheCodesMessageAndNoOrderIsMade() {
        // With no address, the page shows the empty-address tip, and submitting gives a toast
        // without making an order.
        newUser(false);
        MainActivity main = main();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g1").binding.cartLayout, 0);
        assertEquals(main.getString(R.string.mall_submit_address_empty_tip), submit.binding.addressText.getText().toString());
        click(submit.binding.totalPrice);
        awaitToast("请添加收货地址");
        assertEquals(null, submit.viewModel.order);
    }

    @Test
    public void payingByWeChatFetchesItsParametersAndEndsAtWeChatNotInstalled() {
        newUser(true);
        MainActivity main = main();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g1").binding.cartLayout, 0);
        OrderBean order = payByWeChat(submit);
        // The prepay id must end with the order number after its first 12 characters, which ties
        // the pay parameters to this order.
        assertEquals(order.getOrderSn(), submit.viewModel.getWxPayInfo().getValue().getPrepayid().substring(12));
        // The test expects the not-installed toast, the order still at status 0 on the server, and
        // the submit page still on top.
        awaitToast("请先安装微信客户端");
        assertEquals(0, (int) serverOrder(order).getOrderStatus());
        assertTrue(currentPage(main) instanceof SubmitOrderFragment);
    }

    @Test
    public void weChatsPayResultReachesTheOrderPage() {
        // Must run before the pay request so that WeChat counts as installed and a result can be
        // delivered back.
        AppTestSupport.installWeChat();
        newUser(true);
        MainActivity main = main();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g1").binding.cartLayout, 0);
        payByWeChat(submit);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The same PayResp object is sent twice: first as a cancel, which only gives a toast, then
        // as ERR_OK, which must lead to PaySuccessFragment.
        AppTestSupport.answerFromWeChat(WXPayEntryActivity.class, resp);
        awaitToast("支付取消");
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        AppTestSupport.answerFromWeChat(WXPayEntryActivity.class, resp);
        AppTestSupport.await(() -> currentPage(main) instanceof PaySuccessFragment);
    }

    @Test
    public void payingByAlipayHandsTheParametersToTheSdkAndTheOrderStaysUnpaid() {
        newUser(true);
        MainActivity main = main();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g3").binding.cartLayout, 0);
        OrderBean order = submit(submit);
        click(dialogView(R.id.select_ali));
        click(dialogView(R.id.popup_btn_signin_login));
        AppTestSupport.await(() -> submit.viewModel.getAliPayInfo().getValue() != null);
        // The pay string carries URL-encoded JSON, so the out_trade_no key and its quoted value
        // appear percent-encoded, and the value must be this order's number.
        assertTrue(submit.viewModel.getAliPayInfo().getValue().contains("out_trade_no%22%3A%22" + order.getOrderSn()));
        // The test expects the failure toast, the order still at status 0, and the submit page
        // still on top.
        awaitToast("支付失败");
        assertEquals(0, (int) serverOrder(order).getOrderStatus());
        assertTrue(currentPage(main) instanceof SubmitOrderFragment);
    }

    @Test
    public void payResultPageButtonGoesHomeAndBackReturns() {
        newUser(true);
        MainActivity main = main();
        SubmitOrderFragment submit = chooseSku(main, detail(main, "g1").binding.cartLayout, 0);
        // The result page is reached by navigating directly, so this test covers only its back and
        // home behaviour.
        main.navController.navigate(R.id.action_submitOrderFragment_to_paySuccessFragment);
        AppTestSupport.await(() -> currentPage(main) instanceof PaySuccessFragment);
        PaySuccessFragment result = (PaySuccessFragment) currentPage(main);
        main.onBackPressed();
        AppTestSupport.await(() -> currentPage(main) instanceof SubmitOrderFragment);

        main.navController.navigate(R.id.action_submitOrderFragment_to_paySuccessFragment);
        // The second visit must show a new fragment instance, not the one that was left by the
        // back press.
        AppTestSupport.await(() -> currentPage(main) instanceof PaySuccessFragment && currentPage(main) != result);
        // shadowLayout is the result page's control that leads back to the start page.
        click(((PaySuccessFragment) currentPage(main)).binding.shadowLayout);
        AppTestSupport.await(() -> currentPage(main) instanceof MainPageFragment_New);
    }
}
