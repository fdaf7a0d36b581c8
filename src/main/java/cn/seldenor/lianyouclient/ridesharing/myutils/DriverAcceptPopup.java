/*
 * Bottom popup announcing that a driver accepted an order or a passenger sent an invitation, with
 * a close icon and a check button. The constructor inflates the layout and binds the views;
 * setMessage fills the texts, setListener supplies the callbacks, and onClick reports the tapped
 * button and then dismisses. setListener must come before any tap, because onClick uses the
 * listener without a null check.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class DriverAcceptPopup extends BuilderPopupWindow implements View.OnClickListener {

    private DriverAcceptListener listener;
    private TextView titleText;
    private TextView driverText;

    public DriverAcceptPopup(Activity context){
        super(context);

        layoutResource(R.layout.dialog_driver_accept);
        animationStyle(R.style.showBottomPopAnim);
        height(-1);
        alpha(1.0f);
        inflateFixedHeight();
        initViews();

    }

    private void initViews(){
        final View contentView = getContentView();
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_cancel);
        titleText=(TextView) contentView.findViewById(R.id.tv_title);
        driverText=(TextView) contentView.findViewById(R.id.tv_driver);
        TextView check = (TextView) contentView.findViewById(R.id.tv_check);
        close.setOnClickListener(this);
        check.setOnClickListener(this);
    }

    /**
     * isDriver true gives the driver-accepted wording and false the passenger-invited wording;
     * name is joined between fixed words, so setMessage("A", true) shows "司机A已经接单了，请尽快确认".
     */
    public DriverAcceptPopup setMessage(String name,boolean isDriver){
        if(isDriver){
            titleText.setText("有司机接单啦!");
            driverText.setText("司机"+name+"已经接单了，请尽快确认");
        }else{
            titleText.setText("有乘客邀请啦!");
            driverText.setText("乘客"+name+"邀请你了，请尽快确认");
        }
        return this;
    }

    /**
     * The constructor does not call this; callers chain it to make the popup itself non-focusable.
     * It computes no height.
     */
    public DriverAcceptPopup computeContentHeight(){
        setFocusable(false);
        return this;
    }


    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_cancel:
                listener.onCancelClick();
                dismiss();
                break;
            case R.id.tv_check:
                listener.onAcceptClick();
                dismiss();
                break;
        }
    }

    public DriverAcceptPopup setListener(DriverAcceptListener listener){
        this.listener=listener;
        return this;
    }


    public interface DriverAcceptListener{
        void onCancelClick();
        void onAcceptClick();
    }
}
