/*
 * Loads a Facebook banner with the banner placement key and adds its view to the given container
 * only after the ad network reports it loaded. A failed load leaves the container untouched, and
 * the method returns before loading finishes.
 */
package com.alpha.callername.CommonPlace;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Banner50Ads {
    /**
     * A 50 dp Facebook banner, added to container once loaded.
     */
    public static void BannerAdd(Activity activity, final RelativeLayout container) {
        final AdView adView = new AdView(activity, KeyStoreA.BG_Banner_KEY, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                container.addView(adView);
            }
        });
        adView.loadAd();
    }
}
