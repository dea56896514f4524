package com.it.technician.authentication.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.CarBean;
import com.it.technician.bean.CarBrandListBean;
import com.it.technician.bean.CarListBean;
import com.it.technician.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Brand picker grouped into one section per first letter. At most five brands can be checked at
 * once.
 */
public class MainBrandAdapter extends SectionedBaseAdapter {

    Context context;

    List<CarListBean> carList = new ArrayList();
    /**
     * Maps a letter to the first section index that carries it. It is filled in markChecked.
     */
    private HashMap<String, Integer> letterIndex = new HashMap<String, Integer>();
    /**
     * Keys are "section#position", for example "2#0" for the first brand of the third section.
     * Their count enforces the limit of five.
     */
    Set<String> checkedKeys = new HashSet();
    Handler handler = new Handler();


    @Override
    public Object getItem(int section, int position) {
        return getCar(section, position);
    }

    public MainBrandAdapter(Context context) {
        this.context = context;
        carList = new ArrayList<>();
    }//end MainBrandAdapter

    public CarBean getCar(int section, int position){
        return carList.get(section).getItemList().get(position);
    }/*end getCar*/

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }//end getItemId

    @Override
    public int getSectionCount() {
        return carList.size();
    }//end getSectionCount

    @Override
    public int getCountForSection(int section) {
        return carList.get(section).getItemList().size();
    }//end getCountForSection

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.enterprise_auth_main_brand_item, parent, false);
            viewHolder = new ViewHolder_car(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }//end if
        viewHolder.bind(section, position);
        return convertView;
    }//end getItemView

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.enterprise_auth_main_brand_section, parent, false);
            viewHolder = new ViewHolder_section(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }//end if
        viewHolder.bind(section, -1);
        return convertView;
    }//end getSectionView

    /**
     * Returns the section index for a letter, or -1 when no section has it.
     */
    public int getLetterPosition(String letter) {
        return letterIndex.containsKey(letter) ? letterIndex.get(letter) : -1;
    }//end getLetterPosition

    /**
     * Walks sections in order, so the result follows display order.
     */
    public ArrayList<CarBean> getCheckedCars() {
        ArrayList<CarBean> checkedCars = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            for (CarBean car : carList.get(i).getItemList()) {
                if (car.isChecked()) {
                    checkedCars.add(car);
                }//end if
            }//end for
        }//end for
        return checkedCars;
    }//end getCheckedCars

    /**
     * Fetches all brands off the UI thread and builds the sections into a new list. The handler's
     * thread then puts that list in place of carList and marks the brands named in list as
     * checked, so the list the UI reads only changes right before the notify.
     */
    public void loadBrands(final ArrayList<CarBean> list) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CarBrandListBean brands = ApiClient.getInstance().getCarBrands();
                List<CarBean> allList = brands != null ? brands.getList() : null;
                final List<CarListBean> newList = new ArrayList<>();
                List<String> letters = new ArrayList<>();
                // With no brand list, the new list stays empty, but markChecked still runs and
                // refreshes the view.
                if (allList != null) {
                    for (CarBean carBean : allList) {
                        // Letters keep first-seen order, so server order A, C, A, B gives sections
                        // A, C, B.
                        if (!letters.contains(carBean.getLetter())) {
                            letters.add(carBean.getLetter());
                        }//end if
                    }//end for

                    CarListBean itemBean;
                    List<CarBean> itemList;
                    for (String s : letters) {
                        itemBean = new CarListBean();
                        itemList = new ArrayList<>();
                        for (CarBean carBean : allList) {
                            if (carBean.getLetter().equals(s)) {
                                itemList.add(carBean);
                            }//end if
                        }//end for
                        itemBean.setLetter(s);
                        itemBean.setItemList(itemList);
                        newList.add(itemBean);
                    }//end for
                }//end if

                // Marking and notifying run on the handler's thread, where views may be touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        carList = newList;
                        markChecked(list);
                    }//end run
                });
            }//end run
        });
        thread.start();
    }//end loadBrands

    /**
     * Matches by name only, so every brand with a listed name is checked. A null or empty list
     * checks nothing, but the letter index is still built.
     */
    public void markChecked(ArrayList<CarBean> list) {
        Set<String> set = new HashSet<>();
        if (list != null && list.size() > 0) {
            for (CarBean car : list) {
                set.add(car.getName());
            }//end for
        }//end if

        String letter;
        // Both are rebuilt for the current sections, as a new load may bring other letters and
        // positions.
        letterIndex.clear();
        checkedKeys.clear();
        for (int i = 0; i < carList.size(); i++) {
            letter = carList.get(i).getLetter();
            // Keeps the first index seen for a letter.
            if (!letterIndex.containsKey(letter)) {
                letterIndex.put(letter, i);
            }//end if
            for (int j = 0; j < carList.get(i).getItemList().size(); j++) {
                if (set.contains(carList.get(i).getItemList().get(j).getName())) {
                    carList.get(i).getItemList().get(j).setChecked(true);
                    // Keys added here count toward the limit of five. More than five pre-checked
                    // brands block any new check until enough are unchecked.
                    checkedKeys.add(i + "#" + j);
                }//end if
            }//end for
        }//end for
        notifyDataSetChanged();
    }//end markChecked

    class ViewHolder_section implements BaseViewHolder {

        @InjectView(R.id.letterTV)
        TextView mLetterTV;

        public ViewHolder_section(View view) {
            ButterKnife.inject(this, view);
        }//end ViewHolder_section

        @Override
        public void bind(int section, int position) {
            String letter = carList.get(section).getLetter();
            mLetterTV.setText(letter);
        }//end bind
    }//end ViewHolder_section

    class ViewHolder_car implements BaseViewHolder {

        @InjectView(R.id.carNameLayout)
        View mCarNameLayout;
        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;
        @InjectView(R.id.carIconIV)
        ImageView mCarIconIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;

        public ViewHolder_car(View view) {
            ButterKnife.inject(this, view);
        }//end ViewHolder_car

        @Override
        public void bind(final int section, final int position) {
            CarBean bean = carList.get(section).getItemList().get(position);
            final boolean checked = bean.isChecked();
            String name = bean.getName();

            ImageLoader.getInstance().displayImage("http://media.example/" + bean.getLogo(), mCarIconIV, Constants.loadingOptions);
            mCarNameTV.setText(name);
            mCarNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards a tap on the name to the check box, so both go through the same
                    // limit check.
                    mCheckBox.performClick();
                }//end onClick
            });

            mCheckBox.setChecked(checked);
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean newChecked = false;
                    // Decisions use the value captured at bind time, not the box's current state.
                    // notifyDataSetChanged rebinds, so the box always returns to the model value.
                    if (!checked) {
                        // At five checked, newChecked stays false and the brand stays unchecked. The rebind
                        // then clears the tick the click just made.
                        if (checkedKeys.size() >= 5) {
                            ToastMaster.showShortToast(context, context.getResources().getString(R.string.atMostFive));
                        } else {
                            newChecked = !checked;
                            checkedKeys.add(section + "#" + position);
                        }//end if
                    } else {
                        newChecked = !checked;
                        checkedKeys.remove(section + "#" + position);
                    }//end if
                    carList.get(section).getItemList().get(position).setChecked(newChecked);
                    notifyDataSetChanged();
                }//end onClick
            });
        }//end bind

        @OnClick(R.id.itemLayout)
        public void onItemClick() {

        }//end onItemClick
    }//end ViewHolder_car
}
