/*
 * Shows business trips in a three-page tabbed pager: all, waiting to travel, and expired. It
 * closes itself when a BusinessTripSelectedEvent arrives on the event bus. onCreate reads the trip
 * type from the intent, builds titles and fragments in matching order, and hands both to the pager
 * adapter before linking the tabs to the pager.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.fragment.AllBusinessTripFragment;
import cn.seldenor.lianyouclient.ui.fragment.InvalidBusinessTripFragment;
import cn.seldenor.lianyouclient.ui.fragment.WaitTravelFragment;

import com.umeng.pro.BusinessTripPresenter;
import com.umeng.pro.BusinessTripSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.adapter.BusinessTripVPAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class BusinessTripActivity extends OldBaseActivity<BusinessTripActivity, BusinessTripPresenter> {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Static and overwritten by each onCreate from the "type" extra, which defaults to 0. It keeps
     * the last created screen's value even after that screen finishes.
     */
    public static int tripType;

    /**
     * The title at index i belongs to the fragment added at index i in onCreate, so both lists
     * must keep the same order.
     */
    private String[] tabNames = {"全部", "待出行", "已失效"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager_base_model;
    }

    @Override
    protected BusinessTripPresenter createPresenter() {
        return new BusinessTripPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. While registered, any
        // BusinessTripSelectedEvent closes this screen.
        EventBus.getDefault().register(this);

        tripType = getIntent().getIntExtra("type", 0);

        for (int i = 0; i < tabNames.length; i++) {
            titles.add(tabNames[i]);
        }
        fragments.add(new AllBusinessTripFragment());
        fragments.add(new WaitTravelFragment());
        fragments.add(new InvalidBusinessTripFragment());
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //下划线取消
        tabLayout.setSelectedTabIndicatorHeight(0);
        //tab文字颜色
        tabLayout.setTabTextColors(Color.parseColor("#9A9A9A"), Color.parseColor("#4C7EC0"));
        //绑定标题
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        // Only two tabs are added by hand here. setupWithViewPager below removes them and rebuilds
        // the tabs from the adapter's page titles.
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        //绑定Pager的切换事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        BusinessTripVPAdapter tripVPAdapter = new BusinessTripVPAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tripVPAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any BusinessTripSelectedEvent finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOuterOrder(BusinessTripSelectedEvent event) {
        finish();
    }
}
