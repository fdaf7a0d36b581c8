/*
 * Bottom popup in which a driver reviews a trip before publishing: origin, destination, time and
 * seat count, plus confirm and close controls. The fluent setters fill the texts. setListener
 * supplies the PublishListener that every click and the back key report to, so it must be set
 * before the user interacts with the popup. Confirm and close dismiss the popup. Taps on time or
 * seats only notify the listener and leave the popup open, so the caller can update it through
 * setTime or setSeatNum.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class PublishPopup extends BuilderPopupWindow implements View.OnClickListener {
    private PublishListener listener;
    private Context context;

    private ImageView cancelBtn;

    private TextView originText;
    private TextView destinationText;
    private TextView timeText;
    private TextView seatText;
    private TextView confirmBtn;



    public PublishPopup(Activity context){
        super(context);
        this.context=context;
        layoutResource(R.layout.pop_win_driver_publish);
        animationStyle(R.style.showBottomPopAnim);
        height(-1);
        alpha(1.0f);
        inflateFixedHeight();
        // initViews runs first because it binds the views that the later steps and the setters
        // rely on.
        initViews();
        computeContentHeight();

    }

    private void initViews(){
        final View contentView = getContentView();
        originText=(TextView)contentView.findViewById(R.id.tv_origin);
        destinationText=(TextView)contentView.findViewById(R.id.tv_destination);
        timeText=(TextView)contentView.findViewById(R.id.tv_time);
        seatText=(TextView)contentView.findViewById(R.id.tv_seatNum);
        cancelBtn=(ImageView)contentView.findViewById(R.id.iv_cancel);
        confirmBtn=(TextView)contentView.findViewById(R.id.tv_confirm);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        timeText.setOnClickListener(this);
        seatText.setOnClickListener(this);

    }

    public PublishPopup setDestination(String destination){
        destinationText.setText(destination);
        return this;
    }
    public PublishPopup setOrigin(String origin){
        originText.setText(origin);
        return this;
    }

    /**
     * Appends the seat unit, so "3" is shown as "3座".
     */
    public PublishPopup setSeatNum(String num){
        seatText.setText(num+"座");
        return this;
    }

    public PublishPopup setTime(String time){
        timeText.setText(time);
        return this;
    }

    /**
     * Makes the content view focusable in touch mode so it can receive key events. The popup
     * window itself stays non-focusable and ignores outside touches. Despite its name, the method
     * computes no height.
     */
    private void computeContentHeight() {
        final View contentView = getContentView();

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setFocusable(false);
        setOutsideTouchable(false);
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the popup, calls onSeatNumClick and consumes the event. Every
                // other key returns false, so normal key handling goes on.
                if(keyCode== KeyEvent.KEYCODE_BACK){
                    dismiss();
                    listener.onSeatNumClick();
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_cancel:
                listener.onClose();
                dismiss();
                break;
            case R.id.tv_confirm:
                listener.onConfirm();
                dismiss();
                break;
            // Time and seat taps do not dismiss the popup.
            case R.id.tv_time:
                listener.onTimeClick();
                break;
            case R.id.tv_seatNum:
                listener.onSeatClick();
                break;
        }
    }

    public PublishPopup setListener(PublishListener listener){
        this.listener=listener;
        return this;
    }

    @Override
    public void show(){
        super.show();
    }

    public interface PublishListener{
        void onConfirm();
        void onTimeClick();
        void onSeatNumClick();
        void onSeatClick();
        void onClose();
    }
}
