/*
 * Robolectric tests of the wallet cash-out page, built on the PersonalPages helpers (signedIn,
 * mine, rows, toast, call). The user wallet opens from the mine page's third item, and the shop
 * wallet opens by navigating with wallet_cash_out_type 1. titleText shows the balance, hintText
 * the amount being cashed out and actionText the total already cashed. cashOut fills the three
 * inputs and taps statusText to submit.
 */
package com.selvaren.ts.mvvm.fragment.walletpage;

import android.os.Bundle;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    private static WalletFragment userWallet(MainActivity main) {
        mine(main).binding.thirdItemLayout.performClick();
        WalletFragment wallet = awaitPage(main, WalletFragment.class);
        // Waits for the balance text to appear, because the tests parse it immediately.
        AppTestSupport.await(() -> wallet.binding.titleText.getText().length() > 0);
        return wallet;
    }

    private static double number(CharSequence text) {
        // Throws NumberFormatException if the view holds non-numeric text.
        return Double.parseDouble(text.toString());
    }

    private static void cashOut(WalletFragment wallet, String name, String account, String amount) {
        // Clears earlier toasts so that toast() returns only this submission's message.
        org.robolectric.shadows.ShadowToast.reset();
        wallet.binding.thirdInput.setText(name);
        wallet.binding.firstInput.setText(account);
        wallet.binding.secondInput.setText(amount);
        wallet.binding.statusText.performClick();
    }

    @Test
    public void cashOutsWithinTheBalanceLowerItAndAreListedInTheRecordsWithTheTotal() {
        MainActivity main = signedIn();
        WalletFragment wallet = userWallet(main);
        double balance = number(wallet.binding.titleText.getText()), cashing = number(wallet.binding.hintText.getText());
        double cashed = number(wallet.binding.actionText.getText());
        // A balance of at least 20 is needed for the first cash-out, and a cashed total of at
        // least 100 is needed for the ¥100 approved record checked at the end.
        assertTrue(balance >= 20 && cashed >= 100);

        cashOut(wallet, "王山海", "wx-shanhai-01", "20");
        // Each successful cash-out moves the amount from the balance into the cashing figure.
        AppTestSupport.await(() -> number(wallet.binding.titleText.getText()) == balance - 20);
        assertEquals(cashing + 20, number(wallet.binding.hintText.getText()), 0.001);

        // "全部提现" fills in the whole balance, which then goes out in full
        wallet.binding.firstValue.performClick();
        String all = wallet.binding.secondInput.getText().toString();
        // The full-balance fill uses the whole-number balance; for example, a balance of 150
        // leaves 130 after the first cash-out, and the field then reads "130".
        assertEquals("" + (int) (balance - 20), all);
        wallet.binding.statusText.performClick();
        AppTestSupport.await(() -> "0".equals(wallet.binding.titleText.getText().toString()));
        assertEquals(cashing + 20 + Integer.parseInt(all), number(wallet.binding.hintText.getText()), 0.001);

        wallet.binding.secondLabel.performClick();
        CashOutRecordFragment records = awaitPage(main, CashOutRecordFragment.class);
        // The records header formats the cashed total read before these cash-outs, so the two new
        // pending ones are not added to it.
        assertEquals(main.getString(2131886198, "" + cashed), records.binding.amountText.getText().toString());
        List<List<String>> rows = rows(records.binding.recordList, 3);
        // Rows are newest first: row 0 is the full-balance cash-out and row 1 is the ¥20 one, both
        // still 提现中.
        assertTrue(rows.get(0).containsAll(List.of("¥" + all, "提现中")));
        assertTrue(rows.get(1).containsAll(List.of("¥20", "提现中")));
        assertTrue(rows.stream().anyMatch(r -> r.containsAll(List.of("¥100", "已通过"))));
    }

    @Test
    public void emptyZeroOrTooLargeAmountsAndMissingFieldsAreRefused() {
        MainActivity main = signedIn();
        WalletFragment wallet = userWallet(main);
        String balance = wallet.binding.titleText.getText().toString();
        // The same amount message covers an empty amount, zero and 99999999999; only a missing
        // name or account gets its own message.
        String amountMissing = main.getString(R.string.add_failed, main.getString(R.string.cash_out_balance));

        cashOut(wallet, "王山海", "wx-shanhai-01", "");
        assertEquals(amountMissing, toast());
        cashOut(wallet, "王山海", "wx-shanhai-01", "0");
        assertEquals(amountMissing, toast());
        cashOut(wallet, "", "wx-shanhai-01", "10");
        assertEquals(main.getString(R.string.add_failed, main.getString(R.string.real_name)), toast());
        cashOut(wallet, "王山海", "", "10");
        assertEquals(main.getString(R.string.add_failed, main.getString(R.string.withdrawal_account)), toast());
        cashOut(wallet, "王山海", "wx-shanhai-01", "99999999999");
        assertEquals(amountMissing, toast());

        // 999999 passes the form checks and is refused with 可提现余额不足. The wait for loading to end
        // comes before the balance is checked as unchanged.
        cashOut(wallet, "王山海", "wx-shanhai-01", "999999");
        assertEquals("可提现余额不足", toast());
        AppTestSupport.awaitLoadingGone();
        assertEquals(balance, wallet.binding.titleText.getText().toString());
    }

    @Test
    public void shopWalletShowsTheShopsBalanceAndRecordsNotTheUsers() {
        MainActivity main = signedIn();
        Bundle args = new Bundle();
        args.putInt("wallet_cash_out_type", 1);
        main.navController.navigate(R.id.wallet_cash_out_fragment, args);
        WalletFragment wallet = awaitPage(main, WalletFragment.class);
        AppTestSupport.await(() -> wallet.binding.titleText.getText().length() > 0);
        // Reads the shop wallet for applicant s1 straight from the API, so the balance shown can
        // be matched against the raw JSON.
        String shop = call("api/v1/tsCashOutApply/getWalletByApplicantId?applicantId=s1&type=1", null);
        assertTrue(shop, shop.contains("\"balance\":" + wallet.binding.titleText.getText() + ","));
        wallet.binding.secondLabel.performClick();
        CashOutRecordFragment records = awaitPage(main, CashOutRecordFragment.class);
        AppTestSupport.await(() -> records.binding.totalText.getVisibility() == android.view.View.VISIBLE);
        // The records page shows its total once loaded, but the shop's record list is empty,
        // unlike the user's.
        assertEquals(0, records.binding.recordList.getAdapter().getItemCount());
    }
}
