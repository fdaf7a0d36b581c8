package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import backend.AccountRoutes;
import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.modulecommon.ui.comm.orderlist.CommOrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The module's common order list (no screen hosts it yet: a plain activity does here). */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private static final String PHONE = "13500000028";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        ModuleCommonTest.pointModuleClientAt(server);
        ProfileTest.grant();
        backend.BackendState.User user = LocalBackend.signIn(server, PHONE);
        // The list's inputs: it reads uid and token as plain strings of the module's preferences
        // (this app's login stores them serialized, through PreferenceUtil).
        com.umeng.pro.PrefsUtilKt.putString2("uid", String.valueOf(user.id));
        com.umeng.pro.PrefsUtilKt.putString2("token", server.state().loginByPassword(PHONE, "pass1234").token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static CommOrderListFragment show(FragmentActivity host) {
        CommOrderListFragment list = new CommOrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    @Test
    public void listShowsTheUsersOrdersAndPullRefreshesThem() throws Exception {
        AccountRoutes.addCommonOrder(server, PHONE, "A1", 2, 3, new double[]{22.54, 114.05}, new double[]{22.60, 114.10}, "12.00");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommOrderListFragment list = show(host);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_comm_list_layout);
        SwipeRefreshLayout refresh = list.getView().findViewById(R.id.refresh_comm_list_layout);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() >= 1 && !refresh.isRefreshing());
        int shown = rows.getAdapter().getItemCount();

        AccountRoutes.addCommonOrder(server, PHONE, "A2", 4, 1, new double[]{22.50, 114.00}, new double[]{22.70, 114.20}, "30.00");
        refresh.setRefreshing(true);
        // What a pull does: the layout's refresh listener reloads page 1.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the refreshed page", () -> rows.getAdapter().getItemCount() == shown + 1 && !refresh.isRefreshing());
    }

    @Test
    public void noOrdersLeaveTheListEmpty() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommOrderListFragment list = show(host);
        SwipeRefreshLayout refresh = list.getView().findViewById(R.id.refresh_comm_list_layout);
        waitFor("the answer", () -> !refresh.isRefreshing());
        RecyclerView rows = list.getView().findViewById(R.id.recycler_comm_list_layout);
        assertFalse(rows.getAdapter().getItemCount() > 1);
    }
}
