/*
 * Abstract data-binding holder for a bottom toolbar layout: it exposes the toolbar's buttons, bell
 * image and notification badge as public final fields, so callers reach them without findViewById.
 * A subclass maps the inflated view tree and passes each view into the constructor, which stores
 * them once.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomToolBarABinding extends ViewDataBinding {

    public final ImageView bellImage;

    public final ImageView dashboardBtn;

    public final ImageView liveFleetBtn;

    public final TextView notificationBadge;

    public final RelativeLayout notificationBtn;

    public final ImageView scoreBoardBtn;

    public final ImageView settingsBtn;

    public final ImageView tripHistoryBtn;

    /**
     * The int argument goes to ViewDataBinding as the count of observed local fields; each view
     * argument is stored as given, so a subclass must pass them in this parameter order.
     */
    protected BottomToolBarABinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView bellImage, ImageView dashboardBtn,
            ImageView liveFleetBtn, TextView notificationBadge,
            RelativeLayout notificationBtn, ImageView scoreBoardBtn,
            ImageView settingsBtn, ImageView tripHistoryBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bellImage = bellImage;
        this.dashboardBtn = dashboardBtn;
        this.liveFleetBtn = liveFleetBtn;
        this.notificationBadge = notificationBadge;
        this.notificationBtn = notificationBtn;
        this.scoreBoardBtn = scoreBoardBtn;
        this.settingsBtn = settingsBtn;
        this.tripHistoryBtn = tripHistoryBtn;
    }
}
