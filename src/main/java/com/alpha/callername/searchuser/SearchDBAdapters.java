package com.alpha.callername.searchuser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The number-series table: which operator and circle a four-digit series belongs to, for the four
 * countries SearchActivity offers. The table is filled from SERIES when the database is created.
 */
public class SearchDBAdapters extends SQLiteOpenHelper {

    /**
     * Country code, series, operator, circle. Operators are spelled as SearchActivity's logo list
     * spells them and Indian circles as MapActivity matches them.
     */
    private static final String[][] SERIES = {
            {"91", "9810", "AIRTEL", "Delhi Telecom Region"},
            {"91", "9811", "VODAFONE", "Delhi Telecom Region"},
            {"91", "9868", "DOLPHIN", "Delhi Telecom Region"},
            {"91", "9820", "VODAFONE", "Mumbai  Telecom Region"},
            {"91", "9840", "AIRTEL", "Chennai Telecom Region"},
            {"91", "9447", "BSNL", "Kerala Telecom Region"},
            {"60", "1220", "MAXIS", "Malaysia"},
            {"60", "1320", "CELCOM", "Malaysia"},
            {"92", "3001", "JAZZ", "Pakistan"},
            {"92", "3331", "UFONE", "Pakistan"},
            {"44", "7400", "O2", "United Kingdom"},
            {"44", "7500", "VODAFONE", "United Kingdom"},
    };

    public SearchDBAdapters(Context context) {
        super(context, "series.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns 3 and 4 are the operator and the circle that callers read.
        db.execSQL("CREATE TABLE series (_id INTEGER PRIMARY KEY, country TEXT, series TEXT, operator TEXT, circle TEXT)");
        for (String[] row : SERIES) {
            ContentValues values = new ContentValues();
            values.put("country", row[0]);
            values.put("series", row[1]);
            values.put("operator", row[2]);
            values.put("circle", row[3]);
            db.insert("series", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The rows of one series in one country; empty when it is not known.
     */
    public Cursor get_details(String series, String countryCode) {
        return getReadableDatabase().query("series", null, "series = ? AND country = ?",
                new String[]{series, countryCode}, null, null, null);
    }

    /**
     * The rows of an Indian (91) phone number's series: the first four of its last ten digits.
     * Empty when the number has fewer than ten digits.
     */
    public Cursor get_number_details(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        String series = digits.length() >= 10 ? digits.substring(digits.length() - 10, digits.length() - 6) : "";
        return get_details(series, "91");
    }
}
