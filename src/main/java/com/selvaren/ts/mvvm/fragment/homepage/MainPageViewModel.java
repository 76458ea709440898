/*
 * Loads the home page data over the network and publishes each result into its own public LiveData
 * for the screen to observe. Every loader first checks connectivity. When offline, it shows the
 * network toast and sends no request. Otherwise it applies the shared schedulers, binds the
 * subscription to the scope from createScopeProvider, and treats a response code of 1 as success.
 * A failed code shows the server message when it is not empty and leaves the LiveData unchanged.
 * Most requests go through the model, but joinGroup calls the RetrofitClient API service directly
 * and also switches the inherited loading state.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsListBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 ViewModel
 *
 */
public class MainPageViewModel extends BaseViewModel<MainPageModel> {
    /**
     * Set to the response data exactly as received, with no null check, so observers should allow
     * a null list.
     */
    public MutableLiveData<List<MpBannerBean>> bannerList = new MutableLiveData<>();

    public MutableLiveData<List<NewsBean>> newsList = new MutableLiveData<>();

    /**
     * nearbyList, recommendList, hotList and newList are all filled by loadHomeList, chosen by its
     * list type: 3, 1, 4 and 2 in that order.
     */
    public MutableLiveData<List<GoodsBean>> nearbyList = new MutableLiveData<>();

    public MutableLiveData<List<GoodsBean>> recommendList = new MutableLiveData<>();

    public MutableLiveData<List<GoodsBean>> hotList = new MutableLiveData<>();

    /**
     * Each successful joinGroup response sets exactly one of these two. groupId receives the group
     * id from the server when the check result is true. failedGroupId receives the goods id that
     * was passed in, so an observer can tell which goods the check failed for.
     */
    public MutableLiveData<String> failedGroupId = new MutableLiveData<>();
    public MutableLiveData<String> groupId = new MutableLiveData<>();
    public MutableLiveData<List<GoodsBean>> newList = new MutableLiveData<>();
    public MutableLiveData<List<SkuBean>> hotGoodsList = new MutableLiveData<>();

    /**
     * Requests the link list with the fixed argument 0 and publishes the response data to
     * bannerList. A transport error shows the list-load error toast.
     */
    public void loadBanners() {

        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        model.fetchLinkList(0)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<MpBannerBean>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean<List<MpBannerBean>> pageBaseResponse) {
                        Logger.d("onNext " + pageBaseResponse.toString());
                        if(pageBaseResponse.getCode() != 1) {
                            if(!TextUtils.isEmpty(pageBaseResponse.getMsg()))
                                ToastUtils.showShort(pageBaseResponse.getMsg());
                            return;
                        }
                        bannerList.setValue(pageBaseResponse.getData());
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError " +e.getMessage());
                        ToastUtils.showShort(R.string.load_list_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server whether the given user can group-buy the given goods. The loading flag goes
     * up in onSubscribe and comes down in both onNext and onError, so it is cleared on success, on
     * a failed code and on a transport error.
     */
    public void joinGroup(String goodsId, String userId) {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        RetrofitClient.getInstance().getApiService().getIsGroupBuyingByUserIdAndGoodsId(goodsId,userId)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<IsCanMakeGroupBean>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(final BaseObjectBean<IsCanMakeGroupBean> pageBaseResponse) {
                        Logger.d("onNext " + pageBaseResponse.toString());
                        setLoading(false);
                        if(pageBaseResponse.getCode() != 1) {
                            if(!TextUtils.isEmpty(pageBaseResponse.getMsg()))
                                ToastUtils.showShort(pageBaseResponse.getMsg());
                            return;
                        }

                        // A missing data object counts as a failed check. Example: data with
                        // result true and group id "g1" sets groupId to "g1"; data that is null or
                        // has result false sets failedGroupId to goodsId.
                        if(pageBaseResponse.getData() != null && pageBaseResponse.getData().getResult()) {
                            groupId.setValue( pageBaseResponse.getData().getGroupId());
                        } else {
                            failedGroupId.setValue(goodsId);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        ToastUtils.showShort(R.string.network_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches news with the fixed arguments 1 and 10 and publishes the list inside the response
     * data. A transport error shows a fixed news-failure text instead of a string resource.
     */
    public void loadNews() {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        model.fetchNewsList(1,10)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<NewsBean>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onNext(final BaseObjectBean<BaseNumBean<NewsBean>> pageBaseResponse) {
                        Logger.d("onNext " + pageBaseResponse.toString());

                        if(pageBaseResponse.getCode() != 1) {
                            if(!TextUtils.isEmpty(pageBaseResponse.getMsg()))
                                ToastUtils.showShort(pageBaseResponse.getMsg());
                            return;
                        }
                        newsList.setValue(pageBaseResponse.getData().getList());
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError " +e.getMessage());
                        ToastUtils.showShort("快报获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载首页
     */
    public void loadHomeList(final int listType, int page, int limit) {
        // listType picks the target LiveData once the response arrives, and page and limit go to
        // the model unchanged. Being offline still shows the toast, but a transport error here is
        // only logged, with no toast.
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        model.fetchGoodsList(listType, page, limit)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean<BaseNumBean<GoodsBean>> pageBaseResponse) {
                        Logger.d("onNext " + pageBaseResponse.toString());
                        if(pageBaseResponse.getCode() != 1) {
                            if(!TextUtils.isEmpty(pageBaseResponse.getMsg()))
                                ToastUtils.showShort(pageBaseResponse.getMsg());
                            return;
                        }

                        // 按列表类型分发数据
                        switch (listType) {
                            // A type outside 1 to 4 matches no case, so its result is dropped.
                            // Example: listType 3 with a successful response fills nearbyList
                            // only, and the other three lists keep their values.
                            case 1:
                                recommendList.setValue(pageBaseResponse.getData().getList());
                                break;
                            case 3:
                                nearbyList.setValue(pageBaseResponse.getData().getList());
                                break;
                            case 2:
                                newList.setValue(pageBaseResponse.getData().getList());
                                break;
                            case 4:
                                hotList.setValue(pageBaseResponse.getData().getList());
                                break;
                        }

                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * pageSize is passed to fetchSkuPage before pageNo. The observer also captures pageNo to
     * choose between replacing and appending. The goods sit two levels down in the response data,
     * under getResult().getSkuList().
     */
    public void loadHotGoods(int pageSize, int pageNo) {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        model.fetchSkuPage(pageSize, pageNo)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>> pageBaseResponse) {
                        Logger.d("onNext pageNo = " +pageNo + "   " + pageBaseResponse.toString());
                        if(pageBaseResponse.getCode() != 1) {
                            if(!TextUtils.isEmpty(pageBaseResponse.getMsg()))
                                ToastUtils.showShort(pageBaseResponse.getMsg());
                            return;
                        }
                        // Page 1 replaces the list; later pages are appended to the existing list
                        // in place and posted again. For example, page 1 with 10 items followed by
                        // page 2 with 10 items gives 20. If no list is held yet, a later page
                        // starts a new one.
                        if(pageNo == 1) {
                            hotGoodsList.setValue(pageBaseResponse.getData().getResult().getSkuList());
                        } else {
                            List<SkuBean> skuBeans = hotGoodsList.getValue();
                            if(skuBeans == null) skuBeans = new ArrayList<>();
                            skuBeans.addAll(pageBaseResponse.getData().getResult().getSkuList());
                            hotGoodsList.setValue(skuBeans);
                        }

                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // A transport error leaves hotGoodsList as it was, so the pages loaded
                        // earlier stay visible.
                        ToastUtils.showShort("热销好货获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
