/*
 * Binds RentCarRefundActivity's ten fee and amount TextView fields and three clickable views found
 * in source, and clears those fields again in unbind. Every field and click target uses
 * findRequiredView, so bind only succeeds once the activity's layout holding all these ids is in
 * place. All three click listeners forward to the same target.onClick, which tells the views apart
 * by id.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * Assigns the activity's fields directly, so those fields must stay visible within this package;
 * marking them private would stop this class from compiling.
 */
public class RentCarRefundActivity$$ViewBinder<T extends RentCarRefundActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when the id is absent from source, using the quoted description
        // in its message; castView likewise fails with that description if the found view cannot
        // be cast to the field's TextView type.
        view = finder.findRequiredView(source, R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
        target.tv_carrentalfee = finder.castView(view, R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
        view = finder.findRequiredView(source, R.id.tv_carRentalServiceCharges, "field 'tv_carRentalServiceCharges'");
        target.tv_carRentalServiceCharges = finder.castView(view, R.id.tv_carRentalServiceCharges, "field 'tv_carRentalServiceCharges'");
        view = finder.findRequiredView(source, R.id.tv_basicServiceFee, "field 'tv_basicServiceFee'");
        target.tv_basicServiceFee = finder.castView(view, R.id.tv_basicServiceFee, "field 'tv_basicServiceFee'");
        view = finder.findRequiredView(source, R.id.tv_vehicleRecondFee, "field 'tv_vehicleRecondFee'");
        target.tv_vehicleRecondFee = finder.castView(view, R.id.tv_vehicleRecondFee, "field 'tv_vehicleRecondFee'");
        view = finder.findRequiredView(source, R.id.tv_discountcost, "field 'tv_discountcost'");
        target.tv_discountcost = finder.castView(view, R.id.tv_discountcost, "field 'tv_discountcost'");
        view = finder.findRequiredView(source, R.id.tv_refund, "field 'tv_refund'");
        target.tv_refund = finder.castView(view, R.id.tv_refund, "field 'tv_refund'");
        view = finder.findRequiredView(source, R.id.tv_rentcar_refund, "field 'tv_rentcar_refund'");
        target.tv_rentcar_refund = finder.castView(view, R.id.tv_rentcar_refund, "field 'tv_rentcar_refund'");
        view = finder.findRequiredView(source, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
        target.tv_orderdiscountcost = finder.castView(view, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
        view = finder.findRequiredView(source, R.id.tv_orderrefund, "field 'tv_orderrefund'");
        target.tv_orderrefund = finder.castView(view, R.id.tv_orderrefund, "field 'tv_orderrefund'");
        view = finder.findRequiredView(source, R.id.tv_order_deductionFees, "field 'tv_order_deductionFees'");
        target.tv_order_deductionFees = finder.castView(view, R.id.tv_order_deductionFees, "field 'tv_order_deductionFees'");
        // The back, submit and rule views share one listener body that calls target.onClick.
        // DebouncingOnClickListener ignores a click that arrives while a previous debounced click
        // is still being reset, so a quick double tap on the submit button does not start two
        // refund requests.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_get_the_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the ten TextView references are cleared here; the click listeners set in bind stay
        // attached to their views.
        target.tv_carrentalfee = null;
        target.tv_carRentalServiceCharges = null;
        target.tv_basicServiceFee = null;
        target.tv_vehicleRecondFee = null;
        target.tv_discountcost = null;
        target.tv_refund = null;
        target.tv_rentcar_refund = null;
        target.tv_orderdiscountcost = null;
        target.tv_orderrefund = null;
        target.tv_order_deductionFees = null;
    }
}
