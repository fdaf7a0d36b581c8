/*
 * Service that listens on the default EventBus for EventData and sets the global
 * EncryptConfig.isEncrypt flag from the encrypt_state in the event's JSON payload. Binding is not
 * supported: onBind returns null.
 */
package cn.seldenor.lianyouclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.model.entity.EncryptBean;
import vellanix.ezcx.net.apublic.model.entity.EventData;
import vellanix.ezcx.net.apublic.utils.EncryptConfig;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * 用于接收是否加密的包的服务
 */
public class EncryptstateService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lasts from onCreate to onDestroy, so events are handled only while the
        // service exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    /**
     * Runs on the main thread. Only "0" and "1" change the flag; any other state, or a null parse
     * result, leaves the previous value in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventData eventData) {

        EncryptBean encryptBean = JsonUtil.fromJson(eventData.data, EncryptBean.class);
        if (encryptBean != null) {
            if ("0".equals(encryptBean.data.encrypt_state)) {
                LogHelper.print("isEncrypt","false");
                EncryptConfig.isEncrypt = false;
            }
            else if ("1".equals(encryptBean.data.encrypt_state)) {
                LogHelper.print("isEncrypt","true");
                EncryptConfig.isEncrypt = true;
            }

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
