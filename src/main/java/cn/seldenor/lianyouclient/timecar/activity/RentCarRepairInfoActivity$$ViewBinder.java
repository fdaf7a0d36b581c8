/*
 * Binds RentCarRepairInfoActivity's nine repair-detail TextView fields and two clickable views
 * found in source, and clears those fields in unbind. Each lookup uses findRequiredView, so every
 * id must exist in the bound layout. Both click listeners forward to target.onClick, which
 * dispatches on the view id.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * Writes the activity's fields directly, so they must remain accessible from this package.
 */
public class RentCarRepairInfoActivity$$ViewBinder<T extends RentCarRepairInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing id makes findRequiredView throw with the quoted description, and a view that
        // is not a TextView makes castView fail the same way.
        view = finder.findRequiredView(source, R.id.tv_repairOrderNo, "field 'tv_repairOrderNo'");
        target.tv_repairOrderNo = finder.castView(view, R.id.tv_repairOrderNo, "field 'tv_repairOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_repairReturnBranchName, "field 'tv_repairReturnBranchName'");
        target.tv_repairReturnBranchName = finder.castView(view, R.id.tv_repairReturnBranchName, "field 'tv_repairReturnBranchName'");
        view = finder.findRequiredView(source, R.id.tv_repairPlateNumber, "field 'tv_repairPlateNumber'");
        target.tv_repairPlateNumber = finder.castView(view, R.id.tv_repairPlateNumber, "field 'tv_repairPlateNumber'");
        view = finder.findRequiredView(source, R.id.tv_repairChargingStartDate, "field 'tv_repairChargingStartDate'");
        target.tv_repairChargingStartDate = finder.castView(view, R.id.tv_repairChargingStartDate, "field 'tv_repairChargingStartDate'");
        view = finder.findRequiredView(source, R.id.tv_repairChargingEndDate, "field 'tv_repairChargingEndDate'");
        target.tv_repairChargingEndDate = finder.castView(view, R.id.tv_repairChargingEndDate, "field 'tv_repairChargingEndDate'");
        view = finder.findRequiredView(source, R.id.tv_repairDetails, "field 'tv_repairDetails'");
        target.tv_repairDetails = finder.castView(view, R.id.tv_repairDetails, "field 'tv_repairDetails'");
        view = finder.findRequiredView(source, R.id.tv_repairRepairAmount, "field 'tv_repairRepairAmount'");
        target.tv_repairRepairAmount = finder.castView(view, R.id.tv_repairRepairAmount, "field 'tv_repairRepairAmount'");
        view = finder.findRequiredView(source, R.id.tv_repairApplicationTime, "field 'tv_repairApplicationTime'");
        target.tv_repairApplicationTime = finder.castView(view, R.id.tv_repairApplicationTime, "field 'tv_repairApplicationTime'");
        view = finder.findRequiredView(source, R.id.tv_repairStatus, "field 'tv_repairStatus'");
        target.tv_repairStatus = finder.castView(view, R.id.tv_repairStatus, "field 'tv_repairStatus'");
        // The back and work-order views share one forwarding body. DebouncingOnClickListener drops
        // a click that arrives while an earlier debounced click is still being reset.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lookwork, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the nine TextView references are released; the listeners from bind remain on their
        // views.
        target.tv_repairOrderNo = null;
        target.tv_repairReturnBranchName = null;
        target.tv_repairPlateNumber = null;
        target.tv_repairChargingStartDate = null;
        target.tv_repairChargingEndDate = null;
        target.tv_repairDetails = null;
        target.tv_repairRepairAmount = null;
        target.tv_repairApplicationTime = null;
        target.tv_repairStatus = null;
    }
}
