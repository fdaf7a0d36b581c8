/*
 * Lets the user pick a city from the open-city list, then reports the choice by posting a
 * CityPickedEvent with that city's coordinates on the default EventBus and closes. initView reads
 * the saved city name and finds the views. onCreate asks the presenter to load the open cities.
 * setFirstLoadDone builds the adapter over cityList and wires both click paths, and updateCities
 * refills cityList in place.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.AllOpenCityBean;

import com.amap.api.maps.model.LatLng;
import com.umeng.pro.SelectCityPresenter;
import com.umeng.pro.CityPickedEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class SelectCityActivity extends OldBaseActivity<SelectCityActivity, SelectCityPresenter> {
    private RecyclerView recyclerView;
    private TextView currentCityView;
    private String currentCity;
    /**
     * This list is shared by reference with cityAdapter. updateCities mutates it rather than
     * replacing it, so the adapter always sees the current data.
     */
    private List<AllOpenCityBean.DataBean> cityList = new ArrayList<>();
    private CommonAdapter<AllOpenCityBean.DataBean> cityAdapter;

    @Override
    protected void setFirstLoadDone() {
        currentCityView.setText(currentCity);
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the displayed city name in the loaded list. A name with no match, for
                // example before any list has arrived, posts nothing and leaves the screen open.
                for (AllOpenCityBean.DataBean bean : cityList) {
                    if (bean.getCityName().equals(currentCityView.getText().toString())) {
                        // The LatLng is built with latitude first, then longitude, from the
                        // matching bean's values.
                        EventBus.getDefault().post(new CityPickedEvent(new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()))));
                        finish();
                    }
                }
            }
        });
        cityAdapter = new CommonAdapter<AllOpenCityBean.DataBean>(this, R.layout.item_city_list, cityList) {
            @Override
            protected void convert(ViewHolder holder, AllOpenCityBean.DataBean openCityBean, int position) {
                holder.setText(R.id.tv_cityname, openCityBean.getCityName());
            }
        };
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes cityList directly. This matches the adapter's rows because the
                // adapter was built over the same list.
                EventBus.getDefault().post(new CityPickedEvent(new LatLng(Double.valueOf(cityList.get(position).getLatitude()), Double.valueOf(cityList.get(position).getLongitude()))));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        // setFirstLoadDone later shows this value in currentCityView and matches it against the
        // loaded city names.
        currentCity = (String) PreferenceUtil.getObjectWithDefault(this, "city", "");
        recyclerView = (RecyclerView) findViewById(R.id.rv_city_list);
        currentCityView = (TextView) findViewById(R.id.tv_currentcity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("X-LOG", "onCreate: 当前的城市名是=====" + currentCity);
        presenter.loadOpenCities();
    }

    public void updateCities(List<AllOpenCityBean.DataBean> beanList) {
        // An empty result is ignored, so the cities already shown stay in place. Otherwise the
        // list is replaced in place and the adapter is redrawn. This needs cityAdapter to exist
        // already, which means setFirstLoadDone has run.
        if (beanList.size() > 0) {
            cityList.clear();
            cityList.addAll(beanList);
            cityAdapter.notifyDataSetChanged();
        }
    }
}
