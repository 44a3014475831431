/*
 * Holds the arguments and the result callback for the search view and forwards lifecycle calls and
 * back presses to it. The bundle from setArgumentBundle is handed to the view on every resume, so
 * it should be set before the screen resumes. The three goBack methods all make the same single
 * goBack call on the host activity.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.interfaces.SearchResultListener;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;
import com.elrelia.mobile.asimov.views.main.SearchView;

public class SearchScreen extends GRBaseScreen<SearchView, MainActivity> {
    public static final String CLASS_TAG = SearchScreen.class.getName();
    private SearchResultListener resultCallback;
    private SearchArgumentsBundle bundle;


    @Override
    protected SearchView createView(Context context) {
        return new SearchView(context);
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    /**
     * Null until setResultCallback is called.
     */
    public SearchResultListener getResultCallback() {
        return resultCallback;
    }

    public void goBackToDashBoard() {
        getHostingActivity().goBack();
    }

    public void goBackToLiveFleet() {
        getHostingActivity().goBack();
    }

    public void goBackToScoreboard() {
        getHostingActivity().goBack();
    }

    @Override
    public boolean handleBack() {
        // Back is always consumed; the view handles it.
        getView().handleBackPressed();
        return true;
    }

    @Override
    protected void onPause(Context context) {
        getView().onPause();
        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        // The bundle is passed again on every resume, so a later setArgumentBundle takes effect on
        // the next resume.
        getView().setArgumentsBundle(bundle);
        getView().onResume();
    }

    public void setArgumentBundle(SearchArgumentsBundle argumentsBundle) {
        bundle = argumentsBundle;
    }

    public void setResultCallback(SearchResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

}
