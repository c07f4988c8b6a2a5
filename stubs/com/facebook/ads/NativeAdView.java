// Stand-in (Facebook Audience Network): native template; no ad loads, so nothing to draw.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type { HEIGHT_300 }
    public static View render(Context context, NativeAd ad, Type type) { return new View(context); }
}
