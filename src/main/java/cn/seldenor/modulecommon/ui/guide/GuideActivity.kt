/*
 * Runs the first-launch guide, a pager of guide images that the user can swipe through or that
 * turns its own pages on a timer. The page listener keeps currentIndex in step with the pager, and
 * both the touch listener and the timer read it to decide when to leave. Either a long enough
 * swipe on the last page or the timer running past the last page calls markFirstRunAndFinish. That
 * clears the first-run flag, opens the main screen and closes the guide.
 */
package cn.seldenor.modulecommon.ui.guide

import android.annotation.SuppressLint
import android.support.v4.view.ViewPager
import android.util.DisplayMetrics
import android.view.MotionEvent
import cn.seldenor.modulecommon.R
import com.galtenex.baselibrary.base.BaseActivity
import com.umeng.pro.AppManager
import com.umeng.pro.BasePresenter
import com.umeng.pro.BaseView
import com.umeng.pro.Logger
import io.reactivex.Observable
import com.umeng.pro.PrefsUtil
import com.umeng.pro.autoDispose
import com.umeng.pro.makeBackThreadToMain
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 开机引导页
 */
class GuideActivity: BaseActivity<BasePresenter<BaseView>, BaseView>() {

    private lateinit var viewPager: ViewPager
    private lateinit var adapter: GuidePagerAdapter
    /**
     * Index of the page now shown. It is written by onPageSelected and by the timer, and read by
     * both exit checks.
     */
    private var currentIndex: Int = 0

    /**
     * Computed once, on first use by the touch listener. For example, a width of 1080 px gives a
     * swipe threshold of 1080 / 4 = 270 px.
     */
    private val screenWidth: Int by lazy(LazyThreadSafetyMode.NONE) {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.widthPixels
    }
    private var touchDownX: Float = 0f
    private var touchUpX: Float = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        viewPager = findViewById(R.id.viewpager_guide)
        adapter = GuidePagerAdapter(this)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
            }

        })
        // 在最后一页滑动超过屏幕宽度的四分之一时结束引导
        viewPager.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchDownX = event.x
                MotionEvent.ACTION_UP -> {
                    touchUpX = event.x
                    // The direction is ignored because of abs, so a drag of 270 px or more either
                    // way on the last page ends the guide.
                    if (currentIndex == adapter.count - 1 && abs(touchDownX - touchUpX) >= screenWidth / 4) {
                        markFirstRunAndFinish()
                    } else {
                        touchDownX = 0f
                        touchUpX = 0f
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the ViewPager still performs its
            // normal swipe.
            false
        }

    }

    override fun initParams() {
       setWhiteStatusBar()
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.activity_guide

    // 每2秒自动翻页，超过最后一页时结束引导
    override fun onIdle() {
        // Emits 0, 1 and 2, starting 2 s after subscription and then every 2 s. Mapped by +1,
        // these become target pages 1, 2 and 3.
        val timer = Observable.interval(2, 2, TimeUnit.SECONDS)
            .take(3)
            .map { (it + 1).toInt() }
        timer.makeBackThreadToMain()
            .autoDispose(this)
            .subscribe({

                // If the user has already swiped past this tick's target, the tick does nothing,
                // so the timer never pulls the pager backwards.
                if (currentIndex > it) {
                    return@subscribe
                }
                // With three images, the third tick (target 3, at about 6 s) is past the last page
                // and ends the guide.
                if (it >= adapter.count) {
                    markFirstRunAndFinish()
                    return@subscribe
                }
                if (currentIndex != it) {
                    currentIndex = it
                    viewPager.setCurrentItem(currentIndex, true)
                }
            }, { error ->
                Logger.log("guide timer error ---->${error.stackTrace}")
            })
    }

    private fun markFirstRunAndFinish() {
        // Writing false makes later launches skip the guide.
        PrefsUtil.putBoolean2("isFirstRunLead", false)
        AppManager.instance.router.goToMain(this@GuideActivity)
        finish()
    }

    companion object {
        fun start(context: BaseActivity<*, *>) {
            context.openActivity(GuideActivity::class.java)
        }
    }
}
