/*
 * Shows blocked entries in a list: each array string is split on ';' into a number and a name,
 * which fill the two text views of one row inflated per call.
 */
package com.alpha.callername.MobileNumberLocation.BlockList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.callername.R;

public class BlockListAdapter extends BaseAdapter {
    String[] blockList = new String[0];
    Context context;

    public BlockListAdapter(Context context, String[] blockList) {
        this.blockList = blockList;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the entry string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; the passed convertView is replaced, not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.single_call_block_row, parent, false);
        String name;
        TextView txtName = convertView.findViewById(R.id.txtName);
        TextView txtNumber = convertView.findViewById(R.id.txtNumber);
        // Each entry is stored as "number;name"
        String[] s = blockList[position].split(";");
        // An entry with no ';' splits into one element, so s[1] throws
        // ArrayIndexOutOfBoundsException.
        name = s[1];
        txtName.setText(name);
        txtNumber.setText(s[0]);

        return convertView;
    }

    @Override
    public int getCount() {
        return blockList.length;
    }
}
