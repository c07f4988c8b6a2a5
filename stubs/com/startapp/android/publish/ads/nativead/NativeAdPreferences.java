// Stand-in (StartApp ads SDK): request options; no request is sent, so not kept.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    public NativeAdPreferences setAdsNumber(int number) { return this; }
    public NativeAdPreferences setAutoBitmapDownload(boolean auto) { return this; }
    public NativeAdPreferences setPrimaryImageSize(int size) { return this; }
}
