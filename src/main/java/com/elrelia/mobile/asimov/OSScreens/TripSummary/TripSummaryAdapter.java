package com.elrelia.mobile.asimov.OSScreens.TripSummary;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.TripSummaryComponentInterface;
import com.elrelia.mobile.asimov.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each component is shown inside the same container layout, which holds the component's own view.
 */
public class TripSummaryAdapter extends BaseQuickAdapter<TripSummaryComponentInterface, BaseViewHolder> {


    public TripSummaryAdapter() {
        super(R.layout.item_trip_summary_component_container, null);
    }

    public void addComponent(TripSummaryComponentInterface component) {
        // Appends at the end, so components appear in the order they are added.
        addData(getData().size(), component);
    }

    public void clearComponents() {
        setNewData(new ArrayList<>());
    }

    public void onDestroy() {
        for (TripSummaryComponentInterface component : getData()) {

            component.onDestroy();
        }
    }

    public void onHide() {
        for (TripSummaryComponentInterface component : getData()) {

            component.onHide();
        }
    }

    public void onLowMemory() {
        for (TripSummaryComponentInterface component : getData()) {

            component.onLowMemory();
        }
    }

    public void onPause() {
        for (TripSummaryComponentInterface component : getData()) {

            component.onPause();
        }
    }


    public void onResume() {
        for (TripSummaryComponentInterface component : getData()) {

            component.onResume();
        }
    }


    public void onStart() {
        for (TripSummaryComponentInterface component : getData()) {

            component.onStart();
        }
    }


    /**
     * Matches the exact runtime class only, so subclasses of cls are kept. Every match is removed,
     * not just the first. Removing through the iterator avoids a ConcurrentModificationException
     * while looping, and the list is told afterwards so its rows follow the data.
     */
    public void removeComponent(Class cls) {
        for (Iterator<TripSummaryComponentInterface> iterator = getData().iterator(); iterator.hasNext(); ) {
            TripSummaryComponentInterface component = iterator.next();
            if (component.getClass() == cls) {

                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, TripSummaryComponentInterface componentInterface) {
        ViewGroup componentContainer = helper.getView(R.id.trip_summary_item_container);
        View v = componentInterface.getView();

        // A recycled holder may still hold the view of another component, so the container is
        // emptied before the new one goes in.
        componentContainer.removeAllViews();

        // A component view can only have one parent, so detach it from any previous container
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        componentContainer.addView(v);

    }
}
