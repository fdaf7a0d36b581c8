/*
 * Runs a barcode scan screen on the ZXing embedded CaptureManager bound to the
 * DecoratedBarcodeView. The activity's pause, resume, destroy and key events are forwarded to it,
 * so scanning follows the screen's lifecycle. It also decodes a picked image when a result for
 * request 1 comes back, logging the text or showing a toast when nothing is found. As a
 * PreviewCallback it samples preview frames at most once every sampleIntervalMs, averages their
 * luminance and keeps the last four averages in a ring buffer. The back icon is the only view
 * given the click listener, and it closes the screen.
 */
package vellanix.ezcx.net.apublic.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.QrCodeUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 自定义扫描界面
 */
public class ScanActivity extends OldBaseActivity implements View.OnClickListener, PreviewCallback {
    /**
     * 亮度采样数组的下一个写入位置
     */
    int sampleIndex = 0;
    /**
     * 最近几次的亮度采样值
     */
    long[] brightnessSamples = new long[]{255, 255, 255, 255};
    /**
     * 时间间隔
     */
    int sampleIntervalMs = 300;
    /**
     * 暗灰色阈值
     */
    int darkThreshold = 60;
    /**
     * 上一次采集到时间时间戳
     */
    long lastSampleTime = System.currentTimeMillis();
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        captureManager.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbvScanner);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The capture manager is built only after the scanner view is found, because it drives
        // that view. initializeFromIntent reads options from the launching intent, and decode()
        // starts decoding.
        captureManager = new CaptureManager(this, this.barcodeView);
        this.captureManager.initializeFromIntent(this.getIntent(), savedInstanceState);
        this.captureManager.decode();
        // Clears the status text the decorated view shows over the preview.
        barcodeView.setStatusText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; the activity's default handling runs only when
        // that call returns false.
        return this.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Result result = null;
            switch (requestCode) {
                case 1:
                    try {
                        // Converts the picked image's Uri to a bitmap and decodes it. When
                        // decodeBitmap yields null, getText() throws a NullPointerException, so
                        // the catch also covers "no code found" and retries with decodeUri.
                        Bitmap bitmap = QrCodeUtils.uriToBitmap(data.getData(), this);
                        result = QrCodeUtils.decodeBitmap(bitmap);
                        result.getText();
                    } catch (Exception e) {
                        result = QrCodeUtils.decodeUri(data.getData());
                    } finally {
                        // Runs after either path: a non-null result is only logged, and otherwise
                        // the user sees the not-recognized toast.
                        if (result != null) {
                            LogHelper.log("----", result.getText());
                        } else {
                            ToastUtil.showShort(this, "未识别出二维码");
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void onPreviewError(Exception e) {
        LogHelper.log("ScanActivity", "preview error: " + e);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, so every click ends the screen.
        finish();
    }


    @Override
    public void onPreview(SourceData frame) {
        byte[] data = frame.getData();
        long nowSampleTime = System.currentTimeMillis();
        // Frames that arrive within sampleIntervalMs (300 ms) of the last sample are dropped
        // before any work is done.
        if ((nowSampleTime - lastSampleTime) < sampleIntervalMs) {
            return;
        }
        // lastSampleTime starts at construction time, so the first frame is sampled only once 300
        // ms have passed since then.
        lastSampleTime = nowSampleTime;
        int width = frame.getDataWidth();
        int height = frame.getDataHeight();
        int length = width * height;
        long total = 0;
        // Only frames sized as width*height luminance bytes plus half as many chroma bytes are
        // measured; for example, 640x480 gives a length of 307200 and needs 460800 bytes.
        if (Math.abs(data.length - (length * 1.5F)) < 0.00001F) {
            // Every tenth luminance byte is read, masked with 0xFF to undo Java's signed byte, so
            // a 640x480 frame sums 30720 samples.
            for (int i = 0; i < length; i += 10) {
                total += data[i] & 0xFF;
            }
            // Integer division by length/10 gives the average brightness in 0..255; for 640x480
            // the sum is divided by 30720.
            total = total / (length / 10);
            // The four-slot buffer is a ring: sampleIndex is wrapped before the write and then
            // stored one past it. It therefore stays between 0 and 4, and the fifth sample
            // overwrites slot 0.
            int index = sampleIndex % brightnessSamples.length;
            sampleIndex = index;
            brightnessSamples[index] = total;
            sampleIndex = index + 1;
            int temp = 0;
            // Scores the buffer with -1 for each sample below darkThreshold (60), +1 for each
            // above it and 0 for each equal to it. The slots start at 255, so early scores lean
            // bright.
            for (int i = 0; i < brightnessSamples.length; i++) {
                if (brightnessSamples[i] < darkThreshold) {
                    temp += -1;
                } else {
                    if (brightnessSamples[i] == darkThreshold) {
                        temp += 0;
                    } else {
                        temp += 1;
                    }
                }
            }
            LogHelper.log("ScanActivity", "摄像头环境亮度为 ： " + total);
            if (this.isFinishing()) {
                return;
            }
        }
    }
}
