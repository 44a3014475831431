package com.elrelia.mobile.asimov.appintro.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LayoutUtil {

    /**
     * True when the default locale lays out right to left.
     */
    private static boolean defaultIsRtlBehavior() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
    /**
     * Extract the {@link android.R.attr#supportsRtl} attribute value to conditionally enable RTL layout.
     */
    public static boolean isRtl(Context context) {
        try {
            // Needs both the app's own supportsRtl flag and a right-to-left locale. The locale alone
            // decides when the package lookup fails.
            return (context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).flags &= ApplicationInfo.FLAG_SUPPORTS_RTL) != 0
                    && defaultIsRtlBehavior();
        } catch (PackageManager.NameNotFoundException e) {
            return defaultIsRtlBehavior();
        }
    }
}
