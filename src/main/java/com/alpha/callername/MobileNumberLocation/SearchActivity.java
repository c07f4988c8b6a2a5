/*
 * Looks up the operator and circle for a phone number prefix and shows them on screen. The user
 * picks a country with one of four tabs, which stores its calling code in the static countryCode,
 * and then presses the search image. onClick checks the typed length and first digit and passes a
 * four-character prefix to getDataFromDB. That method queries SearchDBAdapters.get_details with
 * the prefix and countryCode, maps the operator column to a logo and fills the result texts.
 * onCreate must create the adapter and run init and setListener before any click, since the click
 * paths use what they set up.
 */
package com.alpha.callername.MobileNumberLocation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.callername.CommonPlace.Banner50Ads;
import com.alpha.callername.CommonPlace.NativeUtils;
import com.alpha.callername.R;
import com.alpha.callername.searchuser.SearchDBAdapters;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener
{
    public String TAG = getClass().getName();
    private ImageView imgSearch;
    private TextView txtUk, txtMalaysia, txtPakistan, txtIndia;
    /**
     * Created in onCreate before any view is wired, and used only by getDataFromDB.
     */
    SearchDBAdapters ad;
    /**
     * Holds the cursor of the latest query. getDataFromDB closes it after reading, so it is not
     * usable between searches.
     */
    Cursor c;
    private EditText etxSearch;
    EditText mobile_number;
    public static String mobileNumber = "";
    RelativeLayout bannerAdContainer;
    FrameLayout nativeAdContainer;
    protected String entered_mobile_number;
    /**
     * Each counter is 1 only while its tab is selected and 0 otherwise. A tab's case runs its body
     * only when its counter is 0, so tapping the already selected tab changes nothing.
     */
    private int indiaCounter = 0, ukCounter = 0, pakistanCounter = 0, malaysiaCounter = 0;
    private String country_code_value;
    /**
     * Static, so the last chosen calling code stays set for new instances of this activity in the
     * same process; getDataFromDB passes it with every query.
     */
    public static String countryCode = "";
    RelativeLayout searchResult_layout;
    ImageView operatorLogo;
    TextView circleText, operatorText;
    TextView numberText;

    /**
     * Context.getColor(int) dates from API 23 and getDrawable(int) from API 21. The annotation
     * silences lint's NewApi check on these calls in the tab cases.
     */
    @Override
    @SuppressLint("NewApi")
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // The search case first hides the soft keyboard, using the window token of whichever
            // view has focus, so it closes whether a result or an error dialog follows.
            case R.id.imgSearch:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                entered_mobile_number = mobile_number.getText().toString();
                // Only lengths 4 and 10 are accepted, and in both the first character must not be
                // '0'. A 4-character entry is used as the prefix itself. Every other length,
                // whether shorter, in between or longer, reaches showError through one of the
                // later checks.
                if (entered_mobile_number.length() == 4)
                {
                    if (entered_mobile_number.charAt(0) == '0')
                    {
                        showError(view);
                        break;
                    }
                    getDataFromDB(entered_mobile_number);
                    break;
                }
                if (entered_mobile_number.length() == 10)
                {
                    if (entered_mobile_number.charAt(0) == '0')
                    {
                        showError(view);
                        break;
                    }
                    // For 10 characters only the first four are queried: 9876543210 becomes 9876,
                    // so the lookup key always has four characters.
                    getDataFromDB(entered_mobile_number.substring(0, 4));
                    break;
                }
                if ((entered_mobile_number.length() > 4) && (entered_mobile_number.length() < 10))
                {
                    showError(view);
                    break;
                }
                if (entered_mobile_number.length() < 4)
                {
                    showError(view);
                    break;
                }
                if (entered_mobile_number.length() > 10)
                    showError(view);
                break;
            case R.id.txtIndia:
                // Selecting a tab stores its code, gives it textcolor on button_selected, resets
                // the other three to white on btn_bg and zeroes their counters. The other three
                // cases repeat this with their own codes: 60, 92 and 44.
                if (indiaCounter == 0)
                {
                    countryCode = "91";
                    txtIndia.setTextColor(getColor(R.color.textcolor));
                    txtIndia.setBackground(getDrawable(R.drawable.button_selected));
                    txtUk.setTextColor(this.getColor(R.color.white));
                    txtUk.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtPakistan.setTextColor(this.getColor(R.color.white));
                    txtPakistan.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtMalaysia.setTextColor(this.getColor(R.color.white));
                    txtMalaysia.setBackground(this.getDrawable(R.drawable.btn_bg));
                    indiaCounter++;
                    ukCounter = 0;
                    pakistanCounter = 0;
                    malaysiaCounter = 0;
                }
                break;
            case R.id.txtMalaysia:
                if (malaysiaCounter == 0)
                {
                    countryCode = "60";
                    txtMalaysia.setTextColor(this.getColor(R.color.textcolor));
                    txtMalaysia.setBackground(this.getDrawable(R.drawable.button_selected));
                    txtIndia.setTextColor(this.getColor(R.color.white));
                    txtIndia.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtUk.setTextColor(this.getColor(R.color.white));
                    txtUk.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtPakistan.setTextColor(this.getColor(R.color.white));
                    txtPakistan.setBackground(this.getDrawable(R.drawable.btn_bg));
                    malaysiaCounter++;
                    indiaCounter = 0;
                    ukCounter = 0;
                    pakistanCounter = 0;
                }
                break;

            case R.id.txtPakistan:
                if (pakistanCounter == 0)
                {
                    countryCode = "92";
                    txtPakistan.setTextColor(this.getColor(R.color.textcolor));
                    txtPakistan.setBackground(this.getDrawable(R.drawable.button_selected));
                    txtMalaysia.setTextColor(this.getColor(R.color.white));
                    txtMalaysia.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtIndia.setTextColor(this.getColor(R.color.white));
                    txtIndia.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtUk.setTextColor(this.getColor(R.color.white));
                    txtUk.setBackground(this.getDrawable(R.drawable.btn_bg));
                    pakistanCounter++;
                    malaysiaCounter = 0;
                    indiaCounter = 0;
                    ukCounter = 0;
                }
                break;
            case R.id.txtUk:
                if (ukCounter == 0)
                {
                    countryCode = "44";
                    txtUk.setTextColor(this.getColor(R.color.textcolor));
                    txtUk.setBackground(this.getDrawable(R.drawable.button_selected));
                    txtIndia.setTextColor(this.getColor(R.color.white));
                    txtIndia.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtPakistan.setTextColor(this.getColor(R.color.white));
                    txtPakistan.setBackground(this.getDrawable(R.drawable.btn_bg));
                    txtMalaysia.setTextColor(this.getColor(R.color.white));
                    txtMalaysia.setBackground(this.getDrawable(R.drawable.btn_bg));
                    ukCounter++;
                    pakistanCounter = 0;
                    malaysiaCounter = 0;
                    indiaCounter = 0;
                }
                break;

            default:
                break;
        }
    }

    private void getDataFromDB(String number)
    {
        try
        {
            // Exceptions from get_details are printed and not rethrown.
            c = ad.get_details(number, countryCode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // When the query returns no rows nothing on screen changes, so an earlier result stays
        // visible; the cursor is still closed below.
        if (c.getCount() > 0)
        {
            c.moveToFirst();
            // Column 3 holds the operator name and column 4 the circle, as the result texts below
            // show. The name is trimmed and compared without regard to case. The first matching
            // branch sets the logo, and a name matching none gets the landline drawable.
            if (c.getString(3).trim().equalsIgnoreCase("AIRTEL") || c.getString(3).trim().equalsIgnoreCase("Airtel"))
                operatorLogo.setImageResource(R.drawable.airtel);
            else if (c.getString(3).trim().equalsIgnoreCase("VODAFONE"))
                operatorLogo.setImageResource(R.drawable.vodafone);

            else if (c.getString(3).trim().equalsIgnoreCase("AIRCEL"))
                operatorLogo.setImageResource(R.drawable.aircel);

            else if (c.getString(3).trim().equalsIgnoreCase("RELIANCE CDMA") || c.getString(3).trim().equalsIgnoreCase("RELIANCE GSM"))
                operatorLogo.setImageResource(R.drawable.rel);

            else if (c.getString(3).trim().equalsIgnoreCase("CELLONE GSM") || c.getString(3).trim().equalsIgnoreCase("BSNL"))
                operatorLogo.setImageResource(R.drawable.cellone);
            else if (c.getString(3).trim().equalsIgnoreCase("LOOP MOBILE"))
                operatorLogo.setImageResource(R.drawable.loop);
            else if (c.getString(3).trim().equalsIgnoreCase("TATA INDICOM"))
                operatorLogo.setImageResource(R.drawable.datacom);
            else if (c.getString(3).trim().equalsIgnoreCase("DATACOM") || c.getString(3).trim().equalsIgnoreCase("VIDEOCON"))
                operatorLogo.setImageResource(R.drawable.videocon);
            else if (c.getString(3).trim().equalsIgnoreCase("ETISALAT"))
                operatorLogo.setImageResource(R.drawable.rel);
            else if (c.getString(3).trim().equalsIgnoreCase("DOLPHIN"))
                operatorLogo.setImageResource(R.drawable.dolphin);
            else if (c.getString(3).trim().equalsIgnoreCase("RELIANCE GSM"))
                operatorLogo.setImageResource(R.drawable.rel);
            else if (c.getString(3).trim().equalsIgnoreCase("UNINOR"))
                operatorLogo.setImageResource(R.drawable.uni);
            else if (c.getString(3).trim().equalsIgnoreCase("S TEL"))
                operatorLogo.setImageResource(R.drawable.stel);
            else if (c.getString(3).trim().equalsIgnoreCase("MTS CDMA") || c.getString(3).trim().equalsIgnoreCase("MTS"))
                operatorLogo.setImageResource(R.drawable.mts);
            else if (c.getString(3).trim().equalsIgnoreCase("TATA DOCOMO"))
                operatorLogo.setImageResource(R.drawable.docomo);
            else if (c.getString(3).trim().equalsIgnoreCase("CELLONE GSM"))
                operatorLogo.setImageResource(R.drawable.bsnl);
            else if (c.getString(3).trim().equalsIgnoreCase("SPICE"))
                operatorLogo.setImageResource(R.drawable.spice);
            else if (c.getString(3).trim().equalsIgnoreCase("VIRGIN"))
                operatorLogo.setImageResource(R.drawable.virgin);
            else if (c.getString(3).trim().equalsIgnoreCase("Vodafone"))
                operatorLogo.setImageResource(R.drawable.vodafone);
            else
                operatorLogo.setImageResource(R.drawable.landline);

            // Each result view is null-checked because findViewById returns null when the layout
            // has no view with that id. The result panel is made visible last, after its texts are
            // set.
            if (numberText != null)
                numberText.setText("Searched no. " + number);

            if (circleText != null)
                circleText.setText("Circle : " + c.getString(4));
            if (operatorText != null)
                operatorText.setText("Operator : " + c.getString(3));
            if (searchResult_layout != null)
                searchResult_layout.setVisibility(View.VISIBLE);
        }
        // Closed after every query that reaches this point, matched or not; the next search
        // reassigns c.
        c.close();
    }

    private void showError(View view)
    {
        // Shows a dialog whose only button cancels it. The same message is used for every rejected
        // length and for a leading '0'.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Please enter a valid mobile Number")
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * operatorLogo and numberText are looked up in setListener instead, so both methods must run
     * before any search result is shown.
     */
    private void init()
    {
        txtIndia = findViewById(R.id.txtIndia);
        txtUk = findViewById(R.id.txtUk);
        txtPakistan = findViewById(R.id.txtPakistan);
        txtMalaysia = findViewById(R.id.txtMalaysia);
        imgSearch = findViewById(R.id.imgSearch);
        mobile_number = findViewById(R.id.etxNumber);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        circleText = findViewById(R.id.textViewCallScreen);
        operatorText = findViewById(R.id.operator);
        searchResult_layout = findViewById(R.id.relativeLayout1);
    }

    private void setListener()
    {
        txtIndia.setOnClickListener(this);
        txtUk.setOnClickListener(this);
        txtPakistan.setOnClickListener(this);
        txtMalaysia.setOnClickListener(this);
        // The four tabs and the search image share onClick, which tells them apart by view id.
        imgSearch.setOnClickListener(this);

        operatorLogo = findViewById(R.id.imageViewCallScreen);
        numberText = findViewById(R.id.textView1);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        // The adapter is created before the views are wired, so ad is set by the time any click
        // can reach getDataFromDB.
        ad = new SearchDBAdapters(this);
        init();
        // init must precede setListener, which calls setOnClickListener on the views init finds.
        // It must also precede the ad calls, which receive the native and banner containers init
        // looks up.
        setListener();
        NativeUtils.FBAdd(this, nativeAdContainer);
        Banner50Ads.BannerAdd(this, bannerAdContainer);
    }
}
