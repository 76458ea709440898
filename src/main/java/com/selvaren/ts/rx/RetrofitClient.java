/*
 * Holds one lazily built HTTP stack shared by both Retrofit interfaces. getOkHttpClient creates an
 * OkHttpClient whose interceptors run in order: BaseUrlInterceptor first moves requests tagged
 * with a url-name header to another base URL, then the token interceptor adds the stored token to
 * requests bound for the service hosts. getApiService and getWnApi share one Retrofit instance
 * built on that client and AppConstants.serviceBaseUrlAlt, and setToken changes the token that
 * later requests read.
 */
package com.selvaren.ts.rx;

import android.text.TextUtils;

import com.selvaren.ts.R;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.application.MyApplication;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 所有请求初始化地方
 */
public class RetrofitClient {

    /**
     * Declared volatile so double-checked locking in getInstance cannot hand another thread a
     * reference to a half-constructed object.
     */
    private static volatile RetrofitClient instance = null;
    private ApiService apiService;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private String token;  //token
    /**
     * Maps url-name header values to alternative base URLs; it is filled once in the constructor
     * and afterwards only read by BaseUrlInterceptor.
     */
    private HashMap<String, String> baseUrlMap = new HashMap();
    private WnApi wnApi;

    private RetrofitClient() {
        baseUrlMap.put(AppConstants.wxBaseUrlKey, AppConstants.wxApiBaseUrl);
    }

    /**
     * 添加token拦截器
     */
    private Interceptor createTokenInterceptor() {
        // The lambda calls addToken for every request, so it reads whatever the token field holds
        // at that moment.
        return chain -> chain.proceed(addToken(chain));
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                // Checked again under the lock because two threads may both have seen null above;
                // without this each would create its own instance.
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * 添加token
     */
    private Request addToken(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl originalUrl = original.url();
        Request.Builder requestBuilder = original.newBuilder();

        // The token is attached only once one has been set, and only if originalUrl.host() occurs
        // within one of the two service base URLs. Other requests pass through unchanged.
        if (AppConstants.serviceBaseUrl.contains(originalUrl.host()) || AppConstants.serviceBaseUrlAlt.contains(originalUrl.host())) {
            if (token != null) {
                requestBuilder.addHeader("token", token);
            }
        }

        return requestBuilder.build();
    }

    // 单例模式
    public ApiService getApiService() {

        // retrofit is shared with getWnApi: whichever getter runs first builds it, and both
        // proxies then use the same base URL, client and converters.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.serviceBaseUrlAlt)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    // 单例模式
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // Order matters: BaseUrlInterceptor runs first, so the host check in addToken sees the
            // rewritten URL rather than the one Retrofit built.
            builder.addInterceptor(new BaseUrlInterceptor());
            builder.addInterceptor(createTokenInterceptor());
            builder.connectTimeout(MyApplication.getInstance()
                            .getResources().getInteger(R.integer.time_out),
                    TimeUnit.SECONDS);
            builder.readTimeout(MyApplication.getInstance()
                            .getResources().getInteger(R.integer.read_time_out),
                    TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public WnApi getWnApi() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.serviceBaseUrlAlt)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        if (wnApi == null) {
            wnApi = retrofit.create(WnApi.class);
        }
        return wnApi;
    }

    public void setToken(String _token) {
        // token == _token compares references, so two distinct String objects with equal text take
        // the last branch, replacing the token and dropping the cached client. Only the same
        // object, or null twice, leaves the state unchanged.
        if (token != null && _token != null && token == _token) {

        } else if (token == null && _token == null) {

        } else {
            token = _token;
            okHttpClient = null;
        }
    }

    private class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            String header = request.header(AppConstants.urlNameKey);

            // An absent or empty header, or a value with no entry in baseUrlMap, lets the request
            // through untouched.
            if (TextUtils.isEmpty(header) || baseUrlMap.get(header) == null) {
                return chain.proceed(request);
            } else {
                HttpUrl baseUrl = HttpUrl.parse(baseUrlMap.get(header));
                HttpUrl oldHttpUrl = request.url();
                HttpUrl newHttpUrl = null;
                // If the URL text contains serviceBaseUrlAlt, that text is replaced with the
                // mapped base URL, keeping any path the mapped URL has; e.g. serviceBaseUrlAlt +
                // "sns/oauth2/access_token" becomes mappedUrl + "sns/oauth2/access_token".
                // Otherwise only the scheme, host and port change, and the original path stays.
                if (oldHttpUrl.toString().contains(AppConstants.serviceBaseUrlAlt)) {
                    newHttpUrl = HttpUrl.parse(oldHttpUrl.toString().replace(AppConstants.serviceBaseUrlAlt, baseUrl.toString()));
                } else {
                    HttpUrl.Builder builder = oldHttpUrl
                            .newBuilder();
                    builder.scheme(baseUrl.scheme());
                    builder.host(baseUrl.host());
                    builder.port(baseUrl.port());
                    newHttpUrl = builder.build();
                }

                newBuilder.url(newHttpUrl);
                return chain.proceed(newBuilder.build());

            }

        }
    }
}
