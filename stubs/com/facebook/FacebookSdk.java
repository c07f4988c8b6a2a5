// Stand-in (Facebook SDK): start-up calls; no service behind them.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {}
    public static void setApplicationId(String applicationId) {}
}
