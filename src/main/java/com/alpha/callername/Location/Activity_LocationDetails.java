/*
 * Shows where the device is: a fused-location client delivers position fixes, each fix is
 * reverse-geocoded on a worker thread, and the first address found fills the latitude, longitude,
 * city, state, country and address fields. The connection follows the lifecycle: onStart connects,
 * onConnected starts updates, onPause stops them and onStop disconnects. onResume checks that GPS
 * is on before binding the views, and binds a button that opens MapActivity with a region name
 * chosen from a country code. The addresses field is shared: each geocoder lookup overwrites it,
 * and updateUI and getAddressLine read from it.
 */
package com.alpha.callername.Location;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.callername.CommonPlace.Banner50Ads;
import com.alpha.callername.CommonPlace.NativeUtils;
import com.alpha.callername.PhoneActivity;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own location listener and its own connection callback target, so the client
 * built in onCreate reports back to the methods below.
 */
public class Activity_LocationDetails extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "Activity_LocationDetails";
    /**
     * Built in onCreate only when the SDK check there passes; onStart, onStop, onPause and
     * onResume call it without a null check.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * The latest geocoder result. getGeocoderAddress overwrites it on every lookup, and
     * onLocationChanged sets it again on the main thread before calling updateUI.
     */
    List<Address> addresses;
    Geocoder geocoder;
    String mLastUpdateTime;
    Location mCurrentLocation;
    LatLng currentLocation;
    private boolean enableCaching = true;
    /**
     * Asks the geocoder for at most one match, so index 0 is the only entry ever read.
     */
    int geocoderMaxResults = 1;
    TextView latitudeField;
    TextView longitudeField, stateField, cityField,countryField,addressField;
    LocationManager locationManager;
    LocationRequest mLocationRequest;
    /**
     * 1000 * 60 * 1 = 60000 ms, so fixes are requested about once a minute, and FASTEST_INTERVAL
     * caps delivery at that same rate.
     */
    private static final long INTERVAL = 1000 * 60 * 1;
    private static final long FASTEST_INTERVAL = 1000 * 60 * 1; // 1 minute
    private boolean mRequestingLocationUpdates = false;
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    private static final String DIALOG_ERROR = "dialog_error";
    /**
     * Compared as a string such as "91" when the map button is clicked; a null or unlisted value
     * sends the region "Noregion".
     */
    public static String country_code_value ;
    /**
     * Sets up the ad containers and the toolbar, checks for Play Services, and builds the location
     * client and request; location updates begin only after onStart connects the client.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_details_activity);

        RelativeLayout bannerContainer = findViewById(R.id.adViewContainer);
        Banner50Ads.BannerAdd(Activity_LocationDetails.this,bannerContainer);

        FrameLayout nativeContainer = findViewById(R.id.nativebanner);
        NativeUtils.FBAdd(Activity_LocationDetails.this,nativeContainer);

        // The toolbar setup is wrapped so that a missing action bar is logged instead of stopping
        // the activity.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Location Details");
        } catch (Exception e) {
            Log.d("ActionBar not supported", "ActionBar not supported");
        }
        // If Play Services are not usable, this shows the library's error dialog, and onCreate
        // carries on regardless.
        isGooglePlayServicesAvailable();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        createLocationRequest();
        View fab = findViewById(R.id.fab);
        // The floating button reruns onResume by hand, which rechecks GPS, restarts updates if
        // connected and binds the views again.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onResume();
            }
        });
    }
    /**
     * Balanced-power priority with both intervals at one minute; the same request object is reused
     * each time updates are restarted.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }
    /**
     * Returns true only on SUCCESS; any other status shows the library's resolution dialog with
     * REQUEST_CODE.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, REQUEST_CODE).show();
            return false;
        }
    }
    /**
     * The transition is set before super.onBackPressed finishes the activity, and the shared
     * interstitial is shown only if it exists.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
    private static final int REQUEST_CODE = 0;
    /**
     * Connecting here leads to onConnected, which is where updates start on the first launch,
     * since onResume sees no connection yet.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart fired ..............");
        mGoogleApiClient.connect();
    }
    /**
     * The dialog cannot be cancelled, so the user must choose: Enable opens the system location
     * settings, and Cancel goes to PhoneActivity and finishes this screen.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(Activity_LocationDetails.this, PhoneActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    /**
     * Runs once the client connects after onStart; this is the first point where
     * requestLocationUpdates can succeed.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
        startLocationUpdates();
    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.d(TAG, "Connection failed: " + result.toString());
    }
   /**
    * Disconnecting here pairs with connect in onStart; updates were already removed in onPause if
    * the client was connected.
    */
   @Override
    public void onStop() {
        super.onStop();
       Log.d(TAG, "onStop fired ..............");
       mGoogleApiClient.disconnect();
       Log.d(TAG, "isConnected ...............: " + mGoogleApiClient.isConnected());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Updates are removed only while connected, because removeLocationUpdates needs a connected
     * client.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
        Log.d(TAG, "Location update stopped .......................");
    }
    /**
     * Restarts updates if the client is still connected from an earlier start. If GPS is off, it
     * returns before binding the views; the fields then stay null and updateUI skips writing them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
            Log.d(TAG, "Location update resumed .....................");
        }
        // Only the GPS provider is checked, so network-only location still counts as disabled
        // here.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
            return;
        }
        latitudeField = findViewById(R.id.latitude);
        longitudeField = findViewById(R.id.longitude);
        cityField = findViewById(R.id.fieldCity);
        stateField = findViewById(R.id.fieldState);
        addressField = findViewById(R.id.fieldAddressLine);
        countryField = findViewById(R.id.fieldCountry);
        showMap = findViewById(R.id.showMap);
        // A new listener is bound on every onResume; each click maps the dialling code to a region
        // name, for example "44" becomes "UK".
        showMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if("91".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","INDIA"));
                }else if("98".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","Iran"));
                }else if("39".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","Italy"));
                }else if("92".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","Palistan"));
                }else if("44".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","UK"));
                }else if("57".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","Columbia"));
                }else if("60".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","Malaysia"));
                }else if("64".equals(country_code_value)){
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","New Zealand"));
                } else{
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region","Noregion"));
                }
            }
        });
    }
    /**
     * Runs a fresh geocoder lookup on each call; this overwrites addresses and returns null when
     * there is no fix or the lookup fails.
     */
    public String getLocality(Context context) {
        List<Address> userAddresses = getGeocoderAddress(context);
        if (userAddresses != null && !userAddresses.isEmpty()) {
            Address address = userAddresses.get(0);
            return address.getLocality();
        } else
            return null;
    }
    @Override
    public void onConnectionSuspended(int cause) {
    }
    /**
     * Updates are requested only if fine or coarse permission is already granted; otherwise
     * nothing is requested and no prompt is shown.
     */
    protected void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission (this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission (this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,mLocationRequest, this);
            Log.d(TAG, "Location update started ..............: ");
        }
    }
    /**
     * Each fix replaces mCurrentLocation and stamps mLastUpdateTime with the current local time
     * before the lookup starts.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "Firing onLocationChanged..............................................");
        mCurrentLocation = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        // The geocoder may block on the network, so the lookup runs on its own thread and updateUI
        // runs on the main thread with its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Address> found = getGeocoderAddress(getApplicationContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addresses = found;
                        updateUI();
                    }
                });
            }
        }).start();
    }
    /**
     * Needs a fix in mCurrentLocation, or it returns null. Any Throwable from the geocoder, such
     * as an I/O failure, is logged and turned into null. Since the result is also stored in
     * addresses, a failed lookup leaves the earlier list in place.
     */
    public List<Address> getGeocoderAddress(Context context) {
        if (mCurrentLocation != null) {
            try {
                // The Locale.ENGLISH setting makes locality, state and country names come back in
                // English regardless of the device language.
                this.geocoder = new Geocoder(context, Locale.ENGLISH);
                this.addresses = this.geocoder.getFromLocation(
                        mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude(),
                        this.geocoderMaxResults);
                Log.d(TAG, "Address in Geocoder" + addresses);
                return this.addresses;
            } catch (Throwable e) {
                Log.e(TAG, "Impossible to connect to Geocoder", e);
                return null;
            }
        } else {
            return null;
        }
    }
    public String getAddressLine() {
        if (this.addresses != null && !this.addresses.isEmpty()) {
            Address address = addresses.get(0);
            // The LinkedHashMap keeps insertion order, so the joined lines stay in order 0 to 3.
            LinkedHashMap<String, String> array_address = new LinkedHashMap<String, String>();
            array_address.put("Address Line 0", address.getAddressLine(0));
            array_address.put("Address Line 1", address.getAddressLine(1));
            array_address.put("Address Line 2", address.getAddressLine(2));
            array_address.put("Address Line 3", address.getAddressLine(3));
            // A geocoder may fill only line 0; the lines it leaves out are null and not shown.
            array_address.values().removeAll(Collections.singleton(null));
            String formattedAddress = TextUtils.join("\n", array_address.values());
            return formattedAddress;
        } else {
            return null;
        }
    }
    /**
     * Called from ErrorDialogFragment.onDismiss to clear the flag once the error dialog closes.
     */
    public void onDialogDismissed() {
        mResolvingError = false;
    }
    /**
     * Like getLocality, this runs its own lookup and returns the admin area, such as a state or
     * province, of the first match.
     */
    public String getState(Context context) {
        List<Address> userAddresses = getGeocoderAddress(context);
        if (userAddresses != null && !userAddresses.isEmpty()) {
            Address address = userAddresses.get(0);
            return address.getAdminArea();
        } else
            return null;
    }
    /**
     * This also performs a separate geocoder lookup and returns the country name of the first
     * match, or null.
     */
    public String getCountryName(Context context) {
        List<Address> userAddresses = getGeocoderAddress(context);
        if (userAddresses != null && !userAddresses.isEmpty()) {
            Address address = userAddresses.get(0);
            return address.getCountryName();
        } else
            return null;
    }
    Button showMap;
    /**
     * Runs on the main thread after a lookup. Nothing happens without a fix, and the text fields
     * change only when the lookup produced at least one address.
     */
    private void updateUI() {
        Log.d(TAG, "UI update initiated .............");

        if (null != mCurrentLocation) {
            String lat = String.valueOf(mCurrentLocation.getLatitude());
            String lng = String.valueOf(mCurrentLocation.getLongitude());
            // onLocationChanged stored the lookup in addresses, so getAddressLine reads the same
            // one that city, state and country come from.
            String city;
            String countryName;
            String state;
            String completeAddressLine;
            if (this.addresses != null && this.addresses.size() > 0) {
                Address address = this.addresses.get(0);
                city = address.getLocality();
                countryName = address.getCountryName();
                state = address.getAdminArea();
                completeAddressLine = getAddressLine();

                // All six views are bound only by onResume after the GPS check passes; until then
                // this guard leaves the screen unchanged.
                if (latitudeField != null && longitudeField != null && cityField != null && countryField != null && stateField != null && addressField != null) {
                    latitudeField.setText(lat);
                    longitudeField.setText(lng);
                    countryField.setText(countryName);
                    cityField.setText(city);
                    stateField.setText(state);
                    addressField.setText(completeAddressLine);
                }
            }
            // currentLocation is updated even when geocoding failed, since it depends only on the
            // raw fix.
            currentLocation = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        }
    }
    private boolean mResolvingError = false;
    /**
     * Passes the error code to the fragment through its arguments bundle, so the dialog can be
     * rebuilt from them.
     */
    private void showErrorDialog(int errorCode) {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }
    private GoogleMap map;
    /**
     * The fragment is static and has a public empty constructor, which lets the framework recreate
     * it; its state travels only in the arguments.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        public ErrorDialogFragment() {
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Reads the code stored under DIALOG_ERROR by showErrorDialog, and the library builds
            // the matching resolution dialog for REQUEST_RESOLVE_ERROR.
            int errorCode = this.getArguments().getInt(DIALOG_ERROR);
            return GooglePlayServicesUtil.getErrorDialog(errorCode,
                    this.getActivity(), REQUEST_RESOLVE_ERROR);
        }

        /**
         * The cast means this fragment must be hosted by Activity_LocationDetails.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            ((Activity_LocationDetails) getActivity()).onDialogDismissed();
        }
    }
}
