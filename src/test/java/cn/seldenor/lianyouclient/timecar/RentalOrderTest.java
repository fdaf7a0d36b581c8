/*
 * Drives a time-share order after booking against the local server, with a signed-in user whose
 * identity, licence and deposit checks are already passed. Orders are created and moved on
 * directly through RentCarApiClient calls and the TimeCarRoutes helpers markPaid, atBranch and
 * collected, and the screen under test is then opened on the resulting order with open or control.
 * running combines booking, payment and pickup into an order already in use. Assertions read the
 * server's order record by id, mainly its status, battery, photo and renewal fields, after the
 * clicks on the screens.
 */
package cn.seldenor.lianyouclient.timecar;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendState;
import backend.TimeCarRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.*;

import com.umeng.pro.RentCarApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

/** A time-share order after it is booked: the hub, paying, pickup, in-rental control, return and renewal. */
public class RentalOrderTest extends TimeCarTest {
    /**
     * One hour in milliseconds; most tests book from one hour ahead to 49 hours ahead, a 48-hour
     * rental.
     */
    private static final long HOUR = 3600_000L;

    @Before
    public void setUp() throws Exception {
        // Location, storage, camera and phone permissions are granted up front so the screens'
        // permission checks succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // Identity and licence checked and the deposit paid (those screens are another part's).
        BackendState.User user = server.state().createUser("13700000201", "pass1234");
        user.identityStatus = "2";
        user.driverStatus = "2";
        user.depositType = "1";
        LocalBackend.signIn(server, "13700000201");
    }

    /** Books a car of branch B1001 through the app's client, as the confirm screen does. */
    private RentCarOderInfoBean.DataBean book(long start, long end) {
        // Start and end are sent as strings of epoch milliseconds; toBlocking().first() waits for
        // the first answer, so the order exists on the server before the test continues.
        return RentCarApiClient.getInstance().confirmOrder("B1001", "B1001-M1", "" + start, "" + end, "5",
                null, null, null, null, null).toBlocking().first().getData();
    }

    private TimeCarRoutes.Order order(String id) {
        return TimeCarRoutes.orders(server).find(id);
    }

    /**
     * Re-reads the order from the server so a screen opened with it sees the changes made through
     * TimeCarRoutes.
     */
    private RentCarOderInfoBean.DataBean fresh(String id) {
        return RentCarApiClient.getInstance().getRentalOrderInfo(id).toBlocking().first().getData();
    }

    /**
     * Builds the screen with one serializable extra and runs its full startup, without going
     * through the hub that would normally start it.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Uses the default time zone, the same one the renewal test uses when it picks the day on
     * screen.
     */
    private static int dayOf(long ms) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A running order (paid and picked up), as the hub shows it. */
    private RentCarOderInfoBean.DataBean running() {
        // The order is marked paid and then picked up through getOrderVehicle with an empty photo
        // map "{}" and an empty remark.
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        TimeCarRoutes.orders(server).markPaid(booked.getId());
        RentCarApiClient.getInstance().getOrderVehicle("{}", "", "" + booked.getVehicleid(), booked.getId(), "90", "0", "0", "300").toBlocking().first();
        // Returns a fresh copy because the booked bean still has the status from before payment
        // and pickup.
        return fresh(booked.getId());
    }

