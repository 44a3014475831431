/*
 * Routes insight actions to the host: either opening a web view for a URL or launching a screen of
 * a given ScreensType.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.enums.ScreensType;

public interface InsightsHandlerListener {
    void onWebViewRequested(String url);

    void itemTapLaunchScreen(ScreensType type);
}
