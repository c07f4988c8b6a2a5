package com.alpha.callername.CommonPlace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * A Facebook interstitial between screens and a StartApp ad on Back, both loaded here.
 */
public class InterstitialCommon {
    InterstitialAd interstitialAd;
    StartAppAd startAppAd;
    boolean loaded;
    Intent intent;
    Activity activity;

    public InterstitialCommon(Context context) {
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd();
        interstitialAd = new InterstitialAd(context, KeyStoreA.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                loaded = true;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loaded = false;
                activity.startActivity(intent);
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    // Opens intent when the loaded interstitial closes, or at once when none has loaded.
    public void next_intent(Intent intent, Activity activity) {
        if (loaded) {
            this.intent = intent;
            this.activity = activity;
            interstitialAd.show();
        } else {
            activity.startActivity(intent);
        }
    }

    // Shows the StartApp ad if one has loaded.
    public void show_sp_back() {
        startAppAd.onBackPressed();
    }
}
