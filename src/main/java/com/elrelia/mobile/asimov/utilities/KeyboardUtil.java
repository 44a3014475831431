package com.elrelia.mobile.asimov.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard of the activity's focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
