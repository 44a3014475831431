package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;

/** Search from the start, logged in as the fleet manager maya. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends AppTest {


    /** Waits (up to half a minute of the app's time) for a text that comes with the server's answer. */
    static void showsSoon(AppDriver app, String text) throws InterruptedException {
        for (int i = 0; i < 60 && !app.texts().contains(text); i++) app.waitFor(500);
    }

    @Test
    public void entitySearchFindsDriversAndSaysWhenNothingMatches() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        for (int i = 0; i < 20 && Dal.getInstance().getCurrentOuInfo() == null; i++) app.waitFor(500);
        // as the dashboard's search button does
        main.goTo(main.getScreenByScreenClassTagName(SearchScreen.CLASS_TAG,
                new SearchArgumentsBundle(Dal.getInstance().getDriverInfo().getUserType(), OriginSource.LocalDashboard)));
        app.waitFor(2000);
        app.type("search_view", "Omer");
        showsSoon(app, "Omer Katz");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Omer Katz", "87")));
        // the keyboard's search key, then more typing: the new term is searched as well
        ((EditText) app.find("search_view")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitFor(1000);

        app.type("search_view", "Nobody");
        showsSoon(app, main.getString(com.elrelia.mobile.asimov.R.string.search_no_results));
        assertTrue(app.texts().contains(main.getString(com.elrelia.mobile.asimov.R.string.search_no_results)));
    }
}
