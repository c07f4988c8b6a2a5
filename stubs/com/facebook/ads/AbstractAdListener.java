// Stand-in (Facebook Audience Network): listener with empty callbacks.
package com.facebook.ads;

/**
 * Empty callbacks, so subclasses override only some.
 */
public abstract class AbstractAdListener implements InterstitialAdListener, NativeAdListener {
    public void onError(Ad ad, AdError adError) {}
    public void onAdLoaded(Ad ad) {}
    public void onAdClicked(Ad ad) {}
    public void onLoggingImpression(Ad ad) {}
    public void onInterstitialDisplayed(Ad ad) {}
    public void onInterstitialDismissed(Ad ad) {}
    public void onMediaDownloaded(Ad ad) {}
}
