/*
 * Callback that reports single and double clicks through separate methods, each receiving the
 * clicked view.
 */
package com.elrelia.mobile.asimov.interfaces;

import android.view.View;

public interface DoubleClickListener {
    void onSingleClick(View view);
    void onDoubleClick(View view);
}
