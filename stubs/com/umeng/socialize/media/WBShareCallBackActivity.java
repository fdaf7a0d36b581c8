// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// The Weibo share callback screen apps subclass. There is no Weibo client here: it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
