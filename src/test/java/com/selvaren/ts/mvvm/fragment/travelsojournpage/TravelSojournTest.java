/*
 * Robolectric tests of the sojourn flow against the AppTestSupport server, built on the
 * BrowsePages helpers. They cover the list and its paging, the detail page with a collect toggle
 * checked on the server, logged-out redirects to login, and booking a room kind through to an
 * unpaid order. They also check the booking-form validation messages. BrowsePages.start(true)
 * signs in and start(false) does not. openDetail opens the list, taps a sojourn by id and waits
 * for the detail data. serverCollected reads the collection state from the server rather than from
 * the screen.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.bean.TravelSojournSKUBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.BrowsePages;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;
import com.selvaren.ts.rx.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TravelSojournTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    private static TravelSojournFragment openList(MainActivity main) {
        // Opens the list from the home page's shortcutLayout tile and waits for at least two rows,
        // because the tests check two sojourns and tapItem needs the target row laid out.
        TravelSojournFragment list = BrowsePages.openFromHome(main, b -> b.shortcutLayout, TravelSojournFragment.class);
        AppTestSupport.await(() -> BrowsePages.count(list.binding.recyclerView) >= 2);
        return list;
    }

    /** Opens the sojourn list and taps the sojourn with this id. */
    private static TravelSojurnDetailsFragment openDetail(MainActivity main, String sojournId) {
        TravelSojournFragment list = openList(main);
        BrowsePages.tapItem(list.binding.recyclerView, list.viewModel.sojournList.getValue(), TravelSojournBean::getId, sojournId);
        TravelSojurnDetailsFragment detail = AppTestSupport.awaitPage(main, TravelSojurnDetailsFragment.class);
        // Waits for the detail LiveData, since every detail binding assertion reads what it fills
        // in.
        AppTestSupport.await(() -> detail.viewModel.getDetailLiveData().getValue() != null);
        return detail;
    }

    /**
     * Scans the list returned by the collections call for BrowsePages.USER_ID and reports whether
     * this sojourn id is in it. The result is the server's state, independent of the checkbox.
     */
    private static boolean serverCollected(String sojournId) {
        for (TravelSojournBean bean : RetrofitClient.getInstance().getApiService()
                .getCollectionsByUserIdTemp(null, null, BrowsePages.USER_ID, 2, 1, 100).blockingFirst().getData().getList()) {
            if (sojournId.equals(bean.getId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sojournListShowsNamesAndPricesAndPagesThroughTheServer() {
        TravelSojournFragment list = openList(BrowsePages.start(false));
        List<String> texts = AppTestSupport.texts(list.binding.recyclerView);
        assertTrue(texts.toString(), texts.contains("洱海边·山水间民宿") && texts.contains("¥468.0")
                && texts.contains("龙井村·茶园小住") && texts.contains("¥329.0"));

        // pageByOne loads one more page of pageSize rows; currentPage ending at 2 shows a single
        // further page was requested.
        BrowsePages.pageByOne(list.binding.refreshLayout, list.binding.recyclerView, list.viewModel.pageSize);
        assertEquals(2, (int) list.viewModel.currentPage.getValue());
    }

    @Test
    public void detailShowsImagesStoreAndHtmlAndCollectingTogglesOnTheServer() {
        MainActivity main = BrowsePages.start(true);
        TravelSojurnDetailsFragment detail = openDetail(main, "j1");
        assertEquals(2, detail.binding.banner.getRealCount());
        assertEquals("洱海边·山水间民宿", detail.binding.textNumberView.getText().toString());
        assertEquals("468.0", detail.binding.textConsult.getText().toString());
        assertEquals("原价¥588.0", detail.binding.textAttention.getText().toString());
        // The HTML description is a WebView added last to the phone layout; the shadow keeps the
        // data last passed to loadDataWithBaseURL.
        WebView html = (WebView) detail.binding.phone.getChildAt(detail.binding.phone.getChildCount() - 1);
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("<p>入住时间14:00后，退房12:00前</p>"));
        detail.binding.consult.performClick();
        // Tapping consult stores the store's phone number on main.phoneNumber.
        assertEquals("13700000000", main.phoneNumber);

        // The test starts from whatever collect state the server already holds, after checking
        // that the checkbox matches it.
        boolean before = detail.binding.checkBox.isChecked();
        assertEquals(before, serverCollected("j1"));
        // Toggles once to the opposite state and once back. Each step waits for the checkbox and
        // then confirms the server, and the collect state ends as it began.
        for (boolean collected : new boolean[]{!before, before}) {
            detail.binding.addFriend.performClick();
            AppTestSupport.await(() -> detail.binding.checkBox.isChecked() == collected);
            assertEquals(collected, serverCollected("j1"));
        }
    }

    @Test
    public void loggedOutCollectingOrBookingLeadsToLogin() {
        MainActivity main = BrowsePages.start(false);
        // Tapping customer on the detail page while signed out opens login with the sojourn detail
        // destination under next_view_tip.
        openDetail(main, "j2").binding.customer.performClick();
        LoginFragment login = AppTestSupport.awaitPage(main, LoginFragment.class);
        assertEquals(R.id.travel_sojourn_details, login.getArguments().getSerializable("next_view_tip"));
        main.navController.navigateUp();
        AppTestSupport.awaitPage(main, TravelSojurnDetailsFragment.class).binding.addFriend.performClick();
        // Collecting while signed out also leads to login; the != check shows a new LoginFragment
        // was opened after navigateUp rather than the earlier one being kept.
        assertTrue(AppTestSupport.awaitPage(main, LoginFragment.class) != login);
    }

    @Test
    public void bookingARoomKindCountAndDateCreatesTheOrderAndPayingEndsUnpaid() {
        MainActivity main = BrowsePages.start(true);
        openDetail(main, "j1").binding.customer.performClick();
        RecyclerView kinds = BrowsePages.dialogView(R.id.bottom_popup_content);
        assertEquals(2, BrowsePages.count(kinds));
        // Row 1 is the second room kind; it arrives on the form as 家庭套房 and becomes sku j1s2 in
        // the order.
        BrowsePages.row(kinds, 1).findViewById(R.id.footer_tv).performClick();

        SubmitTravelSojournOrderFragment submit = AppTestSupport.awaitPage(main, SubmitTravelSojournOrderFragment.class);
        assertEquals("家庭套房", submit.viewModel.skuLiveData.getValue().getSojournSpec());
        assertEquals("洱海边·山水间民宿", submit.binding.secondTextView.getText().toString());
        assertEquals("云水景区服务中心", submit.binding.sixthTextView.getText().toString());
        assertEquals("¥688.0", submit.binding.fifthTextView.getText().toString());

        submit.binding.seventhTextView.performClick();
        // Without a chosen date, submitting only shows the date toast, the same text as on the
        // ticket form, and no order is created.
        BrowsePages.awaitToast("请选择门票日期");
        assertNull(submit.viewModel.orderInfo);

        submit.binding.firstTextView.performClick();
        assertEquals("2", submit.binding.fourthTextView.getText().toString());
        // One tap on firstTextView raises the count from 1 to 2, and the total becomes 2 × 688.0 =
        // 1376.0.
        assertEquals("1376.0", submit.binding.ninthTextView.getText().toString());
        // pickDate returns the text of the day it picked, which must then show in eighthTextView.
        String day = BrowsePages.pickDate(submit.binding.bottomLayout, 7);
        assertEquals(day, submit.binding.eighthTextView.getText().toString());

        submit.binding.seventhTextView.performClick();
        AppTestSupport.await(() -> submit.viewModel.orderInfo != null);
        // Reads the created order back from the server by order number to confirm the sent type,
        // count, amount and sku.
        OrderBean order = BrowsePages.serverOrder(submit.viewModel.orderInfo.getOrderSn());
        assertEquals(2, (int) order.getOrderProductType());
        assertEquals(2, (int) order.getGoodsNum());
        assertEquals(1376.0, order.getPayAmount(), 1e-9);
        assertEquals("j1s2", order.getSkuId());

        // pay(false) requests the Alipay info, which contains the order number. The payment then
        // fails with 支付失败, the order stays at status 0, and the form stays open.
        BrowsePages.pay(false);
        AppTestSupport.await(() -> submit.viewModel.getAliPayInfo().getValue() != null);
        assertTrue(submit.viewModel.getAliPayInfo().getValue().contains(order.getOrderSn()));
        BrowsePages.awaitToast("支付失败");
        assertEquals(0, (int) BrowsePages.serverOrder(order.getOrderSn()).getOrderStatus());
        assertTrue(AppTestSupport.currentPage(main) instanceof SubmitTravelSojournOrderFragment);
    }

    @Test
    public void eachMissingBookingFieldShowsItsFormattedMessage() {
        // The same check order as for tickets: user, store, sojourn, kind. Only the first call
        // runs signed out.
        assertEquals("用户信息有误，请重试", submitWith(BrowsePages.start(false), booking("s2", "j1", true)));
        MainActivity in = BrowsePages.start(true);
        assertEquals("商户信息有误，请重试", submitWith(in, booking(null, "j1", true)));
        assertEquals("旅居信息有误，请重试", submitWith(in, booking("s2", null, true)));
        assertEquals("门票规格有误，请重试", submitWith(in, booking("s2", "j1", false)));
    }

    private static String submitWith(MainActivity main, Bundle args) {
        // Passes the booking destination, the arguments, the date layout and the submit view to
        // BrowsePages.submitForm, and returns the message it reports.
        return BrowsePages.submitForm(main, R.id.action_travel_sojourn_to_order, args, SubmitTravelSojournOrderFragment.class,
                f -> f.binding.bottomLayout, f -> f.binding.seventhTextView);
    }

    /**
     * Builds the smallest booking bundle. withKind false leaves out sku_bean and sets the current
     * price to 0.0; a null store or sojourn id triggers that field's message.
     */
    private static Bundle booking(String storeId, String sojournId, boolean withKind) {
        ShopBean store = new ShopBean();
        store.setId(storeId);
        TravelSojournSKUBean kind = new TravelSojournSKUBean();
        kind.setId("j1s1");
        kind.setPrice(468.0);
        TravelSojournBean sojourn = new TravelSojournBean();
        sojourn.setId(sojournId);
        sojourn.setActivityStatus(0);
        sojourn.setNowPrice(withKind ? 468.0 : 0.0);
        TravelSojournStoreBean bean = new TravelSojournStoreBean();
        bean.setStore(store);
        bean.setSojournBean(sojourn);
        Bundle args = new Bundle();
        args.putSerializable("travel_sojourn_and_store_bean", bean);
        if (withKind) {
            args.putSerializable("sku_bean", kind);
        }
        return args;
    }
}
