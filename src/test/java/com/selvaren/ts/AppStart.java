package com.selvaren.ts;

import android.app.Activity;
import android.content.Intent;

import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The program's start (not a test: run it with `mvn -q test -Dtest=AppStart`). Boots the stand-in
 * server, points the app at it, starts the manifest's launcher activity, accepts the agreement,
 * lets the logo animation open the main screen, and prints and saves each screen shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppTestSupport.server().baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.selvaren.ts");
        launch.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.getComponentName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash, "1-splash");
        splash.binding.skipText.performClick();
        Intent next = AppTestSupport.awaitStarted(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppTestSupport.await(() -> AppTestSupport.texts(main.getWindow().getDecorView()).size() > 10);
        show(main, "2-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : AppTestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("  screenshot: " + AppTestSupport.screenshot(activity.getWindow().getDecorView(), name));
    }
}
