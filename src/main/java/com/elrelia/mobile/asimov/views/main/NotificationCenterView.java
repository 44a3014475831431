/*
 * Displays the notification list inside a pull-to-refresh layout, positioned around the window
 * insets. The constructor wires the views, applies the insets and a fixed top margin, and builds
 * the adapter, which forwards item clicks to the screen. The screen drives everything else. onShow
 * installs the refresh listener, refreshView replaces the sections, and onGetDataFinished stops
 * the spinner. tapOnThisInsight opens a notification by its id as if the user had tapped it.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.interfaces.NotificationCenterItemClickListener;
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.viewAdapters.NotificationCenterAdapter;
import com.elrelia.mobile.asimov.views.viewAdapters.NotificationCenterSection;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterView extends BaseScreenView<NotificationCenterScreen> {

    private RecyclerView recyclerView;
    private NotificationCenterAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private final LinearLayout viewContainer;

    public NotificationCenterView(Context context, Insets paddingInsets) {
        super(context);
        View view = inflate(R.layout.notification_center);
        refreshLayout = view.findViewById(R.id.refreshSwiper);
        recyclerView = view.findViewById(R.id.notificationsList);
        viewContainer = view.findViewById(R.id.notificationViewContainer);
        doInsets(paddingInsets, context);
        setupViewContainerTopValue(viewContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Item taps are forwarded to the screen with the clicked entity, and the empty-state
        // layout is registered as the adapter's empty view for this list.
        adapter = new NotificationCenterAdapter(R.layout.notification_center_item, R.layout.notification_center_header_item, null, new NotificationCenterItemClickListener() {
            @Override
            public void onItemClicked(NotificationEntity item) {
                getScreen().onItemClickedInList(item);
            }
        });
        adapter.setEmptyView(R.layout.notification_center_empty_state_view, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void doInsets(Insets insets, Context context) {
        // When insets are null, the insets cached by the hosting activity are used instead, so the
        // context must be a MainActivity for the cast. If those are also null, the margin is left
        // as it was.
        if (insets == null) {
            // Fall back to the insets cached by the hosting activity
            MainActivity mainActivity = (MainActivity) context;
            if (mainActivity == null) {
                return;
            }
            insets = mainActivity.cachedInsets;
        }
        if (insets != null) {
            // Only half of the top inset becomes the top margin; a 48 px inset, for example, gives
            // a 24 px margin.
            ExtensionsKt.setMarginsInPx(refreshLayout, 0, insets.top / 2, 0, 0);
        }
    }

    private void setupViewContainerTopValue(LinearLayout viewContainer) {
        // The container must sit in a FrameLayout for this cast to succeed. Only the top margin
        // changes, to 56 dp converted to pixels, and the other three margins are kept.
        FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();
        int height = UiUtils.get().convertDpToPxNew(getContext(), 56);
        layoutparams.setMargins(layoutparams.leftMargin, height, layoutparams.rightMargin, layoutparams.bottomMargin);
        viewContainer.setLayoutParams(layoutparams);
    }

    @Override
    protected WindowInsetsCompat customApplyWindowInsets(Insets insets) {
        doInsets(insets, getContext());
        // Applies the insets to this view, then reports them as consumed.
        return WindowInsetsCompat.CONSUMED;
    }

    public void onGetDataFinished() {
        refreshLayout.setRefreshing(false);
    }

    public void onShow() {
        // Places the refresh spinner's start and end offsets at 40 dp and 80 dp, converted to
        // pixels.
        refreshLayout.setProgressViewOffset(false,
                getScreen().getUiUtils().convertDpToPx(
                        getContext(),
                        40),
                getScreen().getUiUtils().convertDpToPx(
                        getContext(),
                        80));
        refreshLayout.setOnRefreshListener(() -> getScreen().onRefreshPulled());
    }

    public void refreshView(List<NotificationCenterSection> sectionList) {
        // Empties the adapter before setting the new sections, so nothing from the previous list
        // is kept.
        adapter.setNewData(new ArrayList<>());
        adapter.setNewData(sectionList);
    }

    /**
     * Finds the first non-header section whose notification id equals the decimal text of
     * insightId, ignoring case; insightId 42, for example, matches "42".
     */
    public void tapOnThisInsight(int insightId) {
        List<NotificationCenterSection> adapterData = adapter.getData();
        int matchingPos = -1;
        for (int i = 0; i < adapterData.size(); i++) {
            NotificationCenterSection notificationCenterSection = adapterData.get(i);
            if (!notificationCenterSection.isHeader && notificationCenterSection.t.getNotificationId().equalsIgnoreCase(String.valueOf(insightId))) {
                matchingPos = i;
                break;
            }
        }

        // With no match, nothing happens. With a match, the screen is told it entered the
        // notification screen, the item is opened as a tap would open it, and then the argument
        // bundle is cleared.
        if (matchingPos > -1) {
            getScreen().onEnterNotificationScreen();
            getScreen().onItemClickedInList(adapter.getItem(matchingPos).t);
            getScreen().clearArgumentBundle();
        }
    }
}
