// Stand-in (Facebook Audience Network): each load reports no fill at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener listener;
    public NativeAd(Context context, String placementId) {}
    public void setAdListener(NativeAdListener listener) { this.listener = listener; }
    public void loadAd() { listener.onError(this, AdError.NO_FILL); }
}
