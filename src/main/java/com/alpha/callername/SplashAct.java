/*
 * Splash screen that sets up the StartApp and Facebook ad SDKs, then tries to show one full-screen
 * ad before moving on to StartActivity. Offline, it goes straight to the delayed hand-off. Online,
 * it requests a Facebook interstitial. If that request errors, a StartApp ad is tried instead, and
 * each dismiss, load failure or not-shown outcome ends in callHome.
 */
package com.alpha.callername;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alpha.callername.CommonPlace.ConnectionDetector;
import com.alpha.callername.CommonPlace.KeyStoreA;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class SplashAct extends AppCompatActivity {
    ConnectionDetector cd;
    InterstitialAd interstitialAd;

    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(SplashAct.this, KeyStoreA.startAppKey, true);

        setContentView(R.layout.activity_splash);
        // Turns off StartApp's own splash ad so only this screen's flow runs.
        StartAppAd.disableSplash();
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Facebook SDK setup, with multiprocess mode off and a registered test device, is done
        // before the ad request below.
        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(KeyStoreA.TestDeviceFB);


        cd = new ConnectionDetector(this);
        try {
            // With no connection the ad step is skipped entirely, and the app moves on after the
            // splash delay.
            if (cd.isConnectingToInternet()) {
                loadInterstitialAd();

            } else {
                callHome();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Waits SPLASH_TIME (1000 ms) through a Handler, then opens StartActivity and finishes the
     * splash so back does not return to it.
     */
    public void callHome() {
        int SPLASH_TIME = 1000;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashAct.this, StartActivity.class);
                startActivity(intent);
                finish();  //Stop splash activity
            }

        }, SPLASH_TIME);
    }


    /**
     * Requests a Facebook interstitial with KeyStoreA.BG_Intertitial_KEY; the listener callbacks
     * drive the rest of the splash flow.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this,  KeyStoreA.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Closing the ad is the normal way forward to the home screen.
                SplashAct.this.callHome();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // A failed Facebook request falls back to StartApp instead of going home directly.
                StartAppLoadAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads, over the splash layout.
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is attached before loadAd, so every callback reaches it.
        interstitialAd.loadAd();
    }




    /**
     * Fallback path: the StartApp ad is shown when it arrives, and the app goes home if none
     * arrives or it can't be shown.
     */
    private void StartAppLoadAds() {
        startAppAd = new StartAppAd(SplashAct.this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                StartAppShowAds();

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // No StartApp ad either, so go home after the usual delay.
                callHome();

            }
        });
    }


    /**
     * Shows the ad loaded by StartAppLoadAds. startAppAd is already set here, because this is
     * called only from that loader's onReceiveAd.
     */
    private void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                // Closing the ad continues to the home screen.
                callHome();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
                // If the ad could not be shown, carry on as if it had been closed.
                callHome();
            }
        });
    }

}
