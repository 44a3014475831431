/*
 * Handles bottom toolbar taps by deciding whether, and how, to switch the single-activity
 * navigator to the tapped screen. Every press handler follows the same sequence. It refuses while
 * the Drive SDK reports an active trip, and refuses if the tapped screen is already showing. Most
 * handlers then remove the live fleet info window and conceal the top toolbar accessory, pass
 * through the one-shot allowScreenChange gate, and ask MainActivity to navigate. Each started
 * transition closes the gate, and only setAllowScreenChange reopens it, so later taps are ignored
 * until the owner calls it. Handlers return true only when they started a transition.
 */
package com.elrelia.mobile.asimov.implementations;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obsavo.interactiveinfowindow.fragment.MapInfoWindowFragment;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.BottomToolBarListener;
import com.elrelia.mobile.asimov.managers.CriticalConditionsBubbleHandler;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;
import com.elrelia.mobile.asimov.screens.main.DOWSettingsScreen;
import com.elrelia.mobile.asimov.screens.main.LiveFleetScreen;
import com.elrelia.mobile.asimov.screens.main.LocalTripHistoryScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;
import com.elrelia.mobile.asimov.screens.main.LocationMapScreen;
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;
import com.elrelia.mobile.asimov.screens.main.OtherUserDashboardScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.screens.main.ScoreBoardsContainerScreen;
import com.elrelia.mobile.asimov.screens.main.SettingsScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.views.cutomeVIews.TopToolbarTripManagementAccessoriseView;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;

import java.util.List;

public class BottomToolBarListenerImpl implements BottomToolBarListener {
    private MainActivity activity;
    /**
     * One-shot gate shared by every press handler: while true, the next handler may navigate, and
     * that handler sets it to false before navigating. Nothing in this class sets it back to true
     * except setAllowScreenChange.
     */
    private boolean allowScreenChange = true;
    /**
     * Told only when the bottom toolbar becomes hidden, see onBottomToolbarVisibilityChanged.
     */
    private CriticalConditionsBubbleHandler criticalConditionsBubbleHandler;
    /**
     * Concealed before most transitions; onDowSettingsPressed and onLocationMapPressed leave it
     * untouched.
     */
    private TopToolbarTripManagementAccessoriseView topToolbarTripManagementAccessoriseView;

    public BottomToolBarListenerImpl(MainActivity activity,
                                     CriticalConditionsBubbleHandler criticalConditionsBubbleHandler,
                                     TopToolbarTripManagementAccessoriseView topToolbarTripManagementAccessoriseView) {
        this.activity = activity;
        this.criticalConditionsBubbleHandler = criticalConditionsBubbleHandler;
        this.topToolbarTripManagementAccessoriseView = topToolbarTripManagementAccessoriseView;
    }

    private void hideTopToolbarAccessoriseVisibilityOnScreensTransition() {
        topToolbarTripManagementAccessoriseView.conceal();
    }

