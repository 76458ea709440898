/*
 * Checks the signed-in seed user's collection page, which has four tabs. The test first saves
 * collections on the server for goods types 0, 2 and 3, then opens the page from the fifth entry
 * of the "mine" tab. Each tab's pager page is awaited by position, and its list must show the
 * saved items by name. The second tab, for which nothing was saved, must show its empty state
 * instead.
 */
package com.selvaren.ts.mvvm.fragment.collectionpage;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.personalpage.collectionpage.CollectionFirstFragment;
import com.selvaren.ts.mvvm.fragment.personalpage.collectionpage.CollectionInfoFragment;
import com.selvaren.ts.mvvm.fragment.personalpage.collectionpage.CollectionListFragment;
import com.selvaren.ts.mvvm.fragment.personalpage.collectionpage.CollectionSecondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static com.selvaren.ts.mvvm.fragment.PersonalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectionInfoFragmentTest {

    /**
     * The collect helper posts a save request for the seed user straight to the server. goodsType
     * picks the tab the item lands in: 0 for goods, 2 for sojourns and 3 for tickets.
     */
    private static void collect(int goodsType, String productId) {
        call("api/v1/collection/save", "{\"userId\":\"" + USER_ID + "\",\"goodsType\":" + goodsType + ",\"productId\":\"" + productId + "\"}");
    }

    @Test
    public void tabsListTheCollectedGoodsSojournsAndTickets() {
        AppTestSupport.server();
        collect(0, "g1");
        collect(0, "g3");
        collect(2, "j1");
        collect(2, "j2");
        collect(3, "t1");
        collect(3, "t2");
        // signedIn stores the seed user and waits for the logged-in state, so the collections
        // saved above belong to the user the app shows.
        MainActivity main = signedIn();
        mine(main).binding.fourthItemLayout.performClick();
        CollectionInfoFragment root = awaitPage(main, CollectionInfoFragment.class);
        // Four tabs are expected: goods, points shop, sojourns and tickets.
        assertEquals(4, root.binding.tabLayout.getTabCount());

        // pagerPage waits for the fragment tagged "f0" to have a view before its list is read.
        CollectionListFragment goods = pagerPage(root, 0);
        // rows lays the list out and waits for at least two rows, one for each goods item saved.
        rows(goods.binding.recyclerView, 2);
        assertTrue(AppTestSupport.texts(goods.binding.recyclerView).containsAll(java.util.List.of("西湖龙井 250g", "云南鲜花饼礼盒")));

        // nothing collected from the points shop: its tab shows the empty state
        root.binding.tabLayout.getTabAt(1).select();
        CollectionListFragment points = pagerPage(root, 1);
        AppTestSupport.await(() -> points.binding.titleText.getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, points.binding.recyclerView.getAdapter().getItemCount());

        root.binding.tabLayout.getTabAt(2).select();
        // The sojourn tab, at position 2, is a CollectionSecondFragment and holds the two
        // goodsType 2 items.
        CollectionSecondFragment sojourns = pagerPage(root, 2);
        rows(sojourns.binding.recyclerView, 2);
        assertTrue(AppTestSupport.texts(sojourns.binding.recyclerView).containsAll(java.util.List.of("洱海边·山水间民宿", "龙井村·茶园小住")));

        root.binding.tabLayout.getTabAt(3).select();
        // The ticket tab, at position 3, is a CollectionFirstFragment and holds the two goodsType
        // 3 items.
        CollectionFirstFragment tickets = pagerPage(root, 3);
        rows(tickets.binding.recyclerView, 2);
        assertTrue(AppTestSupport.texts(tickets.binding.recyclerView).containsAll(java.util.List.of("云水古镇景区门票", "西溪湿地游船票")));
    }
}
