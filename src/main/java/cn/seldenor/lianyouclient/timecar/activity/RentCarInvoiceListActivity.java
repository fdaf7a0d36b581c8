/*
 * Shows one kind of saved invoice data: an email list, invoice header list or delivery address
 * list, chosen by the "IncoiceBean" intent extra held in billType. initView reads that extra,
 * seeds items from a serialized bean in the intent, and wires the adapter and row taps. onStart
 * asks the presenter to reload the same kind, and setModeData, setEmailData and setAddressData
 * replace items and refresh the empty-state views. Swipe actions arrive through the
 * SlidingItemListener callbacks, which call delete or save on the presenter or open
 * RentCarInvoiceModeSaveActivity. Every per-kind branch assumes items holds DataBean objects of
 * the type that billType names.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.InvoiceListAdapter2;
import cn.seldenor.lianyouclient.timecar.slidingitem.SlidingItemListView;
import cn.seldenor.lianyouclient.timecar.slidingitem.SlidingItemListener;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.umzid.pro.RentCarInvoiceListPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarInvoiceListActivity extends OldBaseActivity<RentCarInvoiceListActivity, RentCarInvoiceListPresenter> implements SlidingItemListener {
    private final String tag = "RentCarInvoiceListActivity";
    @Bind(R.id.listview)
    SlidingItemListView listview;
    @Bind(R.id.tv_rentcar_invoice_title)
    TextView tv_rentcar_invoice_title;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.iv_invoice_nobean)
    ImageView iv_invoice_nobean;
    @Bind(R.id.tv_invoice_nobean)
    TextView tv_invoice_nobean;
    @Bind(R.id.ll_invoice_nobean)
    LinearLayout ll_invoice_nobean;
    @Bind(R.id.bt_save)
    Button bt_save;
    @Bind(R.id.rl_rentcar_most)
    RelativeLayout rl_rentcar_most;

    private InvoiceListAdapter2 adapter;
    /**
     * Raw list whose element type follows billType, so each read casts to the DataBean class of
     * the current kind.
     */
    private List items = new ArrayList();
    /**
     * Expected to be "IncoiceEmailBean", "IncoiceModeBean" or "IncoiceAddressBean". Every switch
     * in this class keys on it, and any other value matches no case.
     */
    private String billType;
    /**
     * Code handed back to the caller when a row is chosen: 1 for email, 0 for invoice header, 2
     * for address, as set in initView.
     */
    private int resultCode = 0;
    private String mode;//从新增入口来的 还是 从编辑入口进来的


    /**
     * Returns the id of the first item whose isCommon equals 1, or an empty string if none is
     * flagged or the kind is unmatched. For items with isCommon 0, 1, 1 it returns the second
     * item's id. The result is sent as "oldCommon" so the save screen and the presenter receive
     * the entry that was common before a change.
     */
    private String getCommonId(){
        switch (billType){
            case "IncoiceEmailBean":
                for(RentCarIncoiceEmailModeBean.DataBean bean:(List<RentCarIncoiceEmailModeBean.DataBean>)items){
                    if(1==bean.getIsCommon()){
                        return bean.getId();
                    }
                }
                break;
            case "IncoiceModeBean":
                for(RentCarIncoiceModeBean.DataBean bean:(List<RentCarIncoiceModeBean.DataBean>)items){
                    if(1==bean.getIsCommon()){
                        return bean.getId();
                    }
                }
                break;
            case "IncoiceAddressBean":
                for(RentCarIncoiceAddressModeBean.DataBean bean:(List<RentCarIncoiceAddressModeBean.DataBean>)items){
                    if(1==bean.getIsCommon()){
                        return bean.getId();
                    }
                }
                break;
        }
        return "";
    }

    /**
     * With at least one item, the list, the divider and rl_rentcar_most are shown and the
     * placeholder is hidden. Otherwise the reverse happens, and the placeholder's image and text
     * are picked by billType.
     */
    private void updateEmptyState() {
        if (items != null && items.size() > 0) {
            ll_invoice_nobean.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            rl_rentcar_most.setVisibility(View.VISIBLE);
        } else {
            rl_rentcar_most.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            ll_invoice_nobean.setVisibility(View.VISIBLE);
            switch (billType){
                case "IncoiceEmailBean":
                    iv_invoice_nobean.setBackgroundResource(R.mipmap.iv_invoice_noemail);
                    tv_invoice_nobean.setText("您还没有常用的电子邮箱，请添加！");
                    break;
                case "IncoiceModeBean":
                    iv_invoice_nobean.setBackgroundResource(R.mipmap.iv_invoice_nomode);
                    tv_invoice_nobean.setText("您还没有常用的发票抬头，请添加！");
                    break;
                case "IncoiceAddressBean":
                    iv_invoice_nobean.setBackgroundResource(R.mipmap.iv_invoice_noaddress);
                    tv_invoice_nobean.setText("您还没有常用的配送地址，请添加！");
                    break;
            }
        }

    }
    private void resetSlidingItems(){
        listview.resetItems();
    }
    /**
     * Opens a blank save screen for the current kind, passing the kind and the id of the currently
     * common entry.
     */
    private void openSaveActivity(){
        Bundle bundle = new Bundle();
        bundle.putString("IncoiceBean", billType);
        bundle.putString("oldCommon",getCommonId());
        openActivityWithBundle(RentCarInvoiceModeSaveActivity.class, bundle);
    }

    @OnClick({R.id.iv_back,R.id.bt_save,R.id.rl_rentcar_most})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                openSaveActivity();
                break;
            case R.id.rl_rentcar_most:
                // Only the swipe state of the rows is reset; items and the adapter are untouched.
                resetSlidingItems();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    //每次显示时重新加载当前类型的列表
    @Override
    protected void onStart() {
        super.onStart();
        // billType is set only in initView; while it is null there is nothing to load, and a
        // switch on a null String would throw.
        if(billType==null){
            return;
        }
        // Returning from RentCarInvoiceModeSaveActivity also passes through here, so entries added
        // or edited there are fetched again.
        switch (billType){
            case "IncoiceEmailBean":
                presenter.loadEmails();
                break;
            case "IncoiceModeBean":
                presenter.loadInvoiceModes();
                break;
            case "IncoiceAddressBean":
                presenter.loadAddresses();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        billType = intent.getStringExtra("IncoiceBean");
        mode = intent.getStringExtra("MODE");
        // Each case sets the result code, title and button text for its kind. It copies the intent
        // bean's data into items only when that list is non-empty, so a missing or empty extra
        // leaves items empty and updateEmptyState shows the placeholder.
        switch (billType){
            case "IncoiceEmailBean":
                resultCode = 1;
                tv_rentcar_invoice_title.setText("电子邮箱");
                bt_save.setText("新增常用电子邮箱");
                RentCarIncoiceEmailModeBean emailBean = (RentCarIncoiceEmailModeBean) intent.getSerializableExtra("RentCarIncoiceEmailModeBean");
                if (emailBean != null) {
                    List<RentCarIncoiceEmailModeBean.DataBean> list = emailBean.getData();
                    if (list != null && list.size() > 0) {
                        items.clear();
                        items.addAll(list);
                    }
                }
                // The adapter receives the items instance together with the list view's right view
                // width.
                adapter = new InvoiceListAdapter2(this, items, listview.getRightViewWidth(),billType);
                break;
            case "IncoiceModeBean":
                resultCode = 0;
                tv_rentcar_invoice_title.setText("发票信息");
                bt_save.setText("新增常用发票信息");
                RentCarIncoiceModeBean modeBean = (RentCarIncoiceModeBean) intent.getSerializableExtra("RentCarIncoiceModeBean");
                if (modeBean != null) {
                    List<RentCarIncoiceModeBean.DataBean> list = modeBean.getData();
                    if (list != null && list.size() > 0) {
                        items.clear();
                        items.addAll(list);
                    }
                }
                adapter = new InvoiceListAdapter2(this, items, listview.getRightViewWidth(),billType);
                break;
            case "IncoiceAddressBean":
                resultCode = 2;
                tv_rentcar_invoice_title.setText("配送地址");
                bt_save.setText("新增常用配送地址");
                RentCarIncoiceAddressModeBean addressBean = (RentCarIncoiceAddressModeBean) intent.getSerializableExtra("RentCarIncoiceAddressModeBean");
                if (addressBean != null) {
                    List<RentCarIncoiceAddressModeBean.DataBean> list = addressBean.getData();
                    if (list != null && list.size() > 0) {
                        items.clear();
                        items.addAll(list);
                    }
                }
                adapter = new InvoiceListAdapter2(this, items, listview.getRightViewWidth(),billType);
                break;
        }

        listview.setAdapter(adapter);
        adapter.setSlidingListener(this);//在适配器中绑定侧滑的监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // A tap while any row is slid open is ignored, so closing a swipe does not also
                // select the row.
                if (!listview.isAllClosed()) {
                    return;
                }
                Intent intent = new Intent();

                switch (billType){
                    case "IncoiceEmailBean":
                        intent.putExtra("RentCarIncoiceEmailModeBean", (RentCarIncoiceEmailModeBean.DataBean) items.get(position));
                        break;
                    case "IncoiceModeBean":
                        intent.putExtra("RentCarIncoiceModeBean", (RentCarIncoiceModeBean.DataBean) items.get(position));
                        break;
                    case "IncoiceAddressBean":
                        intent.putExtra("RentCarIncoiceAddressModeBean", (RentCarIncoiceAddressModeBean.DataBean) items.get(position));
                        break;
                }
                // In "Edit" mode the tapped entry opens in the save screen. In any other mode,
                // including a missing MODE extra, the entry goes back to the caller under its
                // kind-specific key with resultCode, and this screen closes.
                if ("Edit".equals(mode)) {
                    intent.putExtra("IncoiceBean", billType);
                    intent.setClass(RentCarInvoiceListActivity.this, RentCarInvoiceModeSaveActivity.class);
                    intent.putExtra("oldCommon",getCommonId());
                    launchIntent(intent, -1);
                } else {
                    RentCarInvoiceListActivity.this.setResult(resultCode, intent);
                    finish();
                }
            }
        });
        // Runs after the adapter is attached, so the screen starts out showing either the list or
        // the placeholder.
        updateEmptyState();
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Rows without an id are skipped because each delete call takes the id. This method does
        // not remove the row itself; items change only when a later set...Data call replaces them.
        switch (billType){
            case "IncoiceEmailBean":
                RentCarIncoiceEmailModeBean.DataBean emailbean = (RentCarIncoiceEmailModeBean.DataBean) items.get(position);//这里获取实体类；
                if (emailbean != null&&emailbean.getId()!=null) {
                    presenter.deleteEmail(emailbean.getId());
                }
                break;
            case "IncoiceModeBean":
                RentCarIncoiceModeBean.DataBean modebean = (RentCarIncoiceModeBean.DataBean) items.get(position);//这里获取实体类；
                if (modebean != null&&modebean.getId()!=null) {
                    presenter.deleteInvoiceTemplate(modebean.getId());
                }
                break;
            case "IncoiceAddressBean":
                RentCarIncoiceAddressModeBean.DataBean addressbean = (RentCarIncoiceAddressModeBean.DataBean) items.get(position);//这里获取实体类；
                if (addressbean != null&&addressbean.getId()!=null) {
                    presenter.deleteAddress(addressbean.getId());
                }
                break;
        }
    }

    @Override
    public void onEditClick(View view, int position) {
        L.i(tag, "onclick_setEdit:::::::::::::::::::::::::编辑:::");
        // Unlike a row tap, this opens the save screen whatever the mode and whether or not other
        // rows are slid open.
        Intent intent = new Intent();
        switch (billType){
            case "IncoiceEmailBean":
                intent.putExtra("RentCarIncoiceEmailModeBean", (RentCarIncoiceEmailModeBean.DataBean) items.get(position));
                break;
            case "IncoiceModeBean":
                intent.putExtra("RentCarIncoiceModeBean", (RentCarIncoiceModeBean.DataBean) items.get(position));
                break;
            case "IncoiceAddressBean":
                intent.putExtra("RentCarIncoiceAddressModeBean", (RentCarIncoiceAddressModeBean.DataBean) items.get(position));
                break;
        }

        intent.putExtra("IncoiceBean", billType);
        intent.setClass(RentCarInvoiceListActivity.this, RentCarInvoiceModeSaveActivity.class);
        intent.putExtra("oldCommon",getCommonId());
        launchIntent(intent, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_invoice_list;
    }

    @Override
    protected RentCarInvoiceListPresenter createPresenter() {
        return new RentCarInvoiceListPresenter();
    }

    /**
     * The three typed setters all funnel into setListData, which casts by billType rather than by
     * which setter was called.
     */
    public void setModeData(RentCarIncoiceModeBean object) {
        setListData(object);
    }

    public void setEmailData(RentCarIncoiceEmailModeBean object) {
        setListData(object);
    }

    public void setAddressData(RentCarIncoiceAddressModeBean object) {
        setListData(object);
    }

    /**
     * Replaces the whole contents of items. A null bean, null data or empty data leaves items
     * empty. For example, an address payload with three DataBeans makes items hold exactly those
     * three; the adapter is then handed items and the empty state is refreshed.
     */
    private void setListData(Object object){
        List list = null;
        switch (billType){
            case "IncoiceModeBean":
                RentCarIncoiceModeBean modeBean = (RentCarIncoiceModeBean) object;
                if (modeBean != null) {
                    List<RentCarIncoiceModeBean.DataBean> datas = modeBean.getData();
                    if(datas!=null&&datas.size()>0){
                        list = datas;
                    }
                }
                break;
            case "IncoiceEmailBean":
                RentCarIncoiceEmailModeBean emailModeBean = (RentCarIncoiceEmailModeBean) object;
                if (emailModeBean != null) {
                    List<RentCarIncoiceEmailModeBean.DataBean> datas = emailModeBean.getData();
                    if(datas!=null&&datas.size()>0){
                        list = datas;
                    }
                }
                break;
            case "IncoiceAddressBean":
                RentCarIncoiceAddressModeBean addressModeBean = (RentCarIncoiceAddressModeBean) object;
                if (addressModeBean != null) {
                    List<RentCarIncoiceAddressModeBean.DataBean> datas = addressModeBean.getData();
                    if(datas!=null&&datas.size()>0){
                        list = datas;
                    }
                }
                break;
        }
        // Cleared in place rather than reassigned, keeping the same instance the adapter was
        // constructed with.
        items.clear();
        if(list!=null){
            items.addAll(list);
        }
        adapter.setItems(items);
        updateEmptyState();
    }

    @Override
    public void onSetTopClick(View view, int position) {
        // Toggles the row's common flag: an isCommon of 0 becomes "1" and any other value becomes
        // "0", so set-top on a common entry (isCommon 1) unsets it. The bean and its fields are
        // resent with the new flag and the id of the currently common entry, read before any
        // change.
        switch (billType){
            case "IncoiceEmailBean":
                RentCarIncoiceEmailModeBean.DataBean emailbean = (RentCarIncoiceEmailModeBean.DataBean) items.get(position);//这里获取实体类；
                if (emailbean != null&&emailbean.getId()!=null) {
                    String common = "0".equals(String.valueOf(emailbean.getIsCommon()))?"1":"0";
                    presenter.saveEmail(emailbean,emailbean.getEmail(),common,getCommonId());
                }
                break;
            case "IncoiceModeBean":
                RentCarIncoiceModeBean.DataBean modebean = (RentCarIncoiceModeBean.DataBean) items.get(position);//这里获取实体类；
                if (modebean != null&&modebean.getId()!=null) {
                    String common = "0".equals(String.valueOf(modebean.getIsCommon()))?"1":"0";
                    presenter.saveInvoiceTemplate(modebean,modebean.getBuyNameType(),modebean.getBuyName(),modebean.getBuyTaxNo(),modebean.getPhone(),modebean.getAddress(),modebean.getBuyBankAccount(),modebean.getBankName(),common,getCommonId());
                }
                break;
            case "IncoiceAddressBean":
                RentCarIncoiceAddressModeBean.DataBean addressbean = (RentCarIncoiceAddressModeBean.DataBean) items.get(position);//这里获取实体类；
                if (addressbean != null&&addressbean.getId()!=null) {
                    String common = "0".equals(String.valueOf(addressbean.getIsCommon()))?"1":"0";
                    presenter.saveAddress(addressbean,addressbean.getName(),addressbean.getPhone(),addressbean.getArea(),addressbean.getAddress(),addressbean.getPostalCode(),common,getCommonId());
                }
                break;
        }
    }
}
