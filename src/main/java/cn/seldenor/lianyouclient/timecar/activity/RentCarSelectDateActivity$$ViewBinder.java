/*
 * Connects the date-selection screen's layout views to the activity's fields and click handler,
 * then releases them. bind looks up each view by id in source, casts it into the matching field of
 * target, and gives the back, clear and confirm views a click listener that forwards to
 * target.onClick. unbind nulls the eight view fields and leaves the listeners attached. bind has
 * to run after the layout exists, because every lookup is required.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarSelectDateActivity$$ViewBinder<T extends RentCarSelectDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source instead of returning null; the
        // quoted text only names the field in that error message.
        view = finder.findRequiredView(source, R.id.calendarList, "field 'calendarList'");
        // castView converts the found View to the field's declared type, such as CalendarList or
        // TextView.
        target.calendarList = finder.castView(view, R.id.calendarList, "field 'calendarList'");
        view = finder.findRequiredView(source, R.id.tcnp_widget1, "field 'tcnp_widget1'");
        target.tcnp_widget1 = finder.castView(view, R.id.tcnp_widget1, "field 'tcnp_widget1'");
        view = finder.findRequiredView(source, R.id.tcnp_widget2, "field 'tcnp_widget2'");
        target.tcnp_widget2 = finder.castView(view, R.id.tcnp_widget2, "field 'tcnp_widget2'");
        view = finder.findRequiredView(source, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
        target.tv_pickup_cardata = finder.castView(view, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
        view = finder.findRequiredView(source, R.id.tv_pickup_cardata_weekDay, "field 'tv_pickup_cardata_weekDay'");
        target.tv_pickup_cardata_weekDay = finder.castView(view, R.id.tv_pickup_cardata_weekDay, "field 'tv_pickup_cardata_weekDay'");
        view = finder.findRequiredView(source, R.id.tv_return_cardata, "field 'tv_return_cardata'");
        target.tv_return_cardata = finder.castView(view, R.id.tv_return_cardata, "field 'tv_return_cardata'");
        view = finder.findRequiredView(source, R.id.tv_return_cardata_weekDay, "field 'tv_return_cardata_weekDay'");
        target.tv_return_cardata_weekDay = finder.castView(view, R.id.tv_return_cardata_weekDay, "field 'tv_return_cardata_weekDay'");
        view = finder.findRequiredView(source, R.id.tv_dateday, "field 'tv_dateday'");
        target.tv_dateday = finder.castView(view, R.id.tv_dateday, "field 'tv_dateday'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // been handled, so a double tap cannot call onClick twice, for example finishing the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_select_data, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here, so the activity stops holding the views.
        target.calendarList = null;
        target.tcnp_widget1 = null;
        target.tcnp_widget2 = null;
        target.tv_pickup_cardata = null;
        target.tv_pickup_cardata_weekDay = null;
        target.tv_return_cardata = null;
        target.tv_return_cardata_weekDay = null;
        target.tv_dateday = null;
    }
}
