package com.it.technician.service;

import com.it.technician.bean.CityBean;
import com.it.technician.utils.CharacterParser;

import java.util.Comparator;

/**
 * Orders CityBeans by the code CharacterParser gives each first letter.
 */
class CarService$1
        implements Comparator
{
    final CarService service;


    CarService$1 (CarService carservice)
    {
        service = carservice;
    }


    @Override
    public int compare (Object obj, Object obj1)
    {
        // Raw Comparator, so anything other than a CityBean throws ClassCastException here.
        return compare((CityBean)obj, (CityBean)obj1);
    }


    public int compare (CityBean o1, CityBean o2)
    {
        int value1 = CharacterParser.getInstance().getCode(o1.getFirstLetter());
        int value2 = CharacterParser.getInstance().getCode(o2.getFirstLetter());

        // Compares instead of subtracting, so the sign of the result is always -1, 0 or 1.
        return value1 > value2 ? 1 : value1 < value2 ? -1 : 0;
    }
}
