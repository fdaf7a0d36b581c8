/*
 * Collects a flight number, a time and an airport, then returns them to the calling screen.
 * Tapping the time field opens a DateTimePicker, and its selection fills flightTime, the shown
 * time text and the day offset. Tapping the airport field opens SelectAirFieldActivity with
 * request 2001 and builds an AddressInfoBean from the extras it returns. The confirm button checks
 * the three fields in order and toasts for the first empty one. Otherwise it finishes with result
 * code 600 and the collected values.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.AddressInfoBean;

import com.umeng.pro.SelectFlightPresenter;

import java.util.HashMap;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class SelectFlightActivity extends OldBaseActivity<SelectFlightActivity, SelectFlightPresenter> implements View.OnClickListener {

    private EditText numberEdit;
    private EditText timeEdit;
    private EditText airfieldEdit;
    private TextView okView;

    private Context context;

    /**
     * Milliseconds from the picker; it stays 0 until a time is selected.
     */
    private long flightTime = 0;

    // 机场：
    private String airfieldTitle;
    private String airfieldLocation;
    private String airfieldCityName;
    private String adCode;
    private String cityCode;
    private String latitude;
    private String longitude;

    /**
     * Stays null until an airport comes back from SelectAirFieldActivity.
     */
    private AddressInfoBean addressInfo;  //机场信息

    /**
     * Set back to null after each selection, so the next tap builds and configures a new picker.
     */
    private DateTimePicker timePicker = null;

    private HashMap<Integer, String> dayLabels = null;    // 日期说明文字

    private String flightTimeText;
    /**
     * Holds the dayOffset string reported by the picker and is returned under the key "time".
     */
    private String time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_flight_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        bindViews();
        initData();
    }

    private void bindViews() {
        numberEdit = (EditText) findViewById(R.id.edt_number);
        timeEdit = (EditText) findViewById(R.id.edt_time);
        airfieldEdit = (EditText) findViewById(R.id.edt_airfield);
        okView = (TextView) findViewById(R.id.tv_ok);

        timeEdit.setOnClickListener(this);
        airfieldEdit.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    private void initData() {
    } 

    @Override
    protected SelectFlightPresenter createPresenter() {
        return new SelectFlightPresenter();
    }

    private void showTimePicker() {
        if (dayLabels == null) {
            dayLabels = new HashMap<>();
            dayLabels.put(0, "今天");
        }
        // The picker settings are applied only when it is created, not on a reused instance.
        if (timePicker == null) {
            timePicker = new DateTimePicker(context);
            timePicker.setCompact(true);
            timePicker.setTitle("请选择用车时间");
            timePicker.setDayCount(3);
            timePicker.setDelayMinutes(10);
            timePicker.setMinuteInterval(10);
            timePicker.setRelativeDays(true);
            timePicker.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {

                @Override
                public void onTimeSelected(String dayOffset, long timeMilliseconds) {
                    flightTime = timeMilliseconds;
                    // formatSeconds takes seconds, so the milliseconds are divided by 1000. For
                    // example, 1700000000000 ms becomes 1700000000 s.
                    flightTimeText = DateUtils.formatSeconds(timeMilliseconds / 1000);
                    time = dayOffset;
                    timeEdit.setText(flightTimeText);
                    // After a selection the picker is cleared and dropped, and the next tap starts
                    // fresh.
                    timePicker.clear();
                    timePicker = null;
                }
            });
            timePicker.setDecorated(true);
        } else {
            // A picker that is still held is reset with clear instead of being rebuilt.
            timePicker.clear();
        }

        // The picker is only shown while closed, so a second tap while it is open does not show it
        // again.
        if (timePicker.closed) {
            timePicker.show();
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.edt_time:
                // The keyboard is hidden first so it does not cover the picker.
                ActivityUtils2.hideSoftKeyboard(this);
                showTimePicker();
                break;
            case R.id.edt_airfield:
                intent = new Intent(context, SelectAirFieldActivity.class);
                intent.putExtra("title", "选择机场");
                startActivityForResult(intent, 2001);
                break;
            case R.id.tv_ok:
                // The checks run in field order, and only the first empty field gets a toast.
                if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    Toast.makeText(context, "请输入航班号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(timeEdit.getText().toString())) {
                    Toast.makeText(context, "请输入时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(airfieldEdit.getText().toString())) {
                    Toast.makeText(context, "请选择机场", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent();
                intent.putExtra("flightnumber", numberEdit.getText().toString());
                intent.putExtra("flighttimestr", timeEdit.getText().toString());
                // This extra is a long in milliseconds, alongside the formatted string above.
                intent.putExtra("flighttime", flightTime);
                // This is null when the airport text was set some other way than through request
                // 2001.
                intent.putExtra("airfireld", addressInfo);
                intent.putExtra("time", time);
                setResult(600, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; a null intent from backing out of the airport screen
        // leaves the fields as they were.
        if (requestCode == 2001) {
            if (data == null) {
                return;
            }
            // The field shows the title, while the full record below keeps the location, codes and
            // string coordinates.
            airfieldEdit.setText(data.getStringExtra("adTitle"));
            airfieldTitle = data.getStringExtra("adTitle");
            airfieldLocation = data.getStringExtra("adLocation");
            airfieldCityName = data.getStringExtra("adCityName");
            adCode = data.getStringExtra("adCode");
            cityCode = data.getStringExtra("cityCode");
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lng");
            addressInfo = new AddressInfoBean(airfieldTitle, airfieldLocation, airfieldCityName, adCode, cityCode, latitude, longitude);
        }
    }
}
