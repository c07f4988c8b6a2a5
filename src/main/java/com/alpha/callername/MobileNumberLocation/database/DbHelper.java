/*
 * Stores city and STD code pairs in a single SQLite table in std_code.db and reads them back in
 * the order they were saved. deleteByCity removes every row with the given city name.
 */
package com.alpha.callername.MobileNumberLocation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alpha.callername.MobileNumberLocation.model.Std_Code;

import java.util.ArrayList;

/**
 * The city and STD code pairs StdCodeActivity has found, in the order they were saved.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version would leave the table as it
        // is.
        super(context, "std_code.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so saving the same pair twice gives two rows.
        db.execSQL("CREATE TABLE std_code (city TEXT NOT NULL, code TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Throws when either value is null, i.e. when the lookup found no pair.
     */
    public void addStdCodeDetail(String city, String code) {
        ContentValues values = new ContentValues();
        values.put("city", city);
        values.put("code", code);
        getWritableDatabase().insertOrThrow("std_code", null, values);
    }

    public ArrayList<Std_Code> getStdDetails() {
        ArrayList<Std_Code> list = new ArrayList<Std_Code>();
        // Ordering by the implicit rowid returns the rows in the order they were saved.
        Cursor c = getReadableDatabase().query("std_code", new String[]{"city", "code"}, null, null, null, null, "rowid");
        while (c.moveToNext()) {
            list.add(new Std_Code(c.getString(0), c.getString(1)));
        }
        c.close();
        return list;
    }

    public void deleteByCity(String city) {
        // Removes all rows whose city matches exactly, duplicates included.
        getWritableDatabase().delete("std_code", "city = ?", new String[]{city});
    }
}
