/*
 * Turns JSON messages from a ride-sharing socket into UI actions on whichever activity is current.
 * handleSocketMessage parses each message and dispatches on data.event_type. Some types become
 * broadcasts carrying order_id and event_type, and others open dialogs, start
 * StrokeDetailActivity, or fetch nearby strokes whose first result is shown in a popup. Broadcasts
 * go through the context given at construction, while dialogs and the popup attach to
 * ActivityUtils.getCurrentActivity(). popupWindow is the only UI state kept between messages.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.StrokeDetailActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.WaitAcceptOrderActivity;

import java.util.List;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.RideSharingSokectBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.TtsController;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class RideSharingOrderHandler extends BasePresenter{
    /**
     * Sends every broadcast in handleSocketMessage and is passed to fetchNearbyStrokes for event
     * type 20.
     */
    Context context;
    /**
     * Holds the latest nearby-stroke popup, so that a new popup can dismiss it first and its own
     * buttons can close it.
     */
    private BuilderPopupWindow popupWindow;

    public RideSharingOrderHandler(Context context) {
        this.context = context;
    }

    /**
     * Shows a non-cancelable dialog on the current activity. Its confirm button closes the dialog
     * and passes the main activity's class name to ActivityUtils.finishActivities. Nothing is
     * shown when there is no current activity or it is destroyed.
     */
    private void showCancelOrderDialog() {
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && !activity.isDestroyed()) {
            View dialogView = View.inflate(activity, R.layout.dialog_driver_cancel_order, null);
            final Dialog dialog = new AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            dialogView.findViewById(R.id.tv_ensure).setOnClickListener(view -> {
                dialog.dismiss();
                ActivityUtils.finishActivities(new String[]{"cn.seldenor.lianyouclient.ui.activity.MainActivity"});
            });
            dialog.show();
        }
    }

    /**
     * Empty input, a null parse result or null data are dropped silently, and event types without
     * a case are ignored. For example, a message with event_type 5 sends a PASSENGER_GET_ON
     * broadcast carrying that order_id and the value 5.
     */
    public void handleSocketMessage(String receiverData) {
       if(!TextUtils.isEmpty(receiverData)){
           RideSharingSokectBean rideSharingSokectbean = JsonUtil.fromJson(receiverData, RideSharingSokectBean.class);
           if(rideSharingSokectbean!=null){
               RideSharingSokectBean.DataBean data = rideSharingSokectbean.data;
               if(data !=null){
                   switch (data.event_type) {
                       // Types 3 and 10 share the DRIVER_ARRIVE broadcast, and the event_type
                       // extra tells them apart.
                       case 3:
                       case 10:
                           Intent intent = new Intent("cn.seldenor.lianyouclient.DRIVER_ARRIVE");
                           intent.putExtra("order_id", data.order_id);
                           intent.putExtra("event_type", data.event_type);
                           context.sendBroadcast(intent);
                           break;
                       case 4: // 取消订单
                           showCancelOrderDialog();
                           break;
                       // Opens the stroke detail for order_id unless that screen is already open.
                       // If the wait-for-acceptance screen is open, it then passes the main
                       // activity and stroke detail class names to finishActivitiesExcept.
                       case 7:
                           if(!ActivityUtils.isActivityOpen(StrokeDetailActivity.class.getName())){
                               StrokeDetailActivity.startWithStrokeId(ActivityUtils.getCurrentActivity(), data.order_id);
                           }
                           if(ActivityUtils.isActivityOpen(WaitAcceptOrderActivity.class.getName())){
                               ActivityUtils.finishActivitiesExcept("cn.seldenor.lianyouclient.ui.activity.MainActivity",StrokeDetailActivity.class.getName());
                           }
                           break;
                       case 5:
                       case 15:
                       case 16:
                       case 17:
                           // intent reuses the variable declared in the case 3 branch.
                           // Declarations in a switch reach every later case, so here it is
                           // assigned rather than declared again.
                           intent = new Intent("cn.seldenor.lianyouclient.PASSENGER_GET_ON");
                           intent.putExtra("order_id", data.order_id);
                           intent.putExtra("event_type", data.event_type);
                           context.sendBroadcast(intent);
                           break;
                       case 12:
                           Log.d("log", "receiverData: 长链接返回："+ rideSharingSokectbean.data);
                           TtsController.getInstance(AppContext.context).stop();
                           TtsController.getInstance(AppContext.context).enqueue("有乘客请求一起同型，请查看消息列表");
                           // 弹出对话框
                           if(!TextUtils.isEmpty(data.stroke_info)){
                               // stroke_info is a JSON string parsed into a StrokeBean, and its
                               // sj_stroke_id is passed to the invite dialog as the driver stroke
                               // id.
                               FellowtravelerBean.DataBean.StrokeBean stroke = JsonUtil.fromJson(data.stroke_info, FellowtravelerBean.DataBean.StrokeBean.class);
                               showInviteDialog(stroke.getSj_stroke_id(), stroke);
                           }
                           break;

                       case 20:
                           // 按推送的行程 id 查询附近行程
                           if(!TextUtils.isEmpty(data.stroke_info)){
                               // Only sj_stroke_id is read from stroke_info here, as a string that
                               // is parsed to an int for the nearby search.
                               String strokeId = JsonUtil.getJsonValue(data.stroke_info, "sj_stroke_id");
                               if(!TextUtils.isEmpty(strokeId)){
                                   fetchNearbyStrokes(context, Integer.parseInt(strokeId));
                               }
                           }
                           break;
                   }
               }
           }
       }
    }

    /**
     * Cancel only closes the dialog. Confirm opens PassengerRouteDetailedAty with the stroke, the
     * source tag "driverMain" and driverStoreId, then closes the dialog.
     */
    private void showInviteDialog(int driverStoreId, FellowtravelerBean.DataBean.StrokeBean stroke) {
        Activity activity = ActivityUtils.getCurrentActivity();
        if(activity!=null&&!activity.isDestroyed()){
            View dialogView = View.inflate(activity, R.layout.dialog_passenger_invite_route, null);
            final Dialog dialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create();
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
            dialogView.findViewById(R.id.tv_confirm_invite).setOnClickListener(view -> {
                Intent intent = new Intent(activity, PassengerRouteDetailedAty.class);
                intent.putExtra("stroke", stroke);
                intent.putExtra("from", "driverMain");
                intent.putExtra("driver_store_id", driverStoreId);
                activity.startActivity(intent);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    public void fetchNearbyStrokes(Context context, int strokeId) {
        // lat and lon default to empty strings, and nothing is fetched until a location is stored.
        String lat = (String)PreferenceUtil.getObjectWithDefault(context, "lat", (Object) "");
        String lon = (String)PreferenceUtil.getObjectWithDefault(context, "lon", (Object) "");
        if(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)){
            return;
        }
        // lat and lon are stored as strings and parsed to doubles for the request. Errors are only
        // printed, and only a response with status 200 reaches showNearbyStrokes.
        subscriptions.add(RideApi.getInstance().getNearbyFellowTravelers(Double.parseDouble(lat), Double.parseDouble(lon), strokeId)
                .compose(new ErrorTransformer<FellowtravelerBean>(context))
                .subscribe(new ResponseSubscriber<FellowtravelerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FellowtravelerBean data) {
                        if(data.getStatus() == 200){
                            List<FellowtravelerBean.DataBean.StrokeBean> strokeBeans = data.getData().getStroke();
                            showNearbyStrokes(strokeBeans);
                        }
                    }
                }));
    }

    public void showNearbyStrokes(List<FellowtravelerBean.DataBean.StrokeBean> strokeBeans) {
        // Only the first stroke in the list is shown, and an empty list shows nothing.
        if(strokeBeans.size()>0){
            FellowtravelerBean.DataBean.StrokeBean stroke = strokeBeans.get(0);
            showNearbyPopup(stroke);
        }
    }

    private void showNearbyPopup(FellowtravelerBean.DataBean.StrokeBean stroke) {
        Activity activity = ActivityUtils.getCurrentActivity();

        // The popup is rebuilt for each stroke on the current activity, replacing any earlier one.
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
        // The earlier popup is already dismissed above, even when no new one can be shown because
        // the activity is missing or destroyed.
        if(activity!=null&&!activity.isDestroyed()){
            popupWindow = new BuilderPopupWindow(activity);
            popupWindow.layoutResource(R.layout.pop_ride_nearby_order);
            popupWindow.inflateFixedHeight();
            View contentView = popupWindow.getContentView();
            ((TextView)contentView.findViewById(R.id.tv_time)).setText(DateUtils.formatTime(stroke.getStart_time()));
            ((TextView)contentView.findViewById(R.id.tv_start)).setText(stroke.getOrigin());
            ((TextView)contentView.findViewById(R.id.tv_end)).setText(stroke.getDestination());
            ((TextView)contentView.findViewById(R.id.tv_seat_number)).setText(stroke.getSeat_num() + "人");
            contentView.findViewById(R.id.iv_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the route detail screen is not open, the click starts it in a new task
                    // with the stroke and the source tag "nearby", then dismisses the popup.
                    // Otherwise it sends a SEND_ORDERS broadcast with the same extras and leaves
                    // the popup showing.
                    if(!ActivityUtils.isActivityOpen(PassengerRouteDetailedAty.class.getName())){
                        Intent intent = new Intent(activity, PassengerRouteDetailedAty.class);
                        intent.putExtra("stroke", stroke);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from","nearby");
                        activity.startActivity(intent);
                        popupWindow.dismiss();
                    } else {
                        Intent intent = new Intent("cn.seldenor.lianyouclient.SEND_ORDERS");
                        intent.putExtra("stroke", stroke);
                        intent.putExtra("from","nearby");
                        activity.sendBroadcast(intent);
                    }
                }
            });
            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.show();
        }
    }

}
