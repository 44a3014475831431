/*
 * A horizontal bottom navigation bar with six icon buttons: dashboard, settings, trip history,
 * scoreboard, live fleet and notifications. Each tap goes through onSingleClick to a registered
 * BottomToolBarListener callback. Only when that callback returns true does handleButtonPressedUi
 * move the highlight, by swapping every icon between its normal and selected drawable. The
 * highlighted space is kept in selectedSpace. Button screen positions are refreshed on every
 * layout into shared arrays exposed by getters. Visibility of each button and of the notification
 * count badge is driven from outside through the IBottomToolBar methods.
 */
package com.elrelia.mobile.asimov.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.databinding.BottomToolBarABinding;
import com.elrelia.mobile.asimov.enums.BottomToolBarSpaces;
import com.elrelia.mobile.asimov.interfaces.BottomToolBarListener;
import com.elrelia.mobile.asimov.interfaces.IBottomToolBar;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.drive.R;

public class BottomToolBar extends LinearLayout implements IBottomToolBar {

    private BottomToolBarABinding binding;
    /**
     * Null until setupAttributes runs, so the first call to handleButtonPressedUi always applies
     * the XML-selected space instead of returning early.
     */
    private BottomToolBarSpaces selectedSpace;
    private BottomNavigationManager bottomNavigationManager;

    private BottomToolBarListener listener;
    private DriverInfo driverInfo;
    /**
     * Each array holds the x,y window coordinates of one button. They are written in place by
     * onLayout and stay {0, 0} until the first layout pass.
     */
    private int[] dashBoardPosition = new int[2];
    private int[] settingsPosition = new int[2];
    private int[] tripHistoryPosition = new int[2];
    private int[] scoreBoardPosition = new int[2];
    private int[] notificationsPosition = new int[2];
    private int[] livefleetPosition = new int[2];

    /**
     * The top edge passed to the most recent onLayout call, in the parent's coordinates.
     */
    public int toolbarTop;

    /**
     * With no AttributeSet, setupAttributes reads the default index 0, so the first
     * BottomToolBarSpaces constant starts highlighted.
     */
    public BottomToolBar(Context context) {
        this(context, null);
    }

