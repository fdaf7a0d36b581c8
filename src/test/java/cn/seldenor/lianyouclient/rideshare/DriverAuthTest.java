package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import backend.BackendServer;
import backend.OnlineTabRoutes;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.driverauth.CarAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.DriverAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.DrivingLicenceAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.IdentityAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.OADriverAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.ReviewAuthMsgActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.baidu.ocr.sdk.OCR;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.utils.FileUtil;

/** Driver certification: the overview from the driver tab, the ID card with OCR, the review notice, the OA form. */
@RunWith(RobolectricTestRunner.class)
public class DriverAuthTest {
    private static final String ID_CARD = "{\"name\":{\"words\":\"王师傅\"},\"idNumber\":{\"words\":\"44010119800101123X\"},\"gender\":{\"words\":\"男\"}}";

    private BackendServer server;
    private RideshareRoutes.State s;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        s = RideshareRoutes.of(server);
        server.state().createUser(DRIVER, "pass1234").identityStatus = "2";
        server.state().user(DRIVER).userName = "王师傅";
        signIn(server, DRIVER);
    }

    @After
    public void tearDown() {
        OCR.getInstance().setTestAnswer(null);
        server.stop();
    }

    @Test
    public void driverTabOpensTheOverviewWhichAsksForAllThree() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.main_ridesharing_driver);
        View tab = tab(main).getView();
        waitFor("the certification prompt", () -> tab.findViewById(R.id.tv_auth).isShown());
        clickIn(tab, R.id.tv_auth);
        DriverAuthActivity overview = next(main, DriverAuthActivity.class);
        waitFor("the statuses", () -> overview.findViewById(R.id.iv_carPass).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.tv_sfzUpload).getVisibility());
        assertEquals(View.VISIBLE, overview.findViewById(R.id.tv_carUpload).getVisibility());
        click(overview, R.id.tv_uploadAuthMsg);
        assertEquals("请完成以上全部认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allThreePassedLeadsToTheReviewNotice() throws Exception {
        OnlineTabRoutes.of(server).setCertify(DRIVER, "1", "1", "1", "3");
        DriverAuthActivity overview = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        waitFor("the passed marks", () -> overview.findViewById(R.id.iv_carPass).getVisibility() == View.VISIBLE);
        click(overview, R.id.tv_uploadAuthMsg);
        next(overview, ReviewAuthMsgActivity.class);
    }

    @Test
    public void idCardPhotosAreRecognisedAndUploadedForReview() throws Exception {
        OCR.getInstance().setTestAnswer(ID_CARD);
        IdentityAuthActivity id = openIdentity("王师傅");
        photo(id, R.id.iv_frontIdCard);
        photo(id, R.id.iv_backIdCard);
        click(id, R.id.tv_uploadAuthMsg);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("44010119800101123X", s.certifyDetail(DRIVER).get("idcardNumber").getAsString());
        assertEquals("0", s.certifyStatus(DRIVER)[0]);
    }

    @Test
    public void noRecognitionOrSomeoneElsesCardIsNotUploaded() throws Exception {
        IdentityAuthActivity id = openIdentity("王师傅");
        photo(id, R.id.iv_frontIdCard);
        waitFor("the OCR failure", () -> "OCR not available".equals(ShadowToast.getTextOfLatestToast()));
        photo(id, R.id.iv_backIdCard);
        click(id, R.id.tv_uploadAuthMsg);
        assertEquals("未拍摄身份证或身份证拍摄识别未成功，请重新上传", ShadowToast.getTextOfLatestToast());

        OCR.getInstance().setTestAnswer(ID_CARD);
        IdentityAuthActivity other = openIdentity("李四");
        photo(other, R.id.iv_frontIdCard);
        photo(other, R.id.iv_backIdCard);
        click(other, R.id.tv_uploadAuthMsg);
        assertEquals("上传身份证照片与已认证信息不符，请重新上传", ShadowToast.getTextOfLatestToast());
        assertNull(s.certifyDetail(DRIVER));
    }

    @Test
    public void oaFormNeedsEveryFieldAndGoesForReview() throws Exception {
        OADriverAuthActivity oa = Robolectric.buildActivity(OADriverAuthActivity.class).setup().get();
        click(oa, R.id.tv_confirm);
        assertEquals("请填写车辆所有人真实姓名", ShadowToast.getTextOfLatestToast());
        type(oa, R.id.et_ownerName, "王师傅");
        type(oa, R.id.et_plate, "粤A12345");
        type(oa, R.id.et_vehicle, "丰田");
        type(oa, R.id.et_model, "卡罗拉");
        click(oa, R.id.tv_confirm);
        assertEquals("请输入车辆颜色", ShadowToast.getTextOfLatestToast());
        type(oa, R.id.et_color, "白色");
        click(oa, R.id.tv_confirm);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("粤A12345", s.certifyDetail(DRIVER).get("plateNumber").getAsString());
        assertEquals("丰田 卡罗拉 白色", s.certifyDetail(DRIVER).get("vehicleBrand").getAsString());
        assertEquals("0", s.certifyStatus(DRIVER)[3]);
    }

    @Test
    public void drivingLicenceFromTheOverviewIsReadAndUploaded() throws Exception {
        DriverAuthActivity overview = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        waitFor("the statuses", () -> overview.findViewById(R.id.iv_carPass).getVisibility() == View.GONE);
        click(overview, R.id.tv_jszUpload);
        DrivingLicenceAuthActivity licence = next(overview, DrivingLicenceAuthActivity.class);
        click(licence, R.id.tv_uploadAuthMsg);
        assertEquals("识别失败，请重新上传", ShadowToast.getTextOfLatestToast());

        OCR.getInstance().setTestAnswer("{\"words_result\":{\"证号\":{\"words\":\"440101198001011234\"},"
                + "\"初次领证日期\":{\"words\":\"20080512\"},\"至\":{\"words\":\"20280512\"}}}");
        photo(licence, R.id.iv_frontLicence);
        waitFor("the licence read", () -> "20080512".equals(text(licence, R.id.tv_firstGetDate)));
        photo(licence, R.id.iv_backLicence);
        click(licence, R.id.tv_uploadAuthMsg);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("440101198001011234", s.certifyDetail(DRIVER).get("drivingLicenseNumber").getAsString());
        assertEquals("0", s.certifyStatus(DRIVER)[2]);
    }

    @Test
    public void vehicleLicenceAndTwoCarPhotosAreUploaded() throws Exception {
        DriverAuthActivity overview = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        waitFor("the statuses", () -> overview.findViewById(R.id.iv_carPass).getVisibility() == View.GONE);
        click(overview, R.id.tv_carUpload);
        CarAuthActivity car = next(overview, CarAuthActivity.class);
        type(car, R.id.et_brand, "丰田");
        type(car, R.id.et_mode, "卡罗拉");
        click(car, R.id.tv_uploadAuthMsg);
        assertEquals("请输入您的车辆颜色", ShadowToast.getTextOfLatestToast());
        type(car, R.id.et_carColor, "白色");
        click(car, R.id.tv_uploadAuthMsg);
        assertEquals("未上传图片或者识别失败，请重新上传", ShadowToast.getTextOfLatestToast());

        OCR.getInstance().setTestAnswer("{\"words_result\":{\"发动机号码\":{\"words\":\"E123456\"},\"车辆识别代号\":{\"words\":\"LVSHCAMB1CE000001\"},"
                + "\"号牌号码\":{\"words\":\"粤A12345\"},\"所有人\":{\"words\":\"王师傅\"},\"发证日期\":{\"words\":\"20150601\"}}}");
        photo(car, R.id.iv_licence);
        waitFor("the licence read", () -> "粤A12345".equals(text(car, R.id.et_plate)));
        photo(car, R.id.iv_carFrontLeft);
        photo(car, R.id.iv_carBackRight);
        click(car, R.id.tv_uploadAuthMsg);
        waitFor("the upload", () -> s.certifyDetail(DRIVER) != null);
        assertEquals("粤A12345", s.certifyDetail(DRIVER).get("licencePlate").getAsString());
        assertEquals("丰田 卡罗拉 白色", s.certifyDetail(DRIVER).get("vehicleBrand").getAsString());
        assertEquals("0", s.certifyStatus(DRIVER)[1]);
    }

    /** The ID-card screen with what the overview passes (the real-name details on file). */
    private IdentityAuthActivity openIdentity(String name) {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), IdentityAuthActivity.class)
                .putExtra("AUTH_IDCARD_NAME", name).putExtra("AUTH_IDCARD_NUM", "44010119800101123x")
                .putExtra("APPLY_ID", 0).putExtra("IDENTITY_STATUS", 3);
        return Robolectric.buildActivity(IdentityAuthActivity.class, sent).setup().get();
    }

    /** Taps the side, and the camera answers with a photo as the camera screen saves it. */
    private static void photo(android.app.Activity screen, int side) throws Exception {
        // A user's second tap comes a while after the first (the screen drops taps within 500 ms).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(screen, side);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(FileUtil.getPicFile(screen))) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(screen).receiveResult(camera, 1000, null);
        waitFor("the photo", () -> true);
    }
}
