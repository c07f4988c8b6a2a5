// Stand-in (StartApp ads SDK): one loaded native ad.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    Bitmap getImageBitmap();
    String getTitle();
    String getDescription();
    float getRating();
    void registerViewForInteraction(View view);
}
