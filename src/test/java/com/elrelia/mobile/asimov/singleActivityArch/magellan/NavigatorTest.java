/*
 * Exercises the Navigator with a minimal single-activity setup. TestActivity puts a
 * ScreenContainer under the magellan container id and roots a Navigator at a TestScreen, and each
 * screen's lifecycle hooks append to the shared events list. The tests push a screen and come back
 * with back-key events, rewrite the whole back stack in one navigate call, and recreate the
 * activity. After recreation the saved tag and bundle must bring back the current screen. The
 * events list is static, so the only test that checks it clears it first.
 */
package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.elrelia.mobile.asimov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigatorTest {

    /**
     * Shared by every TestScreen, so show, hide and destroy calls from all screens land here in
     * call order.
     */
    static final List<String> events = new ArrayList<>();

    public static class TestScreen extends Screen<BaseScreenView<TestScreen>> {
        final String name;
        /**
         * Stays null until onRestore copies the string saved by onSave.
         */
        String restored;

        public TestScreen(String name) {
            this.name = name;
        }

        @Override
        protected BaseScreenView<TestScreen> createView(Context context) {
            return new BaseScreenView<>(context);
        }

        @Override
        public String getClassTag() {
            // The name doubles as the class tag. The restore test expects the recreated screen to
            // carry the same tag.
            return name;
        }

        @Override protected void onShow(Context context) { events.add("show " + name); }
        @Override protected void onHide(Context context) { events.add("hide " + name); }
        @Override protected void onDestroy() { events.add("destroy " + name); }
        @Override protected void onSave(Bundle outState) { outState.putString("state", name + "-state"); }
        @Override protected void onRestore(Bundle savedInstanceState) { restored = savedInstanceState.getString("state"); }
    }

    public static class TestActivity extends SingleActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
            ScreenContainer container = new ScreenContainer(this);
            container.setId(R.id.magellan_container);
            setContentView(container);
        }

        @Override
        protected Navigator createNavigator(Bundle savedInstanceState) {
            // A first start roots the navigator at a screen named root. After recreation, the root
            // is named by the tag found under last_screen_class_tag in the saved state.
            String tag = savedInstanceState == null ? "root" : savedInstanceState.getString("last_screen_class_tag");
            return Navigator.withRoot(new TestScreen(tag)).build();
        }

        ViewGroup container() {
            return findViewById(R.id.magellan_container);
        }
    }

    @Test
    public void goesForwardAndBackWithTheBackKeyInsideTheContainer() {
        events.clear();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Navigator navigator = activity.getNavigator();
        TestScreen root = (TestScreen) navigator.currentScreen();
        assertSame(root.getView(), activity.container().getChildAt(0));

        TestScreen second = new TestScreen("second");
        activity.goTo(second);
        // Only the current screen's view sits in the container. The root's view is dropped (null)
        // while the root stays on a back stack of two.
        assertEquals(1, activity.container().getChildCount());
        assertSame(second.getView(), activity.container().getChildAt(0));
        assertNull(root.getView());
        assertEquals(2, navigator.getBackStack().size());

        // A down and an up event make one full back press. The expected order shows root hidden
        // before second is shown, and second hidden and destroyed before root is shown again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertSame(root, navigator.currentScreen());
        assertSame(root.getView(), activity.container().getChildAt(0));
        assertEquals(List.of("show root", "hide root", "show second", "hide second", "destroy second", "show root"), events);
        assertFalse(activity.isFinishing());

        // With only the root left on the stack, back finishes the activity instead of navigating.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyRewriteReplacesTheBackStack() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Navigator navigator = activity.getNavigator();
        activity.goTo(new TestScreen("a"));
        TestScreen only = new TestScreen("only");
        // The lambda rewrites the stack in one step: cleared, then holding only. The size is 1 and
        // only's view fills the container.
        navigator.navigate(backStack -> {
            backStack.clear();
            backStack.add(only);
        }, NavigationType.GO, Direction.BACKWARD);
        assertEquals(1, navigator.getBackStack().size());
        assertSame(only.getView(), activity.container().getChildAt(0));
        assertTrue(navigator.getBackStackDescription().contains("only"));
    }

    @Test
    public void restoresTheCurrentScreenFromSavedState() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        controller.get().goTo(new TestScreen("second"));
        // Recreation saves and rebuilds the activity. onSave stored second-state, and onRestore
        // reads it back into restored on the new screen.
        controller.recreate();
        TestScreen restored = (TestScreen) controller.get().getNavigator().currentScreen();
        assertEquals("second", restored.getClassTag());
        assertEquals("second-state", restored.restored);
        assertSame(restored.getView(), controller.get().container().getChildAt(0));
    }
}
