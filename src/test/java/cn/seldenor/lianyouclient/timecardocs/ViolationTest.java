/*
 * Robolectric tests that drive the rental-documents screens against a local backend. setUp seeds
 * that backend with one signed-in user, two violations on the same order and one repair. Each test
 * builds a screen, clicks through it and checks either the texts shown or the backend records the
 * clicks change. tearDown stops the server, so every test starts from freshly seeded data. Rows of
 * the nested order-group lists are reached through tapViolation and Part.row, which wait until the
 * adapters have bound them.
 */
package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.timecardocs.Part.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import backend.*;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Violations and repairs after a rental: the lists, a violation's receipt, a repair's detail. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTest {
    private BackendServer server;
    private BackendState.User user;
    /**
     * Kept so one test can mark it handled before loading, and another can check that the receipt
     * upload marked it.
     */
    private TimeCarDocsRoutes.Violation redLight;
    /**
     * Its orderNo is compared with the number shown on the repair detail screen.
     */
    private TimeCarDocsRoutes.Repair repair;

    @Before
    public void setUp() throws Exception {
        // Permissions are granted before any screen is built, since each test builds its first
        // activity right after setUp.
        grantAll();
        server = LocalBackend.start();
        // The phone number signed in here is the one the deposit tests look up again through
        // server.state().user.
        user = LocalBackend.signIn(server, "13600000401");
        TimeCarDocsRoutes.Docs docs = TimeCarDocsRoutes.docs(server);
        // Together with the second violation below, the figures 6 + 3 = 9 and 200 + 100 = 300.00
        // give the totals the drawer test expects.
        redLight = docs.addViolation(user, "70001", "DBC2026120170001", "西单专营店", "京AD5001", "2026-12-01 10:00:00",
                "北京", "西单路口", "闯红灯", 6, 200, "010-12345678");
        docs.addViolation(user, "70001", "DBC2026120170001", "西单专营店", "京AD5001", "2026-12-02 09:00:00",
                "北京", "长安街", "超速", 3, 100, "010-12345678");
        // The repair's order number is the same one the two violations use.
        repair = docs.addRepair(user, "DBC2026120170001", "西单专营店", "京AD5001", "2026-12-03 10:00:00",
                "2026-12-05 10:00:00", "左前门刮擦", 800, "2026-12-03 12:00:00");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** Taps the position-th violation of the first order group. */
    private static void tapViolation(RecyclerView groups, int position) throws Exception {
        // The outer list has one row per order group, and each group row holds its own inner
        // RecyclerView under the same rlv_list id.
        RecyclerView inner = row(groups, 0).itemView.findViewById(R.id.rlv_list);
        // The click goes to the row's ll_violationInfo container rather than to the row's item
        // view.
        row(inner, position).itemView.findViewById(R.id.ll_violationInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerListsOpenViolationsWithTotalsAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.left_violation);
        RentCarViolationListActivity list = next(main, RentCarViolationListActivity.class);
        // The count is waited for because the list loads asynchronously. The points and money
        // fields are then read without a further wait.
        waitFor("totals", () -> "2".equals(text(list, R.id.tv_violationfrequency)));
        assertEquals("9", text(list, R.id.tv_violationfraction));
        assertEquals("300.00", text(list, R.id.tv_violationmoney));
        tapViolation(list.findViewById(R.id.rlv_list), 0);
        RentCarViolationInfoActivity info = next(list, RentCarViolationInfoActivity.class);
        assertEquals("闯红灯", text(info, R.id.tv_violationContent));
        // The submit label here is the one for an open violation; the receipt test expects a
        // different label once the upload is done.
        assertEquals("上传处理回执", text(info, R.id.bt_submit));
    }

    @Test
    public void aReceiptFromTheGalleryMarksTheViolationHandled() throws Exception {
        // Built directly instead of through the drawer; the first group's first row is the
        // red-light violation.
        RentCarViolationListActivity list = Robolectric.buildActivity(RentCarViolationListActivity.class).setup().get();
        tapViolation(list.findViewById(R.id.rlv_list), 0);
        RentCarViolationInfoActivity info = next(list, RentCarViolationInfoActivity.class);
        // The submit button opens the popup held in the activity's avatarPopup field, which the
        // field helper reads so that its gallery entry can be clicked.
        click(info, R.id.bt_submit);
        ((PopupWindow) field(info, "avatarPopup")).getContentView().findViewById(R.id.tv_select_from_gallery).performClick();
        // Choosing the gallery must start an ACTION_PICK activity for a result.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 60 by 80 PNG is written to the cache directory so the screen has an actual image
        // file to read from the returned file URI.
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file as a RESULT_OK gallery answer to the pick request recorded above.
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        shadowOf(Looper.getMainLooper()).idle();
        // Presses the positive button of the alert shown after the pick, which sends the receipt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend flips handled on the stored violation, so the flag is polled instead of read
        // once.
        waitFor("receipt taken", () -> redLight.handled);
        waitFor("detail reloaded", () -> "系统正在验证您的处理结果...".equals(text(info, R.id.bt_submit)));
    }

    @Test
    public void historyKeepsHandledViolations() throws Exception {
        // Marked handled before the list loads, so only one violation is counted as open.
        redLight.handled = true;
        RentCarViolationListActivity list = Robolectric.buildActivity(RentCarViolationListActivity.class).setup().get();
        waitFor("totals", () -> "1".equals(text(list, R.id.tv_violationfrequency)));
        // The history screen lists handled violations as well, so the first group's inner list
        // must reach 2 items.
        click(list, R.id.iv_rentcar_most);
        RentCarViolationListHostActivity history = next(list, RentCarViolationListHostActivity.class);
        RecyclerView groups = history.findViewById(R.id.rlv_list);
        RecyclerView inner = row(groups, 0).itemView.findViewById(R.id.rlv_list);
        waitFor("both violations", () -> inner.getAdapter().getItemCount() == 2);
        tapViolation(groups, 0);
        RentCarViolationInfoActivity info = next(history, RentCarViolationInfoActivity.class);
        assertEquals("闯红灯", text(info, R.id.tv_violationContent));
    }

    @Test
    public void repairsTabOfTheDepositRecordsOpensTheRepair() throws Exception {
        // Changed on the server's user record before the deposit screen is built and loads its
        // data.
        server.state().user("13600000401").depositType = "1";
        RentCarDepositInfoActivity deposit = Robolectric.buildActivity(RentCarDepositInfoActivity.class).setup().get();
        click(deposit, R.id.iv_rentcar_most);
        RentCarViolationRepairListActivity records = next(deposit, RentCarViolationRepairListActivity.class);
        // Switches the record list to its repair tab before its first row is read.
        click(records, R.id.rb_rentcar_mode_repair);
        row(records.findViewById(R.id.rlv_repairlist), 0).itemView.findViewById(R.id.bt_submit).performClick();
        RentCarRepairInfoActivity info = next(records, RentCarRepairInfoActivity.class);
        assertEquals("左前门刮擦", text(info, R.id.tv_repairDetails));
        // The 800 from setUp is expected with two decimals.
        assertEquals("800.00", text(info, R.id.tv_repairRepairAmount));
        assertEquals("已申请", text(info, R.id.tv_repairStatus));
    }

    @Test
    public void openRepairOnTheDepositScreenOpensItsDetail() throws Exception {
        server.state().user("13600000401").depositType = "1";
        RentCarDepositInfoActivity deposit = Robolectric.buildActivity(RentCarDepositInfoActivity.class).setup().get();
        // ll_data becoming visible marks that the open items have loaded.
        waitFor("open items", () -> deposit.findViewById(R.id.ll_data).getVisibility() == View.VISIBLE);
        row(deposit.findViewById(R.id.rlv_list), 0).itemView.findViewById(R.id.bt_submit).performClick();
        RentCarRepairInfoActivity info = next(deposit, RentCarRepairInfoActivity.class);
        assertEquals(repair.orderNo, text(info, R.id.tv_repairOrderNo));
        // Only the date prefix is checked, so the formatting of the time part does not matter.
        assertTrue(text(info, R.id.tv_repairChargingStartDate).startsWith("2026-12-03"));
    }
}
