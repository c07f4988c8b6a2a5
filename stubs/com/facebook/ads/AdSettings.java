// Stand-in (Facebook Audience Network): settings; nothing to set.
package com.facebook.ads;

public class AdSettings {
    public enum MultiprocessSupportMode { MULTIPROCESS_SUPPORT_MODE_OFF }
    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {}
    public static void addTestDevice(String deviceHash) {}
}
