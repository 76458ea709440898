/*
 * Drives the login page of MainActivity under Robolectric against the stub server. Each test goes
 * from the main screen to the "mine" tab and taps its header to reach LoginFragment. From there it
 * exercises SMS-code login, password login, WeChat sign-in with phone binding, the validation
 * toasts and the two agreement pages. A login counts as done when the page is back on MineFragment
 * with exactly one user row in Room, and when RetrofitClient's private token field, read by
 * reflection, matches the stored user's token. The activity is built lazily by openLogin, reused
 * when a test opens the login page twice, and destroyed in tearDown.
 */
package com.selvaren.ts.mvvm.fragment.loginpage;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.stubserver.StubServer;
import com.selvaren.ts.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.AppTestSupport.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * Set in setUp for every test; tests ask it for the SMS code it issued to a phone number,
     * which is null when none was sent.
     */
    private StubServer server;
    /**
     * Both stay null until the first openLogin, so tearDown has nothing to destroy in a test that
     * never opened the page.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** The pages stay subscribed to the app-wide "wx_code" event while they live: close them. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Reads the private "token" field of the RetrofitClient singleton so tests can compare it with
     * the stored user's token; the value may be null.
     */
    public static String token() throws ReflectiveOperationException {
        Field token = RetrofitClient.class.getDeclaredField("token");
        token.setAccessible(true);
        return (String) token.get(RetrofitClient.getInstance());
    }

    /** The token reaches RetrofitClient through MainActivity's observers of the stored user, after the Room write. */
    public static void awaitToken(String expected) {
        AppTestSupport.await(() -> {
            try {
                // Objects.equals lets an expected null match a cleared token.
                return java.util.Objects.equals(expected, token());
            } catch (ReflectiveOperationException e) {
                // The predicate lambda cannot throw a checked exception, so a reflection failure
                // is wrapped in an unchecked one.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Main screen -> "mine" tab -> the header, tapped while logged out, opens the login page. */
    private LoginFragment openLogin() {
        // A second call reuses the running activity, so a later login happens in the same
        // MainActivity whose observers push the token into RetrofitClient.
        if (main == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
        }
        // Unchecking first means performClick toggles the tab to checked and fires its listener
        // even when it was already the selected tab.
        main.binding.tabButton4.setChecked(false);
        main.binding.tabButton4.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof MineFragment);
        ((MineFragment) currentPage(main)).binding.headerLayout.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) currentPage(main);
        // Pre-checks the agreement box so login is not blocked by it; the validation test unchecks
        // it to get that toast.
        login.binding.rememberCheckBox.setChecked(true);
        return login;
    }

    /** Sends a code to the phone and waits for the countdown. */
    private String sendCode(LoginFragment login, String phone) {
        login.binding.userCodeEdit.setText(phone);
        // toastOf runs the click and returns the toast it raised; a successful send shows the
        // "sent" message.
        assertEquals("验证码已发送", toastOf(login.binding.hintText::performClick));
        // The label switching to its resend countdown marks the send as finished, so the server
        // has recorded the code before it is read.
        AppTestSupport.await(() -> login.binding.hintText.getText().toString().startsWith("重新获取"));
        return server.smsCode(phone);
    }

    private UserBean loginAndWaitForMine(LoginFragment login) {
        login.binding.loginButton.performClick();
        return awaitLoggedIn();
    }

    private UserBean awaitLoggedIn() {
        // Both must hold: the page has gone back to MineFragment and exactly one user is stored;
        // that single row is returned.
        AppTestSupport.await(() -> currentPage(main) instanceof MineFragment
                && MyApplication.getInstance().getDatabase().userDao().getAll().size() == 1);
        List<UserBean> users = MyApplication.getInstance().getDatabase().userDao().getAll();
        return users.get(0);
    }

    @Test
    public void smsCodeLogsInStoresTheUserAndGoesBack() throws Exception {
        LoginFragment login = openLogin();
        login.binding.validateCodeEdit.setText(sendCode(login, "13800000000"));
        UserBean user = loginAndWaitForMine(login);
        // The first number belongs to an account the stub server already holds, so login returns
        // that fixed id and the nickname checked next.
        assertEquals("8c1f4e2a-3b7d-4a9e-b6c5-0d2e9f7a1b34", user.getId());
        AppTestSupport.await(() -> "山海旅人".equals(((MineFragment) currentPage(main)).binding.nicknameText.getText().toString()));
        assertNotNull(user.getToken());
        awaitToken(user.getToken());

        // a number the server has not seen signs up a new user, which replaces the stored one
        MyApplication.getInstance().getDatabase().userDao().deleteAll();
        AppTestSupport.await(() -> "点击登录".equals(((MineFragment) currentPage(main)).binding.nicknameText.getText().toString()));
        login = openLogin();
        login.binding.validateCodeEdit.setText(sendCode(login, "13712340001"));
        user = loginAndWaitForMine(login);
        assertEquals("13712340001", user.getPhone());
        // The new account's nickname is the fixed prefix plus the phone's last four digits, "0001"
        // here.
        assertEquals("用户0001", user.getNickName());
        // the Room change from the deleteAll above may reach MainActivity (token cleared) after the login
        awaitToken(user.getToken());
    }

    @Test
    public void invalidPhoneWrongCodeAndUncheckedAgreementShowTheCodesMessages() {
        LoginFragment login = openLogin();
        assertEquals("请输入手机号", toastOf(login.binding.hintText::performClick));
        login.binding.userCodeEdit.setText("1380000");
        assertEquals("请输入正确的手机号", toastOf(login.binding.hintText::performClick));
        assertEquals("获取验证码", login.binding.hintText.getText().toString());
        assertTrue(login.binding.hintText.isClickable());
        // No code was issued for the seven-digit number, so validation stopped before any request.
        assertNull(server.smsCode("1380000"));

        String code = sendCode(login, "13900000000");
        // Picks whichever of two codes differs from the issued one, so the entry is always wrong.
        login.binding.validateCodeEdit.setText(code.equals("111111") ? "222222" : "111111");
        assertEquals("验证码错误", toastOf(login.binding.loginButton::performClick));
        login.binding.validateCodeEdit.setText("123");
        assertEquals("请输入6位验证码", toastOf(login.binding.loginButton::performClick));
        login.binding.rememberCheckBox.setChecked(false);
        assertEquals("请先阅读并同意用户协议和隐私政策", toastOf(login.binding.loginButton::performClick));
        // After the failed attempts the page must still be the login page and nothing may be
        // stored.
        AppTestSupport.await(() -> true);
        assertTrue(currentPage(main) instanceof LoginFragment);
        assertTrue(MyApplication.getInstance().getDatabase().userDao().getAll().isEmpty());
    }

    @Test
    public void passwordLoginChecksThePasswordOnTheServer() throws Exception {
        LoginFragment login = openLogin();
        // Switches to password mode: the send-code label hides and validateCodeEdit then carries
        // the password.
        login.binding.forgetText.performClick();   // "密码登录"
        AppTestSupport.await(() -> login.binding.hintText.getVisibility() == View.GONE);
        login.binding.userCodeEdit.setText("13900000000");
        login.binding.validateCodeEdit.setText("000000");
        // The server rejects the wrong password and its message comes back as the toast.
        assertEquals("手机号或密码错误", toastOf(login.binding.loginButton::performClick));
        login.binding.validateCodeEdit.setText("654321");
        UserBean user = loginAndWaitForMine(login);
        assertEquals("u2", user.getId());
        awaitToken(user.getToken());
    }

    @Test
    public void weChatIsNotInstalledAndAnAuthCodeRunsTheBindPhoneFlow() throws Exception {
        LoginFragment login = openLogin();
        // Under Robolectric no WeChat client is installed, so the logo tap only shows a toast.
        assertEquals("请先安装微信客户端", toastOf(login.binding.logoImage::performClick));

        // the code WeChat hands back to its callback activity: its openId is not bound yet, so the bind-phone popup opens
        String authCode = "auth-code-" + System.nanoTime();
        weChatSignsIn(authCode);
        // phonePopup is the view LoginFragment keeps for the bind-phone popup; it is null until
        // shown.
        AppTestSupport.await(() -> login.phonePopup != null && login.phonePopup.isShown());
        View popup = login.phonePopup;
        TextView phone = popup.findViewById(R.id.popup_phone_edit);
        TextView code = popup.findViewById(R.id.popup_validate_code_edit);
        assertEquals("请输入手机号", toastOf(popup.findViewById(R.id.popup_btn_signin_login)::performClick));
        phone.setText("13712340002");
        TextView send = popup.findViewById(R.id.popup_validate_code_count_down);
        send.performClick();
        // the popup checks the code against the one the app got back, which its countdown follows
        AppTestSupport.await(() -> send.getText().toString().startsWith("重新获取"));
        code.setText(server.smsCode("13712340002"));
        popup.findViewById(R.id.popup_btn_signin_login).performClick();
        // After binding, the stored user carries both the entered phone and an openId.
        UserBean bound = awaitLoggedIn();
        assertEquals("13712340002", bound.getPhone());
        assertNotNull(bound.getOpenId());
        awaitToken(bound.getToken());

        // the same WeChat account again: now bound, it logs straight in
        MyApplication.getInstance().getDatabase().userDao().deleteAll();
        LoginFragment again = openLogin();
        weChatSignsIn(authCode);
        // The second sign-in lands on the same user id without a popup, so again.phonePopup stays
        // null.
        assertEquals(bound.getId(), awaitLoggedIn().getId());
        assertNull(again.phonePopup);
    }

    /**
     * Builds a SendAuth.Resp carrying the code and hands it to WXEntryActivity the way WeChat
     * would.
     */
    private static void weChatSignsIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        AppTestSupport.answerFromWeChat(WXEntryActivity.class, resp);
    }

    /** The HTML the agreement page shows, or null before it is loaded. */
    public static String shownDocument(MainActivity main) {
        if (!(currentPage(main) instanceof WebDocumentFragment)) {
            return null;
        }
        ViewGroup content = ((WebDocumentFragment) currentPage(main)).binding.contentLayout;
        // Scans contentLayout's children for the WebView and returns the data of its last
        // loadDataWithBaseURL call, read through the Robolectric shadow.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WebView) {
                return shadowOf((WebView) content.getChildAt(i)).getLastLoadDataWithBaseURL().data;
            }
        }
        return null;
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromTheLoginPage() {
        LoginFragment login = openLogin();
        login.binding.privacyText.performClick();
        // String.valueOf turns a null result into "null", so the check stays false until the
        // document is loaded instead of throwing.
        AppTestSupport.await(() -> String.valueOf(shownDocument(main)).contains("欢迎使用本应用"));
        main.onBackPressed();
        // The page is read again through currentPage after going back, not taken from the earlier
        // reference.
        AppTestSupport.await(() -> currentPage(main) instanceof LoginFragment);
        ((LoginFragment) currentPage(main)).binding.agreementText.performClick();
        AppTestSupport.await(() -> String.valueOf(shownDocument(main)).contains("我们重视您的个人信息保护"));
    }
}
