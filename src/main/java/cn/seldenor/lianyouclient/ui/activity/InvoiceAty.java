/*
 * Invoice menu screen: it shows four rows from activity_mywallet_invoice, binds them with
 * ButterKnife after the base class has run, and routes taps from onClick to other screens. The
 * history row opens InvoiceHistoryAty, and the express-bus row opens ExpressBusInvoiceListActivity
 * with a serviceType extra. There is no presenter. Loading feedback uses a single dialog that is
 * created on first use and reused afterwards.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class InvoiceAty extends OldBaseActivity  {
    @Bind(R.id.invoice_express_bus)//快运车发票
            RelativeLayout invoiceExpressBus;
    @Bind(R.id.invoice_expressage)//快递发票
            RelativeLayout invoiceExpressage;
    @Bind(R.id.invoice_rental_car)
    RelativeLayout invoiceRentalCar;//租车发票
    @Bind(R.id.invoice_hostory)//发票历史记录
            RelativeLayout invoiceHostory;
    private Dialog loadingDialog8;

    @Override
    protected int getLayoutId() {
        // Returned to OldBaseActivity as this screen's layout; the four ids bound below must exist
        // in it, or binding fails.
        return R.layout.activity_mywallet_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the generated binder looks up the four rows and they
        // must be findable at this point.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text; msg must not be null, since
        // isEmpty is called on it directly.
        if (msg.isEmpty())
            msg = getString(R.string.msg_dialog_loading);
        // The dialog is built once with the first message given; later calls reuse it without
        // passing their msg to it.
        if (loadingDialog8 == null)
            loadingDialog8 = LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);

        // Checking isShowing means repeated showLoading calls do not call show again on a dialog
        // already on screen.
        if (!loadingDialog8.isShowing()) {
            loadingDialog8.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The null check lets dismissLoading be called before showLoading has ever created the
        // dialog.
        if (loadingDialog8 != null && loadingDialog8.isShowing()) {
            loadingDialog8.dismiss();
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the base class receives null for this screen.
        return null;
    }

    @OnClick({R.id.invoice_express_bus,R.id.invoice_expressage,R.id.invoice_rental_car,R.id.invoice_hostory})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.invoice_hostory:
                startActivity(new Intent(InvoiceAty.this, InvoiceHistoryAty.class));
                break;
            case R.id.invoice_express_bus:
                Intent intent=new Intent(InvoiceAty.this, ExpressBusInvoiceListActivity.class);
                // The list screen receives serviceType as the string "3", not as an int.
                intent.putExtra("serviceType","3");
                startActivity(intent);
                break;
        }
    }
}
