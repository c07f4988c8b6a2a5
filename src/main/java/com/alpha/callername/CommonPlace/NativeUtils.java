/*
 * Loads a Facebook native ad with the native placement key. Only when it loads is it rendered
 * through the SDK's 300 dp template and appended to the given FrameLayout.
 */
package com.alpha.callername.CommonPlace;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class NativeUtils {
    /**
     * A 300 dp Facebook native ad, added to container once loaded.
     */
    public static void FBAdd(final Activity activity, final FrameLayout container) {
        final NativeAd nativeAd = new NativeAd(activity, KeyStoreA.BG_Native_KEY);
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Each call appends a new view, so calling FBAdd twice on one container stacks two
                // ads.
                container.addView(NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300));
            }
        });
        nativeAd.loadAd();
    }
}
