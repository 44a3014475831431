/*
 * Runs the app's first-time guide: spotlight overlays that circle toolbar icons on the dashboard,
 * plus two single overlays for the duty-state control and the trip-expense button. Each overlay
 * marks its own step as seen in the current user's FtueTable record once its enter animation ends,
 * through syncWithDb, so later launches skip steps already shown. The dashboard steps are queued
 * in a fixed A-to-E order, filtered by user type, and the queue starts from the first step still
 * unseen. Most public entry points reload the shared ftueData field from the database for the user
 * Dal reports, and the overlay callbacks then write to whatever record that field holds.
 */
package com.elrelia.mobile.asimov.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.customViews.MainActivityTopNotificationDialog;
import com.elrelia.mobile.asimov.customViews.TopToolBar;
import com.elrelia.mobile.asimov.database.FtueTable;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.ftue.FancyShowCaseQueue;
import com.elrelia.mobile.asimov.ftue.FancyShowCaseView;
import com.elrelia.mobile.asimov.ftue.ShowCaseType;
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener;
import com.elrelia.mobile.asimov.interfaces.IBottomToolBar;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.FtueDescriptionTextView;
import com.jaychang.st.SimpleText;

public class FtueManager {

    /**
     * Lazily created by get() on its first call and reused after that, so every caller shares the
     * fields below.
     */
    private static FtueManager instance;

    public static FtueManager get() {
        if (instance == null) {
            instance = new FtueManager();
        }
        return instance;
    }

    /**
     * Queue for the dashboard steps built in startDashboardFlow; it stays null until that runs and
     * again after onDestroy.
     */
    private FancyShowCaseQueue showCaseQueue;
    /**
     * FtueTable record of the current user, reloaded by most entry points; syncWithDb writes step
     * flags into whichever record was loaded last.
     */
    private FtueTable ftueData;
    /**
     * Set only while the duty-state overlay exists; its exit animation sets it back to null, so
     * the visibility check below turns false once it has gone.
     */
    private FancyShowCaseView dutyStateShowCase;
    private FancyShowCaseView expenseReportShowCase;
    /**
     * Saved by startDashboardFlow before the overlays are built, because the customView callback
     * in getShowCaseView reads it to choose the scoreboard title.
     */
    private UserType userType;


    /**
     * Drops the references without hiding anything, so afterwards the is...Showing checks return
     * false and getRemainingShowCasesAmountInDashboard returns 0.
     */
    public void onDestroy() {
        expenseReportShowCase = null;
        dutyStateShowCase = null;
        showCaseQueue = null;
    }

    public void resetFtue() {
        FtueTable.resetTableForAllUsers();
    }

    /**
     * Each getTargetFor method turns an icon position from a toolbar into a spotlight centre by
     * moving right half the icon width and up a quarter of its height. Example: position (100,
     * 1800) with a 60 by 80 view gives (130, 1780).
     */
    private int[] getTargetForA(IBottomToolBar bottomToolbar){
        int[] result = bottomToolbar.getDashBoardPosition();
        View view = bottomToolbar.getDashBoardImageView();
        // Integer division, so odd widths round down: a 61-wide view still adds 30.
        result[0] += view.getWidth() / 2;
        result[1] -= view.getHeight() / 4;
        return result;
    }

    private int[] getTargetForB(IBottomToolBar bottomToolbar){
        int[] result = bottomToolbar.getTripHistoryPosition();
        View view = bottomToolbar.getTripHistoryImageView();
        result[0] += view.getWidth() / 2;
        result[1] -= view.getHeight() / 4;
        return result;
    }

