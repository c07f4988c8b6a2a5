/*
 * Serves as a menu screen: six image buttons each open one screen of the MobileNumberLocation
 * package, and the layout's two ad containers are handed to shared ad helpers. onCreate inflates
 * the layout, then init looks up the views and setListener wires every button to this activity's
 * onClick, so init must run first. Every navigation goes through the static
 * StartActivity.interstitialCommon, which onClick creates on demand. The back key also consults
 * that same shared object before the activity closes.
 */
package com.alpha.callername.MobileNumberLocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alpha.callername.CommonPlace.Banner50Ads;
import com.alpha.callername.CommonPlace.InterstitialCommon;
import com.alpha.callername.CommonPlace.NativeUtils;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

public class LocationActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Filled by init; setListener registers all six with onClick.
     */
    ImageView imgContact, imgStd, imgCallBlock, imgBlockLog, imgSettings, imgSearch;
    RelativeLayout bannerContainer;
    FrameLayout nativeAdContainer;
    /**
     * Reassigned on every button click, so it holds only the last target intent; no other method
     * here reads it.
     */
    Intent intent;

    @Override
    public void onClick(View view)
    {
        // Each case builds an explicit intent for one target activity and follows the same steps.
        // The branches differ only in the target class.
        switch (view.getId())
        {
            case R.id.imgBlockLog:
                // Requests the right_in/left_out animation pair before the intent is handed on;
                // every case uses the same pair.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(this, ActivityCallBlockLogs.class);
                // StartActivity.interstitialCommon is static and may be null. In that case an
                // instance is built with this activity as its context and stored back in that
                // field, so later clicks and screens reuse it. Either way next_intent receives the
                // intent and this activity, and startActivity is never called directly here.
                if (StartActivity.interstitialCommon != null)
                    StartActivity.interstitialCommon.next_intent(intent, this);
                else
                {
                    StartActivity.interstitialCommon = new InterstitialCommon(this);
                    StartActivity.interstitialCommon.next_intent(intent, this);
                }
                break;
            case R.id.imgCallBlock:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(this, ActivityCallBlock.class);
                if (StartActivity.interstitialCommon != null)
                    StartActivity.interstitialCommon.next_intent(intent, this);
                else
                {
                    StartActivity.interstitialCommon = new InterstitialCommon(this);
                    StartActivity.interstitialCommon.next_intent(intent, this);
                }
                break;
            case R.id.imgContact:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(this, ContactActivity.class);
                if (StartActivity.interstitialCommon != null)
                    StartActivity.interstitialCommon.next_intent(intent, this);
                else
                {
                    StartActivity.interstitialCommon = new InterstitialCommon(this);
                    StartActivity.interstitialCommon.next_intent(intent, this);
                }
                break;
            case R.id.imgSearch:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(this, SearchActivity.class);
                if (StartActivity.interstitialCommon != null)
                    StartActivity.interstitialCommon.next_intent(intent, this);
                else
                {
                    StartActivity.interstitialCommon = new InterstitialCommon(this);
                    StartActivity.interstitialCommon.next_intent(intent, this);
                }
                break;
            case R.id.imgSettings:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(this, SettingsActivity.class);
                if (StartActivity.interstitialCommon != null)
                    StartActivity.interstitialCommon.next_intent(intent, this);
                else
                {
                    StartActivity.interstitialCommon = new InterstitialCommon(this);
                    StartActivity.interstitialCommon.next_intent(intent, this);
                }
                break;
            case R.id.imgStd:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent = new Intent(this, StdCodeActivity.class);
                if (StartActivity.interstitialCommon != null)
                    StartActivity.interstitialCommon.next_intent(intent, this);
                else
                {
                    StartActivity.interstitialCommon = new InterstitialCommon(this);
                    StartActivity.interstitialCommon.next_intent(intent, this);
                }
                break;
            // Any other view id does nothing; only the six buttons registered in setListener reach
            // this method.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.location_activity);
        // init must come before setListener, which dereferences the image views it fills, and
        // before the two ad calls, which take the containers it looks up.
        init();
        setListener();
        NativeUtils.FBAdd(this, nativeAdContainer);
        Banner50Ads.BannerAdd(this, bannerContainer);
    }

    private void init()
    {
        imgSearch = findViewById(R.id.imgSearch);
        imgCallBlock = findViewById(R.id.imgCallBlock);
        imgBlockLog = findViewById(R.id.imgBlockLog);
        imgContact = findViewById(R.id.imgContact);
        imgStd = findViewById(R.id.imgStd);
        imgSettings = findViewById(R.id.imgSettings);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerContainer = findViewById(R.id.bannerAdContainer);
    }

    private void setListener()
    {
        imgSearch.setOnClickListener(this);
        imgCallBlock.setOnClickListener(this);
        imgBlockLog.setOnClickListener(this);
        imgContact.setOnClickListener(this);
        imgStd.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
    }

    @Override
    public void onBackPressed()
    {
        // show_sp_back runs only if the shared object already exists, because unlike onClick this
        // path never creates it. super.onBackPressed still runs afterwards in both cases.
        if (StartActivity.interstitialCommon != null)
            StartActivity.interstitialCommon.show_sp_back();
        super.onBackPressed();
    }
}
