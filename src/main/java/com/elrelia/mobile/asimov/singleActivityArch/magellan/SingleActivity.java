/*
 * Forwards each activity lifecycle call to the navigator that the subclass builds. On the way up
 * (create, start, resume) the activity's own step runs first and the navigator follows. On the way
 * down (pause, stop, destroy) the navigator goes first, so screens wind down while the activity is
 * still whole. Every forward skips a null navigator, but the navigation methods at the end call it
 * directly.
 */
package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity whose screens are switched by a Navigator. The subclass builds the navigator in
 * createNavigator; its screens show once the subclass has set its content view.
 */
public abstract class SingleActivity extends AppCompatActivity {

    private Navigator navigator;

    protected abstract Navigator createNavigator(@Nullable Bundle savedInstanceState);

    public Navigator getNavigator() {
        return navigator;
    }

    /**
     * Drops the navigator, so the destroyed activity keeps no screens.
     */
    public void destroyNavigator() {
        navigator = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createNavigator may return null; each lifecycle forward below then does nothing.
        navigator = createNavigator(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's whole onCreate has returned, so any content view
        // it sets already exists when the navigator sets up its screens.
        if (navigator != null) navigator.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (navigator != null) navigator.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (navigator != null) navigator.onResume(this);
    }

    @Override
    protected void onPause() {
        // The navigator pauses before the activity does, the reverse of the order in onResume.
        if (navigator != null) navigator.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (navigator != null) navigator.onStop(this);
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (navigator != null) navigator.onLowMemory(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (navigator != null) navigator.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (navigator != null) navigator.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the navigator is null or its handleBack
        // returned false.
        if (!onNavigatorHandleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when the navigator consumed the back press.
     */
    protected boolean onNavigatorHandleBack() {
        return navigator != null && navigator.handleBack();
    }

    public void goTo(Screen<?> screen) {
        // There is no null check here, so this and the other navigation calls throw
        // NullPointerException after destroyNavigator, or when createNavigator returned null.
        navigator.goTo(screen);
    }

    public void goTo(Screen<?> screen, Direction direction) {
        navigator.goTo(screen, direction);
    }

    public void replace(Screen<?> screen) {
        navigator.replace(screen);
    }

    public void replace(Screen<?> screen, Direction direction) {
        navigator.replace(screen, direction);
    }

    public void goBack() {
        navigator.goBack();
    }
}
