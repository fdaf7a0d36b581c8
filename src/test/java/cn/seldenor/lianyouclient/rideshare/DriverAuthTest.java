/*
 * Walks driver certification: the overview reached from the driver tab, the ID card, driving
 * licence and vehicle steps, the review notice once all three have passed, and the OA form. Each
 * test starts with a signed-in driver whose user was created with identityStatus "2". Photos go in
 * through photo(), which answers the camera request with a JPEG on disk, while
 * OCR.getInstance().setTestAnswer sets the text recognition returns. The @After clears that
 * answer, so a test that sets none gets no recognition at all.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import backend.OnlineTabRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.driverauth.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.baidu.ocr.sdk.OCR;

import java.io.FileOutputStream;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.utils.FileUtil;

/** Driver certification: overview from the driver tab, ID card, licence, vehicle (OCR stand-in), review notice, OA form. */
public class DriverAuthTest extends RideTest {
    /**
     * The recognition answer for the ID card photos: the name, the number and the gender.
     */
    private static final String ID_CARD = "{\"name\":{\"words\":\"王师傅\"},\"idNumber\":{\"words\":\"44010119800101123X\"},\"gender\":{\"words\":\"男\"}}";

    @Before
    public void realNamedDriver() throws Exception {
        server.state().createUser(DRIVER, "pass1234").identityStatus = "2";
        signIn(DRIVER);
    }

    @After
    public void noOcrAnswer() {
        // The licence test relies on this: with no answer set, its first upload fails recognition.
        OCR.getInstance().setTestAnswer(null);
    }

