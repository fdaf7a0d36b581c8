/*
 * ListView adapter that shows each City's name in a row inflated from a settable layout,
 * city_item_city by default.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ezcx.seldenor.thirdlibrary.R;

import java.util.List;

import net.jalrenix.cityselectlibrary.entity.City;

public class CityListAdapter2 extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<City> cities;
	private int layoutRes = R.layout.city_item_city;

	public CityListAdapter2(Context context, List<City> cities) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.cities = cities;
	}
	
	/**
	 * Affects only rows built after the call; the layout must hold a TextView with id city.
	 */
	public void setLayoutRes(int layoutRes){
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the City at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused.
		View view = inflater.inflate(layoutRes, null);
		TextView cityName = (TextView) view.findViewById(R.id.city);
		cityName.setText(cities.get(position).getName());
		return view;
	}

}
