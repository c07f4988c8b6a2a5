package com.alpha.callername;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.alpha.callername.CommonPlace.InterstitialCommon;
import com.alpha.callername.MobileNumberLocation.LocationActivity;

import java.util.ArrayList;

/**
 * Home screen that SplashAct opens. Its two entries lead to the phone tools (PhoneActivity) and to
 * the mobile number location hub (LocationActivity).
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The interstitial helper every screen reads; created here, or by the first screen that finds
     * it null.
     */
    public static InterstitialCommon interstitialCommon;

    /**
     * The dangerous permissions the manifest declares. No other screen asks for them.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        interstitialCommon = new InterstitialCommon(StartActivity.this);
        findViewById(R.id.btnPhone).setOnClickListener(this);
        findViewById(R.id.btnLocation).setOnClickListener(this);

        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (savedInstanceState == null && missing.size() > 0) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 0);
        }
    }

    @Override
    public void onClick(View view) {
        // The tapped entry bounces while the next screen opens.
        Animation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(600);
        bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));
        view.startAnimation(bounce);

        Intent intent;
        if (view.getId() == R.id.btnPhone) {
            intent = new Intent(StartActivity.this, PhoneActivity.class);
        } else {
            intent = new Intent(StartActivity.this, LocationActivity.class);
        }
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        interstitialCommon.next_intent(intent, StartActivity.this);
    }
}
