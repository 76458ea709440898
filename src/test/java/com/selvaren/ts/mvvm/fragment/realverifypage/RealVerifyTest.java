/*
 * Tests the identity-verification list and form for a user logged in afresh before each test.
 * openList starts the main activity, navigates to the list with a next_view_tip argument and waits
 * for its data, so it must run before openForm or pickPhoto, which use main. seed saves records
 * straight through the API so a list can start filled, while pickPhoto drives the photo picker
 * activity and returns its result to main, and photo writes a real PNG for the picker to list. The
 * tests cover adding records, form validation, default switching, deletion and select mode.
 */
package com.selvaren.ts.mvvm.fragment.realverifypage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.widget.statusview.StatusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.selvaren.ts.mvvm.fragment.personalpage.AddressTest.clickText;
import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.mvvm.fragment.personalpage.AddressTest.loginNewUser;
import static com.selvaren.ts.mvvm.fragment.personalpage.AddressTest.openMain;
import static com.selvaren.ts.AppTestSupport.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealVerifyTest {

    private UserBean user;
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.server();
        // The user's id is sent with seeded records and used to query saved records afterwards.
        user = loginNewUser();
    }

    /** The list as the WeiNi order page opens it (action_to_verify_list), with or without next_view_tip. */
    private RealVerifyListFragment openList(int nextViewTip) {
        // main is created anew here, so each test gets its own activity.
        main = openMain();
        Bundle args = new Bundle();
        args.putInt("next_view_tip", nextViewTip);
        main.navController.navigate(R.id.action_to_verify_list, args);
        AppTestSupport.await(() -> currentPage(main) instanceof RealVerifyListFragment
                && ((RealVerifyListFragment) currentPage(main)).viewModel.listData.getValue() != null);
        return (RealVerifyListFragment) currentPage(main);
    }

    private static List<String> rows(RealVerifyListFragment page) {
        return AppTestSupport.texts(page.binding.recyclerView);
    }

    private RealVerifyBean seed(String name, String idCardNum) {
        // A small byte body is used as both ID pictures, since seeded records only need some
        // uploaded file.
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("idCardFrontPic", "f.png", png).addFormDataPart("idCardBackPic", "b.png", png)
                .addFormDataPart("realName", name).addFormDataPart("idCardNum", idCardNum).addFormDataPart("userId", user.getId()).build();
        // blockingFirst waits for the save response synchronously, so the record exists before the
        // list is opened.
        return RetrofitClient.getInstance().getApiService().saveCertification(body).blockingFirst().getData();
    }

    /** Taps the ID side's image, ticks the photo in the BGA picker stand-in and hands its result back. */
    private void pickPhoto(View image, String photo) {
        ShadowActivity shadow = shadowOf(main);
        image.performClick();
        // The image tap must launch the picker for a result, and the intent is taken from the
        // shadow instead of letting a real activity start.
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), request.getComponent().getClassName());
        // A real picker activity is built from that same intent, so it lists the photos from
        // storage.
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        ListView list = (ListView) AppTestSupport.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        // Every list item whose value equals the photo path is ticked.
        for (int i = 0; i < list.getCount(); i++) {
            if (photo.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // Confirming with 确定 sets the picker's result code and intent.
        clickText(picker.getWindow().getDecorView(), "确定");
        // Handing the picker's result back to main stands for the activity returning, so the form
        // receives the picked path.
        shadow.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String photo(String name) throws IOException {
        // The photo goes into the zqwl folder on external storage, and mkdirs does nothing if the
        // folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "/zqwl/");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed as PNG gives a small file that can be decoded as an
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private RealVerifyFragment openForm(RealVerifyListFragment list) {
        // The emptyHintText view opens the form even when the list already has rows, as in the
        // second pass of the add loop.
        list.binding.emptyHintText.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof RealVerifyFragment);
        // Storage and camera permissions are granted after the form opens and before any image
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return (RealVerifyFragment) currentPage(main);
    }

    @Test
    public void emptyListThenTwoIdentitiesAddedWithPhotos() throws IOException {
        String front = photo("front.png"), back = photo("back.png");
        RealVerifyListFragment list = openList(0);
        assertEquals(View.VISIBLE, list.binding.statusView.getVisibility());
        // A new user starts with no records, so the status view shows the empty state.
        assertEquals(StatusView.STATUS_EMPTY, list.binding.statusView.getViewStatus());

        // The second ID ends in X, so the form must accept that final character.
        String[][] people = {{"张三丰", "330106199001011234"}, {"李四海", "53010219851231002X"}};
        for (String[] p : people) {
            RealVerifyFragment form = openForm((RealVerifyListFragment) currentPage(main));
            form.binding.firstEdit.setText(p[0]);
            form.binding.secondEdit.setText(p[1]);
            pickPhoto(form.binding.firstImage, front);
            pickPhoto(form.binding.thirdImage, back);
            // secondImage becomes visible once the photos are picked.
            assertEquals(View.VISIBLE, form.binding.secondImage.getVisibility());
            // toolbarText submits the form, and the test waits until the list is back and shows
            // the new name.
            form.binding.toolbarText.performClick();
            AppTestSupport.await(() -> currentPage(main) instanceof RealVerifyListFragment
                    && rows((RealVerifyListFragment) currentPage(main)).contains(p[0]));
        }
        RealVerifyListFragment after = (RealVerifyListFragment) currentPage(main);
        assertEquals(View.VISIBLE, after.binding.recyclerView.getVisibility());
        assertTrue(rows(after).containsAll(List.of("张三丰", "330106199001011234", "李四海", "53010219851231002X")));
        List<RealVerifyBean> saved = after.viewModel.listData.getValue();
        assertEquals(2, saved.size());
        assertEquals("张三丰", saved.get(0).getRealName());
        // The first identity saved becomes the default one, marked by isDefault 1.
        assertEquals(1, (int) saved.get(0).getIsDefault());
        // The stored picture names keep the uploaded file names as suffixes, -front.png and
        // -back.png.
        assertTrue(saved.get(0).getIdCardFront().endsWith("-front.png") && saved.get(0).getIdCardBack().endsWith("-back.png"));
    }

    @Test
    public void missingFieldOrPhotoShowsTheCodesMessage() throws IOException {
        String front = photo("front.png");
        RealVerifyFragment form = openForm(openList(0));
        // Each case gives the name, the ID number and the expected toast, in the order the form
        // checks them: missing name, missing ID, a 14-digit ID, and then a valid ID with no front
        // photo.
        String[][] cases = {{"", "", "姓名未填写"}, {"王五", "", "身份证号码未填写"}, {"王五", "33010619900101", "身份证号码填写错误"},
                {"王五", "330106199001015678", "身份证正面未上传"}};
        for (String[] c : cases) {
            form.binding.firstEdit.setText(c[0]);
            form.binding.secondEdit.setText(c[1]);
            // toastOf performs the submit tap and returns the toast text it produced.
            assertEquals(c[2], toastOf(form.binding.toolbarText::performClick));
        }
        pickPhoto(form.binding.firstImage, front);
        // With only the front photo picked, the check moves on to the missing back photo.
        assertEquals("身份证反面未上传", toastOf(form.binding.toolbarText::performClick));
        assertTrue(currentPage(main) instanceof RealVerifyFragment);
        // Every failed check kept the form open, and none of them saved a record on the server.
        assertEquals(0, RetrofitClient.getInstance().getApiService().getCertificationByUserId(user.getId()).blockingFirst().getData().size());
    }

    @Test
    public void setDefaultKeepsOneDefaultAndDeleteRemovesTheRow() {
        seed("钱一", "330106199001011111");
        seed("钱二", "330106199001012222");
        RealVerifyListFragment list = openList(0);
        // The records are listed in the order they were seeded, so 钱一 is the first row.
        AppTestSupport.await(() -> list.binding.recyclerView.getChildCount() == 2);
        assertEquals("钱一", rows(list).get(0));

        // Making the second row the default moves it to the top, and the flags become 1 for it and
        // 0 for the other.
        list.binding.recyclerView.getChildAt(1).findViewById(R.id.is_default).performClick();
        AppTestSupport.await(() -> "钱二".equals(rows(list).get(0)));
        List<RealVerifyBean> after = list.viewModel.listData.getValue();
        assertEquals(1, (int) after.get(0).getIsDefault());
        assertEquals(0, (int) after.get(1).getIsDefault());

        // After the reorder, row 1 is 钱一, and its delete asks for confirmation in an AlertDialog.
        list.binding.recyclerView.getChildAt(1).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for both the data and the bound views to drop to one.
        AppTestSupport.await(() -> list.viewModel.listData.getValue().size() == 1 && list.binding.recyclerView.getChildCount() == 1);
        assertTrue(rows(list).contains("钱二"));
        assertFalse(rows(list).contains("钱一"));
    }

    @Test
    public void aSecondDeleteInOneVisitDeletesTheTappedRecord() {
        seed("周一", "330106199001014444");
        seed("周二", "330106199001015555");
        RealVerifyListFragment list = openList(0);
        for (int left = 1; left >= 0; left--) {
            // The loop variable changes, so it is copied into a final local that the wait lambdas
            // can capture.
            int remaining = left;
            // Waiting for remaining + 1 rows makes sure the previous delete has been rebound
            // before the top row is tapped again.
            AppTestSupport.await(() -> list.binding.recyclerView.getChildCount() == remaining + 1);
            list.binding.recyclerView.getChildAt(0).findViewById(R.id.delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.await(() -> list.viewModel.listData.getValue().size() == remaining);
        }
    }

    @Test
    public void selectModeReturnsTheTappedIdentity() {
        seed("孙选", "330106199001013333");
        List<RealVerifyBean> returned = new ArrayList<>();
        // The observer is registered before the list opens so that the returned record is not
        // missed.
        LiveEventBus.get("return_real_verify_bean", RealVerifyBean.class).observeForever(returned::add);
        // Passing the action id as next_view_tip, rather than 0, puts the list in select mode,
        // where tapping a row returns it and leaves the list.
        RealVerifyListFragment list = openList(R.id.action_to_verify_list);
        AppTestSupport.await(() -> rows(list).contains("孙选"));
        clickText(list.binding.recyclerView, "孙选");
        AppTestSupport.await(() -> !returned.isEmpty() && !(currentPage(main) instanceof RealVerifyListFragment));
        assertEquals("330106199001013333", returned.get(0).getIdCardNum());
    }
}
