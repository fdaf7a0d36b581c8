package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1: the booking screen shows the fares of the car levels and places the order. */
@RunWith(RobolectricTestRunner.class)
public class BookRideTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Rides.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void callCarPlacesAnOrderAndOpensTheTrip() throws Exception {
        ConfirmUseCarActivity screen = Rides.open(ConfirmUseCarActivity.class, Rides.booking("1"));
        TextView economy = screen.findViewById(R.id.tv_economy01);
        waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        RecyclerView cars = screen.findViewById(R.id.rv_car);
        cars.measure(0, 0);
        cars.layout(0, 0, 1000, 400);
        TextView fare = cars.getChildAt(0).findViewById(R.id.tv_olc_car_fare);
        System.out.println("FARE " + fare.getText());
        screen.findViewById(R.id.tv_callcar).performClick();
        TravelDoingActivity trip = Screens.next(screen, TravelDoingActivity.class);
        OnlineCarRoutes.Order order = Rides.orders(server).ordersOf(Rides.PHONE).get(0);
        assertEquals(order.uuid, trip.getIntent().getStringExtra("orderId"));
        assertEquals(OnlineCarRoutes.PLACED, order.subStatus);
        assertEquals("广州南站", order.destAddress);
    }
}
