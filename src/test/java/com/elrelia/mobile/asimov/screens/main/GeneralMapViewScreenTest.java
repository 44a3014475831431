/*
 * Logs in as the fleet manager account, opens the general map screen directly through
 * MainActivity.goTo, and checks both the screen's class and that its map view is on screen.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.views.cutomeVIews.MapViewComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/** From the start: the general map, as the developers screen's button opens it. */
@RunWith(RobolectricTestRunner.class)
public class GeneralMapViewScreenTest extends AppTest {

    @Test
    public void generalMapShowsItsMap() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        // as DevelopersView's general map button does
        main.goTo(main.getScreenByScreenClassTagName(GeneralMapViewScreen.CLASS_TAG, null));
        app.waitFor(1000);
        assertTrue(app.screen() instanceof GeneralMapViewScreen);
        MapViewComponent map = main.findViewById(R.id.generalMapViewMap);
        assertNotNull(map);
        // isShown is true only when the map and all its ancestors are visible and attached.
        assertTrue(map.isShown());
    }
}
