/*
 * Spinner adapter that shows a hint in the closed spinner until the caller marks it touched, and
 * lists the given string array in the drop-down. Items come from its own array rather than
 * ArrayAdapter's list, so getItem, getCount and getItemId are all answered from that array and its
 * indexes. Callers set the hint text or color, and call setIsTouched(true) once a choice should be
 * shown instead of the hint.
 */
package com.elrelia.mobile.asimov.OSScreens.Signup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;

public class AdapterForSpinnerWithHint extends ArrayAdapter<String> {


    private String mItems[];

    private boolean mIsSelected = false;

    private int mHintColorResId = R.color.c2;

    private String mHintText = "Please select value";

    private TextView mText;

    private final LayoutInflater mInflater;


    @Override
    public String getItem(int position) {
        return mItems[position];
    }

    public AdapterForSpinnerWithHint(Context context, String[] items, String hintText) {
        // No list is handed to the base adapter; getCount and getItem supply the data instead.
        super(context, R.layout.simple_spinner_item, R.id.textPlace);
        mInflater = LayoutInflater.from(getContext());
        mItems = items;
        mHintText = hintText;
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {


        View row = convertView;


        // Recycled drop-down rows are reused, and only their text is reset to the item at this
        // position.
        if (row == null) {

            row = mInflater.inflate(R.layout.signup_page_four_spinner_drop_down_item, null);
        }

        mText = (TextView) row.findViewById(R.id.textPlace);

        mText.setText(mItems[position]);
        return row;

    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;


        // Only a freshly inflated view is filled in. A recycled convertView comes back as it was,
        // so the hint or item shown on it depends on when it was first created.
        if (view == null) {
            view = mInflater.inflate(R.layout.simple_spinner_item, null);
            mText = (TextView) view.findViewById(R.id.textPlace);


            // Before setIsTouched(true), the closed spinner shows mHintText in the hint color
            // rather than the item at this position.
            if (!mIsSelected) {

                mText.setTextColor(getContext().getResources().getColor(mHintColorResId));


                mText.setText(mHintText);


                return view;

            } else {

                mText.setTextColor(getContext().getResources().getColor(R.color.c4));


                mText.setText(getItem(position));
                notifyDataSetChanged();
            }
        }


        return view;

    }

    public void setHintColor(final int hintColorResId) {
        mHintColorResId = hintColorResId;
    }

    public void setHintText(final String hintText) {
        mHintText = hintText;
    }

    public void setIsTouched(final boolean isIsSelected) {
        mIsSelected = isIsSelected;
    }


}