    /**
     * Centres one spotlight between two icons: each is offset as in getTargetForA, then the two
     * points are averaged. Example: scoreboard (300, 1800) and live fleet (420, 1800), both 60 by
     * 80, become (330, 1780) and (450, 1780), giving (390, 1780).
     */
    private int[] getTargetForC(IBottomToolBar bottomToolbar){
        int[] result = new int[2];
        int[] firstPosition = bottomToolbar.getScoreBoardPosition();
        int[] secondPosition = bottomToolbar.getLivefleetPosition();
        View firstView = bottomToolbar.getScoreBoardImageView();
        View secondView = bottomToolbar.getLiveFleetImageView();

        firstPosition[0] += firstView.getWidth() / 2;
        firstPosition[1] -= firstView.getHeight() / 4;
        secondPosition[0] += secondView.getWidth() / 2;
        secondPosition[1] -= secondView.getHeight() / 4;
        // The sum is halved with integer division, so an odd total such as 781 gives 390.
        result[0] = (firstPosition[0] + secondPosition[0]) / 2;
        result[1] = (firstPosition[1] + secondPosition[1]) / 2;
        return result;
    }

    /**
     * Same averaging as getTargetForC, for the notifications and settings icons.
     */
    private int[] getTargetForD(IBottomToolBar bottomToolbar){
        int[] result = new int[2];
        int[] firstPosition = bottomToolbar.getNotificationsPosition();
        int[] secondPosition = bottomToolbar.getSettingsPosition();
        View firstView = bottomToolbar.getNotificationsImageView();
        View secondView = bottomToolbar.getSettingsImageView();

        firstPosition[0] += firstView.getWidth() / 2;
        firstPosition[1] -= firstView.getHeight() / 4;
        secondPosition[0] += secondView.getWidth() / 2;
        secondPosition[1] -= secondView.getHeight() / 4;
        result[0] = (firstPosition[0] + secondPosition[0]) / 2;
        result[1] = (firstPosition[1] + secondPosition[1]) / 2;
        return result;
    }

    /**
     * Same offset rule as getTargetForA, applied to the drop-down icon on the top toolbar.
     */
    private int[] getTargetForE(TopToolBar topToolbar){
        int[] result = topToolbar.getDropDownPosition();
        View view = topToolbar.getDropDownImageView();
        result[0] += view.getWidth() / 2;
        result[1] -= view.getHeight() / 4;
        return result;
    }

    /**
     * Builds and starts the dashboard tour. Steps run in the order A, B, C, D, E, and the user
     * type decides which letters exist; the first unseen letter picks a branch that queues that
     * step and every later step of the type. Later steps are queued whatever their own flags say,
     * so a Manager with A seen and C unseen gets C, D and E.
     */
    private void startDashboardFlow(FragmentActivity context, UserType userType, IBottomToolBar bottomToolbar, TopToolBar topToolbar){
        Integer userId;
        DriverInfo user = Dal.getInstance().getDriverInfo();
        // With no driver record there is no user id to load flags for, so no tour is built.
        if (user == null){
            return;
        }
        userId = user.realmGet$userId();
        // Must be set before getShowCaseView runs below, since each overlay's layout callback
        // reads this field.
        this.userType = userType;
        ftueData = FtueTable.getFtueDataByUserId(userId);

        showCaseQueue = new FancyShowCaseQueue();

        FancyShowCaseView a;
        FancyShowCaseView b;
        FancyShowCaseView c;
        FancyShowCaseView d;
        FancyShowCaseView e;
        boolean aShowen;
        boolean bShowen;
        boolean cShowen;
        boolean dShowen;
        boolean eShowen;

        // User types with no case here queue nothing, yet the queue is still shown at the end.
        switch (userType){
            case Manager:
                aShowen = ftueData.isaShowen();
                cShowen = ftueData.iscShowen();
                dShowen = ftueData.isdShowen();
                eShowen = ftueData.iseShowen();
                // Manager tours never include B; the chain checks A, then C, then D, then E.
                if (!aShowen){
                    a = getShowCaseView(context, getTargetForA(bottomToolbar), ShowCaseType.TypeA);
                    showCaseQueue.add(a);
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!cShowen){
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!dShowen){
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!eShowen){
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);
                }
                break;

            // Driver tours skip C. E is added only for users that are not V5, so a V5 driver who
            // has seen A, B and D gets an empty queue.
            case Driver:
                aShowen = ftueData.isaShowen();
                bShowen = ftueData.isbShowen();
                dShowen = ftueData.isdShowen();
                eShowen = ftueData.iseShowen();
                if (!aShowen){
                    a = getShowCaseView(context, getTargetForA(bottomToolbar), ShowCaseType.TypeA);
                    showCaseQueue.add(a);
                    b = getShowCaseView(context, getTargetForB(bottomToolbar), ShowCaseType.TypeB);
                    showCaseQueue.add(b);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    if (!user.isV5User()){
                        e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                        showCaseQueue.add(e);
                    }

                }else if (!bShowen){
                    b = getShowCaseView(context, getTargetForB(bottomToolbar), ShowCaseType.TypeB);
                    showCaseQueue.add(b);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    if (!user.isV5User()){
                        e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                        showCaseQueue.add(e);
                    }

                }else if (!dShowen){
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    if (!user.isV5User()){
                        e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                        showCaseQueue.add(e);
                    }

                }else if (!user.isV5User() && !eShowen){
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);
                }
                break;

