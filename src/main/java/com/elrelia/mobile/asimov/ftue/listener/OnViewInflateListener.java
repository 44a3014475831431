/*
 * Single callback that receives the view once it has been inflated.
 */
package com.elrelia.mobile.asimov.ftue.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
