/*
 * Drives the WeiNi shop pages of MainActivity under Robolectric, from the third tab's categories
 * through the goods list and detail to the params popup and the submit-order page. The helpers
 * build on one another: start optionally seeds a logged-in user and launches the activity,
 * openCategory reaches a goods list, openDetail opens one goods from it, and orderTwoCookies
 * carries that on to a submit page for two items. await and popup poll until the wanted page or
 * dialog is showing. The tests check on-screen texts and also read server state (stock, orders)
 * through blocking RetrofitClient calls, comparing values before and after an action.
 */
package com.selvaren.ts.mvvm.tripartitefragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.shopcenterpage.ShopSettleTest;
import com.selvaren.ts.mvvm.tripartitefragment.weinipage.WeiNiGoodsDetailsFragment;
import com.selvaren.ts.mvvm.tripartitefragment.weinipage.WeiNiGoodsTypeFragment;
import com.selvaren.ts.mvvm.tripartitefragment.weinipage.WeiNiSubmitOrderFragment;
import com.selvaren.ts.mvvm.tripartitefragment.weinipage.WeiniGoodsListFragment;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.widget.Popupview.SelectPaymnetPopupView;
import com.selvaren.ts.widget.paramselectview.WeiniDescriptionBottomPopupView;
import com.selvaren.ts.widget.paramselectview.WeiniParamsSelectPopupView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeiNiTest {

    /**
     * The seeded id that start gives the logged-in user, and that the submit test uses to look the
     * new order up on the server.
     */
    private static final String USER_ID = AppTestSupport.SEED_USER_ID;

    @Before
    public void setUp() {
        // Runs before each test so the test server is in place. ShadowToast.reset clears the
        // toasts an earlier test showed, so a toast check sees only this test's.
        AppTestSupport.server();
        ShadowToast.reset();
    }

    /**
     * Polls the page shown in main until it is an instance of type, then reads it again and casts
     * it. The caller gets the page only once navigation has reached it.
     */
    private static <T extends Fragment> T await(MainActivity main, Class<T> type) {
        AppTestSupport.await(() -> type.isInstance(AppTestSupport.currentPage(main)));
        return type.cast(AppTestSupport.currentPage(main));
    }

    /** Taps the view showing this text (or the row holding it). */
    private static void tapText(View root, String text) {
        View view = AppTestSupport.withText(root, text);
        // A text usually sits in a child view, while the click listener is on its list row, so the
        // loop climbs parents until one has a listener. The text must therefore lie inside some
        // clickable view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static MainActivity start(boolean loggedIn) {
        // The user has to be in the app database before startMain, so the activity finds it at
        // launch. A guest run inserts nothing.
        if (loggedIn) {
            UserBean user = new UserBean();
            user.setId(USER_ID);
            user.setUserName("13800000000");
            user.setToken("wn-token");
            user.setIsSeller(1);
            MyApplication.getInstance().getDatabase().userDao().insert(user);
        }
        return AppTestSupport.startMain(loggedIn);
    }

    /** The shown popup (an XPopup stand-in dialog) of this type. */
    private static <T extends View> T popup(Class<T> type) {
        // The lambda can only capture an effectively final variable, hence the one-slot array. map
        // records the content child of each showing dialog in turn, and anyMatch stops at the
        // first child of the wanted type, so found[0] holds that child.
        View[] found = new View[1];
        AppTestSupport.await(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> found[0] = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).anyMatch(type::isInstance));
        return type.cast(found[0]);
    }

    /** Third tab: the WeiNi categories; a parent, then a third-level category opens its goods list. */
    private static WeiniGoodsListFragment openCategory(MainActivity main, String parent, String category) {
        main.binding.tabButton3.performClick();
        WeiNiGoodsTypeFragment types = await(main, WeiNiGoodsTypeFragment.class);
        // Waits for the first parent's children before tapping another parent. Otherwise the
        // initial load could arrive after the tap and replace the chosen parent's children.
        // Parents are listed in goodsRecycler and their children in categoryRecycler.
        AppTestSupport.await(() -> AppTestSupport.withText(types.binding.categoryRecycler, "休闲零食") != null);   // the first parent's children
        tapText(types.binding.goodsRecycler, parent);
        AppTestSupport.await(() -> AppTestSupport.withText(types.binding.categoryRecycler, category) != null);
        tapText(types.binding.categoryRecycler, category);
        WeiniGoodsListFragment list = await(main, WeiniGoodsListFragment.class);
        // Waits for at least one goods row, so that callers can tap a row by its name.
        AppTestSupport.await(() -> list.binding.recyclerView.getAdapter().getItemCount() > 0);
        return list;
    }

    private static WeiNiGoodsDetailsFragment openDetail(MainActivity main, String parent, String category, String sku) {
        tapText(openCategory(main, parent, category).binding.recyclerView, sku);
        WeiNiGoodsDetailsFragment detail = await(main, WeiNiGoodsDetailsFragment.class);
        // The tests treat a visible scrollContainer as the sign that the detail data has loaded.
        AppTestSupport.await(() -> detail.binding.scrollContainer.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Cookies: the spec row opens the params popup; one "+" and confirm make the order page for 2. */
    private static WeiNiSubmitOrderFragment orderTwoCookies(MainActivity main) {
        // For a logged-in user, tapping the spec row opens the params popup; for a guest it opens
        // the login page, as the second test shows.
        openDetail(main, "进口食品", "饼干糕点", "丹麦蓝罐曲奇 908g").binding.shippingLayout.performClick();
        WeiniParamsSelectPopupView params = popup(WeiniParamsSelectPopupView.class);
        // One tap on add takes the quantity from 1 to 2, so the submit page shows x2 and 2 x 128.0
        // = 256.0.
        params.findViewById(me.zhanghai.android.materialprogressbar.R.id.add).performClick();
        params.findViewById(R.id.confirm).performClick();
        return await(main, WeiNiSubmitOrderFragment.class);
    }

    private static int stock(String skuNo) {
        // Blocks the test thread until the server answers, then takes the quantity of the first
        // stock entry for that sku.
        return RetrofitClient.getInstance().getWnApi().getStock(skuNo).blockingFirst().getData().get(0).getQuantity();
    }

    @Test
    public void categoriesShowParentsAndTheChosenParentsChildren() {
        MainActivity main = start(false);
        main.binding.tabButton3.performClick();
        WeiNiGoodsTypeFragment types = await(main, WeiNiGoodsTypeFragment.class);
        // Waiting for a child of the first parent makes sure both lists have loaded before they
        // are read.
        AppTestSupport.await(() -> AppTestSupport.withText(types.binding.categoryRecycler, "饼干糕点") != null);
        // the app drops the last parent of the server's list
        assertEquals(List.of("进口食品", "美妆个护"), AppTestSupport.texts(types.binding.goodsRecycler));
        assertEquals(List.of("休闲零食", "饼干糕点"), AppTestSupport.texts(types.binding.categoryRecycler));
        tapText(types.binding.goodsRecycler, "美妆个护");
        AppTestSupport.await(() -> AppTestSupport.withText(types.binding.categoryRecycler, "面霜") != null);
        assertEquals(List.of("面部护理", "面霜"), AppTestSupport.texts(types.binding.categoryRecycler));
        // a second-level title in the grid is no parent: the chosen parent and its children stay
        tapText(types.binding.categoryRecycler, "面部护理");
        // Tapping a second-level title in the grid leaves the selection at 1, the index of the
        // second parent, which is the one tapped above.
        assertEquals(Integer.valueOf(1), types.viewModel.selectedPosition.getValue());
        AppTestSupport.await(() -> true);
        assertEquals(List.of("面部护理", "面霜"), AppTestSupport.texts(types.binding.categoryRecycler));
    }

    @Test
    public void goodsListShowsTheCategorysGoodsAndTheDetailAsksAGuestToLogIn() {
        MainActivity main = start(false);
        WeiniGoodsListFragment list = openCategory(main, "进口食品", "饼干糕点");
        List<String> texts = AppTestSupport.texts(list.binding.recyclerView);
        // Each goods row gives three texts in order (name, price, shipping), so the two goods give
        // six.
        assertEquals(List.of("丹麦蓝罐曲奇 908g", "128.0", "保税仓发货", "日本白色恋人饼干 12枚", "89.0", "海外直邮"), texts);
        assertEquals("饼干糕点", main.binding.titleText.getText().toString());

        tapText(list.binding.recyclerView, "丹麦蓝罐曲奇 908g");
        WeiNiGoodsDetailsFragment detail = await(main, WeiNiGoodsDetailsFragment.class);
        AppTestSupport.await(() -> detail.binding.scrollContainer.getVisibility() == View.VISIBLE);
        assertEquals(2, detail.binding.banner.getRealCount());
        assertTrue(detail.binding.banner.getIndicator() instanceof com.selvaren.ts.widget.banner.NumIndicator);
        // A guest is sent to the login page instead of the params popup.
        detail.binding.shippingLayout.performClick();
        await(main, com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment.class);
    }

    @Test
    public void detailShowsTheStockFromTheServerAndTheCountStopsAtIt() {
        MainActivity main = start(true);
        WeiNiGoodsDetailsFragment detail = openDetail(main, "美妆个护", "面霜", "法国保湿面霜 50ml");
        List<String> texts = AppTestSupport.texts(detail.binding.getRoot());
        // The expected stock is read from the server rather than written into the test, so the
        // check holds whatever the seed data sets.
        assertTrue(texts.toString(), texts.contains("库存：" + stock("100003")) && texts.contains("品牌：Avene"));
        detail.binding.stockLayout.performClick();
        assertTrue(AppTestSupport.texts(popup(WeiniDescriptionBottomPopupView.class)).contains("收益说明"));

        detail.binding.shippingLayout.performClick();
        WeiniParamsSelectPopupView params = popup(WeiniParamsSelectPopupView.class);
        View plus = params.findViewById(me.zhanghai.android.materialprogressbar.R.id.add);
        assertTrue(plus.isClickable());
        // The asserts below show this goods stops at 2: one tap from 1 reaches the stock, a toast
        // appears, plus becomes unclickable and the line reads 199.0 x 2.
        plus.performClick();
        AppTestSupport.awaitToast("已到达库存上限");
        assertFalse(plus.isClickable());
        assertEquals("2", ((TextView) params.findViewById(R.id.quantity_value)).getText().toString());
        assertEquals("¥199.0 x 2", ((TextView) params.findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void paramsPopupComputesPointsAndProfitOfAGoodsSoldByWeight() {
        MainActivity main = start(true);
        WeiNiGoodsDetailsFragment detail = openDetail(main, "进口食品", "饼干糕点", "丹麦蓝罐曲奇 908g");
        // The sale type is changed on the loaded sku before the popup opens, so the popup is built
        // from the weight-based values.
        detail.viewModel.getSkuLiveData().getValue().setSaleType(0);
        detail.binding.shippingLayout.performClick();
        WeiniParamsSelectPopupView params = popup(WeiniParamsSelectPopupView.class);
        // 1.2 g in all is under 1000: 12 points; profit is (12 + 128.0 x 1) x the rate 0.091
        assertEquals("12积分", ((TextView) params.findViewById(R.id.content_left_tv)).getText().toString());
        // The expected text is built from the same double products instead of a hand-rounded
        // literal, so its last digits follow Java's double arithmetic.
        assertEquals("赚¥" + (12 * 0.091 + 128.0 * 0.091 * 1), ((TextView) params.findViewById(R.id.content_right_tv)).getText().toString());
    }

    @Test
    public void submitCreatesAnUnpaidOrderAndWeChatPayStopsAtNotInstalled() {
        MainActivity main = start(true);
        // Read before ordering, so the drop caused by creating the order can be measured.
        int stockBefore = stock("100001");
        WeiNiSubmitOrderFragment submit = orderTwoCookies(main);
        // Waits for both the details and the default address, so the texts asserted next are the
        // loaded ones.
        AppTestSupport.await(() -> submit.binding.detailsLayout.getVisibility() == View.VISIBLE
                && "浙江省杭州市西湖区文三路1号2幢301".equals(submit.binding.addressText.getText().toString()));
        assertEquals("x2", submit.binding.discountText.getText().toString());
        assertEquals("¥256.0", submit.binding.titleText.getText().toString());

        // the identity is picked on the real-name page
        submit.binding.payCard.performClick();
        com.selvaren.ts.mvvm.fragment.realverifypage.RealVerifyListFragment identities =
                await(main, com.selvaren.ts.mvvm.fragment.realverifypage.RealVerifyListFragment.class);
        AppTestSupport.await(() -> AppTestSupport.withText(identities.binding.recyclerView, "王山海") != null);
        tapText(identities.binding.recyclerView, "王山海");
        WeiNiSubmitOrderFragment back = await(main, WeiNiSubmitOrderFragment.class);
        AppTestSupport.await(() -> "330106199001011234".equals(back.binding.priceText.getText().toString()));

        back.binding.cancelText.performClick();
        SelectPaymnetPopupView pay = popup(SelectPaymnetPopupView.class);
        // The stock has already fallen by the 2 items once the pay popup shows, before any payment
        // is made.
        assertEquals(stockBefore - 2, stock("100001"));
        OrderBean order = back.viewModel.orderInfo;
        assertEquals(0, (int) order.getOrderStatus());
        assertEquals(256.0, order.getPayAmount(), 0.001);
        // The numeric ids are used as they stand in the code.
        pay.findViewById(2131297120).performClick();   // WeChat row
        pay.findViewById(2131296977).performClick();   // confirm
        AppTestSupport.awaitToast("请先安装微信客户端");
        // Looks the order up by its orderSn among the orders the server returns. get() throws if
        // it is not among them, which fails the test; a found order must still have status 0 after
        // the failed WeChat step.
        assertEquals(0, (int) RetrofitClient.getInstance().getApiService().getOrderByUserId(USER_ID, 0, 1, 50).blockingFirst()
                .getData().getList().stream().filter(o -> order.getOrderSn().equals(o.getOrderSn())).findFirst().get().getOrderStatus());
    }

    @Test
    public void missingAddressOrIdentityShowTheCodesMessagesAndNothingIsOrdered() {
        UserBean user = ShopSettleTest.newUser();
        // Built directly instead of through start, for the user that newUser provides. The wait
        // below holds until the view model reports that user as logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.await(() -> Boolean.TRUE.equals(main.viewModel.getLoggedIn().getValue()));
        int stockBefore = stock("100001");
        WeiNiSubmitOrderFragment submit = orderTwoCookies(main);
        // Both lists must have loaded before submitting, or the check could run on data that is
        // not there yet.
        AppTestSupport.await(() -> submit.viewModel.addressListLiveData.getValue() != null
                && submit.viewModel.certificationListLiveData.getValue() != null);
        submit.binding.cancelText.performClick();
        AppTestSupport.awaitToast("请添加收货地址");

        String address = "{\"userId\":\"" + user.getId() + "\",\"contactName\":\"陈小满\",\"phone\":\"13712345678\","
                + "\"tsProvince\":{\"id\":\"330000\",\"name\":\"浙江省\"},\"tsCity\":{\"id\":\"330100\",\"name\":\"杭州市\"},"
                + "\"tsTown\":{\"id\":\"330106\",\"name\":\"西湖区\"},\"addressDetail\":\"北山街2号\"}";
        // The address is added on the server under this user's id, then picked on the address page
        // that couponCard opens, so the only thing still missing is the identity.
        RetrofitClient.getInstance().getApiService().addAddress(RequestBody.create(MediaType.parse("application/json"), address)).blockingFirst();
        submit.binding.couponCard.performClick();
        com.selvaren.ts.mvvm.fragment.personalpage.ReceviceAddressFragment addresses =
                await(main, com.selvaren.ts.mvvm.fragment.personalpage.ReceviceAddressFragment.class);
        AppTestSupport.await(() -> AppTestSupport.withText(addresses.binding.addressList, "陈小满") != null);
        tapText(addresses.binding.addressList, "陈小满");
        WeiNiSubmitOrderFragment back = await(main, WeiNiSubmitOrderFragment.class);
        AppTestSupport.await(() -> "陈小满".equals(back.binding.phoneText.getText().toString()));
        back.binding.cancelText.performClick();
        AppTestSupport.awaitToast("请添加实名认证信息");
        // Neither refused submit created an order, so the stock is unchanged.
        assertEquals(stockBefore, stock("100001"));
    }
}
