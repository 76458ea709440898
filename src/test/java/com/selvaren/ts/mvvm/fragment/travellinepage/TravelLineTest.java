/*
 * One Robolectric test of the travel-line page. It opens the page from the home page's side tile
 * and checks that the content child fragment lists goods. It then checks that tapping the first
 * row opens the normal goods detail for that same goods item.
 */
package com.selvaren.ts.mvvm.fragment.travellinepage;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.BrowsePages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelLineTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void travelLinesListTheirGoodsAndATapOpensTheDetail() {
        MainActivity main = BrowsePages.start(false);
        TravelLineFragment lines = BrowsePages.openFromHome(main, b -> b.sideLayout, TravelLineFragment.class);
        // Opening this page from home also switches main's checked tab to the third button.
        assertTrue(main.binding.tabButton3.isChecked());
        TravelLineContentFragment content = (TravelLineContentFragment) lines.getChildFragmentManager().findFragmentById(R.id.travel_line_content);
        // The content fragment lives inside travel_line_content, and its binding stays null until
        // its view exists, so the wait checks for that first.
        AppTestSupport.await(() -> content.binding != null && BrowsePages.count(content.binding.recyclerView) >= 2);
        List<String> texts = AppTestSupport.texts(content.binding.recyclerView);
        assertTrue(texts.toString(), texts.contains("限时秒杀·蜂蜜 500g") && texts.contains("限时秒杀·核桃 1kg") && texts.contains("自由行"));

        GoodsBean first = content.viewModel.goodsList.getValue().get(0);
        BrowsePages.tapRow(content.binding.recyclerView, 0);
        AppTestSupport.await(() -> main.navController.getCurrentDestination().getId() == R.id.normalGoodsDetailsFragment);
        // The detail page receives the tapped goods under goods_bean; comparing ids ties it to the
        // first item in goodsList.
        assertEquals(first.getId(), ((GoodsBean) AppTestSupport.currentPage(main).getArguments().getSerializable("goods_bean")).getId());
    }
}
