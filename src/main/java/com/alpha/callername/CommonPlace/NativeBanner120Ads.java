/*
 * Requests a Facebook native banner ad with the native banner key and, once it loads, renders it
 * with the SDK's stock 120 dp template into the given FrameLayout. Nothing is added if loading
 * fails.
 */
package com.alpha.callername.CommonPlace;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class NativeBanner120Ads {
    /**
     * A 120 dp Facebook native banner, added to container once loaded.
     */
    public static void NativeBannerAdd120(final Activity activity, final FrameLayout container) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, KeyStoreA.BG_NativeBanner_KEY);
        nativeBannerAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // activity is final so this listener can pass it to render.
                container.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120));
            }
        });
        nativeBannerAd.loadAd();
    }
}
