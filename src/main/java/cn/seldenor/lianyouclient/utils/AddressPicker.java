/*
 * Reads the province.json asset into three index-aligned lists (provinces, the cities of each
 * province, the districts of each city) and shows a three-column options picker over them. When
 * the user confirms, the three chosen column positions are turned back into names and passed to
 * the listener. One shared instance holds the lists, and each showPicker call rebuilds them before
 * the picker is built. The selection callback reads the same lists, so they must not change while
 * a picker is open.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.pro.OnAddressPickedListener;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.JsonBean;
import vellanix.ezcx.net.apublic.utils.AssetReader;

public class AddressPicker {

    private static AddressPicker instance;

    /**
     * provinces.get(i) is province i, and cities.get(i) holds that province's city names in JSON
     * order.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * districts.get(i).get(j) holds the districts of city j in province i, so all three levels
     * share the same indices.
     */
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();

    private AddressPicker() {
    }

    /**
     * Lazily creates the one instance, checking again inside the class lock so that two threads
     * that both saw null create only one.
     */
    public static AddressPicker getInstance() {
        if (instance == null) {
            synchronized (AddressPicker.class) {
                if (instance == null) {
                    instance = new AddressPicker();
                }
            }
        }
        return instance;
    }

    private void loadData(Context context) {
        // Clearing first lets showPicker run many times; without it, a second call would append
        // every province again and double each column.
        provinces.clear();
        cities.clear();
        districts.clear();
        String json = new AssetReader().readAsset(context, "province.json");
        ArrayList<JsonBean> list = (ArrayList<JsonBean>) GsonUtils.fromJsonList(json, new TypeToken<List<JsonBean>>() {
        }.getType());

        for (int provinceIndex = 0; provinceIndex < list.size(); provinceIndex++) {
            provinces.add(list.get(provinceIndex).name);
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();

            for (int cityIndex = 0; cityIndex < list.get(provinceIndex).city.size(); cityIndex++) {
                cityList.add(list.get(provinceIndex).city.get(cityIndex).name);
                ArrayList<String> areaList = new ArrayList<>();

                // A city with a null or empty area list gets a single "" entry, so its third
                // column still has a row and position 0 resolves to "" instead of going out of
                // range.
                if (list.get(provinceIndex).city.get(cityIndex).area == null ||
                        list.get(provinceIndex).city.get(cityIndex).area.size() == 0) {
                    areaList.add("");
                } else {
                    for (int areaIndex = 0; areaIndex < list.get(provinceIndex).city.get(cityIndex).area.size(); areaIndex++) {
                        areaList.add(list.get(provinceIndex).city.get(cityIndex).area.get(areaIndex));
                    }
                }
                districtList.add(areaList);
            }
            cities.add(cityList);
            Log.e("---", "options2Items:" + (cities.size()));
            districts.add(districtList);
        }
    }

    public void showPicker(Context context, OnAddressPickedListener callback) {
        loadData(context);

        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsPosition1, int optionsPosition2, int optionsPosition3, View v) {
                // The picker reports positions, and the aligned lists turn them into names; e.g.
                // positions (2, 0, 3) give province 2, its first city, and that city's fourth
                // district.
                callback.onAddressPicked(provinces.get(optionsPosition1),
                        cities.get(optionsPosition1).get(optionsPosition2),
                        districts.get(optionsPosition1).get(optionsPosition2).get(optionsPosition3));
            }
        });
        builder.setTitleText("城市选择");
        builder.setDividerColor(Color.BLACK);
        builder.setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(20);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(provinces);
        pickerView.setPicker(provinces, cities);
        // The three-argument call links the columns, so the city and district columns follow the
        // chosen province and city.
        pickerView.setPicker(provinces, cities, districts);
        pickerView.show();
    }
}
