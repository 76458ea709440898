/*
 * Holds the main screen's observable state (user, settings, version info, login and logout flags,
 * loading and progress) and runs the network calls that change it through the shared model. Every
 * network method except refreshUserInfo returns early when offline. Each one passes the model's
 * Observable through RxSchedulers and the scope from createScopeProvider. Calls that check a
 * response treat code 1 as success. User updates are written to the app database through saveUser
 * rather than into userLiveData. Methods that read the current user expect userLiveData to already
 * hold one.
 */
package com.selvaren.ts.mvvm.activity.main;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AppVersionBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.MapLocation;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.ImageRequestBody;
import com.selvaren.ts.util.ModelDefaults;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

/**
 * View model for the main screen. Most LiveData fields are created on first access, but
 * progressVisible and loggedIn start with values already set.
 */
public class MainViewModel extends BaseViewModel<MainModel> {

	private MutableLiveData<MapLocation> settingLiveData;
	private MutableLiveData<UserBean> userLiveData;
	private BaseLiveData<AppVersionBean> versionLiveData;
	/**
	 * Backs the overridden getLoadingLiveData, which setLoading and the loading flags of logout
	 * and updateUserIcon all write through.
	 */
	private BaseLiveData<Boolean> loadingLiveData2;
	/**
	 * Starts at true and is only ever set from a primitive, so isProgressVisible can unbox it
	 * without a null check.
	 */
	private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(true);
	private BaseLiveData<Boolean> loggedOutLiveData;
	/**
	 * Starts at false, so on a fresh instance setLoggedIn(false) changes nothing and notifies no
	 * one.
	 */
	private MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(false);

	@Override
	public BaseLiveData<Boolean> getLoadingLiveData() {
		// Built on the first request and seeded with false, so observers and setLoading share one
		// instance that never reads as null.
		if (loadingLiveData2 == null) {
			loadingLiveData2 = ModelDefaults.orEmpty(loadingLiveData2);
			loadingLiveData2.setValue(false);
		}
		return loadingLiveData2;
	}

	@Override
	public void setLoading(boolean loading) {
		// Goes through the getter so the field exists before the first write.
		getLoadingLiveData().setValue(loading);
	}

	/**
	 * Offline calls return silently. Responses and errors are only logged, and no LiveData changes
	 * here.
	 */
	public void bindPushRegisterId(String userId, String registerId) {
		if (!NetworkUtils.isConnected()) {
			return;
		}
		model.bindPushRegisterId(userId, registerId).compose(RxSchedulers.applySchedulers())
			.to(createScopeProvider()).subscribe(new Observer<BaseObjectBean>() {
			@Override
			public void onNext(BaseObjectBean response) {
				Logger.d("onNext " + response.toString());
			}

			@Override
			public void onError(Throwable e) {
				Logger.d("onError" + e.getMessage());
			}

			@Override
			public void onComplete() {
			}

			@Override public void onSubscribe(Disposable d) {
				Logger.d("bindJgPushRegisterId ");
			}
		});
	}

	public BaseLiveData<AppVersionBean> getVersionLiveData() {
		if (versionLiveData == null) {
			versionLiveData = ModelDefaults.orEmpty(versionLiveData);
		}
		return versionLiveData;
	}

	/**
	 * Unboxes the current value, which is never null because of the field's initial true.
	 */
	public boolean isProgressVisible() {
		return progressVisible.getValue();
	}

	public MutableLiveData<Boolean> getLoggedIn() {
		return loggedIn;
	}

	public BaseLiveData<Boolean> getLoggedOut() {
		// Created on first request with the value false. Only setLoggedOut changes it, and logout
		// calls that on success.
		if (loggedOutLiveData == null) {
			loggedOutLiveData = ModelDefaults.orEmpty(loggedOutLiveData);
			loggedOutLiveData.setValue(false);
		}
		return loggedOutLiveData;
	}

