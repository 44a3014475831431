/*
 * Hosts the contact-support view and carries an optional arguments bundle. A caller sets the
 * bundle before the screen starts and clears it once it has been used. The view is built and
 * resumed with the hosting activity's cached insets, and falls back to null insets when there is
 * no activity. Three exit paths call the view's onDestroyed: a back press that leaves, hiding the
 * screen, and destruction of the activity. Each of these calls is guarded against a missing view.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.ContactUsView;

/**
 * entry point for user to contact support
 * exceptions: uses argument bundle model with functions to set and clear argument bundle, also contains the
 * required insets for presenting edge to edge within the views layout
 */
public class ContactUsScreen extends GRBaseScreen<ContactUsView, MainActivity> {

    /**
     * Tag returned by getClassTag; it is the fully qualified class name.
     */
    public static final String CLASS_TAG = ContactUsScreen.class.getName();

    /*
        Data members
     */

    private ContactUsArgumentsBundle bundle;
    private UiUtils uiUtils;


    /*
        Overrides
     */

    @Override
    protected ContactUsView createView(Context context) {
        MainActivity activity = getHostingActivity();
        return new ContactUsView(context, activity != null ? activity.cachedInsets : null);
    }

    public ContactUsScreen(ScreenDependencyFactory screenDependencyFactory) {
        uiUtils = screenDependencyFactory.getUiUtils();
    }

    @Override
    public boolean allowCriticalConditionBubble() {
        // Returns false, so this screen does not allow the critical-condition bubble.
        return false;
    }

    /**
     * call this when you've consumed the bundle in the screen starting process
     */
    public void clearArgumentsBundle() {
        // After this, getArgumentsBundle returns null until setArgumentBundle is called again.
        bundle = null;
    }

    public ContactUsArgumentsBundle getArgumentsBundle() {
        return bundle;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        // A press while the keyboard is up only hides the keyboard. Otherwise the view is torn
        // down before goBack is called, and true is returned.
        if (ExtensionsKt.isKeyboardVisible(getView())) {
            return uiUtils.hideSoftKeyboard(getActivity());
        } else {
            ContactUsView view = getView();
            if (view != null) {
                view.onDestroyed();
            }
            getHostingActivity().goBack();
            return true;
        }
    }

    @Override
    public void onActivityDestroy() {
        ContactUsView view = getView();
        if (view != null) {
            view.onDestroyed();
        }
    }

    @Override
    protected void onHide(Context context) {
        super.onHide(context);
        final ContactUsView view = getView();
        if (view != null) {
            view.onDestroyed();
        }
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        MainActivity mainActivity = getHostingActivity();
        // Insets are read again on every resume, so any change to the activity's cached insets
        // since creation reaches the view.
        getView().onResume(mainActivity != null ? mainActivity.cachedInsets : null);
    }

    public void setArgumentBundle(ContactUsArgumentsBundle bundle) {
        // Replaces any bundle that was set before; passing null has the same effect as
        // clearArgumentsBundle.
        this.bundle = bundle;
    }
}
