package com.selvaren.ts.mvvm.fragment;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;


import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Signed-in users for the shop tests: a user stored on the device (as after a login), and server fixtures. */
public final class ShopSession {

    public static final String SEED_PHONE = "13800000000";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int phones = (int) (System.nanoTime() % 100000);

    private ShopSession() {
    }

    /** Calls the stand-in server directly (fixtures and checks, not the app): GET with a query, or POST with a JSON body. */
    public static JsonObject call(String path, String token, String query, JsonObject body) {
        Request.Builder request = new Request.Builder().url(AppTestSupport.server().baseUrl() + path + (query == null ? "" : "?" + query));
        if (token != null) {
            request.header("token", token);
        }
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body.toString()));
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static UserBean session(JsonObject login) {
        JsonObject data = login.getAsJsonObject("data");
        UserBean user = new Gson().fromJson(data.get("tsUser"), UserBean.class);
        user.setToken(data.get("token").getAsString());
        return user;
    }

    /** Logs a seeded user in with the password (as the login page's password form does). */
    public static UserBean login(String phone, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        body.addProperty("type", 0);
        return session(call("api/v1/sysUserLogin", null, null, body));
    }

    /** A new user registered by SMS code, with an avatar but no address yet; phone 136xxxxxxxx. */
    public static UserBean newUser() {
        String phone = String.format("136%08d", ++phones);
        call("api/v1/sendMessageByPhone", null, "phone=" + phone + "&type=1", null);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", AppTestSupport.server().smsCode(phone));
        body.addProperty("type", 1);
        UserBean user = session(call("api/v1/sysUserLogin", null, null, body));
        JsonObject icon = new JsonObject();
        icon.addProperty("id", user.getId());
        icon.addProperty("userIcon", AppTestSupport.server().baseUrl() + "files/avatar" + phone + ".png");
        user.setUserIcon(icon.get("userIcon").getAsString());
        call("api/v1/updateUser", user.getToken(), null, icon);
        return user;
    }

    /** Gives the user an address in Hangzhou, as the address page would save it; returns its id. */
    public static String addAddress(UserBean user) {
        JsonObject body = new Gson().fromJson("{\"contactName\":\"测试\",\"phone\":\"" + user.getPhone() + "\",\"addressDetail\":\"文二路2号\","
                + "\"tsProvince\":{\"id\":\"330000\",\"name\":\"浙江省\"},\"tsCity\":{\"id\":\"330100\",\"name\":\"杭州市\"},"
                + "\"tsTown\":{\"id\":\"330106\",\"name\":\"西湖区\"},\"isDefault\":1}", JsonObject.class);
        return call("api/v1/addAddress", user.getToken(), null, body).getAsJsonObject("data").get("id").getAsString();
    }

    /** The user opens a group on these goods (their first SKU) as the submit-order page would; returns the group id. */
    public static String openGroup(UserBean user, String addressId, String goodsId) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.getId());
        body.addProperty("productId", goodsId);
        body.addProperty("skuId", goodsId + "s1");
        body.addProperty("goodsNum", 1);
        body.addProperty("addressId", addressId);
        body.addProperty("orderRoleType", 1);
        body.addProperty("orderProductType", 0);
        return call("api/v1/order/submitOrder", user.getToken(), null, body).getAsJsonObject("data").get("groupId").getAsString();
    }

    /** Whether the server counts the user as a member of the group. */
    public static boolean inGroup(UserBean user, String groupId) {
        return call("api/v1/getIsGroupBuyingByUserIdAndGroupId", user.getToken(), "groupId=" + groupId + "&userId=" + user.getId(), null)
                .getAsJsonObject("data").get("result").getAsBoolean();
    }

    /** The first row of a list whose texts include this text. */
    public static android.view.View row(android.view.ViewGroup list, String text) {
        android.view.View[] found = new android.view.View[1];
        AppTestSupport.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Stores the user on the device and starts the main screen with it signed in. */
    public static MainActivity start(UserBean user) {
        AppTestSupport.server();
        MyApplication.getInstance().getDatabase().userDao().deleteAll();
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        return AppTestSupport.startMain(true);
    }

    /** The page the navigation graph shows now. */
    public static Fragment page(MainActivity main) {
        AppTestSupport.await(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.navController)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for a shown dialog holding a view with this id, and returns that view. */
    public static android.view.View awaitDialogView(int id) {
        android.view.View[] found = new android.view.View[1];
        AppTestSupport.await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (found[0] = d.findViewById(id)) != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a shown dialog with a text view reading this text, and returns that view. */
    public static android.view.View awaitDialogText(String text) {
        android.view.View[] found = new android.view.View[1];
        AppTestSupport.await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (found[0] = AppTestSupport.withText(d.getWindow().getDecorView(), text)) != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

}
