/*
 * Tests the mall page: its banner and goods list, opening a goods detail, pull-to-refresh and
 * load-more paging, and search through the header and hot words. openMall reaches the mall from
 * the home page and waits for at least two goods rows and one banner item, so every test starts
 * from loaded data.
 */
package com.selvaren.ts.mvvm.fragment.productpage.mallpage;

import android.view.View;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.BrowsePages;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    private static MallFragment openMall(MainActivity main) {
        MallFragment mall = BrowsePages.openFromHome(main, b -> b.bottomLayout, MallFragment.class);
        // Both conditions must hold, because the list and the banner load separately.
        AppTestSupport.await(() -> BrowsePages.count(mall.binding.recyclerView) >= 2 && mall.binding.banner.getRealCount() == 1);
        return mall;
    }

    @Test
    public void mallListsBannerAndGoodsAndATapOpensTheGoodsDetail() {
        MainActivity main = BrowsePages.start(false);
        MallFragment mall = openMall(main);
        assertTrue(AppTestSupport.texts(mall.binding.recyclerView).contains("西湖龙井 250g"));
        assertTrue(AppTestSupport.texts(mall.binding.recyclerView).contains("手工藕粉 400g"));
        GoodsBean first = mall.viewModel.goods.getValue().get(0);

        BrowsePages.tapRow(mall.binding.recyclerView, 0);
        AppTestSupport.await(() -> main.navController.getCurrentDestination().getId() == R.id.normalGoodsDetailsFragment);
        // The detail page receives the tapped goods as the goods_bean argument, and its id must
        // match the first item of the view model's list.
        assertEquals(first.getId(), ((GoodsBean) AppTestSupport.currentPage(main).getArguments().getSerializable("goods_bean")).getId());
    }

    @Test
    public void pullToRefreshReloadsAndLoadMoreAppendsTheServersNextPage() {
        MallFragment mall = openMall(BrowsePages.start(false));
        int all = mall.viewModel.goods.getValue().size();
        // pageByOne pages through the list using the view model's page size, and afterwards the
        // page count must equal the goods count read before paging.
        BrowsePages.pageByOne(mall.binding.refreshLayout, mall.binding.recyclerView, mall.viewModel.pageSize);
        assertEquals(all, (int) mall.viewModel.totalPages.getValue());
        assertEquals(2, (int) mall.viewModel.page.getValue());

        // on the last page, load more asks for nothing
        mall.viewModel.page.setValue(all);
        // With page set to the goods count, the load-more pull starts on the last page.
        BrowsePages.pull(mall.binding.refreshLayout, true);
        // RefreshState.None means the load-more has finished, and the row count must still be the
        // two bound at the start.
        AppTestSupport.await(() -> mall.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(2, BrowsePages.count(mall.binding.recyclerView));
    }

    @Test
    public void hotWordsAndTypedKeywordsSearchTheMallAndTheBareHeaderShowsTheServersMessage() {
        MainActivity main = BrowsePages.start(false);
        MallFragment mall = openMall(main);
        // Toasts are cleared first so that awaitToast only sees the toast raised by the header
        // tap.
        ShadowToast.reset();
        // Tapping the bare header opens the search page with no keyword, and the search page shows
        // the message from the server as a toast.
        mall.binding.headerLayout.performClick();
        AppTestSupport.awaitPage(main, MallSearchFragment.class);
        BrowsePages.awaitToast("请输入搜索关键词");

        main.navController.navigateUp();
        MallFragment back = AppTestSupport.awaitPage(main, MallFragment.class);
        // A hot word copies its text into the search box and searches for it, and this keyword
        // finds nothing, so textView2 shows the Retry string.
        back.binding.thirdText.performClick();
        MallSearchFragment hot = AppTestSupport.awaitPage(main, MallSearchFragment.class);
        assertEquals("特色民宿", back.binding.thirdText.getText().toString());
        assertEquals("特色民宿", hot.binding.editText.getText().toString());
        AppTestSupport.await(() -> hot.binding.textView2.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.Retry), hot.binding.textView2.getText().toString());

        hot.binding.editText.setText("茶");
        hot.binding.textView.performClick();
        // 茶 matches three goods, including the flash-sale cup and the tea.
        AppTestSupport.await(() -> BrowsePages.count(hot.binding.recyclerView) == 3);
        assertTrue(AppTestSupport.texts(hot.binding.recyclerView).contains("西湖龙井 250g"));
        assertTrue(AppTestSupport.texts(hot.binding.recyclerView).contains("抢购·青瓷茶杯"));
    }
}
