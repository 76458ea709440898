/*
 * Checks the flash-sale and panic-buying screens against the goods the server returns: their
 * lists, detail pages, collecting, ordering and the buy limit, the logged-out path to login, and
 * the mine tab's panic-buying order list. The helpers here open a list or a detail and wait until
 * its rows or goods data have loaded. The shared steps for users, navigation, clicks and dialogs
 * come from ProductTestSupport, and SKU choice, order submission and collection counts come from
 * GoodsOrderTest. Each test starts its own MainActivity, and tests that need a signed-in user
 * create a new one first, so orders and limits belong only to that user.
 */
package com.selvaren.ts.mvvm.fragment.productpage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;
import com.selvaren.ts.mvvm.fragment.orderpage.PanicBuyingOrderDetailsFragment;
import com.selvaren.ts.mvvm.fragment.productpage.flashsalepage.FlashSaleFragment;
import com.selvaren.ts.mvvm.fragment.productpage.flashsalepage.FlashSaleGoodsDetailsFragment;
import com.selvaren.ts.mvvm.fragment.productpage.panicbuyingpage.PanicBuyingFragment;
import com.selvaren.ts.mvvm.fragment.productpage.panicbuyingpage.PanicBuyingGoodsDetailsFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.SubmitOrderFragment;
import com.selvaren.ts.rx.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.AppTestSupport.awaitToast;
import static com.selvaren.ts.mvvm.fragment.productpage.GoodsOrderTest.chooseSku;
import static com.selvaren.ts.mvvm.fragment.productpage.GoodsOrderTest.collections;
import static com.selvaren.ts.mvvm.fragment.productpage.GoodsOrderTest.submit;
import static com.selvaren.ts.mvvm.fragment.productpage.ProductTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Flash sale and panic buying lists, details and orders (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class FlashPanicTest {

    @Before
    public void setUp() {
        // Called before each test, ahead of every request the test makes.
        AppTestSupport.server();
    }

    /** Taps the list row showing this name. */
    static void tapRow(RecyclerView list, String name) {
        // Only the rows the RecyclerView has laid out as children are scanned, so a name further
        // down an unscrolled list is reported as not listed. The first row whose texts contain the
        // name is the one clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(name)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static FlashSaleFragment flashSaleList(MainActivity main) {
        MainPageFragment_New start = (MainPageFragment_New) currentPage(main);
        // sectionThreeLayout on the start page opens the flash-sale list. The cast assumes the
        // start page is on top when this is called.
        click(start.binding.sectionThreeLayout);
        FlashSaleFragment list = (FlashSaleFragment) currentPage(main);
        // At least two rows must be laid out, which matches the two flash-sale goods the first
        // test expects.
        AppTestSupport.await(() -> list.binding.recyclerView.getChildCount() >= 2);
        return list;
    }

    static PanicBuyingGoodsDetailsFragment panicDetail(MainActivity main, String name) {
        // Navigates straight to the panic-buying list by its destination id with no goods
        // argument, instead of going through the start page.
        PanicBuyingFragment list = open(main, R.id.panicBuyingFragment, null);
        AppTestSupport.await(() -> list.binding.recyclerView.getChildCount() >= 2);
        tapRow(list.binding.recyclerView, name);
        PanicBuyingGoodsDetailsFragment page = (PanicBuyingGoodsDetailsFragment) currentPage(main);
        // Waiting for the goods detail value keeps callers from reading the page before it has
        // been filled.
        AppTestSupport.await(() -> page.viewModel.getGoodsDetail().getValue() != null);
        return page;
    }

    @Test
    public void flashSaleListShowsTheFlashSaleGoodsWithTheirPrices() {
        MainActivity main = main();
        List<String> texts = AppTestSupport.texts(flashSaleList(main).binding.recyclerView);
        // Both flash goods must appear with their sale price and original price, while goods from
        // the normal list and from panic buying must not.
        assertTrue(texts.containsAll(List.of("限时秒杀·蜂蜜 500g", "¥49.0", "¥98.0", "限时秒杀·核桃 1kg", "¥39.0", "¥79.0")));
        assertTrue(!texts.contains("西湖龙井 250g") && !texts.contains("抢购·竹编收纳篮"));
    }

    @Test
    public void flashSaleDetailCountsDownCollectsAndOrdersAtTheFlashPrice() {
        // Passing true gives the user a default address, which the order submitted below needs.
        UserBean user = newUser(true);
        MainActivity main = main();
        tapRow(flashSaleList(main).binding.recyclerView, "限时秒杀·核桃 1kg");
        FlashSaleGoodsDetailsFragment page = (FlashSaleGoodsDetailsFragment) currentPage(main);
        // bottomLayout becomes visible once the detail is shown, and the texts then hold the
        // title, the flash price, the original price and the buy label.
        AppTestSupport.await(() -> page.binding.bottomLayout.getVisibility() == View.VISIBLE
                && AppTestSupport.texts(page.binding.getRoot()).containsAll(List.of("限时秒杀·核桃 1kg", "39.0", "原价¥79.0", "立即秒杀")));
        // the countdown ticks each second from the sale's end time
        AppTestSupport.await(() -> page.binding.countdownText.getText().length() > 0);
        String first = page.binding.countdownText.getText().toString();
        // the time left, in hours, minutes and seconds
        assertTrue(first, first.matches("\\d{2,}:\\d{2}:\\d{2}"));
        // This wait passes only once the text differs from the first sample, which proves the
        // countdown is changing and was not drawn just once.
        AppTestSupport.await(() -> !first.equals(page.binding.countdownText.getText().toString()));

        // On this page priceLayout holds the collect toggle, so the server's collection count for
        // the new user rises to one.
        click(page.binding.priceLayout);
        AppTestSupport.await(() -> page.binding.checkBox.isChecked());
        assertEquals(1, collections(user));

        // topLayout serves as the buy control on the flash detail, and row 0 is the SKU shown as
        // 1kg on the order page.
        SubmitOrderFragment submit = chooseSku(main, page.binding.topLayout, 0);
        assertEquals("1kg", submit.binding.specText.getText().toString());
        // String.valueOf(39.0) gives "39.0", which is the total the page must show for one item at
        // the flash price.
        assertEquals(String.valueOf(39.0), submit.binding.submitText.getText().toString());
        OrderBean order = submit(submit);
        assertEquals(39.0, order.getPayAmount(), 1e-9);
        // The server's order must carry order type 2 for this flash-sale purchase.
        assertEquals(2, (int) order.getOrderType());
    }

    @Test
    public void panicBuyingListShowsSoldOfTotal() {
        MainActivity main = main();
        PanicBuyingFragment list = open(main, R.id.panicBuyingFragment, null);
        AppTestSupport.await(() -> list.binding.recyclerView.getChildCount() >= 2);
        List<String> texts = AppTestSupport.texts(list.binding.recyclerView);
        assertTrue(texts.containsAll(List.of("抢购·竹编收纳篮", "¥29.0", "原价¥69.0", "抢购·青瓷茶杯", "¥59.0", "原价¥128.0")));
        // For each of the first two rows, the sold text repeats the progress bar's value, and the
        // bar's max stays above that value, so neither row is full.
        for (int i = 0; i < 2; i++) {
            View row = list.binding.recyclerView.getChildAt(i);
            ProgressBar bar = row.findViewById(R.id.progressbar);
            String sold = ((TextView) row.findViewById(R.id.sale)).getText().toString();
            assertEquals("已抢" + bar.getProgress() + "件", sold);
            assertTrue(bar.getMax() > bar.getProgress());
        }
    }

    @Test
    public void panicBuyingDetailShowsRuleAndBuyersAndBuyingOnceGoesThroughSubmitOrder() {
        UserBean user = newUser(true);
        MainActivity main = main();
        PanicBuyingGoodsDetailsFragment page = panicDetail(main, "抢购·青瓷茶杯");
        // The detail shows the spec, the sale price, the original price and the saving, which is
        // 128.0 − 59.0 = 69.0.
        assertTrue(AppTestSupport.texts(page.binding.getRoot()).containsAll(List.of("规格：单只", "¥59.0", "原价¥128.0", "已省¥69.0")));
        // The rule text must begin with the limit of one item per person, which the second order
        // below runs into.
        assertTrue(page.binding.titleContent.getText().toString().startsWith("1. 每人限购1件。"));

        // buyShadowLayout goes straight to SubmitOrderFragment, with no SKU popup as on the flash
        // detail.
        click(page.binding.buyShadowLayout);
        AppTestSupport.await(() -> currentPage(main) instanceof SubmitOrderFragment);
        SubmitOrderFragment submit = (SubmitOrderFragment) currentPage(main);
        AppTestSupport.await(() -> submit.viewModel.addressList.getValue() != null);
        // numLayout is INVISIBLE, so the quantity can't be changed on a panic-buying order.
        assertEquals(View.INVISIBLE, submit.binding.numLayout.getVisibility());
        assertEquals(59.0, submit(submit).getPayAmount(), 1e-9);

        // the buyer is listed on the detail now, and a second order passes the limit of one
        String masked = user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7);
        // A fresh visit to the detail reloads the buyer list. The user appears with the middle
        // four digits of the phone hidden: for example, 16680001234 becomes 166****1234.
        PanicBuyingGoodsDetailsFragment again = panicDetail(main, "抢购·青瓷茶杯");
        AppTestSupport.await(() -> AppTestSupport.texts(again.binding.userSmoothScrollLayout).contains(masked));
        click(again.binding.buyShadowLayout);
        SubmitOrderFragment second = (SubmitOrderFragment) currentPage(main);
        AppTestSupport.await(() -> second.viewModel.addressList.getValue() != null);
        // totalPrice is the submit control. The server refuses this second order with the limit
        // toast, and viewModel.order stays null.
        click(second.binding.totalPrice);
        awaitToast("超出限购数量");
        assertEquals(null, second.viewModel.order);
    }

    @Test
    public void loggedOutFlashSaleAndPanicBuyingOpenLogin() {
        MainActivity main = main();
        // No user has been created, so nobody is logged in, and topLayout on the flash detail
        // leads to LoginFragment instead of the SKU popup.
        tapRow(flashSaleList(main).binding.recyclerView, "限时秒杀·蜂蜜 500g");
        FlashSaleGoodsDetailsFragment flash = (FlashSaleGoodsDetailsFragment) currentPage(main);
        AppTestSupport.await(() -> flash.binding.bottomLayout.getVisibility() == View.VISIBLE);
        click(flash.binding.topLayout);
        assertTrue(currentPage(main) instanceof LoginFragment);

        click(panicDetail(main, "抢购·竹编收纳篮").binding.buyShadowLayout);
        assertTrue(currentPage(main) instanceof LoginFragment);
    }

    @Test
    public void myPanicBuyingOrdersListsOnlyTheUsersPanicBuyingOrders() {
        UserBean user = newUser(true);
        // The first address id the server lists for the user is used for both orders.
        String address = RetrofitClient.getInstance().getApiService().getAddressByUserId(user.getId()).blockingFirst().getData().get(0).getId();
        // Two goods, each with its SKU, are ordered through the API directly, without the pages,
        // and each uses orderProductType 0. The page checked below must list only one of them.
        for (String[] goods : new String[][]{{"g8", "g8s1"}, {"g1", "g1s1"}}) {
            RetrofitClient.getInstance().getApiService().submitOrder(json(Map.of("userId", user.getId(), "productId", goods[0],
                    "skuId", goods[1], "goodsNum", 1, "addressId", address, "orderProductType", 0))).blockingFirst();
        }
        MainActivity main = main();
        main.binding.tabButton4.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof MineFragment);
        // secondItemLayout on the mine tab opens the panic-buying orders page.
        click(((MineFragment) currentPage(main)).binding.secondItemLayout);
        PanicBuyingOrderDetailsFragment page = (PanicBuyingOrderDetailsFragment) currentPage(main);
        AppTestSupport.await(() -> page.binding.orderList.getChildCount() > 0);
        List<String> texts = AppTestSupport.texts(page.binding.orderList);
        // There must be exactly one adapter item: of the two orders placed above, only the
        // panic-buying one is shown, in the awaiting-payment state.
        assertEquals(1, page.binding.orderList.getAdapter().getItemCount());
        assertTrue(texts.containsAll(List.of("抢购·竹编收纳篮", "待付款")));
        // statusText must stay GONE while orders are listed.
        assertEquals(View.GONE, page.binding.statusText.getVisibility());
    }
}
