package com.alpha.callername;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

/**
 * Shows the caller dialog when the phone state returns to idle, if the Settings screen's option for
 * that kind of call is on: incoming when the call rang, outgoing otherwise. Off-hook is ignored.
 */
public class PhoneStateReciever extends BroadcastReceiver {

    /** Static, because Android makes a new receiver object for each broadcast. */
    static boolean rang;

    /*NEED CONTACT PERMISSION*/
    public String getContactDisplayNameByNumber(String number,Context context) {
        // Returns "Unknown number" when no contact matches, and only the first matching row is
        // used. The cursor is closed even if reading it throws.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String name = "Unknown number";
        Cursor contactLookup = context.getContentResolver().query(uri, null, null, null, null);
        try {
            if(contactLookup !=null && contactLookup.getCount()>0) {
                contactLookup.moveToNext();
                name = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            }
        } finally {
            if (contactLookup != null) {
                contactLookup.close();
            }
        }
        return name;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

            // A missing state extra throws here, and the catch below only logs it.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                rang = true;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                String setting = rang ? "in_call_value" : "out_call_value";
                rang = false;
                if (!context.getSharedPreferences("call_setings", Context.MODE_PRIVATE).getBoolean(setting, true))
                    return;
                String Number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                String name = getContactDisplayNameByNumber(Number,context);
                Intent incomingCallDailog = new Intent(context,ActivityPhonestate.class);
                // NEW_TASK is required to start an activity from a receiver's context.
                incomingCallDailog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //Force activity to open on top of all
                incomingCallDailog.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //Force activity to open on top of all
                //Attach your incoming call number to incomingCallDailog starter activity class
                incomingCallDailog.putExtra("Number",Number);
                // These extra keys must match the ones read in ActivityPhonestate.
                incomingCallDailog.putExtra("names",name);
                context.startActivity(incomingCallDailog); //starting activity
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
