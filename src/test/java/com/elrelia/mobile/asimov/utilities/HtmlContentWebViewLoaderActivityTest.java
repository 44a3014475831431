/*
 * Checks that HTML passed to HtmlContentWebViewLoaderActivity.loadThisAlready reaches the
 * activity's WebView. The helper starts the activity from a caller. The test builds that activity
 * from the captured intent and reads the data the WebView last loaded.
 */
package com.elrelia.mobile.asimov.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.elrelia.mobile.asimov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlContentWebViewLoaderActivityTest {

    @Test
    public void showsTheGivenHtml() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HtmlContentWebViewLoaderActivity.loadThisAlready(caller, "<p>Terms</p>");
        // Robolectric records a started intent instead of launching it, so the activity must be
        // built by hand from this intent for its extras to arrive.
        Intent started = shadowOf(caller).getNextStartedActivity();
        HtmlContentWebViewLoaderActivity activity =
                Robolectric.buildActivity(HtmlContentWebViewLoaderActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("<p>Terms</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);

    }
}
