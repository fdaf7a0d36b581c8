/*
 * Bottom popup that shows one passenger's name, origin, destination, seat count and a gender-based
 * portrait. The constructor inflates the layout and caches the views, so fillPassengerInfo can be
 * chained right after construction; tapping the cancel icon dismisses the popup.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class PassengerInfoDialog extends BuilderPopupWindow implements View.OnClickListener {
    private ImageView cancelView, portraitView;
    private TextView nameView, originView, destinationView, seatNumView;

    public PassengerInfoDialog(Activity activity) {
        super(activity);
        layoutResource(R.layout.dialog_other_psg);
        animationStyle(R.style.showBottomPopAnim);
        height(-1);
        alpha(1f);
        inflateFixedHeight();
        computeContentHeight();
    }


    /**
     * Despite its name, this only looks up the child views and wires the cancel icon. It must run
     * after inflateFixedHeight so that getContentView returns the inflated layout.
     */
    private void computeContentHeight() {
        View contentView = getContentView();
        cancelView = contentView.findViewById(R.id.iv_cancel);
        cancelView.setOnClickListener(this);
        nameView = contentView.findViewById(R.id.tv_name);
        originView = contentView.findViewById(R.id.tv_origin);
        destinationView = contentView.findViewById(R.id.tv_destination);
        seatNumView = contentView.findViewById(R.id.tv_seatNum);
        portraitView = contentView.findViewById(R.id.psgPortrait);
    }

    public PassengerInfoDialog fillPassengerInfo(String name, String origin, String destination, String seatNum, int gender) {
        nameView.setText(name);
        originView.setText(origin);
        destinationView.setText(destination);
        // The count is shown with the 人 suffix, so "2" becomes "2人".
        seatNumView.setText(seatNum + "人");
        HeadImageUtils.setHeadImage(portraitView, gender);
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }
    }
}
