/*
 * Contract for dashboard widgets: expose the view and react to loading, pause and resume.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents;

import android.view.View;

public interface ComponentInterface<T extends View> {
    T getView();
    void onLoading();
    void onPause();
    void onResume();
}
