/*
 * Robolectric tests of MainActivity's bottom tabs and back handling. page() waits and then returns
 * the fragment currently shown. Each check pairs a tab click with the fragment class it leads to
 * and with whether the tab bar is visible. The second test times back presses against the
 * two-second exit window.
 */
package com.selvaren.ts.mvvm.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.mvvm.tripartitefragment.weinipage.WeiNiGoodsTypeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * The helper waits before reading the current page, so a navigation started by a click has
     * taken effect.
     */
    private static Fragment page(MainActivity main) {
        AppTestSupport.await(() -> true);
        return AppTestSupport.currentPage(main);
    }

    @Test
    public void eachTabShowsItsPageAndTheTabBarFollowsThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(page(main) instanceof MainPageFragment_New);
        // The tabs map to pages as follows: 1 to MainPageFragment, 2 to MainPageFragment_New (also
        // the start page), 3 to WeiNiGoodsTypeFragment, 4 to MineFragment.
        main.binding.tabButton1.performClick();
        assertTrue(page(main) instanceof MainPageFragment);
        assertEquals(View.VISIBLE, main.binding.tabGroup.getVisibility());
        main.binding.tabButton3.performClick();
        assertTrue(page(main) instanceof WeiNiGoodsTypeFragment);
        assertEquals(View.VISIBLE, main.binding.tabGroup.getVisibility());
        main.binding.tabButton4.performClick();
        assertTrue(page(main) instanceof MineFragment);
        // the personal centre asks for no tab bar
        assertEquals(View.GONE, main.binding.tabGroup.getVisibility());
        // a page pushed from it (logged out: the login page); back returns
        ((MineFragment) page(main)).binding.headerLayout.performClick();
        assertEquals(R.id.loginFragment, main.navController.getCurrentDestination().getId());
        // The first back press leaves the login page and returns to the personal centre. The
        // second returns to the tab shown before it, and the tab bar comes back.
        main.onBackPressed();
        assertTrue(page(main) instanceof MineFragment);
        main.onBackPressed();
        assertTrue(page(main) instanceof WeiNiGoodsTypeFragment);
        assertEquals(View.VISIBLE, main.binding.tabGroup.getVisibility());
        main.binding.tabButton2.performClick();
        assertTrue(page(main) instanceof MainPageFragment_New);
    }

    @Test
    public void backOnATabPageAsksForASecondPressWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(main);
        // Three presses: the first shows the tip; the second comes after 2.1 s, counts as a first
        // press again and shows the tip again; the third, within two seconds, finishes the
        // activity.
        AppTestSupport.assertExits(() -> {
            main.onBackPressed();
            assertTrue(page(main) instanceof MainPageFragment_New);
            assertEquals(main.getString(R.string.exit_tips), AppTestSupport.toast());
            // the time is the wall clock's: wait past the 2 s, the first press is forgotten and the tip shows again
            Thread.sleep(2100);
            assertEquals(main.getString(R.string.exit_tips), AppTestSupport.toastOf(main::onBackPressed));
            assertFalse(main.isFinishing());
            main.onBackPressed();
        });
        assertTrue(main.isFinishing());
    }
}
