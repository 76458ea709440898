/*
 * Holds the home page state as LiveData and fills it from two model requests: fetchLinkList(0) for
 * banners and fetchGoodsList for goods lists. Each request first checks connectivity, then runs
 * through the RxSchedulers transformer and the base class's scope provider, and its observer
 * writes results with setValue. A response code of 1 publishes data; any other code shows the
 * server message if it has one. The goods request also sets loadDone and refreshClickable back to
 * true when it ends, and marks currentPage as -1 once the category list reaches its last page.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HomePageViewModel extends BaseViewModel<MainPageModel> {
    /**
     * Tab titles, written only through setTitles and read through getTitles.
     */
    public MutableLiveData<List<String>> tabTitles = new MutableLiveData<>();

    public MutableLiveData<List<MpBannerBean>> banners = new MutableLiveData<>();

    /**
     * Starts at 1; loadGoods replaces it with -1 when a category response's total page count
     * equals it, so -1 means the last category page has been loaded.
     */
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>(1);

    /**
     * Like loadDone, this class only ever sets it back to true, once a goods request completes or
     * fails.
     */
    public MutableLiveData<Boolean> refreshClickable = new MutableLiveData<>(true);

    /**
     * 類別商品
     */
    public MutableLiveData<List<GoodsBean>> categoryGoods = new MutableLiveData<>();

    /**
     * 推薦商品
     */
    public MutableLiveData<List<GoodsBean>> recommendGoods = new MutableLiveData<>();

    /**
     * 輪播圖寬度
     */
    public MutableLiveData<Integer> bannerWidth = new MediatorLiveData<>();

    public MutableLiveData<Boolean> loadDone = new MutableLiveData<>(true);

    public void loadBanners() {
        // When offline, a toast is shown and no request is made, so banners keeps its previous
        // value.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.tips_network_error);
            return;
        }

        // setValue in the callbacks below is only valid on the main thread, so the RxSchedulers
        // transformer must deliver results there.
        model.fetchLinkList(0)
                .compose(RxSchedulers.applySchedulers())
                .to(this.<BaseObjectBean<List<MpBannerBean>>>createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<MpBannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MpBannerBean>> response) {
                        com.orhanobut.logger.Logger.d("onNext " + response.toString());
                        // Any code other than 1 leaves banners unchanged and shows the server
                        // message only when it is non-empty.
                        if (response.getCode() == 1) {
                            banners.setValue(response.getData());
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError " + throwable.getMessage());
                        // A transport failure shows a generic connection message; the exception
                        // text is only logged.
                        ToastUtils.showShort(R.string.tips_connect_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public MutableLiveData<List<String>> getTitles() {
        return tabTitles;
    }

    /**
     * activityStatus picks the target: 0 fills recommendGoods and 4 fills categoryGoods. Any other
     * status still sends a request, but its list is dropped.
     */
    public void loadGoods(final int activityStatus, int page, int pageSize) {
        // Returns before any request, so loadDone and refreshClickable keep whatever values they
        // had.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.tips_network_error);
            return;
        }

        model.fetchGoodsList(activityStatus, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .to(this.<BaseObjectBean<BaseNumBean<GoodsBean>>>createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {
                        com.orhanobut.logger.Logger.d("onNext " + response.toString());
                        // A non-success code returns before any list is touched. onComplete still
                        // resets loadDone and refreshClickable.
                        if (response.getCode() != 1) {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showShort(response.getMsg());
                            return;
                        }
                        switch (activityStatus) {
                            case 0:
                                recommendGoods.setValue(response.getData().getList());
                                break;
                            case 4:
                                // Example: with currentPage 3 and a response whose totalPage is 3,
                                // currentPage becomes -1 before the list is published, so
                                // categoryGoods observers already see the end marker. currentPage
                                // is never advanced here.
                                if (currentPage.getValue().equals(response.getData().getTotalPage())) {
                                    currentPage.setValue(-1);
                                }
                                categoryGoods.setValue(response.getData().getList());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // Sets the existing value again so categoryGoods observers are notified
                        // even though no new list arrived.
                        categoryGoods.setValue(categoryGoods.getValue());
                        // RxJava calls either onError or onComplete, never both, so the flags must
                        // be reset here too.
                        loadDone.setValue(true);
                        refreshClickable.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        // Completion and error leave loadDone and refreshClickable in the same state, so
                        // observers cannot tell the two apart.
                        loadDone.setValue(true);
                        refreshClickable.setValue(true);
                    }
                });
    }

    /**
     * 設置tab項的標題
     *
     * @param titles List<String>
     */
    public void setTitles(List<String> titles) {
        tabTitles.setValue(titles);
    }
}
