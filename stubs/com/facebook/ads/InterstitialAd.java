// Stand-in (Facebook Audience Network): each load reports no fill at once; nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    public InterstitialAd(Context context, String placementId) {}
    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public void loadAd() { listener.onError(this, AdError.NO_FILL); }
    public boolean show() { return false; }
}
