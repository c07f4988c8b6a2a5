/*
 * Lists each phone number in the contacts provider with its name and, when a lookup finds them,
 * its operator and circle from SearchDBAdapters. onCreate loads at once under READ_CONTACTS or
 * else asks for it, and onRequestPermissionsResult loads after a grant. showContacts queries names
 * and numbers sorted by display name, runs one number lookup per row and binds four fields to
 * contact_row. Back shows the shared StartApp ad first.
 */
package com.alpha.callername.MobileNumberLocation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alpha.callername.R;
import com.alpha.callername.StartActivity;
import com.alpha.callername.searchuser.SearchDBAdapters;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the phone's contacts with the circle and operator of each number. READ_CONTACTS is asked
 * for first when it is not granted yet.
 */
public class ContactActivity extends AppCompatActivity {

    ListView contactList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        contactList = findViewById(R.id.contactList);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        }
    }

    private void showContacts() {
        // One adapter instance serves every lookup in the loop below.
        SearchDBAdapters ad = new SearchDBAdapters(this);
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        // The query reads phone rows rather than contacts, so a contact with two numbers appears
        // twice; sorting by DISPLAY_NAME orders the rows by name.
        Cursor contacts = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor from the provider is treated as having no rows.
        while (contacts != null && contacts.moveToNext()) {
            HashMap<String, String> row = new HashMap<String, String>();
            String number = contacts.getString(1);
            row.put("name", contacts.getString(0));
            row.put("number", number);
            // These defaults stay when the lookup returns no row.
            row.put("circle", "Unknown");
            row.put("operator", "Unknown");
            // Only the lookup's first row is used, with column 3 read as the operator and column 4
            // as the circle.
            Cursor c = ad.get_number_details(number);
            if (c.moveToFirst()) {
                row.put("operator", c.getString(3));
                row.put("circle", c.getString(4));
            }
            // Each lookup cursor is closed inside the loop, so only one is open at a time.
            c.close();
            rows.add(row);
        }
        if (contacts != null)
            contacts.close();

        // The four keys map in order to the four TextViews of contact_row.
        contactList.setAdapter(new SimpleAdapter(this, rows, R.layout.contact_row,
                new String[]{"name", "number", "circle", "operator"},
                new int[]{R.id.txtName, R.id.txtNumber, R.id.txtCircle, R.id.txtOperator}));
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
