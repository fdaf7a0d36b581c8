/*
 * Backs the city picker list. Row 0 shows the located city, row 1 a grid of hot cities, row 2 the
 * all-cities item, and every later row one city name with a letter header where the pinyin initial
 * changes. The constructor walks the cities' pinyin once to record where each section letter
 * starts, which callers can read through getLetterPositions. Rows 0 to 2 are inflated fresh each
 * time, while city rows are recycled through a ViewHolder2 tag. The context must be a
 * BaseCityActivity, because rows cast it to read the located city and to select a city.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ezcx.seldenor.thirdlibrary.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.jalrenix.cityselectlibrary.activity.BaseCityActivity;
import net.jalrenix.cityselectlibrary.entity.City;

public class CityListAdapter extends BaseAdapter {

    /**
     * Maps each section letter to the index of the first city in its run and is filled only by the
     * constructor. If a letter recurs after another letter, put replaces the earlier index with
     * the later run's index.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * 城市数据列表
     */
    private List<City> cities;
    private List<City> recentCities;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Has the same length as cities and holds the section letter at each run start, with null
     * elsewhere.
     */
    private String[] sectionLetters;

    /**
     * 第一项（选择当前位置）列表项布局
     */
    private int firstItemLayout = R.layout.city_frist_list_item;
    /**
     * 第二项（最近使用城市）列表项布局
     */
    private int recentItemLayout = R.layout.city_recent_city;
    /**
     * 第三项（全部城市）列表项布局
     */
    private int totalItemLayout = R.layout.city_total_item;
    /**
     * 最近使用（热门城市）GridView 布局
     */
    private int recentStyle;

    /**
     * 城市列表项布局
     */
    private int cityItemLayout = R.layout.city_list_item;
    ViewHolder2 holder;

    /**
     * 获取字母索引位置信息
     *
     * @return
     */
    public HashMap<String, Integer> getLetterPositions() {
        return letterPositions;
    }

    public CityListAdapter(Context context, List<City> cities, List<City> c) {
        super();
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.context = context;
        recentCities = c;

        //初始化字母索引信息
        letterPositions = new HashMap<>();
        sectionLetters = new String[this.cities.size()];
        // Trace: pinyin "0", "1", "2", "anshan", "aomen", "beijing" gives 定位 at 0, 热门 at 1, 全部 at
        // 2, A at 3 and B at 5, while aomen shares A with the row above and gets no entry. The
        // first row is compared against " ", which getSectionLetter never returns, so it always
        // starts a run.
        for (int i = 0; i < this.cities.size(); i++) {
            // 当前汉语拼音首字母
            String currentCityName = getSectionLetter(cities.get(i).getPinyi());
            // 上个字母和当前的不一样
            if (!(i - 1 >= 0 ? getSectionLetter(cities.get(i - 1).getPinyi()) : " ").equals(currentCityName)) {
                currentCityName = getSectionLetter(cities.get(i).getPinyi());
                // 存入map中
                letterPositions.put(currentCityName, i);
                sectionLetters[i] = currentCityName;
            }
        }

    }

    public void setCityItemLayout(int cityItemLayout) {
        this.cityItemLayout = cityItemLayout;
    }

    public void setFirstItemLayout(int firstItemLayout) {
        this.firstItemLayout = firstItemLayout;
    }

    public void setTotalItemLayout(int totalItemLayout) {
        this.totalItemLayout = totalItemLayout;
    }

    public void setRecentStyle(int mLayout) {
        this.recentStyle = mLayout;
    }

    public void setRecentItemLayout(int recentItemLayout) {
        this.recentItemLayout = recentItemLayout;
    }

    @Override
    public int getCount() {
        // 获取城市列表长度
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each of the first three positions gets its own view type and every later position shares
        // type 3, so getViewTypeCount must stay 4.
        return position < 3 ? position : 3;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    private OnLocationItemClickListener locationClickListener;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        int type = getItemViewType(i);
        // Types 0 to 2 ignore the recycled view and inflate a new one, so only city rows are
        // reused.
        if (type == 0) {
            view = inflater.inflate(firstItemLayout, null);
            TextView hint = (TextView) view.findViewById(R.id.locateHint);
            hint.setText("当前定位城市：" + ((BaseCityActivity) context).getLocationCity());
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.locate);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (locationClickListener != null) locationClickListener.onClick2(view);
                }
            });
        } else if (type == 1) {
            view = inflater.inflate(recentItemLayout, null);
            GridView gridView = (GridView) view.findViewById(R.id.recent_city);
            // The tapped grid position is used directly as an index into recentCities, and that
            // city's name is passed to the activity.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ((BaseCityActivity) context).selectCity(recentCities.get(i).getName());
                }
            });
            CityListAdapter2 adapter2 = new CityListAdapter2(context, recentCities);
            // Zero is the field's unset default, so the grid adapter keeps its own layout unless
            // setRecentStyle supplied a nonzero resource.
            if (recentStyle != 0) adapter2.setLayoutRes(recentStyle);
            gridView.setAdapter(adapter2);
            TextView textView = (TextView) view.findViewById(R.id.recentHint);
            textView.setText("热门城市");

        } else if (type == 2) {
            view = inflater.inflate(totalItemLayout, null);
        } else {
            // A recycled city row carries its ViewHolder2 in the tag, which avoids repeated
            // findViewById; the holder field is overwritten on every call.
            if (view == null) {
                view = inflater.inflate(cityItemLayout, null);
                holder = new ViewHolder2();
                holder.alphaView = (TextView) view.findViewById(R.id.alpha);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder2) view.getTag();
            }

            if (i >= 1) {
                // 赋值
                holder.nameView.setText(cities.get(i).getName());
                // 当前城市拼音首字母
                String currentCityName = getSectionLetter(cities.get(i).getPinyi());
                // 上个城市拼音首字母
                String previewCityName = (i - 1) >= 0 ? getSectionLetter(cities.get(i - 1).getPinyi()) : " ";

                // 同上个首字母不同则显示当前字母，否则隐藏
                if (!previewCityName.equals(currentCityName)) {
                    holder.alphaView.setVisibility(View.VISIBLE);
                    holder.alphaView.setText(currentCityName);
                } else {
                    holder.alphaView.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * 获取汉语拼音首字母
     *
     * @param str
     * @return
     */
    private String getSectionLetter(String str) {

        // Null or blank pinyin falls into the "#" section.
        if (str == null) return "#";

        if (str.trim().length() == 0) return "#";

        // The first character of the trimmed text decides the section, and an ASCII letter is
        // uppercased, so " beijing" gives "B".
        char letter = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(letter + "").matches()) {
            return (letter + "").toUpperCase();
        }else if (str.equals("0")){
            return "定位";
        }else if (str.equals("1")){
            return "热门";
        }else if (str.equals("2")){
            return "全部";
        }

        return "#";
    }

    public void setOnLocationItemClickListener(OnLocationItemClickListener listener) {
        locationClickListener = listener;
    }

    private static class ViewHolder2 {
        TextView nameView;
        TextView alphaView;
    }

    /**
     * Receives taps on the located-city area of row 0; with no listener set, the tap does nothing.
     */
    public interface OnLocationItemClickListener {
        void onClick2(View view);
    }

}
