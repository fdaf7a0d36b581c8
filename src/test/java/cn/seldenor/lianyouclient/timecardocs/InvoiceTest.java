/*
 * Robolectric tests cover invoicing finished rentals: choosing orders, the create screen, saved
 * headers and e-mails, the history, and two older screens. setUp signs in one account and adds one
 * rental order to it. Several tests seed a header and e-mail directly through blocking
 * RentCarApiClient calls, so the screens open with them already saved. Each request is checked on
 * screen and in the account's invoices on the server, whose entries keep the chosen orders and the
 * submitted fields. Because the list screen loads twice, bothListsLoaded must finish before any
 * row is clicked.
 */
package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.timecardocs.Part.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import backend.*;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.umeng.pro.RentCarApiClient;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

/** Invoices for finished rentals: choosing orders, asking, the saved headers and e-mails, the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    private BackendServer server;
    private BackendState.User user;
    /**
     * The finished rental every test can invoice; it is the first row the list shows.
     */
    private TimeCarRoutes.Order order;

    @Before
    public void setUp() throws Exception {
        grantAll();
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000301");
        order = TimeCarDocsRoutes.docs(server).addRentalOrder(user, 50, tomorrowAt10(), 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both saves block until the server answers, so screens opened afterwards load the header and
     * e-mail.
     */
    private void saveHeaderAndEmail() {
        RentCarApiClient.getInstance().saveInvoiceMode(null, "1", "某某科技有限公司", "91110000123456789X", "", "", "", "", "1", "")
                .toBlocking().first();
        RentCarApiClient.getInstance().saveInvoiceEmail(null, "zs@example.com", "1", "").toBlocking().first();
    }


    /** The order screen asks for its list twice on opening (tab checked, then started); the second answer resets the choice. */
    private void bothListsLoaded() throws Exception {
        // The second answer resets the choice. Counting at least two getCustomerInvoicePage
        // requests, then sleeping and idling, makes sure that reset has happened before a row is
        // chosen.
        waitFor("both lists", () -> server.requests().stream().filter(r -> r.contains("getCustomerInvoicePage")).count() >= 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RentCarOrderInvoiceActivity orderInvoices() throws Exception {
        RentCarOrderInvoiceActivity screen = Robolectric.buildActivity(RentCarOrderInvoiceActivity.class).setup().get();
        bothListsLoaded();
        // Choosing an order means tapping ll_holder_view inside the first row, not the row itself.
        clickIn(row(screen.findViewById(R.id.rlv_list), 0).itemView, R.id.ll_holder_view);
        return screen;
    }

    private static void confirmDialog() {
        // Confirms the submit dialog through its tv_ok view, then idles so the request goes out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void finishedRentalChosenFromTheDrawerIsInvoicedByEmail() throws Exception {
        saveHeaderAndEmail();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.left_invoice);
        RentCarOrderInvoiceActivity invoices = next(main, RentCarOrderInvoiceActivity.class);
        bothListsLoaded();
        clickIn(row(invoices.findViewById(R.id.rlv_list), 0).itemView, R.id.ll_holder_view);
        // The total shown for the chosen order is its payFare with two decimals.
        assertEquals(String.format("%.2f", order.payFare), text(invoices, R.id.tv_rentcar_invoice_money));
        click(invoices, R.id.bt_create_invoice);

        RentCarInvoiceCreateActivity create = next(invoices, RentCarInvoiceCreateActivity.class);
        // The create screen is prefilled with the saved header name and e-mail.
        assertEquals("某某科技有限公司", text(create, R.id.tv_buyName));
        assertEquals("zs@example.com", text(create, R.id.tv_contact_address));
        click(create, R.id.bt_submit);
        confirmDialog();
        waitFor("invoice asked", create::isFinishing);
        assertTrue(ShadowToast.showedToast("申请提交成功!"));
        TimeCarDocsRoutes.Invoice invoice = TimeCarDocsRoutes.docs(server).account(user).invoices.get(0);
        assertEquals(order.id, invoice.orders.get(0).id);
        assertEquals("51", invoice.fields.get("invType"));
        assertEquals("zs@example.com", invoice.fields.get("buyEmail"));
    }

    @Test
    public void noOrderChosenAsksForNothing() throws Exception {
        RentCarOrderInvoiceActivity screen = Robolectric.buildActivity(RentCarOrderInvoiceActivity.class).setup().get();
        // Only waits for rows, without choosing one. Submit then shows a toast and starts nothing.
        waitFor("orders", () -> ((RecyclerView) screen.findViewById(R.id.rlv_list)).getAdapter().getItemCount() > 0);
        click(screen, R.id.bt_create_invoice);
        assertTrue(ShadowToast.showedToast("请先选择订单!"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSecondPageOfOrdersIsAddedBelowTheFirstAndNotAgainOnReturning() throws Exception {
        for (int i = 1; i <= 20; i++) {
            // Twenty more orders, each three days after the previous one (i=1 adds 259,200,000
            // ms). With setUp's order that makes 21, one more than the first page holds.
            TimeCarDocsRoutes.docs(server).addRentalOrder(user, 50, tomorrowAt10() + i * 3 * 24 * 3600_000L, 2);
        }
        org.robolectric.android.controller.ActivityController<RentCarOrderInvoiceActivity> controller =
                Robolectric.buildActivity(RentCarOrderInvoiceActivity.class).setup();
        bothListsLoaded();
        RecyclerView rows = controller.get().findViewById(R.id.rlv_list);
        assertEquals(20, rows.getAdapter().getItemCount());
        pullUp(controller.get().findViewById(R.id.mrl_refresh));
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 21);
        // Requests are counted before the activity is cycled, so the wait below notices the reload
        // that the restart causes.
        long loads = server.requests().stream().filter(r -> r.contains("getCustomerInvoicePage")).count();
        controller.pause().stop().restart().start().resume();
        waitFor("the list again", () -> server.requests().stream().filter(r -> r.contains("getCustomerInvoicePage")).count() > loads);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Back to 20 rows means the reload replaced the list rather than appending the first page
        // again.
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    /** Pulls the list up past its end, as a finger does to load the next page. */
    private static void pullUp(View refresh) {
        // A 500-pixel upward drag at x=100, from y=600 to y=100 over 100 ms, is enough for the
        // refresh layout to load the next page.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAnEmailTheInvoiceWaitsForOneAddedAndPickedFromTheList() throws Exception {
        // Only a header is saved here, so the create screen has no e-mail and submit is refused.
        RentCarApiClient.getInstance().saveInvoiceMode(null, "1", "某某科技有限公司", "91110000123456789X", "", "", "", "", "1", "")
                .toBlocking().first();
        RentCarOrderInvoiceActivity invoices = orderInvoices();
        click(invoices, R.id.bt_create_invoice);
        RentCarInvoiceCreateActivity create = next(invoices, RentCarInvoiceCreateActivity.class);
        click(create, R.id.bt_submit);
        assertTrue(ShadowToast.showedToast("请输入收件邮箱!"));

        click(create, R.id.ll_order_address);
        RentCarInvoiceListActivity list = next(create, RentCarInvoiceListActivity.class);
        click(list, R.id.bt_save);
        RentCarInvoiceModeSaveActivity save = next(list, RentCarInvoiceModeSaveActivity.class);
        type(save, R.id.et_invoice_email, "new@example.com");
        click(save, R.id.bt_submit);

        waitFor("e-mail saved", save::isFinishing);

        // The list is rebuilt with the same intent so it reloads and shows the e-mail just saved.
        list = Robolectric.buildActivity(RentCarInvoiceListActivity.class, list.getIntent()).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        waitFor("e-mail listed", () -> rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        // Hands the list's result code and intent to the create screen, as if the list had
        // returned to it.
        shadowOf(create).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("new@example.com", text(create, R.id.tv_contact_address));
        click(create, R.id.bt_submit);
        confirmDialog();
        waitFor("invoice asked", create::isFinishing);
        assertEquals("new@example.com", TimeCarDocsRoutes.docs(server).account(user).invoices.get(0).fields.get("buyEmail"));
    }

    @Test
    public void aCompanyHeaderNeedsATitleAndBecomesTheCommonOne() throws Exception {
        RentCarOrderInvoiceActivity invoices = Robolectric.buildActivity(RentCarOrderInvoiceActivity.class).setup().get();
        click(invoices, R.id.tv_rentcar_invoice_info);
        RentCarInvoiceListActivity list = next(invoices, RentCarInvoiceListActivity.class);
        click(list, R.id.bt_save);
        RentCarInvoiceModeSaveActivity save = next(list, RentCarInvoiceModeSaveActivity.class);
        // Choosing company makes the title required. Checking cb_modecheck later is what stores
        // isCommon as 1.
        click(save, R.id.rb_rentcar_invoice_company);
        click(save, R.id.bt_submit);
        assertTrue(ShadowToast.showedToast("请输入抬头名称!"));
        type(save, R.id.et_invoice_riseinfo, "某某科技有限公司");
        type(save, R.id.et_invoice_numberinfo, "91110000123456789X");
        click(save, R.id.cb_modecheck);
        click(save, R.id.bt_submit);
        waitFor("header saved", save::isFinishing);
        JsonObject header = onlyHeader();
        assertEquals("某某科技有限公司", header.get("buyName").getAsString());
        assertEquals("1", header.get("buyNameType").getAsString());
        assertEquals(1, header.get("isCommon").getAsInt());
    }

    @Test
    public void historyShowsTheInvoiceAskedForAndItsOrders() throws Exception {
        saveHeaderAndEmail();
        // Asks for the invoice directly, so the history has one entry, in 开票中, covering the one
        // order.
        RentCarApiClient.getInstance().applyForInvoice(order.id, "1", "51", "某某科技有限公司", "91110000123456789X", "", "", "", "",
                "zs@example.com", "", "", "", "", "").toBlocking().first();
        RentCarOrderInvoiceActivity invoices = Robolectric.buildActivity(RentCarOrderInvoiceActivity.class).setup().get();
        click(invoices, R.id.tv_rentcar_invoice_record);
        RentCarInvoiceRecordActivty history = next(invoices, RentCarInvoiceRecordActivty.class);
        clickIn(row(history.findViewById(R.id.rlv_list), 0).itemView, R.id.ll_holder_view);
        RentCarInvoiceInfoOrderActivity detail = next(history, RentCarInvoiceInfoOrderActivity.class);
        assertEquals("开票中", text(detail, R.id.tv_invoice_invoiceStatus));
        assertEquals("某某科技有限公司", text(detail, R.id.tv_invoice_buyname));
        RecyclerView orders = detail.findViewById(R.id.rlv_list);
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void oldPerOrderScreenShowsTheInvoiceContentAndAsksForIt() throws Exception {
        saveHeaderAndEmail();
        RentCarApiClient client = RentCarApiClient.getInstance();
        RentCarOderInfoBean.DataBean bean = client.getRentalOrderInfo(order.id).toBlocking().first().getData();
        // The old screen takes the order with vehicleSource "1", plus the header, e-mail and
        // address lists fetched from the server, all as extras under the keys it reads.
        bean.setVehicleSource("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cn.seldenor.lianyouclient.timecar.activity.RentCarCreateInvoiceActivity.class)
                .putExtra("RentCarOderInfoBean", bean)
                .putExtra("RentCarIncoiceModeBean", client.getInvoiceModes().toBlocking().first())
                .putExtra("RentCarIncoiceEmailModeBean", client.getMemberList().toBlocking().first())
                .putExtra("RentCarIncoiceAddressModeBean", client.getInvoiceAddressList().toBlocking().first());
        cn.seldenor.lianyouclient.timecar.activity.RentCarCreateInvoiceActivity old =
                Robolectric.buildActivity(cn.seldenor.lianyouclient.timecar.activity.RentCarCreateInvoiceActivity.class, intent)
                        .setup().get();
        click(old, R.id.ll_order_invoiceinfo);
        RentCarInvoiceInfoActivity content = next(old, RentCarInvoiceInfoActivity.class);
        assertEquals(String.format("%.2f", order.payFare), text(content, R.id.tv_ordermoney));
        // The content screen shows the order's payFare with two decimals and an invoice count of
        // "1".
        assertEquals("1", text(content, R.id.tv_invoicenum));

        click(old, R.id.bt_submit);
        confirmDialog();
        waitFor("invoice asked", old::isFinishing);
        TimeCarDocsRoutes.Invoice invoice = TimeCarDocsRoutes.docs(server).account(user).invoices.get(0);
        assertEquals(order.id, invoice.orders.get(0).id);
        assertEquals("zs@example.com", invoice.fields.get("buyEmail"));
    }

    @Test
    public void oldSaveScreenWantsATaxNumberForACompany() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentCarSaveInvoiceActivity.class)
                .putExtra("IncoiceBean", "IncoiceModeBean").putExtra("oldCommon", "");
        RentCarSaveInvoiceActivity save = Robolectric.buildActivity(RentCarSaveInvoiceActivity.class, intent).setup().get();
        click(save, R.id.rb_rentcar_invoice_company);
        type(save, R.id.et_invoice_riseinfo, "某某科技有限公司");
        click(save, R.id.bt_submit);
        // With a company header, a title alone is refused until the tax number is typed.
        assertTrue(ShadowToast.showedToast("请输入纳税人识别号!"));
        type(save, R.id.et_invoice_numberinfo, "91110000123456789X");
        click(save, R.id.bt_submit);
        waitFor("header saved", save::isFinishing);
        JsonObject header = onlyHeader();
        assertEquals("91110000123456789X", header.get("buyTaxNo").getAsString());
    }

    /** The one saved invoice header, as the server answers it. */
    private static JsonObject onlyHeader() {
        // Turns the saved headers into a Gson tree, so fields are read by the server's names, and
        // requires exactly one.
        com.google.gson.JsonArray list = new com.google.gson.Gson().toJsonTree(
                RentCarApiClient.getInstance().getInvoiceModes().toBlocking().first().getData()).getAsJsonArray();
        assertEquals(1, list.size());
        return list.get(0).getAsJsonObject();
    }
}
