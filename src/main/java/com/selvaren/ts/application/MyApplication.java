/*
 * Application subclass whose onCreate publishes it as a static singleton, installs a log adapter
 * that suppresses all output, and then starts crash reporting, the event bus and push, in that
 * order. It also hands out the shared database, a lazily built WeChat API and a one-shot temporary
 * data slot. setTempData stores a value, stamps the time and opens MainActivity. getTempData
 * returns that value once, only within five seconds of the store.
 */
package com.selvaren.ts.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvaren.ts.db.AppDatabase;
import com.selvaren.ts.mvvm.activity.main.MainActivity;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline as the process name; trim also strips trailing
     * NUL bytes, since they sort below space. On any failure it prints the stack trace and returns
     * null, and the reader is closed in finally.
     */
    private static String readProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 初始化Bugly腾讯提供的跟踪系统
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the process named exactly as the package uploads reports; a process named
        // "com.x:push" in package "com.x" does not. If the name can't be read, upload stays on.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel("2");
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 初始化JPush
     */
    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /**
     * 初始化液态事件总线
     */
    private void initLiveEventBus() {
        // Observers get events even while their lifecycle owner is inactive.
        LiveEventBus.config()
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false);
    }

    //==============================================================================================

    /**
     * 微信api
     */
    private IWXAPI wxApi;

    /**
     * 数据临时存储
     */
    private Object tempData;
    private long tempTime = 0;

    /**
     * The time stamp is set before the value. If no activity is on top, the value is still stored
     * but MainActivity is not started.
     */
    public void setTempData(Object tempData) {
        tempTime = System.currentTimeMillis();
        this.tempData = tempData;
        Activity preActivity = ActivityUtils.getTopActivity();
        if (preActivity != null) {
            Intent intentPre = new Intent(preActivity, MainActivity.class);
            ActivityUtils.startActivity(intentPre);// 打开主页面
        }
    }

    /**
     * 取出临时数据:5秒内有效,取出后失效
     */
    public Object getTempData() {
        // A tempTime of 0 means nothing is stored or the value was already taken.
        if (this.tempTime != 0) {
            // Stored at t: a read at t+4999 ms returns the value and resets tempTime, so a second
            // read returns null; a read at t+5000 returns null. tempData itself is not cleared.
            if (System.currentTimeMillis() - this.tempTime < 1000 * 5 && this.tempData != null) {
                this.tempTime = 0;
                return this.tempData;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Delegates on each call to AppDatabase.getInstance with this context.
     */
    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this);
    }

    public IWXAPI getWxApi() {
        // Created and registered with the app id on the first call; later calls return the same
        // instance.
        if (this.wxApi == null) {
            this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return this.wxApi;
    }

    //==============================================================================================

    @Override
    public void onCreate() {
        super.onCreate();
        // Set straight after super.onCreate, so the initializers below and all later code can
        // reach the singleton.
        MyApplication.instance = this;
        Logger.addLogAdapter(logAdapter);
        // 初始化Bugly
        initCrashReport();
        // 初始化液态事件总线
        initLiveEventBus();
        // 初始化JPush
        initJPush();
    }

    //==============================================================================================

    /**
     * 日志打印接口
     */
    private final AndroidLogAdapter logAdapter = new AndroidLogAdapter() {
        // Returns false for every priority and message, so Logger prints nothing through this
        // adapter.
        @Override
        public boolean isLoggable(int priority, String logMsg) {
            // 不输出任何日志
            return false;
        }
    };

}
