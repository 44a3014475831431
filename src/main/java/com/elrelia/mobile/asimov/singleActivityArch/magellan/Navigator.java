/*
 * Keeps a deque of screens whose head is the current screen, and shows that screen's view inside
 * the activity's magellan_container. onCreate has to run first: until it sets activity and
 * container, navigations still change the stack but nothing is shown. Every navigation goes
 * through navigate, which hides the current screen, lets a HistoryRewriter edit the deque,
 * destroys the old screen if it left the stack, then shows the new head. The resumed flag is true
 * between onResume and onPause, and only then do shown or hidden screens get onResume or onPause.
 */
package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.enums.ScreensType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the back stack of screens (its first element is the current screen) and shows the current
 * screen's view inside the activity's magellan_container.
 */
public class Navigator {

    static final String LAST_SCREEN_CLASS_TAG = "last_screen_class_tag";
    private static final String SCREEN_STATE_PREFIX = "magellan_screen_";

    /**
     * push and pop work at the head, so peekFirst is the top; ArrayDeque refuses null, so a null
     * root throws in the constructor.
     */
    private final Deque<Screen> backStack = new ArrayDeque<>();
    private final List<ScreenLifecycleListener> lifecycleListeners = new ArrayList<>();
    private Runnable transitionFinishedListener;
    private Activity activity;
    private ViewGroup container;
    private boolean resumed;

    /**
     * Private, so the stack always starts with exactly the root given to the Builder.
     */
    private Navigator(Screen root) {
        backStack.push(root);
    }

    public static Builder withRoot(Screen root) {
        return new Builder(root);
    }

    public static class Builder {
        private final Screen root;

        Builder(Screen root) {
            this.root = root;
        }

        public Navigator build() {
            return new Navigator(root);
        }
    }

    /**
     * The listener runs each time a navigation has shown its new screen.
     */
    public Navigator withTransitionFinishedListener(Runnable listener) {
        transitionFinishedListener = listener;
        return this;
    }

    public void addLifecycleListener(ScreenLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public Screen currentScreen() {
        return backStack.peekFirst();
    }

    public boolean isCurrentScreen(ScreensType type) {
        // Matches by class tag, so any instance of that screen type counts.
        return currentScreen() != null && type.getClassTag().equals(currentScreen().getClassTag());
    }

    /**
     * Hands out the live deque; changes made through it skip hide and show.
     */
    public Deque<Screen> getBackStack() {
        return backStack;
    }

    /**
     * The class tags of the back stack, root first.
     */
    public String getBackStackDescription() {
        StringBuilder description = new StringBuilder("BackStack:");
        // Walks from the last element, the root, to the head; root A with B pushed gives
        // "BackStack: [A] [B]".
        Iterator<Screen> iterator = backStack.descendingIterator();
        while (iterator.hasNext()) {
            description.append(" [").append(iterator.next().getClassTag()).append(']');
        }
        return description.toString();
    }

    // ------------------ Activity lifecycle, called by SingleActivity ------------------

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        container = activity.findViewById(R.id.magellan_container);
        // Each screen in the stack looks up a bundle by prefix plus its own class tag. Two screens
        // with the same class tag would both get the same bundle.
        if (savedInstanceState != null) {
            for (Screen screen : backStack) {
                Bundle screenState = savedInstanceState.getBundle(SCREEN_STATE_PREFIX + screen.getClassTag());
                if (screenState != null) {
                    screen.onRestore(screenState);
                }
            }
        }
        showCurrentScreen();
    }

    public void onStart(Activity activity) {
        for (Screen screen : backStack) {
            screen.onActivityStarted();
        }
    }

