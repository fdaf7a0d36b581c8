// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// The WeChat callback screen (wxapi.WXEntryActivity) apps subclass. There is no WeChat client here:
// it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
