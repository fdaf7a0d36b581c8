/*
 * Shows the cars of one rental outlet for a chosen pick-up and return time in a paged
 * pull-to-refresh list. A reusable dialog lets the user change the outlet, city, dates and door
 * delivery or pickup addresses. initData reads the outlet, the two optional location beans, the
 * switch state and the dates from the starting intent where present, then calls loadCars; the
 * presenter answers through onCarsLoaded, onNearPointLoaded and openOrder. Picker screens report
 * back through onActivityResult by request code, and each branch updates the shared fields that
 * the dialog, the list query and the fee calculation all read. pageIndex and totalPages must stay
 * in step across refresh, load-more and search.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarAdapter;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectAty;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarSelectAddressActivity;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;
import cn.seldenor.lianyouclient.widget.SwitchButton;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.WidthRatioDialog;
import com.umeng.pro.RentCarSelectCarPresenter;
import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;
import com.umeng.pro.ua_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;
import vellanix.ezcx.net.apublic.utils.DateUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 分时租车-选车页面
 */

public class RentCarSelectCarActivity extends OldBaseActivity<RentCarSelectCarActivity, RentCarSelectCarPresenter> implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * The car list; its adapter is created once in initRefresh and later fed new data through
     * adapter.updateData rather than being replaced.
     */
    @Bind(R.id.ll_rentcars)
    RecyclerView ll_rentcars;

    //下拉刷新控件
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;

    //取车日期
    @Bind(R.id.tv_pickup_cardata)
    TextView tv_pickup_cardata;
    @Bind(R.id.tv_pickup_cardata_weekDay)
    TextView tv_pickup_cardata_weekDay;

    //有多少天
    @Bind(R.id.tv_dateday)
    TextView tv_dateday;

    //还车日期
    @Bind(R.id.tv_return_cardata)
    TextView tv_return_cardata;
    @Bind(R.id.tv_return_cardata_weekDay)
    TextView tv_return_cardata_weekDay;

    //网点名称
    @Bind(R.id.tv_packName)
    TextView tv_packName;

    /**
     * Filled by DateUtil.getDateRange(1, 3) in initDefaultDate, which reads indices 1, 2, 4, 5 as
     * display text and 6, 7 as millisecond strings, so the array needs at least eight entries.
     */
    private String[] dateArray;

    //选择的取车日期
    private ua_2 startDate;

    /**
     * startDate and endDate are set only by applyDateRange; on the default range both stay null,
     * and openDatePicker then passes null for both date keys.
     */
    private ua_2 endDate;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;

    @Bind(R.id.ll_layout_Location)
    LinearLayout ll_layout_Location;
    @Bind(R.id.tv_tocarLocation)
    TextView tv_tocarLocation;
    @Bind(R.id.tv_getcarLocation)
    TextView tv_getcarLocation;

    /**
     * Request code for RentCarSelectDateActivity; onActivityResult acts on it whatever the result
     * code, but only when the data holds both START_KEY and END_KEY.
     */
    private static final int R_REQUEST_CODE_RENTCAR_DATE = 300;

    //当前是否是同一个城市
    private boolean isCurrentCity;
    //网点对象
    private RentCarNearCarPointBean.DataBean selectedPoint;
    /**
     * Created on the first showSelectDialog and reused afterwards with the same dialogView, so the
     * dialog's widgets keep their state between openings.
     */
    private WidthRatioDialog dialog;
    private View dialogView;
    private RentCarAdapter adapter;
    /**
     * These and the other dialog widget fields are null until initDialogView runs; code that
     * writes them directly, such as applyPickedPoint and the 501 result branch, is reached only
     * from screens opened by the dialog.
     */
    private TextView dialogCity, dialogAddress, dialogGetCity, dialogGetAddress;
    private TextView startDateText, endDateText;
    private TextView startTimeText, endTimeText;
    private TextView timeHintText;

    private TextView getCarCity, getCarAddress;
    private final String placeholder = "";
    /**
     * Backing list shared with the adapter; onCarsLoaded replaces it with the first page's list
     * and appends later pages to it.
     */
    private List<RentCarPackCar.DataBean.RecordsBean> carRecords = new ArrayList<>();
    /**
     * Pick-up and return clock times as HH:mm, defaulting to 12:00 in applyDateRange; they are
     * passed back to the date picker and shown next to the weekday.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Rental length shown in tv_dateday and passed to the order screen; it is 2 for the default
     * range and otherwise comes from END_DAYNUM, or 0 if that extra is absent.
     */
    private int dayCount = 0;
    /**
     * Pick-up and return instants in epoch milliseconds; both the car query and the fee
     * calculation format these, so they, not the header texts, define the searched range.
     */
    private long startMillis = 0;
    private long endMillis = 0;
    /**
     * City picked in the city screen, or TimeCarCache.city; onGeocodeSearched saves it into the
     * cache together with the geocoded coordinates.
     */
    private String selectedCity = "";
    /**
     * Created lazily in geocodeAddress with this activity as listener, then reused for every later
     * query.
     */
    private GeocodeSearch geocodeSearch;
    private TextView dialogTitle, getCarTitle;

    private LinearLayout selectCarLayout, getSelectCarLayout, toCarLayout;
    private TextView toCarCity, toCarAddress;
    private LinearLayout getCarInfoLayout;
    private LinearLayout getCarLayout;
    private LinearLayout checkBoxLayout;
    private CheckBox toCarDoorCheckBox;
    private CheckBox getCarDoorCheckBox;
    private SwitchButton switchButton;
    /**
     * Formats with the device time zone and a 24-hour clock (HH), so the times sent to the server
     * are local wall-clock times.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * One listener serves the two door-service checkboxes and the service switch, dispatched by
     * view id. It keeps each location bean's check flag equal to its checkbox and re-lays-out the
     * dialog through updateServiceVisibility.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cb_tocardoor:
                    // The bean may still be null if no address was picked yet; then only the
                    // layout changes, and the search button later refuses a ticked box without an
                    // address.
                    if (null != toCarLocation) {
                        toCarLocation.setCheck(isChecked);
                    }
                    // The switch state is passed rather than this box's state because the layout
                    // depends on the master switch as well as on each checkbox.
                    updateServiceVisibility(switchButton.isChecked());
                    break;
                case R.id.cb_getcardoor:
                    if (null != getCarLocation) {
                        getCarLocation.setCheck(isChecked);
                    }
                    updateServiceVisibility(switchButton.isChecked());
                    break;
                // Turning the switch on is refused when the outlet's carService holds a value
                // other than 1; null or empty counts as available. For example, carService "0"
                // sets the switch back off and shows a toast.
                case R.id.sb_switch:
                    //判断当前专营店是否拥有取送车服务
                    if (switchButton.isChecked() && selectedPoint != null) {
                        String carService = selectedPoint.carService;
                        if (carService == null || "".equals(carService) || "1".equals(carService)) {
                            updateServiceVisibility(isChecked);
                        } else {
                            //按钮回到关闭状态
                            switchButton.setChecked(false);
                            showToast("当前专营店没有取送车服务");
                        }
                    } else {
                        updateServiceVisibility(isChecked);
                    }
                    break;
            }
        }
    };

    /**
     * Handles both views wired by the binder; back hands result code 100 to the caller before
     * finishing.
     */
    @OnClick({R.id.rl_selectcarpack, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_selectcarpack:
                //弹出对话框进行选车
                showSelectDialog();
                break;
            case R.id.iv_back:
                setResult(100);
                finish();
                break;
        }
    }

    //弹框应用搜索
    private void applySearch() {
        // Restarts from page 1 with the dialog's current choices; without an outlet, it clears the
        // shared list so the empty-state view shows instead of stale cars.
        pageIndex = 1;
        if (selectedPoint != null) {
            loadCars();
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            carRecords.clear();
            showRecords(carRecords);
        }
    }

    //记录总页数
    private int totalPages = 1;
    //分页索引
    private int pageIndex = 1;

    /**
     * Door delivery and door pickup addresses, matching selectType 1 and 2 from the address
     * screen. A bean's check flag records whether its checkbox is ticked, and only checked beans
     * feed the fee request and the list's service price.
     */
    private RentCarLocationBean toCarLocation=null;
    private RentCarLocationBean getCarLocation=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initRefresh creates the adapter before initData triggers loadCars, whose result path
        // ends in adapter.updateData.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
        //加入下拉刷新功能
        initRefresh();
        //更新数据
        initData();
    }


    //刷新操作
    private void initRefresh() {
        //1.设置布局管理器
        ll_rentcars.setLayoutManager(new LinearLayoutManager(this));
        //2.设置条目
        adapter = new RentCarAdapter(this, carRecords,new OrderClickListener(),"");
        ll_rentcars.setAdapter(adapter);
        //2-2判断当前数据条数多少
        if (carRecords.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        //3.下拉刷新
        mrl_refresh.setMaterialRefreshListener(new RefreshListener());
        //设置加载更多
        mrl_refresh.setLoadMore(true);
    }


    /**
     * Pull-down restarts at page 1 and pull-up asks for the next page; loadCars decides whether
     * that page may be requested.
     */
    class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            //当前页面从1开始
            pageIndex = 1;
            //重新加载数据
            loadCars();
        }


        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // pageIndex is advanced before the check, so a refused request leaves it one past
            // totalPages; for example, with totalPages 3 it becomes 4, and finishRefresh then sees
            // a page other than 1 and ends the load-more state.
            pageIndex++;
            loadCars();
        }
    }

    //初始化选择日期
    private void initDefaultDate() {
        dateArray = DateUtil.getDateRange(1, 3);
        //取车时间
        tv_pickup_cardata.setText(dateArray[1]);
        //取车时间
        tv_pickup_cardata_weekDay.setText(dateArray[2]);
        //还车时间
        tv_return_cardata.setText(dateArray[4]);
        //还车时间
        tv_return_cardata_weekDay.setText(dateArray[5]);

        // Long.valueOf needs numeric strings at indices 6 and 7. dayCount below is set to 2
        // directly, not derived from these millis, so changing the getDateRange arguments means
        // changing it too.
        startMillis = Long.valueOf(dateArray[6]);
        endMillis = Long.valueOf(dateArray[7]);
        //显示的天数
        dayCount = 2;

        //选择天数
        tv_dateday.setText("" + dayCount + "");
    }

    //初始化网点
    private void initData() {
        //设置分页索引
        pageIndex=1;
        // Starts from the cached city; a later city pick overwrites selectedCity.
        selectedCity = TimeCarCache.city;
        Intent intent = getIntent();
        if(intent!=null){
            //更新网点的名称
            selectedPoint = (RentCarNearCarPointBean.DataBean) intent.getSerializableExtra("RentCarNearCarPointBean.DataBean");
            if(selectedPoint!=null){
                //显示当前的网点名称
                tv_packName.setText(selectedPoint.name);
            }

            //是否勾选取送车业务，如果为true，才会显示下面的地址
            switchOn = intent.getBooleanExtra("SwitchButton", false);
            // Key suffix 1 is the delivery address and 2 the pickup address; openOrder writes the
            // same keys, so the order screen reads them the same way.
            toCarLocation = (RentCarLocationBean) intent.getSerializableExtra("RentCarLocationBean1");
            getCarLocation = (RentCarLocationBean) intent.getSerializableExtra("RentCarLocationBean2");

            // With the switch off, the summary row is hidden whatever the beans hold.
            if(switchOn){
                initLocationViews();
            }else{
                ll_layout_Location.setVisibility(View.GONE);
            }

            //是否是当前城市
            isCurrentCity = intent.getBooleanExtra("isCurrentCity", true);


            //取出日期
            ua_2 startDateIntent = (ua_2) intent.getSerializableExtra("START_KEY");
            ua_2 endDateIntent = (ua_2) intent.getSerializableExtra("END_KEY");

            // Both dates must be present; if only one arrives, the default range is used and that
            // date is ignored.
            if(startDateIntent!=null && endDateIntent !=null){
                applyDateRange(startDateIntent, endDateIntent, intent);
                loadCars();
            }else{
                initDefaultDate();
                loadCars();
            }

        }else{
            //给日期控件赋值一个默认的日期信息
            initDefaultDate();
            loadCars();
        }


    }

    //显示取送车地点
    private void initLocationViews(){

        //送车上门的地点
        if (toCarLocation != null && toCarLocation.isCheck()) {
            // Delivery side: a checked bean shows its own address name. An existing but unchecked
            // bean falls back to the outlet name, and with no outlet the whole location row is
            // hidden.
            tv_tocarLocation.setText(toCarLocation.getName());
        }else if(null==toCarLocation){

            // Without a delivery bean, the row stays only if the pickup side is checked; the empty
            // branch leaves tv_tocarLocation as it was.
            if (getCarLocation != null && getCarLocation.isCheck()) {
            }else{
                ll_layout_Location.setVisibility(View.GONE);
            }

        }else{
            //判断网点

            if (selectedPoint != null) {
                tv_tocarLocation.setText(selectedPoint.name);
            }else {
                ll_layout_Location.setVisibility(View.GONE);
            }
        }

        //上门取车的地点

        if (getCarLocation != null && getCarLocation.isCheck()) {
            // The pickup side follows the same rules as the delivery side, with the roles swapped.
            tv_getcarLocation.setText(getCarLocation.getName());
        }else if(null==getCarLocation){
            if (toCarLocation != null && toCarLocation.isCheck()) {
            }else{
                ll_layout_Location.setVisibility(View.GONE);
            }
        }else{

            if (selectedPoint != null) {
                tv_getcarLocation.setText(selectedPoint.name);
            }else {
                ll_layout_Location.setVisibility(View.GONE);
            }
        }

        //如果都没勾选，那么隐藏
        if(null!=toCarLocation && null!=getCarLocation){
            // Two existing but unchecked beans would otherwise leave the row visible with the
            // outlet name on both sides.
            if(!toCarLocation.isCheck() && !getCarLocation.isCheck()){
                ll_layout_Location.setVisibility(View.GONE);
            }
        }
    }

    //初始化对话框布局
    private void initDialogView() {
        // The layout is inflated once. Later calls skip this block, so listeners are attached only
        // once, and the switch and checkboxes are set from the intent values only on the first
        // opening.
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_service_agreement, null);
            dialogCity = (TextView) dialogView.findViewById(R.id.tv_city);
            dialogAddress = (TextView) dialogView.findViewById(R.id.tv_address);

            dialogGetCity = (TextView) dialogView.findViewById(R.id.tv_getcity);
            dialogGetAddress = (TextView) dialogView.findViewById(R.id.tv_getaddress);

            startDateText = (TextView) dialogView.findViewById(R.id.tv_start_data);
            endDateText = (TextView) dialogView.findViewById(R.id.tv_end_data);
            startTimeText = (TextView) dialogView.findViewById(R.id.tv_start_time);
            endTimeText = (TextView) dialogView.findViewById(R.id.tv_end_time);
            timeHintText = (TextView) dialogView.findViewById(R.id.tv_time_hint);

            switchButton = (SwitchButton) dialogView.findViewById(R.id.sb_switch);
            // The switch is set before its listener is attached, so this initial state bypasses
            // the carService check.
            switchButton.setChecked(switchOn);
            switchButton.setOnCheckedChangeListener(checkedListener);

            dialogTitle = (TextView) dialogView.findViewById(R.id.tv_title);
            getCarTitle = (TextView) dialogView.findViewById(R.id.tv_getcartitle);

            selectCarLayout = (LinearLayout) dialogView.findViewById(R.id.ll_select_car);
            getSelectCarLayout = (LinearLayout) dialogView.findViewById(R.id.ll_getselect_car);

            toCarLayout = (LinearLayout) dialogView.findViewById(R.id.ll_toCarlayout);
            toCarCity = (TextView) dialogView.findViewById(R.id.tv_tocarcity);
            toCarAddress = (TextView) dialogView.findViewById(R.id.tv_tocaraddress);

            getCarInfoLayout = (LinearLayout) dialogView.findViewById(R.id.ll_getcarinfolayout);
            getCarLayout = (LinearLayout) dialogView.findViewById(R.id.ll_getcarlayout);
            getCarLayout = (LinearLayout) dialogView.findViewById(R.id.ll_getcarlayout);
            getCarInfoLayout = (LinearLayout) dialogView.findViewById(R.id.ll_getcarinfolayout);
            getCarCity = (TextView) dialogView.findViewById(R.id.tv_getcarcity);
            getCarAddress = (TextView) dialogView.findViewById(R.id.tv_getcaraddress);

            checkBoxLayout = (LinearLayout) dialogView.findViewById(R.id.ll_checkBox);
            toCarDoorCheckBox = (CheckBox) dialogView.findViewById(R.id.cb_tocardoor);
            getCarDoorCheckBox = (CheckBox) dialogView.findViewById(R.id.cb_getcardoor);

            toCarDoorCheckBox.setOnCheckedChangeListener(checkedListener);
            getCarDoorCheckBox.setOnCheckedChangeListener(checkedListener);

            // The checkbox listeners are already attached, so ticking a box here runs
            // checkedListener. That writes the same flag back and calls updateServiceVisibility,
            // and every widget that method touches has been looked up by now.
            if (toCarLocation != null) {
                toCarDoorCheckBox.setChecked(toCarLocation.isCheck());
            }

            if (getCarLocation != null) {
                getCarDoorCheckBox.setChecked(getCarLocation.isCheck());
            }
            //设置城市选择事件
            dialogCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    //操作时的城市
                    bundle.putString("location_city", TimeCarCache.city);
                    launchActivity(SelectCityActivityTimeCar.class, bundle, 100);
                }
            });

            dialogGetCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    //操作时的城市
                    bundle.putString("location_city", TimeCarCache.city);
                    launchActivity(SelectCityActivityTimeCar.class, bundle, 100);
                }
            });
            //设置地址选择事件
            dialogView.findViewById(R.id.rl_select_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转位置选择点
                    Intent intent = new Intent(RentCarSelectCarActivity.this, TimeCarPointSelectAty.class);
                    intent.putExtra("isCurrentCity", isCurrentCity);
                    startActivityForResult(intent, 200);
                }
            });

            dialogView.findViewById(R.id.rl_getselect_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转位置选择点
                    Intent intent = new Intent(RentCarSelectCarActivity.this, TimeCarPointSelectAty.class);
                    intent.putExtra("isCurrentCity", isCurrentCity);
                    startActivityForResult(intent, 200);
                }
            });

            //选择日期事件
            dialogView.findViewById(R.id.ll_startdata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDatePicker();
                }
            });
            dialogView.findViewById(R.id.ll_enddata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDatePicker();
                }
            });

            //搜索点击事件
            dialogView.findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果勾选了上门取车业务，那么勾选的项需要有地址才能查询
                    if(switchButton.isChecked()){
                        if(toCarDoorCheckBox.isChecked() && null==toCarLocation){
                            showToast("请选择送车上门地点");
                            return;
                        }
                        if(getCarDoorCheckBox.isChecked() && null==getCarLocation){
                            showToast("请选择上门取车地点");
                            return;
                        }
                    }

                    dialog.dismiss();
                    //进行查询
                    applySearch();
                }
            });

            // Delivery address screen: selectType 1 and request 501, so the returned bean becomes
            // toCarLocation.
            toCarAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地点查询页面
                    Intent intent = new Intent(RentCarSelectCarActivity.this, TimeCarSelectAddressActivity.class);
                    //目前城市
                    intent.putExtra("cityName", toCarCity.getText().toString());

                    //当前网点数据
                    intent.putExtra("RentCarNearCarPointBean.DataBean", selectedPoint);
                    intent.putExtra("selectType", 1);
                    startActivityForResult(intent, 501);
                }
            });

            // Pickup address screen: selectType 2 and request 501. cityName also comes from
            // toCarCity, which setDialogData gives the same cached city as getCarCity.
            getCarAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地点查询页面
                    Intent intent = new Intent(RentCarSelectCarActivity.this, TimeCarSelectAddressActivity.class);
                    //目前城市
                    intent.putExtra("cityName", toCarCity.getText().toString());
                    //选择标识，如果是上门取车选点，那么就是还车点！
                    intent.putExtra("selectType", 2);
                    intent.putExtra("RentCarNearCarPointBean.DataBean", selectedPoint);
                    startActivityForResult(intent, 501);
                }
            });
        }
    }

    //给对话框设置数据
    private void setDialogData() {
        // Copies the activity's current state into the dialog. It does nothing before the first
        // initDialogView, so presenter and picker callbacks can call it at any time.
        if (dialogView != null) {
            updateServiceVisibility(switchButton.isChecked());
            dialogCity.setText(TimeCarCache.city);
            dialogGetCity.setText(TimeCarCache.city);
            getCarCity.setText(TimeCarCache.city);
            toCarCity.setText(TimeCarCache.city);

            if (selectedPoint != null) {
                dialogAddress.setText(selectedPoint.name);
                dialogGetAddress.setText(selectedPoint.name);

                // The switch is shown only when carService is exactly "1"; any other value, null
                // included, hides it.
                if ("1".equals(selectedPoint.carService)) {
                    switchButton.setVisibility(View.VISIBLE);
                } else {
                    switchButton.setVisibility(View.GONE);
                }


            }
            // dialogAddress ends up with the header's outlet text in every case, including the
            // no-outlet message when selectedPoint is null.
            dialogAddress.setText(tv_packName.getText().toString());
            // The dialog copies the header texts rather than startMillis and endMillis, so the
            // header must be updated first, as applyDateRange does.
            startDateText.setText(tv_pickup_cardata.getText().toString());
            endDateText.setText(tv_return_cardata.getText().toString());
            startTimeText.setText(tv_pickup_cardata_weekDay.getText().toString());
            endTimeText.setText(tv_return_cardata_weekDay.getText().toString());
            timeHintText.setText(tv_dateday.getText().toString());
        }
    }

    //弹出选车对话框
    private void showSelectDialog() {
        // Inflate, then fill, then wrap: the dialog object is built only once around dialogView,
        // while setDialogData refreshes its contents on every opening.
        initDialogView();
        setDialogData();
        if (dialog == null) {
            dialog = new WidthRatioDialog(this, 0.9);
            dialog.setContentView(dialogView);
        }
        dialog.show();
    }

    //根据取送车服务开关和勾选状态切换对话框中的布局
    private void updateServiceVisibility(boolean serviceOn) {
        // Besides the dialog, this also fills or clears the activity's tv_tocarLocation and
        // tv_getcarLocation, so ticking a box changes the header summary right away.
        if (serviceOn) {
            getCarTitle.setVisibility(View.VISIBLE);
            getCarInfoLayout.setVisibility(View.VISIBLE);
            checkBoxLayout.setVisibility(View.VISIBLE);
            if (toCarDoorCheckBox.isChecked()) {
                selectCarLayout.setVisibility(View.GONE);
                toCarLayout.setVisibility(View.VISIBLE);
                dialogTitle.setText("");
                // An address name is shown only when the switch is on and the bean exists and is
                // checked; otherwise the header text is cleared, but toCarAddress keeps its last
                // text.
                if (dialogView != null && switchButton != null && switchButton.isChecked()
                        && toCarLocation != null && toCarLocation.isCheck()) {
                    toCarAddress.setText(toCarLocation.getName());
                    tv_tocarLocation.setText(toCarLocation.getName());
                } else {
                    tv_tocarLocation.setText("");
                }
            } else {
                selectCarLayout.setVisibility(View.VISIBLE);
                toCarLayout.setVisibility(View.GONE);
                dialogTitle.setText("");
                tv_tocarLocation.setText("");
            }
            if (getCarDoorCheckBox.isChecked()) {
                getSelectCarLayout.setVisibility(View.GONE);
                getCarLayout.setVisibility(View.VISIBLE);
                getCarTitle.setText("");
                if (dialogView != null && switchButton != null && switchButton.isChecked()
                        && getCarLocation != null && getCarLocation.isCheck()) {
                    getCarAddress.setText(getCarLocation.getName());
                    tv_getcarLocation.setText(getCarLocation.getName());
                } else {
                    tv_getcarLocation.setText("");
                }
            } else {
                getSelectCarLayout.setVisibility(View.VISIBLE);
                getCarLayout.setVisibility(View.GONE);
                getCarTitle.setText("选择还车网点");
                tv_getcarLocation.setText("");
            }
        } else {
            // With the service off, only the outlet rows stay visible; the header summary texts
            // are left as they were.
            selectCarLayout.setVisibility(View.VISIBLE);
            toCarLayout.setVisibility(View.GONE);
            getCarTitle.setVisibility(View.GONE);
            getCarInfoLayout.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.GONE);
            dialogTitle.setText("");
        }
    }

    /**
     * Gathers the fee-calculation inputs for a tapped car, and the presenter answers through
     * openOrder. Missing full-day money becomes "0", and delivery and pickup coordinates are sent
     * as "lat,lon" only for checked beans, as empty text otherwise.
     */
    class OrderClickListener implements RentCarAdapter.OnRentClickListener {

        @Override
        public void onRentClick(RentCarPackCar.DataBean.RecordsBean carBean) {
            String branId = carBean.getBranchId();
            String money = carBean.getFulldayMmoney();
            if (money == null || "".equals(money)) {
                money = "0";
            }
            String carId = carBean.getId();
            Date date1 = new Date(startMillis);
            Date date2 = new Date(endMillis);

            // These locals hide the startTime and endTime fields; they hold full timestamps built
            // from the millis, not the HH:mm values.
            String startTime = dateFormat.format(date1);
            String endTime = dateFormat.format(date2);
            String getCarLocationStr = "";
            String toCarLocationStr = "";
            if (null != toCarLocation && toCarLocation.isCheck()) {
                toCarLocationStr = toCarLocation.getLat() + "," + toCarLocation.getLon();
            }
            if (null != getCarLocation && getCarLocation.isCheck()) {
                getCarLocationStr = getCarLocation.getLat() + "," + getCarLocation.getLon();
            }
            //试算接口
            presenter.calcAlFee(money, branId, carBean, carId, startTime, endTime, "5", toCarLocationStr,getCarLocationStr);
        }
    }

    /**
     * Service-switch state from the intent; it is read only when the dialog is first built, and
     * after that switchButton holds the live state.
     */
    private boolean switchOn=false;

    //解析日期
    private void applyDateRange(ua_2 startDate, ua_2 endDate, Intent intent) {
        //获取日历控件选择的日期
        this.startDate = startDate;
        this.endDate = endDate;
        //取时间
        startTime = intent.getStringExtra("START_TIME");
        if(null==startTime || "".equals(startTime)){
            startTime= "12:00";
        }
        endTime = intent.getStringExtra("END_TIME");
        if(null==endTime || "".equals(endTime)){
            endTime= "12:00";
        }

        //取毫秒数
        startMillis = intent.getLongExtra("START_KEY_LONG", 0);
        // Without millis from the picker, the instant is getDate().getTime() plus the HH:mm
        // offset. For example, 12:00 adds 12*60*60*1000 = 43,200,000 ms and 09:30 adds 34,200,000
        // ms; a time without a colon makes t1[1] throw.
        if (startMillis == 0) {
            String[] t1 = startTime.split(":");
            startMillis = this.startDate.getDate().getTime() +
                    Integer.parseInt(t1[0]) * 60 * 60 * 1000 + Integer.parseInt(t1[1]) * 60 * 1000;
        }
        endMillis = intent.getLongExtra("END_KEY_LONG", 0);
        if (endMillis == 0) {
            String[] t1 = endTime.split(":");
            endMillis = this.endDate.getDate().getTime() +
                    Integer.parseInt(t1[0]) * 60 * 60 * 1000 + Integer.parseInt(t1[1]) * 60 * 1000;
        }
        // The day count is taken as given, 0 if the extra is absent; it is not recomputed from the
        // millis.
        dayCount = intent.getIntExtra("END_DAYNUM", 0);

        tv_pickup_cardata.setText(this.startDate.getMonthAndDay());
        tv_pickup_cardata_weekDay.setText(this.startDate.getWeekToDay() + " " + startTime);
        tv_return_cardata.setText(this.endDate.getMonthAndDay());
        tv_return_cardata_weekDay.setText(this.endDate.getWeekToDay() + " " + endTime);
        tv_dateday.setText("" + dayCount + "");
    }

    /**
     * Makes the located city's values the current cache entry again, then asks the presenter for
     * nearby outlets using the cached lon and lat.
     */
    private void searchLocationCity() {
        //恢复定位城市信息后进行搜索
        TimeCarCache.save(TimeCarCache.locationCity, TimeCarCache.locationAddress, TimeCarCache.locationLon, TimeCarCache.locationLat, TimeCarCache.locationCityCode);
        presenter.loadNearCars(TimeCarCache.lon, TimeCarCache.lat, "100");
    }

    //更新车辆列表数据
    private void showRecords(List<RentCarPackCar.DataBean.RecordsBean> records) {
        //先判断是否有没数据
        if (records.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        // The outlet's service price reaches the adapter only when at least one door service is
        // checked; otherwise empty text is passed.
        String salePrice="";
        if(null!=selectedPoint && null!=selectedPoint.carServicePrice){
            salePrice = selectedPoint.carServicePrice;
        }
        if((null!=toCarLocation && toCarLocation.isCheck()) || (null!=getCarLocation && getCarLocation.isCheck())){

        }else{
            salePrice="";
        }
        adapter.updateData(records,salePrice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarselectcar;
    }

    @Override
    protected RentCarSelectCarPresenter createPresenter() {
        return new RentCarSelectCarPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches by request code. Codes 200 and 501 also need a specific result code (100 and
        // 101), while 100 and 300 only need non-null data.
        Log.e("", "onActivityResult: ==========requestCode=" + requestCode + ",resultCode=" + resultCode);
        // 来自城市选择的返回数据
        if (requestCode == 100) {
            Log.e("", "");
            // 如果数据不为空
            if (data != null) {
                // 获取选中的城市
                selectedCity = data.getStringExtra("selected_city");
                Log.e("", "onActivityResult: -----选择城市: " + selectedCity);
                //选中的是定位城市
                if (selectedCity.equals(TimeCarCache.locationCity)) {
                    isCurrentCity = true;
                    //进行搜索操作
                    searchLocationCity();
                } else {
                    isCurrentCity = false;
                    //进行编码
                    geocodeCity(selectedCity);
                }
            }
        } else if (requestCode == 200 && resultCode == 100) {
            Log.e("", "onActivityResult: ==========地图选点返回");
            applyPickedPoint(data);
        } else if (requestCode == R_REQUEST_CODE_RENTCAR_DATE) {// 来自选择日期和时间的。

            Log.e("", "onActivityResult: ==========日历返回");
            if (null != data) {
                //获取日历控件选择的日期
                ua_2 START_KEY = (ua_2) data.getSerializableExtra("START_KEY");
                ua_2 END_KEY = (ua_2) data.getSerializableExtra("END_KEY");
                if (null != START_KEY && null != END_KEY) {
                    //设置年月日和时间
                    applyDateRange(START_KEY, END_KEY, data);
                    setDialogData();
                }
            }
        } else if (requestCode == 500 && resultCode == 101) {
            //来自地点选择的点选择后的返回
            if (null != data) {
                //哪一个区域选择的标识
                int selectType = data.getIntExtra("selectType", 0);
                if (selectType == 1) {
                    toCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                    toCarAddress.setText(toCarLocation.getName());
                    tv_tocarLocation.setText(toCarLocation.getName());
                    toCarLocation.setCheck(toCarDoorCheckBox.isChecked());
                } else if (selectType == 2) {
                    getCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                    getCarAddress.setText(getCarLocation.getName());
                    tv_getcarLocation.setText(getCarLocation.getName());
                    getCarLocation.setCheck(getCarDoorCheckBox.isChecked());
                }
            }

        } else if (requestCode == 501 && resultCode == 101) {
            // The bean's check flag is copied from the dialog checkbox, so an address picked while
            // its box is unticked is kept but not used by the fee request or the list price.
            int type = data.getIntExtra("selectType", 0);
            if (type == 1) {
                toCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                toCarAddress.setText(toCarLocation.getName());
                tv_tocarLocation.setText(toCarLocation.getName());
                toCarLocation.setCheck(toCarDoorCheckBox.isChecked());
            } else if (type == 2) {
                getCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                getCarAddress.setText(getCarLocation.getName());
                tv_getcarLocation.setText(getCarLocation.getName());
                getCarLocation.setCheck(getCarDoorCheckBox.isChecked());
            }
        }
    }

    /**
     * 处理地图选点返回的网点数据
     * @param data
     */
    private void applyPickedPoint(Intent data) {
        // A returned outlet resets the door services: the switch goes off, both beans are dropped
        // and the address texts are cleared, so no address picked for the previous outlet carries
        // over.
        selectedCity = TimeCarCache.city;
        if(null!=data && null!=data.getSerializableExtra("RentCarNearCarPointBean.DataBean")){
            //有当前数据，那么就赋值一下
            selectedPoint = (RentCarNearCarPointBean.DataBean) data.getSerializableExtra("RentCarNearCarPointBean.DataBean");
            tv_packName.setText(selectedPoint.name);
            if(null!=selectedPoint){
                dialogAddress.setText(selectedPoint.name);
                dialogGetAddress.setText(selectedPoint.name);
                //更新取送车的勾选框状态
                switchButton.setChecked(false);
                toCarLocation = null;
                getCarLocation = null;
                toCarAddress.setText("");
                getCarAddress.setText("");
                // Returns before setDialogData, so only the dialog fields set above are refreshed.
                // The car list is not reloaded here; it changes on the next search or refresh.
                return;
            }
        }else{
            tv_packName.setText(getString(R.string.rentCar_no_nearPoint));
        }
        setDialogData();
    }

    //打开手动选择日期时间页面
    private void openDatePicker() {
        // Passes the current dates (null while on the default range), the clock times and fixed
        // working hours 09:00 to 18:00; the picker answers under request 300.
        Bundle b = new Bundle();
        b.putSerializable("START_KEY", startDate);
        b.putSerializable("END_KEY", endDate);

        b.putSerializable("START_TIME", startTime);
        b.putSerializable("END_TIME", endTime);

        b.putString("START_WORK_TIME", "09:00");
        b.putString("END_WORK_TIME", "18:00");

        launchActivity(RentCarSelectDateActivity.class, b, R_REQUEST_CODE_RENTCAR_DATE);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // An empty or missing result is dropped: nothing is saved, no outlet search starts, and
        // the previous outlet stays selected.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        //取出第一个坐标点
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        String lng = "" + latLonPoint.getLongitude();
        String lat = "" + latLonPoint.getLatitude();
        /// 得到城市编码和地址
        String cityCode = geocodeAddress.getAdcode();
        String addressName = geocodeAddress.getFormatAddress();
        Log.e("", "=======onGeocodeSearched 地理编码的结果: " + "address: " + addressName + " , cityCode: " + cityCode);
        //保存城市信息
        TimeCarCache.save(selectedCity, "", lng, lat, cityCode);
        //执行搜索操作
        presenter.loadNearCars(TimeCarCache.lon, TimeCarCache.lat, "100");
    }

    private void geocodeCity(String selectedCity) {
        // The city name serves as both the address text and the city scope of the query.
        geocodeAddress(selectedCity, selectedCity);
    }

    //地址编码
    private void geocodeAddress(String cityName, String address) {
        Log.e("", "");
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(RentCarSelectCarActivity.this);
            geocodeSearch.setOnGeocodeSearchListener(RentCarSelectCarActivity.this);
        }
        GeocodeQuery query = new GeocodeQuery(cityName, address);
        // The query is asynchronous; its result arrives later in onGeocodeSearched on this
        // activity.
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * The first outlet returned becomes the selection. An empty list clears it, after which
     * loadCars stops at its null-outlet check. Cars are not reloaded here, and t.data must not be
     * null.
     */
    public void onNearPointLoaded(RentCarNearCarPointBean t) {
        //有无数据判断
        if(t.data.size()>0){
            //默认第一个为目标对象
            selectedPoint = t.data.get(0);
            tv_packName.setText(selectedPoint.name);
        }else{
            //为空，进行处理
            selectedPoint=null;
            tv_packName.setText(getString(R.string.rentCar_no_nearPoint));
        }
        setDialogData();
    }

    //加载车列表方法
    public void onCarsLoaded(RentCarPackCar t) {
        RentCarPackCar.DataBean data = t.getData();
        //总共页数
        totalPages = data.getPages();
        // Page 1 replaces carRecords with the server's list, so the adapter's old list reference
        // is left behind, and showRecords passes the new one through updateData. Later pages are
        // appended; for example, two pages of 20 rows leave 40 items.
        if (pageIndex == 1) {
            carRecords = data.getRecords();
        } else {
            List<RentCarPackCar.DataBean.RecordsBean> records = data.getRecords();
            carRecords.addAll(records);
        }
        //更新数据
        showRecords(carRecords);
    }

    //分页查询车辆列表
    public void loadCars() {
        //先判断有没有总页数
        if (totalPages > 0) {
            //有总页数
            if (totalPages < pageIndex) {
                // A page past totalPages is refused. totalPages starts at 1, and a value of 0 or
                // less allows only page 1; for example, totalPages 2 with pageIndex 3 ends here.
                showNoMoreData();
                return;
            }
        } else {
            //没有总页数
            if (pageIndex != 1) {
                showNoMoreData();
                return;//超出界限
            }
        }
        //没有网点时没有车可查
        if (selectedPoint == null) {
            // Without an outlet, only the spinner is stopped; the list is left as it is.
            finishRefresh();
            return;
        }
        //请求数据
        Date date1 = new Date(startMillis);
        Date date2 = new Date(endMillis);

        String startTime = dateFormat.format(date1);
        String endTime = dateFormat.format(date2);
        // Asks for 20 cars per page for the outlet between the formatted pick-up and return
        // instants; the fixed "3" is passed unchanged.
        presenter.loadPackCars("20", String.valueOf(pageIndex), selectedPoint.id, "3", startTime,
                endTime);
    }

    /**
     * Serves both gestures; finishRefresh picks which one to end from pageIndex.
     */
    public void showNoMoreData() {
        //结束刷新状态后提示没有更多数据
        finishRefresh();
        showToast("没有更多数据!");
    }

    //刷新设置方法
    public void finishRefresh() {
        //判断当前是刷新还是加载
        if (mrl_refresh != null) {
            // pageIndex shows which gesture is running: page 1 ends the pull-down state, and any
            // other page ends load-more.
            if (pageIndex == 1) {
                //刷新
                mrl_refresh.finishRefresh();
            } else {
                //加载
                mrl_refresh.finishRefreshLoadMore();
            }
        }
    }

    //试算结果返回后跳转到订单页面
    public void openOrder(RentCarAlFeeCalc.DataBean dataBean, RentCarPackCar.DataBean.RecordsBean carBean) {
        // A null fee result opens nothing. The bundle reuses the RentCarLocationBean1/2 and outlet
        // keys that initData reads, plus both millis and the day count, so the order screen gets
        // the exact searched range.
        if (dataBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarAlFeeCalc.DataBean", dataBean);
        bundle.putSerializable("RentCarPackCar.DataBean.RecordsBean", carBean);
        bundle.putSerializable("END_DAYNUM", dayCount);
        bundle.putLong("START_KEY_LONG", startMillis);
        bundle.putLong("END_KEY_LONG", endMillis);
        bundle.putSerializable("RentCarLocationBean1", toCarLocation);
        bundle.putSerializable("RentCarLocationBean2", getCarLocation);
        bundle.putSerializable("RentCarNearCarPointBean.DataBean", selectedPoint);
        openActivityWithBundle(RentCarOrderActivityNew.class, bundle);
    }
}
