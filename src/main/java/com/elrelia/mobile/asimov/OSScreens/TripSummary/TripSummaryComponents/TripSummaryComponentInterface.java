/*
 * Lifecycle hooks that the trip summary adapter forwards to each component, plus getView, which
 * returns the view placed in the component's row.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents;

import android.view.View;

public interface TripSummaryComponentInterface<T extends View> {
    public void onDestroy();

    public void onHide();

    public void onLowMemory();

    public void onPause();

    public void onResume();

    public void onStart();


    T getView();
}
