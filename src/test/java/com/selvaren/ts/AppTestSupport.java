package com.selvaren.ts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.stubserver.StubServer;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server once, points the app at it, and helps drive the app's screens. */
public final class AppTestSupport {

    /** The seed user of the server's data file (13800000000, a seller with shop s1). */
    public static final String SEED_USER_ID = "8c1f4e2a-3b7d-4a9e-b6c5-0d2e9f7a1b34";

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static StubServer server;
    private static android.app.Application testApp;

    private AppTestSupport() {
    }

    /**
     * The stand-in server, started on a free loopback port; the app's base URLs point at it. The
     * first call in a test (each test has a new application) also starts that test afresh.
     */
    public static synchronized StubServer server() {
        try {
            if (server == null) {
                server = StubServer.start(0);
            }
            if (testApp != org.robolectric.RuntimeEnvironment.getApplication()) {
                testApp = org.robolectric.RuntimeEnvironment.getApplication();
                startTest();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    private static void startTest() throws IOException, ReflectiveOperationException {
        server.reset();
        AppConstants.serviceBaseUrl = server.baseUrl();
        AppConstants.serviceBaseUrlAlt = server.baseUrl();
        AppConstants.wxApiBaseUrl = server.rootUrl(); // read once, when RetrofitClient is first made
        // The app keeps its Room database and token in statics, which outlive a Robolectric test:
        // each test starts with a new database and no token.
        java.lang.reflect.Field db = com.selvaren.ts.db.AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
        com.selvaren.ts.rx.RetrofitClient.getInstance().setToken(null);
        // utilcode keeps the first test's application and activities in statics
        com.blankj.utilcode.util.Utils.init(testApp);
        // The crash reporter's handler ends the process on an exception in a background thread
        // (a page left open by an earlier test); here it is reported and the test run goes on.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    /** Plays WeChat being installed: the SDK then sends its requests. */
    public static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = WECHAT_PACKAGE;
        shadowOf(testApp.getPackageManager()).installPackage(weChat);
    }

    /** Plays WeChat answering: starts the app's callback activity with the extras WeChat sets and the response. */
    public static void answerFromWeChat(Class<? extends android.app.Activity> activity, BaseResp resp) {
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        extras.putString(ConstantsAPI.CONTENT, content);
        extras.putInt(ConstantsAPI.SDK_VERSION, Build.SDK_INT);
        extras.putString(ConstantsAPI.APP_PACKAGE, WECHAT_PACKAGE);
        extras.putByteArray(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, WECHAT_PACKAGE));
        org.robolectric.Robolectric.buildActivity(activity, new android.content.Intent(testApp, activity).putExtras(extras)).setup();
    }

    /** Runs the main looper until the condition holds (requests run on RxJava's io threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static android.content.Intent awaitStarted(android.app.Activity activity) {
        android.content.Intent[] started = new android.content.Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the main screen and waits until it has read whether a user is stored (signed in). */
    public static MainActivity startMain(boolean signedIn) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> Boolean.valueOf(signedIn).equals(main.viewModel.getLoggedIn().getValue()));
        return main;
    }

    /** The page the navigation graph shows now. */
    public static Fragment currentPage(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.navController)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the navigation graph shows a page of this class, with its view, and returns it. */
    public static <T extends Fragment> T awaitPage(MainActivity main, Class<T> type) {
        try {
            await(() -> type.isInstance(currentPage(main)) && currentPage(main).getView() != null);
        } catch (AssertionError e) {
            throw new AssertionError("expected " + type.getSimpleName() + " but " + currentPage(main) + " is shown");
        }
        return type.cast(currentPage(main));
    }

    /** Waits for a toast and returns its text (utilcode's ToastUtils puts the text in the toast's own view). */
    public static String toast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return toastText();
    }

    /** Waits until no loading popup (the activity's 正在加载中) is showing. */
    public static void awaitLoadingGone() {
        await(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .noneMatch(d -> ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof LoadingPopupView));
    }

    /** Runs the action and returns the text of the toast it shows. */
    public static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        return toast();
    }

    /** Waits for a toast with this text. */
    public static void awaitToast(String text) {
        String[] last = new String[1];
        try {
            await(() -> ShadowToast.getLatestToast() != null && text.equals(last[0] = toastText()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but the latest was " + last[0]);
        }
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the action with System.exit stopped where it is called, and checks that the action ends the process with 0. */
    @SuppressWarnings("removal")
    public static void assertExits(ThrowingRunnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, action).getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** The first view under a view (itself included, depth first) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under a view that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the view into target/screens/NAME.png. */
    public static File screenshot(View view, String name) throws IOException {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
