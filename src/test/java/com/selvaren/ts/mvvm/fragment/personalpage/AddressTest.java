/*
 * Robolectric tests for the address book under the Mine tab: listing, adding through the region
 * picker popup, field validation, editing, setting a default, deleting, and returning a chosen
 * address over LiveEventBus. Before each test, loginNewUser signs a fresh user in over the API
 * with the SMS code the server reports and stores it in the app database, so openMain starts
 * signed in. Addresses are either seeded straight through the addAddress API or typed into the
 * form with fillAddress and save. Results are read from the list's view model, the rendered row
 * texts, or the API.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.TokenUserShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.rx.ApiService;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.widget.cityselectjd.bean.AreaBean;
import com.selvaren.ts.widget.cityselectjd.bean.CityBean;
import com.selvaren.ts.widget.cityselectjd.bean.ProvinceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.selvaren.ts.AppTestSupport.currentPage;
import static com.selvaren.ts.AppTestSupport.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Media type for the hand-built JSON request bodies sent by loginNewUser and seed.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * The user signed in by setUp for the current test. Its id goes into seeded addresses and API
     * queries.
     */
    private UserBean user;
    /**
     * Set by openAddresses or openMain. fillAddress and save read the current page from it, so one
     * of those must run first.
     */
    private MainActivity main;

    /** Signs a new user in by SMS code (own rows, nothing shared) and stores it as the app's login does. */
    public static UserBean loginNewUser() {
        // Appends 10,000,000 + nextInt(89,999,999), a value from 10,000,000 to 99,999,998, to 139.
        // The result is an 11-digit number such as 13910000000, random per test.
        String phone = "139" + (10_000_000 + new Random().nextInt(89_999_999));
        ApiService api = RetrofitClient.getInstance().getApiService();
        // A code has to be sent before logging in. The server then reports that code through
        // smsCode.
        api.sendMessageByPhone(phone, 1).blockingFirst();
        String body = "{\"phone\":\"" + phone + "\",\"code\":\"" + AppTestSupport.server().smsCode(phone) + "\",\"type\":1}";
        TokenUserShopBean<UserBean> session = api.sysUserLogin(RequestBody.create(JSON, body)).blockingFirst().getData();
        UserBean user = session.getUser();
        // The token arrives on the session, not on the user, so it is copied over before the user
        // row is stored.
        user.setToken(session.getToken());
        // openMain(true) relies on this stored row to start signed in.
        MyApplication.getInstance().getDatabase().userDao().insert(user);
        return user;
    }

    /** Starts the main screen with the stored user signed in. */
    public static MainActivity openMain() {
        return AppTestSupport.startMain(true);
    }

    /** Clicks the nearest clickable view holding the text. */
    public static void clickText(View root, String text) {
        View view = AppTestSupport.withText(root, text);
        // Climbs from the text view through its parents until one is clickable, so a label inside
        // a clickable row taps the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
        user = loginNewUser();
    }

    /** Main screen -> "我的" tab -> "地址管理" row. */
    private ReceviceAddressFragment openAddresses() {
        main = openMain();
        main.binding.tabButton4.performClick();
        // Waits for the Mine page and also for its address row text, since the row can appear
        // after the page.
        AppTestSupport.await(() -> currentPage(main) instanceof com.selvaren.ts.mvvm.fragment.homepage.MineFragment
                && AppTestSupport.withText(currentPage(main).getView(), main.getString(R.string.me_address)) != null);
        clickText(currentPage(main).getView(), main.getString(R.string.me_address));
        // A non-null address list means the first load finished. An empty list still counts.
        AppTestSupport.await(() -> currentPage(main) instanceof ReceviceAddressFragment
                && ((ReceviceAddressFragment) currentPage(main)).viewModel.addressList.getValue() != null);
        return (ReceviceAddressFragment) currentPage(main);
    }

    private List<String> rows(ReceviceAddressFragment page) {
        return AppTestSupport.texts(page.binding.addressList);
    }

    /** Taps a list row of the popup picker and waits for the next level (or the end). */
    private void pick(ListView list, String name) {
        // await repeats the whole scan until an item with the name is present and clicked. The
        // same ListView shows each level in turn as it loads.
        AppTestSupport.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // Items are ProvinceBean or CityBean, and otherwise they are cast to AreaBean,
                // matching the level currently listed.
                String itemName = item instanceof ProvinceBean ? ((ProvinceBean) item).getName()
                        : item instanceof CityBean ? ((CityBean) item).getName() : ((AreaBean) item).getName();
                if (name.equals(itemName)) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    /** The region picker popup while it shows. */
    private static Dialog picker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing and contains the id_list_data list counts as the
            // picker.
            if (dialog.isShowing() && dialog.findViewById(R.id.id_list_data) != null) {
                return dialog;
            }
        }
        return null;
    }

    private AddNewAddressFragment fillAddress(String contact, String phone, String detail, String... region) {
        // Works on the current page, so the add or edit form must already be open.
        AddNewAddressFragment form = (AddNewAddressFragment) currentPage(main);
        // The contact name goes into detailInput and the street into nameInput.
        // editChangesTheAddress reads the contact back from detailInput in the same way.
        form.binding.detailInput.setText(contact);
        form.binding.phoneInput.setText(phone);
        form.binding.nameInput.setText(detail);
        // A region is picked only when exactly three names are given. With none, the form keeps no
        // region, which the validation test relies on.
        if (region.length == 3) {
            form.binding.container.performClick();
            AppTestSupport.await(() -> picker() != null);
            Dialog picker = picker();
            ListView list = picker.findViewById(R.id.id_list_data);
            for (String name : region) {
                pick(list, name);
            }
            // The popup closing confirms that the last level's pick was taken.
            AppTestSupport.await(() -> !picker.isShowing());
        }
        return form;
    }

    private ReceviceAddressFragment save(AddNewAddressFragment form) {
        // Returns as soon as the list page is current again. It does not wait for the list
        // contents.
        form.binding.saveButton.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof ReceviceAddressFragment);
        return (ReceviceAddressFragment) currentPage(main);
    }

    private AddressBean seed(String contact, String area) {
        // Seeds an address over the API with a fixed phone, street, province and city. Only the
        // contact and the district name vary, and the district keeps the same id whatever name is
        // passed.
        String body = "{\"userId\":\"" + user.getId() + "\",\"contactName\":\"" + contact + "\",\"phone\":\"13712345678\",\"addressDetail\":\"人民路8号\","
                + "\"tsProvince\":{\"id\":\"330000\",\"name\":\"浙江省\"},\"tsCity\":{\"id\":\"330200\",\"name\":\"宁波市\"},\"tsTown\":{\"id\":\"330203\",\"name\":\"" + area + "\"}}";
        return RetrofitClient.getInstance().getApiService().addAddress(RequestBody.create(JSON, body)).blockingFirst().getData();
    }

    @Test
    public void emptyListThenTwoAddressesAddedWithTheRegionPicker() {
        ReceviceAddressFragment page = openAddresses();
        // A fresh user has no addresses, so the empty text shows the no-address tip.
        assertEquals(View.VISIBLE, page.binding.emptyText.getVisibility());
        assertEquals(main.getString(R.string.address_no_address_tip), page.binding.emptyText.getText().toString());

        page.binding.addButton.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof AddNewAddressFragment);
        page = save(fillAddress("李小明", "13912345678", "文三路90号", "浙江省", "杭州市", "西湖区"));
        page.binding.addButton.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof AddNewAddressFragment);
        page = save(fillAddress("赵云", "13687654321", "滇池路1号", "云南省", "昆明市", "盘龙区"));

        ReceviceAddressFragment list = page;
        // Waits for the adapter to exist and to hold both new rows.
        AppTestSupport.await(() -> list.binding.addressList.getAdapter() != null && list.binding.addressList.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.binding.emptyText.getVisibility());
        List<String> texts = rows(list);
        // A row's address text joins province, city, district and street with no separator.
        assertTrue(texts.toString(), texts.contains("浙江省杭州市西湖区文三路90号") && texts.contains("云南省昆明市盘龙区滇池路1号"));
        // the first address became the default and is listed first
        assertEquals("李小明", texts.get(0));
        assertEquals(1, (int) list.viewModel.addressList.getValue().get(0).getIsDefault());
        assertEquals(0, (int) list.viewModel.addressList.getValue().get(1).getIsDefault());
    }

    @Test
    public void missingFieldOrInvalidPhoneShowsTheCodesMessage() {
        ReceviceAddressFragment page = openAddresses();
        page.binding.addButton.performClick();
        AppTestSupport.await(() -> currentPage(main) instanceof AddNewAddressFragment);
        // Each case is contact, phone, street, and the expected toast. No region is passed, so the
        // second case fails on its 7-digit phone and the third only on the missing region.
        String[][] cases = {
                {"", "13912345678", "文三路90号", "请填写收货人姓名"},
                {"李小明", "1391234", "文三路90号", "请填写手机号码"},
                {"李小明", "13912345678", "文三路90号", "请填写所在地区"},
        };
        for (String[] c : cases) {
            // The same open form is refilled for each case. toastOf returns the toast shown by the
            // save click.
            assertEquals(c[3], toastOf(() -> fillAddress(c[0], c[1], c[2]).binding.saveButton.performClick()));
        }
        // With every other field valid, an empty street gives the last message, and the form stays
        // open.
        AddNewAddressFragment form = fillAddress("李小明", "13912345678", "", "浙江省", "宁波市", "鄞州区");
        assertEquals("请填写详细地址", toastOf(form.binding.saveButton::performClick));
        assertTrue(currentPage(main) instanceof AddNewAddressFragment);
        // The server holds no address for the user, so none of the refused saves reached it.
        assertEquals(0, RetrofitClient.getInstance().getApiService().getAddressByUserId(user.getId()).blockingFirst().getData().size());
    }

    @Test
    public void editChangesTheAddress() {
        seed("钱多多", "海曙区");
        ReceviceAddressFragment page = openAddresses();
        AppTestSupport.await(() -> rows(page).contains("钱多多"));
        // The seeded address is the only row, so the 编辑 text found is its edit control.
        clickText(page.binding.addressList, "编辑");
        AppTestSupport.await(() -> currentPage(main) instanceof AddNewAddressFragment);
        AddNewAddressFragment form = (AddNewAddressFragment) currentPage(main);
        // In edit mode the save button reads 修改, and the form is prefilled from the address.
        assertEquals("修改", form.binding.saveButton.getText().toString());
        assertEquals("钱多多", form.binding.detailInput.getText().toString());
        form.binding.detailInput.setText("钱少少");
        form.binding.nameInput.setText("中山路2号");
        ReceviceAddressFragment list = save(form);
        AppTestSupport.await(() -> rows(list).contains("钱少少"));
        // The region keeps its seeded values, and only the street text changed.
        assertTrue(rows(list).contains("浙江省宁波市海曙区中山路2号"));
        assertFalse(rows(list).contains("钱多多"));
    }

    @Test
    public void setDefaultKeepsOneDefaultAndDeleteRemovesTheRow() {
        seed("孙一", "海曙区");
        seed("孙二", "鄞州区");
        ReceviceAddressFragment page = openAddresses();
        AppTestSupport.await(() -> page.binding.addressList.getAdapter() != null && page.binding.addressList.getAdapter().getItemCount() == 2);
        // 孙一 was seeded first and is expected at the top.
        assertEquals("孙一", rows(page).get(0));

        RecyclerView list = page.binding.addressList;
        // Child 1 is the second row, 孙二. Its default control moves that address to the top.
        list.getChildAt(1).findViewById(R.id.is_default).performClick();
        AppTestSupport.await(() -> "孙二".equals(rows(page).get(0)));
        List<AddressBean> after = page.viewModel.addressList.getValue();
        // Exactly one of the two addresses is default afterwards.
        assertEquals(1, (int) after.get(0).getIsDefault());
        assertEquals(0, (int) after.get(1).getIsDefault());

        // After the reorder, child 1 holds 孙一, which is the row deleted here.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        // The delete confirmation is the latest dialog, and its positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The view model's list is awaited first and the adapter second, as the adapter updates
        // after the data.
        AppTestSupport.await(() -> page.viewModel.addressList.getValue().size() == 1);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(page).contains("孙二"));
        assertFalse(rows(page).contains("孙一"));
    }

    @Test
    public void selectModeReturnsTheTappedAddress() {
        seed("周选", "海曙区");
        main = openMain();
        List<AddressBean> returned = new ArrayList<>();
        // Collects every address posted on return_address_bean. observeForever needs no lifecycle
        // owner.
        LiveEventBus.get("return_address_bean", AddressBean.class).observeForever(returned::add);
        android.os.Bundle args = new android.os.Bundle();
        // The action id passed as next_view_tip opens the list in the mode where a tapped row is
        // returned.
        args.putInt("next_view_tip", R.id.action_to_address_list);
        main.navController.navigate(R.id.action_to_address_list, args);
        AppTestSupport.await(() -> currentPage(main) instanceof ReceviceAddressFragment);
        ReceviceAddressFragment page = (ReceviceAddressFragment) currentPage(main);
        AppTestSupport.await(() -> rows(page).contains("周选"));
        clickText(page.binding.addressList, "周选");
        // A tapped row both posts the address and leaves the list page, so both are awaited
        // together.
        AppTestSupport.await(() -> !returned.isEmpty() && !(currentPage(main) instanceof ReceviceAddressFragment));
        assertEquals("周选", returned.get(0).getContactName());
        assertEquals("海曙区", returned.get(0).getTsTown().getName());
    }
}
