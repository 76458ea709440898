package com.selvaren.ts.mvvm.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selvaren.ts.AppTestSupport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.FragmentMainpageBinding;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.fragment.homepage.MainPageFragment;
import com.selvaren.ts.rx.RetrofitClient;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import static com.selvaren.ts.AppTestSupport.awaitPage;

/** Opens the main screen (logged in or not) and the pages of the shop's home tab the way a user taps them. */
public final class BrowsePages {

    public static final String USER_ID = AppTestSupport.SEED_USER_ID;

    /** Starts MainActivity; with loggedIn, the server's seed user is stored first, as after a login. */
    public static MainActivity start(boolean loggedIn) {
        if (loggedIn) {
            UserBean user = new UserBean();
            user.setId(USER_ID);
            user.setUserName("13800000000");
            user.setPhone("13800000000");
            user.setToken("stored-token");
            user.setIsSeller(0);
            MyApplication.getInstance().getDatabase().userDao().insert(user);
        }
        return AppTestSupport.startMain(loggedIn);
    }

    /** Taps the first tab (the shop home page), then one of its entries. */
    public static <T extends Fragment> T openFromHome(MainActivity main, Function<FragmentMainpageBinding, View> entry, Class<T> type) {
        main.binding.tabButton1.performClick();
        MainPageFragment home = awaitPage(main, MainPageFragment.class);
        entry.apply(home.binding).performClick();
        return awaitPage(main, type);
    }

    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Taps the row of the listed item with this id. */
    public static <T> void tapItem(RecyclerView list, List<T> items, Function<T, String> id, String wanted) {
        int row = 0;
        while (!wanted.equals(id.apply(items.get(row)))) {
            row++;
        }
        tapRow(list, row);
    }

    /** Lays the list out and returns its row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the dialog or popup on top, once it shows. */
    public static <T extends View> T dialogView(int id) {
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Opens the date picker with its opener, picks the day daysAhead from today and confirms; returns yyyy-MM-dd. */
    public static String pickDate(View opener, int daysAhead) {
        opener.performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> !picker.isShowing());
        return String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** Opens an order form by the code's navigation id with these arguments, picks a date and submits: the toast shown. */
    public static <F extends Fragment> String submitForm(MainActivity main, int navId, Bundle args, Class<F> type,
                                                         Function<F, View> dateOpener, Function<F, View> submit) {
        main.navController.navigate(navId, args);
        F form = awaitPage(main, type);
        pickDate(dateOpener.apply(form), 1);
        ShadowToast.reset();
        submit.apply(form).performClick();
        AppTestSupport.await(() -> toast() != null);
        main.navController.navigateUp();
        return toast();
    }

    /** In the pay popup, chooses WeChat (or Alipay) and confirms. */
    public static void pay(boolean weChat) {
        dialogView(weChat ? R.id.select_weixin : R.id.select_ali).performClick();
        dialogView(R.id.popup_btn_signin_login).performClick();
    }

    /** The seed user's order with this number, as the server lists it. */
    public static OrderBean serverOrder(String orderSn) {
        for (OrderBean order : RetrofitClient.getInstance().getApiService().getOrderByUserIdAndStatus(USER_ID, null, 1, 1000)
                .blockingFirst().getData().getList()) {
            if (orderSn.equals(order.getOrderSn())) {
                return order;
            }
        }
        return null;
    }

    /**
     * Pages by one item: the first load marked the list complete (everything fit one page of 20), so with a
     * page size of 1 a pull down shows the server's first page and a pull up appends its second.
     */
    public static void pageByOne(SmartRefreshLayout layout, RecyclerView list, MutableLiveData<Integer> pageSize) {
        pageSize.setValue(1);
        layout.resetNoMoreData();
        pull(layout, false);
        AppTestSupport.await(() -> count(list) == 1);
        pull(layout, true);
        AppTestSupport.await(() -> count(list) == 2);
    }

    /** Pulls the list down (refresh) or up (load more) once the layout is idle. */
    public static void pull(SmartRefreshLayout layout, boolean more) {
        AppTestSupport.await(() -> layout.getState() == RefreshState.None);
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
    }

    /** The latest toast's text (utilcode's ToastUtils puts it in the toast's own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits until the latest toast reads text. */
    public static void awaitToast(String text) {
        AppTestSupport.await(() -> text.equals(toast()));
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
