/*
 * Exercises the feedback page end to end under Robolectric. A signed-in user opens it from the
 * mine tab's menu list, an empty submit is refused with a toast, typed text updates the length
 * counter, and a submit returns to the mine tab. The loop reopens the page for each of the two
 * texts, so every pass starts again from the mine tab.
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
public class OpinionFeedbackDetailsFragmentTest {

    @Before
    public void setUp() {
        // Called before each test, ahead of the sign-up and feedback requests the test makes.
        AppTestSupport.server();
    }

    @Test
    public void feedbackIsSentAndEmptyTextIsRefused() {
        MainActivity main = ProfilePages.signedIn();
        for (String text : new String[]{"门票页面希望能显示开放时间", "旅居线路能否增加亲子套餐"}) {
            MineFragment mine = ProfilePages.mine(main);
            ProfilePages.tapRow(mine.binding.orderList, main.getString(R.string.me_comment));
            AppTestSupport.await(() -> currentPage(main) instanceof OpinionFeedbackDetailsFragment);
            OpinionFeedbackDetailsFragment page = (OpinionFeedbackDetailsFragment) currentPage(main);
            assertEquals("请输入反馈内容", toastOf(page.binding.submitButton::performClick));
            page.binding.feedbackEdit.setText(text);
            // The counter shows the typed length over 200. The first text has 13 characters, so it
            // reads 13/200.
            assertEquals(text.length() + "/200", page.binding.hintText.getText().toString());
            page.binding.submitButton.performClick();
            // the page closes only on the server's success answer
            AppTestSupport.await(() -> currentPage(main) instanceof MineFragment);
        }
    }
}
