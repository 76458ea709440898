/*
 * Drives the points shop from the start page. It checks the balance and goods list, redeeming an
 * item, the refusal when points run short, the back paths from the success page, the record page
 * and the rule page. The helpers chain shop → detail → order, and each one waits for its page to
 * finish loading before it returns. points and records query the server directly with the user's
 * token, so the tests can confirm what the UI did on the server side. Newly registered users start
 * with 100 points, while the seed user logs in with a password and holds a larger balance.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.ShopSession;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntegralShopTest {

    private static final String BAG = "积分兑换·帆布袋"; // 120 points
    private static final String CUP = "积分兑换·保温杯"; // 300 points

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Start page -> the first section (签到/积分) -> the points shop. */
    private static IntegralFragment shop(MainActivity main) {
        // The points shop is reached from the first section of the start page.
        AppTestSupport.awaitPage(main, MainPageFragment_New.class).binding.sectionOneLayout.performClick();
        IntegralFragment shop = AppTestSupport.awaitPage(main, IntegralFragment.class);
        // The shop has exactly two goods, BAG and CUP, so two laid-out rows mean the list is ready
        // for row lookups.
        AppTestSupport.await(() -> shop.binding.recyclerView.getChildCount() == 2);
        return shop;
    }

    private static IntegralGoodsDetailsFragment detail(MainActivity main, String name) {
        ShopSession.row(shop(main).binding.recyclerView, name).performClick();
        IntegralGoodsDetailsFragment detail = AppTestSupport.awaitPage(main, IntegralGoodsDetailsFragment.class);
        // The test waits both for the goods detail to arrive in the view model and for topView to
        // be hidden, so the assertions read loaded values.
        AppTestSupport.await(() -> detail.viewModel.getGoodsDetailLiveData().getValue() != null && detail.binding.topView.getVisibility() == View.GONE);
        return detail;
    }

    /** Detail -> 立即兑换 -> the SKU popup's 选择 -> the points order page with the default address. */
    private static SubmitIntegralOrderFragment order(MainActivity main, IntegralGoodsDetailsFragment detail) {
        detail.binding.thirdLinearLayout.performClick();
        // The SKU popup is found through its close button: the dialog holding R.id.close gives the
        // root view that contains bottom_popup_content, the container of SKU rows.
        ViewGroup skus = ShopSession.awaitDialogView(R.id.close).getRootView().findViewById(R.id.bottom_popup_content);
        AppTestSupport.await(() -> skus.getChildCount() > 0);
        // This taps the footer of the first SKU row, the choose action that opens the order page.
        skus.getChildAt(0).findViewById(R.id.footer_tv).performClick();
        SubmitIntegralOrderFragment submit = AppTestSupport.awaitPage(main, SubmitIntegralOrderFragment.class);
        // The test waits until the address list has loaded, so the default address is shown before
        // anything is checked or submitted.
        AppTestSupport.await(() -> submit.viewModel.addressList.getValue() != null);
        return submit;
    }

    private static int points(UserBean user) {
        // A page size of 1 keeps the reply small; only data.integral, the balance, is read.
        return ShopSession.call("api/v1/getIntegralByUserId", user.getToken(), "userId=" + user.getId() + "&currentPage=1&pageSize=1", null)
                .getAsJsonObject("data").get("integral").getAsInt();
    }

    private static List<JsonObject> records(UserBean user) {
        List<JsonObject> out = new ArrayList<>();
        // This reads the first 20 records in the server's order; the tests treat index 0 as the
        // newest.
        ShopSession.call("api/v1/tsIntegral/getIntegralInfoByPage", user.getToken(), "currentPage=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("list").forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    @Test
    public void shopShowsThePointsBalanceAndThePointsGoods() {
        MainActivity main = ShopSession.start(ShopSession.newUser());
        IntegralFragment shop = shop(main);
        // A new user's balance is the 100 points given at registration.
        assertEquals("100", shop.binding.thirdTextView.getText().toString()); // a new user's gift
        List<String> texts = AppTestSupport.texts(shop.binding.recyclerView);
        assertTrue(texts.containsAll(List.of(BAG, "120积分", "原价¥39.0", CUP, "300积分", "原价¥79.0")));
    }

    @Test
    public void redeemingCollectsChoosesASkuAndTheServerDeductsAndRecordsThePoints() {
        // The seed user signs in with a password, and the balance is read from the server before
        // any redemption.
        UserBean seed = ShopSession.login(ShopSession.SEED_PHONE, "123456");
        int before = points(seed);
        MainActivity main = ShopSession.start(seed);
        IntegralGoodsDetailsFragment detail = detail(main, BAG);
        assertEquals("120", detail.binding.fourthTextView.getText().toString());
        assertEquals("原价¥39.0", detail.binding.eighthTextView.getText().toString());
        detail.binding.fourthLinearLayout.performClick(); // 收藏
        AppTestSupport.await(() -> detail.binding.checkBox.isChecked());
        // The server's goodsType 0 collection list must now contain the bag, confirming that the
        // tap reached the server.
        assertTrue(ShopSession.call("api/v1/collection/getCollectionsByUserId", seed.getToken(), "userId=" + seed.getId() + "&goodsType=0", null)
                .toString().contains(BAG));

        SubmitIntegralOrderFragment submit = order(main, detail);
        // The order page must show the default address's contact name, the goods, the first SKU
        // "米白" and its 120-point price.
        assertTrue(AppTestSupport.texts(submit.binding.getRoot()).containsAll(List.of("王山海", BAG, "米白", "120")));
        // Tapping totalPrice submits the redemption.
        submit.binding.totalPrice.performClick();
        AppTestSupport.awaitPage(main, ExchangeSuccessFragment.class);
        // The balance must drop by exactly the bag's 120 points.
        assertEquals(before - 120, points(seed));
        JsonObject newest = records(seed).get(0);
        // integralType 1 marks a deduction; the record page renders it with a "-" sign.
        assertEquals(1, newest.get("integralType").getAsInt());
        assertEquals(120, newest.get("integral").getAsInt());
        assertEquals("兑换" + BAG, newest.get("note").getAsString());
    }

    @Test
    public void tooFewPointsAreRefusedOnTheDetailPageAndByTheServer() {
        MainActivity newcomer = ShopSession.start(ShopSession.newUser()); // 100 points
        IntegralGoodsDetailsFragment cup = detail(newcomer, CUP);
        // A newcomer's 100 points are below the cup's 300, so the detail page shows the shortfall
        // label and disables the redeem action.
        assertEquals("积分不足", cup.binding.fifthTextView.getText().toString());
        assertFalse(cup.binding.thirdLinearLayout.isClickable());

        UserBean seed = ShopSession.login(ShopSession.SEED_PHONE, "123456");
        int before = points(seed);
        MainActivity main = ShopSession.start(seed);
        SubmitIntegralOrderFragment submit = order(main, detail(main, CUP));
        // This adds cups until the total exceeds the balance. For example, with a balance of 500:
        // a count of 1 costs 300, which is at most 500, so one is added; a count of 2 costs 600,
        // which is over 500, so the loop stops.
        while (submit.viewModel.goodsCount.getValue() * 300 <= before) {
            submit.binding.add.performClick();
        }
        // The submit text must show the total for the chosen count, which is count × 300.
        assertEquals("" + submit.viewModel.goodsCount.getValue() * 300, submit.binding.submitText.getText().toString());
        submit.binding.totalPrice.performClick();
        // The server refuses the order, the app shows the shortfall toast, and the balance is left
        // unchanged.
        AppTestSupport.awaitToast("积分不足");
        assertEquals(before, points(seed));
    }

    @Test
    public void exchangeSuccessPageGoesBackToTheStartPage() {
        MainActivity main = ShopSession.start(ShopSession.login(ShopSession.SEED_PHONE, "123456"));
        order(main, detail(main, BAG)).binding.totalPrice.performClick();
        ExchangeSuccessFragment done = AppTestSupport.awaitPage(main, ExchangeSuccessFragment.class);
        assertTrue(AppTestSupport.texts(done.binding.getRoot()).containsAll(List.of("兑换成功", "返回首页")));
        // shadowLayout is the 返回首页 button.
        done.binding.shadowLayout.performClick();
        AppTestSupport.awaitPage(main, MainPageFragment_New.class);
        // Returning to the start page also checks tabButton2.
        assertTrue(main.binding.tabButton2.isChecked());
        main.onBackPressed(); // the start page is the graph's root again
        // page reads the navigation host's current primary fragment.
        assertTrue(ShopSession.page(main) instanceof MainPageFragment_New);
    }

    @Test
    public void backFromTheExchangeSuccessPageGoesToTheGoodsDetailThenTheShop() {
        MainActivity main = ShopSession.start(ShopSession.login(ShopSession.SEED_PHONE, "123456"));
        order(main, detail(main, BAG)).binding.totalPrice.performClick();
        AppTestSupport.awaitPage(main, ExchangeSuccessFragment.class);
        // Back from the success page must return to the goods detail, and back again must return
        // to the shop.
        main.onBackPressed();
        AppTestSupport.awaitPage(main, IntegralGoodsDetailsFragment.class);
        main.onBackPressed();
        AppTestSupport.awaitPage(main, IntegralFragment.class);
    }

    @Test
    public void recordPageListsThePointsChangesNewestFirst() {
        UserBean seed = ShopSession.login(ShopSession.SEED_PHONE, "123456");
        MainActivity main = ShopSession.start(seed);
        IntegralFragment shop = shop(main);
        // The balance is taken from the shop page, because the record page must show the same
        // value.
        String balance = shop.binding.thirdTextView.getText().toString();
        shop.binding.firstTextView.performClick(); // 积分记录
        IntegralRecordFragment record = AppTestSupport.awaitPage(main, IntegralRecordFragment.class);
        List<JsonObject> server = records(seed);
        // The test waits until the list holds as many records as the server's first page returned.
        AppTestSupport.await(() -> record.binding.recordList.getAdapter().getItemCount() == server.size());
        assertEquals(balance, record.binding.firstText.getText().toString());
        for (int i = 0; i < record.binding.recordList.getChildCount(); i++) {
            JsonObject r = server.get(i);
            List<String> row = AppTestSupport.texts(record.binding.recordList.getChildAt(i));
            // The row at index i must show record i's note and its amount, signed "+" for
            // integralType 0 and "-" for any other type.
            assertTrue(row.toString(), row.containsAll(List.of(r.get("note").getAsString(), (r.get("integralType").getAsInt() == 0 ? "+" : "-") + r.get("integral").getAsInt())));
        }
        // The oldest record on the page is the registration gift.
        assertEquals("新用户注册赠送", server.get(server.size() - 1).get("note").getAsString());
    }

    @Test
    public void rulePageOpensFromTheShopAndItsImageGoesBack() {
        MainActivity main = ShopSession.start(ShopSession.newUser());
        shop(main).binding.secondTextView.performClick(); // 积分规则
        IntegralRuleFragment rule = AppTestSupport.awaitPage(main, IntegralRuleFragment.class);
        assertEquals(View.VISIBLE, rule.binding.ruleImage.getVisibility());
        // The image must have a drawable and a laid-out height above zero, so it is actually
        // displayed.
        assertTrue(rule.binding.ruleImage.getDrawable() != null && rule.binding.ruleImage.getHeight() > 0);
        // Tapping the rule image returns to the shop.
        rule.binding.ruleImage.performClick();
        AppTestSupport.awaitPage(main, IntegralFragment.class);
    }
}
