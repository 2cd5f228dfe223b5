/*
 * Opens the local SQLite database through SQLiteOpenHelper, which calls onCreate when no database
 * file exists and onUpgrade when the stored version is lower than DATABASE_VERSION. A fresh
 * install runs createSql, which creates every table and then applies the same column additions the
 * upgrade path adds. An existing database runs updateDB, which applies schema steps chosen by
 * oldVersion.
 */
package com.ixnenor.boags.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "serviceinfo.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version on the
     * next open, so every schema change needs a matching step in updateDB as well as in createSql.
     */
    private static final int DATABASE_VERSION = 6;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Each ALTER has to come after the CREATE for its table, because SQLite cannot add a column to
     * a table that does not exist yet. Running them after the CREATEs leaves a new install with
     * the columns an upgraded one gets: yktnews gains full_text_url, and xihapaystatus gains
     * serviceReadCount, yktReadCount, netAccount and other4 to other6.
     */
    private void createSql(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS yktnews(_id INTEGER PRIMARY KEY AUTOINCREMENT,id INTEGER, title VARCHAR,text_abstract TEXT,image_url TEXT,tag VARCHAR,text_url TEXT,create_time VARCHAR,school_id VARCHAR)");
        database.execSQL("CREATE TABLE IF NOT EXISTS xfnews(_id INTEGER PRIMARY KEY AUTOINCREMENT,id INTEGER, title VARCHAR,text_abstract TEXT,image_url TEXT,tag VARCHAR,text_url TEXT,create_time VARCHAR,school_id VARCHAR)");
        database.execSQL("CREATE TABLE IF NOT EXISTS xihapaystatus(username TEXT NOT NULL PRIMARY KEY, isIntro TEXT,isTreaty TEXT,isCertify TEXT,isIntroWd TEXT,other3 TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS xfnews_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,push_message_time TEXT,push_type TEXT,message_type TEXT,busi_type TEXT,sub_busi_type TEXT,full_text_url TEXT,message_title TEXT,message_description TEXT,message_icon TEXT,message_content TEXT,other1 TEXT,other2 TEXT,other3 TEXT)");
        database.execSQL("alter table xihapaystatus add column serviceReadCount INTEGER");
        database.execSQL("alter table xihapaystatus add column yktReadCount INTEGER");
        database.execSQL("CREATE TABLE IF NOT EXISTS banner_msg(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, img_id TEXT,ad_img_url TEXT,ad_redirect_url TEXT,other1 TEXT,other2 TEXT)");
        database.execSQL("alter table xihapaystatus add column netAccount TEXT");
        database.execSQL("alter table xihapaystatus add column other4 TEXT");
        database.execSQL("alter table xihapaystatus add column other5 TEXT");
        database.execSQL("alter table xihapaystatus add column other6 TEXT");
        database.execSQL("alter table yktnews add column full_text_url TEXT");
    }

    /**
     * The version checks are inclusive and cumulative. Upgrading from 3 runs both blocks, from 4
     * only the second, and from 5 neither, so only the leading yktnews ALTER runs.
     */
    private void updateDB(SQLiteDatabase database, int oldVersion) {
        // This ALTER is outside any version check, so it runs on every upgrade whatever oldVersion
        // is.
        database.execSQL("alter table yktnews add column full_text_url TEXT");
        if (oldVersion <= 3) {
            database.execSQL("CREATE TABLE IF NOT EXISTS xihapaystatus(username TEXT NOT NULL PRIMARY KEY, isIntro TEXT,isTreaty TEXT,isCertify TEXT,isIntroWd TEXT,other3 TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS xfnews_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,push_message_time TEXT,push_type TEXT,message_type TEXT,busi_type TEXT,sub_busi_type TEXT,full_text_url TEXT,message_title TEXT,message_description TEXT,message_icon TEXT,message_content TEXT,other1 TEXT,other2 TEXT,other3 TEXT)");
            database.execSQL("alter table xihapaystatus add column serviceReadCount INTEGER");
            database.execSQL("alter table xihapaystatus add column yktReadCount INTEGER");
        }
        // This block adds columns to xihapaystatus, so it relies on that table existing already,
        // either from before version 4 or from the block above.
        if (oldVersion <= 4) {
            database.execSQL("CREATE TABLE IF NOT EXISTS banner_msg(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, img_id TEXT,ad_img_url TEXT,ad_redirect_url TEXT,other1 TEXT,other2 TEXT)");
            database.execSQL("alter table xihapaystatus add column netAccount TEXT");
            database.execSQL("alter table xihapaystatus add column other4 TEXT");
            database.execSQL("alter table xihapaystatus add column other5 TEXT");
            database.execSQL("alter table xihapaystatus add column other6 TEXT");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        createSql(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // newVersion is not passed on; updateDB decides which steps to run from oldVersion alone.
        updateDB(database, oldVersion);
    }
}
