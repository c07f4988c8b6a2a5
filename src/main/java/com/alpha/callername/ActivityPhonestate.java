/*
 * Hosts the caller dialog: reads the "Number" and "names" extras from its starting intent, shows a
 * TruecallerDialog with them, and logs any failure to build it.
 */
package com.alpha.callername;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class ActivityPhonestate extends FragmentActivity {
    /**
     * Set in onCreate so TruecallerDialog can finish this activity when the card closes.
     */
    static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr);

        activity = this;
        String number=getIntent().getStringExtra("Number");
        String names=getIntent().getStringExtra("names");
        try {
            TruecallerDialog dialog = new TruecallerDialog(this,number,names);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
