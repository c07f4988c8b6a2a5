/*
 * Robolectric tests of the phone-tools screens reached from PhoneActivity's tiles: system usage,
 * device and SIM details, bank numbers, the ringer switch, the call log, the number search tile,
 * and location details with its map. Each test sets the platform state a screen reads, through
 * Robolectric shadows or a fake provider, opens the screen from the intent its tile starts, and
 * compares the text it shows. A call-log provider backed by an in-memory database and a geocoder
 * shadow that records the thread it runs on replace the platform parts those screens use.
 */
package com.alpha.callername;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.database.sqlite.*;
import android.location.*;
import android.media.AudioManager;
import android.net.Uri;
import android.os.*;
import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PhoneToolsTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh PhoneActivity and returns the intent its tile started, or null when
     * there is none.
     */
    Intent tile(int id) {
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        phone.findViewById(id).performClick();
        return shadowOf(phone).getNextStartedActivity();
    }

    <T extends Activity> T open(int id, Class<T> screen) {
        Intent intent = tile(id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void shows(Activity a, int id, String expected) {
        assertEquals(expected, text(a.findViewById(id)));
    }

    /**
     * Reads a two-line list row as text1|text2, the view ids of the platform's two-line item
     * layout.
     */
    static String row(ListView list, int i) {
        View v = list.getAdapter().getView(i, null, list);
        return text(v.findViewById(android.R.id.text1)) + "|" + text(v.findViewById(android.R.id.text2));
    }

    @Test
    public void systemUsage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 4000000000 bytes is expected to show as 4.00 GB, so sizes are shown in units of 1000.
        info.totalMem = 4000000000L;
        info.availMem = 1500000000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        // 1000 blocks in all, 250 free and 250 available; at 4096 bytes a block this gives
        // 4,096,000 bytes (4.10 MB) in total and 1,024,000 bytes (1.02 MB) free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        Activity a = open(R.id.systemusage, com.alpha.callername.SystemUsage.Activity_System_usage.class);
        shows(a, R.id.totalRam, "Total memory: 4.00 GB");
        shows(a, R.id.availRam, "Available memory: 1.50 GB");
        shows(a, R.id.totalStorage, "Total storage: 4.10 MB");
        shows(a, R.id.freeStorage, "Free storage: 1.02 MB");
    }

    @Test
    public void deviceInfo() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setBrand("Acma");
        ShadowBuild.setModel("A1");
        Activity a = open(R.id.device, com.alpha.callername.DeviceInfo.Activity_Device_info.class);
        shows(a, R.id.manufacturer, "Manufacturer: Acme");
        shows(a, R.id.brand, "Brand: Acma");
        shows(a, R.id.model, "Model: A1");
        // The version line follows the SDK level the test runs at, 35 here, and the screen line
        // follows the default display, 320 x 470.
        shows(a, R.id.version, "Android 15 (API 35)");
        shows(a, R.id.screenSize, "Screen: 320 x 470");
    }

    @Test
    public void simInfo() {
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        // Each setter feeds one labelled line; SIM_STATE_READY is expected to read Ready and
        // PHONE_TYPE_GSM to read GSM.
        tm.setSimState(TelephonyManager.SIM_STATE_READY);
        tm.setSimOperatorName("Airtel");
        tm.setSimCountryIso("in");
        tm.setNetworkOperatorName("Jio");
        tm.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        Activity a = open(R.id.siminfo, com.alpha.callername.Siminfo.Activity_Sim_info.class);
        shows(a, R.id.simState, "SIM state: Ready");
        shows(a, R.id.simOperator, "SIM operator: Airtel");
        shows(a, R.id.simCountry, "SIM country: in");
        shows(a, R.id.networkOperator, "Network operator: Jio");
        shows(a, R.id.phoneType, "Phone type: GSM");
    }

    @Test
    public void banksDialTheirOwnNumbers() {
        Activity a = open(R.id.banking, com.alpha.callername.BankingService.Activity_Bank_service.class);
        ListView list = (ListView) a.findViewById(R.id.bankList);
        String[] banks = {"State Bank of India|09223766666", "HDFC Bank|18002703333"};
        for (int i = 0; i < 2; i++) {
            assertEquals(banks[i], row(list, i));
            // The click passes a null view, so the screen must act on the position alone. Each
            // bank must start ACTION_DIAL, not ACTION_CALL.
            list.performItemClick(null, i, i);
            Intent dial = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The expected number is the row text after the bar, for example 09223766666 for the
            // first bank.
            assertEquals("tel:" + banks[i].split("\\|")[1], dial.getDataString());
        }
    }

    @Test
    public void ringerSwitchTakesEffect() {
        AudioManager am = app.getSystemService(AudioManager.class);
        Activity a = open(R.id.audio, com.alpha.callername.Audio.AudiomanagerActivity.class);
        a.findViewById(R.id.silent).performClick();
        // The mode is read back from AudioManager, so each click must change the system setting;
        // the label shows the last mode chosen.
        assertEquals(AudioManager.RINGER_MODE_SILENT, am.getRingerMode());
        a.findViewById(R.id.vibrate).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, am.getRingerMode());
        shows(a, R.id.ringerMode, "Ringer mode: Vibrate");
    }

    /** The system call log. */
    public static class CallLogProvider extends QueryProvider {
        /**
         * An in-memory database; the columns have no declared types, so the values of any Calls
         * column can be stored.
         */
        SQLiteDatabase db = SQLiteDatabase.create(null);
        @Override public boolean onCreate() {
            db.execSQL("CREATE TABLE calls (name, number, type, date)");
            return true;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String order) {
            // Projection, selection and sort order go straight to SQLite, so the screen's query
            // must use only these four column names.
            return db.query("calls", p, s, a, null, null, order);
        }
        @Override public Uri insert(Uri u, ContentValues v) {
            db.insert("calls", null, v);
            return u;
        }
    }

    /**
     * Inserts through the content resolver, so the row reaches the registered provider.
     */
    void call(String name, String number, int type, long date) {
        ContentValues v = new ContentValues();
        v.put(Calls.CACHED_NAME, name);
        v.put(Calls.NUMBER, number);
        v.put(Calls.TYPE, type);
        v.put(Calls.DATE, date);
        app.getContentResolver().insert(Calls.CONTENT_URI, v);
    }

    @Test
    public void callLogListsNewestFirstWithTypes() {
        Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        call("Ravi", "9876543210", Calls.INCOMING_TYPE, 1000);
        // A missed call from a number with no cached name, dated after Ravi's incoming call.
        call(null, "9123456789", Calls.MISSED_TYPE, 2000);
        // A new user is asked for the call log first.
        Activity a = open(R.id.callerinfo, com.alpha.callername.CallerInfo.Activity_Caller_info.class);
        assertEquals(READ_CALL_LOG, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(READ_CALL_LOG);
        // 0 is PERMISSION_GRANTED, and the result is delivered by calling the callback directly.
        a.onRequestPermissionsResult(1, new String[]{READ_CALL_LOG}, new int[]{0});
        ListView calls = (ListView) a.findViewById(R.id.callList);
        assertEquals(2, calls.getAdapter().getCount());
        // Newest first: date 2000 comes before 1000. A missing name shows as Unknown number, and
        // the type word follows the number after two spaces.
        assertEquals("Unknown number|9123456789  Missed", row(calls, 0));
        assertEquals("Ravi|9876543210  Incoming", row(calls, 1));
    }

    @Test
    public void searchTileOpensNumberSearch() {
        assertEquals(com.alpha.callername.MobileNumberLocation.SearchActivity.class.getName(),
                tile(R.id.search).getComponent().getClassName());
    }

    /** The host's geocoder: the whole address in line 0, as current geocoders give it. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Static so the test can read it after the lookup; it is set on each geocode call.
         */
        static Thread geocodedOn;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Recorded so the test can show that the lookup ran off the main thread.
            geocodedOn = Thread.currentThread();
            Address a = new Address(Locale.ENGLISH);
            a.setLocality("Surat");
            a.setAdminArea("Gujarat");
            a.setCountryName("India");
            a.setAddressLine(0, "Ring Road, Surat 395002, India");
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void locationFillsFieldsAndMapHandsOnGeo() throws InterruptedException {
        // Fine location is granted and GPS is on, so no GPS dialog is expected when the screen
        // opens.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity a = open(R.id.locationinfo, com.alpha.callername.Location.Activity_LocationDetails.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.17);
        fix.setLongitude(72.83);
        // Delivers the fix to the listeners registered for GPS.
        shadowOf(lm).simulateLocation(fix);
        // The lookup runs off the main thread and hands its result back to it.
        for (int i = 0; i < 500 && text(a.findViewById(R.id.latitude)).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // assertNotSame compares references, so it fails if the geocoder ran on the main looper's
        // thread.
        assertNotSame(Looper.getMainLooper().getThread(), OneAddressGeocoder.geocodedOn);
        shows(a, R.id.latitude, "21.17");
        shows(a, R.id.longitude, "72.83");
        shows(a, R.id.fieldCity, "Surat");
        shows(a, R.id.fieldState, "Gujarat");
        shows(a, R.id.fieldCountry, "India");
        shows(a, R.id.fieldAddressLine, "Ring Road, Surat 395002, India");
        // The map click should start Location.MapActivity, which the test then builds with create
        // only.
        a.findViewById(R.id.showMap).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alpha.callername.Location.MapActivity", map.getComponent().getClassName());
        Activity m = Robolectric.buildActivity(com.alpha.callername.Location.MapActivity.class, map).create().get();
        // The map screen starts a geo: intent beginning at 21.0,78.0, the same point the
        // after-call test gets for an unknown region, and finishes at once.
        assertTrue(shadowOf(m).getNextStartedActivity().getDataString().startsWith("geo:21.0,78.0?q="));
        assertTrue(m.isFinishing());
    }

    @Test
    public void gpsOffShowsDialogAndCancelGoesHome() {
        // With GPS off, opening the screen shows a dialog; button2 is the negative button in the
        // platform's alert layout.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity a = Robolectric.setupActivity(com.alpha.callername.Location.Activity_LocationDetails.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must start PhoneActivity and finish this screen; the looper idle before it
        // lets the click's posted work run.
        assertEquals(PhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
