/*
 * ArrayAdapter that shows each TripHistoryUpdateEntity as one R.layout.item_country row, whose
 * name text is the trip id. Rows are recycled through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;

import java.util.ArrayList;

public class TripHistoryViewAdapter extends ArrayAdapter<TripHistoryUpdateEntity> {


    public TripHistoryViewAdapter(Context cntx, ArrayList<TripHistoryUpdateEntity> objects)
    {
        // Resource 0 is passed because getView inflates its own layout and never uses the base
        // adapter's view creation.
        super(cntx, 0, objects);
        mInflater = LayoutInflater.from(cntx);
    }

    private final LayoutInflater mInflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;

        TripHistoryUpdateEntity country = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.item_country, parent, false);

            holder.text = (TextView) view.findViewById(R.id.name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // For example, an entity with trip id 42 shows the text "42".
        holder.text.setText(String.valueOf(country.getTripId()));

        return view;
    }

    private static class ViewHolder {
        TextView text;
    }

}
