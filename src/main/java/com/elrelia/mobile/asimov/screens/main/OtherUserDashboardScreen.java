/*
 * A tab page that builds its view once and reuses it. A bundle set through setArgumentBundle
 * reaches the view on each resume, and getTitle gives the tab's upper-cased dashboard title.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.views.main.OtherUserDashboardView;

import java.util.Locale;

/**
 * Another user's dashboard, shown as the first tab of OthersContainerScreen.
 */
public class OtherUserDashboardScreen extends GRBaseScreen<OtherUserDashboardView, MainActivity> {

    public static final String CLASS_TAG = OtherUserDashboardScreen.class.getName();

    private DashboardArgumentsBundle bundle;
    /**
     * Cached so that createView returns the same view instance each time.
     */
    private OtherUserDashboardView view;

    @Override
    protected OtherUserDashboardView createView(Context context) {
        // Built once: the container adds this view to its pager as a tab page.
        if (view == null) {
            view = new OtherUserDashboardView(context);
        }
        return view;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public String getTitle(Context context) {
        // Uses the device locale's casing rules; in a Turkish locale, for example, 'i' becomes
        // 'İ'.
        return context.getString(R.string.top_tool_bar_dashboard_title).toUpperCase(Locale.getDefault());
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        // The bundle is null until setArgumentBundle runs, and it is pushed again on every resume.
        getView().setArgumentsBundle(bundle);
        getView().onResume();
    }

    @Override
    protected void onPause(Context context) {
        getView().onPause();
        super.onPause(context);
    }

    public void setArgumentBundle(DashboardArgumentsBundle bundle) {
        this.bundle = bundle;
    }
}
