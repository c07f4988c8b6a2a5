/*
 * Shows the log of ended calls, read once from the "call_block" preferences under BLOCK_LOGS and
 * passed to BlockListAdapter as an array. The view does not refresh while open, so calls blocked
 * in the meantime appear only on reopening. Back shows the shared StartApp ad first.
 */
package com.alpha.callername.MobileNumberLocation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.alpha.callername.MobileNumberLocation.BlockList.BlockListAdapter;
import com.alpha.callername.MobileNumberLocation.BlockList.CallBlockReceiver;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

/**
 * The calls CallBlockReceiver has ended, newest first.
 */
public class ActivityCallBlockLogs extends AppCompatActivity {

    ListView logList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_block_logs);
        logList = findViewById(R.id.logList);
        // Log entries use the same "number;name" form as block list entries, so one adapter serves
        // both lists.
        logList.setAdapter(new BlockListAdapter(this,
                CallBlockReceiver.read(this, CallBlockReceiver.BLOCK_LOGS).toArray(new String[0])));
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
