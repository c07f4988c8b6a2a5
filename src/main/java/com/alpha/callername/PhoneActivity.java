/*
 * Main menu of tool tiles. Each tap builds an intent for one feature screen and passes it to the
 * InterstitialCommon held in StartActivity.interstitialCommon, which all taps and the back button
 * share. When that static is null, a tap first creates and stores a new instance, so later taps
 * and back presses reuse it. onCreate inflates the layout and wires the tiles and ad containers,
 * and onClick dispatches by view id.
 */
package com.alpha.callername;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alpha.callername.Audio.AudiomanagerActivity;
import com.alpha.callername.BankingService.Activity_Bank_service;
import com.alpha.callername.CallerInfo.Activity_Caller_info;
import com.alpha.callername.CommonPlace.Banner50Ads;
import com.alpha.callername.CommonPlace.InterstitialCommon;
import com.alpha.callername.CommonPlace.NativeBanner120Ads;
import com.alpha.callername.DeviceInfo.Activity_Device_info;
import com.alpha.callername.Location.Activity_LocationDetails;
import com.alpha.callername.Siminfo.Activity_Sim_info;
import com.alpha.callername.SystemUsage.Activity_System_usage;
import com.alpha.callername.MobileNumberLocation.SearchActivity;

public class PhoneActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Reassigned on every tap, so it holds only the intent from the latest tap.
     */
    Intent intent;

    @Override
    public void onBackPressed() {


        // The back ad is tried only if a shared interstitial already exists; this method never
        // creates one.
        if (StartActivity.interstitialCommon!=null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        // Runs after the ad call, so back navigation goes ahead either way.
        super.onBackPressed();
    }

    /**
     * Makes this activity the click listener for all eight tiles, then fills three ad slots: two
     * native banners (adbanner and MainContainer) and one banner from Banner50Ads.
     */
    private void findcontrol() {
        findViewById(R.id.systemusage).setOnClickListener(this);
        findViewById(R.id.device).setOnClickListener(this);
        findViewById(R.id.locationinfo).setOnClickListener(this);
        findViewById(R.id.siminfo).setOnClickListener(this);
        findViewById(R.id.banking).setOnClickListener(this);
        findViewById(R.id.audio).setOnClickListener(this);
        findViewById(R.id.callerinfo).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);


        FrameLayout adbanner=findViewById(R.id.adbanner);
        FrameLayout MainContainer=findViewById(R.id.MainContainer);
        RelativeLayout BannerContainer=findViewById(R.id.BannerContainer);
        NativeBanner120Ads.NativeBannerAdd120(PhoneActivity.this, adbanner);
        NativeBanner120Ads.NativeBannerAdd120(PhoneActivity.this, MainContainer);
        Banner50Ads.BannerAdd(PhoneActivity.this, BannerContainer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findcontrol, which looks up the tile and ad views in it.
        setContentView(R.layout.phone_activity);
        findcontrol();
    }

    /**
     * Every tile has the same shape: request the right-in/left-out animation pair, build an
     * explicit intent for its screen, then route the intent through the shared interstitial.
     */
    @Override
    public void onClick(View view) {
        // Ids not listed here fall to the empty default and do nothing.
        switch (view.getId()) {
            case R.id.systemusage:

                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, Activity_System_usage.class);
                // Reuse the shared interstitial if one exists; otherwise create it here and store
                // it on StartActivity so other screens see the same instance.
                if (StartActivity.interstitialCommon!=null)
                {
                    // Navigation is handed to next_intent with this activity as context; this
                    // class never calls startActivity itself.
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    // Created lazily with this activity as its context; nothing in this class
                    // clears the static afterwards.
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;
            // Same reuse-or-create step as above, aimed at the device information screen.
            case R.id.device:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, Activity_Device_info.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;
            // Location details screen, through the same shared interstitial.
            case R.id.locationinfo:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, Activity_LocationDetails.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;

            // SIM information screen; repeats the reuse-or-create step.
            case R.id.siminfo:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, Activity_Sim_info.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;
            // Banking services screen, same flow.
            case R.id.banking:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, Activity_Bank_service.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;

            // Audio manager screen, same flow.
            case R.id.audio:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, AudiomanagerActivity.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;
            // Caller information screen, same flow.
            case R.id.callerinfo:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, Activity_Caller_info.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;
            // Number location search screen, same flow.
            case R.id.search:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(PhoneActivity.this, SearchActivity.class);
                if (StartActivity.interstitialCommon!=null)
                {
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                else {
                    StartActivity.interstitialCommon=new InterstitialCommon(PhoneActivity.this);
                    StartActivity.interstitialCommon.next_intent(intent, PhoneActivity.this);

                }
                break;

            default:
        }
    }
}
