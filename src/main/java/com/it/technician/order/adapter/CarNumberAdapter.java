/*
 * Holds a single selected abbreviation that every bind compares its cell against. A tap stores the
 * new one and asks the grid to redraw, so the red highlight moves to the tapped cell.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.it.technician.R;

/**
 * Grid of plate province abbreviations. Tapping a cell selects it; the selection is read back by
 * getSelectedCity, and stays blank until a cell is tapped or setSelectedCity is called.
 */
public class CarNumberAdapter extends BaseAdapter {

	//车牌省份简称
	static final String[] CITIES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣",
			"鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

	private Context context;

	/**
	 * Null until the first tap or setSelectedCity call, so the equals check in getView matches no
	 * cell.
	 */
	private String selectedCity;

	public CarNumberAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return CITIES.length;
	}

	@Override
	public Object getItem(int position) {
		return CITIES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the text, colours and listener are set again on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.car_number_item, parent, false);
		}
		TextView cityTV = (TextView) convertView.findViewById(R.id.carNumberTV);
		final String city = CITIES[position];
		cityTV.setText(city);
		boolean selected = city.equals(selectedCity);
		cityTV.setBackgroundColor(context.getResources().getColor(selected ? R.color.redText : R.color.white));
		cityTV.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.blackText));
		// The listener captures this position's abbreviation, so a recycled cell always selects
		// what it currently shows.
		cityTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedCity(city);
			}
		});
		return convertView;
	}

	public void setSelectedCity(String city) {
		this.selectedCity = city;
		// Redrawing every cell clears the old highlight; passing null deselects all.
		notifyDataSetChanged();
	}

	public String getSelectedCity() {
		return selectedCity;
	}
}
