/*
 * Maintains the call block list that CallBlockReceiver consults. onCreate loads the saved entries
 * into an in-memory list. Adding from the two fields or removing by long press edits that list,
 * writes all of it back through CallBlockReceiver.write and rebuilds the adapter. entries is the
 * single copy the screen edits, so each save replaces the stored text in full. Back shows the
 * shared StartApp ad first.
 */
package com.alpha.callername.MobileNumberLocation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alpha.callername.MobileNumberLocation.BlockList.BlockListAdapter;
import com.alpha.callername.MobileNumberLocation.BlockList.CallBlockReceiver;
import com.alpha.callername.R;
import com.alpha.callername.StartActivity;

import java.util.ArrayList;

/**
 * The block list: a number and a name are added from the fields, and a long press removes an
 * entry. CallBlockReceiver ends the calls from the listed numbers.
 */
public class ActivityCallBlock extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener {

    EditText etNumber, etName;
    Button btnAdd;
    ListView blockList;
    /**
     * Loaded once in onCreate; each element is one stored line, "number;name", and list order is
     * the order of saving.
     */
    ArrayList<String> entries;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_block);
        etNumber = findViewById(R.id.etNumber);
        etName = findViewById(R.id.etName);
        btnAdd = findViewById(R.id.btnAdd);
        blockList = findViewById(R.id.blockList);
        btnAdd.setOnClickListener(this);
        blockList.setOnItemLongClickListener(this);
        entries = CallBlockReceiver.read(this, CallBlockReceiver.BLOCK_LIST);
        showList();
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so a field holding only spaces counts as empty.
        String number = etNumber.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // BlockListAdapter needs both parts of "number;name".
        if (number.isEmpty() || name.isEmpty()) {
            Toast.makeText(this, "Please enter a number and a name", Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicates are not checked. The stored text is split into entries on newlines, and the
        // receiver takes the text before the first ";" as the number.
        entries.add(number + ";" + name);
        CallBlockReceiver.write(this, CallBlockReceiver.BLOCK_LIST, entries);
        etNumber.setText("");
        etName.setText("");
        showList();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes entries directly because the adapter is built from entries in the same
        // order.
        entries.remove(position);
        CallBlockReceiver.write(this, CallBlockReceiver.BLOCK_LIST, entries);
        showList();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    private void showList() {
        // A new adapter is built each time because toArray copies the list, so the adapter never
        // sees later changes to entries.
        blockList.setAdapter(new BlockListAdapter(this, entries.toArray(new String[0])));
    }

    @Override
    public void onBackPressed() {
        if (StartActivity.interstitialCommon != null) {
            StartActivity.interstitialCommon.show_sp_back();
        }
        super.onBackPressed();
    }
}
