/*
 * Opens the owner's link with an ACTION_VIEW intent: onSingleClick parses the URL returned by
 * InsightPopupTemplateBottom.getLinkUrl and starts the intent through the owner's startActivity.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class BottomLinkClickListener extends SingleTapOnClickListener {

    final InsightPopupTemplateBottom owner;


    BottomLinkClickListener(final InsightPopupTemplateBottom owner) {
        this.owner = owner;
    }



    @Override
    public void onSingleClick(View v) {

        final Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        browseIntent.setData(Uri.parse(InsightPopupTemplateBottom.getLinkUrl(this.owner)));
        this.owner.startActivity(browseIntent);
    }
}
