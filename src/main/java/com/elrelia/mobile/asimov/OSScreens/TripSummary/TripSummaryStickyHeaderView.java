/*
 * Sticky header for a trip summary list that lays out its children vertically and centers them,
 * adding nothing beyond the base class when pinned.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader.PinnableEventListener;
import com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader.StickyHeaderView;

public class TripSummaryStickyHeaderView extends StickyHeaderView {


    /**
     * Inflates with the list as parent for layout params but does not attach to it. The layout's
     * root must be this class, or the cast throws ClassCastException, and the header is then given
     * the list through setRecyclerView.
     */
    public static TripSummaryStickyHeaderView instantiateFromLayout(Context context, @LayoutRes int layoutId, RecyclerView parentList) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TripSummaryStickyHeaderView instance = (TripSummaryStickyHeaderView) inflater.inflate(layoutId, parentList, false);
        instance.setRecyclerView(parentList);
        return instance;
    }

    public TripSummaryStickyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TripSummaryStickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TripSummaryStickyHeaderView(Context context) {
        super(context);
    }

    /**
     * Runs the base binding first, then sets orientation and gravity.
     */
    @Override
    protected void bindViews() {
        super.bindViews();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onStatusChanged(PinnableEventListener.Status status) {
        super.onStatusChanged(status);
        // Only Pinned is listed and it adds nothing, and other statuses fall through with no
        // action.
        switch (status) {
            case Pinned:

                break;
        }
    }
}