            // QuickLocator tours never include B or E; once A, C and D are seen nothing is queued.
            case QuickLocator:
                aShowen = ftueData.isaShowen();
                cShowen = ftueData.iscShowen();
                dShowen = ftueData.isdShowen();
                if (!aShowen){
                    a = getShowCaseView(context, getTargetForA(bottomToolbar), ShowCaseType.TypeA);
                    showCaseQueue.add(a);
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);

                }else if (!cShowen){
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);

                }else if (!dShowen){
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                }
                break;

            // ManagerDriver is the only type whose tour can include all five steps.
            case ManagerDriver:
                aShowen = ftueData.isaShowen();
                bShowen = ftueData.isbShowen();
                cShowen = ftueData.iscShowen();
                dShowen = ftueData.isdShowen();
                eShowen = ftueData.iseShowen();
                if (!aShowen){
                    a = getShowCaseView(context, getTargetForA(bottomToolbar), ShowCaseType.TypeA);
                    showCaseQueue.add(a);
                    b = getShowCaseView(context, getTargetForB(bottomToolbar), ShowCaseType.TypeB);
                    showCaseQueue.add(b);
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!bShowen){
                    b = getShowCaseView(context, getTargetForB(bottomToolbar), ShowCaseType.TypeB);
                    showCaseQueue.add(b);
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!cShowen){
                    c = getShowCaseView(context, getTargetForC(bottomToolbar), ShowCaseType.TypeC);
                    showCaseQueue.add(c);
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!dShowen){
                    d = getShowCaseView(context, getTargetForD(bottomToolbar), ShowCaseType.TypeD);
                    showCaseQueue.add(d);
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);

                }else if (!eShowen){
                    e = getShowCaseView(context, getTargetForE(topToolbar), ShowCaseType.TypeE);
                    showCaseQueue.add(e);
                }

                break;
        }

        // When the last step completes the queue cancels itself with false;
        // hideCurrentFtueShowCase cancels with true instead.
        showCaseQueue.setCompleteListener(() -> {
            if (showCaseQueue != null){
                showCaseQueue.cancel(false);
            }
        });

        // Flags are written only as each overlay's enter animation ends, so a step that never
        // appears stays unseen for the next run.
        showCaseQueue.show();
    }

    /**
     * Shows the prompt that offers the tour now or later. Either button adds one to the
     * dashboard-seen count and saves it, but only the left button records approval and starts
     * startDashboardFlow with the same toolbars.
     */
    private void askUser(SingleActivity context, UserType userType, IBottomToolBar bottomToolbar, TopToolBar topToolbar, MainActivityTopNotificationDialog popup, int userId){
        popup.setTitle(R.string.onboarding_finish_title);
        popup.setMsg(R.string.onboarding_finish_subtitle);
        popup.setLeftButtonText(context.getString(R.string.just_now).toUpperCase());
        popup.setRightButtonText(R.string.general_dialog_later);

        // Any exception in either button handler is logged to the FTUE feature log and swallowed,
        // so the popup never crashes the screen.
        popup.setLeftButtonAction(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                try {
                    // Reloads the record when the shared field is empty, for example after other
                    // code left it null; the counter update below needs a record.
                    if (ftueData == null) {
                        ftueData = FtueTable.getFtueDataByUserId(userId);
                    }
                    popup.hidePopup();
                    // The count is saved before the tour starts, so it is stored even if building
                    // the tour then fails.
                    ftueData.realmSet$numberOfTimesSeenDashboard(ftueData.realmGet$numberOfTimesSeenDashboard() + 1);
                    ftueData.realmSet$approvedToSeeGuide(true);
                    FtueTable.saveToDb(userId, ftueData);
                    startDashboardFlow(context, userType, bottomToolbar, topToolbar);
                } catch (Exception e) {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.Ftue, "FtueManager", "Failed to handle NOW clicked in Ftue Show Later popup with exception: " + e.getMessage() ,  0);
                }
            }
        });

        // Records the refusal by setting approval to false; no tour is started.
        popup.setRightButtonAction(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                try {
                    if (ftueData == null) {
                        ftueData = FtueTable.getFtueDataByUserId(userId);
                    }
                    popup.hidePopup();
                    ftueData.realmSet$numberOfTimesSeenDashboard(ftueData.realmGet$numberOfTimesSeenDashboard() + 1);
                    ftueData.realmSet$approvedToSeeGuide(false);
                    FtueTable.saveToDb(userId, ftueData);
                } catch (Exception e) {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.Ftue, "FtueManager", "Failed to handle LATER clicked in Ftue Show Later popup with exception: " + e.getMessage() ,  0);
                }
            }
        });

        // Once the popup has finished animating in, it hides itself again if the current screen is
        // no longer the local user dashboard.
        popup.setAnimationListener(new AnimationListener() {
            @Override
            public void onEnterAnimationEnd() {
                if (!isLocalUserDashboardPresent(context)) {
                    popup.hidePopup();
                }
            }

            @Override
            public void onExitAnimationEnd() {
            }
        });

        popup.showPopup();
    }

    /**
     * Builds one dashboard overlay: a circle at focusOn with a radius from the type's dimension
     * resource, plus a shared layout in which only the block for this step stays visible. The
     * enter-animation listener marks the step as seen.
     */
    private FancyShowCaseView getShowCaseView(FragmentActivity context, int[] focusOn, ShowCaseType type){
        FancyShowCaseView a = new FancyShowCaseView.Builder(context)
                .disableFocusAnimation()
                .focusCircleAtPosition(focusOn[0], focusOn[1], (int) context.getResources().getDimension(type.getRadiusDimenRes()))
                .focusBorderSize((int) context.getResources().getDimension(R.dimen.showcase_border_width))
                .animationListener(new AnimationListener() {
                            @Override
                            public void onEnterAnimationEnd() {
                                syncWithDb(type);
                            }

                            @Override
                            public void onExitAnimationEnd() {

                            }
                        })
                .backgroundColor(ContextCompat.getColor(context, R.color.ftue_bg_color))
                .focusBorderColor(ContextCompat.getColor(context, R.color.ftue_spotlight_green_color))
                .customView(R.layout.ftue_custom_layout, v -> {
                    // The duty-state and trip-management blocks belong to the separate overlays
                    // further down and are always hidden here.
                    v.findViewById(R.id.dutyStateText).setVisibility(View.GONE);
                                v.findViewById(R.id.tripManagementText).setVisibility(View.GONE);
                                FtueDescriptionTextView dashboard = v.findViewById(R.id.dashboardText);
                                FtueDescriptionTextView tripHistory = v.findViewById(R.id.tripHistoryText);
                                LinearLayout liveMapAndScore = v.findViewById(R.id.liveMapScoreBoardContainer);
                                FtueDescriptionTextView score = v.findViewById(R.id.scoreBoardText);
                                // The same scoreboard block is titled as the driver list for
                                // QuickLocator users and as the scoreboard for every other type.
                                if (this.userType == UserType.QuickLocator) {
                                    score.setGroupTitle(context.getString(R.string.ftue_driver_list));
                                } else {
                                    score.setGroupTitle(context.getString(R.string.ftue_scoreboard));
                                }
                                FtueDescriptionTextView livemap = v.findViewById(R.id.liveMapText);
                                LinearLayout settingsAndNotificationCenter = v.findViewById(R.id.settingsAndNotificationCenterContainer);
                                FtueDescriptionTextView notifications = v.findViewById(R.id.notificationsText);
                                LinearLayout manageDriver = v.findViewById(R.id.topToolbarContainer);
                                FtueDescriptionTextView driverVehicle = v.findViewById(R.id.driverVehicleText);
                                FtueDescriptionTextView manageText = v.findViewById(R.id.manualStartTripText);

                                // Each case shows its own block and hides the others. TypeC and
                                // TypeD leave the notifications text as it is, and only TypeE
                                // shows the top-toolbar container.
                                switch (type) {
                            case TypeA:
                                dashboard.setVisibility(View.VISIBLE);
                                tripHistory.setVisibility(View.GONE);
                                liveMapAndScore.setVisibility(View.GONE);
                                settingsAndNotificationCenter.setVisibility(View.GONE);
                                notifications.setVisibility(View.GONE);
                                break;
                            case TypeB:
                                dashboard.setVisibility(View.GONE);
                                tripHistory.setVisibility(View.VISIBLE);
                                liveMapAndScore.setVisibility(View.GONE);
                                settingsAndNotificationCenter.setVisibility(View.GONE);
                                notifications.setVisibility(View.GONE);
                                break;
                            case TypeC:
                                dashboard.setVisibility(View.GONE);
                                tripHistory.setVisibility(View.GONE);
                                liveMapAndScore.setVisibility(View.VISIBLE);
                                settingsAndNotificationCenter.setVisibility(View.GONE);
                                break;
                            case TypeD:
                                dashboard.setVisibility(View.GONE);
                                tripHistory.setVisibility(View.GONE);
                                liveMapAndScore.setVisibility(View.GONE);
                                settingsAndNotificationCenter.setVisibility(View.VISIBLE);
                                String txt = context.getString(R.string.ftue_notifications_title);
                                // The green span runs from the first character up to the last "!"
                                // in the localised title.
                                int indexOfLastCharToBeGreen = txt.lastIndexOf("!");
                                SimpleText stBuilder = SimpleText.from(txt)
                                        .range(0, indexOfLastCharToBeGreen)
                                        .textColor(R.color.ftue_notification_green_color);
                                notifications.setGroupTitle(stBuilder);
                                break;
                            case TypeE:
                                dashboard.setVisibility(View.GONE);
                                tripHistory.setVisibility(View.GONE);
                                liveMapAndScore.setVisibility(View.GONE);
                                settingsAndNotificationCenter.setVisibility(View.GONE);
                                notifications.setVisibility(View.GONE);
                                manageDriver.setVisibility(View.VISIBLE);
                                // Reads the driver record again here, when the layout is built,
                                // instead of using the one from startDashboardFlow.
                                DriverInfo user = Dal.getInstance().getDriverInfo();
                                if (user != null && user.isManager())
                                    driverVehicle.setVisibility(View.VISIBLE);
                                else
                                    driverVehicle.setVisibility(View.INVISIBLE);
                                // INVISIBLE rather than GONE keeps the space of a hidden line. The
                                // manual start-trip hint appears only for drivers who are not V5,
                                // and only when the hideManualStartTripButton setting is off.
                                if (user != null && user.isDriver() && !user.isV5User() && !Configurator.get().getBoolean("hideManualStartTripButton"))
                                    manageText.setVisibility(View.VISIBLE);
                                else
                                    manageText.setVisibility(View.INVISIBLE);
                                break;
                        }
                            })
                .build();

        return a;
    }

    /**
     * Shows the duty-state overlay at focusOn when the user's record is missing or its duty-state
     * flag is still false. The configurator parameter is not read in this method.
     */
    public void showDutyStateShowCase(FragmentActivity context, int[] focusOn, ShowCaseType type, Configurator configurator){
        Integer userId;
        DriverInfo user = Dal.getInstance().getDriverInfo();
        if (user == null){
            return;
        }
        userId = user.realmGet$userId();
        ftueData = FtueTable.getFtueDataByUserId(userId);

        // With no record, ftueData stays null, so syncWithDb returns early and the flag is not
        // saved; the overlay can then appear again on the next call.
        if (ftueData == null || !ftueData.isDutyStateShown()) {
            dutyStateShowCase = new FancyShowCaseView.Builder(context)
                    .disableFocusAnimation()
                    .focusCircleAtPosition(focusOn[0], focusOn[1], (int) context.getResources().getDimension(type.getRadiusDimenRes()))
                    .focusBorderSize((int) context.getResources().getDimension(R.dimen.showcase_border_width))
                    .animationListener(new AnimationListener() {
                        @Override
                        public void onEnterAnimationEnd() {
                            syncWithDb(type);
                        }

                        @Override
                        public void onExitAnimationEnd() {
                            // Clearing the field on exit makes isDutyStateShowCaseShowning false
                            // and makes hideDutyStateShowCase do nothing after the overlay has
                            // gone.
                            dutyStateShowCase = null;
                        }
                    })
                    .backgroundColor(ContextCompat.getColor(context, R.color.ftue_bg_color))
                    .focusBorderColor(ContextCompat.getColor(context, R.color.ftue_spotlight_green_color))
                    .customView(R.layout.ftue_custom_layout, v -> {
                        v.findViewById(R.id.dashboardText).setVisibility(View.GONE);
                        v.findViewById(R.id.tripHistoryText).setVisibility(View.GONE);
                        v.findViewById(R.id.liveMapScoreBoardContainer).setVisibility(View.GONE);
                        v.findViewById(R.id.settingsAndNotificationCenterContainer).setVisibility(View.GONE);
                        v.findViewById(R.id.tripManagementText).setVisibility(View.GONE);
                        FtueDescriptionTextView dutyState = v.findViewById(R.id.dutyStateText);

                        // The subtitle depends on whether the Personal duty state is available in
                        // the duty-state elements.
                        if (DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Personal)) {
                            dutyState.setGroupSubTitle(context.getString(R.string.ftue_dutystate_subtitle_with_personal));
                        } else {
                            dutyState.setGroupSubTitle(context.getString(R.string.ftue_dutystate_subtitle_no_personal));
                        }
                        ViewGroup.MarginLayoutParams dutyStateLayoutParams = (ViewGroup.MarginLayoutParams) dutyState.getLayoutParams();
                        // Screens 480 wide or narrower, as UiUtils measures them, get a 10 dp
                        // bottom margin; wider screens get 155 dp. The left margin is kept.
                        if (UiUtils.get().getScreenWidth(context) <= 480) {
                            UiUtils.get().setMargins(dutyState, dutyStateLayoutParams.leftMargin, 0, 0, UiUtils.get().convertDpToPx(context, 10));
                        } else {
                            UiUtils.get().setMargins(dutyState, dutyStateLayoutParams.leftMargin, 0, 0, UiUtils.get().convertDpToPx(context, 155));
                        }
                        dutyState.setVisibility(View.VISIBLE);
                    })
                    .build();

            dutyStateShowCase.show();
        }
    }

    /**
     * Shows the trip-expense overlay on the top toolbar's expense button, unless the user has
     * already seen it.
     */
    public void showExpenseReportShowCase(FragmentActivity context, ShowCaseType type, TopToolBar topToolbar, Configurator configurator){
        // Goes on when the expense add-on is enabled or the Passenger duty state is available;
        // only when both are missing is there nothing to introduce.
        if (!configurator.getBoolean("tripsExpenseReportAddon") &&
                !DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)){
            return;
        }

        Integer userId;
        DriverInfo user = Dal.getInstance().getDriverInfo();
        if (user == null){
            return;
        }
        userId = user.realmGet$userId();
        ftueData = FtueTable.getFtueDataByUserId(userId);

        // A missing record does not stop the overlay, but as in showDutyStateShowCase, syncWithDb
        // then cannot save the flag.
        if (ftueData != null && ftueData.isExpenseReportShown()){
            return;
        }

        // Same offset as the getTargetFor helpers: half the icon width to the right and a quarter
        // of its height up.
        int[] focusOn = topToolbar.getExpenseReportPosition();
        View view = topToolbar.getExpenseReportImageView();
        focusOn[0] += view.getWidth() / 2;
        focusOn[1] -= view.getHeight() / 4;

        expenseReportShowCase = new FancyShowCaseView.Builder(context)
                .disableFocusAnimation()
                .focusCircleAtPosition(focusOn[0], focusOn[1], (int) context.getResources().getDimension(type.getRadiusDimenRes()))
                .focusBorderSize((int) context.getResources().getDimension(R.dimen.showcase_border_width))
                .animationListener(new AnimationListener() {
                    @Override
                    public void onEnterAnimationEnd() {
                        syncWithDb(type);
                    }

                    @Override
                    public void onExitAnimationEnd() {
                        // Cleared on exit so that isTripExpenseShowCaseShowing and
                        // hideTripExpenseShowCase stop seeing the overlay.
                        expenseReportShowCase = null;
                    }
                })
                .backgroundColor(ContextCompat.getColor(context, R.color.ftue_bg_color))
                .focusBorderColor(ContextCompat.getColor(context, R.color.ftue_spotlight_green_color))
                .customView(R.layout.ftue_custom_layout, v -> {
                    v.findViewById(R.id.dashboardText).setVisibility(View.GONE);
                    v.findViewById(R.id.tripHistoryText).setVisibility(View.GONE);
                    v.findViewById(R.id.liveMapScoreBoardContainer).setVisibility(View.GONE);
                    v.findViewById(R.id.settingsAndNotificationCenterContainer).setVisibility(View.GONE);
                    v.findViewById(R.id.dutyStateText).setVisibility(View.GONE);
                    FtueDescriptionTextView tripManagement = v.findViewById(R.id.tripManagementText);

                    // The combined subtitle needs the add-on, the Passenger state and a user who
                    // is not a beacon user. The add-on alone, or the add-on with a beacon user,
                    // gives the expense-only text. The Passenger state without the add-on gives
                    // the change-duty-mode text.
                    if (configurator.getBoolean("tripsExpenseReportAddon")
                            && DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)
                                && !user.isUserBeacon()) {
                        tripManagement.setGroupSubTitle(context.getString(R.string.ftue_expense_report_and_change_trip_duty_mode_subtitle));
                    } else if (configurator.getBoolean("tripsExpenseReportAddon")){
                        tripManagement.setGroupSubTitle(context.getString(R.string.ftue_expense_report_subtitle));
                    } else {
                        tripManagement.setGroupSubTitle(context.getString(R.string.ftue_change_trip_duty_mode_subtitle));
                    }
                    tripManagement.setVisibility(View.VISIBLE);
                })
                .build();
        expenseReportShowCase.show();
    }

    /**
     * Does nothing before startDashboardFlow has created a queue or after onDestroy.
     */
    public void hideCurrentFtueShowCase() {
        if (showCaseQueue != null) {
            showCaseQueue.cancel(true);
        }
    }

    public void hideDutyStateShowCase(){
        if (dutyStateShowCase != null){
            dutyStateShowCase.hide();
        }
    }

    public void hideTripExpenseShowCase(){
        if (expenseReportShowCase != null){
            expenseReportShowCase.hide();
        }
    }

    /**
     * True only while the queue's current overlay is on screen; it is null-safe at each step.
     */
    public boolean isFtueShowCaseShowing() {
        return showCaseQueue != null
                && showCaseQueue.getCurrent() != null
                && showCaseQueue.getCurrent().isShowCaseCurrentlyVisible();
    }

    public boolean isDutyStateShowCaseShowning(){
        return dutyStateShowCase != null && dutyStateShowCase.isShowCaseCurrentlyVisible();
    }

    public boolean isTripExpenseShowCaseShowing() {
        return expenseReportShowCase != null && expenseReportShowCase.isShowCaseCurrentlyVisible();
    }

    /**
     * Returns 0 when no queue exists, so callers cannot tell a finished tour from one that never
     * started.
     */
    public int getRemainingShowCasesAmountInDashboard() {
        if (showCaseQueue != null) {
            return showCaseQueue.getRemainingShowCasesAmount();
        } else {
            return 0;
        }
    }

    /**
     * Creates, saves and returns a fresh record for userId with every step flag false and a seen
     * count of 0, and also stores it in ftueData. The after-onboarding value is copied from the
     * user's SharedPreferences.
     */
    private FtueTable initFtueData(int userId){
        ftueData = new FtueTable();
        ftueData.setUserId(userId);
        ftueData.setaShowen(false);
        ftueData.setbShowen(false);
        ftueData.setcShowen(false);
        ftueData.setdShowen(false);
        ftueData.seteShowen(false);
        ftueData.setDutyStateShown(false);
        ftueData.setExpenseReportShown(false);
        ftueData.realmSet$approvedToSeeGuide(false);
        ftueData.realmSet$numberOfTimesSeenDashboard(0);
        // The file name uses the hash of the decimal id string. For user 42, "42".hashCode() is 52
        // * 31 + 50 = 1662, giving UserPrefs_1662.
        String prefName = "UserPrefs_" + String.valueOf(userId).hashCode();
        SharedPreferences pref = Application.getContextFromApplicationClass().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        boolean isAfterOnBoarding = false;
        // If the key afterLoginIntro is absent the flag stays false.
        if (pref != null){
            isAfterOnBoarding = pref.getBoolean("afterLoginIntro", false);
        }
        ftueData.setAfterOnBoarding(isAfterOnBoarding);
        FtueTable.saveToDb(userId, ftueData);
        return ftueData;
    }

    /**
     * False when there is no activity or navigator, which hides the popup in askUser in those
     * cases as well.
     */
    private boolean isLocalUserDashboardPresent(SingleActivity activity) {
        if (activity == null){
            return false;
        }
        Navigator navigator = activity.getNavigator();
        if (navigator == null){
            return false;
        }

        Object currentScreen = navigator.currentScreen();
        return currentScreen instanceof LocalUserDashboardScreen;
    }

    /**
     * Reports the stored after-onboarding flag, creating the record through initFtueData the first
     * time a user is seen. It returns false when there is no driver record or user id.
     */
    public boolean isAfterOnboarding(){
        Integer userId;
        DriverInfo user = Dal.getInstance().getDriverInfo();
        if (user == null){
            return false;
        }
        userId = user.realmGet$userId();

        if (userId == null){
            return false;
        }
        ftueData = FtueTable.getFtueDataByUserId(userId);
        // Creating the record here copies the flag from SharedPreferences, so the first call for a
        // user returns the preference value.
        if (ftueData == null){
            ftueData = initFtueData(userId);
        }

        return ftueData.isAfterOnBoarding();
    }

    /**
     * Saves newVal for the current user and creates the record first if none exists. It does
     * nothing when there is no driver record.
     */
    public void setAfterOnboarding(boolean newVal){
        Integer userId;
        DriverInfo user = Dal.getInstance().getDriverInfo();
        if (user == null){
            return;
        }
        userId = user.realmGet$userId();

        ftueData = FtueTable.getFtueDataByUserId(userId);

        if (ftueData == null){
            ftueData = initFtueData(userId);
        }

        ftueData.setAfterOnBoarding(newVal);
        FtueTable.saveToDb(userId, ftueData);
    }

    /**
     * Sets the flag for type on the shared record and saves it under the current user's id. This
     * is called from every overlay's enter-animation callback.
     */
    private void syncWithDb(ShowCaseType type){
        // With no record loaded the step is not recorded at all, so it can be shown again later.
        if (ftueData == null){
            return;
        }

        switch (type){
            case TypeA:
                ftueData.setaShowen(true);
                break;
            case TypeB:
                ftueData.setbShowen(true);
                break;
            case TypeC:
                ftueData.setcShowen(true);
                break;
            case TypeD:
                ftueData.setdShowen(true);
                break;
            case TypeE:
                ftueData.seteShowen(true);
                break;
            case TypeDutyState:
                ftueData.setDutyStateShown(true);
                break;
            case TypeExpenseReport:
                ftueData.setExpenseReportShown(true);
                break;
        }

        // If the driver record has gone, the flag changes only in memory and is not saved.
        DriverInfo user = Dal.getInstance().getDriverInfo();
        if (user != null){
            FtueTable.saveToDb(user.realmGet$userId(), ftueData);
        }
    }
}