    @Test
    public void hubPaysAnUnpaidOrderThroughTheStandInWhichDoesNotPay() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", booked);
        settle();
        click(hub, R.id.tv_rentcar_paymoney);
        RentCarPayMoneyActivity pay = next(hub, RentCarPayMoneyActivity.class);
        click(pay, R.id.rl_ali_zfb_pay);
        click(pay, R.id.btn_pay);
        waitFor("the pay sign", () -> server.requests().contains("POST /lycxgateway/lycxoms/app/payOrder"));
        settle();
        // 30 is the status a new booking keeps in pickingUpAnUnpaidOrderIsRefused, so the pay
        // request was sent but did not mark the order paid.
        assertEquals(30, order(booked.getId()).status);
        assertTrue("the pay screen stays", !pay.isFinishing());
    }

    @Test
    public void payingAnOrderAlreadyPaidIsRefused() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        TimeCarRoutes.orders(server).markPaid(booked.getId());
        RentCarPayMoneyActivity pay = open(RentCarPayMoneyActivity.class, "RentCarOderInfoBean", booked);
        click(pay, R.id.btn_pay);
        // Two settle calls let the request and then its answer run before the toast is checked.
        settle(); settle();
        waitFor("the refusal", () -> ShadowToast.showedToast("订单无需支付"));
        // 31 is the status markPaid set, left unchanged by the refused payment.
        assertEquals(31, order(booked.getId()).status);
    }

    @Test
    public void pickUpAPaidCarWithPhotos() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        TimeCarRoutes.orders(server).markPaid(booked.getId());
        // Opened with a fresh copy so the hub sees the order as paid and offers pickup.
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", fresh(booked.getId()));
        settle();
        click(hub, R.id.bt_get_the_car);
        RentCarGetCarActvity go = next(hub, RentCarGetCarActvity.class);
        settle();
        click(go, R.id.bt_getcar);
        RentCarPhotoGetCarActivity photos = next(go, RentCarPhotoGetCarActivity.class);
        settle();
        // The car stands charged at the branch: 100 % goes with the pickup.
        assertEquals("当前电量：100.0%", ((android.widget.TextView) photos.findViewById(R.id.tv_quantity)).getText().toString());
        // The front bumper, shot with the app's camera screen (its result as it finishes).
        click(photos, R.id.iv_sharecar_car_frontbumper);
        // The photo choice appears in a popup window, and its take-photo entry starts the camera
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_take_photo).performClick();
        // The camera intent names the directory and file name it expects, and the test writes a
        // 40×30 JPEG there itself.
        Intent camera = shadowOf(photos).getNextStartedActivity();
        java.io.File shot = new java.io.File(camera.getStringExtra("dir"), camera.getStringExtra("fileName"));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Result code 100 with filePath is handed back the way the camera screen finishes, which
        // starts the upload.
        shadowOf(photos).receiveResult(camera, 100, new Intent().putExtra("filePath", shot.getPath()));
        waitFor("the upload", () -> server.requests().contains("POST /lycxgateway/lycxoms/app/order/vehicle/uploadVehiclePic"));
        settle();
        type(photos, R.id.et_remark, "左前门有划痕");
        click(photos, R.id.bt_submit);
        waitFor("the pickup", () -> photos.isFinishing());
        // 33 is the status after pickup; the same value appears in running's pickups.
        assertEquals(33, order(booked.getId()).status);
        assertEquals(100, order(booked.getId()).takeBattery, 0);
        // Each photos entry holds the uploaded paths as JSON at index 1 and the remark at index 2;
        // slot "1" holds the front bumper image.
        assertEquals("左前门有划痕", order(booked.getId()).photos.get(0)[2]);
        assertTrue(order(booked.getId()).photos.get(0)[1], order(booked.getId()).photos.get(0)[1].contains("\"1\":\"upload/vehicle/"));
    }

    @Test
    public void pickingUpAnUnpaidOrderIsRefused() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        // The photo screen is built directly with the order and the car's info, so only the
        // screen's own payment check stands in the way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentCarPhotoGetCarActivity.class)
                .putExtra("RentCarOderInfoBean", booked)
                .putExtra("RentCarInfoBean", RentCarApiClient.getInstance().getRentCarInfo("" + booked.getVehicleid()).toBlocking().first());
        RentCarPhotoGetCarActivity photos = Robolectric.buildActivity(RentCarPhotoGetCarActivity.class, intent).setup().get();
        settle();
        click(photos, R.id.bt_submit);
        waitFor("the refusal", () -> ShadowToast.showedToast("请先支付订单"));
        // The status stays that of a new booking, so the refusal reached nothing on the server.
        assertEquals(30, order(booked.getId()).status);
    }

    @Test
    public void unlockTheRentedCar() throws Exception {
        RentCarOderInfoBean.DataBean rented = running();
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", rented);
        settle();
        click(hub, R.id.bt_get_the_car);
        RentCarControlActivity control = next(hub, RentCarControlActivity.class);
        settle();
        click(control, R.id.ll_rentcaropenlock);
        // The unlocked flag is set on the server record only when the unlock request arrives.
        waitFor("the unlock", () -> order(rented.getId()).unlocked);
    }

    @Test
    public void confirmTheReturnAtTheBranch() throws Exception {
        RentCarOderInfoBean.DataBean rented = running();
        // atBranch puts the car at the branch, which the return flow needs before it will confirm.
        TimeCarRoutes.orders(server).atBranch(rented.getId());
        RentCarControlActivity control = control(rented);
        click(control, R.id.tv_return_car);
        // Waits for a dialog that has an OK button, since another dialog may still be the latest
        // one.
        waitFor("the return dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("the return asked for", () -> order(rented.getId()).returnApplied);
        // 35 is the status of an order whose return has been applied for.
        assertEquals(35, order(rented.getId()).status);
    }

    @Test
    public void settleWithNothingToPayThenPhotographTheReturnedCar() throws Exception {
        RentCarOderInfoBean.DataBean rented = running();
        TimeCarRoutes.orders(server).atBranch(rented.getId());
        // The return is applied for and the car marked collected before the screen opens, so the
        // return button goes straight to settlement.
        RentCarApiClient.getInstance().returnCarApply(RuntimeEnvironment.getApplication(), rented.getId()).toBlocking().first();
        TimeCarRoutes.orders(server).collected(rented.getId());
        RentCarControlActivity control = control(fresh(rented.getId()));
        click(control, R.id.tv_return_car);
        RentCarReturnCarActivity settle = next(control, RentCarReturnCarActivity.class);
        click(settle, R.id.bt_payandreturncar);
        // 36 is the status reached once settlement needs no payment.
        waitFor("the settlement", () -> order(rented.getId()).status == 36);
        back(control, settle);
        // After settlement the control screen moves on to the return photos, reusing the pickup
        // photo screen.
        RentCarPhotoGetCarActivity photos = next(control, RentCarPhotoGetCarActivity.class);
        type(photos, R.id.et_remark, "车已停好");
        click(photos, R.id.bt_submit);
        RentCarOrderStateActivity state = next(photos, RentCarOrderStateActivity.class);
        assertEquals("还车成功", ((android.widget.TextView) state.findViewById(R.id.tv_order_states)).getText().toString());
        // Index 1 is the second photo entry: running's pickup wrote index 0 and the return writes
        // this one.
        assertEquals("车已停好", order(rented.getId()).photos.get(1)[2]);
    }

    @Test
    public void payTheReturnFeesThroughTheStandInWhichDoesNotPay() throws Exception {
        RentCarOderInfoBean.DataBean rented = running();
        TimeCarRoutes.orders(server).atBranch(rented.getId());
        TimeCarRoutes.orders(server).collected(rented.getId());
        // With returnBattery set to 40, the order carries an extra fare of 50 once the settle
        // screen opens.
        TimeCarRoutes.orders(server).find(rented.getId()).returnBattery = 40;
        RentCarControlActivity control = control(fresh(rented.getId()));
        click(control, R.id.tv_return_car);
        RentCarReturnCarActivity settle = next(control, RentCarReturnCarActivity.class);
        assertEquals(50.0, order(rented.getId()).extraFare, 0.001);
        click(settle, R.id.bt_payandreturncar);
        // Choosing to pay opens a dialog for the payment type, and Alipay is picked and confirmed.
        Dialog payType = ShadowDialog.getLatestDialog();
        payType.findViewById(R.id.ll_pay_ali).performClick();
        payType.findViewById(R.id.tv_confirm).performClick();
        waitFor("the pay sign", () -> server.requests().contains("POST /lycxgateway/lycxoms/payOrderExtraCharges"));
        settle();
        // 39 is the status that still awaits settlement, and the screen stays open.
        assertEquals("not paid: still to settle", 39, order(rented.getId()).status);
        assertTrue(!settle.isFinishing());
    }

    /**
     * Opens the hub on the given order and follows its pickup button, which for an order in use
     * leads to the control screen.
     */
    private RentCarControlActivity control(RentCarOderInfoBean.DataBean rented) throws Exception {
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", rented);
        settle();
        click(hub, R.id.bt_get_the_car);
        RentCarControlActivity control = next(hub, RentCarControlActivity.class);
        settle();
        return control;
    }

    @Test
    public void renewARunningOrder() throws Exception {
        RentCarOderInfoBean.DataBean rented = running();
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", rented);
        settle();
        click(hub, R.id.bt_renewal_car);
        RentCarSelectRentTimeActivity renew = next(hub, RentCarSelectRentTimeActivity.class);
        settle();
        RecyclerView days = renew.findViewById(R.id.recyclerView);
        layOut(days);
        // The day after the planned return, counted in the calendar after the pickup day.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String pickupDay = "" + c.get(java.util.Calendar.DAY_OF_MONTH);
        // end plus 24 hours is the day after the planned return, about 73 hours from now.
        c.setTimeInMillis(order(rented.getId()).end + 24 * HOUR);
        String newDay = "" + c.get(java.util.Calendar.DAY_OF_MONTH);
        boolean pastPickup = false;
        for (int i = 0; i < days.getChildCount(); i++) {
            android.widget.TextView day = days.getChildAt(i).findViewById(R.id.tv_day);
            // Cells without a day label are skipped.
            if (day == null) continue;
            if (pastPickup && newDay.contentEquals(day.getText())) {
                days.getChildAt(i).performClick();
                break;
            }
            // The flag is set after the check, so today's own cell can never be clicked.
            if (pickupDay.contentEquals(day.getText())) pastPickup = true;
        }
        click(renew, R.id.bt_rent_renewal);
        RentCarOrderActivityNew confirm = next(renew, RentCarOrderActivityNew.class);
        click(confirm, R.id.bt_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RentCarPayMoneyActivity pay = next(confirm, RentCarPayMoneyActivity.class);
        click(pay, R.id.btn_pay);
        // reletEnd is set when the renewal is signed, before any payment, and must lie after the
        // current end.
        waitFor("the renewal sign", () -> order(rented.getId()).reletEnd > 0);
        assertTrue(order(rented.getId()).reletEnd > order(rented.getId()).end);
        // Once paid, the order's end must fall on the day picked on screen.
        TimeCarRoutes.orders(server).markPaid(rented.getId());
        assertEquals(c.get(java.util.Calendar.DAY_OF_MONTH), dayOf(order(rented.getId()).end));
    }

    @Test
    public void myOrdersListOpensTheHub() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        RentCarOrderListActivity list = Robolectric.buildActivity(RentCarOrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_list);
        // Exactly one row is expected because this test booked only one order for the user.
        waitFor("my orders", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.ll_holder_view).performClick();
        RentCarOrderInfoActivity hub = next(list, RentCarOrderInfoActivity.class);
        // The hub must get the same order in its extra as the row that was clicked.
        assertEquals(booked.getId(), ((RentCarOderInfoBean.DataBean) hub.getIntent().getSerializableExtra("RentCarOderInfoBean")).getId());
    }

    @Test
    public void pickupRecordShowsThePickupPhotosNote() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        TimeCarRoutes.orders(server).markPaid(booked.getId());
        // A pickup with one photo path and a remark, whose remark the bill screen must show.
        RentCarApiClient.getInstance().getOrderVehicle("{\"1\":\"/upload/1.jpg\"}", "后保险杠有凹痕", "" + booked.getVehicleid(),
                booked.getId(), "90", "0", "0", "300").toBlocking().first();
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", fresh(booked.getId()));
        settle();
        click(hub, R.id.ll_rentcar_bill);
        RentCarGetCarBillActivity bill = next(hub, RentCarGetCarBillActivity.class);
        android.widget.TextView note = bill.findViewById(R.id.tv_tack_remack);
        waitFor("the pickup record", () -> "后保险杠有凹痕".contentEquals(note.getText()));
    }

    @Test
    public void tripListOpensTheHub() throws Exception {
        // Nothing in the app starts this older list; it reads no extras.
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        RentCarTripActivity trips = Robolectric.buildActivity(RentCarTripActivity.class).setup().get();
        RecyclerView rows = trips.findViewById(R.id.rlv_list);
        // One row is expected, the order booked above.
        waitFor("my trips", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.ll_holder_view).performClick();
        RentCarOrderInfoActivity hub = next(trips, RentCarOrderInfoActivity.class);
        assertEquals(booked.getId(), ((RentCarOderInfoBean.DataBean) hub.getIntent().getSerializableExtra("RentCarOderInfoBean")).getId());
    }

    @Test
    public void cancelABookedOrderFromTheHub() throws Exception {
        RentCarOderInfoBean.DataBean booked = book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        RentCarOrderInfoActivity hub = open(RentCarOrderInfoActivity.class, "RentCarOderInfoBean", booked);
        settle();
        // The hub's menu opens in a popup, and its second entry leads to the cancel dialog.
        click(hub, R.id.rl_rentcar_most);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ofcourse_cancel).performClick();
        RentCarOrderStateActivity state = next(hub, RentCarOrderStateActivity.class);
        assertEquals("订单已取消", ((android.widget.TextView) state.findViewById(R.id.tv_order_states)).getText().toString());
        // 40 is the status of a cancelled order.
        assertEquals(40, order(booked.getId()).status);
    }

    @Test
    public void myOrdersFilteredToTheCancelledOnes() throws Exception {
        // Two orders are booked one hour apart and only the second is cancelled, so the filter
        // should hide exactly one.
        book(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 49 * HOUR);
        RentCarOderInfoBean.DataBean cancelled = book(System.currentTimeMillis() + 2 * HOUR, System.currentTimeMillis() + 50 * HOUR);
        RentCarApiClient.getInstance().cancelRentalOrder(cancelled.getId()).toBlocking().first();
        RentCarOrderListActivity list = Robolectric.buildActivity(RentCarOrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_list);
        waitFor("all my orders", () -> rows.getAdapter().getItemCount() == 2);
        ((android.widget.RadioButton) list.findViewById(R.id.rb_rentcar_trip_cancel)).setChecked(true);
        waitFor("the cancelled one", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        assertEquals("已取消", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_order_states)).getText().toString());
    }
}
