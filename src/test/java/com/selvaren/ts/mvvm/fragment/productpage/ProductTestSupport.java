/*
 * Provides the shared steps for the product tests: signing up a fresh user, starting MainActivity,
 * navigating to a destination with a goods argument, clicking a view, and finding a view in the
 * latest dialog. The navigation, click and start helpers each end with an AppTestSupport.await
 * call before the caller reads the page. Users must be created before main() if the activity is to
 * find them in the database.
 */
package com.selvaren.ts.mvvm.fragment.productpage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.rx.ApiService;
import com.selvaren.ts.rx.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.selvaren.ts.AppTestSupport.currentPage;

/** A fresh signed-up user (own orders, own limits), the main screen, and the page on top. */
final class ProductTestSupport {

    /**
     * Seeded from System.nanoTime() modulo 90000 and raised once per user, so phones differ within
     * a run. Since the seed stays below 90000, the seven-digit format leaves room for the counter
     * to grow.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000));

    private ProductTestSupport() {
    }

    static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(body));
    }

    /** Signs a new user up by SMS code on the stand-in server, optionally with a default address, and stores it as logged in. */
    static UserBean newUser(boolean withAddress) {
        // For example, counter 1234 gives 16680001234, which is eleven digits.
        String phone = String.format("1668%07d", PHONES.incrementAndGet());
        ApiService api = RetrofitClient.getInstance().getApiService();
        api.sendMessageByPhone(phone, 1).blockingFirst();
        // The code is read from the server helper by phone, not from the send response.
        String code = AppTestSupport.server().smsCode(phone);
        var session = api.sysUserLogin(json(Map.of("phone", phone, "code", code, "type", 1))).blockingFirst().getData();
        UserBean user = session.getUser();
        user.setToken(session.getToken());
        RetrofitClient.getInstance().setToken(session.getToken());
        if (withAddress) {
            api.addAddress(json(Map.of("contactName", "李测试", "phone", phone, "addressDetail", "文三路9号",
                    "tsProvince", Map.of("id", "330000", "name", "浙江省"), "tsCity", Map.of("id", "330100", "name", "杭州市"),
                    "tsTown", Map.of("id", "330106", "name", "西湖区")))).blockingFirst();
        }
        // Stored in the app's Room database, so a MainActivity started afterwards can find the
        // user.
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        return user;
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once the activity shows a page on top.
        AppTestSupport.await(() -> currentPage(main) != null);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(MainActivity main, int navId, String goodsId) {
        Bundle bundle = new Bundle();
        // A null goodsId sends an empty bundle, as the list destinations expect.
        if (goodsId != null) {
            GoodsBean goods = new GoodsBean();
            goods.setId(goodsId);
            bundle.putSerializable("goods_bean", goods);
        }
        main.navController.navigate(navId, bundle);
        // The always-true condition gives the navigation one await pass before the top page is
        // read.
        AppTestSupport.await(() -> true);
        return (T) currentPage(main);
    }

    static void click(View view) {
        view.performClick();
        AppTestSupport.await(() -> true);
    }

    /**
     * Only the latest dialog is searched. If no dialog has been shown, this throws, and an id that
     * isn't in that dialog gives null.
     */
    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }
}
