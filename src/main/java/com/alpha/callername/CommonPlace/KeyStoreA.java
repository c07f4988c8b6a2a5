/*
 * Holds the string constants that ad loaders pass as the app id, the test device id and the
 * placement id for each Facebook ad format.
 */
package com.alpha.callername.CommonPlace;

/**
 * Ad keys (placeholders).
 */
public class KeyStoreA {
    public static final String startAppKey = "YOUR_STARTAPP_ID";
    public static final String TestDeviceFB = "YOUR_FB_TEST_DEVICE";
    public static final String BG_Intertitial_KEY = "YOUR_FB_INTERSTITIAL_ID";
    public static final String BG_Native_KEY = "YOUR_FB_NATIVE_ID";
    public static final String BG_NativeBanner_KEY = "YOUR_FB_NATIVE_BANNER_ID";
    public static final String BG_Banner_KEY = "YOUR_FB_BANNER_ID";
}
