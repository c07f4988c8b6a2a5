/*
 * Reads the device call log and shows each call as a two-line row, newest first. onCreate calls
 * showCalls at once when READ_CALL_LOG is held and otherwise asks for it.
 * onRequestPermissionsResult runs showCalls only when the first result is a grant, so the list
 * stays empty after a refusal. showCalls queries three columns sorted by date, maps the type code
 * to a word and binds the rows to a SimpleAdapter.
 */
package com.alpha.callername.CallerInfo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists recent calls from the call log, newest first: name (or "Unknown number"), number and type.
 * READ_CALL_LOG is asked for first when it is not granted yet.
 */
public class Activity_Caller_info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            showCalls();
        } else {
            // Request code 1 is not checked in the result callback; this is the one permission
            // request the screen makes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, or a denial leaves the list
        // unset.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCalls();
        }
    }

    private void showCalls() {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        // The projection order fixes the column indexes read below: 0 is the name, 1 the number
        // and 2 the type. Sorting by date DESC puts the newest call first.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE},
                null, null, CallLog.Calls.DATE + " DESC");
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String type;
            // Only the three listed types get a word; any other type code shows as "Other".
            switch (cursor.getInt(2)) {
                case CallLog.Calls.INCOMING_TYPE:
                    type = "Incoming";
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                    type = "Outgoing";
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    type = "Missed";
                    break;
                default:
                    type = "Other";
            }
            Map<String, String> row = new HashMap<String, String>();
            // CACHED_NAME is null or empty for numbers without a contact, and such rows show
            // "Unknown number".
            row.put("name", name == null || name.isEmpty() ? "Unknown number" : name);
            // The subtitle is the number and the type joined by two spaces, e.g. "12345  Missed".
            row.put("detail", cursor.getString(1) + "  " + type);
            rows.add(row);
        }
        // Closed only after the loop, once every row has been copied into a map, since the adapter
        // keeps the maps and not the cursor.
        cursor.close();
        ((ListView) findViewById(R.id.callList)).setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
