/*
 * Robolectric tests for the business-trip lists, the share-car order review, the share-car photo
 * viewer and the JavaScript bridge of a share-car web page. Each test starts a local backend,
 * creates a user, gives it user type "1" and signs in. The review tests place a real time-rental
 * order through RentCarApiClient, then set its status on the server directly. They pass the order
 * and its comment to the review screen the way an intent would carry them. tearDown stops the
 * server after each test.
 */
package cn.seldenor.lianyouclient.wallet;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.wallet.WalletScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.activity.BusinessTripActivity;
import cn.seldenor.lianyouclient.sharecar.activity.ShareCarOrderReviewActivity;
import cn.seldenor.lianyouclient.sharecar.activity.ShareCarPhotoActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SharedCarAboutAty;
import cn.seldenor.lianyouclient.ui.fragment.WaitTravelFragment;

import com.umeng.pro.RentCarApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

/** Business-trip lists, the share-car order review, its photo viewer and its web page. */
@RunWith(RobolectricTestRunner.class)
public class TripsAndShareCarTest {
    private static final String PHONE = "13600000074";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        server.state().createUser(PHONE, "pass1234");
        server.state().user(PHONE).userType = "1";
        WalletScreens.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void businessTripsShowAllAndOnlyTheUsableOnesToTravel() throws Exception {
        // Constructor arguments are passed as they stand; status "1" marks this trip as the one
        // expected under the 待出行 tab.
        OnlineTabRoutes.Travel usable = new OnlineTabRoutes.Travel(1, PHONE, "2026-12-20", "2026-12-24", 1, "广州", "上海");
        usable.travelStatus = "1";
        OnlineTabRoutes.of(server).addTravel(usable);
        // The second trip keeps its default status, so it must appear under 全部 only.
        OnlineTabRoutes.of(server).addTravel(new OnlineTabRoutes.Travel(2, PHONE, "2026-11-01", "2026-11-03", 2, "广州", "北京"));
        MainActivity main = WalletScreens.open(MainActivity.class, null);
        click(main, R.id.left_travel_order);
        BusinessTripActivity trips = next(main, BusinessTripActivity.class);
        waitFor("both trips under 全部", () -> !withText(trips.getWindow().getDecorView(), "北京").isEmpty()
                && !withText(trips.getWindow().getDecorView(), "上海").isEmpty());
        ((ViewPager) trips.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The tab's fragment and view are made lazily, so the check returns false until a
        // WaitTravelFragment with a view exists, and waitFor retries.
        waitFor("the usable trip under 待出行", () -> {
            for (Fragment f : trips.getSupportFragmentManager().getFragments()) {
                if (f instanceof WaitTravelFragment && f.getView() != null) {
                    return !withText(f.getView(), "上海").isEmpty() && withText(f.getView(), "北京").isEmpty();
                }
            }
            return false;
        });
    }

    /** A booked order of the time rental, in the state given, and the intent its detail screen sends to the review. */
    private Intent reviewIntentFor(int status) throws Exception {
        // Seeds one branch and one car model whose ids, "101" and "201", are the ones the order
        // below is placed for.
        TimeTabRoutes.Data tab = TimeTabRoutes.data(server);
        tab.branches.add(new TimeTabRoutes.Branch("101", "天河网点", "天河路1号", "020-1", 113.3, 23.1));
        tab.models.add(new TimeTabRoutes.CarModel("201", "101", "电动轿车", 3, 200, 180));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The rental starts one hour ahead (3600_000 ms) and ends 24 hours after that (86_400_000
        // ms).
        long start = System.currentTimeMillis() + 3600_000L;
        RentCarOderInfoBean placed = RentCarApiClient.getInstance().confirmOrder("101", "201", f.format(new Date(start)),
                f.format(new Date(start + 86_400_000L)), "5", "", "", "", "", "").toBlocking().first();
        String id = placed.getData().getId();
        // The status is overwritten on the server's copy of the order. The tests use 36 for a
        // returned order and 31 for one not yet returned.
        TimeCarRoutes.orders(server).find(id).status = status;
        // The intent carries the order info and its comment as fetched back from the backend,
        // blocking for each.
        return new Intent(RuntimeEnvironment.getApplication(), ShareCarOrderReviewActivity.class)
                .putExtra("RentCarOderInfoBean", RentCarApiClient.getInstance().getOrderInfo(id).toBlocking().first().getData())
                .putExtra("RentCarCommentBean", RentCarApiClient.getInstance().getComment(id).toBlocking().first());
    }

    @Test
    public void aReturnedOrderIsReviewedOnce() throws Exception {
        Intent intent = reviewIntentFor(36);
        // The order id is read back from the serializable extra so the server's copy can be
        // checked after saving.
        String id = ((RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean")).getId();
        ShareCarOrderReviewActivity review = WalletScreens.open(ShareCarOrderReviewActivity.class, intent);
        waitFor("the car", () -> text(review, R.id.tv_sharecar_modelname).startsWith("电动轿车"));
        type(review, R.id.et_comment, "车很干净");
        click(review, R.id.bt_submit);
        waitFor("the saved review", () -> review.isFinishing() && org.robolectric.shadows.ShadowToast.showedToast("保存评论成功!"));
        TimeCarRoutes.Order order = TimeCarRoutes.orders(server).find(id);
        // The comment text was stored on the server's order.
        assertEquals("车很干净", order.comments);

        // Opened again, the saved review is shown read-only.
        intent.putExtra("RentCarCommentBean", RentCarApiClient.getInstance().getComment(id).toBlocking().first());
        ShareCarOrderReviewActivity again = WalletScreens.open(ShareCarOrderReviewActivity.class, intent);
        assertEquals("车很干净", text(again, R.id.et_comment));
        assertFalse(again.findViewById(R.id.bt_submit).isShown());
    }

    @Test
    public void anOrderNotYetReturnedCannotBeReviewed() throws Exception {
        // Status 31 is the not-yet-returned case, so submitting must be refused.
        ShareCarOrderReviewActivity review = WalletScreens.open(ShareCarOrderReviewActivity.class, reviewIntentFor(31));
        click(review, R.id.bt_submit);
        waitFor("the refusal", () -> org.robolectric.shadows.ShadowToast.showedToast("还车后才可评价"));
        // A refused review keeps the screen open.
        assertFalse(review.isFinishing());
    }

    @Test
    public void photoViewerOpensAtTheTappedPhoto() {
        // Two image URLs under the server's h5 path, with position 1 as the tapped photo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCarPhotoActivity.class)
                .putStringArrayListExtra("LIST", new ArrayList<>(Arrays.asList(server.baseUrl() + "h5/a.png", server.baseUrl() + "h5/b.png")))
                .putExtra("position", 1);
        ShareCarPhotoActivity photos = WalletScreens.open(ShareCarPhotoActivity.class, intent);
        ViewPager pager = photos.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on the second image, the tapped one.
        assertEquals(1, pager.getCurrentItem());
        click(photos, R.id.iv_back);
        assertTrue(photos.isFinishing());
    }

    @Test
    public void aShareCarPageAsksForACallInTheDialer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        SharedCarAboutAty page = WalletScreens.open(SharedCarAboutAty.class, new Intent(RuntimeEnvironment.getApplication(),
                SharedCarAboutAty.class).putExtra("tag", "共享汽车").putExtra("url", server.baseUrl() + "h5/sharecar"));
        // Takes the object the page registered as "MyJSInterface" from the shadow WebView. The
        // test then calls its callPhone method by reflection, as page script would; setAccessible
        // lets the call through if the class is not public.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.H5_Web)).getJavascriptInterface("MyJSInterface");
        java.lang.reflect.Method call = bridge.getClass().getMethod("callPhone", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "4001234567");
        // The bridge must start a dial intent carrying the number as a tel: URI.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
