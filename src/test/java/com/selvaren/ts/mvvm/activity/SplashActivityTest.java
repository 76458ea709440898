/*
 * Runs SplashActivity under Robolectric to check its agreement flow: on a first launch the
 * agreement shows, and accepting it stores the choice and starts MainActivity. The two document
 * links open DocumentActivity with the matching agreement type and title. The app-name text closes
 * the app without storing anything, and a launch with the choice already stored goes straight to
 * MainActivity. setUp clears the "agree_document" preferences before every test, so each test
 * begins as a first launch unless it stores the flag itself.
 */
package com.selvaren.ts.mvvm.activity;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.mvvm.activity.document.DocumentActivity;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.activity.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        // utilcode caches its SPUtils across tests; start each test without the agreement
        SPUtils.getInstance("agree_document").clear();
    }

    @Test
    public void firstLaunchShowsAgreementAndAcceptOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first launch the container holding the agreement must be visible.
        assertEquals(android.view.View.VISIBLE, splash.binding.adContainer.getVisibility());
        // Tapping skipText is the accept action; it must store the flag and then move on.
        splash.binding.skipText.performClick();
        // The flag is read through SPStaticUtils under the key "agree_document".
        assertTrue(SPStaticUtils.getBoolean("agree_document", false));
        // The main screen may start after a delay, so the test waits for the started intent rather
        // than reading it at once.
        Intent next = AppTestSupport.awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void documentLinksOpenTheirDocuments() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Type 0 taps sloganText and type 1 taps versionText; each must start DocumentActivity
        // with agreement_type equal to the loop index.
        for (int type = 0; type < 2; type++) {
            (type == 0 ? splash.binding.sloganText : splash.binding.versionText).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());
            // The default of -1 makes a missing extra fail against both 0 and 1.
            assertEquals(type, intent.getIntExtra("agreement_type", -1));
            // The captured intent is replayed into a real DocumentActivity so the title it loads
            // can be checked.
            ActivityController<DocumentActivity> doc = Robolectric.buildActivity(DocumentActivity.class, intent).setup();
            String title = type == 0 ? "用户服务协议" : "隐私政策";
            // The test waits until the window's texts include the title for this type (用户服务协议 for
            // 0, 隐私政策 for 1).
            AppTestSupport.await(() -> AppTestSupport.texts(doc.get().getWindow().getDecorView()).contains(title));
        }
    }

    @Test
    public void appNameTextClosesTheAppWithoutStoring() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // assertExits runs the click and checks that it ends the app.
        AppTestSupport.assertExits(splash.binding.appNameText::performClick);
        assertTrue(splash.isFinishing());
        // The refusal must leave the "agree_document" store without a true flag, so the next
        // launch asks again.
        org.junit.Assert.assertFalse(SPUtils.getInstance("agree_document").getBoolean("agree_document", false));
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // Storing the flag before the activity is built makes this launch behave as a later one.
        SPUtils.getInstance("agree_document").put("agree_document", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag stored, the agreement container stays GONE.
        assertEquals(android.view.View.GONE, splash.binding.adContainer.getVisibility());
        Intent next = AppTestSupport.awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
