// Stand-in for the Baidu face platform SDK (com.baidu.idl.face), which no registry serves.
// The online face-verify screen. There is no camera or face service here: it closes at once with
// RESULT_CANCELED, unless a test set the verdict with setTestResult: then RESULT_OK and "verify_result".
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FaceOnlineVerifyActivity extends Activity {
    private static volatile Boolean testResult;

    public static void setTestResult(Boolean passed) {
        testResult = passed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean passed = testResult;
        if (passed == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("verify_result", passed.booleanValue()));
        }
        finish();
    }
}
