/*
 * ButterKnife binder that connects ProtectedActivity's three Switch fields and its back-button
 * click to the inflated views. bind looks up each id as a required view and casts it to Switch.
 * unbind clears only the three Switch fields and leaves the click listener on the back view.
 */
package cn.seldenor.lianyouclient.ridesharing.safetycenter;

import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ProtectedActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.ridesharing.safetycenter.ProtectedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the quoted text names the
        // field in that failure's message.
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        target.location = (Switch) finder.castView(view, R.id.location, "field 'location'");
        view = finder.findRequiredView(source, R.id.defend, "field 'defend'");
        target.defend = (Switch) finder.castView(view, R.id.defend, "field 'defend'");
        view = finder.findRequiredView(source, R.id.moneyDefend, "field 'moneyDefend'");
        target.moneyDefend = (Switch) finder.castView(view, R.id.moneyDefend, "field 'moneyDefend'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding a click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.location = null;
        target.defend = null;
        target.moneyDefend = null;
    }
}
