/*
 * Reads SIM and network details from TelephonyManager once in onCreate and writes them into five
 * labels. The two lookup arrays turn integer codes into words. Back shows the shared StartApp ad
 * first.
 */
package com.alpha.callername.Siminfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

/**
 * Shows the SIM state, SIM operator and country, network operator and phone type.
 */
public class Activity_Sim_info extends AppCompatActivity {
    /**
     * Indexed by TelephonyManager.SIM_STATE_* (0 to 9).
     */
    private static final String[] SIM_STATES = {"Unknown", "Absent", "PIN required", "PUK required",
            "Network locked", "Ready", "Not ready", "Disabled", "Card error", "Card restricted"};
    /**
     * Indexed by TelephonyManager.PHONE_TYPE_* (0 to 3).
     */
    private static final String[] PHONE_TYPES = {"None", "GSM", "CDMA", "SIP"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info);

        // The SIM state picks an entry of SIM_STATES, e.g. SIM_STATE_READY (5) shows "SIM state:
        // Ready". The phone type picks from PHONE_TYPES the same way, e.g. 1 gives "Phone type:
        // GSM".
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        ((TextView) findViewById(R.id.simState)).setText("SIM state: " + SIM_STATES[telephonyManager.getSimState()]);
        ((TextView) findViewById(R.id.simOperator)).setText("SIM operator: " + telephonyManager.getSimOperatorName());
        ((TextView) findViewById(R.id.simCountry)).setText("SIM country: " + telephonyManager.getSimCountryIso());
        ((TextView) findViewById(R.id.networkOperator)).setText("Network operator: " + telephonyManager.getNetworkOperatorName());
        ((TextView) findViewById(R.id.phoneType)).setText("Phone type: " + PHONE_TYPES[telephonyManager.getPhoneType()]);
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
