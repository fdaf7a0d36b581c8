/*
 * Guide screen shown before entering the app. A full-screen ViewPager pages through guideImages
 * and advances every 2000 ms through a Handler and AutoScrollRunnable. It leaves either when
 * auto-scroll passes the last page or when the user swipes left on the last page by at least a
 * quarter of the display width. Both exits call enterApp, which clears the first-run flag, picks
 * the login route or MainActivity from the first business line, and finishes the activity.
 * currentPage is shared by the page listener, the touch listener and the runnable, and onDestroy
 * nulls handler so that a late run does nothing.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.LeadAdapter;

import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class LeadActivity extends OldBaseActivity {
    private ViewPager viewPager;
    /**
     * With one image the length is 1 and the last page is index 0, so the swipe exit works on the
     * first page, and the first auto-scroll tick already calls enterApp.
     */
    private int[] guideImages = new int[]{R.mipmap.start_lead};
    /**
     * Starts at 0 and is written both by onPageSelected and by the runnable's pre-increment.
     */
    int  currentPage;
    private Handler handler;
    private AutoScrollRunnable autoScrollTask;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // No setContentView is called here, so the layout from getLayoutId must already be in
        // place after super.onCreate for this lookup to succeed.
        viewPager = (ViewPager) findViewById(R.id.lead_viewPager);
        LeadAdapter adapter = new LeadAdapter(this, guideImages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int pos) {
                currentPage=pos;
            }
        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // downX and upX live on the listener between events, so ACTION_UP compares against the
            // x of the latest ACTION_DOWN.
            float upX;
            float downX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        WindowManager manager = (WindowManager) getApplicationContext().getSystemService(getApplication().WINDOW_SERVICE);
                        Point outSize = new Point();
                        manager.getDefaultDisplay().getSize(outSize);
                        int width = outSize.x;
                        // A leftward drag needs downX minus upX of at least width/4, using integer
                        // division; on a 1080-px display the threshold is 270, so a drag from 900
                        // to 600 (300) exits and one from 900 to 700 (200) does not.
                        if (currentPage == guideImages.length - 1&&downX-upX>=width/4) {
                            // Removes the pending auto-scroll so it cannot call enterApp a second
                            // time after this exit.
                            handler.removeCallbacks(autoScrollTask);
                            enterApp(LeadActivity.this);
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still changes
                // pages normally.
                return false;
            }
        });
        handler = new Handler();
        autoScrollTask = new AutoScrollRunnable();
        // The first auto-advance fires 2000 ms after creation.
        handler.postDelayed(autoScrollTask, 2000);
    }
    @Override
    protected void onDestroy() {
        // Clears every pending callback; a run already dequeued sees handler as null and returns
        // without acting.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        autoScrollTask = null;
        super.onDestroy();
    }
    class AutoScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (handler != null) {
                // The pre-increment changes currentPage even on the exit branch; with 3 images,
                // page 1 becomes 2 and the task reposts, while page 2 becomes 3 and enterApp runs
                // with no repost.
                if (++currentPage < guideImages.length) {
                    viewPager.setCurrentItem(currentPage);
                    handler.postDelayed(this, 2000);
                } else {
                    enterApp(LeadActivity.this);
                }
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead;
    }
    /**
     * Static, so that both the swipe exit and AutoScrollRunnable can call it with the activity to
     * leave.
     */
    public static void enterApp(Activity context) {
        //设置false不在是第一次进应用
        PreferenceUtil.putObject(context.getBaseContext(), "isFirstRunLead", false);
        // businessLines.get(0) below throws if the list is empty, so it must hold at least one
        // entry when this runs.
        Intent intent=null;
        // Goes to the login route when the first entry of AppGlobals.businessLines equals the
        // ridesharing label, otherwise to MainActivity.
        if(AppGlobals.businessLines.get(0).equals(context.getString(R.string.ridesharing))){//顺风车
            Log.e("LeadActivity","=========to LoginActivity");
              // Whatever ScreenRouter.buildIntent returns is cast to Intent, so it must be an
              // Intent for startActivity to work.
              intent = (Intent) ScreenRouter.buildIntent(context, "activity://app.LoginActivity");
        }else {
            Log.e("LeadActivity","=========to MainActivity");
            intent=new Intent(context.getBaseContext(),MainActivity.class);
        }
        context.startActivity(intent);
        // The transition is applied right after startActivity, and finish then removes the guide
        // so back does not return to it.
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        context.finish();
    }
}