    public BottomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation must come first, since setupAttributes and setupItemClickListeners both reach
        // the buttons through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_tool_bar_a, this, true);
        bottomNavigationManager = new BottomNavigationManager(this);
        setupAttributes(attrs);
        setupItemClickListeners();
    }

    private void handleButtonPressedUi(final BottomToolBarSpaces selectedSpace) {

        // Repeating the current space is a no-op, so re-tapping the active button or calling
        // resetToSpace with the same value redraws nothing.
        if(selectedSpace == this.selectedSpace) {
            return;
        }
        // A null argument only returns early while the field is still null; otherwise the switch
        // on a null enum throws NullPointerException. A constant with no case here updates the
        // field but leaves the icons as they were.
        this.selectedSpace = selectedSpace;

        switch (this.selectedSpace) {
            case Dashboard:
                updateDashboardButtonPressed();
                break;
            case Settings:
                updateSettingsButtonPressed();
                break;
            case TripHistory:
                updateTripHistorydButtonPressed();
                break;
            case LiveFleet:
                updateLiveFleetButtonPressed();
                break;
            case ScoreBoard:
                updateScoreboardButtonPressed();
                break;
            case Notifications:
                updateNotificationButtonPressed();
                break;
        }
    }

    private void setupAttributes(final AttributeSet attrs) {
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
                com.elrelia.mobile.asimov.R.styleable.BottomToolBar, 0, 0);
        // the first attribute of the styleable holds the initially selected space
        int selectedSpaceIndex = styledAttributes.getInt(0, 0);
        // values() is indexed by declaration order, so the XML value must match the enum order.
        // For example, 2 selects the third constant; an index past the last constant throws
        // ArrayIndexOutOfBoundsException.
        BottomToolBarSpaces selectedSpace = BottomToolBarSpaces.values()[selectedSpaceIndex];
        // The highlight is applied before recycle, and the listener is still null here, so no
        // navigation callback fires for the initial space.
        handleButtonPressedUi(selectedSpace);
        styledAttributes.recycle();
    }

    private void setupItemClickListeners() {

        // The same pattern holds for every button: with no listener set nothing happens, and a
        // callback returning false leaves the highlight on the previous space.
        binding.dashboardBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(listener != null && listener.onDashboardScreenPressed()){
                    handleButtonPressedUi(BottomToolBarSpaces.Dashboard);
                }
            }
        });

        binding.settingsBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Settings and live fleet do nothing until setUserInfo has supplied a DriverInfo.
                // setupByUserType alone does not store it.
                if(listener != null && driverInfo != null) {
                    // Virtual drivers get a separate settings callback, but either callback
                    // highlights the same Settings space.
                    if(driverInfo.isVirtualDriver()) {
                        if(listener.onDowSettingsPressed()) {
                            handleButtonPressedUi(BottomToolBarSpaces.Settings);
                        }
                    } else {
                        if(listener.onSettingsPressed()) {
                            handleButtonPressedUi(BottomToolBarSpaces.Settings);
                        }
                    }
                }
            }
        });

        binding.tripHistoryBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(listener != null && listener.onTripHistoryPressed()) {
                    handleButtonPressedUi(BottomToolBarSpaces.TripHistory);
                }
            }
        });

        binding.scoreBoardBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The configuration flag is read at tap time, so a change to
                // useExtendedDriverSafetyScoreView shows up on the next tap without rebuilding the
                // bar.
                if(listener != null && listener.onScoreboardsContainerPressed(new ScoreboardsContainerBundle(Configurator.get().getBoolean("useExtendedDriverSafetyScoreView")))){
                    handleButtonPressedUi(BottomToolBarSpaces.ScoreBoard);
                }
            }
        });

        binding.liveFleetBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {

                if(listener != null && driverInfo != null) {
                    // As with settings, a virtual driver goes to the location map callback instead
                    // of live fleet, and both highlight LiveFleet.
                    if(driverInfo.isVirtualDriver()) {
                        if(listener.onLocationMapPressed()) {
                            handleButtonPressedUi(BottomToolBarSpaces.LiveFleet);
                        }
                    } else {
                        if(listener.onLiveFleetPressed()) {
                            handleButtonPressedUi(BottomToolBarSpaces.LiveFleet);
                        }
                    }
                }
            }
        });

        // Taps are taken on notificationBtn, while the icon that changes on selection is
        // bellImage.
        binding.notificationBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(listener != null && listener.onNotificationPressed()) {
                    handleButtonPressedUi(BottomToolBarSpaces.Notifications);
                }
            }
        });
    }

    /**
     * Each of these six update methods sets all six icons, with exactly one selected drawable. No
     * earlier highlight has to be cleared first, whatever space was active before.
     */
    private void updateDashboardButtonPressed() {
        binding.dashboardBtn.setImageResource(R.drawable.dashboard_icon_selected_vec);
        binding.settingsBtn.setImageResource(R.drawable.my_account_icon_vec);
        binding.tripHistoryBtn.setImageResource(R.drawable.trip_history_icon_vec);
        binding.scoreBoardBtn.setImageResource(R.drawable.scoreboard_icon_vec);
        binding.liveFleetBtn.setImageResource(R.drawable.live_fleet_icon_vec);
        binding.bellImage.setImageResource(R.drawable.notification_icon_vec);
    }

    private void updateLiveFleetButtonPressed() {
        binding.dashboardBtn.setImageResource(R.drawable.dashboard_icon_vec);
        binding.settingsBtn.setImageResource(R.drawable.my_account_icon_vec);
        binding.tripHistoryBtn.setImageResource(R.drawable.trip_history_icon_vec);
        binding.scoreBoardBtn.setImageResource(R.drawable.scoreboard_icon_vec);
        binding.liveFleetBtn.setImageResource(R.drawable.live_fleet_selected_icon_vec);
        binding.bellImage.setImageResource(R.drawable.notification_icon_vec);
    }

    private void updateNotificationButtonPressed() {
        binding.dashboardBtn.setImageResource(R.drawable.dashboard_icon_vec);
        binding.settingsBtn.setImageResource(R.drawable.my_account_icon_vec);
        binding.tripHistoryBtn.setImageResource(R.drawable.trip_history_icon_vec);
        binding.scoreBoardBtn.setImageResource(R.drawable.scoreboard_icon_vec);
        binding.liveFleetBtn.setImageResource(R.drawable.live_fleet_icon_vec);
        binding.bellImage.setImageResource(R.drawable.notification_selected_icon_vec);
    }

    private void updateScoreboardButtonPressed() {
        binding.dashboardBtn.setImageResource(R.drawable.dashboard_icon_vec);
        binding.settingsBtn.setImageResource(R.drawable.my_account_icon_vec);
        binding.tripHistoryBtn.setImageResource(R.drawable.trip_history_icon_vec);
        binding.scoreBoardBtn.setImageResource(R.drawable.scoreboard_selected_icon_vec);
        binding.liveFleetBtn.setImageResource(R.drawable.live_fleet_icon_vec);
        binding.bellImage.setImageResource(R.drawable.notification_icon_vec);
    }

    private void updateSettingsButtonPressed() {
        binding.dashboardBtn.setImageResource(R.drawable.dashboard_icon_vec);
        binding.settingsBtn.setImageResource(R.drawable.my_account_selected_vec);
        binding.tripHistoryBtn.setImageResource(R.drawable.trip_history_icon_vec);
        binding.scoreBoardBtn.setImageResource(R.drawable.scoreboard_icon_vec);
        binding.liveFleetBtn.setImageResource(R.drawable.live_fleet_icon_vec);
        binding.bellImage.setImageResource(R.drawable.notification_icon_vec);
    }

    private void updateTripHistorydButtonPressed() {
        binding.dashboardBtn.setImageResource(R.drawable.dashboard_icon_vec);
        binding.settingsBtn.setImageResource(R.drawable.my_account_icon_vec);
        binding.tripHistoryBtn.setImageResource(R.drawable.trip_history_selected_icon_vec);
        binding.scoreBoardBtn.setImageResource(R.drawable.scoreboard_icon_vec);
        binding.liveFleetBtn.setImageResource(R.drawable.live_fleet_icon_vec);
        binding.bellImage.setImageResource(R.drawable.notification_icon_vec);
    }

    @Override
    public ImageView getDashBoardImageView() {
        return binding.dashboardBtn;
    }

    @Override
    public int[] getDashBoardPosition() {
        return dashBoardPosition;
    }

    @Override
    public ImageView getLiveFleetImageView() {
        return binding.liveFleetBtn;
    }

    @Override
    public int[] getLivefleetPosition() {
        return livefleetPosition;
    }

    @Override
    public ImageView getNotificationsImageView() {
        // Returns bellImage, the icon inside the notification button. getNotificationsPosition is
        // measured from notificationBtn instead.
        return binding.bellImage;
    }

    /**
     * Like every position getter, this returns the live array that onLayout overwrites, not a
     * snapshot. Read it after layout, or it still holds {0, 0}.
     */
    @Override
    public int[] getNotificationsPosition() {
        return notificationsPosition;
    }

    @Override
    public ImageView getScoreBoardImageView() {
        return binding.scoreBoardBtn;
    }

    @Override
    public int[] getScoreBoardPosition() {
        return scoreBoardPosition;
    }

    @Override
    public ImageView getSettingsImageView() {
        return binding.settingsBtn;
    }

    @Override
    public int[] getSettingsPosition() {
        return settingsPosition;
    }

    @Override
    public ImageView getTripHistoryImageView() {
        return binding.tripHistoryBtn;
    }

    @Override
    public int[] getTripHistoryPosition() {
        return tripHistoryPosition;
    }

    /**
     * hideAll and showAll change only the six buttons. The badge's own visibility is left as is
     * and is driven by updateBadgeCounter.
     */
    @Override
    public void hideAll() {
        binding.dashboardBtn.setVisibility(GONE);
        binding.settingsBtn.setVisibility(GONE);
        binding.tripHistoryBtn.setVisibility(GONE);
        binding.scoreBoardBtn.setVisibility(GONE);
        binding.liveFleetBtn.setVisibility(GONE);
        binding.notificationBtn.setVisibility(GONE);
    }

    @Override
    public void showAll() {
        binding.dashboardBtn.setVisibility(VISIBLE);
        binding.settingsBtn.setVisibility(VISIBLE);
        binding.tripHistoryBtn.setVisibility(VISIBLE);
        binding.scoreBoardBtn.setVisibility(VISIBLE);
        binding.liveFleetBtn.setVisibility(VISIBLE);
        binding.notificationBtn.setVisibility(VISIBLE);
    }

    @Override
    public void hideTripHistory() {
        binding.tripHistoryBtn.setVisibility(GONE);
    }

    @Override
    public void hideNotifications() {
        binding.notificationBtn.setVisibility(GONE);
    }

    @Override
    public void hideSettings() {
        binding.settingsBtn.setVisibility(GONE);
    }

    @Override
    public void hideScoreBoard() {
        binding.scoreBoardBtn.setVisibility(GONE);
    }

    @Override
    public void hideDashboard() {
        binding.dashboardBtn.setVisibility(GONE);
    }

    @Override
    public void hideLiveFleet() {
        binding.liveFleetBtn.setVisibility(GONE);
    }

    // The old bar draws no dot indicators: critical conditions show through the notification
    // badge only, and the settings button has no cradle dot.
    @Override
    public void hideCriticalConditionsDotOnNotifications() {
    }

    @Override
    public void showCriticalConditionsDotOnNotifications() {
    }

    @Override
    public void hideCradleDotOnSettings() {
    }

    @Override
    public void showCradleDotOnSettings() {
    }

    public void hideNotificationBadge() {

        // The check is against VISIBLE only, so a badge that is INVISIBLE is left untouched.
        if(binding.notificationBadge.getVisibility() == VISIBLE) {
            binding.notificationBadge.setVisibility(GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getLocationInWindow fills the passed array with window coordinates, x at index 0 and y
        // at index 1.
        binding.dashboardBtn.getLocationInWindow(dashBoardPosition);
        binding.settingsBtn.getLocationInWindow(settingsPosition);
        binding.tripHistoryBtn.getLocationInWindow(tripHistoryPosition);
        binding.notificationBtn.getLocationInWindow(notificationsPosition);
        binding.liveFleetBtn.getLocationInWindow(livefleetPosition);
        binding.scoreBoardBtn.getLocationInWindow(scoreBoardPosition);
        toolbarTop = top;
    }

    @Override
    public void resetToSpace(BottomToolBarSpaces toolBarSpace) {
        // Moves the highlight without asking the listener. This lets the hosting screen sync the
        // bar after navigation that did not start from a tap.
        handleButtonPressedUi(toolBarSpace);
    }

    @Override
    public void setOnNavigationItemSelectedListener(BottomToolBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUserInfo(DriverInfo info) {
        this.driverInfo = info;
    }

    @Override
    public void setupByUserType(DriverInfo driverInfo) {
        // Which buttons each driver type sees is decided by BottomNavigationManager, which was
        // built with this bar and calls back into its show and hide methods. The passed DriverInfo
        // is not kept for click routing.
        bottomNavigationManager.setupAccordingToDriverInfo(driverInfo);
    }

    @Override
    public void showDashboard() {
        binding.dashboardBtn.setVisibility(VISIBLE);
    }

    @Override
    public void showLiveFleet() {
        binding.liveFleetBtn.setVisibility(VISIBLE);
    }

    public void showNotificationBadge() {

        // Only a GONE badge is shown; an INVISIBLE one stays hidden.
        if(binding.notificationBadge.getVisibility() == GONE) {
            binding.notificationBadge.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showNotifications() {
        binding.notificationBtn.setVisibility(VISIBLE);
    }

    @Override
    public void showScoreBoard() {
        binding.scoreBoardBtn.setVisibility(VISIBLE);
    }

    @Override
    public void showSettings() {
        binding.settingsBtn.setVisibility(VISIBLE);
    }

    @Override
    public void showTripHistory() {
        binding.tripHistoryBtn.setVisibility(VISIBLE);
    }

    @Override
    public void updateBadgeCounter(int numberOfNewNotification) {

        // For example, 3 sets the text to "3" and shows the badge. Zero or a negative count hides
        // it and leaves the old text in place, so it is reset the next time a positive count
        // arrives.
        if(numberOfNewNotification > 0) {
            binding.notificationBadge.setText(String.valueOf(numberOfNewNotification));
            showNotificationBadge();
        } else {
            hideNotificationBadge();
        }
    }
}
