package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A list of strings, each on one line, cut with an ellipsis when it doesn't fit. The layout is a
 * TextView.
 */
public class SingleLineViewAdapter extends ArrayAdapter<String> {

    public SingleLineViewAdapter(Context context, int layoutRes, String[] items) {
        super(context, layoutRes, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = (TextView) view;
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }
}
