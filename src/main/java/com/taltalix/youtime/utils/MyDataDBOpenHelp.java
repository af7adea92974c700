/*
 * Opens data1.db at schema version 1. onCreate runs only when the file is first created. onUpgrade
 * is empty, so raising the version leaves testtable2 unchanged.
 */
package com.taltalix.youtime.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataDBOpenHelp extends SQLiteOpenHelper {

    public MyDataDBOpenHelp(Context context) {
        super(context, "data1.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table testtable2(id integer primary key autoincrement,history varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
