/*
 * Forwards each onSingleClick to InsightPopupTemplateMiddle's static action handler, passing the
 * stored owner; the clicked view itself is not used.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.view.View;

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class MiddleActionClickListener extends SingleTapOnClickListener {

    final InsightPopupTemplateMiddle owner;


    MiddleActionClickListener(final InsightPopupTemplateMiddle owner) {
        this.owner = owner;
    }



    @Override
    public void onSingleClick(View v) {

        InsightPopupTemplateMiddle.handleActionClick(this.owner);
    }
}
