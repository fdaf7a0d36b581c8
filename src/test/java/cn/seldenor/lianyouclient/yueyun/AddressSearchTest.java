package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;

/** The address search the trip screens open: a place saved as home or company on the way, then one picked. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = YueyunFlows.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterSavingTheCompanyTheSameSearchStillPicksAPlace() throws Exception {
        LocalBackend.signIn(server, "13900000062");
        FragmentActivity host = YueyunFlows.host();
        SelectAddressActivity.start(host, 1, "广州市", 7);
        SelectAddressActivity search = next(host, SelectAddressActivity.class);
        click(search, R.id.tv_company_super);
        pick(search, "广州东站");
        waitFor("the saved company in the row", () -> "广州东站".equals(text(search, R.id.tv_company_stub)));

        pick(search, "天河城");
        assertEquals(1001, shadowOf(search).getResultCode());
        assertEquals("天河城", shadowOf(search).getResultIntent().getStringExtra("address"));
    }

    /** Types keyword and taps the one place found for it. */
    private static void pick(SelectAddressActivity search, String keyword) throws Exception {
        type(search, R.id.et_search, keyword);
        List<PoiItem> found = field(search, "poiItems");
        waitFor("the place found", () -> found.size() == 1 && keyword.equals(found.get(0).getTitle()));
        tapRow((RecyclerView) search.findViewById(R.id.rv_search), 0);
    }
}
