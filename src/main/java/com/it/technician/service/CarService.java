/*
 * Answers lookups of car brands, their second and third levels, and cities from the car_city
 * SQLite database that SQLiteAssetHelper opens from the app's assets. getInstance builds one
 * shared instance lazily for all callers, and every query method is synchronized on it, so calls
 * run one at a time. Each query opens the readable database, walks a cursor into beans or strings
 * and closes the cursor. The grouping methods fold flat rows into per-key lists through a map from
 * key to list index. Lookups by a single value return an empty string or null when nothing
 * matches.
 */
package com.it.technician.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.it.technician.bean.CarBean;
import com.it.technician.bean.CarListBean;
import com.it.technician.bean.CarSecondBean;
import com.it.technician.bean.CarThirdBean;
import com.it.technician.bean.CityBean;
import com.it.technician.bean.CityItemBean;
import com.it.technician.bean.HotCarItemBean;
import com.it.technician.utils.CharacterParser;
import com.it.technician.utils.StringUtils;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CarService extends SQLiteAssetHelper
{

    /**
     * DATABASE_VERSION goes to SQLiteAssetHelper, which compares it with the version of the copy
     * already on the device.
     */
    private static final String DATABASE_NAME = "car_city";
    private static final int DATABASE_VERSION = 2;

    private static final String TABLE_CAR_LIST = "CarList";
    /**
     * Ordering by letter makes getCarListGroupedByLetter produce its groups in letter order.
     */
    private static final String SQL_ALL_CARS = "select id , name , letter ,logo  from CarList order by letter";
    private static final String SQL_LOGO_BY_NAME = "select logo from CarList where name = ? ";
    private static final String SQL_NAME_LOGO_BY_ID = "select name,logo from CarList where id = ? ";
    private static final String SQL_ID_BY_NAME = "select id from CarList where name = ? ";

    private static final String TABLE_CAR_SECOND_LEVEL = "car_second_level";
    private static final String SQL_SECOND_NAMES_BY_LETTER = "select  name  from car_second_level where letter = ?";

    private static final String TABLE_CAR_THIRD_LEVEL = "car_third_level";
    private static final String SQL_THIRD_NAMES_BY_LETTER = "select  name  from car_third_level where letter = ?";

    /**
     * Joins each second-level row to the third-level rows whose letter column holds that
     * second-level name; with no ORDER BY, rows come back in whatever order SQLite produces.
     */
    private static final String SQL_SECOND_THIRD_BY_LETTER = "select  second.name ,third.name  from car_second_level as second ,car_third_level as third where second.letter = ? and second.name = third.letter ";

    private static final String TABLE_CITY = "actx_city";
    private static final String SQL_CITY_IDS = "select  cityId , city  from actx_city";
    private static final String SQL_CITY_BY_ID = "select city from actx_city where cityId = ? ";


    /**
     * volatile lets the unlocked first check in getInstance see a fully built helper.
     */
    private static volatile CarService instance = null;

    private CarService(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Double-checked locking builds the helper once; only the Context of the first call is used,
     * and later ones are ignored.
     */
    public static CarService getInstance(Context context) {
        if (instance == null) {
            synchronized (CarService.class) {
                if (instance == null) {
                    instance = new CarService(context);
                }
            }
        }
        return instance;
    }

    public synchronized List<CarBean> getAllCars () {
        List<CarBean> list = new ArrayList<CarBean>();

        SQLiteDatabase db = getReadableDatabase();
        // If the database is unavailable, the method returns the empty list rather than failing.
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_ALL_CARS, null);
            while (cursor.moveToNext()) {
                list.add(new CarBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Groups cars by letter in order of first appearance, using a map from letter to index in the
     * result. Example: cars A1 and A2 with letter A and B1 with letter B become [A:[A1,A2],
     * B:[B1]].
     */
    public synchronized List<CarListBean> getCarListGroupedByLetter()
    {
        List<CarListBean> list = new ArrayList<CarListBean>();

        List<CarBean> carBeans = getAllCars();
        Map<String , Integer> map = new HashMap<String, Integer>();
        for(CarBean carBean : carBeans){
            String key = carBean.getLetter();
            if(map.containsKey(key)){
                list.get(map.get(key)).getItemList().add(carBean);
            }else{
                List<CarBean> itemList = new ArrayList<CarBean>();
                itemList.add(carBean);
                CarListBean itemBean = new CarListBean();
                itemBean.setLetter(carBean.getLetter());
                itemBean.setItemList(itemList);
                list.add(itemBean);
                // The stored index is the position just added, size - 1, so later cars with this
                // letter append to that group.
                map.put(carBean.getLetter() , list.size() -1);
            }
        }

        return list;
    }

    public synchronized List<String> getSecondLevelNames(String letter)
    {
        List<String> list = new ArrayList<String>();

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_SECOND_NAMES_BY_LETTER, new String[]{letter});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            cursor.close();
        }

        return list;
    }

    public synchronized List<String> getThirdLevelNames(String letter)
    {
        List<String> list = new ArrayList<String>();

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_THIRD_NAMES_BY_LETTER, new String[]{letter});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Example: for letter X with second-level rows S1 and S2, and third-level rows T1 and T2 whose
     * letter is S1 and T3 whose letter is S2, the result is [S1:[T1,T2], S2:[T3]]. A second-level
     * row with no third-level match is absent because the join is inner.
     */
    public synchronized List<CarSecondBean> getSecondWithThirdNames(String letter)
    {
        List<CarSecondBean> list = new ArrayList<CarSecondBean>(); // 每一个二级名称为key , 二级品牌+三级名称List为value
        Map<String , Integer> map = new HashMap<String, Integer>();

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_SECOND_THIRD_BY_LETTER, new String[]{letter});
            while (cursor.moveToNext()) {
                String secondName = cursor.getString(0);
                String thirdName = cursor.getString(1);
                CarThirdBean thirdBean = new CarThirdBean(thirdName);
                if(map.containsKey(secondName)){
                    list.get(map.get(secondName)).getThirdList().add(thirdBean);
                }else{
                    List<CarThirdBean> thirdList = new ArrayList<CarThirdBean>();
                    thirdList.add(thirdBean);
                    // Recorded before the add, list.size() equals the index the new bean takes.
                    map.put(secondName , list.size());
                    CarSecondBean secondBean = new CarSecondBean(secondName , thirdList);
                    list.add(secondBean);
                }
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Blank names and names with no row give an empty string; when several rows match, only the
     * first logo is returned.
     */
    public synchronized String getLogoByName (String name) {
        if (StringUtils.isBlank(name)) {
            return "";
        }

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_LOGO_BY_NAME, new String[]{ name });
            // The cursor is closed on both the found and the not-found paths before returning.
            if (cursor.moveToNext()) {
                String logo = cursor.getString(0);
                cursor.close();
                return logo;
            }
            cursor.close();
        }

        return "";
    }

    /**
     * Returns null for a blank id or an id with no row; otherwise a bean carrying the given id
     * plus the stored name and logo.
     */
    public synchronized HotCarItemBean getHotCarItemById (String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        HotCarItemBean hotCarItemBean = null;
        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_NAME_LOGO_BY_ID, new String[]{id});
            if (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String logo = cursor.getString(1);
                hotCarItemBean = new HotCarItemBean(id , name , logo);
            }
            cursor.close();
        }
        return hotCarItemBean;
    }

    /**
     * Same pattern as getLogoByName: an empty string for blank or unknown names, the first
     * matching id otherwise.
     */
    public synchronized String getIdByName (String name) {
        if (StringUtils.isBlank(name)) {
            return "";
        }

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_ID_BY_NAME, new String[]{ name });
            if (cursor.moveToNext()) {
                String carId = cursor.getString(0);
                cursor.close();
                return carId;
            }
            cursor.close();
        }

        return "";
    }

    /**
     * Buckets cities by one letter each and returns one CityBean per letter, sorted. For most
     * names the letter is the first character of what CharacterParser.convert returns for the
     * name's first character.
     */
    public synchronized List<CityBean> getCityList () {

        SQLiteDatabase db = getReadableDatabase();
        List<CityBean> list = new ArrayList<CityBean>(); // 每一个字母为key , city list 为value
        Map<String, List<CityItemBean>> map = new HashMap<String, List<CityItemBean>>();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_CITY_IDS, null);
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String cityName = cursor.getString(1);

                String letter = "";
                // This one name is assigned letter c directly instead of going through convert.
                if ("重庆".equals(cityName)) {
                    letter = "c";
                } else {
                    letter = String.valueOf(CharacterParser.getInstance().convert(String.valueOf(cityName.charAt(0))).charAt(0));
                }

                CityItemBean cb = new CityItemBean(id,cityName,letter);
                if (map.containsKey(letter)) {
                    map.get(letter).add(cb);
                } else {
                    List<CityItemBean> cityList = new ArrayList<CityItemBean>();
                    cityList.add(cb);
                    map.put(letter, cityList);
                }
            }
            cursor.close();

        }

        // HashMap keys come out in no set order, which is why the list is sorted below.
        Set<String> letters = map.keySet();
        for (String letter : letters) {
            List<CityItemBean> cityList = map.get(letter);
            // The header letter is upper-cased, while the items keep the letter as computed.
            CityBean cityBean = new CityBean(letter.toUpperCase(), cityList);
            list.add(cityBean);
        }

        // 根据a-z进行排序源数据
        // Orders CityBeans by the code CharacterParser gives each first letter.
        Collections.sort(list, new Comparator<CityBean>() {
            @Override
            public int compare (CityBean o1, CityBean o2)
            {
                int value1 = CharacterParser.getInstance().getCode(o1.getFirstLetter());
                int value2 = CharacterParser.getInstance().getCode(o2.getFirstLetter());

                // Compares the two codes explicitly instead of subtracting them.
                return value1 > value2 ? 1 : value1 < value2 ? -1 : 0;
            }
        });
        return list;
    }

    /**
     * Returns an empty string for a blank or unknown id, and the first matching city name
     * otherwise.
     */
    public synchronized String getCityNameById (String cityId) {
        if (StringUtils.isBlank(cityId)) {
            return "";
        }

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery(SQL_CITY_BY_ID, new String[]{ cityId });
            if (cursor.moveToNext()) {
                String cityName = cursor.getString(0);
                cursor.close();
                return cityName;
            }
            cursor.close();
        }

        return "";
    }

    /**
     * Example: "3,7,12" yields the cars with those ids sorted by id; ids with no row are left out,
     * and the input order is not kept.
     */
    public synchronized ArrayList<CarBean> getCarsByIds (String ids) {
        ArrayList<CarBean> carList = new ArrayList<CarBean>();

        // the ids go into the query text, so only a list of numbers may pass
        if (ids != null && !ids.matches("[0-9,\\s]*")) {
            return carList;
        }

        SQLiteDatabase db = getReadableDatabase();
        if (db != null && db.isOpen())
        {
            Cursor cursor = db.rawQuery("select id , name , letter ,logo  from CarList where id in ( " + ids + " ) order by id" , null);
            while (cursor.moveToNext()) {
                // Columns are read by position, matching the select list: id, name, letter, logo.
                carList.add(new CarBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }


        return carList;
    }
}