    @Test
    public void driverTabOpensTheOverviewWhichAsksForAllThree() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.main_ridesharing_driver);
        View tab = tab(main).getView();
        waitFor("the certification prompt", () -> tab.findViewById(R.id.tv_auth).isShown());
        clickIn(tab, R.id.tv_auth);
        // loaded() waits until the statuses have come in before the upload links are checked.
        DriverAuthActivity overview = loaded(next(main, DriverAuthActivity.class));
        assertEquals(View.VISIBLE, overview.findViewById(R.id.tv_sfzUpload).getVisibility());
        assertEquals(View.VISIBLE, overview.findViewById(R.id.tv_carUpload).getVisibility());
        click(overview, R.id.tv_uploadAuthMsg);
        // Uploading before all three steps are done is refused with a toast.
        assertEquals("请完成以上全部认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allThreePassedLeadsToTheReviewNotice() throws Exception {
        // With all three marks passed, the car pass mark becomes visible and the upload leads to
        // the review notice.
        OnlineTabRoutes.of(server).setCertify(DRIVER, "1", "1", "1", "3");
        DriverAuthActivity overview = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        waitFor("the passed marks", () -> overview.findViewById(R.id.iv_carPass).getVisibility() == View.VISIBLE);
        click(overview, R.id.tv_uploadAuthMsg);
        next(overview, ReviewAuthMsgActivity.class);
    }

    @Test
    public void idCardPhotosAreRecognisedAndUploadedForReview() throws Exception {
        OCR.getInstance().setTestAnswer(ID_CARD);
        // The name passed in matches the recognised name, so the upload goes ahead.
        IdentityAuthActivity id = openIdentity("王师傅");
        photo(id, R.id.iv_frontIdCard);
        photo(id, R.id.iv_backIdCard);
        click(id, R.id.tv_uploadAuthMsg);
        toast("上传成功");
        assertEquals("44010119800101123X", s.certifyDetail(DRIVER).get("idcardNumber").getAsString());
        // Index 0 of the status array is the ID card step, set to "0" by the upload.
        assertEquals("0", s.certifyStatus(DRIVER)[0]);
    }

    @Test
    public void someoneElsesCardIsNotUploaded() throws Exception {
        OCR.getInstance().setTestAnswer(ID_CARD);
        // A name that differs from the recognised one makes the screen refuse the upload.
        IdentityAuthActivity other = openIdentity("李四");
        photo(other, R.id.iv_frontIdCard);
        photo(other, R.id.iv_backIdCard);
        click(other, R.id.tv_uploadAuthMsg);
        assertEquals("上传身份证照片与已认证信息不符，请重新上传", ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend, so no certification detail exists.
        assertNull(s.certifyDetail(DRIVER));
    }

    @Test
    public void drivingLicenceFromTheOverviewIsReadAndUploaded() throws Exception {
        DriverAuthActivity overview = loaded(Robolectric.buildActivity(DriverAuthActivity.class).setup().get());
        click(overview, R.id.tv_jszUpload);
        DrivingLicenceAuthActivity licence = next(overview, DrivingLicenceAuthActivity.class);
        // With no photo and no recognition answer, the upload is refused.
        click(licence, R.id.tv_uploadAuthMsg);
        assertEquals("识别失败，请重新上传", ShadowToast.getTextOfLatestToast());

        OCR.getInstance().setTestAnswer("{\"words_result\":{\"证号\":{\"words\":\"440101198001011234\"},"
                + "\"初次领证日期\":{\"words\":\"20080512\"},\"至\":{\"words\":\"20280512\"}}}");
        photo(licence, R.id.iv_frontLicence);
        // Reading the front photo fills the first-issue date from the answer.
        waitFor("the licence read", () -> "20080512".equals(text(licence, R.id.tv_firstGetDate)));
        photo(licence, R.id.iv_backLicence);
        click(licence, R.id.tv_uploadAuthMsg);
        toast("上传成功");
        assertEquals("440101198001011234", s.certifyDetail(DRIVER).get("drivingLicenseNumber").getAsString());
        // Index 2 is the driving-licence step.
        assertEquals("0", s.certifyStatus(DRIVER)[2]);
    }

    @Test
    public void vehicleLicenceAndTwoCarPhotosAreUploaded() throws Exception {
        DriverAuthActivity overview = loaded(Robolectric.buildActivity(DriverAuthActivity.class).setup().get());
        click(overview, R.id.tv_carUpload);
        CarAuthActivity car = next(overview, CarAuthActivity.class);
        type(car, R.id.et_brand, "丰田");
        type(car, R.id.et_mode, "卡罗拉");
        click(car, R.id.tv_uploadAuthMsg);
        // Brand and model alone are not enough; the colour is asked for next.
        assertEquals("请输入您的车辆颜色", ShadowToast.getTextOfLatestToast());
        type(car, R.id.et_carColor, "白色");
        click(car, R.id.tv_uploadAuthMsg);
        // With the colour typed but no photo recognised, the upload is still refused.
        assertEquals("未上传图片或者识别失败，请重新上传", ShadowToast.getTextOfLatestToast());

        OCR.getInstance().setTestAnswer("{\"words_result\":{\"发动机号码\":{\"words\":\"E123456\"},\"车辆识别代号\":{\"words\":\"LVSHCAMB1CE000001\"},"
                + "\"号牌号码\":{\"words\":\"粤A12345\"},\"所有人\":{\"words\":\"王师傅\"},\"发证日期\":{\"words\":\"20150601\"}}}");
        photo(car, R.id.iv_licence);
        // The recognised plate fills the plate field.
        waitFor("the licence read", () -> "粤A12345".equals(text(car, R.id.et_plate)));
        photo(car, R.id.iv_carFrontLeft);
        photo(car, R.id.iv_carBackRight);
        click(car, R.id.tv_uploadAuthMsg);
        // No success toast is checked here, so the wait is on the backend receiving the detail.
        waitFor("the upload", () -> s.certifyDetail(DRIVER) != null);
        assertEquals("粤A12345", s.certifyDetail(DRIVER).get("licencePlate").getAsString());
        // The stored vehicleBrand joins brand, model and colour with single spaces.
        assertEquals("丰田 卡罗拉 白色", s.certifyDetail(DRIVER).get("vehicleBrand").getAsString());
        // Index 1 is the vehicle step.
        assertEquals("0", s.certifyStatus(DRIVER)[1]);
    }

    @Test
    public void oaFormNeedsEveryFieldAndGoesForReview() throws Exception {
        OADriverAuthActivity oa = Robolectric.buildActivity(OADriverAuthActivity.class).setup().get();
        click(oa, R.id.tv_confirm);
        // The empty form is refused first on the owner's name.
        assertEquals("请填写车辆所有人真实姓名", ShadowToast.getTextOfLatestToast());
        type(oa, R.id.et_ownerName, "王师傅");
        type(oa, R.id.et_plate, "粤A12345");
        type(oa, R.id.et_vehicle, "丰田");
        type(oa, R.id.et_model, "卡罗拉");
        click(oa, R.id.tv_confirm);
        // With four fields filled, the missing colour is the next refusal.
        assertEquals("请输入车辆颜色", ShadowToast.getTextOfLatestToast());
        type(oa, R.id.et_color, "白色");
        click(oa, R.id.tv_confirm);
        toast("上传成功");
        assertEquals("粤A12345", s.certifyDetail(DRIVER).get("plateNumber").getAsString());
        assertEquals("丰田 卡罗拉 白色", s.certifyDetail(DRIVER).get("vehicleBrand").getAsString());
        // Index 3 is the OA step, and here the plate is stored under plateNumber.
        assertEquals("0", s.certifyStatus(DRIVER)[3]);
    }

    /**
     * The car pass mark going GONE shows the statuses have loaded for a driver who has not passed.
     */
    private static DriverAuthActivity loaded(DriverAuthActivity overview) throws InterruptedException {
        waitFor("the statuses", () -> overview.findViewById(R.id.iv_carPass).getVisibility() == View.GONE);
        return overview;
    }

    /**
     * Opens the ID card screen with the name and number to compare against, plus identity status
     * 3.
     */
    private static IdentityAuthActivity openIdentity(String name) {
        return open(IdentityAuthActivity.class, new Intent().putExtra("AUTH_IDCARD_NAME", name)
                .putExtra("AUTH_IDCARD_NUM", "44010119800101123x").putExtra("IDENTITY_STATUS", 3));
    }

    /**
     * Clicking the photo view opens a camera request for a result; the test writes a 64x40 JPEG to
     * the file FileUtil.getPicFile gives for the screen, then answers with result code 1000 and no
     * data, so the picture exists only in that file.
     */
    private static void photo(Activity screen, int side) throws Exception {
        later();
        click(screen, side);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The stream is closed before the result is delivered, so the file is complete when the
        // screen reads it.
        try (FileOutputStream out = new FileOutputStream(FileUtil.getPicFile(screen))) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(screen).receiveResult(camera, 1000, null);
    }
}
