/*
 * Runs the login screen: LiveData fields hold the phone, the typed code, the login mode, button
 * enablement, the code-sent flag, and the bind-phone and success flags. The code path is
 * sendValidateCode, then submit, then doLogin. The WeChat path is loginWithWechat, which trades an
 * authorization code for an openId and calls doLogin with type 2. If that login answers code 0,
 * needBindPhone turns true, and bindPhone then sends the openId and unionId that loginWithWechat
 * saved on this same instance. Both success paths replace every stored user row with the returned
 * user before raising loginSuccess.
 */
package com.selvaren.ts.mvvm.fragment.loginpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TokenUserShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.ValidateCodeBean;
import com.selvaren.ts.bean.WxResultBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.ModelDefaults;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * LoginVM 基于 MVVM 设计的 登录 ViewModel
 */
public class LoginViewModel extends BaseViewModel<LoginModel> {

    /**
     * Created lazily by getLoginType with value 1. doLogin also accepts type 2 for WeChat, but
     * that value is never stored here.
     */
    private MutableLiveData<Integer> loginType;//0代表密码登录，1代表注册码登录

    /**
     * setLoading writes straight into this flag. setLoading(false) disables the login button while
     * a request runs, and setLoading(true) enables it again.
     */
    private MutableLiveData<Boolean> loginClickable;//登录按钮可点击
    private MutableLiveData<String> phone = new MutableLiveData<>();
    /**
     * Filled from a successful SMS response and compared with the typed code in submit. It stays
     * null until a request succeeds, so code login fails validation before then.
     */
    public String validateCode;//验证码
    private MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    private MutableLiveData<String> inputCode = new MutableLiveData<>();
    private BaseLiveData<Boolean> needBindPhone;//需要绑定手机，是微信登录了但没绑定手机的状态
    private BaseLiveData<Boolean> loginSuccess;//登录成功
    /**
     * openId and unionId are saved by loginWithWechat and read by bindPhone. A successful bind
     * clears them; a failed bind keeps them so it can be retried.
     */
    private String openId;//微信openId
    private String unionId;//微信unionId

    /**
     * Flips between 0 and 1. Any other stored value is left unchanged.
     */
    public void toggleLoginType() {
        if (getLoginType().getValue() == 1) {
            setLoginType(0);
        } else if (getLoginType().getValue() == 0) {
            setLoginType(1);
        }
    }

    /**
     * The first read creates the holder with 1, so the screen starts in SMS-code mode.
     */
    public MutableLiveData<Integer> getLoginType() {
        if (loginType == null) {
            loginType = new MutableLiveData<>();
            loginType.setValue(1);//默认手机注册码登录
        }
        return loginType;
    }

    public void setLoginType(int type) {
        getLoginType().setValue(type);
    }

    /**
     * The holder is built through ModelDefaults.orEmpty on first use and starts at false.
     */
    public BaseLiveData<Boolean> getNeedBindPhone() {
        if (needBindPhone == null) {
            needBindPhone = ModelDefaults.orEmpty(needBindPhone);
            needBindPhone.setValue(false);
        }
        return needBindPhone;
    }

    public BaseLiveData<Boolean> getLoginSuccess() {
        if (loginSuccess == null) {
            loginSuccess = ModelDefaults.orEmpty(loginSuccess);
            loginSuccess.setValue(false);
        }
        return loginSuccess;
    }

    public void setNeedBindPhone(boolean needBind) {
        getNeedBindPhone().setValue(needBind);
    }

    public void setLoginSuccess(boolean loginSuccess) {
        getLoginSuccess().setValue(loginSuccess);
    }

    /**
     * Created on first use with true, so the login button starts enabled.
     */
    public MutableLiveData<Boolean> isClickAble() {
        if (loginClickable == null) {
            loginClickable = new MutableLiveData<>();
            loginClickable.setValue(true);
        }
        return loginClickable;
    }

    public void setLoading(boolean load) {
        isClickAble().setValue(load);
    }

    public MutableLiveData<Boolean> getCodeSent() {
        if (codeSent == null) {
            codeSent = new MutableLiveData<>();
            codeSent.setValue(false);
        }
        return codeSent;
    }

    public void setCodeSent(boolean codeSent) {
        getCodeSent().setValue(codeSent);
    }

    public MutableLiveData<String> getPhone() {
        if (phone == null) {
            phone = new MutableLiveData<>();
        }
        return phone;
    }

    public MutableLiveData<String> getInputCode() {
        if (inputCode == null) {
            inputCode = new MutableLiveData<>();
        }
        return inputCode;
    }

    /**
     * Reads the phone LiveData as it stands and passes sendType through unchanged.
     */
    public void sendValidateCode(int sendType) {
        requestValidateCode(phone.getValue(), sendType);
    }

