/*
 * Robolectric tests of the owner points mall against a local backend. setUp signs in one user,
 * binds VIN to them through the API client, gives that VIN 500 points and adds one goods item.
 * Tests reach the mall from MainActivity's drawer and open the item from its grid. They exchange
 * it through a dialog that takes an SMS code, then check the points, stock and coupon count the
 * backend keeps. Other tests cover paging without repeats after the screen comes back, the
 * exchange history, and changing the VIN with a bad value tried first.
 */
package cn.seldenor.lianyouclient.wallet;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.wallet.WalletScreens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.goods.*;

import com.umeng.pro.RentCarApiClient;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsListBean;

import java.util.HashSet;
import java.util.Set;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The owner points mall: goods, an exchange paid with card points and an SMS code, the history and the VIN. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private static final String PHONE = "13600000073";
    private static final String VIN = "LSVAB1234CD567890";
    private BackendServer server;
    private WalletRoutes.Wallet wallet;
    private WalletRoutes.Goods goods;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        wallet = WalletRoutes.wallet(server);
        WalletScreens.signIn(server, PHONE);
        // Blocks on the Rx call so the VIN is bound before points are set for it.
        RentCarApiClient.getInstance().changeUserPointVin(VIN).toBlocking().first(); // the car bound earlier
        wallet.setOwnerPoints(PHONE, VIN, 500);
        // 200 is the cost shown on the goods page and taken by one exchange (500 − 200 = 300
        // points left), and 3 is the stock that drops to 2.
        goods = wallet.addGoods("10元代金券", 200, 10, 30, 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * points is the text expected in tv_carNum; once it appears, the card's data has loaded.
     */
    private GlobalGoodsListActivity openMall(String points) throws Exception {
        MainActivity main = WalletScreens.open(MainActivity.class, null);
        click(main, R.id.left_car_owner_points);
        GlobalGoodsListActivity mall = next(main, GlobalGoodsListActivity.class);
        waitFor("the card's points", () -> points.equals(text(mall, R.id.tv_carNum)));
        return mall;
    }

    private GlobalGoodsInfoActivity openGoods(GlobalGoodsListActivity mall) throws Exception {
        GridView grid = mall.findViewById(R.id.gv_images);
        // Exactly one goods item must be in the grid before it is clicked.
        waitFor("the goods", () -> grid.getAdapter().getCount() == 1);
        // performItemClick needs a view, so one is built from the adapter with a null convertView;
        // position and id are both 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return next(mall, GlobalGoodsInfoActivity.class);
    }

    /**
     * Opens the exchange dialog, types the code into the first EditText inside code_view, and
     * submits with tv_call.
     */
    private void exchangeWith(GlobalGoodsInfoActivity info, String code) {
        click(info, R.id.bt_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        firstEditText(dialog.findViewById(R.id.code_view)).setText(code);
        dialog.findViewById(R.id.tv_call).performClick();
    }

    @Test
    public void exchangingGoodsTakesCardPointsAndGivesACoupon() throws Exception {
        GlobalGoodsInfoActivity info = openGoods(openMall("500"));
        assertEquals("200", text(info, R.id.tv_pointsPoint));
        click(info, R.id.bt_submit);
        // Requests an SMS code from the dialog, then waits until the server has recorded one for
        // this phone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendcode).performClick();
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        // That dialog is dismissed, and exchangeWith opens a fresh one through bt_submit.
        ShadowDialog.getLatestDialog().dismiss();
        exchangeWith(info, server.lastSmsCode(PHONE));
        waitFor("the success notice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && !withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功").isEmpty());
        // Expects 500 − 200 = 300 points, stock 3 − 1 = 2, and one coupon on the user's profile.
        assertEquals(300, wallet.ownerPoints(PHONE, VIN));
        assertEquals(2, goods.stock);
        assertEquals("1", RentCarApiClient.getInstance().getUserInfo().toBlocking().first().getData().getUserInfo().getCouponsNum());
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingMoves() throws Exception {
        GlobalGoodsInfoActivity info = openGoods(openMall("500"));
        server.state().sendSmsCode(PHONE, "6");
        // Types a code certain to differ from the one just sent: 111111 if the real code is
        // 000000, and 000000 otherwise.
        exchangeWith(info, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        waitFor("the failure notice", () -> ShadowDialog.getLatestDialog().isShowing()
                && !withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换失败").isEmpty());
        // Points and stock keep their setUp values after the refusal.
        assertEquals(500, wallet.ownerPoints(PHONE, VIN));
        assertEquals(3, goods.stock);
    }

    @Test
    public void comingBackAfterTheSecondPageShowsEachGoodsOnce() throws Exception {
        // Adds 20 more items for 21 in all, so a first page of 20 leaves one item for the second
        // page.
        for (int i = 2; i <= 21; i++) {
            wallet.addGoods(i + "0元代金券", 200, 10, 30, 3);
        }
        ActivityController<GlobalGoodsListActivity> screen = Robolectric.buildActivity(GlobalGoodsListActivity.class).setup();
        GridView grid = screen.get().findViewById(R.id.gv_images);
        waitFor("the first page", () -> grid.getAdapter().getCount() == 20);
        View list = screen.get().findViewById(R.id.mrl_refresh);
        // All four events share down time t. At x = 50, y moves from 500 to 300 to 100, an upward
        // drag that loads the next page.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0)); // a pull up
        }
        waitFor("the second page", () -> grid.getAdapter().getCount() == 21);

        // Runs the screen through pause, stop, start and resume, as when leaving for a goods page
        // and coming back.
        screen.pause().stop().start().resume(); // to a goods' page and back
        // Ends once the count differs from the 21 items of both pages, which shows the list was
        // loaded again.
        waitFor("the list again", () -> grid.getAdapter().getCount() != 21);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Set.add returns false on a repeated id, so every shown goods id must be distinct.
            assertTrue(shown.add(((RentCarGlobalGoodsListBean.DataBean.RecordsBean) grid.getAdapter().getItem(i)).getId()));
        }
    }

    @Test
    public void theHistoryListsPastExchanges() throws Exception {
        server.state().sendSmsCode(PHONE, "6");
        // Exchanges directly through the API client with the code the server just recorded; the
        // assertion shows the backend's message when the code is not ok.
        BaseRentCarBean done = RentCarApiClient.getInstance().exchangeGoods(goods.id, server.lastSmsCode(PHONE)).toBlocking().first();
        assertEquals(done.getMessage(), "ok", done.getCode());
        // Opens the mall expecting 300 points, the 500 less the 200 just spent.
        GlobalGoodsListActivity mall = openMall("300");
        click(mall, R.id.ll_goodsConver);
        GoodsConvertListActivity history = next(mall, GoodsConvertListActivity.class);
        View root = history.getWindow().getDecorView();
        waitFor("the exchange", () -> !withText(root, "10元代金券").isEmpty());
    }

    @Test
    public void theVinCanBeChangedAndABadOneIsShown() throws Exception {
        GlobalGoodsListActivity mall = openMall("500");
        click(mall, R.id.tv_vinInfo);
        GlobalGoodsVinActivity vin = next(mall, GlobalGoodsVinActivity.class);
        assertEquals(VIN, text(vin, R.id.tv_vin));
        click(vin, R.id.tv_changevin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("BADVIN");
        // BADVIN must put the format error in tv_tip and leave the dialog open for a second try.
        dialog.findViewById(R.id.tv_call).performClick();
        waitFor("the tip", () -> "VIN码格式不正确".equals(((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString()));
        ((EditText) dialog.findViewById(R.id.et_message)).setText("LSVAB1234CD000001");
        dialog.findViewById(R.id.tv_call).performClick();
        waitFor("the new VIN", () -> "LSVAB1234CD000001".equals(text(vin, R.id.tv_vin)));
        // After a valid VIN is accepted, the dialog is closed and the screen shows the new value.
        assertTrue(!dialog.isShowing());
    }
}
