// Stand-in (Facebook Audience Network): banner template; no ad loads, so nothing to draw.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type { HEIGHT_120 }
    public static View render(Context context, NativeBannerAd ad, Type type) { return new View(context); }
}
