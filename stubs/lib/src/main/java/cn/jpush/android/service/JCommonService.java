// Stand-in for JPush (cn.jpush.android), written from the app's calls: the service the app's
// JPushService extends. Push delivery is not rebuilt, so it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
