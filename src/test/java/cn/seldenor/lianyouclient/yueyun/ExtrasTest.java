/*
 * Robolectric tests for the smaller screens of the ride-sharing module and the shared screens they
 * open, each run against a local backend started in setUp and stopped in tearDown. A screen is
 * either built directly with open or launched from a host activity and taken up with next. Each
 * test then drives it through the Screens and YueyunFlows helpers. Results are checked in logged
 * text, started intents, result codes, files written to the cache directory, backend requests and
 * the payment and speech singletons.
 */
package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.yueyun.ridesharing.ui.activity.*;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.PoiItem;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.RideApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.ui.*;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The smaller screens of the old ride-sharing module and the shared screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /**
     * Assigned anew by every setUp, so each test talks to its own server, and tearDown stops it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = YueyunFlows.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setClass retargets the caller's intent to the requested type, so callers can pass a bare
     * Intent that carries only extras; setup() drives the activity through create, start and
     * resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void customerServiceFormTakesOnlyARealEmail() throws Exception {
        ContactCustomerAty form = open(ContactCustomerAty.class, new Intent());
        // A reason is picked first so the only failing check is the email.
        click(form, R.id.rb_contact_three);
        type(form, R.id.et_contact_remark, "司机迟到");
        type(form, R.id.et_contact_email, "not-an-email");
        // toast runs the click and returns the text it showed: a malformed address gives the
        // email_right message.
        assertEquals(form.getString(R.string.email_right), YueyunFlows.toast(() -> click(form, R.id.tv_contact_commit)));

        // Clearing the log means the match below can only come from the second submit.
        ShadowLog.clear();
        type(form, R.id.et_contact_email, "rider@mail.example");
        click(form, R.id.tv_contact_commit);
        String sent = "司机迟到****" + text(form, R.id.rb_contact_three) + "&&&&rider@mail.example";
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(sent)));
    }

    @Test
    public void oldPoliceScreenShowsWhereIAmAndDials110() {
        // The screen reads the stored "address" preference while it is created, so it must be
        // written before open.
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "address", "杭州市下城区武林广场");
        CallPoliceActivity police = open(CallPoliceActivity.class, new Intent());
        assertEquals("杭州市下城区武林广场", text(police, R.id.tv_address));
        click(police, R.id.btn_call_police);
        // The dial button is expected to start an ACTION_CALL intent for tel:110 directly, not to
        // leave the number in a dialer.
        Intent call = shadowOf(police).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:110", call.getDataString());
    }

    @Test
    public void photoIsTakenPreviewedAndConfirmed() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        FragmentActivity host = YueyunFlows.host();
        // The picture goes to the cache directory under "licence.jpg", with request code 1.
        TackPictureActivity.start(host, dir.getPath(), "licence.jpg", 1);
        TackPictureActivity camera = next(host, TackPictureActivity.class);
        // The camera screen puts its SurfaceView as the first child of fl_container.
        SurfaceView surface = (SurfaceView) ((ViewGroup) camera.findViewById(R.id.fl_container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Robolectric's fake holder never creates a surface by itself, so each registered callback
        // is told it exists before the shutter is tapped.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        click(camera, R.id.iv_take_picture_take);
        PrePictureActivity preview = next(camera, PrePictureActivity.class);
        // The file already exists while the preview is showing, before anything is confirmed.
        assertTrue(new File(dir, "licence.jpg").exists());
        click(preview, R.id.iv_preview_picture_confirm);
        assertEquals(100, shadowOf(preview).getResultCode());
        // Robolectric does not pass results between activities, so the preview's code 100 is
        // handed back to the camera by hand, matched to the intent it started for a result.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, 100, null);
        cn.seldenor.lianyouclient.Screens.waitFor("camera finished", camera::isFinishing);
        assertEquals(100, shadowOf(camera).getResultCode());
        // The camera returns the full path, directory plus file name, under "filePath".
        assertEquals(new File(dir, "licence.jpg").getPath(), shadowOf(camera).getResultIntent().getStringExtra("filePath"));
    }

    @Test
    public void previewTurnsThePhotoOnlyOnceWhenRecreated() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Width 40, height 20: a landscape image whose turn can be read from its bounds.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // recreate destroys the preview and builds it again from the same intent, so its creation
        // code runs twice on one file.
        Robolectric.buildActivity(PrePictureActivity.class, new Intent().putExtra("filePath", photo.getPath()))
                .setup().recreate();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, enough to see the turn without loading pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        // 40×20 becoming 20×40 means one quarter turn; a second turn on recreation would bring it
        // back to 40×20 and fail here.
        assertEquals(20, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    @Test
    public void photoScreenClosesWhenTheCameraIsRefused() throws Exception {
        // The permission is refused before launch, so the screen has to ask for it when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = YueyunFlows.host();
        TackPictureActivity.start(host, host.getCacheDir().getPath(), "licence.jpg", 1);
        TackPictureActivity camera = next(host, TackPictureActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Robolectric does not answer permission requests, so the test sends DENIED for the exact
        // request the screen made.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        cn.seldenor.lianyouclient.Screens.waitFor("camera finished", camera::isFinishing);
        // Unlike the granted case, no SurfaceView was added to fl_container.
        assertEquals(0, ((ViewGroup) camera.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void scanSaysSoWhenAnAlbumPictureHoldsNoCode() throws Exception {
        ScanActivity scan = open(ScanActivity.class, new Intent());
        File blank = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            // A plain 300×300 PNG with nothing drawn on it, so no QR code can be found.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album result is fed in as request 1 with RESULT_OK and the file's Uri; the screen
        // shows "未识别出二维码" and stays open.
        assertEquals("未识别出二维码", YueyunFlows.toast(() -> scan.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)))));
        assertFalse(scan.isFinishing());
    }

    @Test
    public void searchedPlaceIsSavedAsCompanyOrPicked() throws Exception {
        BackendState.User me = LocalBackend.signIn(server, "13900000061");
        FragmentActivity host = YueyunFlows.host();
        SelectAddressActivity.start(host, 1, "广州市", 7);
        SelectAddressActivity search = next(host, SelectAddressActivity.class);
        // Tapping the company field first makes the next pick be saved as the company address, not
        // returned as a result.
        click(search, R.id.tv_company_super);
        pick(search, "广州东站");
        // Saving is asynchronous, so the test waits until a request ending in setcommonaddress has
        // reached the server.
        waitFor("the saved company", () -> server.requests().stream().anyMatch(r -> r.endsWith("setcommonaddress")));
        // The saved address is read back through the API for this user's id; toBlocking().first()
        // waits for the first value.
        CommonHomeCompanyAddressBean saved = RentCarApiClient.getInstance().getCommonAddress(String.valueOf(me.id))
                .toBlocking().first();
        assertEquals("广州东站", saved.getData().get(0).getAddress());
        // Address code 1 marks the saved entry as the company.
        assertEquals(1, saved.getData().get(0).getAddressCode());

        SelectAddressActivity.start(host, 1, "广州市", 7);
        SelectAddressActivity again = next(host, SelectAddressActivity.class);
        // Without the company tap, a pick becomes the screen's result.
        pick(again, "天河城");
        // Result code 1001 carries the place's title, district and latitude, compared here within
        // 1e-6.
        assertEquals(1001, shadowOf(again).getResultCode());
        Intent picked = shadowOf(again).getResultIntent();
        assertEquals("天河城", picked.getStringExtra("address"));
        assertEquals("天河区", picked.getStringExtra("district"));
        assertEquals(23.1318, picked.getDoubleExtra("lat", 0), 1e-6);
    }

    @Test
    public void afterSavingTheCompanyTheSameSearchStillPicksAPlace() throws Exception {
        LocalBackend.signIn(server, "13900000062");
        FragmentActivity host = YueyunFlows.host();
        SelectAddressActivity.start(host, 1, "广州市", 7);
        SelectAddressActivity search = next(host, SelectAddressActivity.class);
        click(search, R.id.tv_company_super);
        pick(search, "广州东站");
        // Waiting until the company row shows the saved name makes the second pick happen only
        // after the save has come back.
        waitFor("the saved company in the row", () -> "广州东站".equals(text(search, R.id.tv_company_stub)));

        pick(search, "天河城");
        assertEquals(1001, shadowOf(search).getResultCode());
        assertEquals("天河城", shadowOf(search).getResultIntent().getStringExtra("address"));
    }

    /** Types keyword and taps the one place found for it. */
    private static void pick(SelectAddressActivity search, String keyword) throws Exception {
        type(search, R.id.et_search, keyword);
        // The list reference is read once, so the wait only sees items added to this same list
        // object.
        List<PoiItem> found = field(search, "poiItems");
        // The row is tapped only once exactly one place, titled with the keyword, is listed, so
        // row 0 is the intended place.
        waitFor("the place found", () -> found.size() == 1 && keyword.equals(found.get(0).getTitle()));
        tapRow((RecyclerView) search.findViewById(R.id.rv_search), 0);
    }

    @Test
    public void sharedTripPageOpensTheLinkItIsGiven() {
        // A page under the local server's base URL, so the WebView load is checked against a known
        // address.
        String url = server.baseUrl() + "h5/share/stroke?id=5";
        StrokeshareActivity page = open(StrokeshareActivity.class, new Intent().putExtra("url", url));
        WebView web = page.findViewById(R.id.webview);
        // The page loads the given URL unchanged and with JavaScript enabled.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A back key-down closes the page; the volume key in the next test does not.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharedTripPageStaysOpenOnTheVolumeKey() {
        StrokeshareActivity page = open(StrokeshareActivity.class, new Intent().putExtra("url", server.baseUrl() + "h5/share/stroke?id=5"));
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
    }

    @Test
    public void navigationSpeaksItsDirections() throws Exception {
        // Origin and destination both given, with status 2.
        Intent go = new Intent().putExtra("originLat", FROM_LAT).putExtra("originLng", FROM_LON)
                .putExtra("destinationLat", TO_LAT).putExtra("destinationLng", TO_LON).putExtra("status", 2);
        com.baidu.tts.client.SpeechSynthesizer voice = com.baidu.tts.client.SpeechSynthesizer.getInstance();
        // The synthesizer is a shared singleton, so the count before opening marks where this
        // screen's speech begins.
        int before = voice.getSpokenTexts().size();
        NavigateActivity navigate = open(NavigateActivity.class, go);
        waitFor("the first spoken direction", () -> voice.getSpokenTexts().size() > before);
        // The first sentence spoken after opening starts with "开始导航".
        assertTrue(voice.getSpokenTexts().get(before).startsWith("开始导航"));
        assertTrue(com.amap.api.navi.AMapNavi.getInstance(navigate).isNavigating());
        // Finishing ends the navigation so it does not carry over to later tests.
        navigate.finish();
    }

    @Test
    public void navigationSaysSoWhenNoRouteIsFound() throws Exception {
        // No destination given, so no route can be planned.
        Intent go = new Intent().putExtra("originLat", FROM_LAT).putExtra("originLng", FROM_LON).putExtra("status", 2);
        com.baidu.tts.client.SpeechSynthesizer voice = com.baidu.tts.client.SpeechSynthesizer.getInstance();
        NavigateActivity navigate = open(NavigateActivity.class, go);
        // With no destination the screen is expected to speak "路线规划失败" rather than navigate.
        waitFor("the spoken failure", () -> voice.getSpokenTexts().contains("路线规划失败"));
        navigate.finish();
    }

    @Test
    public void alipayPaysOnlyWhenAlipaySaysSo() throws Exception {
        LocalBackend.signIn(server, "13900000082");
        // The passenger publishes a trip, a driver with a trip is made, and an invitation creates
        // order 1.
        RideApi.getInstance().publishStroke(uid(), token(), YueyunFlows.trip()).toBlocking().first();
        YueyunFlows.driverWithTrip(server, "13900000081", 3);
        RideApi.getInstance().inviteByStroke(uid(), token(), 1, 2, 0).toBlocking().first();
        YueyunRoutes.Order order = YueyunRoutes.of(server).orders.get(1);
        // Status 100 is written straight into the backend's order, skipping the driver's steps.
        order.status = 100;
        // The passenger is signed in again before opening the passenger's home.
        LocalBackend.signIn(server, "13900000082");
        FragmentActivity host = YueyunFlows.host();
        YueyunFlows.home(host);
        row(host, host.findViewById(cn.seldenor.yueyun.ridesharing.R.id.rv_published_schedule), 0).performClick();
        StrokeDetailActivity detail = next(host, StrokeDetailActivity.class);
        click(detail, cn.seldenor.yueyun.ridesharing.R.id.tv_confirm);
        PaymentMethodActivity pay = next(detail, PaymentMethodActivity.class);
        // The first Alipay attempt fails: a "支付失败" toast, the screen stays open and the order
        // keeps status 100.
        assertEquals("支付失败", YueyunFlows.toast(() -> click(pay, cn.seldenor.yueyun.ridesharing.R.id.tv_payment_alipay)));
        assertFalse(pay.isFinishing());
        assertEquals(100, order.status);
        // The order string handed to Alipay carries out_trade_no=sfc1 and the amount 20.00.
        assertTrue(PayTask.orders().contains("out_trade_no=sfc1&total_amount=20.00"));

        // With the next payment answered as "9000", the same tap succeeds and the screen finishes
        // with RESULT_OK.
        PayTask.answerNext("9000");
        assertEquals("支付成功", YueyunFlows.toast(() -> click(pay, cn.seldenor.yueyun.ridesharing.R.id.tv_payment_alipay)));
        cn.seldenor.lianyouclient.Screens.waitFor("pay finished", pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void callingForSomeoneElseReturnsTheirNameAndPhone() throws Exception {
        // Name and phone given as extras prefill the form.
        CallForOtherPersonActivity form = open(CallForOtherPersonActivity.class,
                new Intent().putExtra(CallForOtherPersonActivity.extraName, "王阿姨")
                        .putExtra(CallForOtherPersonActivity.extraPhone, "13900000071"));
        assertEquals("王阿姨", text(form, cn.seldenor.yueyun.ridesharing.R.id.et_contact_name));
        // Spaces around the number are dropped: the returned phone is "13900000072".
        type(form, cn.seldenor.yueyun.ridesharing.R.id.et_contact_phone, " 13900000072 ");
        submit(form);
        cn.seldenor.lianyouclient.Screens.waitFor("form finished", form::isFinishing);
        Intent back = shadowOf(form).getResultIntent();
        assertEquals("王阿姨", back.getStringExtra("name"));
        assertEquals("13900000072", back.getStringExtra("phone"));
        // is_inform comes back as 1; the default 0 would show it was missing.
        assertEquals(1, back.getIntExtra("is_inform", 0));
    }

    @Test
    public void callingForSomeoneElseNeedsANameAndARealPhone() throws Exception {
        CallForOtherPersonActivity form = open(CallForOtherPersonActivity.class, new Intent());
        type(form, cn.seldenor.yueyun.ridesharing.R.id.et_contact_phone, "13900000072");
        // With a phone but no name, the name message is shown.
        assertEquals(form.getString(cn.seldenor.yueyun.ridesharing.R.string.please_input_passenger_name), YueyunFlows.toast(() -> submit(form)));
        type(form, cn.seldenor.yueyun.ridesharing.R.id.et_contact_name, "王阿姨");
        // A seven-digit number is rejected with the phone message, and the form stays open.
        type(form, cn.seldenor.yueyun.ridesharing.R.id.et_contact_phone, "1390000");
        assertEquals(form.getString(cn.seldenor.yueyun.ridesharing.R.string.please_input_the_right_phone), YueyunFlows.toast(() -> submit(form)));
        assertFalse(form.isFinishing());
    }

    /**
     * The form is submitted from the header's right-hand text; idling the main looper runs what
     * the click posted, such as a toast or finish.
     */
    private static void submit(CallForOtherPersonActivity form) {
        vellanix.ezcx.net.apublic.widget.HeadLayout head = form.findViewById(cn.seldenor.yueyun.ridesharing.R.id.hl_head);
        head.getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
