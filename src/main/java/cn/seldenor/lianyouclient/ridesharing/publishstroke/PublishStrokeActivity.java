/*
 * Builds a ride request from a PublishStrokeParams passed in the intent, shows its two endpoints
 * on an AMap, and sends the request through PublishStrokePresenter. setFirstLoadDone reads the
 * intent extras and then branches. A passenger gets one seat, a fare estimate and the inline form;
 * a driver gets four seats and a PublishPopup summary. The time, seat and remark pickers each
 * write into the shared publishBean, and both publish paths read it back, while startMillis
 * carries the earliest time from the first time picker to the second. The presenter reports back
 * through onFareEstimated, which caches the two prices used when publishing, and through
 * onStrokePublished, which opens the waiting screen.
 */
package cn.seldenor.lianyouclient.ridesharing.publishstroke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.PublishPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.ridesharing.myutils.OptionsPickerPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimePickerBuilder;
import cn.seldenor.lianyouclient.ridesharing.myutils.RemarkDialog;
import cn.seldenor.lianyouclient.ridesharing.selectpos.SelectPositionActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.WaitDriverActivity;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.umeng.pro.PublishStrokeParams;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.DriverStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.PayEstiMateBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Activity holding the publish form; the view fields are bound in initView and the presenter is
 * supplied by createPresenter.
 */
public class PublishStrokeActivity extends OldBaseActivity<PublishStrokeActivity, PublishStrokePresenter> {

    private Button publishButton;
    private Button cancelButton;
    private RelativeLayout carpoolLayout;
    private RelativeLayout singleLayout;
    private TextView singleText;
    private OptionsPickerPopup optionsPicker;
    private MapView mapView;
    private AMap aMap;

    private LinearLayout insuranceLayout;
    private TextView carpoolTitle;
    private TextView singleTitle;
    private RelativeLayout singleTopLayout;
    private RelativeLayout singleBottomLayout;
    private RelativeLayout poolTopLayout;
    private RelativeLayout poolBottomLayout;

    /**
     * Starts as an empty params object and is replaced by the intent's PUBLISH_BEAN extra, when
     * one is present; every picker writes into it and both publish calls read from it.
     */
    private PublishStrokeParams publishBean = new PublishStrokeParams();

    private RelativeLayout driverRuleLayout;
    private Button issueButton;

    /**
     * Read from the IS_DRIVER extra, where 1 means driver; it chooses the seat defaults, the
     * picker titles and options, and whether the popup or the inline form is updated.
     */
    private boolean isDriver = false;
    private LinearLayout sumLayout;

