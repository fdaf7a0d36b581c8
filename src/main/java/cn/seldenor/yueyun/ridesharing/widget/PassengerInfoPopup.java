/*
 * Shows a popup profile card for one passenger's MemberInfoBean: avatar, nickname, origin,
 * destination and seat count. The constructor inflates the layout, finds the views and wires the
 * two buttons, then binds the data. updateMemberInfo replaces the bean and binds the same views
 * again. The homepage button reports the member's user id to the registered listener, and the
 * close button dismisses the popup.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/***********
 * <li>Description:乘客资料选择框
 ***********/
public class PassengerInfoPopup extends BuilderPopupWindow {

    private OnIntoHomePageClickListener listener;
    private ImageView avatarView;
    private TextView nicknameView, startView, endView, seatNumberView;
    private StrokeBean.MemberInfoBean memberInfo;

    public PassengerInfoPopup(Activity context, StrokeBean.MemberInfoBean memberInfo) {
        super(context);
        this.memberInfo = memberInfo;
        layoutResource(R.layout.pop_ride_passing_passenger_info);
        inflateFixedHeight();
        initViews();
        computeContentHeight();
    }

    private void computeContentHeight() {
        ((RequestBuilder) Glide.with(activity).load(memberInfo.getAvatar()).apply(RequestOptions.skipMemoryCacheOf(true))).apply(RequestOptions.circleCropTransform()).into(avatarView);
        nicknameView.setText(memberInfo.getNickname());
        // The nickname is marked selected only when gender equals 1, so selected-state styling can
        // tell the cases apart; any other value clears the mark.
        nicknameView.setSelected(memberInfo.getGender()==1);
        startView.setText(memberInfo.getOrigin());
        endView.setText(memberInfo.getDestination());
        seatNumberView.setText(memberInfo.getSeat_num()+activity.getString(R.string.person));

    }

    private void initViews() {
        View contentView = getContentView();
        avatarView = contentView.findViewById(R.id.iv_avatar);
        nicknameView = contentView.findViewById(R.id.tv_nickname);
        startView = contentView.findViewById(R.id.tv_start);
        endView = contentView.findViewById(R.id.tv_end);
        seatNumberView = contentView.findViewById(R.id.tv_seat_number);

        contentView.findViewById(R.id.tv_into_homepage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // memberInfo is read at tap time, so after updateMemberInfo the new member's
                    // id is reported. The popup stays open after this call.
                    listener.onIntoHomePage(memberInfo.getUser_id());
                }
            }
        });

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnIntoHomePageClickListener(OnIntoHomePageClickListener l){
        this.listener = l;
    }

    public void updateMemberInfo(StrokeBean.MemberInfoBean info){
        this.memberInfo = info;
        computeContentHeight();
    }

    public interface OnIntoHomePageClickListener{
        void onIntoHomePage(int userId);
    }
}
