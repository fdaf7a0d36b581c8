/*
 * Gates the move to code login behind a slide-to-match captcha. initView loads the captcha bitmap
 * with Glide and hands it to SwipeCaptchaView shortly after. The SeekBar drives the puzzle piece
 * and, on release, asks the view to match. A failed match resets both the view and the bar. A
 * match opens CodeLoginActivity with an orderState derived from the status extra and closes this
 * screen.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.SeekBar;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.Glide;
import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.pro.ValidationPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.SwipeCaptchaView;

public class ValidationActivity extends OldBaseActivity<ValidationActivity, ValidationPresenter>implements SwipeCaptchaView.OnSwipeListener, SeekBar.OnSeekBarChangeListener {

    private SwipeCaptchaView swipecapt;
    private SeekBar seekbar;
    /**
     * From the intent extra "status", 0 when absent; only 7 and 137 change the orderState sent on.
     */
    private int status;
    private String phone;
    private Dialog loadingDialog24;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_validation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        super.initView();
        status = getIntent().getIntExtra("status", 0);
        phone = getIntent().getStringExtra("phone");
        swipecapt = findViewById(R.id.swipecapt);
        seekbar = findViewById(R.id.seekbar);
        swipecapt.setListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The bitmap is set and the view refreshed 100 ms after Glide delivers it, through a
        // Handler post rather than directly in the callback.
        Glide.with(this).asBitmap().load(R.mipmap.yzm).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                new Handler().postDelayed(() -> {
                    swipecapt.setImageBitmap(resource);
                    swipecapt.refresh();
                }, 100);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    protected ValidationPresenter createPresenter() {
        return new ValidationPresenter();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed straight through as the swipe position, which works because the bar's
        // max is set to the view's range.
        swipecapt.setCurrentSwipeValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Sets the bar's max to the view's swipe range each time a drag begins, so full travel of
        // the bar equals full travel of the piece.
        seekbar.setMax(swipecapt.getMaxSwipeValue());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Checks the piece position when the finger lifts; the outcome is handled in onSwipeFailed
        // or onSwipeSuccess.
        swipecapt.matchCaptcha();
    }

    @Override
    public void onSwipeFailed(SwipeCaptchaView swipeCaptchaView) {
        // Shows a failure toast, resets the puzzle and returns the bar to 0 so the user can try
        // again.
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_fail, R.string.validation_fail);
        swipeCaptchaView.reset();
        seekbar.setProgress(0);
    }

    @Override
    public void onSwipeSuccess(SwipeCaptchaView swipeCaptchaView) {
        onCaptchaPassed();
    }

    public void onCaptchaPassed() {
        navigateByStatus();
    }

    /**
     * Maps status to orderState: 7 gives 0, 137 gives 1, and anything else, including the default
     * 0, gives 2.
     */
    public void navigateByStatus() {
        if (status == 7) {
            openCodeLogin(0);
        } else if (status == 137) {
            openCodeLogin(1);
        } else {
            openCodeLogin(2);
        }
    }

    private void openCodeLogin(int orderState) {
        Intent intent = new Intent(ValidationActivity.this, CodeLoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("orderState", orderState);
        startActivity(intent);
        finish();
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        // An empty msg falls back to the default text. The dialog is built once and reused, so
        // later messages are not shown.
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog24 == null) {
            loadingDialog24 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog24.isShowing()) {
            loadingDialog24.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog24 != null && loadingDialog24.isShowing()) {
            loadingDialog24.dismiss();
        }
    }

}
