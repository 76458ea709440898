/*
 * Robolectric tests of what MainActivity does on start. The home page fills with banners, news and
 * goods from the test server. An update dialog appears only when the server reports a newer
 * version. A user saved in the database before start is picked up: the saved token reaches
 * RetrofitClient and the device's push registration ID reaches the server. setUp sets the server
 * version to 1.0.0, which the tests treat as the app's own, so no update dialog appears unless a
 * test changes it.
 */
package com.selvaren.ts.mvvm.activity;

import android.app.Dialog;
import android.widget.TextView;


import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.rx.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The seeded user ID is one the test server knows, so getUserByUserId finds a record for it.
     */
    private static final String USER_ID = AppTestSupport.SEED_USER_ID;

    @Before
    public void setUp() {
        AppTestSupport.server().setAppVersion("1.0.0");
    }

    @Test
    public void startPageListsBannersNewsAndGoodsFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPageFragment_New page = (MainPageFragment_New) currentPage(main);
        // The wait lasts until all the server data is shown: three banners, three news lines in
        // the marquee, and at least two recommended goods.
        AppTestSupport.await(() -> page.binding.homeBanner.getRealCount() == 3
                && page.binding.noticeMarquee.getChildCount() == 3
                && page.binding.recommendList.getAdapter() != null
                && page.binding.recommendList.getAdapter().getItemCount() >= 2);
        // The three marquee lines are collected into a set so the two checked titles can be found
        // in any order.
        Set<String> news = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            news.add(((TextView) page.binding.noticeMarquee.getChildAt(i)).getText().toString());
        }
        assertTrue(news.contains("五一假期景区门票限时优惠") && news.contains("旅居新线路上线"));
        assertTrue(AppTestSupport.texts(page.binding.getRoot()).contains("丹麦蓝罐曲奇 908g"));
    }

    @Test
    public void theGoodsSectionLoadsTheServersGoodsOfItsKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPageFragment_New page = (MainPageFragment_New) currentPage(main);
        // The goods section shows a single child once loaded.
        AppTestSupport.await(() -> page.binding.menuList.getChildCount() == 1);
        assertTrue(AppTestSupport.texts(page.binding.menuList).contains("云南鲜花饼礼盒"));
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogAndSameVersionDoesNot() {
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check waits for the version response first; otherwise, a missing dialog could only
        // mean the version had not arrived yet.
        AppTestSupport.await(() -> same.viewModel.getVersionLiveData().getValue() != null);
        assertNull(ShadowDialog.getLatestDialog());

        // 1.0.1 is newer than the 1.0.0 the first activity treated as the same version.
        AppTestSupport.server().setAppVersion("1.0.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView())
                .contains(main.getString(R.string.app_need_update_text)));
    }

    @Test
    public void storedUserIsPickedUpOnStart() throws Exception {
        // The user is saved before the activity is built so startup reads it from the database.
        UserBean user = new UserBean();
        user.setId(USER_ID);
        user.setUserName("13800000000");
        user.setToken("stored-token");
        user.setIsSeller(0);
        MyApplication.getInstance().getDatabase().userDao().insert(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the server's record of this user carries the device's push
        // registration ID, queried through the app's own API service; blockingFirst blocks for the
        // first response.
        String registrationId = JPushInterface.getRegistrationID(main);
        AppTestSupport.await(() -> registrationId.equals(RetrofitClient.getInstance().getApiService()
                .getUserByUserId(USER_ID).blockingFirst().getData().getJpPushRegisterId()));
        // The token is private in RetrofitClient, so it is read by reflection to show that the
        // stored user's token was applied.
        Field token = RetrofitClient.class.getDeclaredField("token");
        token.setAccessible(true);
        assertEquals("stored-token", token.get(RetrofitClient.getInstance()));
        assertEquals(USER_ID, main.viewModel.getUserLiveData().getValue().getId());
    }
}
