/*
 * Binds the bank-card screen's header, add-card button and card list from the source into the
 * activity's fields. Taps on the add-card button go to the activity's onClick through a debouncing
 * listener. unbind clears the same three fields.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class MySfcBankCardActivity$$ViewBinder<T extends MySfcBankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming this field when the id is absent from the
        // bound view hierarchy.
        target.hlHead = finder.castView((View) finder.findRequiredView(source, R.id.hl_head, "field 'hlHead'"), R.id.hl_head, "field 'hlHead'");
        View view = (View) finder.findRequiredView(source, R.id.tv_addbankcard, "field 'tvAddbankcard' and method 'onClick'");
        target.tvAddbankcard = finder.castView(view, R.id.tv_addbankcard, "field 'tvAddbankcard'");
        // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvCard = finder.castView((View) finder.findRequiredView(source, R.id.rvCard, "field 'rvCard'"), R.id.rvCard, "field 'rvCard'");
    }

    /**
     * Only the field references are cleared; the click listener stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.hlHead = null;
        target.tvAddbankcard = null;
        target.rvCard = null;
    }
}
