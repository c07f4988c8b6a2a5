/*
 * Turns a region name passed in the "region" extra into a latitude and longitude, then hands them
 * to any app that handles geo: URIs and closes itself. The name is matched case-insensitively
 * against a fixed list of telecom regions. The Andhra Pradesh entry picks one of six points at
 * random, and any name not in the list, including every name Activity_LocationDetails sends, falls
 * to the default point 21.00, 78.00.
 */
package com.alpha.callername.Location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alpha.callername.PhoneActivity;
import com.alpha.callername.R;

import java.util.Random;

public class MapActivity extends Activity {
    private double lattitude = 21.1702;
    private double longitude = 72.8311;
    /**
     * Back goes to PhoneActivity explicitly and finishes this activity instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, PhoneActivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map1_activity);

// Each branch reads the extra again and compares it with equalsIgnoreCase, so case is ignored, but
// spacing and punctuation must match exactly.
if(getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region")){

    Random rand = new Random();
    // nextInt(6) yields 0 to 5, so values 0 to 4 pick the first five points and 5 reaches the
    // final else, giving each point an equal chance.
    int randomInt = rand.nextInt(6);
    if(randomInt == 0){
        lattitude = 14.4426;
        longitude = 79.9865;
    }else if(randomInt == 1){
        lattitude = 13.2172;
        longitude = 79.1003;
    }else if(randomInt == 2){
        lattitude = 16.5062;
        longitude = 80.6480;
    }else if(randomInt == 3){
        lattitude = 16.3067;
        longitude = 80.4365;
    }else if(randomInt == 4){
        lattitude = 17.9689;
        longitude = 79.5941;
    }else{
        lattitude = 16.50;
        longitude = 80.64;
    }
}else if(getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region")){

                lattitude = 22.5667;
                longitude = 88.3667;
            }
else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")){

                lattitude = 26.85;
                longitude = 80.91;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")){

                lattitude = 26.85;
                longitude = 80.91;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region")){

                lattitude = 13.09;
                longitude = 80.27;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region")){

                lattitude = 26.5727;
                longitude = 73.8390;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region")){

                lattitude = 30.79;
                longitude = 76.78;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region")){

                lattitude = 20.15;
                longitude = 85.5;
            }
           else if(getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region")){

                lattitude = 26.0;
                longitude = 92.7;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region")){

                lattitude = 18.9750;
                longitude = 72.8258;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region")){

                lattitude = 18.9750;
                longitude = 72.8258;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")){

                lattitude = 23.25;
                longitude = 77.417;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region")){

                lattitude = 22.5667;
                longitude = 88.3667;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region")){

                lattitude = 8.5074;
                longitude = 76.9730;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region")){

                lattitude = 12.9702;
                longitude = 77.5603;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region")){

                lattitude = 33.45;
                longitude = 76.24;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region")){

                lattitude = 31.1033;
                longitude = 77.1722;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region")){

                lattitude = 30.73;
                longitude = 76.78;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region")){

                lattitude = 23.2167;
                longitude = 72.6833;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region")){

                lattitude = 28.6139;
                longitude = 77.2090;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region")){

                lattitude = 13.0827;
                longitude = 80.2707;
            }
            else if(getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region")){

                lattitude = 25.37;
                longitude = 85.13;
            }else if(getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region")){

                lattitude = 26.14;
                longitude = 91.77;
            }
else{
                lattitude = 21.00;
                longitude = 78.00;
            }

        // For 21.0, 78.0 and region "UK", this builds geo:21.0,78.0?q=21.0%2C78.0(UK)&z=16. The
        // parenthesised text labels the pin, and z=16 sets the zoom level.
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("geo:"+lattitude+","+longitude+"?q="+
                Uri.encode(lattitude+","+longitude + "("+getIntent().getStringExtra("region")+")"+"")+"&z=16"));
        startActivity(intent);
        // The activity finishes right after launching the viewer, so it never stays on screen.
        finish();
    }
}
