/*
 * Shows another user's dashboard as a list of component views fed by the Dal data layer. Callers
 * set the argument bundle before onResume. onResume reads the entity and OU ids, subscribes to
 * token and connectivity events, rebuilds the components and asks for a date-header update. Data
 * requests come from the date-header listener set in the constructor, which attaches one request
 * packet to the dashboard data types and asks Dal for fresh data. Dal events that arrive between
 * onResume and onPause trigger the same refresh.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardAdapter;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.IdlingRateView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.complianceDriving.ComplianceView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.eventsstats.EventsDistributionView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.extremeEvents.ExtremeEventsView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard.DriverSafetyScoreboardView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.Header.DashboardStickyHeaderView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.enums.ScreenMode;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.OtherUserDashboardScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;

public class OtherUserDashboardView extends BaseScreenView<OtherUserDashboardScreen> implements DalUpdatableInterface {

    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.OtherUserDashboardView";
    private RecyclerView recyclerView;
    private LinearLayout totalEmptyStateView;
    private DashboardAdapter adapter;
    /**
     * Sent as the isOuNeeded flag in each request; it is set only to false, in setupOtherUserUi.
     */
    private boolean isFleetPerspective;
    private DashboardArgumentsBundle bundle;
    /**
     * Entity and OU ids passed with every Dal request; both are reloaded from the bundle on each
     * onResume.
     */
    private int idForNetworkCalls;
    private DashboardStickyHeaderView tableHeaderView;
    private int ouId;

    public OtherUserDashboardView(Context context) {
        super(context);
        View inflate = inflate(R.layout.other_user_dashboard);
        totalEmptyStateView = inflate.findViewById(R.id.totalEmptyStateView);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        adapter = new DashboardAdapter(context);

        // Receives the header label and the from and to dates of the chosen period.
        adapter.setHeaderDateUpdateListener((String text, String fromDate, String toDate) -> {

            // One shared data packet for every dashboard data type
            Bundle dataPacket = new Bundle();
            dataPacket.putString("daldatatypeenum.fromDate", fromDate);
            dataPacket.putString("daldatatypeenum.toDate", toDate);
            // Period requests are used only when the label equals the localized last-seven-days
            // string; any other label sends false.
            dataPacket.putBoolean("daldatatypeenum.should_use_rest_request_with_period", text.equals(getContext().getString(R.string.date_header_last_seven_days)));
            dataPacket.putBoolean("daldatatypeenum.isOuNeeded", isFleetPerspective);
            dataPacket.putBoolean("daldatatypeenum.shouldCallRankingApi", false);
            dataPacket.putBoolean("daldatatypeenum.isOtherUserDashboard", true);

            // The packet goes on five types, but only ExtremeEvents (when the add-on flag is set),
            // EventDistribution and ComplianceEvents are requested below, each with the current
            // entity and OU ids.
            DalDataTypeEnum.EventDistribution.setDataPacket(dataPacket);
            DalDataTypeEnum.ComplianceEvents.setDataPacket(dataPacket);
            DalDataTypeEnum.SafetyScore.setDataPacket(dataPacket);
            DalDataTypeEnum.SafetyScoreFleet.setDataPacket(dataPacket);
            DalDataTypeEnum.IdlingRate.setDataPacket(dataPacket);

            if (Configurator.get().getBoolean("extremeEventsAddon")) {
                // setDataPacket returns the enum value, so the packet is set and the request made
                // in one expression.
                Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.ExtremeEvents.setDataPacket(dataPacket), idForNetworkCalls, ouId);
            }

            Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.EventDistribution, idForNetworkCalls, ouId);

            Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.ComplianceEvents, idForNetworkCalls, ouId);

            // Puts the adapter into its loading state once the requests have been issued.
            adapter.onLoading();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The sticky header is inflated against the list and handed to the adapter before the
        // first header refresh.
        tableHeaderView = DashboardStickyHeaderView.instantiateFromLayout(getContext(), R.layout.view_header_dashboard, recyclerView);
        tableHeaderView.setEnableTopMarginInTitle(false);
        adapter.initHeaderView(tableHeaderView);
        adapter.refreshHeader();

    }

    private void setupOtherUserUi() {
        // Rebuilds the component list from scratch on every call, so repeated resumes do not stack
        // duplicates. The order is scoreboard, extreme events if the add-on flag is set, event
        // distribution, then idling rate for V5 users or, otherwise, compliance only in driver API
        // query mode.
        adapter.setNameInHeader(null);
        adapter.clearComponents();
        isFleetPerspective = false;

        adapter.addComponent(new DriverSafetyScoreboardView(OriginSource.OtherDashboard, getContext()));

        if (Configurator.get().getBoolean("extremeEventsAddon")) {
            adapter.addComponent(new ExtremeEventsView(getContext()));
        }

        adapter.addComponent(new EventsDistributionView(getContext()));

        if (Dal.getInstance().getDriverInfo().isV5User()) {
            adapter.addComponent(new IdlingRateView(getContext()));
        }
        else {
            if (AppApiQueryMode.isInDriverApiQueryMode()) {
                adapter.addComponent(new ComplianceView(getContext())
                );
            }
        }

        // With the components in place, the adapter is resumed and the list is shown in place of
        // the empty state.
        adapter.onResume();
        updateScreenMode(ScreenMode.DataAvailable);
    }

    private void updateScreenMode(ScreenMode screenMode) {
        // Loading hides both the list and the empty-state view, and any other mode leaves
        // visibility as it is.
        switch (screenMode) {
            case Loading:
                totalEmptyStateView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case EmptyState:
                recyclerView.setVisibility(View.GONE);
                totalEmptyStateView.setVisibility(View.VISIBLE);
                break;
            case DataAvailable:
                totalEmptyStateView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onPause() {
        // Stops Dal callbacks to this view until the next onResume registers again.
        Dal.getInstance().unregister(this);
        adapter.onPause();
    }

    public void onResume() {
        // setArgumentsBundle must have been called first, because the bundle is read here on every
        // resume.
        idForNetworkCalls = bundle.getEntityId();
        ouId = bundle.getOuId();
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        // Loading is set before setupUi, which switches to DataAvailable once the components are
        // rebuilt.
        updateScreenMode(ScreenMode.Loading);
        setupUi();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks Dal to deliver update calls on the UI thread, since the handlers below touch views.
        return DalCallbackReturnMethod.UiThread;
    }

    public void setArgumentsBundle(DashboardArgumentsBundle bundle) {
        this.bundle = bundle;
    }

    public void setupUi() {
        setupOtherUserUi();
        updateData();
    }

    @Override
    public void update(DalDataTypeEnum type, Object returnedValue) {
        switch (type) {
            case NetworkConnectivityChangedState:
                // A connectivity change refreshes only when the returned value is true, a token
                // refresh always refreshes, and any other type is ignored.
                if ((boolean) returnedValue) {
                    updateData();
                }
                break;
            case RefreshTokenSuccessful:
                updateData();
                break;
        }
    }

    public void updateData() {
        // No data is fetched directly here; the Dal requests themselves are issued in the header
        // date listener set in the constructor.
        adapter.requestDateHeaderUpdate();
    }
}
