/*
 * Robolectric test that reaches the About page from the profile page's row list and checks its
 * version line and label. It then opens the privacy policy and the user agreement in turn.
 * LoginFragmentTest.shownDocument reads the text each document shows.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.mvvm.fragment.loginpage.LoginFragmentTest.shownDocument;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutMeFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    private static AboutMeFragment about(MainActivity main) {
        EditProfileFragment profile = ProfilePages.profile(main);
        ProfilePages.tapRow(profile.binding.recyclerView, main.getString(R.string.aboutWe));
        // The About page is awaited as the current page and then cast, because navigation finishes
        // after the row tap.
        AppTestSupport.await(() -> currentPage(main) instanceof AboutMeFragment);
        return (AboutMeFragment) currentPage(main);
    }

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicyAndTheUserAgreement() {
        MainActivity main = ProfilePages.signedIn();
        AboutMeFragment about = about(main);
        // The version line reads 版本号：1.0.0.
        assertEquals("版本号：1.0.0", about.binding.fourthText.getText().toString());
        assertEquals(main.getString(R.string.about_label), about.binding.secondText.getText().toString());
        // firstText opens the privacy policy, whose opening sentence is awaited.
        about.binding.firstText.performClick();
        AppTestSupport.await(() -> String.valueOf(shownDocument(main)).contains("我们重视您的个人信息保护"));
        // Back returns to About. The page is looked up again after navigation instead of reusing
        // the earlier reference.
        main.onBackPressed();
        AppTestSupport.await(() -> currentPage(main) instanceof AboutMeFragment);
        ((AboutMeFragment) currentPage(main)).binding.thirdText.performClick();
        // thirdText opens the user agreement, checked by its greeting sentence.
        AppTestSupport.await(() -> String.valueOf(shownDocument(main)).contains("欢迎使用本应用"));
    }
}
