// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: the SDK's bindable
// service that apps subclass and declare. Nothing binds to it on this machine.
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
