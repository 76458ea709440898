/*
 * Robolectric tests that drive MainActivity through three features: calling a shop number through
 * a permission-gated dialog, opening a home banner's link in WebActivity, and starting location
 * through LocationHelper. Each test builds its own MainActivity. setUp pins the server's app
 * version and points utilcode at the current application, so the dialogs and started activities
 * seen belong to this test alone. The location test reads LocationHelper's static client and
 * listener by reflection and hands AMapLocation results straight to that listener, then checks
 * MapLocation's static field for what was stored.
 */
package com.selvaren.ts.mvvm.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.bean.MapLocation;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.activity.web.WebActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.util.LocationHelper;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallLinkLocationTest {

    /**
     * Permission names passed to onRequestPermissionsResult, paired by index with the one-element
     * result arrays below.
     */
    private static final String[] CALL = {AppConstants.callPhonePermission};

    @Before
    public void setUp() {
        // no update dialog: the only dialog is the one under test
        AppTestSupport.server().setAppVersion("1.0.0");
        // utilcode keeps the first test's application (and its activity list) in a static: hand it this one,
        // so ActivityUtils.startActivity starts from this test's activity
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void callingTheShopAsksForThePermissionThenDialsTheNumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showCallDialog("0571-88880001");
        // Without the permission, showCallDialog only requests it and shows no dialog yet.
        assertEquals(AppConstants.callPhonePermission, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // refused (and not to be asked again): the code's own message, no dialog
        main.onRequestPermissionsResult(0, CALL, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("电话权限未开启", AppTestSupport.toast());
        assertNull(ShadowDialog.getLatestDialog());

        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted in the shadow application before the grant result is reported,
        // so it is held by the time the call intent goes out.
        shadowOf(app).grantPermissions(AppConstants.callPhonePermission);
        main.onRequestPermissionsResult(0, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        // On the first pass the number equals main.phoneNumber, stored by the earlier
        // showCallDialog, so the grant itself should have opened its dialog. On the second pass,
        // 13700000000 differs and needs a fresh showCallDialog.
        for (String number : new String[]{"0571-88880001", "13700000000"}) {
            if (!number.equals(main.phoneNumber)) {
                main.showCallDialog(number);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView phone = dialog.findViewById(R.id.tv_phone_number);
            assertEquals(number, phone.getText().toString());
            phone.performClick();
            Intent call;
            // (the permission requests went out as intents too)
            while (!Intent.ACTION_CALL.equals((call = shadowOf(app).getNextStartedActivity()).getAction())) {
            }
            // For example, the second number must be dialled as tel:13700000000.
            assertEquals("tel:" + number, call.getDataString());
            // The dialog closes itself after the tap; the next pass checks the newest dialog.
            AppTestSupport.await(() -> !dialog.isShowing());
        }
    }

    @Test
    public void aBannerLinkOpensItsPageInTheWebView() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPageFragment_New page = (MainPageFragment_New) AppTestSupport.currentPage(main);
        // The three banners come from the test server.
        AppTestSupport.await(() -> page.binding.homeBanner.getRealCount() == 3);
        BannerAdapter<?, ?> adapter = page.binding.homeBanner.getAdapter();
        // getRealPosition maps a looping adapter position to its data index; the first position
        // whose item has link type 2 is kept, and the loop stops once position is no longer -1.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount() && position < 0; i++) {
            if (((MpBannerBean) adapter.getData(adapter.getRealPosition(i))).getLinkType() == 2) {
                position = i;
            }
        }
        page.binding.homeBanner.setCurrentItem(position, false);
        AppTestSupport.await(() -> true);
        // ViewPager2's first child is its internal RecyclerView, which holds the view holders for
        // the banner pages.
        RecyclerView pages = (RecyclerView) page.binding.homeBanner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent web = AppTestSupport.awaitStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = AppTestSupport.server().baseUrl() + "files/activity.html";
        // The web address reaches WebActivity through the web_url extra.
        assertEquals(url, web.getStringExtra("web_url"));
        // the page is one the stand-in server serves
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("<html"));

        List<String> loaded = new ArrayList<>();
        // Each WebActivity is built from its intent and records the last URL its WebView loaded:
        // first the banner's intent, then one whose address has no scheme.
        for (Intent intent : new Intent[]{web, new Intent(main, WebActivity.class).putExtra("web_url", "shop.example")}) {
            WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            WebView view = (WebView) AppTestSupport.find(activity.getWindow().getDecorView(), v -> v instanceof WebView);
            loaded.add(shadowOf(view).getLastLoadedUrl());
        }
        // an address without a scheme is loaded over http
        assertEquals(List.of(url, "http://shop.example/"), loaded);
    }

    @Test
    public void grantedLocationStartsLocatingOnTheMainScreen() {
        // With location and storage already granted, startup can begin locating without a
        // permission callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toast begins with notice_location_info, the prefix the listener puts before a
        // location error's text, as the next test shows.
        AppTestSupport.await(() -> AppTestSupport.toast().startsWith(main.getString(R.string.notice_location_info)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void locationStartsTheClientAndHandlesAnErrorOrACity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the location request's grant (MainPermissions' REQUEST_LOCATION_INFO) starts the AMap client
        main.onRequestPermissionsResult(3, new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The field is static, hence get(null).
        Field client = LocationHelper.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        // The lambda cannot throw the checked IllegalAccessException, so it is rethrown unchecked.
        AppTestSupport.await(() -> {
            try {
                return ((AMapLocationClient) client.get(null)).isStarted();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // the SDK's location service doesn't run here: its results are handed to the listener the code set
        Field ref = LocationHelper.class.getDeclaredField("locationListenerRef");
        ref.setAccessible(true);
        // The listener is held only through a WeakReference in LocationHelper.
        AMapLocationListener listener = ((WeakReference<AMapLocationListener>) ref.get(null)).get();
        Field stored = MapLocation.class.getDeclaredField("location");
        stored.setAccessible(true);
        // MapLocation's static location is cleared, so the checks below see only what these
        // results store.
        stored.set(null, null);

        AMapLocation error = new AMapLocation("lbs");
        // A nonzero error code: the listener's toast is the notice prefix followed by the error
        // info.
        error.setErrorCode(12);
        error.setErrorInfo("缺少定位权限");
        listener.onLocationChanged(error);
        assertTrue(AppTestSupport.toast().startsWith(main.getString(R.string.notice_location_info) + "缺少定位权限"));
        AMapLocation noCity = new AMapLocation("lbs");
        noCity.setCity(null);
        // A result without a city stores nothing.
        listener.onLocationChanged(noCity);
        assertNull(stored.get(null));

        AMapLocation city = new AMapLocation("lbs");
        city.setLatitude(30.27);
        city.setLongitude(120.15);
        city.setCity("杭州市");
        // Coordinates with a city are stored.
        listener.onLocationChanged(city);
        assertNotNull(stored.get(null));
    }
}
