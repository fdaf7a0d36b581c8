/*
 * Full-screen splash ad that runs for four seconds. The image comes from the url extra, or a
 * bundled splash picture when that extra is missing or empty. A text view counts down the seconds
 * left and skips ahead when tapped. The timer's finish and the tap both call navigateNext, which
 * checks the saved login flag. It then opens the main screen, or clears the stored session and
 * picks the next screen from the first business line.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.AppGlobals;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class AdvertActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView skipText;
    /**
     * Cancelled in onDestroy, so onFinish cannot navigate a second time after the screen is gone.
     */
    private SkipTimer timer;

    class SkipTimer extends CountDownTimer {
        public SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            navigateNext(AdvertActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 2300 ms left shows the skip text followed by " 2s", since the division
            // truncates.
            skipText.setText(getString(R.string.skip) + " " + millisUntilFinished / 1000 + "s");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advert);
        ImageView advertImage = (ImageView) findViewById(R.id.iv_advert);
        advertImage.setScaleType(ImageView.ScaleType.FIT_XY);
        String url = getIntent().getStringExtra("url");
        // The splash picture is the placeholder while a remote image loads.
        // DiskCacheStrategy.RESOURCE keeps the decoded result on disk for later launches.
        Glide.with(AdvertActivity.this).load(TextUtils.isEmpty(url) ? R.mipmap.splash : url).apply(RequestOptions.placeholderOf(R.mipmap.splash)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(advertImage);
        skipText = (TextView) findViewById(R.id.tx_time);
        skipText.setOnClickListener(this);
        // Four seconds in total with one-second ticks, so the label counts down from about 3s.
        timer = new SkipTimer(4 * 1000, 1000);
        timer.start();
    }

    @Override
    public void onClick(View v) {
        // A tap navigates at once; the timer keeps running until onDestroy cancels it.
        navigateNext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Static and takes the activity as a parameter, so the same routing works from the timer and
     * from the tap.
     */
    public static void navigateNext(Activity activity) {
        Log.e("AdvertActivity", "toMainActivity: 当前的登录状态是============" + PreferenceUtil.get(activity.getBaseContext(), "isLogin", false));
        // The stored flag defaults to false when absent and is unboxed to a boolean for the test.
        if (((boolean) PreferenceUtil.get(activity.getBaseContext(), "isLogin", false))) {
            Log.e("AdvertActivity", "=========to MainActivity");
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            activity.finish();
        } else {
            // When not logged in, the login flag is reset and the stored user, uid and token are
            // cleared before routing.
            PreferenceUtil.put(activity.getBaseContext(), "isLogin", false);
            PreferenceUtil.put(activity.getBaseContext(), "user", "");
            PreferenceUtil.put(activity.getBaseContext(), "uid", "");
            PreferenceUtil.put(activity.getBaseContext(), "token", "");
            // get(0) throws if AppGlobals.businessLines is empty.
            if (AppGlobals.businessLines.get(0).equals(activity.getString(R.string.ridesharing))) {
                Log.e("AdvertActivity", "=========to LoginActivity");
                activity.startActivity(new Intent(activity, SplashActivity.class));
            } else {
                Log.e("AdvertActivity", "=========to MainActivity");
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            // Both branches use the same slide transition and finish the caller, so the splash
            // does not stay on the back stack.
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            activity.finish();
        }
    }
}