    private LinearLayout remarkLayout;
    private TextView strokeTimeText;
    private LinearLayout strokePersonLayout;
    private TextView strokePersonText;
    /**
     * Holds only the latest-time picker; the earliest-time picker is a local in showTimePicker, so
     * this field stays null until the second picker is first built.
     */
    private TimePickerBuilder timePicker;
    /**
     * Set to true once a finger is lifted from the map.
     */
    private boolean mapTouched;
    /**
     * From the IS_OA_ORDER extra; when true, the flag passed to estimateFare and to both publish
     * calls is 0, otherwise 1.
     */
    private boolean isOaOrder;
    private LinearLayout poolingTypeLayout;
    private ImageView backKey;
    private TextView togetherText;
    private TextView notTogetherText;
    private RemarkDialog remarkDialog;
    private PublishPopup publishPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issuejourney;
    }

    /**
     * Must run before setListeners, because every listener below dereferences these fields.
     */
    private void bindViews() {
        backKey = findViewById(R.id.backkey);
        mapView = findViewById(R.id.map);
        carpoolLayout = findViewById(R.id.ll_carpooling);
        singleLayout = findViewById(R.id.ll_single);
        issueButton = findViewById(R.id.issue);
        sumLayout = findViewById(R.id.ll_sum);
        poolingTypeLayout = findViewById(R.id.ll_poolingType);
        driverRuleLayout = findViewById(R.id.rl_driverrule);
        cancelButton = findViewById(R.id.cancel);
        publishButton = this.findViewById(R.id.publish);
        togetherText = findViewById(R.id.together);
        notTogetherText = findViewById(R.id.notogether);
        singleText = findViewById(R.id.single);
        strokeTimeText = findViewById(R.id.tv_strokeTime);
        strokePersonText = findViewById(R.id.tv_strokePerson);
        strokePersonLayout = findViewById(R.id.ll_strokePerson);
        remarkLayout = findViewById(R.id.ll_strokeRemark);
        insuranceLayout = findViewById(R.id.ll_insurance);
        carpoolTitle = findViewById(R.id.tv_cpTitle);
        singleTitle = findViewById(R.id.tv_singleTitle);
        singleTopLayout = findViewById(R.id.rl_singleTop);
        singleBottomLayout = findViewById(R.id.rl_singleBt);
        poolTopLayout = findViewById(R.id.rl_poolTop);
        poolBottomLayout = findViewById(R.id.rl_poolBt);
    }


    private void setListeners() {
        // Setting even an empty listener makes the view clickable, so taps on this layout are
        // consumed instead of reaching the views beneath it.
        sumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        backKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        issueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero start or latest time means the window is incomplete, so the first picker
                // reopens; for passengers it chains into the latest-time picker.
                if (publishBean.getStartTime() == 0 || publishBean.getLatestTime() == 0) {
                    showTimePicker(1, false);
                    return;
                }
                // The has_publish flag is written only in onStrokePublished for passengers; until
                // it is set, the rule layout is shown and publishing waits for publishButton.
                boolean hasPublish = (boolean) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "has_publish", false);
                if (hasPublish) {
                    publishDetailedStroke();
                } else {
                    driverRuleLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                driverRuleLayout.setVisibility(View.GONE);
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishDetailedStroke();
            }
        });

        // The two mode layouts act as a pair of radio choices; publishDetailedStroke reads
        // carpoolLayout.isSelected to pick both the order type and the fare.
        carpoolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carpoolLayout.setSelected(true);
                singleLayout.setSelected(false);
                carpoolTitle.setSelected(true);
                singleTitle.setSelected(false);
                poolTopLayout.setSelected(true);
                singleTopLayout.setSelected(false);
                poolBottomLayout.setSelected(true);
                singleBottomLayout.setSelected(false);
            }
        });

        singleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carpoolLayout.setSelected(false);
                singleLayout.setSelected(true);
                carpoolTitle.setSelected(false);
                singleTitle.setSelected(true);
                poolTopLayout.setSelected(false);
                singleTopLayout.setSelected(true);
                poolBottomLayout.setSelected(false);
                singleBottomLayout.setSelected(true);
            }
        });


        strokeTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(1, false);
            }
        });

        // Passing false for the second argument keeps the remark dialog from opening after a seat
        // is chosen.
        strokePersonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSeatPicker(isDriver, false);
            }
        });

        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(false);
            }
        });

        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a not-yet-available toast and changes no state.
                showToast("暂未开放");
            }
        });
    }

    /**
     * Sends destination fields first, then origin fields, the seat count as a string, an empty
     * string and the OA flag; the result arrives in onFareEstimated, and it must be called again
     * whenever seatNum changes.
     */
    private void estimateFare() {
        presenter.estimateFare(publishBean.getDestinationCitycode(), publishBean.getDestinationLat(), publishBean.getDestinationLon(), publishBean.getOriginCitycode(), publishBean.getOriginLat(), publishBean.getOriginLon(), String.valueOf(publishBean.getSeatNum()), "", isOaOrder ? 0 : 1);
    }


    /**
     * Needs publishBean to hold parseable coordinate strings; Double.parseDouble throws on null or
     * non-numeric values, which would abort setFirstLoadDone.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The negative margin moves the map logo down by 50 from its default place.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        //隐藏放大缩小控制器
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //关闭地图手势旋转功能
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        AmapHelper helper = new AmapHelper();
        helper.setupMap(context, aMap);

        // Only ACTION_UP sets the flag, so a drag counts once, when it ends.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapTouched = true;
                }
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        if (publishBean != null) {
            //起点
            LatLng originPoint = new LatLng(Double.parseDouble(publishBean.getOriginLat()), Double.parseDouble(publishBean.getOriginLon()));
            String startAddress = publishBean.getOrigin();
            String endAddress = publishBean.getDestination();
            addMarker(originPoint, 0, startAddress);
            //终点
            LatLng destinationPoint = new LatLng(Double.parseDouble(publishBean.getDestinationLat()), Double.parseDouble(publishBean.getDestinationLon()));
            addMarker(destinationPoint, 1, endAddress);
            //地图调整
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(originPoint);
            latLngList.add(destinationPoint);
            for (int i = 0; i < latLngList.size(); i++) {
                builder.include(latLngList.get(i));
            }
            LatLngBounds bounds = builder.build();
            // The padding order is left, right, top, bottom; on a 1080x1920 screen that gives 180,
            // 180, 320 and 960 pixels, which keeps both markers above the lower half of the
            // screen.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, screenWidth / 6, screenWidth / 6, screenHeight / 6, screenHeight / 2));
        }
    }


    @Override
    public void onBackPressed() {
        // The rule layout works as a modal overlay: back closes it first and does nothing else.
        if (driverRuleLayout.getVisibility() == View.VISIBLE) {
            driverRuleLayout.setVisibility(View.GONE);
        } else {
            // Back starts a new position selection screen with the same role and OA flag, then
            // finishes this one, instead of returning to whatever was below in the stack.
            Intent intent = new Intent(this, SelectPositionActivity.class);
            intent.putExtra("IS_DRIVER", isDriver ? 1 : 0);
            intent.putExtra("IS_OA_ORDER", isOaOrder);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be bound by then, or this
        // line throws a NullPointerException.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * MapView requires each lifecycle event to be forwarded to it; these overrides do that after
     * calling the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void initView() {
        // Binding must come before setListeners, because setListeners reads the bound fields.
        super.initView();
        bindViews();
        setListeners();
    }

    /**
     * Filled once, when the remark dialog is first built, and handed to that dialog as its tags.
     */
    List<StrokeRemarkPopup.RemarkItem> remarkItems = new ArrayList<>();

    /**
     * The dialog is built lazily and then reused, so the tags, the city highlight and the listener
     * are set only on the first call; later calls just show it again.
     */
    private void showRemarkDialog(boolean hasUserCitySelected) {
        if (remarkDialog == null) {
            remarkDialog = new RemarkDialog(this);
            List<StrokeRemarkPopup.RemarkItem> list = new ArrayList<>();
            List<String> tags = getRemarkOptions();
            for (int i = 0; i < tags.size(); i++) {
                StrokeRemarkPopup.RemarkItem item = new StrokeRemarkPopup.RemarkItem(tags.get(i), false);
                remarkItems.add(item);
            }
            remarkDialog.setTags(remarkItems);
            // Receives both city codes as they are when the dialog is first built.
            remarkDialog.highlightCityMatch(publishBean.getOriginCitycode(), publishBean.getDestinationCitycode());
            remarkDialog.setOnRemarkSelectedCompleteListener(new RemarkDialog.RemarkSelectListener() {
                @Override
                public void onSelected(String remark, int tollFee) {
                    sumLayout.setVisibility(View.VISIBLE);
                    poolingTypeLayout.setVisibility(View.VISIBLE);
                    publishBean.setRemark(remark);
                    publishBean.setTollFee(tollFee);
                }

                @Override
                public void onClose() {
                    sumLayout.setVisibility(View.VISIBLE);
                    poolingTypeLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        remarkDialog.show();
    }


    /**
     * The intent extras must be read before initMap, because the map reads coordinates from
     * publishBean and the role decides the seat default below.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getSerializableExtra("PUBLISH_BEAN") != null) {
                // When the extra is missing, the empty default bean stays in place, and initMap
                // then has no coordinates to parse.
                publishBean = (PublishStrokeParams) intent.getSerializableExtra("PUBLISH_BEAN");
            }
            isDriver = intent.getIntExtra("IS_DRIVER", 0) == 1;
            isOaOrder = intent.getBooleanExtra("IS_OA_ORDER", false);
        }
        initMap();

        // Passengers default to one seat and get a fare estimate at once; the estimate uses that
        // seat count, so setSeatNum has to run first.
        if (!isDriver) {
            //乘客
            publishBean.setSeatNum(1);
            //预估费用
            estimateFare();
            //行程时间
            strokeTimeText.setText("未选择出发时间");
            strokePersonText.setText("1人");
        } else {
            // Drivers default to four seats; the popup must be built here, before any picker
            // callback calls publishPopup.setTime or setSeatNum.
            publishBean.setSeatNum(4);
            showPublishPopup();
        }
        // Opens the earliest-time picker immediately with true, so a passenger's later latest-time
        // choice also resets the remark and sets the toll fee.
        showTimePicker(1, true);

        // Carpool is selected by default, which makes publishDetailedStroke use order type 1 and
        // the carpool price unless the user switches.
        carpoolLayout.setSelected(true);
        carpoolTitle.setSelected(true);
        poolTopLayout.setSelected(true);
        poolBottomLayout.setSelected(true);

    }


    /**
     * Inflated with no parent, so BitmapDescriptorFactory.fromView can render it as a marker icon.
     */
    public View createOriginMarkerView(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_infomarker_origin, null);
        TextView tv_address = view.findViewById(R.id.tv_address);//地址
        tv_address.setText(text);
        return view;
    }


    @Override
    protected PublishStrokePresenter createPresenter() {
        return new PublishStrokePresenter();
    }

    /**
     * Type 1 picks the earliest departure, and any other value picks the latest; the second flag
     * is carried from the first picker into the second.
     */
    private void showTimePicker(int TimeSelectType, boolean showPersonalEconomicPop) {
        if (TimeSelectType == 1) {
            // Built fresh on each call: three days to choose from, starting ten minutes ahead, in
            // five-minute steps.
            TimePickerBuilder timePicker = new TimePickerBuilder(this);
            timePicker.setEstimatedLabel(isDriver);
            timePicker.setDayCount(3);
            timePicker.setDelayMinutes(10);
            timePicker.setMinuteStep(5);
            timePicker.setShowRelativeDay(true);
            timePicker.setTimeSelectListener(new TimePickerBuilder.TimeSelectListener() {

                @Override
                public void onTimeSelect(String time, long timeMillis) {
                    // startMillis stays in milliseconds while publishBean stores seconds; for
                    // example, 1,700,000,000,000 ms is stored as 1,700,000,000.
                    startMillis = timeMillis;
                    publishBean.setStartTime(startMillis / 1000);
                    // A driver sets only the start time, formatted with -1 as the end, and the
                    // popup is refreshed; a passenger's range uses 0 as the end until the
                    // latest-time picker runs next.
                    if (isDriver) {
                        String timeIntegral = TimeFormatUtils.formatTripRange(publishBean.getStartTime(), -1);
                        publishPopup.setTime(timeIntegral);
                        refreshPublishPopup();
                    } else {
                        String timeIntegral = TimeFormatUtils.formatTripRange(publishBean.getStartTime(), 0);
                        strokeTimeText.setText(timeIntegral);
                        showTimePicker(2, showPersonalEconomicPop);
                    }
                }
            });
            timePicker.setOnCloseListener(new TimePickerBuilder.CloseListener() {
                @Override
                public void onClose() {
                    if (isDriver) {
                        refreshPublishPopup();
                    } else {
                        sumLayout.setVisibility(View.VISIBLE);
                        poolingTypeLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            timePicker.setHalfCircleBackground(true);
            timePicker.showDayHourMinute();
        } else {
            // Stored in the field so the selection listener below can reach selectionEnabled on
            // this same instance.
            timePicker = new TimePickerBuilder(this);
            timePicker.setTitle("最晚出发时间");
            // startMillis makes the earliest chosen time the lower starting point of this picker.
            timePicker.setStartMillis(startMillis);
            timePicker.setMinuteStep(5);
            timePicker.setShowRelativeDay(true);
            timePicker.setTimeSelectListener(new TimePickerBuilder.TimeSelectListener() {

                @Override
                public void onTimeSelect(String time, long timeMillis) {
                    // A latest time before the earliest one is rejected: selection is disabled and
                    // nothing is stored. With a start of 08:30, picking 08:15 shows the toast and
                    // leaves latestTime unchanged.
                    if (startMillis > timeMillis) {
                        /**
                         * 如果最晚出发时间早于最早出发时间
                         * */
                        timePicker.selectionEnabled = false;
                        ToastUtil.showShort(PublishStrokeActivity.this, "最晚出发时间不能早于最早出发时间");
                        return;
                    }
                    // Converted to seconds, the same unit as the start time, before the range text
                    // is formatted from both.
                    publishBean.setLatestTime(timeMillis / 1000);
                    String timeIntegral = TimeFormatUtils.formatTripRange(publishBean.getStartTime(), publishBean.getLatestTime());
                    strokeTimeText.setText(timeIntegral);
                    if (showPersonalEconomicPop) {
                        sumLayout.setVisibility(View.VISIBLE);
                        poolingTypeLayout.setVisibility(View.VISIBLE);
                        publishBean.setRemark("");
                        // Only on the path opened at first load: the remark is cleared and the
                        // toll fee is 1 when both city codes match, 0 otherwise.
                        publishBean.setTollFee(calculateTollFee(publishBean.getOriginCitycode(), publishBean.getDestinationCitycode()));
                    }
                }
            });
            timePicker.setOnCloseListener(new TimePickerBuilder.CloseListener() {
                @Override
                public void onClose() {
                    // Closing this picker clears latestTime to 0, so the next issue tap reopens
                    // the time pickers.
                    publishBean.setLatestTime(0);
                    sumLayout.setVisibility(View.VISIBLE);
                    poolingTypeLayout.setVisibility(View.VISIBLE);
                }
            });
            timePicker.setHalfCircleBackground(true);
            timePicker.showDayHourMinute();
        }
    }

    /**
     * Stays 0 until the first time picker reports a selection; the second picker uses it as its
     * lower bound and for the ordering check.
     */
    long startMillis = 0;

    /**
     * Built once and reused, so the options, title and isDriver captured in the callbacks all come
     * from the first call; the picker shows the presenter's seat list for drivers and its
     * passenger list otherwise.
     */
    private void showSeatPicker(boolean isDriver, boolean showRemarkDialog) {
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerPopup<>(this);
            ArrayList<String> options1Items = isDriver ? presenter.getSeatOptions() : presenter.getPassengerOptions();
            optionsPicker.setOptions(options1Items);
            optionsPicker.setCyclic(false);
            if (isDriver) {
                optionsPicker.setTitle("剩余座位数");
            } else {
                optionsPicker.setTitle(getString(R.string.number_of_passengers));
            }
            optionsPicker.setSelectedOptions(0);
            optionsPicker.setOnoptionsSelectListener(new OptionsPickerPopup.OptionsSelectListener() {
                @Override
                public void onOptionsSelect(int o1, int o2, int o3) {
                    // Row indexes start at 0, so the seat count is index plus one; picking the
                    // third row, index 2, stores 3.
                    publishBean.setSeatNum(o1 + 1);
                    if (isDriver) {
                        publishPopup.setSeatNum(String.valueOf(publishBean.getSeatNum()));
                        refreshPublishPopup();
                    } else {
                        // The fare depends on the seat count, so it is estimated again before the
                        // label is updated.
                        estimateFare();
                        strokePersonText.setText(publishBean.getSeatNum() + "人");
                        if (showRemarkDialog) {
                            showRemarkDialog(true);
                        }
                    }
                }
            });
            optionsPicker.setOnCloseListener(new OptionsPickerPopup.OptionsCloseListener() {
                @Override
                public void onClose() {
                    if (isDriver) {
                        refreshPublishPopup();
                    } else {
                        sumLayout.setVisibility(View.VISIBLE);
                        poolingTypeLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            optionsPicker.setLintVisible(true);
            // Runs once, while the picker is first built, before the first show.
            applyHalfCircleBackground(optionsPicker);
        }
        optionsPicker.show();
    }

    /**
     * Applies the rounded background to the picker content; margins are zeroed only when the
     * container is a FrameLayout, whose layout params are then cast to FrameLayout.LayoutParams.
     */
    private void applyHalfCircleBackground(OptionsPickerPopup optionsPicker) {
        ViewGroup container = optionsPicker.getContentContainer();
        container.setBackgroundResource(R.drawable.bg_halfcircle_general);
        if (container instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) container;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            frameLayout.setLayoutParams(params);
        }
    }


    /**
     * Shows the driver popup again after a picker has dismissed it; nothing happens while
     * publishPopup is null, which is the case for passengers.
     */
    private void refreshPublishPopup() {
        if (publishPopup != null) {
            publishPopup.show();
        }
    }

    /**
     * Three fixed tag strings, built anew on each call, become the remark dialog's choices.
     */
    private List<String> getRemarkOptions() {
        List<String> tags = new ArrayList<>();
        tags.add("有大件行李箱，需用到后备箱");
        tags.add("中途需上下乘客");
        tags.add("有孕妇/老人/幼儿，请多照顾");
        return tags;
    }

    /**
     * Builds the driver summary and keeps it in publishPopup without showing it; it first appears
     * when refreshPublishPopup runs after a picker selects or closes.
     */
    public void showPublishPopup() {
        PublishPopup popup = new PublishPopup(this);
        popup.setOrigin(publishBean.getOrigin());
        popup.setDestination(publishBean.getDestination());
        popup.setTime("未选择出发时间");
        popup.setSeatNum(String.valueOf(publishBean.getSeatNum()));
        popup.setListener(new PublishPopup.PublishListener() {
            @Override
            public void onConfirm() {
                // A driver can publish only after a start time is set; otherwise the popup is
                // dismissed and the earliest-time picker opens.
                if (publishBean.getStartTime() != 0) {
                    int needFareRecheck = isOaOrder ? 0 : 1;
                    // The driver request carries the start time and seat count but no latest time,
                    // fare, remark or toll fee, unlike publishDetailedStroke.
                    presenter.publishStroke(
                            publishBean.getDestination(),
                            publishBean.getDestinationAdcode(),
                            publishBean.getDestinationCity(),
                            publishBean.getDestinationCitycode(),
                            publishBean.getDestinationDistrict(),
                            publishBean.getDestinationLat(),
                            publishBean.getDestinationLon(),
                            0,
                            publishBean.getOrigin(),
                            publishBean.getOriginAdcode(),
                            publishBean.getOriginCity(),
                            publishBean.getOriginCitycode(),
                            publishBean.getOriginDistrict(),
                            publishBean.getOriginLat(),
                            publishBean.getOriginLon(),
                            publishBean.getSeatNum(),
                            needFareRecheck,
                            publishBean.getStartTime());
                } else {
                    publishPopup.dismiss();
                    PublishStrokeActivity.this.showTimePicker(1, false);
                }
            }

            @Override
            public void onTimeClick() {
                // The picker's select and close callbacks both call refreshPublishPopup, which
                // shows the popup again.
                publishPopup.dismiss();
                PublishStrokeActivity.this.showTimePicker(1, false);
            }

            @Override
            public void onSeatNumClick() {
                // This callback ends the activity outright, without the back navigation that
                // onClose uses.
                PublishStrokeActivity.this.finish();
            }

            @Override
            public void onSeatClick() {
                // The driver seat picker is opened with the remark chain turned off.
                publishPopup.dismiss();
                showSeatPicker(true, false);
            }

            @Override
            public void onClose() {
                // Routes through onBackPressed, so it closes the rule layout if it is visible and
                // otherwise returns to position selection.
                onBackPressed();
            }
        });
        publishPopup = popup;
    }

    /**
     * Sends the passenger request. Order type 1 with pinzuoPrice is used when carpool is selected,
     * and 0 with price otherwise. Both fares stay 0.0 until onFareEstimated has run.
     */
    public void publishDetailedStroke() {
        int orderType = 0;
        double fare;
        if (carpoolLayout.isSelected()) {
            orderType = 1;
            fare = pinzuoPrice;
        } else {
            fare = price;
        }
        int needFareRecheck = isOaOrder ? 0 : 1;
        String remark = publishBean.getRemark();
        // A null remark is normalised to an empty string before it is sent.
        if (remark == null || remark.isEmpty()) {
            remark = "";
        }
        int tollFee = publishBean.getTollFee();
        presenter.publishDetailedStroke(
                "",
                "",
                0,
                publishBean.getDestination(),
                publishBean.getDestinationAdcode(),
                publishBean.getDestinationCity(),
                publishBean.getDestinationCitycode(),
                publishBean.getDestinationDistrict(),
                publishBean.getDestinationLat(),
                publishBean.getDestinationLon(),
                0,
                0,
                orderType,
                0,
                publishBean.getLatestTime(),
                publishBean.getOrigin(),
                publishBean.getOriginAdcode(),
                publishBean.getOriginCity(),
                publishBean.getOriginCitycode(),
                publishBean.getOriginDistrict(),
                publishBean.getOriginLat(),
                publishBean.getOriginLon(),
                fare,
                remark,
                publishBean.getSeatNum(),
                needFareRecheck,
                publishBean.getStartTime(),
                0.0,
                tollFee);
    }

    /**
     * Returns 1 when the two codes are equal and 0 otherwise; for example, two identical codes
     * give 1. A null originCity throws a NullPointerException.
     */
    public int calculateTollFee(String originCity, String destinationCity) {
        int tollFee = 0;
        if (originCity.equals(destinationCity)) {
            tollFee = 1;
        }
        return tollFee;
    }

    /**
     * A markerType of 1 gives the destination view; any other value gives the origin view.
     */
    private void addMarker(LatLng point, int markerType, String address) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        markerOptions.draggable(false);
        //终点
        if (1 == markerType) {
            markerOptions.icon(BitmapDescriptorFactory.fromView(createDestinationMarkerView(this, address)));
            aMap.addMarker(markerOptions);
        } else {//起点
            markerOptions.icon(BitmapDescriptorFactory.fromView(createOriginMarkerView(this, address)));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Cached from the latest fare estimate and read by publishDetailedStroke; both are 0.0 until
     * an estimate arrives.
     */
    double pinzuoPrice, price;

    public View createDestinationMarkerView(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_infomarker_destination, null);
        TextView tv_address = view.findViewById(R.id.tv_address);
        tv_address.setText(text);
        return view;
    }

    /**
     * A null bean leaves the previous prices and labels unchanged; the unpooled label and the
     * single-ride label both show the same price.
     */
    public void onFareEstimated(PayEstiMateBean.DataBean bean) {
        if (bean != null) {
            pinzuoPrice = bean.getPinzuoPrice();
            price = bean.getPrice();
            String string = "拼车价" + bean.getPinzuoPrice() + "元";
            togetherText.setText(string);
            String string1 = "未拼到人" + bean.getPrice() + "元";
            notTogetherText.setText(string1);
            String string2 = "独享价" + bean.getPrice() + "元";
            singleText.setText(string2);
        }
    }

    public void onStrokePublished(DriverStrokeBean bean) {
        // Only passengers set has_publish, so later passenger publishes skip the rule layout.
        if (!isDriver) {//乘客
            PreferenceUtil.putObject(getApplicationContext(), "has_publish", true);
        }
        Intent intent = new Intent(PublishStrokeActivity.this, WaitDriverActivity.class);
        // The stroke id arrives as a string and is parsed here; Integer.parseInt throws if it is
        // not numeric.
        intent.putExtra("STROKE_ID", Integer.parseInt(bean.getData().getId()));
        intent.putExtra("IS_DRIVER", isDriver ? 1 : 0);
        startActivity(intent);
        // Finishing means back from the waiting screen does not return to this form.
        finish();
    }
}
