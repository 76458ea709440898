/*
 * Tests the seller's shop centre. startAsSeller stores the seed user as a logged-in seller of
 * store s1 and starts the main activity, and openShopCenter reaches the centre from the Mine tab's
 * avatar and waits until the store name has loaded. tap opens a tile's page and waits for it, and
 * back returns to the centre and waits for its figures to reload. The figures and lists are
 * checked against the API's data for s1 and must leave out other stores' goods and orders.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.ShopCenterBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.mvvm.fragment.walletpage.WalletFragment;
import com.selvaren.ts.rx.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopCenterTest {

    /**
     * The seller uses the seed user's id, so the seeded store s1 and its orders belong to this
     * user.
     */
    static final String SELLER_ID = AppTestSupport.SEED_USER_ID;

    @Before
    public void setUp() {
        AppTestSupport.server();
        ShadowToast.reset();
    }

    /** The seed seller (store s1, approved) stored as the logged-in user, as the login page stores it. */
    private static MainActivity startAsSeller() {
        UserBean user = new UserBean();
        user.setId(SELLER_ID);
        user.setUserName("13800000000");
        user.setToken("seller-token");
        user.setIsSeller(1);
        user.setShopId("s1");
        // The user is written to the local database before the activity starts, so the app reads
        // it as the logged-in user on launch.
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        return AppTestSupport.startMain(true);
    }

    /** Mine tab, then the avatar: the settle-in page, which sends an approved seller on to the shop centre. */
    private static ShopCenterFragment openShopCenter(MainActivity main) {
        main.binding.tabButton4.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof MineFragment);
        ((MineFragment) currentPage(main)).binding.avatarImage.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof ShopCenterFragment);
        ShopCenterFragment page = (ShopCenterFragment) currentPage(main);
        // The store name showing means the centre's data has loaded.
        AppTestSupport.await(() -> "山海优选旗舰店".equals(page.binding.shopName.getText().toString()));
        return page;
    }

    private static <T extends Fragment> T tap(MainActivity main, View tile, Class<T> type) {
        tile.performClick();
        // The test waits until the current page is of the requested type and then returns it cast
        // to that type.
        AppTestSupport.await(() -> type.isInstance(currentPage(main)));
        return type.cast(currentPage(main));
    }

    /** The toolbar's back arrow, back to the shop centre (which loads its figures again). */
    private static ShopCenterFragment back(MainActivity main) {
        main.binding.iconImage.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof ShopCenterFragment);
        ShopCenterFragment page = (ShopCenterFragment) currentPage(main);
        // The centre reloads on return, so the test waits for the store name again before the next
        // tile is tapped.
        AppTestSupport.await(() -> "山海优选旗舰店".equals(page.binding.shopName.getText().toString()));
        return page;
    }

    @Test
    public void sellerSeesTheShopFiguresFromTheServer() {
        ShopCenterFragment page = openShopCenter(startAsSeller());
        // The figures are fetched from the same API, so the assertions follow the server's data
        // rather than fixed totals.
        ShopCenterBean figures = RetrofitClient.getInstance().getApiService().getStoreHomePageInfo("s1").blockingFirst().getData();
        // shopStatus holds the store's phone number.
        assertEquals("0571-88880001", page.binding.shopStatus.getText().toString());
        assertEquals("1200", page.binding.all1.getText().toString());
        assertEquals("" + figures.getTotalAmount(), page.binding.shopSale.getText().toString());
        assertEquals("" + figures.getTotalOrderNum(), page.binding.textV.getText().toString());
        // At least two orders ensures the order count being compared is not zero.
        assertTrue(figures.getTotalOrderNum() >= 2);
        assertEquals("" + figures.getTotalRefundOrderNum(), page.binding.refusePersonal1.getText().toString());
        assertEquals("1", page.binding.approveCompany1.getText().toString()); // flash-sale goods of s1
        assertEquals("1", page.binding.approveInfo1.getText().toString());    // group-buying goods of s1
    }

    @Test
    public void goodsManagementListsOnlyTheShopsFlashSaleGoods() {
        MainActivity main = startAsSeller();
        ShopCenterFragment centre = openShopCenter(main);
        FlashSaleManagerFragment manager = tap(main, centre.binding.cancelOrCancelledB, FlashSaleManagerFragment.class);
        // The child pages are added after the manager shows, so the test waits before reading the
        // first one, a GoodsManagerFragment.
        AppTestSupport.await(() -> !manager.getChildFragmentManager().getFragments().isEmpty());
        GoodsManagerFragment goods = (GoodsManagerFragment) manager.getChildFragmentManager().getFragments().get(0);
        AppTestSupport.await(() -> goods.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<String> texts = AppTestSupport.texts(goods.binding.recyclerView);
        assertTrue(texts.toString(), texts.contains("限时秒杀·蜂蜜 500g") && texts.contains("销售中"));
        assertFalse(texts.contains("限时秒杀·核桃 1kg"));   // another shop's
        assertFalse(texts.contains("西湖龙井 250g"));        // not a flash sale
    }

    @Test
    public void ordersRefundsAndTurnoverListTheShopsOrdersByDateAndAmount() {
        MainActivity main = startAsSeller();
        ShopCenterFragment centre = openShopCenter(main);
        TransactionOrderManagerFragment orders = tap(main, centre.binding.approveCompany, TransactionOrderManagerFragment.class);
        AppTestSupport.await(() -> orders.binding.recyclerView.getAdapter().getItemCount() >= 2);
        List<String> paid = AppTestSupport.texts(orders.binding.recyclerView);
        // The paid orders list shows the order date and amounts for s1's orders.
        assertTrue(paid.toString(), paid.contains("2024-05-06") && paid.contains("79.8") && paid.contains("69.0"));
        assertFalse(paid.contains("198.0"));   // store s2's order

        ShopCenterFragment back = back(main);
        RefundOrderManagerFragment refunds = tap(main, back.binding.approveInfo, RefundOrderManagerFragment.class);
        // s1 has no refunds, so the empty text shows and the adapter holds nothing.
        AppTestSupport.await(() -> refunds.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, refunds.binding.recyclerView.getAdapter().getItemCount());

        ShopCenterFragment again = back(main);
        TotalTurnoverManagerFragment turnover = tap(main, again.binding.refusePersonal, TotalTurnoverManagerFragment.class);
        AppTestSupport.await(() -> turnover.binding.recyclerView.getAdapter().getItemCount() >= 2);
        assertTrue(AppTestSupport.texts(turnover.binding.recyclerView).contains("79.8"));
    }

    @Test
    public void homeSettingTileOpensTheShopsSettlePage() {
        MainActivity main = startAsSeller();
        ShopCenterFragment centre = openShopCenter(main);
        centre.binding.submitPersonal.performClick();
        // The tap navigates to the settle page at once, and for an approved seller that page then
        // forwards to a new ShopCenterFragment, which is why the page must differ from centre.
        assertEquals(R.id.shopSettleFragment, main.navController.getCurrentDestination().getId());
        AppTestSupport.await(() -> currentPage(main) instanceof ShopCenterFragment && currentPage(main) != centre);
    }

    @Test
    public void walletTileOpensTheShopWallet() {
        MainActivity main = startAsSeller();
        ShopCenterFragment centre = openShopCenter(main);
        WalletFragment wallet = tap(main, centre.binding.all, WalletFragment.class);
        // The wallet is opened with wallet_cash_out_type 1, the shop's wallet.
        assertEquals(1, wallet.getArguments().getInt("wallet_cash_out_type"));
        AppTestSupport.await(() -> wallet.binding.titleText.getText().toString().startsWith("1200"));
    }
}
