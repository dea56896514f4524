// Stand-in for xUtils 2 (com.lidroid.xutils) DbUtils: opens (or creates) the SQLite file dbName in dbDir.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DbUtils {

    private final File dbFile;
    private SQLiteDatabase database;

    private DbUtils(File dbFile) {
        this.dbFile = dbFile;
    }

    public static DbUtils create(Context context, String dbDir, String dbName) {
        // Each call here makes a new instance, while the real create hands back one shared
        // instance per database name.
        return new DbUtils(new File(dbDir, dbName));
    }

    // These two settings only steer DbUtils' own table (DAO) methods, which the app does not use.
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        return this;
    }

    public SQLiteDatabase getDatabase() {
        if (database == null) {
            dbFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        return database;
    }
}
