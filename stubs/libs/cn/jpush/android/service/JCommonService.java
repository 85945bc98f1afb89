// Stand-in for JPush's JCommonService (outside library, not served here): the app's subclass is
// declared in the manifest and bound by JPushInterface.init.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
