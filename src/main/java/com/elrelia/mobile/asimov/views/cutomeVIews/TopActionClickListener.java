/*
 * Forwards each onSingleClick to InsightPopupTemplateTop's static action handler, passing the
 * stored owner; the clicked view itself is not used.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.view.View;

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class TopActionClickListener extends SingleTapOnClickListener {

    final InsightPopupTemplateTop owner;


    TopActionClickListener(final InsightPopupTemplateTop owner) {
        this.owner = owner;
    }



    @Override
    public void onSingleClick(View v) {

        InsightPopupTemplateTop.handleActionClick(this.owner);
    }
}
