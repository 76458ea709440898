/*
 * Robolectric tests of the ticket flow: the list, the detail page, the order form and the
 * order-form validation, all run against the AppTestSupport server through BrowsePages helpers.
 * BrowsePages.start(false) runs without a signed-in user, as the login redirect and the user-info
 * message below show, while start(true) is signed in. openDetail stacks the list and detail steps,
 * and the ordering test continues from detail to the kind dialog, the submit form, the server
 * order and payment. submitWith and order build partial order arguments so that each validation
 * message can be reached on its own.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.bean.TicketSkuBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.BrowsePages;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.PaySuccessFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    private static TicketFragment openList(MainActivity main) {
        // Opens the list from the home page's floatLayout tile, then waits for at least two rows,
        // because the tests check two tickets and tapItem needs the target row to be laid out.
        TicketFragment list = BrowsePages.openFromHome(main, b -> b.floatLayout, TicketFragment.class);
        AppTestSupport.await(() -> BrowsePages.count(list.binding.recyclerView) >= 2);
        return list;
    }

    /** Opens the ticket list and taps the ticket with this id. */
    private static TicketDetailsFragment openDetail(MainActivity main, String ticketId) {
        TicketFragment list = openList(main);
        // tapItem looks up the row whose ticket id matches within the view model's itemList and
        // taps that row.
        BrowsePages.tapItem(list.binding.recyclerView, list.viewModel.itemList.getValue(), TicketBean::getId, ticketId);
        TicketDetailsFragment detail = AppTestSupport.awaitPage(main, TicketDetailsFragment.class);
        // Waits until the detail LiveData holds data, since every assertion on the detail bindings
        // reads what it fills in.
        AppTestSupport.await(() -> detail.viewModel.getTicketDetail().getValue() != null);
        return detail;
    }

    @Test
    public void ticketListShowsNamesRatingsAndPricesAndPagesThroughTheServer() {
        TicketFragment list = openList(BrowsePages.start(false));
        List<String> texts = AppTestSupport.texts(list.binding.recyclerView);
        assertTrue(texts.toString(), texts.contains("云水古镇景区门票") && texts.contains("¥99.0")
                && texts.contains("西溪湿地游船票") && texts.contains("¥60.0"));
        for (int i = 0; i < 2; i++) {
            // Pairs each row with the ticket at the same index in itemList, which assumes the
            // adapter shows tickets in list order.
            TicketBean ticket = list.viewModel.itemList.getValue().get(i);
            MaterialRatingBar rating = BrowsePages.row(list.binding.recyclerView, i).findViewById(R.id.ratingBar);
            assertEquals(ticket.getStar(), rating.getRating(), 0.25); // half-star steps
        }

        // pageByOne drives the refresh layout to load one more page of pageSize rows; currentPage
        // ending at 2 shows that exactly one further page was requested.
        BrowsePages.pageByOne(list.binding.refreshLayout, list.binding.recyclerView, list.viewModel.pageSize);
        assertEquals(2, (int) list.viewModel.currentPage.getValue());
    }

    @Test
    public void detailShowsBannerStoreAndHtmlNotesAndLoggedOutBuyingLeadsToLogin() {
        MainActivity main = BrowsePages.start(false);
        TicketDetailsFragment detail = openDetail(main, "t1");
        assertEquals(2, detail.binding.banner.getRealCount());
        assertEquals("云水古镇景区门票", detail.binding.noteText.getText().toString());
        // In this layout dateText shows the current price without a currency sign, priceText shows
        // ¥120.0, and titleText shows the stock line.
        assertEquals("99.0", detail.binding.dateText.getText().toString());
        assertEquals("¥120.0", detail.binding.priceText.getText().toString());
        assertEquals("库存：" + detail.viewModel.getTicketDetail().getValue().getTicketBean().getTicketStock(),
                detail.binding.titleText.getText().toString());
        // The HTML notes sit in a WebView that is the last child of footerLayout; the shadow
        // records the data passed to loadDataWithBaseURL.
        WebView notes = (WebView) detail.binding.footerLayout.getChildAt(detail.binding.footerLayout.getChildCount() - 1);
        assertTrue(shadowOf(notes).getLastLoadDataWithBaseURL().data.contains("<p>入园须知：凭身份证入园</p>"));
        // Waits for the scroll view to become visible before tapping any layout inside it.
        AppTestSupport.await(() -> detail.binding.scrollView.getVisibility() == View.VISIBLE);
        detail.binding.secondLayout.performClick();
        // Tapping secondLayout stores the store's phone number on main.phoneNumber, where the test
        // can read it.
        assertEquals("13700000000", main.phoneNumber);

        detail.binding.thirdLayout.performClick();
        LoginFragment login = AppTestSupport.awaitPage(main, LoginFragment.class);
        // LoginFragment receives the ticket detail destination id under next_view_tip.
        assertEquals(R.id.ticket_details_view, login.getArguments().getSerializable("next_view_tip"));
    }

    @Test
    public void choosingAKindDateAndCountCreatesTheOrderAndPayingEndsUnpaid() {
        MainActivity main = BrowsePages.start(true);
        TicketDetailsFragment detail = openDetail(main, "t1");
        detail.binding.thirdLayout.performClick();
        // The kind choices appear in a bottom dialog; row 1 is the second kind, which turns out to
        // be 儿童票 on the submit form.
        RecyclerView kinds = BrowsePages.dialogView(R.id.bottom_popup_content);
        assertEquals(2, BrowsePages.count(kinds));
        BrowsePages.row(kinds, 1).findViewById(R.id.footer_tv).performClick();

        SubmitTicketOrderFragment submit = AppTestSupport.awaitPage(main, SubmitTicketOrderFragment.class);
        assertEquals("儿童票", submit.viewModel.sku.getValue().getTicketSpec());
        assertEquals("云水古镇景区门票", submit.binding.goodsPrice.getText().toString());
        assertEquals("云水景区服务中心", submit.binding.noticeText.getText().toString());
        // submitText shows the total for the current count: 50 for one ticket of this kind.
        assertEquals("50", submit.binding.submitText.getText().toString());

        submit.binding.totalPrice.performClick();
        BrowsePages.awaitToast("请选择门票日期");
        // Submitting before a date is picked only shows the date toast and creates no order.
        assertNull(submit.viewModel.order);

        submit.binding.add.performClick();
        submit.binding.add.performClick();
        // Two taps on add raise the count from 1 to 3, and the total becomes 3 × 50 = 150.
        assertEquals("3", submit.binding.numText.getText().toString());
        assertEquals("150", submit.binding.submitText.getText().toString());
        // pickDate picks a day in the ticket layout and returns its text, which must then appear
        // in the time view.
        String day = BrowsePages.pickDate(submit.binding.ticketLayout, 3);
        assertEquals(day, submit.binding.time.getText().toString());

        submit.binding.totalPrice.performClick();
        AppTestSupport.await(() -> submit.viewModel.order != null);
        // Reads the order back from the server by its order number to confirm the form's values
        // were sent.
        OrderBean order = BrowsePages.serverOrder(submit.viewModel.order.getOrderSn());
        assertEquals(3, (int) order.getOrderProductType());
        assertEquals(3, (int) order.getGoodsNum());
        assertEquals(150.0, order.getPayAmount(), 1e-9);
        assertEquals("云水古镇景区门票", order.getGoodsName());

        // pay(true) ends with the toast asking for the WeChat client. The order stays at status 0
        // on the server, and the form stays open.
        BrowsePages.pay(true);
        BrowsePages.awaitToast("请先安装微信客户端");
        assertEquals(0, (int) BrowsePages.serverOrder(order.getOrderSn()).getOrderStatus());
        assertTrue(AppTestSupport.currentPage(main) instanceof SubmitTicketOrderFragment);

        // the pay-result page the code opens once a payment succeeds
        submit.navigateToResult();
        AppTestSupport.awaitPage(main, PaySuccessFragment.class);
    }

    @Test
    public void eachMissingOrderFieldShowsItsFormattedMessage() {
        MainActivity main = BrowsePages.start(false);
        assertEquals("用户信息有误，请重试", submitWith(main, order("s2", "t1", true)));
        MainActivity in = BrowsePages.start(true);
        assertEquals("商户信息有误，请重试", submitWith(in, order(null, "t1", true)));
        assertEquals("门票信息有误，请重试", submitWith(in, order("s2", null, true)));
        assertEquals("门票规格有误，请重试", submitWith(in, order("s2", "t1", false)));
    }

    private static String submitWith(MainActivity main, Bundle args) {
        // Passes the confirm-order destination, the arguments, the date layout and the submit view
        // to BrowsePages.submitForm, and returns the message it reports.
        return BrowsePages.submitForm(main, R.id.confirm_order_view, args, SubmitTicketOrderFragment.class,
                f -> f.binding.ticketLayout, f -> f.binding.totalPrice);
    }

    /**
     * Builds the smallest argument bundle the form reads. withKind false leaves out sku_bean and
     * also sets the ticket's current price to 0.0; a null store or ticket id triggers that field's
     * message.
     */
    private static Bundle order(String storeId, String ticketId, boolean withKind) {
        ShopBean store = new ShopBean();
        store.setId(storeId);
        TicketSkuBean kind = new TicketSkuBean();
        kind.setId("t1s1");
        kind.setPrice(99);
        TicketBean ticket = new TicketBean();
        ticket.setId(ticketId);
        ticket.setActivityStatus(0);
        ticket.setNowPrice(withKind ? 99.0 : 0.0);
        TicketAndStoreBean bean = new TicketAndStoreBean();
        bean.setStore(store);
        bean.setTicketBean(ticket);
        Bundle args = new Bundle();
        args.putSerializable("ticket_and_store_bean", bean);
        if (withKind) {
            args.putSerializable("sku_bean", kind);
        }
        return args;
    }
}
