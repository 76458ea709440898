package com.selvaren.ts.mvvm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.selvaren.ts.AppTestSupport.awaitPage;
import static org.robolectric.Shadows.shadowOf;

/** Drives the personal-centre pages: the seed user signed in, the "mine" tab, pages inside pagers, raw server calls. */
public final class PersonalPages {

    public static final String USER_ID = AppTestSupport.SEED_USER_ID;

    private PersonalPages() {
    }

    /** MainActivity with the server's seed user (13800000000, a seller with shop s1) stored as the signed-in user. */
    public static MainActivity signedIn() {
        return signedInController().get();
    }

    public static ActivityController<MainActivity> signedInController() {
        AppTestSupport.server();
        // utilcode keeps its application and activity list in statics, which outlive a Robolectric test.
        com.blankj.utilcode.util.Utils.init(MyApplication.getInstance());
        UserBean user = new UserBean();
        user.setId(USER_ID);
        user.setUserName("13800000000");
        user.setPhone("13800000000");
        user.setNickName("山海旅人");
        user.setToken("personal-token");
        user.setIsSeller(1);
        user.setShopId("s1");
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.await(() -> Boolean.TRUE.equals(controller.get().viewModel.getLoggedIn().getValue()));
        return controller;
    }

    /** The "mine" tab, opened by its tab button. */
    public static MineFragment mine(MainActivity main) {
        main.binding.tabButton4.performClick();
        return awaitPage(main, MineFragment.class);
    }

    /** The pager page at a position of a ViewPager2 host (FragmentStateAdapter tags its pages "f" + id). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T pagerPage(Fragment host, int position) {
        Fragment[] page = new Fragment[1];
        AppTestSupport.await(() -> (page[0] = host.getChildFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].getView() != null);
        return (T) page[0];
    }

    /** Waits until the list shows at least n rows, laid out, and returns the texts of each row. */
    public static List<List<String>> rows(RecyclerView list, int n) {
        AppTestSupport.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= n && list.getChildCount() >= n;
        });
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppTestSupport.texts(list.getChildAt(i)));
        }
        return out;
    }

    public static View row(RecyclerView list, String text) {
        View row = find(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row showing this text, loading further pages (as scrolling to the end does) until one does. */
    public static View rowPaging(RecyclerView list, com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, String text) {
        while (true) {
            int n = list.getAdapter().getItemCount();
            rows(list, n);
            View row = find(list, text);
            if (row != null) {
                return row;
            }
            AppTestSupport.await(() -> {
                refresh.autoLoadMore();
                return list.getAdapter().getItemCount() > n;
            });
        }
    }

    /** A GET (json null) or a POST with a JSON body straight to the stand-in server. */
    public static String call(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().baseUrl() + path).openConnection();
            if (json != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A sojourn booking (no address, no stock) for the seed user, as the sojourn page makes it; returns the server's answer. */
    public static String sojournOrder() {
        return sojournOrder(null);
    }

    /** The same order, with this user coupon taken off (none for null). */
    public static String sojournOrder(String userCouponId) {
        return call("api/v1/order/submitOrder", "{\"userId\":\"" + USER_ID + "\",\"productId\":\"j1\",\"skuId\":\"j1s1\","
                + "\"goodsNum\":1,\"orderProductType\":2,\"useDate\":\"" + (System.currentTimeMillis() + 86_400_000L) + "\""
                + (userCouponId == null ? "" : ",\"couponId\":\"" + userCouponId + "\"") + "}");
    }

    /** Waits until an activity of this class is started (from the activity or the application), skipping other intents. */
    public static Intent awaitStarted(Activity from, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        AppTestSupport.await(() -> {
            for (Intent i; (i = next(from)) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    /** The next toast's text (utilcode's ToastUtils shows it from the main looper). */
    public static String toast() {
        String text = AppTestSupport.toast();
        ShadowToast.reset();
        return text;
    }
}
