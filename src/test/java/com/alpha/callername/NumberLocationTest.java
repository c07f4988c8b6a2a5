/*
 * Robolectric tests of the number-location hub's screens: number search by country, STD code
 * lookup with its saved list, contacts with their circles, and the settings' persistence. Static
 * helpers open a screen by clicking its tile on a freshly built LocationActivity, read text and
 * ListView rows through the adapter, and drive the search field and autocomplete drop-down.
 * AfterCallTest and CallBlockTest reuse open and rows. Each screen is built from the exact intent
 * the hub started, so the tests also check the hub's routing.
 */
package com.alpha.callername;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.*;

import com.alpha.callername.MobileNumberLocation.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NumberLocationTest {

    /**
     * A new hub is built on each call. The component assertion fails if a tile leads to another
     * screen, before the target is built from that intent.
     */
    static <T extends Activity> T open(int id, Class<T> screen) {
        LocationActivity hub = Robolectric.buildActivity(LocationActivity.class).setup().get();
        hub.findViewById(id).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Rows are built with getView rather than read from laid-out children, so this works on a list
     * that was never measured. Each row adds "first second;", for example "Mumbai 022;".
     */
    static String rows(ListView list, int first, int second) {
        String s = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            s += text(row, first) + " " + text(row, second) + ";";
        }
        return s;
    }

    static void search(Activity a, String number) {
        EditText field = a.findViewById(R.id.etxNumber);
        field.setText(number);
        // Marks the window's focused view as the activity's current focus before the search is
        // clicked.
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
        a.findViewById(R.id.imgSearch).performClick();
    }

    /**
     * Checks the labelled operator and circle texts, and that the logo was created from the given
     * drawable resource.
     */
    static void showsOperator(Activity a, String operator, String circle, int logo) {
        assertEquals("Operator : " + operator, text(a.getWindow().getDecorView(), R.id.operator));
        assertEquals("Circle : " + circle, text(a.getWindow().getDecorView(), R.id.textViewCallScreen));
        ImageView image = a.findViewById(R.id.imageViewCallScreen);
        assertEquals(logo, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchFindsTheSeriesOfTheChosenCountry() {
        SearchActivity a = open(R.id.imgSearch, SearchActivity.class);
        // The number field must hold focus as soon as the screen opens.
        assertSame(a.findViewById(R.id.etxNumber), a.getWindow().getDecorView().findFocus());
        // With India chosen, 9810012345 gives the series 9810, its first four digits, which
        // SearchDBAdapters lists as AIRTEL in Delhi.
        a.findViewById(R.id.txtIndia).performClick();
        search(a, "9810012345");
        assertEquals("Searched no. 9810", text(a.getWindow().getDecorView(), R.id.textView1));
        showsOperator(a, "AIRTEL", "Delhi Telecom Region", R.drawable.airtel);
        search(a, "9811012345");
        showsOperator(a, "VODAFONE", "Delhi Telecom Region", R.drawable.vodafone);
        // 7400 under India has no row, yet the operator and circle still read VODAFONE in Delhi
        // from the earlier search; under the UK the same number resolves to O2.
        search(a, "7400123456");
        showsOperator(a, "VODAFONE", "Delhi Telecom Region", R.drawable.vodafone);
        a.findViewById(R.id.txtUk).performClick();
        search(a, "7400123456");
        // O2 is shown with the landline drawable.
        showsOperator(a, "O2", "United Kingdom", R.drawable.landline);

        // An empty number and a five-digit one both raise the error dialog, which is dismissed
        // before the next search.
        for (String wrong : new String[]{"", "98100"}) {
            search(a, wrong);
            android.app.Dialog error = ShadowDialog.getLatestDialog();
            assertTrue(error.isShowing());
            assertEquals("Please enter a valid mobile Number", text(error.getWindow().getDecorView(), android.R.id.message));
            error.dismiss();
        }
    }

    static void choose(Activity a, String item) {
        AutoCompleteTextView auto = a.findViewById(R.id.autoNumber);
        auto.showDropDown();
        // The drop-down's ListView is reached by reflection on the private mPopup field, because
        // AutoCompleteTextView offers no public accessor for it.
        ListView drop = ((ListPopupWindow) ReflectionHelpers.getField(auto, "mPopup")).getListView();
        int i = 0;
        // The loop searches by position for the exact text and has no bound, so the item must be
        // one the drop-down offers.
        while (!item.equals(drop.getItemAtPosition(i)))
            i++;
        // Clicking with a real row view makes the selection as a user's tap would.
        drop.performItemClick(drop.getAdapter().getView(i, null, drop), i, i);
    }

    @Test
    public void stdSavesChosenPairsAndDeletesOnYes() {
        StdCodeActivity a = open(R.id.imgStd, StdCodeActivity.class);
        choose(a, "Mumbai");
        a.findViewById(R.id.imgSearch).performClick();
        // After action_b is clicked, the field is searched by code, so 080 is chosen next and
        // resolves to Bangalore.
        a.findViewById(R.id.action_b).performClick();
        choose(a, "080");
        a.findViewById(R.id.imgSearch).performClick();
        ListView list = a.findViewById(R.id.searchList);
        assertEquals("Mumbai 022;Bangalore 080;", rows(list, R.id.txtCity, R.id.txtCode));

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // A long press on the first row opens a confirmation. Only its positive button deletes the
        // row, and the looper idle lets the list refresh.
        list.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Bangalore 080;", rows(list, R.id.txtCity, R.id.txtCode));

        // A name typed over the chosen one is not a choice.
        a = open(R.id.imgStd, StdCodeActivity.class);
        choose(a, "Mumbai");
        ((AutoCompleteTextView) a.findViewById(R.id.autoNumber)).setText("Atlantis");
        a.findViewById(R.id.imgSearch).performClick();
        assertEquals("No Matches Found.Please check entered details", ShadowToast.getTextOfLatestToast());
        assertEquals("Bangalore 080;", rows(a.findViewById(R.id.searchList), R.id.txtCity, R.id.txtCode));
    }

    public static class Contacts extends QueryProvider {
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Two contacts: +91 98400 12345, whose last ten digits 9840012345 give the known
            // series 9840, and 12345, which is too short for a series.
            MatrixCursor c = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            c.addRow(new Object[]{"Asha", "+91 98400 12345"});
            c.addRow(new Object[]{"Bob", "12345"});
            return c;
        }
    }

    @Test
    public void contactsAskThenListWithTheirCircles() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactActivity a = open(R.id.imgContact, ContactActivity.class);
        ListView list = a.findViewById(R.id.contactList);
        // The screen asks for READ_CONTACTS first, and a denial leaves the list with no adapter.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        a.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(list.getAdapter());
        shadowOf(a.getApplication()).grantPermissions(asked);
        // The list fills only after the grant is reported. 9840 resolves to Chennai and AIRTEL,
        // and 12345 shows Unknown for both circle and operator.
        a.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Asha +91 98400 12345;Bob 12345;", rows(list, R.id.txtName, R.id.txtNumber));
        assertEquals("Chennai Telecom Region AIRTEL;Unknown Unknown;", rows(list, R.id.txtCircle, R.id.txtOperator));
    }

    @Test
    public void settingsSurviveRestart() {
        SettingsActivity a = open(R.id.imgSettings, SettingsActivity.class);
        // Incoming is unticked and the screen finished; a fresh screen built without the hub shows
        // the choice was stored and outgoing kept its default tick.
        a.findViewById(R.id.in_check).performClick();
        a.finish();
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((CheckBox) a.findViewById(R.id.in_check)).isChecked());
        assertTrue(((CheckBox) a.findViewById(R.id.out_check)).isChecked());
    }
}
