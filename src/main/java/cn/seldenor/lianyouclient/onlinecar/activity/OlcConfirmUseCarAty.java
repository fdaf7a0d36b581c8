/*
 * Shows the confirm-car-use screen: a map, a fee and coupon area, a time picker, a passenger
 * picker and a leave-a-message-to-driver dialog. onCreate looks up the views, sends every
 * registered click to the single onClick switch, and then sets up the map. The map view is driven
 * by this activity's onCreate, onResume, onPause and onDestroy. Tapping the message entry asks the
 * presenter for message tags, and showLeaveMsg turns a LeaveMsgBean into the tag dialog. The time
 * picker and the dialog are built on first use and reused after that.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcDoTellAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.LeaveMsgBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.umeng.pro.OlcConfirmUseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import vellanix.ezcx.net.apublic.widget.CommonDialog;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

public class OlcConfirmUseCarAty extends OldBaseActivity<OlcConfirmUseCarAty, OlcConfirmUseCarPresenter> implements View.OnClickListener {
    /**
     * Stays null until initMap fetches it from mapView, and the null check there keeps the map
     * from being set up twice.
     */
    private AMap aMap;
    private MapView mapView;
    /**
     * Set to this in onCreate before anything else. The map helper, the picker, the dialog and the
     * pass-ticket intent all read it, so none of them may run before onCreate.
     */
    private Context context;
    private RelativeLayout noMoneyLayoutRoot;
    private HeadLayout_White headLayout;
    private TextView moneyText;//费用标题
    private TextView youHuiText;//优惠券
    private ImageView youHuiArrow;//优惠券箭头
    private LinearLayout noMoneyLayout;//无优惠券
    private TextView selectTimeText;//选择时间
    private TextView selectPassengerText;//选择乘车人
    private TextView callFreeText;//预估费用
    private TextView leaveMsgText;//给司机留言
    private TextView okText;//帮TA叫车

    private DateTimePicker timePicker;
    /**
     * Holds one custom label for the time picker, keyed by 0. It is created lazily in
     * showTimePicker and passed to setCustomLabels.
     */
    private HashMap<Integer, String> timeMap;
    private CommonDialog leaveMsgDialog;
    /**
     * Filled from the tag names when the dialog is first built. Item taps set the onclick flag on
     * entries here, so the list also holds the chosen tags.
     */
    List<EvaluateBean> evaluateList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_confirm_usecar;
    }

    @Override
    protected OlcConfirmUseCarPresenter createPresenter() {
        return new OlcConfirmUseCarPresenter();
    }

    /**
     * Needs mapView, which initView fills in, so onCreate must call initView first. The null guard
     * makes repeat calls do nothing.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            AmapHelper amapHelper = new AmapHelper();
            amapHelper.setupMap(this.context,aMap);
        }
    }
    private void setListeners() {
        moneyText.setOnClickListener(this);//费用标题
        youHuiText.setOnClickListener(this);//优惠券
        youHuiArrow.setOnClickListener(this);//优惠券箭头
        noMoneyLayout.setOnClickListener(this);//无优惠券
        selectTimeText.setOnClickListener(this);//选择时间
        selectPassengerText.setOnClickListener(this);//选择乘车人
        callFreeText.setOnClickListener(this);//预估费用
        leaveMsgText.setOnClickListener(this);//给司机留言
        okText.setOnClickListener(this);//帮TA叫车
        // The header back button hands result code 1001 to the caller before the screen closes.
        headLayout.setBackClickListener(new HeadLayout_White.OnBackClickListener() {
            @Override
            public void onBackClick() {
                setResult(1001);
                finish();
            }
        });
    }
    /**
     * Both the time label and the estimate label open this picker. It is built once: 3 days, a
     * 10-minute delay, and 10-minute steps. Later calls clear the earlier selection instead of
     * rebuilding.
     */
    private void showTimePicker() {
        if (timeMap == null){
            timeMap = new HashMap<>();
            timeMap.put(0, "今天");
        }
        if (timePicker == null) {
            timePicker = new DateTimePicker(this.context);
            timePicker.setCompact(true);
            timePicker.setTitle("请选择用车时间");
            timePicker.setDayCount(3);
            timePicker.setDelayMinutes(10);
            timePicker.setMinuteInterval(10);
            timePicker.setCustomLabels(true, timeMap, true);
            timePicker.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String s, long l) {
                }
            });
            timePicker.setDecorated(true);
        } else {
            timePicker.clear();
        }
        // Shows the picker only when it is closed, so a second tap while it is open does not stack
        // another one.
        if (timePicker.closed) {
            timePicker.show();
        }
    }
    private void initView(Bundle savedInstanceState) {
        headLayout = (HeadLayout_White) findViewById(R.id.fl_head);
        mapView = ((MapView) findViewById(R.id.mapView));
        // The map view has to get the saved state before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        //费用布局
        noMoneyLayoutRoot = (RelativeLayout) findViewById(R.id.rl_money);
        //费用标题
        moneyText = (TextView) findViewById(R.id.tv_money);
        //优惠券
        youHuiText = (TextView) findViewById(R.id.tv_youHui);
        //优惠券箭头
        youHuiArrow = (ImageView) findViewById(R.id.img_youHui_go);
        //无优惠券
        noMoneyLayout = (LinearLayout) findViewById(R.id.rl_no_money);
        //选择时间
        selectTimeText = (TextView) findViewById(R.id.tv_select_time);
        //选择乘车人
        selectPassengerText = (TextView) findViewById(R.id.tv_select_passenger);
        //预估费用
        callFreeText = (TextView) findViewById(R.id.tv_callFree);
        //给司机留言
        leaveMsgText = (TextView) findViewById(R.id.tv_leave_msg);
        //帮TA叫车
        okText = (TextView) findViewById(R.id.tv_ok);
        // Runs last because setListeners uses every view field looked up above. Calling it earlier
        // would hit null fields.
        setListeners();//设置点击监听
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The coupon text and its arrow share one case, which
        // opens the coupon screen with request code 100. The passenger screen is opened with
        // request code 200.
        switch (view.getId()) {
            case R.id.tv_money://费用标题
                startActivity(new Intent(this,OlcFreeDetailsAty.class));//费用标题
                break;
            case R.id.tv_youHui://优惠券
            case R.id.img_youHui_go://优惠券箭头
                startActivityForResult(new Intent(this,RentCarCouponActivity.class),100);
                break;
            case R.id.tv_select_time://选择时间
                showTimePicker();
                break;
            case R.id.tv_select_passenger://选择乘车人
                startActivityForResult(new Intent(this,AddPassengerInfoActivity.class),200);
                break;
            case R.id.tv_callFree://预估费用
                showTimePicker();
                break;
            case R.id.tv_leave_msg://给司机留言
                // The dialog is not opened here. showLeaveMsg is the entry point that builds and
                // shows it from the loaded tags.
                presenter.loadLeaveMsgTags();

                break;
            case R.id.tv_ok://帮TA叫车
                startActivity(new Intent(this.context, WaitDriverResponseActivity.class));
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initView and initMap, which pass context on to the map helper.
        context = this;
        initView(savedInstanceState);
        initMap();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    //显示给司机留言
    public void showLeaveMsg(LeaveMsgBean messageBean) {
        // Takes the tag list out of the bean and hands it to the dialog builder.
        List<LeaveMsgBean.DataBean> data = messageBean.getData();//留言数据集合
        showLeaveMsgDialog(data);
    }
    //弹出留言框
    private void showLeaveMsgDialog(final List<LeaveMsgBean.DataBean> listData ) {
        // The dialog is built only on the first call. Later calls just show the existing dialog
        // again, with its first tag list and any tags already chosen.
        if (leaveMsgDialog == null) {
            leaveMsgDialog = new CommonDialog(context , true, R.layout.dialog_olc_dotell);
            View dialog = leaveMsgDialog.getContentView();//获得布局View
            TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            TextView btnSubmit =(TextView) dialog.findViewById(R.id.btnSubmit);
            //设置适配器
            evaluateList = new ArrayList<>();
            // Each tag becomes an EvaluateBean that carries only its title. Its onclick flag
            // starts unset, so no tag is chosen at first.
            for (LeaveMsgBean.DataBean data : listData) {
                EvaluateBean bean = new EvaluateBean();
                bean.setTitle(data.getTagName());
                evaluateList.add(bean);
            }

            // With span count 2 and HORIZONTAL orientation, the spans are rows. Tags fill two-row
            // columns that scroll sideways, so 5 tags give 3 columns.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this,2);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            final OlcDoTellAdapter doTellAdapter = new OlcDoTellAdapter(this, evaluateList, R.layout.item_olc_dotell);
            recyclerView.setAdapter(doTellAdapter);
            //设置事件
            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // The layout position indexes evaluateList directly because the adapter was
                    // built on that same list. A tap only ever sets the flag to true, so tapping
                    // again keeps the tag chosen.
                    int layoutPosition = vh.getLayoutPosition();
                    evaluateList.get(layoutPosition).setOnclick(true);
                    doTellAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leaveMsgDialog.dismiss();
                }
            });
            // Submit closes the dialog just as cancel does. The chosen flags stay in evaluateList
            // for the next time it is shown.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leaveMsgDialog.dismiss();
                }
            });

        }
        // Guards against calling show on a dialog that is already visible.
        if (!leaveMsgDialog.isShowing()) {
            leaveMsgDialog.show();
        }
    }

}
