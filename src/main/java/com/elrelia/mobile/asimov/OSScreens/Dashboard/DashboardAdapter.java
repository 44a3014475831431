/*
 * Lists dashboard components in a RecyclerView below a header view and ties that header to a
 * week-by-week date model. Each row shows the view its component owns, moved into the row when
 * bound. Header methods need initHeaderView to have run first. Date navigation goes from the
 * header buttons to DateHeaderModel, which calls back dateUpdated and the enable methods, and
 * dateUpdated passes the range on to the OnHeaderDateUpdateListener.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.tripApproval.TripApprovalDashboardView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.Header.DashboardStickyHeaderView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.interfaces.DashboardAdapterCommunicator;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends BaseQuickAdapter<ComponentInterface, BaseViewHolder> implements DateHeaderModel.DateHeaderModelInterface, DashboardAdapterCommunicator {

    private DashboardStickyHeaderView tableHeaderView;
    private Context context;
    private OnHeaderDateUpdateListener callback;

    public void setHeaderDateUpdateListener(OnHeaderDateUpdateListener callback) {
        this.callback = callback;
    }

    private DateHeaderModel dateHeaderModel;

    public DashboardAdapter(Context context) {
        // Every row uses item_component_container; convert puts the component's own view into it.
        super(R.layout.item_component_container, null);
        this.dateHeaderModel = new DateHeaderModel(context, this);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentInterface item) {
        ViewGroup dashboardComponentContainer = helper.getView(R.id.dashboard_item_container);
        View componentView = item.getView();

        // A component keeps one view, which may still sit in another row; it is detached from that
        // parent first, since Android refuses to add a view that already has one.
        dashboardComponentContainer.removeAllViews();
        if (componentView.getParent() != null) {
            ((ViewGroup) componentView.getParent()).removeView(componentView);
        }

        dashboardComponentContainer.addView(componentView);
    }

    public void initHeaderView(DashboardStickyHeaderView tableHeaderView) {
        // As an adapter header it takes position 0, ahead of all components.
        this.addHeaderView(tableHeaderView);
        this.tableHeaderView = tableHeaderView;
    }

    // Component handeling
    public void addComponent(ComponentInterface component) {
        addData(getData().size(), component);
    }

    public void removeComponentByPosition(int position) {
        List<?> data = getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        // Notifies position + 1 because the header is row 0; component 2 is row 3.
        data.remove(position);
        notifyItemRemoved(position + 1);
    }

    public void clearComponents() {
        // Components are paused before the list holding them is replaced.
        onPause();
        setNewData(new ArrayList<ComponentInterface>());
    }


    // Add extra margin to the title in the header
    public void addMarginToTitle(boolean withMargin) {
        tableHeaderView.setEnableTopMarginInTitle(withMargin);
    }

    // Live cycle handling
    public void onLoading() {
        for (ComponentInterface component : getData()) {
            component.onLoading();
        }
    }

    public void onResume() {
        for (ComponentInterface component : getData()) {
            component.onResume();
        }
    }

    public void onPause() {
        for (ComponentInterface component : getData()) {
            component.onPause();
        }
    }

    // Header handling
    public void refreshHeader() {
        // The buttons only change the model, which reports back through dateUpdated and the enable
        // callbacks.
        String headerDate = dateHeaderModel.currentWeekDescription();
        tableHeaderView.setDate(headerDate);

        tableHeaderView.setNextButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateHeaderModel.nextTapped();
            }
        });

        tableHeaderView.setPreviousButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateHeaderModel.prevTapped();
            }
        });
    }

    @SuppressLint("StringFormatInvalid")
    public void setNameInHeader(String name) {

        // A null name gives the header a null greeting.
        String greeting = null;
        if (name != null)
            greeting = context.getString(R.string.hi_user_title, name);
        else
            greeting = null;
        tableHeaderView.setName(greeting);
    }

    public void setByVisibilityByUserType(UserType userType){
        // Driver and manager types show the timeline, the four listed others hide it, and other
        // types leave it as it is.
        switch (userType){
            case Driver:
            case Manager:
            case ManagerDriver:
                tableHeaderView.setTimeLineVisibility(true);
                break;

            case Contractor:
            case Engineer:
            case AccountManager:
            case QuickLocator:
                tableHeaderView.setTimeLineVisibility(false);
            default:
                break;
        }
    }

    public void setUserFleetEliteStatus(DriverInfo userDataDetails) {
        tableHeaderView.setFleetEliteLevel(userDataDetails);
    }

    public void requestDateHeaderUpdate() {
        this.dateHeaderModel.updateInterface(false);
    }

    // Date delegates

    @Override
    public void dateUpdated(String dateDescription, String fromDate, String toDate, Boolean userActivated) {
        // userActivated is not passed on; the listener must be set before any date change and gets
        // yyyy-MM-dd strings whose end is the day after the week's last day.
        tableHeaderView.setDate(dateDescription);
        callback.onHeaderDateUpdate(dateDescription,fromDate,toDate);

    }

    @Override
    public void prevShouldBeEnabled(boolean shouldBeEnabled) {
        tableHeaderView.setPrevButtonEnabled(shouldBeEnabled);
    }

    @Override
    public void nextShouldBeEnabled(boolean shouldBeEnabled) {
        tableHeaderView.setNextButtonEnabled(shouldBeEnabled);
    }

    // Interface calbacks
    public interface OnHeaderDateUpdateListener {
        void onHeaderDateUpdate(String dateDescription, String fromDate, String toDate);
    }

    // DashboardAdapterCommunicator implementation

    @Override
    public void onDeleteGarbage() {
        // Only the first TripApprovalDashboardView is removed; any later ones stay.
        List<ComponentInterface> components = this.getData();
        int componentToDeleteIndex = -1;

        for (int i = 0; i < components.size(); ++i) {
            ComponentInterface component = components.get(i);
            if (component instanceof TripApprovalDashboardView) {
                componentToDeleteIndex = i;
                break;
            }
        }

        if (componentToDeleteIndex > -1) {
            removeComponentByPosition(componentToDeleteIndex);
        }
    }
}
