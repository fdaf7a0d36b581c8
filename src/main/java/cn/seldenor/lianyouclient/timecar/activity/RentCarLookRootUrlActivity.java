/*
 * Shows diagnostic values on one screen: the three configured server root URLs, the charging H5
 * URL, the stored device id, the push registration id and the websocket address with its
 * connection state. All text is filled once in setFirstLoadDone, after the superclass has run,
 * using static fields, preferences and URL helpers. No presenter is created because the screen
 * makes no requests.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.StompManager;
import com.umeng.pro.ServerUrls;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

import ua.naiksoftware.stomp.StompClient;

public class RentCarLookRootUrlActivity extends OldBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true,  R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarlookrooturl;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        tv_sfc_url.setText(ServerUrls.sfcRootUrl);
        tv_dbc_url.setText(ServerUrls.dbcRootUrl);
        tv_cdz_url.setText(ServerUrls.cdzRootUrl);
        tv_cdzh5_url.setText(UrlUtils.getCdzH5Url(this));
        // The device id is read from preferences under "DeviceId" and shows an empty string when
        // nothing is stored.
        tv_deviceId.setText((String) PreferenceUtil.getObjectWithDefault(AppContext.context.getApplicationContext(), "DeviceId", ""));
        tv_registrationID.setText(App.getInstance().registrationId);
        StompClient stompClientPublic = StompManager.stompClientPublic;
        // When no public STOMP client exists, nothing is written and the field keeps its layout
        // text.
        if (stompClientPublic != null) {
            if (stompClientPublic.isConnected()) {
                // The connection state is read once while the screen loads and is not refreshed
                // later.
                tv__socket_address.setText(UrlUtils.getWebsocketUrl(this) + "    =====当前长连接的连接状态：连接正常");

            } else {
                tv__socket_address.setText(UrlUtils.getWebsocketUrl(this) + "    =====当前长连接的连接状态：连接已断开");
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because every value shown comes from static fields, preferences
        // or URL helpers.
        return null;
    }

    @Bind(R.id.tv_sfc_url)
    TextView tv_sfc_url;
    @Bind(R.id.tv_dbc_url)
    TextView tv_dbc_url;
    @Bind(R.id.tv_cdz_url)
    TextView tv_cdz_url;
    @Bind(R.id.tv_cdzh5_url)
    TextView tv_cdzh5_url;
    @Bind(R.id.tv_deviceId)
    TextView tv_deviceId;
    @Bind(R.id.tv_registrationID)
    TextView tv_registrationID;
    @Bind(R.id.tv__socket_address)
    TextView tv__socket_address;

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
