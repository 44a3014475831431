/*
 * Click listener that calls dismissPopup on the InsightPopupTemplateMiddle it was built with,
 * through SingleTapOnClickListener's onSingleClick.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.view.View;

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class DismissPopupClickListener extends SingleTapOnClickListener {
    final InsightPopupTemplateMiddle middle;

    DismissPopupClickListener(InsightPopupTemplateMiddle middle) {
        this.middle = middle;
    }

    @Override
    public void onSingleClick(View v) {
        middle.dismissPopup();
    }
}
