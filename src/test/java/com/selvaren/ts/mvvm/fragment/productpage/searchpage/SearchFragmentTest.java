/*
 * Tests the home page search: setUp starts the main activity before each test, and search() opens
 * the search page from the home search bar, types a keyword and submits it. The tests check the
 * matching goods, opening a goods detail, the empty state when nothing matches, and the server's
 * message for an empty keyword.
 */
package com.selvaren.ts.mvvm.fragment.productpage.searchpage;

import android.view.View;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.BrowsePages;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.server();
        main = BrowsePages.start(false);
    }

    /** Taps the home page's search bar, types the keyword and taps 搜索. */
    private SearchFragment search(String keyword) {
        AppTestSupport.awaitPage(main, MainPageFragment_New.class).binding.searchLayout.performClick();
        SearchFragment search = AppTestSupport.awaitPage(main, SearchFragment.class);
        search.binding.editText.setText(keyword);
        search.binding.textView.performClick();
        return search;
    }

    @Test
    public void keywordListsTheServersMatchingGoodsAndATapOpensTheDetail() {
        SearchFragment search = search("茶");
        AppTestSupport.await(() -> BrowsePages.count(search.binding.recyclerView) == 3);
        List<String> texts = AppTestSupport.texts(search.binding.recyclerView);
        // 茶 matches exactly three goods here: the tea, the oil and the cup.
        assertTrue(texts.contains("西湖龙井 250g") && texts.contains("拼团·山茶油 1L") && texts.contains("抢购·青瓷茶杯"));

        // tapItem finds the row whose bean id is g1 in the view model's data list, so the tap does
        // not depend on the order of the rows.
        BrowsePages.tapItem(search.binding.recyclerView, search.viewModel.dataList.getValue(), GoodsBean::getId, "g1");
        AppTestSupport.await(() -> main.navController.getCurrentDestination().getId() == R.id.normalGoodsDetailsFragment);
        assertEquals("g1", ((GoodsBean) AppTestSupport.currentPage(main).getArguments().getSerializable("goods_bean")).getId());
    }

    @Test
    public void noMatchShowsTheEmptyStateAndAnEmptyKeywordShowsTheServersMessage() {
        // The keyword 咖啡机 matches no goods, so the empty state shows instead of the list.
        SearchFragment search = search("咖啡机");
        AppTestSupport.await(() -> search.binding.textView2.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_search_result_that_meets_the_conditions), search.binding.textView2.getText().toString());
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());

        // Toasts are cleared so that awaitToast only sees the toast from the empty-keyword search.
        ShadowToast.reset();
        search.binding.editText.setText("");
        search.binding.textView.performClick();
        BrowsePages.awaitToast("请输入搜索关键词");
    }
}
