/*
 * Robolectric tests drive the personal centre's identity, driving-licence and vehicle-licence
 * screens against a local backend that is started for each test. The camera, OCR and face check
 * are answered through static test hooks rather than devices. setUp writes a small PNG and hands
 * it to CameraActivity, so each photograph step returns that file. tearDown clears every hook so
 * one test's answers never reach the next. Each test signs in its own phone number, opens a screen
 * from the personal centre, and checks both the fields on screen and the record the server stored,
 * read through TimeCarDocsRoutes.
 */
package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.timecardocs.Part.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.os.*;
import backend.*;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.*;
import cn.seldenor.lianyouclient.ui.activity.PersonalCenterAty2;
import com.baidu.idl.face.platform.ui.FaceOnlineVerifyActivity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Identity card, driving licence and vehicle licence checks, from the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * Used as both the OCR answer and typed input. The refused number in
     * aWrongIdNumberIsRefusedBeforeTheFaceCheck differs from it only in its last character.
     */
    private static final String ID_NO = "110101199003074514";

    private BackendServer server;
    /**
     * The signed-in account, whose status fields the tests poll.
     * drivingLicenceNeedsTheIdentityFirst never sets it, because it only checks a refusal.
     */
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        grantAll();
        server = LocalBackend.start();
        // A blank 64x40 picture is enough, because the text the tests check comes from the OCR
        // test answer, not from the image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Every CameraActivity that photograph later starts hands back this file as its picture.
        CameraActivity.setTestPicture(picture);
    }

    @After
    public void tearDown() {
        // These hooks are static, so anything left set here would carry into the next test.
        CameraActivity.setTestPicture(null);
        OCR.getInstance().setTestAnswer(null);
        FaceOnlineVerifyActivity.setTestResult(null);
        server.stop();
    }

    private PersonalCenterAty2 personalCenter() throws Exception {
        PersonalCenterAty2 center = Robolectric.buildActivity(PersonalCenterAty2.class).setup().get();
        // A logged request does not mean its answer has reached the screen. The sleep and looper
        // idle after this wait let the response be applied before the caller clicks anything.
        waitFor("user info", () -> server.requests().stream().anyMatch(r -> r.contains("getCustomerInfo")));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return center;
    }


    /**
     * Each call waits out the repeat guard, taps the given tile, then finds the CameraActivity
     * that tile started and delivers its result back to the screen.
     */
    private static void photograph(Activity screen, int tile) throws Exception {
        // A second start of the same screen within half a second is ignored: a user takes longer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(screen, tile);
        answer(screen, next(screen, CameraActivity.class));
    }

    private RentCarAuthenticationCarActivity idCardScreen() throws Exception {
        // Keeps the account in user so the test can later poll its identityStatus.
        user = LocalBackend.signIn(server, "13600000201");
        PersonalCenterAty2 center = personalCenter();
        click(center, R.id.rl_name_auth);
        return next(center, RentCarAuthenticationCarActivity.class);
    }

    @Test
    public void idCardIsReadPassesTheFaceCheckAndGoesToReview() throws Exception {
        RentCarAuthenticationCarActivity auth = idCardScreen();
        // The answer holds name and idNumber words. Photographing the front side copies them into
        // et_name and et_code, which the next two asserts check.
        OCR.getInstance().setTestAnswer("{\"name\":{\"words\":\"张三\"},\"idNumber\":{\"words\":\"" + ID_NO + "\"}}");
        photograph(auth, R.id.rl_rentcar_idcar_positive);
        assertEquals("张三", auth.<android.widget.EditText>findViewById(R.id.et_name).getText().toString());
        assertEquals(ID_NO, auth.<android.widget.EditText>findViewById(R.id.et_code).getText().toString());
        photograph(auth, R.id.rl_rentcar_idcar_negative);
        click(auth, R.id.bt_submit);

        // Submitting opens the status screen. The face result must be set before its button starts
        // FaceOnlineVerifyActivity.
        RentCarAuthenticationStatusActivity status = next(auth, RentCarAuthenticationStatusActivity.class);
        FaceOnlineVerifyActivity.setTestResult(true);
        click(status, R.id.bt_submit);
        // Results flow back in order: the face check answers the status screen, and then the
        // status screen answers the identity screen, which triggers the upload.
        answer(status, next(status, FaceOnlineVerifyActivity.class));
        answer(auth, status);

        // "1" is the status these tests read as in review. It is polled because the upload
        // finishes after the results are delivered.
        waitFor("identity in review", () -> "1".equals(user.identityStatus));
        Map<String, String> identity = TimeCarDocsRoutes.docs(server).account(user).identity;
        assertEquals("张三", identity.get("realName"));
        assertEquals(ID_NO, identity.get("identityNo"));
    }

    @Test
    public void aWrongIdNumberIsRefusedBeforeTheFaceCheck() throws Exception {
        RentCarAuthenticationCarActivity auth = idCardScreen();
        type(auth, R.id.et_name, "张三");
        // Only the last character differs from ID_NO. The screen shows idcard_no_error and starts
        // nothing, so no face check is reached.
        type(auth, R.id.et_code, "110101199003074515");
        click(auth, R.id.bt_submit);
        assertTrue(ShadowToast.showedToast(auth.getString(R.string.idcard_no_error)));
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void aFailedFaceCheckUploadsNothing() throws Exception {
        RentCarAuthenticationCarActivity auth = idCardScreen();
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_code, ID_NO);
        photograph(auth, R.id.rl_rentcar_idcar_positive);
        photograph(auth, R.id.rl_rentcar_idcar_negative);
        click(auth, R.id.bt_submit);
        RentCarAuthenticationStatusActivity status = next(auth, RentCarAuthenticationStatusActivity.class);
        // With a failed face check the same result chain runs, but identityStatus stays "0" and
        // the server keeps no identity fields.
        FaceOnlineVerifyActivity.setTestResult(false);
        click(status, R.id.bt_submit);
        answer(status, next(status, FaceOnlineVerifyActivity.class));
        answer(auth, status);
        assertTrue(ShadowToast.showedToast("人脸识别失败,请重新核对信息"));
        assertEquals("0", user.identityStatus);
        assertTrue(TimeCarDocsRoutes.docs(server).account(user).identity.isEmpty());
    }

    @Test
    public void drivingLicenceNeedsTheIdentityFirst() throws Exception {
        // A fresh account has no identity done, so the driving-licence row only shows a toast. The
        // wait is needed because that refusal appears after the row is clicked, not at once.
        LocalBackend.signIn(server, "13600000202");
        PersonalCenterAty2 center = personalCenter();
        click(center, R.id.rl_driver_auth);
        waitFor("refusal", () -> ShadowToast.showedToast("请先完成实名认证"));
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    @Test
    public void drivingLicenceIsReadAndSentForReview() throws Exception {
        // The account is created with identityStatus "2" before sign-in. The default account is
        // refused, but this value lets the driving-licence screen open.
        server.state().createUser("13600000203", "pass1234").identityStatus = "2";
        user = LocalBackend.signIn(server, "13600000203");
        PersonalCenterAty2 center = personalCenter();
        click(center, R.id.rl_driver_auth);
        RentCarDrivingLicenseCarActivity licence = next(center, RentCarDrivingLicenseCarActivity.class);
        // The answer uses the words_result shape keyed by the licence's field labels. 20150630 is
        // shown as 2015-06-30, and the end date 20310630 is sent as termOfValidity 2031-06-30.
        OCR.getInstance().setTestAnswer("{\"words_result\":{\"证号\":{\"words\":\"" + ID_NO + "\"},\"姓名\":{\"words\":\"李四\"},"
                + "\"准驾车型\":{\"words\":\"C1\"},\"初次领证日期\":{\"words\":\"20150630\"},\"至\":{\"words\":\"20310630\"}}}");
        photograph(licence, R.id.rl_rentcar_idcar_positive);
        assertEquals("2015-06-30", text(licence, R.id.tv_firstGetCard));
        click(licence, R.id.bt_submit);

        waitFor("licence in review", () -> "1".equals(user.driverStatus));
        Map<String, String> driver = TimeCarDocsRoutes.docs(server).account(user).driver;
        assertEquals("李四", driver.get("realName"));
        assertEquals("C1", driver.get("drivingModel"));
        assertEquals("2031-06-30", driver.get("termOfValidity"));
    }

    @Test
    public void vehicleLicenceNeedsBothPagesAndIsSentForReview() throws Exception {
        user = LocalBackend.signIn(server, "13600000204");
        PersonalCenterAty2 center = personalCenter();
        click(center, R.id.rl_owner_auth);
        RentCarOwnerLicenseCarActivity owner = next(center, RentCarOwnerLicenseCarActivity.class);
        type(owner, R.id.et_name, "王五");
        type(owner, R.id.et_code, ID_NO);
        type(owner, R.id.et_licensePlate, "京B12345");
        type(owner, R.id.et_frameNumber, "123456");
        type(owner, R.id.et_engineNum, "654321");
        // In the use-nature dialog, item 1 is the choice the server later stores as useType "2".
        click(owner, R.id.tv_useNature);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The registration-date dialog is accepted with its positive button, without picking a
        // date.
        click(owner, R.id.tv_registrationData);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        photograph(owner, R.id.rl_rentcar_idcar_positive);
        // With only the front photographed, submit is refused with a toast and nothing is sent.
        // The back must be taken before the upload goes through.
        click(owner, R.id.bt_submit);
        assertTrue(ShadowToast.showedToast("请先拍照驾驶证的反面!"));

        photograph(owner, R.id.rl_rentcar_idcar_negative);
        click(owner, R.id.bt_submit);
        waitFor("vehicle in review", () -> "1".equals(user.customerVehicleStatus));
        Map<String, String> vehicle = TimeCarDocsRoutes.docs(server).account(user).vehicle;
        assertEquals("京B12345", vehicle.get("licencePlate"));
        assertEquals("2", vehicle.get("useType"));
        // After a successful upload the screen closes itself.
        waitFor("screen closed", owner::isFinishing);
    }
}
