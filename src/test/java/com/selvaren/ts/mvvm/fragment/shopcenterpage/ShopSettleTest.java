/*
 * Robolectric tests that drive the shop-settle form end to end against the server that
 * AppTestSupport.server() provides. Each test first makes a fresh account with newUser, which logs
 * in over the API and also writes that user into the app's local database. It then starts
 * MainActivity and reaches the form through the fourth tab and the avatar on MineFragment. The
 * success test writes two PNG files to external storage so the photo picker has images to list,
 * picks one photo into each grid and submits. Outcomes are checked in two places: the local user
 * row and the seller record returned by the server.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MineFragment;
import com.selvaren.ts.mvvm.fragment.homepage.ShopSettleFragment;
import com.selvaren.ts.rx.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopSettleTest {

    @Before
    public void setUp() {
        // The server returned here is not kept; newUser reaches it again through
        // AppTestSupport.server() to read the SMS code it issued.
        AppTestSupport.server();
        // The permissions are granted on the application's shadow, so permission checks along the
        // picker and upload path pass without any prompt.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A new account made through the SMS login, stored as the logged-in user (not a seller yet). */
    public static UserBean newUser() {
        // nextInt(89_999_999) returns 0 to 89,999,998, so the suffix runs from 10,000,000 to
        // 99,999,998 and always has eight digits. With the 136 prefix this gives an 11-digit
        // number such as 13610000000, chosen at random so repeated runs are unlikely to reuse an
        // account.
        String phone = "136" + (10_000_000 + new Random().nextInt(89_999_999));
        // The code has to be requested before the login call, because the login body below carries
        // the code that the server recorded for this phone.
        RetrofitClient.getInstance().getApiService().sendMessageByPhone(phone, 1).blockingFirst();
        String body = "{\"phone\":\"" + phone + "\",\"code\":\"" + AppTestSupport.server().smsCode(phone) + "\",\"type\":1}";
        // blockingFirst holds the test thread until the login response arrives; the user inside
        // its data is the account created for this phone.
        UserBean user = RetrofitClient.getInstance().getApiService()
                .sysUserLogin(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getData().getUser();
        // Both tests later read getAll().get(0) and expect it to be this row, so no other user
        // should already be stored.
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        return user;
    }

    /**
     * Walks from the fourth tab to MineFragment, then taps the avatar to reach ShopSettleFragment.
     * It returns only once the category spinner has an adapter, because callers read its count and
     * select categories by position right away.
     */
    private static ShopSettleFragment openSettle(MainActivity main) {
        main.binding.tabButton4.performClick();
        AppTestSupport.await(() -> AppTestSupport.currentPage(main) instanceof MineFragment);
        ((MineFragment) AppTestSupport.currentPage(main)).binding.avatarImage.performClick();
        AppTestSupport.await(() -> AppTestSupport.currentPage(main) instanceof ShopSettleFragment);
        ShopSettleFragment page = (ShopSettleFragment) AppTestSupport.currentPage(main);
        AppTestSupport.await(() -> page.binding.categorySpinner.getAdapter() != null);
        return page;
    }

    /** Taps the grid's add tile, ticks the first photo in the picker and brings the pick back. */
    private static void pickPhoto(MainActivity main, BGASortableNinePhotoLayout grid) {
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick();
        // Robolectric records the picker launch instead of running it, so the test builds the
        // picker itself from the recorded intent.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        // Finds the photo list by position inside the picker's content view (the first child of
        // the first child), so it is tied to the picker's view tree.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // getView builds a real row so that performItemClick has a view to hand to the list's
        // click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        // Delivers the picker's result code and intent back to main, as if the picker had
        // finished; this is how the fragment receives the chosen photo.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits for exactly one photo in the grid, so each grid can take only a single pick
        // through this helper.
        AppTestSupport.await(() -> grid.getItemCount() == 1);
    }

    /**
     * Writes one 8×8 PNG into the zqwl folder under external storage for each given name. If the
     * folder already exists, mkdirs does nothing and the loop runs the same way.
     */
    private static void photos(String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "/zqwl/");
        dir.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // PNG is lossless, so the quality argument of 100 has no effect on the written
                // file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void applicationIsSubmittedAndTheStoredUserBecomesAnApplicant() throws Exception {
        photos("logo.png", "licence.png");
        UserBean user = newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopSettleFragment page = openSettle(main);
        // The server offers three categories, so position 2 selects the third one; the stored shop
        // later reports it as c3.
        assertEquals(3, page.binding.categorySpinner.getAdapter().getCount());
        page.binding.inputSeven.setText("湖畔茶铺");
        page.binding.inputThree.setText("赵掌柜");
        page.binding.inputFive.setText("杭州市西湖区北山街2号");
        page.binding.inputTwo.setText("13612345678");
        page.binding.inputOne.setText("08:00-20:00");
        page.binding.categorySpinner.setSelection(2);
        page.binding.inputSix.setText("西湖龙井现炒现卖");
        pickPhoto(main, page.binding.photoLayoutTwo);
        pickPhoto(main, page.binding.photoLayoutOne);
        page.binding.submitButton.performClick();

        // The submit button's text changing to 保存修改 is the signal that the submission finished;
        // the checks below rely on this wait.
        AppTestSupport.await(() -> page.binding.submitButton.getText().toString().equals("保存修改"));
        UserBean stored = MyApplication.getInstance().getDatabase().userDao().getAll().get(0);
        // After submitting, the locally stored user carries a seller flag of 3 instead of the
        // value it had at login.
        assertEquals(3, (int) stored.getIsSeller());
        // The server lookup by the user's id has to return the shop whose id the local row now
        // stores.
        ShopBean shop = RetrofitClient.getInstance().getApiService().getSellerByTsUserId(user.getId()).blockingFirst().getData();
        assertEquals(stored.getShopId(), shop.getId());
        assertEquals("湖畔茶铺", shop.getStoreName());
        assertEquals("c3", shop.getStoreCategoryId());
        assertEquals(0, (int) shop.getStoreStatus());
        // Both picked images were uploaded, and the server keeps their stored names with the .png
        // ending.
        assertTrue(shop.getStoreLogo().endsWith(".png") && shop.getBusinessLicense().endsWith(".png"));
        assertEquals("赵掌柜", page.binding.inputThree.getText().toString());
    }

    @Test
    public void missingOrWrongFieldsShowTheFormMessagesAndNothingIsSent() {
        UserBean user = newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopSettleFragment page = openSettle(main);
        page.binding.submitButton.performClick();
        AppTestSupport.awaitToast("店铺名称不能为空");
        page.binding.inputSeven.setText("湖畔茶铺");
        page.binding.inputThree.setText("赵掌柜");
        page.binding.inputFive.setText("杭州市西湖区北山街2号");
        page.binding.inputTwo.setText("1361234");
        page.binding.submitButton.performClick();
        AppTestSupport.awaitToast("联系电话不能为空");
        page.binding.inputTwo.setText("13612345678");
        page.binding.inputOne.setText("08:00-20:00");
        page.binding.inputSix.setText("西湖龙井现炒现卖");
        page.binding.submitButton.performClick();
        AppTestSupport.awaitToast("店铺照片不能为空");
        assertNull(RetrofitClient.getInstance().getApiService().getSellerByTsUserId(user.getId()).blockingFirst().getData());
        assertNull(MyApplication.getInstance().getDatabase().userDao().getAll().get(0).getShopId());
    }
}
