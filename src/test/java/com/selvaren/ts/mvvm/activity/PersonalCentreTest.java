/*
 * Robolectric tests of the personal centre, reached through the fourth tab, first logged out and
 * then with a saved user. openMine switches to that page. opens clicks a view, waits for a given
 * navigation destination, then pops back to the personal centre and returns the page shown there.
 * menuRow finds a row of the order list by its title resource. Chaining opens calls walks every
 * entry in turn.
 */
package com.selvaren.ts.mvvm.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * The wait is needed because the tab click only starts the navigation.
     */
    private static MineFragment openMine(MainActivity main) {
        main.binding.tabButton4.performClick();
        AppTestSupport.await(() -> AppTestSupport.currentPage(main) instanceof MineFragment);
        return (MineFragment) AppTestSupport.currentPage(main);
    }

    /** Clicks the view, checks the page it opens, and goes back to the personal centre. */
    private static MineFragment opens(MainActivity main, View view, int destination) {
        view.performClick();
        // An entry that opens the wrong destination leaves this wait unsatisfied.
        AppTestSupport.await(() -> main.navController.getCurrentDestination().getId() == destination);
        // With inclusive false, the pop stops at the personal centre and keeps it on the stack.
        // Callers carry on with the page looked up after the pop, not the view they clicked.
        main.navController.popBackStack(R.id.mineFragment, false);
        AppTestSupport.await(() -> AppTestSupport.currentPage(main) instanceof MineFragment);
        return (MineFragment) AppTestSupport.currentPage(main);
    }

    /**
     * Only children the list currently holds are searched; a title matching none of them fails
     * with an AssertionError that names it.
     */
    private static View menuRow(MineFragment mine, int text) {
        RecyclerView list = mine.binding.orderList;
        String title = mine.getString(text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    @Test
    public void loggedOutOffersLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMine(main);
        // Logged out, the nickname shows the login prompt, the member title is hidden, and the
        // avatar is the default drawable.
        assertEquals("点击登录", mine.binding.nicknameText.getText().toString());
        assertEquals(View.GONE, mine.binding.memberTitleText.getVisibility());
        assertEquals(R.drawable.default_avatar, shadowOf(mine.binding.avatarImage.getDrawable()).getCreatedFromResId());
        // Logged out, the header, the entry and the wallet row each lead to login, while the
        // settings row opens the about page.
        mine = opens(main, mine.binding.headerLayout, R.id.loginFragment);
        mine = opens(main, mine.binding.entryLayout, R.id.loginFragment);
        mine = opens(main, menuRow(mine, R.string.me_wallet), R.id.loginFragment);
        opens(main, menuRow(mine, R.string.me_setting), R.id.aboutMeFragment);
    }

    @Test
    public void loggedInShowsTheServersUserAndEachEntryOpensItsPage() {
        // The user is saved before start with isSeller 1, which the avatar entry relies on below.
        UserBean user = new UserBean();
        user.setId(AppTestSupport.SEED_USER_ID);
        user.setUserName("13800000000");
        user.setNickName("山海旅人");
        user.setPhone("13800000000");
        user.setUserIcon(AppTestSupport.server().baseUrl() + "files/avatar1.png");
        user.setToken("mine-token");
        user.setIsSeller(1);
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment first = openMine(main);
        // The wait lasts until the server's nickname is shown.
        AppTestSupport.await(() -> "山海旅人".equals(first.binding.nicknameText.getText().toString()));
        // the picture can't be shown here: Glide's placeholder, then its error picture
        int avatar = shadowOf(first.binding.avatarImage.getDrawable()).getCreatedFromResId();
        assertTrue(avatar == R.drawable.ic_default || avatar == R.drawable.ic_default_error);
        // Both the user name and the phone are 13800000000, so the member title matches either.
        assertEquals("13800000000", first.binding.memberTitleText.getText().toString());

        MineFragment mine = first;
        // Logged in, each header, item, icon and menu entry opens its own page and returns to the
        // personal centre.
        mine = opens(main, mine.binding.headerLayout, R.id.editProfileFragment);
        mine = opens(main, mine.binding.entryLayout, R.id.orderInfoFragment);
        mine = opens(main, mine.binding.entryIcon, R.id.orderInfoFragment);
        mine = opens(main, mine.binding.fifthItemLayout, R.id.couponRootFragment);
        mine = opens(main, mine.binding.firstItemLayout, R.id.groupBuyingOrderDetailsFragment);
        mine = opens(main, mine.binding.secondItemLayout, R.id.panicBuyingOrderDetailsFragment);
        mine = opens(main, mine.binding.thirdItemLayout, R.id.walletFragment);
        mine = opens(main, mine.binding.fourthItemLayout, R.id.collectionInfoFragment);
        // the avatar opens the shop settle page, which takes a seller on to the shop centre
        mine = opens(main, mine.binding.avatarImage, R.id.shopCenterFragment);
        mine = opens(main, menuRow(mine, R.string.me_score), R.id.integralFragment);
        mine = opens(main, menuRow(mine, R.string.me_wallet), R.id.walletFragment);
        mine = opens(main, menuRow(mine, R.string.me_address), R.id.receviceAddressFragment);
        mine = opens(main, menuRow(mine, R.string.me_comment), R.id.opinionFeedbackDetailsFragment);
        opens(main, menuRow(mine, R.string.me_setting), R.id.aboutMeFragment);
    }
}
