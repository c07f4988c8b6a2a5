/*
 * Fills five labels with build constants and the display size in pixels, all once in onCreate. The
 * text stays the same until the activity is recreated. Back shows the shared StartApp ad first.
 */
package com.alpha.callername.DeviceInfo;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alpha.callername.DisplayUtil;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

/**
 * Shows the device maker, brand, model, Android version with API level, and screen size in pixels.
 */
public class Activity_Device_info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);

        ((TextView) findViewById(R.id.manufacturer)).setText("Manufacturer: " + Build.MANUFACTURER);
        ((TextView) findViewById(R.id.brand)).setText("Brand: " + Build.BRAND);
        ((TextView) findViewById(R.id.model)).setText("Model: " + Build.MODEL);
        ((TextView) findViewById(R.id.version)).setText("Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        // x is the width and y the height, so a 1080 by 1920 display shows "Screen: 1080 x 1920".
        Point size = DisplayUtil.getScreenSize(this);
        ((TextView) findViewById(R.id.screenSize)).setText("Screen: " + size.x + " x " + size.y);
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
