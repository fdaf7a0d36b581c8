/*
 * Shows a list of orders that can be invoiced in an XRecyclerView, lets the user pick them one by
 * one or with a select-all box, and passes the chosen order ids on to SubInvoiceActivity. The
 * adapter reports each change in selection through onSelectionChanged, which updates the count and
 * total price labels. The next button later reads those same labels as Intent extras. The
 * presenter is created with this activity as its view, and select-all is gated by the selectable
 * flag, which onLoadMore turns off.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.InvoiceListAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.ExpressBusInvoiceListPresenter;
import com.umeng.pro.ExpressBusInvoiceListView;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ExpressBusInvoiceListActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, InvoiceListAdapter.OnSelectionChangedListener, ExpressBusInvoiceListView, XRecyclerView.LoadingListener {
    private XRecyclerView recycler;
    private InvoiceListAdapter adapter;
    private CheckBox cbCheck;
    private TextView tvNum, tvPrice;
    private Button btnNext;
    private ImageView ivBack;
    private String serviceType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expressbusinvoice);
        // Read from the launching Intent and forwarded unchanged to SubInvoiceActivity.
        serviceType = getIntent().getStringExtra("serviceType");
        ActivityUtils.addActivity(this);
        initTitle();
        initViews();
        // Must run after initViews, because it uses the view fields that initViews looks up.
        setListeners();
        initPresenter();
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        cbCheck.setOnCheckedChangeListener(this);
    }

    private void initPresenter() {
        new ExpressBusInvoiceListPresenter(this, this);
    }

    private void initTitle() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.invoice_title);
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        recycler = (XRecyclerView) findViewById(R.id.recycler);
        cbCheck = (CheckBox) findViewById(R.id.cb_check);
        // The select-all box starts disabled, and nothing in this class enables it.
        cbCheck.setEnabled(false);
        tvNum = (TextView) findViewById(R.id.tx_num);
        tvPrice = (TextView) findViewById(R.id.tx_price);
        btnNext = (Button) findViewById(R.id.btn_next);
        // Both load-more and pull-to-refresh are switched off, though the loading listener is
        // still attached below.
        recycler.setLoadingMoreEnabled(false);
        recycler.setPullRefreshEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setLoadingListener(this);
        adapter = new InvoiceListAdapter();
        recycler.setAdapter(adapter);
        adapter.setOnSelectionChangedListener(this);

    }

    @Override
    public void onSelectionChanged(int selectedCount, String totalPrice) {
        // Appending "" turns the int into text; passing the bare int would make setText look it up
        // as a string resource id.
        tvNum.setText(selectedCount+"");
        tvPrice.setText(totalPrice);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (selectable){
            adapter.selectAll(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                String ids = adapter.getSelectedOrderIds();
                // TextUtils.isEmpty treats null and "" alike, so an empty selection only shows a
                // toast.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.showShort(this, getString(R.string.choose_invoice));
                } else {
                    Intent intent = new Intent(this, SubInvoiceActivity.class);
                    intent.putExtra("orderid", ids);
                    // Price and count come from the labels that onSelectionChanged last filled;
                    // they are not recomputed from the adapter.
                    intent.putExtra("price", tvPrice.getText().toString());
                    intent.putExtra("serviceType",serviceType);
                    intent.putExtra("ordernum",tvNum.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // selectable is cleared before setChecked(false), so the onCheckedChanged call this
        // triggers skips adapter.selectAll; the code shown never sets it back to true.
        selectable = false;
        cbCheck.setChecked(false);
        currentPage++;
    }

    @Override
    public void onRefresh() {

    }
    /**
     * Starts at 1 and only grows in onLoadMore.
     */
    int currentPage = 1;
    boolean selectable = true;
}
