/*
 * Robolectric test of changing the password by SMS code from the profile page. It checks the
 * masked phone hint and sends a code. A save is refused once for a wrong code and once for
 * mismatched passwords, then succeeds. The test then signs in again on the login page with the new
 * password and checks that the same user is stored with a new token.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.AppTestSupport.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void smsCodeChangesThePasswordAndTheNewOneLogsIn() {
        MainActivity main = ProfilePages.signedIn();
        UserBean user = ProfilePages.stored();
        EditProfileFragment profile = ProfilePages.profile(main);
        ProfilePages.tapRow(profile.binding.recyclerView, main.getString(R.string.password_setting));
        AppTestSupport.await(() -> currentPage(main) instanceof ChangePasswordFragment);
        ChangePasswordFragment page = (ChangePasswordFragment) currentPage(main);
        // Hides digits four to seven. For example, 13912345678 becomes 139****5678.
        String masked = user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7);
        assertEquals("验证码将发送至" + masked, page.binding.submitHintText.getText().toString());

        // passwordHintText sends the code, after which the server can report it.
        assertEquals("验证码已发送", toastOf(page.binding.passwordHintText::performClick));
        String code = AppTestSupport.server().smsCode(user.getPhone());
        // confirmPasswordEditText takes the code. The value here differs from the real code for
        // certain: 222222 if the code is 111111, otherwise 111111.
        page.binding.confirmPasswordEditText.setText(code.equals("111111") ? "222222" : "111111");
        // Both password fields match, so only the code is wrong on this attempt.
        page.binding.oldPasswordEditText.setText("newpass1");
        page.binding.newPasswordEditText.setText("newpass1");
        assertEquals("验证码错误", toastOf(page.binding.submitButton::performClick));
        page.binding.confirmPasswordEditText.setText(code);
        page.binding.newPasswordEditText.setText("newpass2");
        // The right code with differing passwords gives the mismatch toast.
        assertEquals("请确认是否输入相同的密码", toastOf(page.binding.submitButton::performClick));
        page.binding.newPasswordEditText.setText("newpass1");
        // With the code right and the passwords matching, saving returns to the profile page.
        page.binding.submitButton.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof EditProfileFragment);

        // the login page (opened with the personal centre's id) takes the new password
        main.navController.navigate(R.id.action_tip);
        AppTestSupport.await(() -> currentPage(main) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) currentPage(main);
        login.binding.forgetText.performClick();
        login.binding.rememberCheckBox.setChecked(true);
        login.binding.userCodeEdit.setText(user.getPhone());
        login.binding.validateCodeEdit.setText("newpass1");
        login.binding.loginButton.performClick();
        // Signing in with the new password returns to the profile page, where the stored user
        // keeps its id but holds a new token.
        AppTestSupport.await(() -> currentPage(main) instanceof EditProfileFragment);
        assertEquals(user.getId(), ProfilePages.stored().getId());
        assertTrue(!user.getToken().equals(ProfilePages.stored().getToken()));
    }
}
