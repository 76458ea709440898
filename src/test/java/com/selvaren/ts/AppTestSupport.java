package com.selvaren.ts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.stubserver.StubServer;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server once, points the app at it, and helps drive the app's screens. */
public final class AppTestSupport {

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
