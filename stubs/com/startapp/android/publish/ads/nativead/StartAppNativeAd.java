// Stand-in (StartApp ads SDK): each load fails at once, so no ad is held.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {}
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) { listener.onFailedToReceiveAd(this); }
    public ArrayList<NativeAdDetails> getNativeAds() { return new ArrayList<>(); }
}
