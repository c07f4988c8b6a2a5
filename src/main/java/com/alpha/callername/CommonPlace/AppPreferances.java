package com.alpha.callername.CommonPlace;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in the "app_preferances" SharedPreferences.
 */
public class AppPreferances {
    private static final String IS_FIRST_TIME_LOADING = "is_first_time_loading";
    SharedPreferences sharedPreferences;

    public AppPreferances(Context context) {
        sharedPreferences = context.getSharedPreferences("app_preferances", Context.MODE_PRIVATE);
    }

    /**
     * Never null: "FALSE" until setIsFirstTimeLoading stores another value.
     */
    public String getIsFirstTimeLoading() {
        return sharedPreferences.getString(IS_FIRST_TIME_LOADING, "FALSE");
    }

    public void setIsFirstTimeLoading(String value) {
        sharedPreferences.edit().putString(IS_FIRST_TIME_LOADING, value).apply();
    }
}
