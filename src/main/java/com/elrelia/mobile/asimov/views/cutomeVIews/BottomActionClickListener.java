/*
 * Forwards each onSingleClick to InsightPopupTemplateBottom's static action handler, passing the
 * stored owner; the clicked view itself is not used.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.view.View;

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class BottomActionClickListener extends SingleTapOnClickListener {

    final InsightPopupTemplateBottom owner;


    BottomActionClickListener(final InsightPopupTemplateBottom owner) {
        this.owner = owner;
    }



    @Override
    public void onSingleClick(View v) {

        InsightPopupTemplateBottom.handleActionClick(this.owner);
    }
}