    /**
     * The request goes through RxSchedulers.applySchedulers and is bound with createScopeProvider,
     * like every other request in this class.
     */
    public void requestValidateCode(final String phone, int sendType) {
        model.requestSmsCode(phone, sendType)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<ValidateCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Logger.d( "getValidateCode");
                    }

                    @Override
                    public void onNext(BaseObjectBean<ValidateCodeBean> response) {
                        Logger.d( "onNext " + response.toString());

                        // Code 1 counts as success. The returned code is kept for the local
                        // comparison in submit, so data must be non-null here.
                        if (response.getCode() == 1) {
                            setCodeSent(true);
                            validateCode = response.getData().getCode();
                            ToastUtils.showShort(2131886294);
                        }else {
                            // On any other code, codeSent goes back to false, and the server
                            // message is shown only when it is non-empty.
                            setCodeSent(false);
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d( "onError " + throwable.getMessage());
                        // A network failure also resets codeSent, so the screen can offer another
                        // request.
                        setCodeSent(false);
                        ToastUtils.showShort(2131886295);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 微信登录：用授权码获取openId后登录
     */
    public void loginWithWechat(String code) {
        // Returns before any request when offline, without touching the loading state.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            return;
        }
        // Sends the app id, the secret and the authorization code. The reply arrives as a raw
        // body, which is parsed here.
        model.fetchWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        Logger.d("onNext " + response.toString());

                        try {
                            // An OkHttp ResponseBody can be read only once, so the text is kept in
                            // a local variable.
                            String string = response.string();
                            // Any body containing the text "errcode" is treated as failure before
                            // it is parsed. For example, an error object with an errcode field
                            // ends here with a toast.
                            if (string == null||string.contains("errcode")) {//error
                                ToastUtils.showShort("获取微信标识码失败");
                                getLoadingLiveData().setValue(false);
                                return;
                            }
                            WxResultBean wxResult = new Gson().fromJson(string, WxResultBean.class);
                            // Only openid is required. unionId is stored even when null, and
                            // doLogin then gets only the openId, with type 2.
                            if (wxResult != null && wxResult.getOpenid() != null) {//登录成功，带openId去自带绑定
                                openId = wxResult.getOpenid();
                                unionId = wxResult.getUnionid();
                                doLogin(wxResult.getOpenid(), null, null, null, 2);

                            } else {
                                // A body that parses but has no openid only clears the loading
                                // state; no message is shown.
                                getLoadingLiveData().setValue(false);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("获取微信标识码失败");
                            getLoadingLiveData().setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.d("onError " + t.getMessage());
                        ToastUtils.showShort("获取微信标识码失败");
                        getLoadingLiveData().setValue(false);


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 登录
     */
    public void submit() {
        // Disables the button first. Every early return below enables it again. Checks run in
        // order: empty phone, phone format, empty code, code-mode checks, connectivity.
        setLoading(false);
        if (TextUtils.isEmpty(getPhone().getValue())) {
            ToastUtils.showShort(2131886290);
            setLoading(true);
            return;
        }
        // Both checks must pass. A 10-digit number fails on length, and an 11-digit number must
        // also match RegexUtils.isMobileExact.
        if (getPhone().getValue().length() != 11 || !com.blankj.utilcode.util.RegexUtils.isMobileExact(getPhone().getValue())) {
            ToastUtils.showShort(2131886293);
            setLoading(true);
            return;

        }
        if (TextUtils.isEmpty(getInputCode().getValue())) {
            // The prompt depends on the mode: one message for password mode (0), another for code
            // mode (1).
            ToastUtils.showShort(getLoginType().getValue() == 0 ? 2131886289 : 2131886291);
            setLoading(true);
            return;
        }
        if (getLoginType().getValue() == 1) {//验证码登录
            // In code mode the input needs at least 6 characters and must equal the last received
            // code. "12345" fails on length; "123456" passes only if it matches validateCode
            // exactly.
            if (getInputCode().getValue().length() < 6) {
                ToastUtils.showShort(2131886301);
                setLoading(true);
                return;
            }
            if (validateCode == null || !getInputCode().getValue().equals(validateCode)) {
                ToastUtils.showShort(2131886303);
                setLoading(true);
                return;
            }
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            setLoading(true);
            return;
        }

        // The typed value is sent as both password and code, together with the phone and the
        // current loginType as type.
        doLogin(null,inputCode.getValue(),phone.getValue(),inputCode.getValue(),getLoginType().getValue());
    }

    /**
     * @param code  短信验证码
     */
    public void doLogin(String openId, String password, String phone, String code, int type) {

        // Only non-null arguments become keys; type and sourceType "2" are always added. For
        // example, doLogin(id, null, null, null, 2) produces a body holding only openId, type 2
        // and sourceType "2".
        Map<String, Object> paramsM = new HashMap<>();
        if (openId != null) {
            paramsM.put("openId", openId);
        }
        if (password != null) {
            paramsM.put("password", password);
        }
        if (phone != null) {
            paramsM.put("phone", phone);
        }
        if (code != null) {
            paramsM.put("code", code);
        }
        paramsM.put("type", type);
        paramsM.put("sourceType", "2");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // The map is serialized with Gson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(paramsM));

        model.login(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<TokenUserShopBean<UserBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Logger.d( "doLogin");
                        // Shows the loading indicator once the request is subscribed.
                        getLoadingLiveData().setValue(true);

                    }

                    @Override
                    public void onNext(BaseObjectBean<TokenUserShopBean<UserBean>> response) {
                        Logger.d( "onNext " + response.toString());
                        // Enables the button and hides the indicator before branching, so every
                        // outcome leaves the screen usable.
                        setLoading(true);
                        getLoadingLiveData().setValue(false);
                        //微信登录校验是否绑定
                        if (type == 2 && response.getCode() == 0) {//未绑定
                            // For type 2, code 0 means the openId has no phone yet. This raises
                            // needBindPhone only and stores nothing.
                            setNeedBindPhone(true);
                        } else if (response.getCode() == 1 && response.getData() != null) {
                            //请求成功 获取token,数据库保存token和用户信息
                            UserBean userBean = response.getData().getUser();
                            // The user object is assumed non-null when code is 1. The token sits
                            // beside the user in the response and is copied onto it.
                            userBean.setToken(response.getData().getToken());
                            if (response.getData().getStore() != null && response.getData().getStore().getId() != null) {//有shopId记录
                                // The shop id is copied only when both the store and its id are
                                // present.
                                userBean.setShopId(response.getData().getStore().getId());
                            }

                            // Calling deleteAll before insert leaves exactly one stored user. In
                            // the reverse order, the new row would be wiped.
                            MyApplication.getInstance().getDatabase().userDao().deleteAll();
                            MyApplication.getInstance().getDatabase().userDao().insert(userBean);

                            // Raised only after the user has been stored.
                            setLoginSuccess(true);

                        } else {
                            // Any other code shows the server message when it is non-empty; all
                            // flags stay as they were.
                            if (!TextUtils.isEmpty(response.getMsg())) ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d("onError " + throwable.getMessage());
                        // On failure the indicator is hidden, the button enabled and a generic
                        // message shown.
                        getLoadingLiveData().setValue(false);
                        setLoading(true);
                        ToastUtils.showShort(2131886292);
                    }

                    @Override
                    public void onComplete() {
                        // Also enables the button after a normal completion.
                        setLoading(true);
                    }
                });
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String phone,String code){
        // Sends type 1 with the openId and unionId saved by loginWithWechat, plus the phone and
        // code passed in.
        Map<String, Object> paramsM = new HashMap<>();
        paramsM.put("code", code);
        paramsM.put("type", 1);
        paramsM.put("openId", openId);
        paramsM.put("phone", phone);
        paramsM.put("unionId", unionId);
        paramsM.put("sourceType", "2");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(paramsM));
        Logger.d("dobindPhone");
        model.bindPhoneByOpenId(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<TokenUserShopBean<UserBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Logger.d( "dobindPhone");
                        getLoadingLiveData().setValue(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<TokenUserShopBean<UserBean>> response) {
                        Logger.d( "onNext " + response.toString());
                        // The indicator is hidden before branching, so a failed bind also ends the
                        // spinner.
                        getLoadingLiveData().setValue(false);
                        if (response.getCode() == 1 && response.getData() != null) {
                            //请求成功 获取token,数据库保存token和用户信息
                            UserBean userBean = response.getData().getUser();
                            // Storing follows the same steps as doLogin: copy the token, add the
                            // shop id when present, then replace all stored users.
                            userBean.setToken(response.getData().getToken());
                            if (response.getData().getStore() != null && response.getData().getStore().getId() != null) {//有shopId记录
                                userBean.setShopId(response.getData().getStore().getId());
                            }

                            MyApplication.getInstance().getDatabase().userDao().deleteAll();
                            MyApplication.getInstance().getDatabase().userDao().insert(userBean);
                            // Clears the bind flag and the saved WeChat ids before raising
                            // loginSuccess, so another bind needs a fresh WeChat login.
                            setNeedBindPhone(false);
                            getLoadingLiveData().setValue(false);//结束转圈
                            openId=null;
                            unionId=null;
                            setLoginSuccess(true);


                        }else {
                            // A failed bind keeps openId and unionId, so the same WeChat identity
                            // can be bound again.
                            if(!TextUtils.isEmpty(response.getMsg())) ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d("onError " + throwable.getMessage());
                        getLoadingLiveData().setValue(false);
                        // On failure the indicator is hidden, the button enabled and a generic
                        // message shown, as in doLogin.
                        setLoading(true);
                        ToastUtils.showShort(2131886292);

                    }

                    @Override
                    public void onComplete() {
                        setLoading(true);
                    }
                });
    }
}
