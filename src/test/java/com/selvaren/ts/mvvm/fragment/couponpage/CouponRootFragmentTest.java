/*
 * Opens the signed-in seed user's coupon page from the "mine" tab and checks its three tabs:
 * unused, used and expired. Each row's title colour is compared with the colour that GREY resolves
 * to. Unused rows must differ from that colour. Used and expired rows must match it and show their
 * state label.
 */
package com.selvaren.ts.mvvm.fragment.couponpage;

import android.view.View;
import android.widget.TextView;

import com.selvaren.ts.mvvm.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class CouponRootFragmentTest {

    /**
     * This is a raw resource id; main.getColor turns it into the colour value that the rows are
     * compared with.
     */
    private static final int GREY = 2131099825;

    @Test
    public void tabsListUnusedUsedAndExpiredCouponsColouredByState() {
        MainActivity main = signedIn();
        mine(main).binding.fifthItemLayout.performClick();
        CouponRootFragment root = awaitPage(main, CouponRootFragment.class);
        assertEquals(3, root.binding.tabLayout.getTabCount());
        assertEquals("未使用", root.binding.tabLayout.getTabAt(0).getText().toString());
        int grey = main.getColor(GREY);

        CouponListFragment unused = pagerPage(root, 0);
        rows(unused.binding.recyclerView, 2);
        // "满100减10" also appears in the expired tab; row searches only the list it is given, so
        // each check stays within one tab.
        assertNotEquals(grey, title(row(unused.binding.recyclerView, "满100减10")).getCurrentTextColor());
        assertNotEquals(grey, title(row(unused.binding.recyclerView, "拼团立减5元")).getCurrentTextColor());

        root.binding.tabLayout.getTabAt(1).select();
        CouponListFragment used = pagerPage(root, 1);
        rows(used.binding.recyclerView, 1);
        View usedRow = row(used.binding.recyclerView, "满200减30");
        assertEquals(grey, title(usedRow).getCurrentTextColor());
        // The state label, looked up by its raw view id, must read the string resource given for
        // used coupons.
        assertEquals(main.getString(2131886195), ((TextView) usedRow.findViewById(2131296600)).getText().toString());

        root.binding.tabLayout.getTabAt(2).select();
        CouponListFragment expired = pagerPage(root, 2);
        rows(expired.binding.recyclerView, 1);
        View expiredRow = row(expired.binding.recyclerView, "满100减10");
        assertEquals(grey, title(expiredRow).getCurrentTextColor());
        // Expired rows use the same label view but a different string resource.
        assertEquals(main.getString(2131886192), ((TextView) expiredRow.findViewById(2131296600)).getText().toString());
    }

    /**
     * The title view is looked up by com.youth.banner.R.id.title inside the row.
     */
    private static TextView title(View row) {
        return row.findViewById(com.youth.banner.R.id.title);
    }
}
