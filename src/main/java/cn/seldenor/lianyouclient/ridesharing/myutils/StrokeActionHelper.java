/*
 * Shows a DriverAcceptPopup with a message and, when the user accepts, starts either the order
 * payment screen or the driver-invite screen, depending on isPay. The helper is a lazily created
 * singleton with no state besides its instance. Only the bean that matches isPay is read:
 * driverAcceptBean for payment and viewDriverBean for an invite. Cancelling does nothing.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Intent;

import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InviteDriverActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.PayOrderActivity;

import java.text.DecimalFormat;

/**
 * 输出行程各种触发执行的操作如(支付，弹窗的提示)
 */
public class StrokeActionHelper {
    private static StrokeActionHelper instance;

    /**
     * The instance is created on the first call and returned unchanged on every later call.
     */
    public static StrokeActionHelper getInstance() {
        if (instance == null) {
            instance = new StrokeActionHelper();
        }
        return instance;
    }

    public void showPayOrInviteDialog(final Activity activity, String message, final SfcDriverAcceptBean.DataBean driverAcceptBean,
                                      final SfcPsgInviteDriverBean.DataBean viewDriverBean, final boolean isPay) {
        DriverAcceptPopup driverAcceptPopup = new DriverAcceptPopup(activity);
        driverAcceptPopup.setMessage(message, isPay);
        driverAcceptPopup.setListener(new DriverAcceptPopup.DriverAcceptListener() {
            @Override
            public void onAcceptClick() {
                // The payment path passes only the order id; the invite path passes the clicked
                // and own stroke ids, the seat count and both distances formatted in kilometres.
                if (isPay) {
                    Intent intent = new Intent(activity, PayOrderActivity.class);
                    intent.putExtra("ORDER_ID", driverAcceptBean.getOrderId());
                    activity.startActivity(intent);
                } else {
                    SfcPsgInviteDriverBean.DataBean.CkStrokeInfo ckStrokeInfo = viewDriverBean.getCkStrokeInfo();
                    Intent intent = new Intent(activity, InviteDriverActivity.class);
                    intent.putExtra("CLICK_STROKE_ID", ckStrokeInfo.getId());
                    intent.putExtra("MY_STROKE_ID", viewDriverBean.getSjStrokeId());
                    intent.putExtra("MY_SEAT_NUM", ckStrokeInfo.getSeatNum());
                    intent.putExtra("IS_DRIVER", 1);
                    intent.putExtra("ORIGIN_DST", formatKm(ckStrokeInfo.getOriginDistance()) + "KM");
                    intent.putExtra("DESTINATION_DST", formatKm(ckStrokeInfo.getDestinationDistance()) + "KM");
                    intent.putExtra("IS_PSG_IV", true);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });

        // The popup's content is prepared after the message and listener are set and before it is
        // shown.
        driverAcceptPopup.computeContentHeight();
        driverAcceptPopup.show();
    }

    /**
     * Treats the string as metres and formats kilometres to two decimals, so "2500" becomes 2.5
     * and then "2.50". A non-numeric string throws NumberFormatException.
     */
    private String formatKm(String distance) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double dKm = Double.parseDouble(distance) / 1000;
        return decimalFormat.format(dKm);
    }
}
