package com.it.technician.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.it.technician.service.CarService;
import com.lidroid.xutils.DbUtils;

/**
 * 封装SqliteDataBase 工具类
 */
public class DBUtils {
	public static DBUtils instance;

	/**
	 * Lazily creates the shared instance. The second null check inside the lock stops a thread
	 * that waited from replacing an instance already made.
	 */
	public static DBUtils getInstance() {
	    if (instance == null)
            synchronized(DBUtils.class) {
                if (instance == null) {
                    instance = new DBUtils();
                }
            }
        return instance;
    }
	
    /**
     * Prints columns 1 to 3 of each CarList row to standard output. Column 0 is skipped, and SQL
     * NULL values print as "null". CarList is a table of the asset database car_city, which
     * CarService copies into the app's databases folder when it first opens it.
     */
    public void printCarList(Context context){
        CarService.getInstance(context).getReadableDatabase();
        DbUtils db = DbUtils.create(context, context.getDatabasePath("car_city").getParent(), "car_city");
        db.configAllowTransaction(true);
        db.configDebug(true);
        SQLiteDatabase mydatabase = db.getDatabase();
        
        Cursor tableCursor = mydatabase.rawQuery("select * from CarList" , null);
     
        while (tableCursor.moveToNext()){
        	System.out.println(tableCursor.getString(1) + " " +tableCursor.getString(2) + " " + tableCursor.getString(3));
        }
        tableCursor.close();
    }
}
