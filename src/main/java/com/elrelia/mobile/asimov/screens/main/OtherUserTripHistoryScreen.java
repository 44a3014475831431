package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.views.main.OtherUserTripHistoryView;

import java.util.Locale;

/**
 * Another user's trip history, shown as the second tab of OthersContainerScreen.
 */
public class OtherUserTripHistoryScreen extends GRBaseScreen<OtherUserTripHistoryView, MainActivity> {

    public static final String CLASS_TAG = OtherUserTripHistoryScreen.class.getName();

    private TripHistoryArgumentsBundle bundle;
    private OtherUserTripHistoryView view;

    @Override
    protected OtherUserTripHistoryView createView(Context context) {
        // Built once: the container adds this view to its pager as a tab page.
        if (view == null) {
            view = new OtherUserTripHistoryView(context);
        }
        return view;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.trip_history).toUpperCase(Locale.getDefault());
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        getView().setArgumentsBundle(bundle);
        getView().onResume();
    }

    @Override
    protected void onPause(Context context) {
        getView().onPause();
        super.onPause(context);
    }

    public void setArgumentsBundle(TripHistoryArgumentsBundle bundle) {
        this.bundle = bundle;
    }
}
