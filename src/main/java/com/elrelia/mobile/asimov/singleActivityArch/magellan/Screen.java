package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One screen of the single activity. The navigator creates its view when it is shown, drops it
 * when it is hidden and passes the activity's lifecycle on to it.
 */
public abstract class Screen<V extends ViewGroup & ScreenView> {

    private Activity activity;
    private V view;
    private Navigator navigator;

    protected abstract V createView(Context context);

    public V getView() {
        return view;
    }

    public AppCompatActivity getActivity() {
        return (AppCompatActivity) activity;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    /**
     * Names the screen in the back stack and in saved state. Screens return their CLASS_TAG, the
     * class name.
     */
    public String getClassTag() {
        return getClass().getName();
    }

    public String getTitle(Context context) {
        return "";
    }

    /**
     * Returns true when the screen consumed the back press.
     */
    public boolean handleBack() {
        return false;
    }

    protected void onShow(Context context) {
    }

    protected void onHide(Context context) {
    }

    protected void onResume(Context context) {
    }

    protected void onPause(Context context) {
    }

    protected void onSave(Bundle outState) {
    }

    protected void onRestore(Bundle savedInstanceState) {
    }

    /**
     * Called when the screen leaves the back stack, while its view still exists.
     */
    protected void onDestroy() {
    }

    public void onActivityStarted() {
    }

    public void onActivityStopped() {
    }

    public void onActivityLowMemory() {
    }

    /**
     * Called for every screen in the back stack when the activity is destroyed, before the view of
     * the current screen is dropped.
     */
    public void onActivityDestroy() {
    }

    void attach(Activity activity, Navigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @SuppressWarnings("unchecked")
    V showView(Activity activity, Navigator navigator) {
        attach(activity, navigator);
        view = createView(activity);
        view.setScreen(this);
        return view;
    }

    void dropView() {
        view = null;
    }
}
