// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// The liveness-capture screen. There is no camera here: it closes at once with RESULT_CANCELED.
package com.baidu.aip.fp;

import android.app.Activity;
import android.os.Bundle;

public class OfflineFaceLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
