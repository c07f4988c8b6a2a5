// Stand-in (Facebook Audience Network): banner; each load reports no fill at once.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;
    public AdView(Context context, String placementId, AdSize adSize) { super(context); }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd() { listener.onError(this, AdError.NO_FILL); }
}
