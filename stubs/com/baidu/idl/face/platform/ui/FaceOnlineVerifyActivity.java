// Stand-in for the Baidu face platform SDK (com.baidu.idl.face), which no registry serves.
// The online face-verify screen. There is no camera or face service here: it closes at once with
// RESULT_CANCELED.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;

public class FaceOnlineVerifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
