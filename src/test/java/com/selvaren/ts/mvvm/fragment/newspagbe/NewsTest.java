/*
 * Robolectric test that opens the news list from the home screen after AppTestSupport.server() is
 * set up, checks the first rows, pages one step further, then taps the second item and checks the
 * detail page. The list is driven through its binding and view model. The detail is checked by the
 * activity title and by the HTML loaded into the page's WebView.
 */
package com.selvaren.ts.mvvm.fragment.newspagbe;

import android.view.View;
import android.webkit.WebView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.BrowsePages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void newsListPagesThroughTheServersNewsAndATapShowsItsHtmlBody() {
        MainActivity main = BrowsePages.start(false);
        NewsListFragment list = BrowsePages.openFromHome(main, b -> b.newsLayout, NewsListFragment.class);
        // The first load is awaited until at least three rows exist before any row text is
        // checked.
        AppTestSupport.await(() -> BrowsePages.count(list.binding.newsList) >= 3);
        assertTrue(AppTestSupport.texts(list.binding.newsList).contains("五一假期景区门票限时优惠"));

        // pageByOne is given the view model's own pageSize, and afterwards currentPage must read
        // 2, meaning exactly one further page was requested.
        BrowsePages.pageByOne(list.binding.refreshLayout, list.binding.newsList, list.viewModel.pageSize);
        assertEquals(2, (int) list.viewModel.currentPage.getValue());

        // The bean at index 1 is read before the tap, so the title and body checks compare against
        // the data that row shows.
        NewsBean second = list.viewModel.newsList.getValue().get(1);
        BrowsePages.tapRow(list.binding.newsList, 1);
        NewsDetailsFragment detail = AppTestSupport.awaitPage(main, NewsDetailsFragment.class);
        assertEquals(second.getNewsTitle(), main.binding.titleText.getText().toString());
        // The body WebView is taken as the last child of contentLayout. Its data, read through the
        // Robolectric shadow, must contain the news info text.
        WebView body = (WebView) detail.binding.contentLayout.getChildAt(detail.binding.contentLayout.getChildCount() - 1);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains(second.getNewsInfo()));
        // The scroll container only has to become visible eventually, so it is awaited rather than
        // asserted.
        AppTestSupport.await(() -> detail.binding.contentScroll.getVisibility() == View.VISIBLE);
    }
}
