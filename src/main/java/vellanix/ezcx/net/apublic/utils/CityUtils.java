package vellanix.ezcx.net.apublic.utils;

import net.jalrenix.cityselectlibrary.entity.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.AppContext;

/**
 * The cities of the time-rental city picker (SelectCityActivityTimeCar loads this class by name and calls
 * getCityList): every city of assets/province.json, named without its 市 suffix (the picker adds it back),
 * with its pinyin for the letter index and the search.
 */
public class CityUtils {

    public ArrayList<City> getCityList() throws JSONException {
        ArrayList<City> cities = new ArrayList<City>();
        JSONArray provinces = new JSONArray(new AssetReader().readAsset(AppContext.app, "province.json"));
        for (int i = 0; i < provinces.length(); i++) {
            JSONArray list = provinces.getJSONObject(i).getJSONArray("city");
            for (int j = 0; j < list.length(); j++) {
                JSONObject city = list.getJSONObject(j);
                String name = city.getString("name");
                if (name.endsWith("市")) {
                    name = name.substring(0, name.length() - 1);
                }
                String pinyin = PinyinHelper.getInstance().toPinyin(name).replace(" ", "");
                cities.add(new City(name, pinyin));
            }
        }
        return cities;
    }
}
