/*
 * Connects the return-car screen's layout views to the activity's fields and sends clicks on five
 * views to the activity's single onClick(View) method. bind looks up each id inside the given
 * source through the Finder, casts the view to the field's type and assigns it. Views that only
 * handle clicks get a listener but are not stored in a field. unbind clears every field that bind
 * set, so the activity no longer holds those views after unbinding.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

/**
 * Typed on the activity subclass so that bind can write the activity's package-private view fields
 * and call its onClick directly.
 */
public class RentCarReturnCarActivity$$ViewBinder<T extends RentCarReturnCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in a fixed order, and the first id missing from source stops binding with an
     * error. Fields earlier in the method are then already set, while later ones stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent, and the quoted text names the field in that
        // error. castView then casts to the field's declared type (here the CircleProgress) and
        // fails with the same description if the layout uses a different view class.
        target.cp_car_quantity = finder.castView((View) finder.findRequiredView(source, R.id.cp_car_quantity, "field 'cp_car_quantity'"), R.id.cp_car_quantity, "field 'cp_car_quantity'");
        target.tv_quantity = finder.castView((View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_quantity'"), R.id.tv_quantity, "field 'tv_quantity'");
        target.tv_order_electricityFees = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_electricityFees, "field 'tv_order_electricityFees'"), R.id.tv_order_electricityFees, "field 'tv_order_electricityFees'");
        target.tv_order_diffTimeFees = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_diffTimeFees, "field 'tv_order_diffTimeFees'"), R.id.tv_order_diffTimeFees, "field 'tv_order_diffTimeFees'");
        target.tv_order_maintenanceCosts = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_maintenanceCosts, "field 'tv_order_maintenanceCosts'"), R.id.tv_order_maintenanceCosts, "field 'tv_order_maintenanceCosts'");
        target.tv_order_carServiceFees = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_carServiceFees, "field 'tv_order_carServiceFees'"), R.id.tv_order_carServiceFees, "field 'tv_order_carServiceFees'");
        target.tv_order_otherFees = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_otherFees, "field 'tv_order_otherFees'"), R.id.tv_order_otherFees, "field 'tv_order_otherFees'");
        target.tv_order_deductionFees = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_deductionFees, "field 'tv_order_deductionFees'"), R.id.tv_order_deductionFees, "field 'tv_order_deductionFees'");
        target.tv_giveCarPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'"), R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'");
        target.tv_recoveryCarPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'"), R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'");
        target.tv_order_actualPaymentAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_actualPaymentAmount, "field 'tv_order_actualPaymentAmount'"), R.id.tv_order_actualPaymentAmount, "field 'tv_order_actualPaymentAmount'");
        target.tv_allmoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_allmoney, "field 'tv_allmoney'"), R.id.tv_allmoney, "field 'tv_allmoney'");
        target.tv_orderdiscountcost = finder.castView((View) finder.findRequiredView(source, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'"), R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
        target.tv_ordercost_new = finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercost_new, "field 'tv_ordercost_new'"), R.id.tv_ordercost_new, "field 'tv_ordercost_new'");
        target.tv_specialPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_specialPrice, "field 'tv_specialPrice'"), R.id.tv_specialPrice, "field 'tv_specialPrice'");
        target.tv_carRentalServiceCharges = finder.castView((View) finder.findRequiredView(source, R.id.tv_carRentalServiceCharges, "field 'tv_carRentalServiceCharges'"), R.id.tv_carRentalServiceCharges, "field 'tv_carRentalServiceCharges'");
        target.tv_basicServiceFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_basicServiceFee, "field 'tv_basicServiceFee'"), R.id.tv_basicServiceFee, "field 'tv_basicServiceFee'");
        target.tv_vehicleRecondFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_vehicleRecondFee, "field 'tv_vehicleRecondFee'"), R.id.tv_vehicleRecondFee, "field 'tv_vehicleRecondFee'");
        // The pay button is looked up once and the same view is used for two things: it is stored
        // in a field, and it gets a click listener. That is why its description mentions both the
        // field and 'onClick'.
        View view = (View) finder.findRequiredView(source, R.id.bt_payandreturncar, "field 'bt_payandreturncar' and method 'onClick'");
        target.bt_payandreturncar = finder.castView(view, R.id.bt_payandreturncar, "field 'bt_payandreturncar'");
        // The debouncing listener drops a click that comes in while an earlier debounced click is
        // still pending. A fast double tap therefore cannot start two payment or return requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener sends the raw View to the same target method, which tells the
                // buttons apart by view.getId().
                target.onClick(v);
            }
        });
        target.ll_order_maintenanceCosts = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_maintenanceCosts, "field 'll_order_maintenanceCosts'"), R.id.ll_order_maintenanceCosts, "field 'll_order_maintenanceCosts'");
        target.ll_order_carServiceFees = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_carServiceFees, "field 'll_order_carServiceFees'"), R.id.ll_order_carServiceFees, "field 'll_order_carServiceFees'");
        target.ll_order_otherFees = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_otherFees, "field 'll_order_otherFees'"), R.id.ll_order_otherFees, "field 'll_order_otherFees'");
        target.ll_order_deductionFees = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_deductionFees, "field 'll_order_deductionFees'"), R.id.ll_order_deductionFees, "field 'll_order_deductionFees'");
        target.tv_discountcost = finder.castView((View) finder.findRequiredView(source, R.id.tv_discountcost, "field 'tv_discountcost'"), R.id.tv_discountcost, "field 'tv_discountcost'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_noreturncar, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_rentcar_electricity_fees, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_rentcar_outtime_fees, "method 'onClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners set in bind stay attached to the views and
     * still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.cp_car_quantity = null;
        target.tv_quantity = null;
        target.tv_order_electricityFees = null;
        target.tv_order_diffTimeFees = null;
        target.tv_order_maintenanceCosts = null;
        target.tv_order_carServiceFees = null;
        target.tv_order_otherFees = null;
        target.tv_order_deductionFees = null;
        target.tv_giveCarPrice = null;
        target.tv_recoveryCarPrice = null;
        target.tv_order_actualPaymentAmount = null;
        target.tv_allmoney = null;
        target.tv_orderdiscountcost = null;
        target.tv_ordercost_new = null;
        target.tv_specialPrice = null;
        target.tv_carRentalServiceCharges = null;
        target.tv_basicServiceFee = null;
        target.tv_vehicleRecondFee = null;
        target.bt_payandreturncar = null;
        target.ll_order_maintenanceCosts = null;
        target.ll_order_carServiceFees = null;
        target.ll_order_otherFees = null;
        target.ll_order_deductionFees = null;
        target.tv_discountcost = null;
    }
}
