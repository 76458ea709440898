/*
 * Robolectric test that sets the nickname twice through the change-nickname page. Each round first
 * checks that an empty value is refused. It then checks that the new name reaches the stored user
 * and the Mine page's nickname text.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.AppTestSupport.toastOf;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangeNiceNameFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void newNicknameIsSavedOnTheServerStoredAndShownAndAnEmptyOneIsRefused() {
        MainActivity main = ProfilePages.signedIn();
        // Two different names are used so that the second round shows a change from the first.
        for (String name : new String[]{"海风", "山间小路"}) {
            // The profile page is opened first so that saving returns to EditProfileFragment.
            ProfilePages.profile(main);
            // no menu row opens this page: it is reached by its destination id
            main.navController.navigate(R.id.changeNiceNameFragment);
            AppTestSupport.await(() -> currentPage(main) instanceof ChangeNiceNameFragment);
            ChangeNiceNameFragment page = (ChangeNiceNameFragment) currentPage(main);
            // The field starts empty on each visit, so confirming at once gives the not-filled
            // toast.
            assertEquals("新昵称未填写", toastOf(page.binding.confirmButton::performClick));
            page.binding.nicknameEditText.setText(name);
            assertEquals("修改成功", toastOf(page.binding.confirmButton::performClick));
            AppTestSupport.await(() -> currentPage(main) instanceof EditProfileFragment);
            // The stored user already carries the new name by the time the profile page is back.
            assertEquals(name, ProfilePages.stored().getNickName());
            MineFragment mine = ProfilePages.mine(main);
            AppTestSupport.await(() -> name.equals(mine.binding.nicknameText.getText().toString()));
        }
    }
}