    public void onResume(Activity activity) {
        resumed = true;
        Screen current = currentScreen();
        if (current != null && current.getView() != null) {
            current.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        Screen current = currentScreen();
        // The resumed check keeps onPause from reaching a screen twice without an onResume in
        // between.
        if (resumed && current != null && current.getView() != null) {
            current.onPause(activity);
        }
        resumed = false;
    }

    public void onStop(Activity activity) {
        for (Screen screen : backStack) {
            screen.onActivityStopped();
        }
    }

    public void onLowMemory(Activity activity) {
        for (Screen screen : backStack) {
            screen.onActivityLowMemory();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        Screen current = currentScreen();
        if (current == null) {
            return;
        }
        // Only the current screen's state is saved; the other screens in the stack save nothing.
        outState.putString(LAST_SCREEN_CLASS_TAG, current.getClassTag());
        Bundle screenState = new Bundle();
        current.onSave(screenState);
        outState.putBundle(SCREEN_STATE_PREFIX + current.getClassTag(), screenState);
    }

    public void onDestroy(Activity activity) {
        // Iterates over a copy, so a screen that changes the stack in its callback does not break
        // the deque's fail-fast iterator.
        for (Screen screen : new ArrayList<>(backStack)) {
            screen.onActivityDestroy();
        }
        Screen current = currentScreen();
        if (current != null && current.getView() != null) {
            // hide must run before dropView, because it removes the view through getView.
            hide(current);
            current.dropView();
        }
        for (Screen screen : backStack) {
            // Clears each screen's activity reference; the navigator stays set.
            screen.attach(null, this);
        }
        container = null;
        this.activity = null;
    }

    // ------------------ Navigation ------------------

    /**
     * Lets the current screen handle back first; otherwise goes back unless at the root. Returns
     * false at the root, so the activity handles the press.
     */
    public boolean handleBack() {
        Screen current = currentScreen();
        if (current != null && current.handleBack()) {
            return true;
        }
        if (backStack.size() > 1) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Pops the current screen. At the root there is nothing to go back to, and the activity
     * finishes.
     */
    public void goBack() {
        // Pops only while another screen stays below; at the root it finishes the activity
        // instead.
        if (backStack.size() > 1) {
            navigate(Deque::pop, NavigationType.GO, Direction.BACKWARD);
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void goTo(Screen screen) {
        goTo(screen, Direction.FORWARD);
    }

    public void goTo(Screen screen, Direction direction) {
        navigate(backStack -> backStack.push(screen), NavigationType.GO, direction);
    }

    public void replace(Screen screen) {
        replace(screen, Direction.FORWARD);
    }

    public void replace(Screen screen, Direction direction) {
        // Needs a non-empty stack, because pop on an empty deque throws. At the root the new
        // screen becomes the only element.
        navigate(backStack -> {
            backStack.pop();
            backStack.push(screen);
        }, NavigationType.GO, direction);
    }

    /**
     * Hides the current screen, lets the rewriter change the back stack and shows its new top. A
     * current screen that the rewriter removed is destroyed.
     */
    public void navigate(HistoryRewriter historyRewriter, NavigationType navigationType, Direction direction) {
        Screen from = currentScreen();
        // Before onCreate no view exists, so there is nothing to hide or drop.
        boolean fromShown = from != null && from.getView() != null;
        if (fromShown) {
            hide(from);
        }
        historyRewriter.rewriteHistory(backStack);
        if (fromShown) {
            // Checks by identity. With [B, A], goBack pops B, so B gets onDestroy; goTo C gives
            // [C, B], and B only loses its view.
            if (!containsScreen(from)) {
                // Runs before dropView, so the screen can still reach its view in onDestroy.
                from.onDestroy();
            }
            from.dropView();
        }
        showCurrentScreen();
        // The listener runs only while a container is attached.
        if (transitionFinishedListener != null && container != null) {
            transitionFinishedListener.run();
        }
    }

    private boolean containsScreen(Screen screen) {
        for (Screen s : backStack) {
            if (s == screen) return true;
        }
        return false;
    }

    private void showCurrentScreen() {
        Screen current = currentScreen();
        if (current == null || activity == null || container == null) {
            return;
        }
        // Each show creates a new view, so view state lives in onSave and onRestore, not in the
        // view.
        View view = current.showView(activity, this);
        container.addView(view);
        current.onShow(activity);
        // Iterates over a copy, so a listener may add or remove listeners from inside its
        // callback.
        for (ScreenLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onShow(current);
        }
        // When the activity is not resumed, the screen gets its onResume later, from this
        // navigator's onResume.
        if (resumed) {
            current.onResume(activity);
        }
    }

    private void hide(Screen screen) {
        if (resumed) {
            // Pause comes before hide, the reverse of the order in showCurrentScreen.
            screen.onPause(activity);
        }
        screen.onHide(activity);
        for (ScreenLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onHide(screen);
        }
        if (container != null) {
            container.removeView(screen.getView());
        }
    }
}
