/*
 * Inflates the drawer header layout into this RelativeLayout and fills it from a DriverInfo.
 * refresh sets the name and initials, places the initials block using the system insets, and shows
 * the non-production badge. setFleetEliteLevel shows or hides the level badge. Both rely on the
 * child views bound by init, which every constructor runs.
 */
package com.elrelia.mobile.asimov.OSScreens.Drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;

import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import me.grantland.widget.AutofitTextView;

import org.apache.commons.lang3.text.WordUtils;

public class DrawerHeader extends RelativeLayout {

    private LinearLayout initialsContainer;
    RelativeLayout container;
    AutofitTextView userName;
    AutofitTextView userInitials;
    private ImageView fleetEliteBadgeNew;

    View devBadge;

    public DrawerHeader(Context context) {
        this(context, null);
    }

    public DrawerHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views are bound before refresh or
     * setFleetEliteLevel can be called.
     */
    public DrawerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageView getFleetEliteBadgeView() {
        return fleetEliteBadgeNew;
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children of this header,
        // so the lookups below search them.
        View view = inflate(getContext(), R.layout.view_drawer_header, this);
        userName = (AutofitTextView) view.findViewById(R.id.userName);
        userInitials = (AutofitTextView) view.findViewById(R.id.userInitials);
        container = (RelativeLayout) view.findViewById(R.id.settingScreenHeaderContainer);
        devBadge = view.findViewById(R.id.devBadge);
        fleetEliteBadgeNew = (ImageView) view.findViewById(R.id.fleetEliteBadgeNew);

        initialsContainer = (LinearLayout) view.findViewById(R.id.initialsContainer);
    }

    public void refresh(DriverInfo driverInfo, Insets systemWindowInsets) {
        String fullName;
        String initials;

        // WordUtils.initials takes the first letter of each whitespace-separated word, so "Ann
        // Marie Lee" gives "AML". With no driver info, a fixed name and fixed initials are shown
        // instead.
        if (driverInfo != null) {
            fullName = driverInfo.getFullName();
            initials = WordUtils.initials(driverInfo.getFullName());
        } else {
            fullName = "Northwind";
            initials = "NW";
        }
        userName.setText(fullName);
        userInitials.setText(initials);

        int marginBeginning = 0;
        // The top inset pushes the initials block down by the window's top inset, and null insets
        // give a zero top margin. The end margin is copied from userName, whose layout params must
        // be MarginLayoutParams or the cast throws.
        int marginTop = systemWindowInsets != null ? systemWindowInsets.top : 0;
        ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) userName.getLayoutParams();
        int marginEnd = l.getMarginEnd();
        ExtensionsKt.setMarginsInPx(initialsContainer, marginBeginning, marginTop, marginEnd, 0);

        // The badge is only ever made visible here and is never hidden again.
        if (!EnvProperties.isCurrentFlavorProduction()) {
            devBadge.setVisibility(VISIBLE);
        }
    }

    public void setFleetEliteLevel(DriverInfo driverInfo) {
        ImageView fleetEliteBadge = getFleetEliteBadgeView();
        if (driverInfo == null) {
            fleetEliteBadge.setVisibility(View.GONE);
            return;
        }

        final int drawableResourceId = driverInfo.getUserFleetEliteDrawable();

        // A drawable id of -1 means there is no badge, so it is hidden just as in the null-driver
        // case.
        if (drawableResourceId == -1) {
            fleetEliteBadge.setVisibility(View.GONE);
        } else {
            fleetEliteBadge.setImageResource(drawableResourceId);
            fleetEliteBadge.setVisibility(View.VISIBLE);
        }
    }
}
