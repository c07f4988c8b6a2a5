// Stand-in (StartApp ads SDK): each load fails at once; never an ad to show.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {}
    public static void disableSplash() {}
    public void loadAd() {}
    public void loadAd(AdEventListener listener) { listener.onFailedToReceiveAd(this); }
    public boolean showAd(AdDisplayListener listener) { return false; }
    public void onBackPressed() {}
}
