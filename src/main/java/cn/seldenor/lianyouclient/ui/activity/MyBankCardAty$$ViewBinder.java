/*
 * Binds the bank-card screen's views to the activity's fields by resource id. It also routes
 * clicks on the delete icon, the add-card prompt and the card row to the activity's single onClick
 * handler. bind must run before any of those fields is read, and unbind nulls every field it set.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class MyBankCardAty$$ViewBinder<T extends MyBankCardAty> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field description if the id is missing from
     * source, so a layout lacking one of these views fails here rather than leaving a null field
     * to be hit later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.hlHead = finder.castView((View) finder.findRequiredView(source, R.id.hl_head, "field 'hlHead'"), R.id.hl_head, "field 'hlHead'");
        target.bankName = finder.castView((View) finder.findRequiredView(source, R.id.bank_name, "field 'bankName'"), R.id.bank_name, "field 'bankName'");
        target.bankcardNum = finder.castView((View) finder.findRequiredView(source, R.id.bankcard_num, "field 'bankcardNum'"), R.id.bankcard_num, "field 'bankcardNum'");
        target.cardholder = finder.castView((View) finder.findRequiredView(source, R.id.cardholder, "field 'cardholder'"), R.id.cardholder, "field 'cardholder'");
        target.llMybankcard = finder.castView((View) finder.findRequiredView(source, R.id.ll_mybankcard, "field 'llMybankcard'"), R.id.ll_mybankcard, "field 'llMybankcard'");
        View view;
        // The three clickable views share one local, so each lookup feeds both its field and its
        // listener. DebouncingOnClickListener ignores further taps until the first has been
        // handled, so a quick double tap does not open a screen twice.
        view = (View) finder.findRequiredView(source, R.id.card_detele, "field 'cardDetele' and method 'onClick'");
        target.cardDetele = finder.castView(view, R.id.card_detele, "field 'cardDetele'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_addbankcard, "field 'tvAddbankcard' and method 'onClick'");
        target.tvAddbankcard = finder.castView(view, R.id.tv_addbankcard, "field 'tvAddbankcard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dianji, "field 'dianji' and method 'onClick'");
        target.dianji = finder.castView(view, R.id.dianji, "field 'dianji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.hlHead = null;
        target.bankName = null;
        target.bankcardNum = null;
        target.cardholder = null;
        target.llMybankcard = null;
        target.cardDetele = null;
        target.tvAddbankcard = null;
        target.dianji = null;
    }
}
