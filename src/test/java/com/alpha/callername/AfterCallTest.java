/*
 * Robolectric test of the after-call flow. Each case sends a phone-state broadcast to the
 * application, drains the main looper so receivers run, then builds the activity the receiver
 * started so that its dialog can be read. A fake contacts provider answers name lookups, and the
 * helpers chain broadcast, started intent, built activity and dialog, and then follow the map
 * buttons through MapActivity to the geo: URI it starts. The cases cover a known contact, an
 * unknown number, the Punjab point in both map screens, the call permission, and which call
 * directions the settings let through.
 */
package com.alpha.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.alpha.callername.MobileNumberLocation.MapActivity;
import com.alpha.callername.MobileNumberLocation.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The call ends, the manifest's receiver looks the number up, ActivityPhonestate shows
 * TruecallerDialog, and its buttons lead on.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {
    /**
     * The application's shadow records started activities in order, and getNextStartedActivity
     * removes one each time, so each helper consumes exactly the intent it asserts on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Contacts with one entry: Ravi at 9810012345. */
    public static class Contacts extends QueryProvider {
        /**
         * Every query yields a one-column cursor of display names; only a URI whose last segment
         * is exactly 9810012345 gets a row, so any other number reads as no match.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            if (uri.getLastPathSegment().equals("9810012345")) {
                c.addRow(new Object[]{"Ravi"});
            }
            return c;
        }
    }

    @Before
    public void setUp() {
        // Registers the fake under the contacts authority before each test, so lookups through the
        // content resolver reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private void phone(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // sendBroadcast only queues delivery; idling the main looper runs the receivers before the
        // helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TruecallerDialog dialogAfterCallFrom(String number) {
        // The idle state for the number marks the end of a call, and the receiver is then expected
        // to have started ActivityPhonestate.
        phone(TelephonyManager.EXTRA_STATE_IDLE, number);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPhonestate.class.getName(), started.getComponent().getClassName());
        // setup drives the activity through create, start and resume. getLatestDialog returns the
        // last dialog created anywhere, so any other dialog opened after this one would be picked
        // instead.
        Robolectric.buildActivity(ActivityPhonestate.class, started).setup();
        return (TruecallerDialog) ShadowDialog.getLatestDialog();
    }

    private String text(TruecallerDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the button and follows MapActivity to the geo: intent it hands on. */
    private String mapFrom(TruecallerDialog dialog, int button) {
        // performClick runs the listener synchronously. The next started activity must be
        // MapActivity, which is then built so that the geo: intent it starts can be returned.
        dialog.findViewById(button).performClick();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        Robolectric.buildActivity(MapActivity.class, map).setup();
        return shadowOf(app).getNextStartedActivity().getData().toString();
    }

    @Test
    public void contactShowsNameAndCircleOnTheMap() {
        TruecallerDialog dialog = dialogAfterCallFrom("9810012345");
        assertEquals("9810012345", text(dialog, R.id.number));
        assertEquals("Ravi", text(dialog, R.id.names));
        // The dialog window should span 97 percent of the screen width, truncated to an int; for
        // example, a 320-pixel screen gives 310.4, which becomes 310.
        assertEquals((int) (DisplayUtil.getScreenSize(app).x * 0.97), dialog.getWindow().getAttributes().width);
        // Delhi maps to 28.6139,77.209. The query repeats the point with the comma encoded as %2C,
        // puts the region in brackets with spaces as %20, and sets zoom 16.
        String delhi = "geo:28.6139,77.209?q=28.6139%2C77.209(Delhi%20Telecom%20Region)&z=16";
        assertEquals(delhi, mapFrom(dialog, R.id.ic_locator));
        assertEquals(delhi, mapFrom(dialog, R.id.Route));
    }

    @Test
    public void strangerIsUnknownAndMapsToTheFallbackPoint() {
        // 12345 matches no contact and no stored series, so the name reads Unknown number and the
        // map falls back to 21.0,78.0 labelled Noregion.
        TruecallerDialog dialog = dialogAfterCallFrom("12345");
        assertEquals("Unknown number", text(dialog, R.id.names));
        assertEquals("geo:21.0,78.0?q=21.0%2C78.0(Noregion)&z=16", mapFrom(dialog, R.id.ic_locator));
    }

    @Test
    public void punjabHasItsOwnPointOnBothMaps() {
        // Punjab has no row in the series table, so it is passed directly as the region extra;
        // both map screens must agree on its point.
        Intent punjab = new Intent().putExtra("region", "Punjab Telecom Region");
        String geo = "geo:30.79,76.78?q=30.79%2C76.78(Punjab%20Telecom%20Region)&z=16";
        // create alone is enough, because the geo: intent is expected to be started during
        // onCreate.
        Robolectric.buildActivity(MapActivity.class, punjab).create();
        assertEquals(geo, shadowOf(app).getNextStartedActivity().getData().toString());
        Robolectric.buildActivity(com.alpha.callername.Location.MapActivity.class, punjab).create();
        assertEquals(geo, shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void callButtonCallsOnlyWithPermission() {
        TruecallerDialog dialog = dialogAfterCallFrom("9810012345");
        // Without CALL_PHONE the click must start nothing. After the grant, a second click yields
        // ACTION_CALL with the caller's tel: URI.
        dialog.findViewById(R.id.ic_call).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.ic_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9810012345", call.getDataString());
    }

    /** A call that first goes to the given state and then ends: did it open the dialog? */
    private boolean opensDialog(String state) {
        // The given state comes first and idle second, so the receiver sees a call that rang or
        // went off-hook and then ended; the result is whether any activity was started.
        phone(state, "9810012345");
        phone(TelephonyManager.EXTRA_STATE_IDLE, "9810012345");
        return shadowOf(app).getNextStartedActivity() != null;
    }

    @Test
    public void settingsChooseWhichCallsOpenTheDialog() {
        // By default both directions open the dialog. Clicking in_check turns incoming off, so a
        // ringing call ends without the dialog while an off-hook one still opens it; the next two
        // clicks reverse that.
        assertEquals(true, opensDialog(TelephonyManager.EXTRA_STATE_RINGING));
        // The settings screen stays open while calls arrive, so each checkbox click must take
        // effect on the very next call.
        SettingsActivity settings = NumberLocationTest.open(R.id.imgSettings, SettingsActivity.class);
        settings.findViewById(R.id.in_check).performClick();
        assertEquals(false, opensDialog(TelephonyManager.EXTRA_STATE_RINGING));
        assertEquals(true, opensDialog(TelephonyManager.EXTRA_STATE_OFFHOOK));
        settings.findViewById(R.id.in_check).performClick();
        settings.findViewById(R.id.out_check).performClick();
        assertEquals(false, opensDialog(TelephonyManager.EXTRA_STATE_OFFHOOK));
        assertEquals(true, opensDialog(TelephonyManager.EXTRA_STATE_RINGING));
    }
}
