/*
 * Checks that the database opened by MyDataDBOpenHelp has a testtable2 whose history column stores
 * strings and returns them in the order they were inserted, using Robolectric's application as the
 * context.
 */
package com.taltalix.youtime.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDataDBOpenHelpTest {

    @Test
    public void storesAndReadsSearchHistoryRows() {
        // Asking for the writable database is what makes the helper create its tables on first
        // use, so the inserts below need this call first.
        SQLiteDatabase db = new MyDataDBOpenHelp(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String key : new String[]{"cats", "dogs"}) {
            ContentValues values = new ContentValues();
            values.put("history", key);
            db.insert("testtable2", null, values);
        }
        List<String> rows = new ArrayList<>();
        // Sorting by id makes the expected order depend on id growing with each insert: cats gets
        // the lower id, so it comes back before dogs.
        try (Cursor cursor = db.query("testtable2", new String[]{"history"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        assertEquals(List.of("cats", "dogs"), rows);
    }
}
