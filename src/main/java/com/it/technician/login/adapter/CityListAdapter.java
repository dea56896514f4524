/*
 * Feeds a sectioned city picker in which each CityBean is a section headed by its letter and holds
 * CityItemBean rows. loadCities fetches either the usable cities from ApiClient or the CarService
 * city list on a worker thread. On the handler's thread it then may prepend the current city,
 * records each letter's first section in letterIndex, swaps the list in and refreshes. Tapping a
 * row stores the choice in CacheManager, posts it on EventBus and finishes the hosting activity.
 * fetchUsableCities groups the API results by initial letter and sorts the groups.
 */
package com.it.technician.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.CityBean;
import com.it.technician.bean.CityItemBean;
import com.it.technician.bean.UsableCityBean;
import com.it.technician.bean.UsableCityItemBean;
import com.it.technician.event.ChooseUsableCityEvent;
import com.it.technician.service.CarService;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.CharacterParser;
import com.it.technician.utils.StringUtils;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListAdapter extends SectionedBaseAdapter {

	Context context;
	/**
	 * Sections currently shown; this starts empty and is replaced outright, not merged, when a
	 * load returns a non-empty list.
	 */
	List<CityBean>sections;
	/**
	 * Maps a section letter to the position of the first section with that letter, for jumping the
	 * list to a letter.
	 */
	HashMap<String, Integer> letterIndex;
	ProgressWait progress;
	Handler handler;
	/**
	 * Written by the worker thread and read by the runnable it posts; on success it becomes the
	 * sections list itself.
	 */
	List<CityBean> cityList;
	/**
	 * Set on each loadCities call; it picks the data source, whether a progress dialog shows,
	 * whether a current-city section is added, and what a row tap stores.
	 */
	boolean usableCityMode;

	@Override
	public Object getItem(int section, int position) {
		return getCityItem(section, position);
	}

	public CityItemBean getCityItem(int section, int position) {
		return sections.get(section).getItemList().get(position);
	}

	public CityListAdapter(Context context) {
		this.context = context;
		this.letterIndex = new HashMap<String, Integer>();
		this.handler = new Handler();
		this.sections = new ArrayList<CityBean>();
	}

	@Override
	public long getItemId(int section, int position) {
		// IDs are not used by this adapter; every item reports 0.
		return 0;
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public int getCountForSection(int section) {
		return sections.get(section).getItemList().size();
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		// A row is inflated only when there is no view to recycle; its holder is kept in the tag
		// so recycled views skip the lookups.
		if(convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_choose_item, parent, false);
			holder = new ViewHolder_item(convertView);
		    convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
	    
	    holder.bind(section, position);
	    
        return convertView;
	}

	@Override
	public View getSectionView(int section, View convertView, ViewGroup parent) {
        
	    BaseViewHolder holder = null;
	    if(convertView == null) {
	    	convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_choose_section, parent, false);
	    	holder = new ViewHolder_section(convertView);
	        convertView.setTag(holder);
	    } else {
	    	holder = (BaseViewHolder) convertView.getTag();
	    }

	    // Headers bind with position -1 because ViewHolder_section only reads the section.
	    holder.bind(section, -1);
	 
	    return convertView;        
	}

	public int indexOfLetter(String letter) {
		// Returns -1 for a letter with no section; for example, "Z" gives -1 when no loaded
		// section uses that letter.
		return letterIndex.containsKey(letter) ? letterIndex.get(letter) : -1;
	}
	
	public void loadCities(boolean usableCityMode) {
		this.usableCityMode = usableCityMode;
		if(usableCityMode){
			// Only usable mode shows a dialog; the posted runnable checks progress for null before
			// it dismisses it.
			progress = ProgressWait.show(context);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				if(CityListAdapter.this.usableCityMode){
					// The list is fetched off the main thread. It reaches the adapter only through
					// handler, which was created on the thread that built the adapter.
					cityList = fetchUsableCities();
				}else{
					cityList = CarService.getInstance(context).getCityList();
				}
					
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(progress!=null&&progress.isShowing()){
							progress.dismiss();
						}
						// A null or empty result leaves the previous sections and letterIndex as
						// they were.
						if (cityList != null && cityList.size() > 0) {
							if(CityListAdapter.this.usableCityMode){
								// With a cached current city code whose name CarService resolves,
								// a one-row section goes in at index 0, before letterIndex is
								// built, so the recorded positions include it.
								if (!StringUtils.isBlank(CacheManager.getInstance().getCurrentCityCode())) {
									String currentCityCode = CacheManager.getInstance().getCurrentCityCode();
									String currentCityName = CarService.getInstance(context).getCityNameById(currentCityCode);
									if (!StringUtils.isBlank(currentCityName)) {
										List<CityItemBean> currentCities = new ArrayList<CityItemBean>();
										CityItemBean cityItem = new CityItemBean(currentCityCode, currentCityName, "");
										currentCities.add(cityItem);
										CityBean currentCity = new CityBean("当前所在城市", currentCities);
										cityList.add(0, currentCity);										
									}
								}
							}
							// Only the first section per letter is recorded; on an empty map,
							// sections lettered A, B, B give A→0 and B→1.
							for (int x = 0; x < cityList.size(); x++) {
								String firstLetter = cityList.get(x).getFirstLetter();
								if (!letterIndex.containsKey(firstLetter)) {
									letterIndex.put(firstLetter, x);
								}
							}
							// Assigned after the indexing on this same thread, so sections and
							// letterIndex agree when notifyDataSetChanged redraws.
							sections = cityList;
							notifyDataSetChanged();							
						}
					}
				});
			}			
		}).start();
	}

	class ViewHolder_item implements BaseViewHolder {
		@InjectView(R.id.carNameLayout)
		View mCarNameLayout;
		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		public ViewHolder_item(View convertView) {
	        ButterKnife.inject(this, convertView);
	    }

		@Override
		public void bind(int section, int position) {
			// The click listener is replaced on every bind, so a recycled row always acts on the
			// city it now shows.
			final CityItemBean city = getCityItem(section, position);
			final String cityName = city.getCityName();
	    	final String cityId = city.getCityId();
	    	mCarNameTV.setText(cityName);
	        mCarNameLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Usable mode stores the usable city code and hands a ChooseUsableCityEvent to
					// EventBus. Otherwise it stores the city ID and hands over the item itself.
					// Either way context is cast to Activity and finished.
					if (usableCityMode) {
						CacheManager.getInstance().setUsableCityCode(cityId);
						EventBus.getDefault().post(new ChooseUsableCityEvent(cityId, cityName));
					} else {
						CacheManager.getInstance().setCityId(cityId);
						EventBus.getDefault().post(city);
					}
					((Activity) context).finish();
				}
			});
		}
	}
	
	class ViewHolder_section implements BaseViewHolder {
		@InjectView(R.id.letterTV)
        TextView mLetterTV;

		public ViewHolder_section(View convertView) {
	        ButterKnife.inject(this, convertView);
	    }

		@Override
		public void bind(int section, int position) {
			// The header text is the section's letter; for the current-city section it is whatever
			// that CityBean reports.
			mLetterTV.setText(sections.get(section).getFirstLetter());
		}
	}
	
	/**
	 * Returns null when the call returns null, the status is not "1", or the list is empty or
	 * null; loadCities then leaves the adapter unchanged.
	 */
	public List<CityBean> fetchUsableCities() {
		UsableCityBean result = ApiClient.getInstance().getUsableCities();
		if (result != null && result.getStatus().equals("1")) {
			List<UsableCityItemBean> usableList = result.getList();
			if (usableList != null && usableList.size() > 0) {
				List<CityBean> cityList = new ArrayList<CityBean>();
				// Keyed by initial letter; within each group the items keep the order the API
				// returned them in.
				Map<String, List<CityItemBean>> masterCityList = new HashMap<String, List<CityItemBean>>();
				for (int x = 0; x < usableList.size(); x++) {
					String cityId = usableList.get(x).getCityId();
					String cityName = usableList.get(x).getCity();
					String cityFirstLetter =  "";
					// “重”为多音字，重庆的首字母按c处理
					if("重庆".equals(cityName)){
						cityFirstLetter = "c";
					}else{
						String py = CharacterParser.getInstance().convert(String.valueOf(cityName.charAt(0)));
						// The initial is the first character of CharacterParser's conversion of
						// the name's first character.
						cityFirstLetter = String.valueOf(py.charAt(0));
					}
					CityItemBean item = new CityItemBean(cityId, cityName, cityFirstLetter);
					if (masterCityList.containsKey(cityFirstLetter)) {
						masterCityList.get(cityFirstLetter).add(item);
					} else {
						List<CityItemBean> temp = new ArrayList<CityItemBean>();
						temp.add(item);
						masterCityList.put(cityFirstLetter, temp);
					}
				}
	
				// HashMap iteration order is not defined, so the sort below sets the section
				// order; letters are upper-cased here for the headers.
				for (String g : masterCityList.keySet()) {
					List<CityItemBean> cities = masterCityList.get(g);
					CityBean city = new CityBean(g.toUpperCase(), cities);
					cityList.add(city);
				}
	
				Collections.sort(cityList, new Comparator<CityBean>() {
					@Override
					public int compare(CityBean lhs, CityBean rhs) {
						
						return compareByLetter(lhs, rhs);
					}
					
					public int compareByLetter(CityBean letter1,CityBean letter2){
						// Sections are ordered by CharacterParser.getCode of their letter. Equal codes keep
						// their order, because Collections.sort is stable.
						int letter1Int = CharacterParser.getInstance().getCode(letter1.getFirstLetter());
						int letter2Int = CharacterParser.getInstance().getCode(letter2.getFirstLetter());
						
						if(letter1Int>letter2Int){  
							return 1;  
				        }else if(letter1Int<letter2Int){  
				        	return -1; 
				        } 
						
						return 0;
					}
				});
				return cityList;
			}
		}
		return null;
	}
}
