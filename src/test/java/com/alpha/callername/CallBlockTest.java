/*
 * Robolectric test of call blocking. Numbers are added through ActivityCallBlock's form, ringing
 * broadcasts for them are sent to the app, and a shadow TelecomManager counts how many calls were
 * ended. The block list and the block log are read back through the location hub's screens. The
 * test checks that the list survives reopening, that ending calls needs ANSWER_PHONE_CALLS, that a
 * +91 prefix still matches, and that a long press removes an entry so its calls ring through
 * again.
 */
package com.alpha.callername;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.widget.*;

import com.alpha.callername.MobileNumberLocation.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallBlockTest.EndCall.class)
public class CallBlockTest {
    Application app = RuntimeEnvironment.getApplication();

    @Implements(TelecomManager.class)
    public static class EndCall extends ShadowTelecomManager {
        /**
         * The counter is static, so it outlives activity instances and must be zeroed at the start
         * of the test.
         */
        static int ended;

        @Implementation
        public boolean endCall() {
            // Each endCall made by the code under test adds one and reports success; no real call
            // is touched.
            ended++;
            return true;
        }
    }

    void ring(String number) {
        app.sendBroadcast(new Intent(ACTION_PHONE_STATE_CHANGED)
                .putExtra(EXTRA_STATE, EXTRA_STATE_RINGING).putExtra(EXTRA_INCOMING_NUMBER, number));
        // Delivers the queued broadcast so the receiver runs before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    static void add(Activity a, String number, String name) {
        ((EditText) a.findViewById(R.id.etNumber)).setText(number);
        ((EditText) a.findViewById(R.id.etName)).setText(name);
        a.findViewById(R.id.btnAdd).performClick();
    }

    static String rows(Activity a, int list) {
        return NumberLocationTest.rows((ListView) a.findViewById(list), R.id.txtName, R.id.txtNumber);
    }

    @Test
    public void listedNumbersRingingAreEndedAndLogged() {
        EndCall.ended = 0;
        ActivityCallBlock a = NumberLocationTest.open(R.id.imgCallBlock, ActivityCallBlock.class);
        add(a, "9810012345", "Spam");
        add(a, "9811012345", "Sales");
        // An empty name is rejected with a toast, so only two entries are stored.
        add(a, "9812012345", "");
        assertEquals("Please enter a number and a name", ShadowToast.getTextOfLatestToast());
        // Finishing and reopening the screen shows that the list is read back from storage and not
        // kept in the old activity.
        a.finish();
        a = NumberLocationTest.open(R.id.imgCallBlock, ActivityCallBlock.class);
        assertEquals("Spam 9810012345;Sales 9811012345;", rows(a, R.id.blockList));

        ring("9811012345");
        // Without ANSWER_PHONE_CALLS the listed number rings through and nothing is ended.
        assertEquals(0, EndCall.ended);
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        // After the grant, +919811012345 matches the stored 9811012345 and is ended, while the
        // unlisted 9820012345 is not, leaving a count of one.
        ring("+919811012345");
        ring("9820012345");
        assertEquals(1, EndCall.ended);
        assertEquals("Sales 9811012345;", rows(NumberLocationTest.open(R.id.imgBlockLog, ActivityCallBlockLogs.class), R.id.logList));

        ListView list = a.findViewById(R.id.blockList);
        // A ListView only has child views after measure and layout, so the row can be
        // long-pressed.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Long-pressing the second row, Sales, removes it at once; no dialog has to be confirmed.
        list.getChildAt(1).performLongClick();
        assertEquals("Spam 9810012345;", rows(a, R.id.blockList));
        // Sales now rings through but Spam is ended, taking the count to two, and the log then
        // lists both blocked calls.
        ring("9811012345");
        ring("9810012345");
        assertEquals(2, EndCall.ended);
        assertEquals("Spam 9810012345;Sales 9811012345;", rows(NumberLocationTest.open(R.id.imgBlockLog, ActivityCallBlockLogs.class), R.id.logList));
    }
}
