/*
 * Callback contract that hands the implementer a SingleActivity subtype once that activity becomes
 * enabled.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;

public interface ActivityEnabledListener<T extends SingleActivity> {
    void onActivityEnabled(T extensionLayoutContainerActivity);
}
