/*
 * Hosts two child fragments, a passenger tab and a driver tab, in one container and swaps between
 * them with hide/show transactions on the child fragment manager. It also offers buttons that open
 * the homepage, order list and customer service screens. The tab and icon views are public fields
 * that initViews wires to this one click listener, and onClick tells them apart by the ids
 * captured there. currentTab holds the tab on show: initPassengerFragment sets it to 0 when the
 * view is created, and switchTab changes it only after its transaction is built. Each tab click
 * also stores the chosen mode under "is_driver" in preferences, 0 for passenger and 1 for driver.
 */
package cn.seldenor.yueyun.ridesharing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerAndDriverOrderAty;

import com.umeng.pro.ScreenRouter;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class RidesharingFragment extends Fragment implements View.OnClickListener {
    public int passengerTabId;             //乘客模式
    public int driverTabId;                //司机模式
    public int homepageId;                 //主页
    public int customerServiceId;
    public int orderId;
    public TextView passengerTab;
    public ImageView passengerIndicator;
    public TextView driverTab;
    public ImageView driverIndicator;
    public ImageView orderIcon;
    public ImageView homepageIcon;
    public ImageView customerServiceIcon;
    private LinearLayout container;
    /**
     * 0 is the passenger tab and 1 the driver tab; hideFragments reads it to pick the child to
     * hide, so it must still hold the old tab while a switch is being built.
     */
    private int currentTab = 0;

    public static boolean resumeRefresh;
    /**
     * Kept so later switches hide and show the same instances; initPassengerFragment refills both
     * from the child manager by tag.
     */
    RidesharingpassengerFragment passengerFragment;
    DriverFragment driverFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ride_main, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        container = (LinearLayout) view.findViewById(R.id.container);
        // These fields are used here without being looked up in the inflated view, so they must
        // already hold views when onCreateView runs.
        passengerTab.setOnClickListener(this);
        driverTab.setOnClickListener(this);
        homepageIcon.setOnClickListener(this);
        orderIcon.setOnClickListener(this);
        customerServiceIcon.setOnClickListener(this);
        // The host hands in the views; onClick tells them apart by their ids
        passengerTabId = passengerTab.getId();
        driverTabId = driverTab.getId();
        homepageId = homepageIcon.getId();
        orderId = orderIcon.getId();
        customerServiceId = customerServiceIcon.getId();

        // initPassengerFragment sets currentTab to 0 and shows the passenger child, then the
        // indicator is drawn to match, so a first tap on the passenger tab is a no-op in
        // switchTab.
        initPassengerFragment();
        updateTabIndicator(0);
        // 默认情况下登陆app是乘客状态
        PreferenceUtil.putObject(getActivity(), "is_driver", 0);
        Log.i("---", "onCreateView");

    }

    private void switchTab(int tabId) {
        // Tapping the tab already shown returns at once: no transaction and no indicator change.
        if (currentTab == tabId) return;
        updateTabIndicator(tabId);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // hideFragments runs before currentTab is updated at the end, so it hides the outgoing
        // child; going from 0 to 1 hides passengerFragment, adds driverFragment if needed, shows
        // it, commits, and only then sets currentTab to 1.
        hideFragments(transaction);
        if (tabId == 0) {
            //乘客
            if (passengerFragment == null || !passengerFragment.isAdded()) {
                passengerFragment = new RidesharingpassengerFragment();
                transaction.add(R.id.container, passengerFragment, "passengerFragment");
            }
            transaction.show(passengerFragment);
        } else if (tabId == 1) {
            //司机
            if (driverFragment == null || !driverFragment.isAdded()) {
                driverFragment = new DriverFragment();
                transaction.add(R.id.container, driverFragment, "driverFragment");
            }
            transaction.show(driverFragment);
        }
        transaction.commit();
        currentTab = tabId;
    }

    private void initPassengerFragment() {
        // Setting currentTab before any switch keeps hideFragments and the early return in
        // switchTab in step with what this transaction shows.
        currentTab = 0;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A view made again (or a restored state) finds the tabs still in the child manager: the
        // passenger tab is shown again rather than added twice, and the driver tab is hidden
        passengerFragment = (RidesharingpassengerFragment) getChildFragmentManager().findFragmentByTag("passengerFragment");
        driverFragment = (DriverFragment) getChildFragmentManager().findFragmentByTag("driverFragment");
        if (driverFragment != null) {
            transaction.hide(driverFragment);
        }
        if (passengerFragment == null) {
            passengerFragment = new RidesharingpassengerFragment();
            transaction.add(R.id.container, passengerFragment, "passengerFragment");
        }
        transaction.show(passengerFragment).commit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeRefresh) {
        }
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only the child of the current tab is hidden; the other one was hidden by an earlier
        // transaction or was never added.
        if (currentTab == 0 && passengerFragment != null) {
            transaction.hide(passengerFragment);
        }
        if (currentTab == 1 && driverFragment != null) {
            transaction.hide(driverFragment);
        }
    }

    private void updateTabIndicator(int tabId) {
        // Any id other than 0 draws the driver tab as selected, while switchTab shows a child only
        // for 0 and 1.
        if (tabId == 0) {
            passengerTab.setSelected(true);
            passengerIndicator.setVisibility(View.VISIBLE);
            driverTab.setSelected(false);
            driverIndicator.setVisibility(View.INVISIBLE);
        } else {
            passengerTab.setSelected(false);
            passengerIndicator.setVisibility(View.INVISIBLE);
            driverTab.setSelected(true);
            driverIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The preference is written even when the tapped tab is already current, because the early
        // return in switchTab does not skip the line after it.
        if (v.getId() == passengerTabId) {
            switchTab(0);
            //记录为乘客
            PreferenceUtil.putObject(getActivity(), "is_driver", 0);
        } else if (v.getId() == driverTabId) {
            switchTab(1);
            //记录为司机
            PreferenceUtil.putObject(getActivity(), "is_driver", 1);
        } else if (v.getId() == homepageId) {
            MyHomepageAty.start(getActivity(), 0, 0);
        } else if (v.getId() == orderId) {
            //订单
            Intent intent = new Intent(getActivity(), PassengerAndDriverOrderAty.class);
            startActivity(intent);
        } else if (v.getId() == customerServiceId) {
            // The customer service screen is reached through ScreenRouter by a route string
            // instead of a class reference, and the result is cast to Intent.
            Intent intent = (Intent) ScreenRouter.buildIntent(getActivity(), "activity://app.CustomerServiceAty");
            startActivity(intent);
        }
    }
}
