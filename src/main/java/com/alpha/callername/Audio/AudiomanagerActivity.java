/*
 * Displays the phone's current ringer mode and lets three buttons set it to normal, vibrate or
 * silent through the system AudioManager. onCreate fetches the AudioManager and the label,
 * registers the activity as click listener on all three buttons and writes the first label.
 * onClick changes the mode and then relabels from the value it reads back. Back shows the shared
 * StartApp ad before the usual back handling.
 */
package com.alpha.callername.Audio;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

/**
 * Shows the ringer mode and switches it between normal, vibrate and silent.
 */
public class AudiomanagerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Indexed by AudioManager.RINGER_MODE_SILENT (0), RINGER_MODE_VIBRATE (1) and
     * RINGER_MODE_NORMAL (2).
     */
    private static final String[] MODES = {"Silent", "Vibrate", "Normal"};
    /**
     * Set in onCreate before any click can arrive, so onClick can use it without a null check.
     */
    AudioManager audioManager;
    TextView ringerMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        ringerMode = findViewById(R.id.ringerMode);
        findViewById(R.id.normal).setOnClickListener(this);
        findViewById(R.id.vibrate).setOnClickListener(this);
        findViewById(R.id.silent).setOnClickListener(this);
        // getRingerMode returns 0, 1 or 2, which picks the MODES entry; for example
        // RINGER_MODE_VIBRATE (1) gives "Ringer mode: Vibrate".
        ringerMode.setText("Ringer mode: " + MODES[audioManager.getRingerMode()]);
    }

    @Override
    public void onClick(View view) {
        // One handler serves all three buttons, told apart by view id; any other id falls to
        // default and only refreshes the label.
        switch (view.getId()) {
            case R.id.normal:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case R.id.vibrate:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
            case R.id.silent:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
            default:
        }
        // Read back, so the label shows the mode the system actually took.
        ringerMode.setText("Ringer mode: " + MODES[audioManager.getRingerMode()]);
    }

    @Override
    public void onBackPressed() {
        // The ad is skipped when the shared static instance is null, and back navigation goes
        // ahead either way.
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
