/*
 * Connects RentCarLookRootUrlActivity's seven text fields to its layout and clears them again.
 * bind finds each required id through the Finder, casts it to TextView and stores it on the
 * target, then attaches a debouncing click listener on the back button that calls the target's
 * onClick. unbind nulls the same seven fields but leaves the back button's listener in place. The
 * layout must already be inflated when bind runs, because every lookup is required.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarLookRootUrlActivity$$ViewBinder<T extends RentCarLookRootUrlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field, so a missing id or a wrong widget type is
        // reported against that field.
        view = (View) finder.findRequiredView(source, R.id.tv_sfc_url, "field 'tv_sfc_url'");
        target.tv_sfc_url = (TextView) finder.castView(view, R.id.tv_sfc_url, "field 'tv_sfc_url'");
        view = (View) finder.findRequiredView(source, R.id.tv_dbc_url, "field 'tv_dbc_url'");
        target.tv_dbc_url = (TextView) finder.castView(view, R.id.tv_dbc_url, "field 'tv_dbc_url'");
        view = (View) finder.findRequiredView(source, R.id.tv_cdz_url, "field 'tv_cdz_url'");
        target.tv_cdz_url = (TextView) finder.castView(view, R.id.tv_cdz_url, "field 'tv_cdz_url'");
        view = (View) finder.findRequiredView(source, R.id.tv_cdzh5_url, "field 'tv_cdzh5_url'");
        target.tv_cdzh5_url = (TextView) finder.castView(view, R.id.tv_cdzh5_url, "field 'tv_cdzh5_url'");
        view = (View) finder.findRequiredView(source, R.id.tv_deviceId, "field 'tv_deviceId'");
        target.tv_deviceId = (TextView) finder.castView(view, R.id.tv_deviceId, "field 'tv_deviceId'");
        view = (View) finder.findRequiredView(source, R.id.tv_registrationID, "field 'tv_registrationID'");
        target.tv_registrationID = (TextView) finder.castView(view, R.id.tv_registrationID, "field 'tv_registrationID'");
        view = (View) finder.findRequiredView(source, R.id.tv__socket_address, "field 'tv__socket_address'");
        target.tv__socket_address = (TextView) finder.castView(view, R.id.tv__socket_address, "field 'tv__socket_address'");
        // The back button is looked up only to attach the listener, so no field holds it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_sfc_url = null;
        target.tv_dbc_url = null;
        target.tv_cdz_url = null;
        target.tv_cdzh5_url = null;
        target.tv_deviceId = null;
        target.tv_registrationID = null;
        target.tv__socket_address = null;
    }
}