	public void refreshUserInfo() {
		// Needs userLiveData to hold a user with an id, or this line throws a
		// NullPointerException. A code 1 response is saved to the database, and userLiveData is
		// left as it was.
		model.fetchUserInfo(getUserLiveData().getValue().getId()).compose(RxSchedulers.applySchedulers())
			.to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<UserBean>>() {
			@Override
			public void onNext(BaseObjectBean<UserBean> response) {
				Logger.d("onNext " + response.toString());
				if (response.getCode() == 1 && response.getData() != null) {
					UserBean userBean = response.getData();
					saveUser(userBean);
				}
			}

			@Override
			public void onError(Throwable tr) {
				Logger.d("onError" + tr.getMessage());
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	public MutableLiveData<UserBean> getUserLiveData() {
		// Created empty, so getValue returns null until something sets a user.
		if (userLiveData == null) {
			userLiveData = new MutableLiveData<>();
		}
		return userLiveData;
	}

	/**
	 * Only a code 1 response with data is published. Failures, or being offline, leave the
	 * previous version value in place.
	 */
	public void loadVersionInfo() {
		if (!NetworkUtils.isConnected()) {
			return;
		}
		model.fetchUpdateInfo(2).compose(RxSchedulers.applySchedulers())
			.to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<AppVersionBean>>() {
			@Override
			public void onNext(BaseObjectBean<AppVersionBean> response) {
				if (response.getCode() == 1 && response.getData() != null) {
					setVersion(response.getData());
				}
			}

			@Override
			public void onError(Throwable tr) {
				Logger.d("onError" + tr.getMessage());
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	public MutableLiveData<MapLocation> getSettingLiveData() {
		if (settingLiveData == null) {
			settingLiveData = new MutableLiveData<>();
		}
		return settingLiveData;
	}

	/**
	 * Offline shows a toast instead of sending. Loading turns on at subscribe and off on error or
	 * completion. A code 1 response sets the logged-out flag to true, and nothing here sets it back.
	 */
	public void logout(String userId) {
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort(R.string.base_network_state_error);
			return;
		}
		model.logout(userId).compose(RxSchedulers.applySchedulers())
			.to(createScopeProvider()).subscribe(new Observer<BaseObjectBean>() {
			@Override
			public void onNext(BaseObjectBean response) {
				Logger.d("onNext " + response.toString());
				if (response != null && response.getCode() == 1) {
					setLoggedOut(true);
				}
			}

			@Override
			public void onError(Throwable e) {
				Logger.d("onError" + e.getMessage());

				setLoading(false);
			}

			@Override
			public void onComplete() {
				setLoading(false);
			}

			@Override public void onSubscribe(Disposable d) {
				setLoading(true);
			}
		});
	}

	public void setVersion(AppVersionBean version) {
		// Uses the getter so the lazily created field exists before the write.
		getVersionLiveData().setValue(version);
	}

	public void setProgressVisible(boolean isProgressVisible) {
		progressVisible.setValue(isProgressVisible);
	}

	public void setLoggedIn(boolean isLoggedIn) {
		// MutableLiveData.setValue notifies observers even for an equal value, so repeats are
		// dropped here. For example, with loggedIn already false, setLoggedIn(false) returns
		// before any notification.
		if (Boolean.valueOf(isLoggedIn).equals(loggedIn.getValue())) {
			return;
		}
		loggedIn.setValue(isLoggedIn);
	}

	public void setLoggedOut(boolean loggedOut) {
		getLoggedOut().setValue(loggedOut);
	}

	public void setSettings(MapLocation mapLocation) {
		getSettingLiveData().setValue(mapLocation);
	}

	/**
	 * Uploads the image at iconPath for the current user as a multipart form. Offline shows a
	 * toast and sends nothing.
	 */
	public void updateUserIcon(String iconPath) {
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort(R.string.base_network_state_error);
			return;
		}
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		// The id part needs the current user and its id to be non-null.
		builder.addFormDataPart("id", getUserLiveData().getValue().getId().toString());
		File file = new File(iconPath);
		RequestBody fileBody = ImageRequestBody.buildImageRequestBody(iconPath);
		// The part's file name is the last segment of iconPath, and its body comes from
		// ImageRequestBody.
		builder.addFormDataPart("userIconPic", file.getName(), fileBody);

		MultipartBody requestBody = builder.build();

		Logger.d("updateUserIcon：" + new Gson().toJson(requestBody).toString());

		model.updateUserInfo(requestBody).compose(RxSchedulers.applySchedulers())
			.to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<UserBean>>() {
			@Override
			public void onNext(BaseObjectBean<UserBean> response) {
				Logger.d("onNext" + response.toString());
				// Loading is cleared in onNext and onError only, since onComplete does nothing.
				setLoading(false);
				if (response.getCode() == 1 && response.getData() != null) {
					UserBean userBean = response.getData();
					// Copies the token and shop id of the current LiveData user onto the response
					// user. saveUser then sets both again from the first stored user.
					userBean.setToken(getUserLiveData().getValue().getToken());
					userBean.setShopId(getUserLiveData().getValue().getShopId());
					saveUser(userBean);
					ToastUtils.showShort("修改成功");
				} else if (!TextUtils.isEmpty(response.getMsg())) {
					ToastUtils.showShort(response.getMsg());
				}
			}

			@Override
			public void onError(Throwable tr) {
				Logger.d("onError" + tr.getMessage());
				setLoading(false);
				ToastUtils.showShort("数据更新失败");
			}

			@Override public void onSubscribe(Disposable d) {
				setLoading(true);
			}

			@Override
			public void onComplete() {
			}
		});
	}

	// Keeps the stored token and shop id of the first saved user before storing the new one
	public void saveUser(UserBean userBean) {
		// getAll must return at least one user, or get(0) throws IndexOutOfBoundsException. The
		// list is fetched twice, once per field.
		userBean.setToken(MyApplication.getInstance().getDatabase().userDao().getAll().get(0).getToken());
		userBean.setShopId(MyApplication.getInstance().getDatabase().userDao().getAll().get(0).getShopId());
		MyApplication.getInstance().getDatabase().userDao().update(userBean);
	}
}
