/*
 * Builds a two-line list of banks and their enquiry numbers from two string-array resources, and
 * opens the dialler with a tapped bank's number. onCreate pairs up the arrays into maps keyed
 * "name" and "number" and hands them to a SimpleAdapter bound to the platform two-line row. It
 * then attaches a click listener that reads the number array by position. Back shows the shared
 * StartApp ad first.
 */
package com.alpha.callername.BankingService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists banks with their balance-enquiry numbers from res/values/banks.xml. Tapping a bank opens
 * the dialler on its number.
 */
public class Activity_Bank_service extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);

        // The two arrays are parallel: entry i of bank_numbers belongs to entry i of bank_names.
        String[] names = getResources().getStringArray(R.array.bank_names);
        // Declared final so the click listener below can still read it after onCreate returns.
        final String[] numbers = getResources().getStringArray(R.array.bank_numbers);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        // names.length bounds the loop, so numbers needs at least that many entries.
        for (int i = 0; i < names.length; i++) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("name", names[i]);
            row.put("number", numbers[i]);
            rows.add(row);
        }
        ListView bankList = findViewById(R.id.bankList);
        // The keys "name" and "number" map in order to text1 and text2, the title and subtitle of
        // simple_list_item_2.
        bankList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "number"}, new int[]{android.R.id.text1, android.R.id.text2}));
        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position equals the array index because rows were added in array order;
                // ACTION_DIAL only fills in the dialler and places no call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[position])));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