    /**
     * Reads the Drive SDK's native trip state. With no state (null), a screen change is allowed.
     * With an active trip, every press handler refuses and a log line is written. An existing but
     * inactive trip is also allowed.
     */
    private boolean isValidToTransitionScreen() {
        TripState nativeTripState = Drive.INSTANCE.getNativeTripState();

        if (nativeTripState == null) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Trip, ExtensionsKt.getTAG(this), "TripState is null, its ok to change screens!", 0);
            return true;
        }

        if (nativeTripState.getTripActive()) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Trip, ExtensionsKt.getTAG(this), "Trip has already started, not changing screens!", 0);
            return false;
        }

        return true;
    }

    /**
     * Does anything only when leaving LiveFleetScreen. It scans the activity's own fragment
     * manager and removes the first MapInfoWindowFragment it finds, so that fragment is not left
     * attached under the next screen.
     */
    private void specialCaseReturnFromLiveFleet(Screen currentScreen) {
        if (currentScreen instanceof LiveFleetScreen) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            List<Fragment> fragments = supportFragmentManager.getFragments();

            for (final Fragment childFragment : fragments) {
                if (childFragment instanceof MapInfoWindowFragment) {
                    // commitNowAllowingStateLoss applies the removal synchronously, before the
                    // navigation that follows, and does not throw if the activity state has
                    // already been saved.
                    supportFragmentManager
                            .beginTransaction()
                            .remove(childFragment)
                            .commitNowAllowingStateLoss();
                    // Only one fragment is removed; any further MapInfoWindowFragment instances
                    // stay attached.
                    break;
                }
            }
        }
    }

    /**
     * Reports the gate state without changing it.
     */
    public boolean isAllowedToScreenChange() {
        return allowScreenChange;
    }

    @Override
    public void onBottomToolbarVisibilityChanged(boolean toolbarIsVisible) {
        // Only the hidden case is forwarded; making the toolbar visible triggers nothing here.
        if (!toolbarIsVisible) {
            criticalConditionsBubbleHandler.onBottomToolbarIsHidden();
        }
    }

    @Override
    public boolean onDashboardScreenPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        // Unlike the other handlers, the current screen is kept as a plain Screen with no
        // GRBaseScreen cast. Only the B variant counts as already showing, so a tap while
        // LocalUserDashboardScreen is current still navigates.
        Screen currentScreen = activity.getNavigator().currentScreen();
        if (currentScreen instanceof LocalUserDashboardScreenB) {
            return false;
        }

        // These two steps run before the gate check. They therefore also happen when
        // allowScreenChange is false and the method returns false, and the same order holds in the
        // notification, other dashboard, scoreboard, settings and trip history handlers.
        specialCaseReturnFromLiveFleet(currentScreen);
        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        if (allowScreenChange) {
            allowScreenChange = false;

            AnalyticsAgent.getInstance().reportEvent("Dashboard_view_tap");

            // The dashboard is opened with goToAndSetAsRoot rather than the goTo/replace choice
            // most other handlers make.
            activity.goToAndSetAsRoot(LocalUserDashboardScreenB.CLASS_TAG);

            return true;
        }
        return false;
    }

    @Override
    public boolean onDowSettingsPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        // The cast throws ClassCastException if the navigator's current screen is not a
        // GRBaseScreen; the same holds in every handler below.
        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof DOWSettingsScreen) {
            return false;
        }

        // No fragment cleanup, no toolbar conceal and no analytics event happen for this target.
        if (allowScreenChange) {
            allowScreenChange = false;

            GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(ScreensType.DOWSettigns.getClassTag());

            // From the location map the DOW settings screen is opened with goTo; from any other
            // screen it replaces the current one. Both calls pass the direction ScreensType
            // computes from the source and target screens.
            if (currentScreen instanceof LocationMapScreen) {
                activity.goTo(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            } else {
                activity.replace(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onLiveFleetPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof LiveFleetScreen) {
            return false;
        }

        // specialCaseReturnFromLiveFleet is not needed here because the current screen cannot be
        // LiveFleetScreen at this point; only the top toolbar accessory is concealed, and that
        // happens even if the gate below is closed.
        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        if (allowScreenChange) {
            allowScreenChange = false;

            AnalyticsAgent.getInstance().reportEvent("LiveMap_tap");

            GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(LiveFleetScreen.CLASS_TAG);

            // Both dashboard variants use goTo and every other source uses replace; the
            // notification, scoreboard, settings and trip history handlers use the same split.
            if (currentScreen instanceof LocalUserDashboardScreen || currentScreen instanceof LocalUserDashboardScreenB) {
                activity.goTo(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            } else {
                activity.replace(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onLocationMapPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof LocationMapScreen) {
            return false;
        }

        if (allowScreenChange) {
            allowScreenChange = false;
            // Like the dashboard, the location map becomes the root. There is no analytics event,
            // fragment cleanup or toolbar conceal for this target.
            activity.goToAndSetAsRoot(ScreensType.LocationMap.getClassTag());
            return true;
        }
        return false;
    }

    @Override
    public boolean onNotificationPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof NotificationCenterScreen) {
            return false;
        }

        specialCaseReturnFromLiveFleet(currentScreen);
        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        if (allowScreenChange) {
            allowScreenChange = false;

            AnalyticsAgent.getInstance().reportEvent("NotificationCenter_view_tap");

            GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(NotificationCenterScreen.CLASS_TAG);
            if (currentScreen instanceof LocalUserDashboardScreen || currentScreen instanceof LocalUserDashboardScreenB) {
                activity.goTo(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            } else {
                activity.replace(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onOtherDashboardPressed(OthersContainerScreenArgumentBundle screenArgumentBundle) {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof OtherUserDashboardScreen) {
            return false;
        }

        specialCaseReturnFromLiveFleet(currentScreen);
        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        // Early-return form of the same gate the other handlers use.
        if (!allowScreenChange)
            return false;

        allowScreenChange = false;

        // The caller's bundle is passed with the OthersContainerScreen tag to the screen lookup.
        // The result is opened with goTo, with no navigation direction and no analytics event.
        GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(OthersContainerScreen.CLASS_TAG, screenArgumentBundle);

        activity.goTo(toScreen);
        return true;
    }

    @Override
    public boolean onScoreboardsContainerPressed(ScoreboardsContainerBundle screenArgumentBundle) {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof ScoreBoardsContainerScreen) {
            return false;
        }

        specialCaseReturnFromLiveFleet(currentScreen);
        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        if (allowScreenChange) {
            allowScreenChange = false;

            AnalyticsAgent.getInstance().reportEvent("ScoreBoard_tap");

            // The caller's scoreboards bundle goes into the lookup together with the class tag, so
            // the container screen is built from it.
            GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(ScreensType.ScoreBoardsContainer.getClassTag(), screenArgumentBundle);

            if (currentScreen instanceof LocalUserDashboardScreen || currentScreen instanceof LocalUserDashboardScreenB) {
                activity.goTo(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            } else {
                activity.replace(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onSettingsPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof SettingsScreen) {
            return false;
        }

        specialCaseReturnFromLiveFleet(currentScreen);
        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        if (allowScreenChange) {
            allowScreenChange = false;

            // No analytics event is reported for settings, unlike dashboard, live fleet,
            // notifications, scoreboards and trip history.
            GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(SettingsScreen.CLASS_TAG);
            if (currentScreen instanceof LocalUserDashboardScreen || currentScreen instanceof LocalUserDashboardScreenB) {
                activity.goTo(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            } else {
                activity.replace(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onTripHistoryPressed() {
        if (!isValidToTransitionScreen()) {
            return false;
        }

        GRBaseScreen currentScreen = (GRBaseScreen) activity.getNavigator().currentScreen();
        if (currentScreen instanceof LocalTripHistoryScreen) {
            return false;
        }

        specialCaseReturnFromLiveFleet(currentScreen);

        hideTopToolbarAccessoriseVisibilityOnScreensTransition();
        if (allowScreenChange) {
            allowScreenChange = false;

            // The event is reported as soon as the gate is passed, before the screen is looked up
            // or navigation starts.
            AnalyticsAgent.getInstance().reportEvent("TripHistory_view_opened");
            GRBaseScreen toScreen = (GRBaseScreen) activity.getScreenByScreenClassTagName(LocalTripHistoryScreen.CLASS_TAG);

            if (currentScreen instanceof LocalUserDashboardScreen || currentScreen instanceof LocalUserDashboardScreenB) {
                activity.goTo(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            } else {
                activity.replace(toScreen, ScreensType.getNavigationDirection(currentScreen, toScreen));
            }

            return true;
        }
        return false;
    }

    /**
     * This is the only way to reopen the gate. Passing false blocks every press handler until true
     * is passed again.
     */
    public void setAllowScreenChange(boolean allowScreenChange) {
        this.allowScreenChange = allowScreenChange;
    }
}
