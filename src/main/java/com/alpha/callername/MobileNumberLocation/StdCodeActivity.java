/*
 * Looks up a city's STD code or a code's city from two parallel arrays in Common, saves each match
 * through DbHelper and lists the saved records. Two floating buttons switch mode: with stdFlag
 * true the map goes city to code and suggests city names, with it false the map goes code to city
 * and suggests codes. Picking a suggestion stores its text in cityName; the search button looks
 * that text up in the current map and adds the pair to the database before reloading the list. A
 * confirmed long press deletes a saved record, and onResume reloads the list.
 */
package com.alpha.callername.MobileNumberLocation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alpha.callername.CommonPlace.Banner50Ads;
import com.alpha.callername.CommonPlace.Common;
import com.alpha.callername.CommonPlace.NativeBanner120Ads;
import com.alpha.callername.MobileNumberLocation.adapter.StdAdapter;
import com.alpha.callername.MobileNumberLocation.database.DbHelper;
import com.alpha.callername.MobileNumberLocation.model.Std_Code;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class StdCodeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    FloatingActionButton actionA, actionB;
    FloatingActionsMenu floatingActionsMenu;
    AutoCompleteTextView autoNumber;
    ImageView imgSearch;
    ListView searchList;
    /**
     * Key and value direction depend on the mode: city to code when stdFlag is true, code to city
     * when it is false.
     */
    HashMap<String, String> cityStdCode;
    DbHelper dbHelper;
    /**
     * Holds the chosen suggestion text, which in code mode is a code, not a city name.
     */
    String cityName;

    public boolean stdFlag = true;
    StdAdapter stdAdapter;
    /**
     * Static, so it is shared by every instance; setData refills every slot on each onCreate.
     */
    public static String[] stdcodes = new String[Common.stdcodes.length];
    String stdCode;

    FrameLayout nativeAdContainer;
    RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.std_code_activity);
        dbHelper = new DbHelper(this);
        init();
        setListener();
        setData();

        NativeBanner120Ads.NativeBannerAdd120(this, nativeAdContainer);
        Banner50Ads.BannerAdd(this, bannerAdContainer);

    }

    private void setData() {

        // Each code gets a leading zero, e.g. a stored 22 becomes "022"; these prefixed strings
        // are both the map entries and the code-mode suggestions.
        for (int i = 0; i < Common.stdcodes.length; i++) {
            stdcodes[i] = "0" + Common.stdcodes[i];
        }
        autoNumber.setHint("Enter City Name");
        autoNumber.setText("");
        autoNumber.setInputType(InputType.TYPE_CLASS_TEXT);

        cityStdCode = new HashMap<String, String>();

        // Index i pairs Common.citynames[i] with stdcodes[i], so citynames must hold at least as
        // many entries as stdcodes. A repeated city name keeps only its last code, since put
        // overwrites.
        for (int i = 0; i < stdcodes.length; i++) {
            cityStdCode.put(Common.citynames[i], stdcodes[i]);
            ArrayAdapter<String> firstCodeAdapter = new ArrayAdapter<String>(this, R.layout.text, Common.citynames);
            firstCodeAdapter.setDropDownViewResource(R.layout.text);
            // Threshold 1 makes suggestions appear after a single typed character.
            autoNumber.setThreshold(1);
            autoNumber.setAdapter(firstCodeAdapter);
            autoNumber.setOnItemClickListener(this);
        }
    }

    private void setListener() {
        actionA.setOnClickListener(this);
        actionB.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        searchList.setOnItemLongClickListener(this);
    }

    private void init() {
        actionB = findViewById(R.id.action_b);
        actionA = findViewById(R.id.action_a);
        autoNumber = findViewById(R.id.autoNumber);
        imgSearch = findViewById(R.id.imgSearch);
        searchList = findViewById(R.id.searchList);
        floatingActionsMenu = findViewById(R.id.multiple_actions);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both fields take the same chosen text; the search path reads only cityName, using it as
        // the key into cityStdCode in either mode.
        cityName = (String) parent.getItemAtPosition(position);
        stdCode = (String) parent.getItemAtPosition(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is replaced only when saved rows exist; with none, the list keeps whatever
        // adapter it already had.
        ArrayList<Std_Code> std_codes = dbHelper.getStdDetails();
        if (std_codes.size() > 0) {
            stdAdapter = new StdAdapter(StdCodeActivity.this, std_codes);
            searchList.setAdapter(stdAdapter);

        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {

        new AlertDialog.Builder(this)
                .setTitle("STD CODE")
                .setMessage("Do You Want To Delete This Record..!!")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // position comes from the displayed list but indexes a fresh getStdDetails
                        // result, so both must list rows in the same order; the record is then
                        // deleted by city name and the list rebuilt.
                        dbHelper.deleteByCity(dbHelper.getStdDetails().get(position).getCityName());
                        stdAdapter = new StdAdapter(StdCodeActivity.this, dbHelper.getStdDetails());
                        searchList.setAdapter(stdAdapter);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();

        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_a:
                stdFlag = true;
                // Collapsing the menu after a choice hides the two mode buttons again.
                if (floatingActionsMenu.isExpanded()) {
                    floatingActionsMenu.collapse();
                }
                autoNumber.setHint("Enter City Name");
                autoNumber.setText("");
                autoNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                cityStdCode = new HashMap<String, String>();
                for (int i = 0; i < stdcodes.length; i++) {
                    cityStdCode.put(Common.citynames[i], stdcodes[i]);
                    ArrayAdapter<String> firstCodeAdapter = new ArrayAdapter<String>(this, R.layout.text, Common.citynames);
                    firstCodeAdapter.setDropDownViewResource(R.layout.text);
                    autoNumber.setThreshold(1);
                    autoNumber.setAdapter(firstCodeAdapter);
                    autoNumber.setOnItemClickListener(this);
                }
                break;
            case R.id.action_b:
                stdFlag = false;

                autoNumber.setHint("Enter STD Code");
                autoNumber.setText("");
                // Numeric input brings up a digit keyboard for typing codes.
                autoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

                if (floatingActionsMenu.isExpanded()) {
                    floatingActionsMenu.collapse();
                }
                cityStdCode = new HashMap<String, String>();
                for (int i = 0; i < stdcodes.length; i++) {
                    // The map is reversed here, code to city; when two cities share a code, the
                    // city with the higher index wins.
                    cityStdCode.put(stdcodes[i], Common.citynames[i]);
                    ArrayAdapter<String> firstCodeAdapter = new ArrayAdapter<String>(this, R.layout.text, stdcodes);
                    firstCodeAdapter.setDropDownViewResource(R.layout.text);
                    autoNumber.setThreshold(1);
                    autoNumber.setAdapter(firstCodeAdapter);
                    autoNumber.setOnItemClickListener(this);
                }
                break;

            case R.id.imgSearch:
                // cityName is set only by choosing a dropdown item, and dropped once the box no
                // longer shows it. If nothing was chosen, or the lookup fails, the exception is
                // caught here and the toast is shown.
                if (!autoNumber.getText().toString().equals(cityName)) {
                    cityName = null;
                }
                try {
                    // City mode stores (city, code): choosing a city yields its code from the map.
                    if (stdFlag == true) {
                        Log.e("final", cityName.toString() + cityStdCode.get(cityName.toString()));

                        dbHelper.addStdCodeDetail(cityName.toString(), cityStdCode.get(cityName.toString()));
                        stdAdapter = new StdAdapter(StdCodeActivity.this, dbHelper.getStdDetails());
                        searchList.setAdapter(stdAdapter);
                    } else {
                        // In code mode cityName holds the code, so the map returns the city; the
                        // call still passes city first and code second, e.g. choosing "022" stores
                        // (its city, "022").
                        dbHelper.addStdCodeDetail(cityStdCode.get(cityName.toString()), cityName.toString());
                        stdAdapter = new StdAdapter(StdCodeActivity.this, dbHelper.getStdDetails());
                        searchList.setAdapter(stdAdapter);
                    }
                } catch (Exception e) {
                    Toast.makeText(StdCodeActivity.this, "No Matches Found.Please check entered details", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same optional interstitial as in the other screens; the activity closes whether or not
        // an ad is shown.
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
