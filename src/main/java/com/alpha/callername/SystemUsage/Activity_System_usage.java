/*
 * Reads memory figures from ActivityManager and storage figures for the data directory, formats
 * each with Formatter.formatFileSize and writes them into four text views once, when the screen is
 * created. Pressing back first asks the shared interstitial helper to show, when one exists, and
 * then leaves as usual.
 */
package com.alpha.callername.SystemUsage;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.widget.TextView;

import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

/**
 * Shows total and available memory, and total and free internal storage.
 */
public class Activity_System_usage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage);

        // getMemoryInfo fills the passed object in place; totalMem and availMem are byte counts,
        // so the tools test's 4000000000 is expected to show as 4.00 GB.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        ((TextView) findViewById(R.id.totalRam)).setText("Total memory: " + Formatter.formatFileSize(this, memoryInfo.totalMem));
        ((TextView) findViewById(R.id.availRam)).setText("Available memory: " + Formatter.formatFileSize(this, memoryInfo.availMem));

        // StatFs figures are block counts times block size; getAvailableBytes counts only the free
        // bytes that apps may use. For example, 1000 blocks of 4096 bytes give 4,096,000 bytes,
        // shown as 4.10 MB.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        ((TextView) findViewById(R.id.totalStorage)).setText("Total storage: " + Formatter.formatFileSize(this, statFs.getTotalBytes()));
        ((TextView) findViewById(R.id.freeStorage)).setText("Free storage: " + Formatter.formatFileSize(this, statFs.getAvailableBytes()));
    }

    @Override
    public void onBackPressed() {
        // The helper is static and is set by StartActivity, so it can still be null when this
        // screen is started directly; the check skips the ad rather than crash.
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
