/*
 * Wires the wallet screen's views into a MyWalletAty instance and clears them again. bind looks up
 * each view id in source through finder and casts it into the matching field on target. For the
 * six wallet rows and the back icon it also forwards clicks to target.onClick, which tells them
 * apart by view id. unbind nulls the same eleven fields, so it belongs after a bind on the same
 * target, and the click listeners stay attached to the views themselves.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class MyWalletAty$$ViewBinder<T extends MyWalletAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable view, because the same View must receive both the
        // field assignment and the listener.
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from source, so a layout without any of these ids cannot bind; the description
        // string only feeds that message.
        view = finder.findRequiredView(source, R.id.mywallet_payment, "field 'mywalletPayment' and method 'onClick'");
        target.mywalletPayment = finder.castView(view, R.id.mywallet_payment, "field 'mywalletPayment'");
        // DebouncingOnClickListener drops clicks that arrive before it is re-enabled after the
        // previous one, so a fast double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only labels are fetched and cast in one expression since they get no listener.
        target.mywalletBalancePrice = finder.castView(finder.findRequiredView(source, R.id.mywallet_balance_price, "field 'mywalletBalancePrice'"), R.id.mywallet_balance_price, "field 'mywalletBalancePrice'");


        view = finder.findRequiredView(source, R.id.mywallet_balance, "field 'mywalletBalance' and method 'onClick'");
        target.mywalletBalance = finder.castView(view, R.id.mywallet_balance, "field 'mywalletBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.mywallet_coupon, "field 'mywalletCoupon' and method 'onClick'");
        target.mywalletCoupon = finder.castView(view, R.id.mywallet_coupon, "field 'mywalletCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mywalletCouponNum = finder.castView(finder.findRequiredView(source, R.id.mywallet_coupon_num, "field 'mywalletCouponNum'"), R.id.mywallet_coupon_num, "field 'mywalletCouponNum'");

        view = finder.findRequiredView(source, R.id.mywallet_jiFen, "field 'mywalletJiFen' and method 'onClick'");
        target.mywalletJiFen = finder.castView(view, R.id.mywallet_jiFen, "field 'mywalletJiFen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mywalletJiFenNum = finder.castView(finder.findRequiredView(source, R.id.mywallet_jiFen_num, "field 'mywalletJiFenNum'"), R.id.mywallet_jiFen_num, "field 'mywalletJiFenNum'");

        view = finder.findRequiredView(source, R.id.mywallet_invoice, "field 'mywalletInvoice' and method 'onClick'");
        target.mywalletInvoice = finder.castView(view, R.id.mywallet_invoice, "field 'mywalletInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tv_title is stored only, with no click handler, unlike iv_back just below.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The recharge row is bound and made clickable here even though MyWalletAty.onCreate hides
        // it right after binding.
        view = finder.findRequiredView(source, R.id.mywallet_recharge, "field 'mywalletRecharge' and method 'onClick'");
        target.mywalletRecharge = finder.castView(view, R.id.mywallet_recharge, "field 'mywalletRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; a click still delivered to a view afterwards calls onClick on a
     * target whose fields are null.
     */
    @Override
    public void unbind(T target) {
        target.mywalletPayment = null;
        target.mywalletBalancePrice = null;
        target.mywalletBalance = null;
        target.mywalletCoupon = null;
        target.mywalletCouponNum = null;
        target.mywalletJiFen = null;
        target.mywalletJiFenNum = null;
        target.mywalletInvoice = null;
        target.tv_title = null;
        target.iv_back = null;
        target.mywalletRecharge = null;
    }
}
