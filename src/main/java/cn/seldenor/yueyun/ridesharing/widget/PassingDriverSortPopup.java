/*
 * Shows a wrap-content dropdown with three sort options and reports the chosen option's visible
 * text to one OnSortSelectedListener. The constructor inflates the layout, finds the three views
 * and registers this popup as their click handler. Each tap first highlights the tapped option
 * through setSelectedSort. Then, if a listener is set, it dismisses the popup and calls the
 * matching callback.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/***********
 * <li>Description:出行人列表排序
 ***********/
public class PassingDriverSortPopup extends BuilderPopupWindow implements View.OnClickListener {

    private TextView femaleFirstView, timeFirstView, distanceFirstView;
    private OnSortSelectedListener listener;

    public PassingDriverSortPopup(Activity context) {
        super(context);
        layoutResource(R.layout.pop_ride_passing_driver_sort);
        width(ViewGroup.LayoutParams.WRAP_CONTENT);
        height(ViewGroup.LayoutParams.WRAP_CONTENT);
        inflateFixedHeight();
        computeContentHeight();
    }

    private void computeContentHeight() {
        View contentView = getContentView();
        femaleFirstView = contentView.findViewById(R.id.tv_female_first);
        timeFirstView = contentView.findViewById(R.id.tv_time_first);
        distanceFirstView = contentView.findViewById(R.id.tv_distance_first);

        femaleFirstView.setOnClickListener(this);
        timeFirstView.setOnClickListener(this);
        distanceFirstView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_female_first) {
            // The highlight changes even when no listener is set; in that case the popup stays
            // open.
            setSelectedSort(0);
            if (listener != null) {
                dismiss();
                // The label passed on is read from the view, so it follows whatever text the
                // layout shows.
                listener.onFemaleFirst(femaleFirstView.getText().toString());
            }
        } else if (v.getId() == R.id.tv_time_first) {
            setSelectedSort(2);
            if (listener != null) {
                dismiss();
                listener.onTimeFirst(timeFirstView.getText().toString());
            }
        } else if (v.getId() == R.id.tv_distance_first) {
            setSelectedSort(3);
            if (listener != null) {
                dismiss();
                listener.onDistanceFirst(distanceFirstView.getText().toString());
            }
        }
    }

    public void setOnClickListener(OnSortSelectedListener listener){
        this.listener = listener;
    }

    public interface OnSortSelectedListener{
        void onFemaleFirst(String item);
        void onDistanceFirst(String item);
        void onTimeFirst(String item);
    }

    /**
     * Codes 0, 2 and 3 mark the female-first, time-first and distance-first views. Any other code,
     * such as 1, clears all three, so one option is highlighted only for those three codes.
     */
    private void setSelectedSort(int sort) {
        femaleFirstView.setSelected(sort==0);
        timeFirstView.setSelected(sort==2);
        distanceFirstView.setSelected(sort==3);
    }
}
