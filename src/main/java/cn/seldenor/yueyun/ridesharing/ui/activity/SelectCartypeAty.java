/*
 * Shows a list of vehicle brands with an index bar of letters beside it and two side drawers.
 * Touching a letter looks up its list position in letterIndex, jumps the list there and shows the
 * letter in a floating overlay, which HideOverlayTask hides one second later. The overlay is a
 * separate window view: it is added after setup, removed on pause, added back on resume and
 * removed on destroy, so each add must stay paired with one removal across the lifecycle.
 * letterIndex and the brand adapter start empty here, so letter touches do nothing until they are
 * filled.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.VehicleBrandAdapter;

import com.umeng.pro.SelectCartypePresenter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import net.jalrenix.cityselectlibrary.weiget.LetterView;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.CartypeBean;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

public class SelectCartypeAty extends OldBaseActivity<SelectCartypeAty, SelectCartypePresenter> {
    ListView brandList;
    LetterView letterView;
    RecyclerView carClassifyList;
    RecyclerView carColorList;
    TextView titleTip;
    private TextView overlayView;
    DrawerLayout classifyDrawer;
    DrawerLayout brandDrawer;
    private boolean scrolling;
    /**
     * Maps an index letter to the list position to jump to; a letter with no entry is ignored on
     * touch.
     */
    private HashMap<String, Integer> letterIndex;
    private Handler handler;
    private HideOverlayTask hideOverlayTask;
    /**
     * Entries shown on the index bar, with an all-brands entry ahead of A to Z.
     */
    private String[] letters = new String[]{"全部", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"
            , "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private VehicleBrandAdapter brandAdapter;
    /**
     * Orders vehicles by the first character of their initial only, so two brands with the same
     * initial letter compare as equal.
     */
    private Comparator comparator = new Comparator<CartypeBean.DataBean.VehiclesBean>() {

        @Override
        public int compare(CartypeBean.DataBean.VehiclesBean city1, CartypeBean.DataBean.VehiclesBean city2) {
            return city1.getInitial().substring(0, 1).compareTo(city2.getInitial().substring(0, 1));
        }
    };

    private void addOverlay() {
        overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.city_overlay, null);
        overlayView.setVisibility(View.INVISIBLE);
        // Not focusable and not touchable, so the overlay never takes input away from the list or
        // index bar beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds the overlay back only when onPause detached it; before setup the field is still
        // null, so nothing is added.
        if (overlayView != null && overlayView.getParent() == null) {
            addOverlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While finishing, the view stays attached and onDestroy removes it, so the same view is
        // never removed twice.
        if (overlayView != null && !this.isFinishing()) {
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeViewImmediate(overlayView);
        }
    }

    @Override
    protected void onDestroy() {
        // A finishing pause keeps the overlay, so it is removed here.
        if (overlayView != null && overlayView.getParent() != null) {
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeViewImmediate(overlayView);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_brand;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // The list and the index bar read these; no brands are loaded here, so both start empty
        brandAdapter = new VehicleBrandAdapter(this, new ArrayList<CartypeBean.DataBean.VehiclesBean>());
        letterIndex = new HashMap<>();
        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        this.brandList.setAdapter(brandAdapter);
        // The overlay is added here once; every later addition goes through onResume.
        addOverlay();
    }

    @Override
    protected void initView() {
        super.initView();
        brandList = (ListView) findViewById(R.id.lv_cartype);
        letterView = (LetterView) findViewById(R.id.lv_letter);
        carClassifyList = (RecyclerView) findViewById(R.id.lv_carclassify);
        carColorList = (RecyclerView) findViewById(R.id.lv_carcolor);
        classifyDrawer = (DrawerLayout) findViewById(R.id.dl_classify);
        brandDrawer = (DrawerLayout) findViewById(R.id.dl_brand);
        titleTip = (TextView) findViewById(R.id.ffffff);
        titleTip.setText(SpannableUtil.highlight(this, 1, R.color.gray_999, "请选择车辆品牌\n" +
                "本人或他人名下车辆均可", new String[]{
                "本人或他人名下车辆均可"
        }));
        letterView.setLetters(letters);
        brandList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        letterView.setOnTouchingLetterChangedListener(new LetterTouchListener());
        // Locked closed, so a swipe cannot open the drawer; the listener unlocks it while it is
        // open, so it can be swiped shut, and locks it again on close.
        brandDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        brandDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                brandDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                brandDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Uses the same lock cycle as the brand drawer.
        classifyDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        classifyDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                classifyDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                classifyDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    @Override
    protected SelectCartypePresenter createPresenter() {
        return new SelectCartypePresenter();
    }

    // 监听手指在字母索引栏上的触摸，跳转到对应位置
    private class LetterTouchListener implements LetterView.LetterChangeListener {
        @Override
        public void onLetterChanged(String letter) {
            // Any letter touch clears the scrolling flag, whether or not the letter has a
            // position.
            scrolling = false;
            if (letterIndex.get(letter) != null) {
                int position = letterIndex.get(letter);
                brandList.setSelection(position);
                overlayView.setText(letter);
                overlayView.setVisibility(View.VISIBLE);
                // Dropping the pending hide before posting a new one gives each newly touched
                // letter a full second on screen.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1000);// 设置浮层滞留时间
            }
        }
    }

    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            // Uses GONE, not the INVISIBLE set at creation; either way the next letter touch shows
            // the overlay again.
            overlayView.setVisibility(View.GONE);
        }
    }
}
