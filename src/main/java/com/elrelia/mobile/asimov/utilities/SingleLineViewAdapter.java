package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrelia.mobile.asimov.R;

/**
 * A list of strings, each on one line, cut with an ellipsis when it doesn't fit. The layout holds
 * the TextView {@code title}.
 */
public class SingleLineViewAdapter extends ArrayAdapter<String> {

    public SingleLineViewAdapter(Context context, int layoutRes, String[] items) {
        super(context, layoutRes, R.id.title, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(R.id.title);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }
}
