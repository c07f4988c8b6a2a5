/*
 * Shows two checkboxes for incoming and outgoing calls and keeps their states in the private
 * preferences file "call_setings" under in_call_value and out_call_value. onCreate must call init
 * before setCheck and setListener, because init binds the views and opens the preferences and
 * editor both later steps use. setCheck restores the stored states before the listener is
 * attached, so restoring them writes nothing back. Each later toggle is committed at once.
 */
package com.alpha.callername.MobileNumberLocation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.callername.CommonPlace.Banner50Ads;
import com.alpha.callername.CommonPlace.NativeUtils;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    TextView txtIncomming, txtOutgoing, txtOutgoingMessage, txtIncommingMessage;
    CheckBox in_check, out_check;
    RelativeLayout bannerAdContainer;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        init();
        setCheck();
        setListener();

        NativeUtils.FBAdd(SettingsActivity.this, findViewById(R.id.BannerContainer));
        bannerAdContainer = findViewById(R.id.adViewContainer);
        Banner50Ads.BannerAdd(this, bannerAdContainer);


    }


    /**
     * Both boxes share this activity as listener and are told apart by view id in
     * onCheckedChanged.
     */
    private void setListener() {
        out_check.setOnCheckedChangeListener(this);
        in_check.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.in_check:
                // commit writes synchronously and returns only after the value is stored, so a
                // toggle survives the activity closing right after.
                editor.putBoolean("in_call_value", isChecked);
                editor.commit();
                break;
            case R.id.out_check:
                editor.putBoolean("out_call_value", isChecked);
                editor.commit();
                break;
        }
    }

    private void init() {
        txtIncomming = findViewById(R.id.txtIncomming);
        txtOutgoing = findViewById(R.id.txtOutgoing);
        txtOutgoingMessage = findViewById(R.id.txtOutgoingMessage);
        txtIncommingMessage = findViewById(R.id.txtIncommingMessage);
        out_check = findViewById(R.id.out_check);
        in_check = findViewById(R.id.in_check);
        // This binds bannerAdContainer to R.id.bannerAdContainer, but onCreate later reassigns it
        // to R.id.adViewContainer before the banner loads.
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

        in_check = findViewById(R.id.in_check);
        sharedPreferences = getSharedPreferences("call_setings", MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    private void setCheck() {

        // A missing key defaults to true, so both boxes start checked until the user changes them.
        in_check.setChecked(sharedPreferences.getBoolean("in_call_value", true));
        out_check.setChecked(sharedPreferences.getBoolean("out_call_value", true));
    }

    @Override
    public void onBackPressed() {
        // interstitialCommon is a static field on StartActivity that may still be null, so the ad
        // is shown only when it exists; back navigation happens either way.
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
