/*
 * Drives the app under Robolectric from launch and login to the DVIR screen, then answers its
 * form, submits it and reads back the form that persistence keeps for the next trip. A class-level
 * setup adds the inspection addon to the stub server's state before any test launches the app. The
 * test reaches the screen through MainActivity.goTo with the screen looked up by its class tag.
 * The field helper searches the view tree for the remarks field by hint, so the test can tap it at
 * its own coordinates.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.main.dvir.DvirScreen;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The DVIR screen from the start, logged in as the driver dana with the inspection report addon (100). */
@RunWith(RobolectricTestRunner.class)
public class DvirScreenTest extends AppTest {

    @BeforeClass
    public static void fleet() {
        // This runs once per class, before the test logs in, so the server state that login reads
        // already holds the addon.
        StubServer.state().addAddon("default", 100, "DVIR");
    }

    @Test
    public void inspectionReportIsFilledAndKeptForTheNextTrip() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        // as the dashboard's drop-down does
        main.goTo(main.getScreenByScreenClassTagName(ScreensType.DVIR.getClassTag()));
        app.waitFor(2000);
        // The failure message is the list of visible texts, which shows which screen came up
        // instead.
        assertEquals(app.texts().toString(), DvirScreen.class, app.screen().getClass());
        assertFalse(app.find("submit").isEnabled()); // its mandatory question isn't answered yet
        app.click("OK");
        // Answering the mandatory question with OK is what enables submit.
        assertTrue(app.find("submit").isEnabled());
        app.click("Brake lights");
        // a tap on the remarks field (down, then up while the keyboard is already up) leaves the keyboard open
        View remarks = field(app.root(), "Anything else?");
        // The tap coordinates are relative to the view, so half its width and height lands in its
        // middle.
        app.tapAt(remarks, remarks.getWidth() / 2f, remarks.getHeight() / 2f);
        assertTrue(shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        app.click("submit");
        app.waitFor(2000);
        // A non-null form here shows that submit stored the answers for the next trip, not only
        // sent them.
        DvirSubmitForm form = Persistence.get().getNextDvirSubmitForm();
        assertNotNull(form);
        assertEquals(3, form.getFormVersionId());
        // The elements keep the form's question order: index 0 holds the answer OK and index 1
        // holds the ticked Brake lights.
        assertEquals("[OK]", form.getElements().get(0).getSelected().toString());
        assertEquals("[Brake lights]", form.getElements().get(1).getSelected().toString());
    }

    /** The field that shows this hint. */
    private static EditText field(View v, String hint) {
        // String.valueOf turns a missing hint into the text "null", so a field without a hint
        // never matches a real hint.
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            // The search is depth-first and returns the first match in child order, so with
            // duplicate hints the earliest one in the tree wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText f = field(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        }
        // With no match this returns null, and the caller's getWidth then fails with a
        // NullPointerException.
        return null;
    }
}
