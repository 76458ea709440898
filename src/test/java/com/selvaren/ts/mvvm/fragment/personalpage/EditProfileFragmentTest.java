/*
 * Robolectric tests for the profile page. One test picks an avatar twice through the photo picker,
 * and each upload must end as a stored server file URL that Glide is given. The others log out,
 * checking that the stored user and token are cleared, and sign in a new user, checking that one
 * stored user remains. glideModel reads the model Glide last received from the view's tag. logOut
 * drives the exit row and its confirmation dialog.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment_New;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.mvvm.fragment.loginpage.LoginFragmentTest.awaitToken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** The URL Glide was last asked to show in the view. */
    private static String glideModel(View view) {
        // The tag holds Glide's request. Its string form is cut down by the regex to what follows
        // model= up to the next comma. For example, "...[model=X, size=...]" gives X, and a string
        // without the pattern is returned unchanged.
        String request = String.valueOf(view.getTag(R.id.glide_custom_view_target_tag));
        return request.replaceFirst("(?s).*\\[model=([^,]*),.*", "$1");
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnThePageAndStored() throws Exception {
        MainActivity main = ProfilePages.signedIn();
        EditProfileFragment profile = ProfilePages.profile(main);
        // the stored user has no picture yet: the page shows the default one
        assertNull(ProfilePages.stored().getUserIcon());
        // With no icon stored, Glide's model is the default avatar drawable's id, compared as a
        // string.
        AppTestSupport.await(() -> String.valueOf(R.drawable.avatar_default).equals(glideModel(profile.binding.avatarImage)));
        // Storage permissions are granted before the picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.storagePermissions);
        File dir = new File(Environment.getExternalStorageDirectory(), "/zqwl/");
        dir.mkdirs();
        for (String name : new String[]{"avatar-1.png", "avatar-2.png"}) {
            // One 8x8 PNG is written per round under a distinct name, so each round can find and
            // pick its own file.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
            profile.binding.avatarImage.performClick();
            // The avatar tap starts the picker for a result. The test builds that activity from
            // the recorded intent and later hands its result back.
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick.intent).setup().get();
            // The picker's layout is reached by position: the content view's first child holds the
            // list at index 0 and the confirm button at index 1.
            ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ListView list = (ListView) box.getChildAt(0);
            for (int i = 0; i < list.getCount(); i++) {
                // List items are matched by the end of their string form against the file name.
                if (String.valueOf(list.getItemAtPosition(i)).endsWith(name)) {
                    list.performItemClick(null, i, i);
                }
            }
            box.getChildAt(1).performClick();   // "确定"
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            // Delivers the picker's result intent to the main activity as if the picker had
            // returned.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            // Waits for a URL ending in this round's file name, so round two cannot pass on round
            // one's URL.
            AppTestSupport.await(() -> String.valueOf(ProfilePages.stored().getUserIcon()).endsWith(name));
            String url = ProfilePages.stored().getUserIcon();
            // The upload is stored under files/ on the service base URL.
            assertTrue(url.startsWith(AppConstants.serviceBaseUrl + "files/"));
            AppTestSupport.await(() -> url.equals(glideModel(profile.binding.avatarImage)));
        }
    }

    private static void logOut(MainActivity main) {
        EditProfileFragment profile = ProfilePages.profile(main);
        ProfilePages.tapRow(profile.binding.recyclerView, main.getString(R.string.exit_account));
        // The exit row opens an alert with the logout message. Confirming it must lead home and
        // leave the user table empty.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.logoutMessage), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof MainPageFragment_New
                && MyApplication.getInstance().getDatabase().userDao().getAll().isEmpty());
    }

    @Test
    public void logoutClearsTheStoredUserAndTokenAndThePersonalCentreOffersLogin() throws Exception {
        MainActivity main = ProfilePages.signedIn();
        logOut(main);
        // Logout also clears the activity's user live data and the saved token. awaitToken(null)
        // waits for the token.
        AppTestSupport.await(() -> main.viewModel.getUserLiveData().getValue() == null);
        awaitToken(null);
        MineFragment mine = ProfilePages.mine(main);
        // Once signed out, the Mine page offers 点击登录 in place of a nickname.
        AppTestSupport.await(() -> "点击登录".equals(mine.binding.nicknameText.getText().toString()));
    }

    @Test
    public void theProfilePageAfterALogoutAndANewSignInKeepsTheUser() {
        MainActivity main = ProfilePages.signedIn();
        logOut(main);
        ProfilePages.storeNewUser();
        // The newly stored user must reach the activity's user live data before the profile is
        // opened.
        AppTestSupport.await(() -> main.viewModel.getUserLiveData().getValue() != null);
        ProfilePages.profile(main);
        AppTestSupport.await(() -> true);
        // The profile page must still be current, and the user table must hold just the new user.
        assertTrue(currentPage(main) instanceof EditProfileFragment);
        assertEquals(1, MyApplication.getInstance().getDatabase().userDao().getAll().size());
    }
}
