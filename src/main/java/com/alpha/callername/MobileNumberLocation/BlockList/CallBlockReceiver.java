/*
 * Keeps two newline-joined string lists in one SharedPreferences file and uses them to end
 * incoming calls. read and write convert between a stored string and an ArrayList. On a ringing
 * phone-state broadcast, onReceive compares the caller's number with the number part of each block
 * list entry. On the first match it ends the call and puts that entry at the head of the logs.
 */
package com.alpha.callername.MobileNumberLocation.BlockList;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ends a ringing call from a number on the block list and logs it. The block list and the logs are
 * kept in the "call_block" preferences, one "number;name" entry a line, the logs newest first.
 */
public class CallBlockReceiver extends BroadcastReceiver {
    /**
     * Preference keys naming the two lists inside "call_block".
     */
    public static final String BLOCK_LIST = "block_list", BLOCK_LOGS = "block_logs";

    public static ArrayList<String> read(Context context, String key) {
        String saved = context.getSharedPreferences("call_block", Context.MODE_PRIVATE).getString(key, "");
        // An absent or empty value gives an empty list rather than one empty entry, since
        // "".split("\n") yields [""]. Copying into a new ArrayList makes the result growable,
        // unlike Arrays.asList.
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(saved.split("\n")));
    }

    public static void write(Context context, String key, ArrayList<String> entries) {
        // commit writes synchronously, so a read straight after sees the new text; an empty list
        // stores "", which read turns back into an empty list.
        context.getSharedPreferences("call_block", Context.MODE_PRIVATE).edit().putString(key, TextUtils.join("\n", entries)).commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the broadcast carries no number.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // TelecomManager.endCall exists from API 28 and needs ANSWER_PHONE_CALLS.
        if (number == null || !TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED)
            return;
        for (String entry : read(context, BLOCK_LIST)) {
            // Only the text before the first ";" is compared, and PhoneNumberUtils.compare matches
            // numbers loosely rather than as exact strings.
            if (PhoneNumberUtils.compare(number, entry.split(";")[0])) {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
                ArrayList<String> logs = read(context, BLOCK_LOGS);
                // Inserting at index 0 keeps the log newest first.
                logs.add(0, entry);
                write(context, BLOCK_LOGS, logs);
                // Stops at the first match, so a call is ended and logged once even if its number
                // is listed twice.
                return;
            }
        }
    }
}
