package com.selvaren.ts.mvvm.fragment.personalpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.TokenUserShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.rx.ApiService;
import com.selvaren.ts.rx.RetrofitClient;

import org.robolectric.Robolectric;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.selvaren.ts.AppTestSupport.currentPage;

/** A new user signed up on the stand-in server and stored in Room, and the steps to its profile pages. */
final class ProfilePages {

    private static int next;

    private ProfilePages() {
    }

    /** Signs up a new phone number (SMS code login), stores the user as the login page does, starts the main screen. */
    static MainActivity signedIn() {
        storeNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.await(() -> main.viewModel.getUserLiveData().getValue() != null);
        return main;
    }

    static void storeNewUser() {
        String phone = String.format("135%08d", (System.currentTimeMillis() / 10 + next++) % 100_000_000);
        ApiService api = RetrofitClient.getInstance().getApiService();
        String code = api.sendMessageByPhone(phone, 0).blockingFirst().getData().getCode();
        TokenUserShopBean<UserBean> login = api.sysUserLogin(RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\",\"type\":1,\"sourceType\":\"2\"}")).blockingFirst().getData();
        UserBean user = login.getUser();
        user.setToken(login.getToken());
        MyApplication.getInstance().getDatabase().userDao().insert(user);
    }

    static UserBean stored() {
        return MyApplication.getInstance().getDatabase().userDao().getAll().get(0);
    }

    static MineFragment mine(MainActivity main) {
        main.binding.tabButton4.setChecked(false);
        main.binding.tabButton4.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof MineFragment);
        return (MineFragment) currentPage(main);
    }

    /** "mine" tab -> the header -> the profile page. */
    static EditProfileFragment profile(MainActivity main) {
        mine(main).binding.headerLayout.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof EditProfileFragment);
        return (EditProfileFragment) currentPage(main);
    }

    /** Taps the row of a menu list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestSupport.texts(row).contains(text)) {
                row.performClick();
                AppTestSupport.await(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
