// Stand-in (StartApp ads SDK): an ad.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {}
