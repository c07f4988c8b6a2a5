/*
 * Adapts a list of Std_Code objects to ListView rows, each inflated from std_row and filled with
 * the city and the code. The list is kept by reference, so later changes to it show after
 * notifyDataSetChanged or with a new adapter.
 */
package com.alpha.callername.MobileNumberLocation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.callername.MobileNumberLocation.model.Std_Code;
import com.alpha.callername.R;

import java.util.ArrayList;

/**
 * Rows of the saved STD list: the city and its code.
 */
public class StdAdapter extends BaseAdapter {
    ArrayList<Std_Code> stdCodes;
    Context context;

    public StdAdapter(Context context, ArrayList<Std_Code> stdCodes) {
        this.context = context;
        this.stdCodes = stdCodes;
    }

    @Override
    public int getCount() {
        return stdCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return stdCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since Std_Code has no id of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so a reused row never
        // keeps old text.
        convertView = LayoutInflater.from(context).inflate(R.layout.std_row, parent, false);
        TextView txtCity = convertView.findViewById(R.id.txtCity);
        TextView txtCode = convertView.findViewById(R.id.txtCode);
        txtCity.setText(stdCodes.get(position).getCityName());
        txtCode.setText(stdCodes.get(position).getStdCode());
        return convertView;
    }
}
