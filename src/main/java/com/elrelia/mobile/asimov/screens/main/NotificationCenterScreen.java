/*
 * The model reports back through the NotificationCenterModelListener callbacks set in the
 * constructor. Each resume registers its data source and asks for data, and pause and destroy
 * unregister it. A pull to refresh asks for data again. onNewData keeps the latest list, rebuilds
 * the header-and-row sections and redraws the view. While a bundle is set, onNewData also asks the
 * view to tap that bundle's insight. InsightsHandler calls back through InsightsHandlerListener to
 * open a web page or move to another screen.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.INotificationScreenModel;
import com.elrelia.mobile.asimov.interfaces.InsightsHandlerListener;
import com.elrelia.mobile.asimov.interfaces.NotificationCenterModelListener;
import com.elrelia.mobile.asimov.managers.CriticalConditionHandler;
import com.elrelia.mobile.asimov.managers.InsightsHandler;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.NotificationCenterArgumentBundle;
import com.elrelia.mobile.asimov.utilities.HtmlContentWebViewLoaderActivity;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.NotificationCenterView;
import com.elrelia.mobile.asimov.views.viewAdapters.NotificationCenterSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app notification list: critical conditions (category 0) first, then insights
 * (category 1), each under its header. A tapped row is marked read and opened: a critical
 * condition through CriticalConditionHandler, an insight through InsightsHandler. A bundle with
 * an insight id opens that insight once the list has arrived.
 */
public class NotificationCenterScreen extends GRBaseScreen<NotificationCenterView, MainActivity>
        implements NotificationCenterModelListener, InsightsHandlerListener {

    public static final String CLASS_TAG = NotificationCenterScreen.class.getName();

    private final INotificationScreenModel model;
    private final UiUtils uiUtils;
    private final InsightsHandler insightsHandler;
    private final CriticalConditionHandler criticalConditionHandler;
    private final Dal dal;
    /**
     * Stays set until clearArgumentBundle. Until then every new list, including one from
     * onAddSingleItem, makes the view tap the same insight again.
     */
    private NotificationCenterArgumentBundle bundle;
    /**
     * Starts empty, so an onAddSingleItem before the first load gives a list of one item.
     */
    private List<NotificationEntity> currentItems = new ArrayList<>();

    public NotificationCenterScreen(ScreenDependencyFactory screenDependencyFactory) {
        model = screenDependencyFactory.getNotificationCenterScreenModel();
        uiUtils = screenDependencyFactory.getUiUtils();
        insightsHandler = screenDependencyFactory.getInsightsHandler();
        criticalConditionHandler = screenDependencyFactory.getCriticalConditionHandler();
        dal = screenDependencyFactory.getDal();
        // Registered once, at construction, so the model's callbacks can arrive even while the
        // view is null.
        model.setResultsListener(this);
    }

    @Override
    protected NotificationCenterView createView(Context context) {
        MainActivity activity = getHostingActivity();
        // Null insets are passed when no activity is attached.
        return new NotificationCenterView(context, activity != null ? activity.cachedInsets : null);
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    public UiUtils getUiUtils() {
        return uiUtils;
    }

    public void setArgumentBundle(NotificationCenterArgumentBundle bundle) {
        this.bundle = bundle;
    }

    public void clearArgumentBundle() {
        bundle = null;
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        getView().onShow();
        // Every show asks Dal for the count of unexposed notifications.
        onEnterNotificationScreen();
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            activity.updateToolBarsByScreen(ScreensType.NotificationCenter, null);
        }
        // The data source is registered before data is asked for.
        model.registerDataSource();
        model.getData();
    }

    @Override
    protected void onPause(Context context) {
        // Unregistered before the base screen pauses.
        model.unregisterDataSource();
        super.onPause(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.unregisterDataSource();
        // The insights handler is released together with the screen.
        insightsHandler.onDestroy();
    }

    /**
     * Entering the list exposes its notifications, so the badge count is asked for again.
     */
    public void onEnterNotificationScreen() {
        dal.getUnexposedNotificationsCounterFromServer();
    }

    public void onRefreshPulled() {
        model.getData();
    }

    public void onItemClickedInList(NotificationEntity item) {
        MainActivity activity = getHostingActivity();
        if (activity == null || item == null) {
            // A tap is ignored when the screen is detached or the item is null.
            return;
        }
        if (item.getCategory() == 0) {
            // Critical conditions are the device's own state: they are resolved, not read.
            criticalConditionHandler.handleCriticalConditionClicked(activity, item);
            return;
        }
        try {
            // For example, the id "42" marks 42 as read. A non-numeric id skips the marking but
            // still opens the insight below.
            model.markAsRead(Integer.parseInt(item.getNotificationId()));
        } catch (NumberFormatException e) {
            // Message-based ids ("fb_…") are not kept on the server.
        }
        // Gives the handler this screen as its listener, so its requests come back to
        // onWebViewRequested and itemTapLaunchScreen.
        insightsHandler.with(activity).with(this).handleInsightClicked(item);
    }

    @Override
    public void onNewData(List<NotificationEntity> newList) {
        // Stored even when the view is null, so a later onAddSingleItem builds on the full list.
        currentItems = newList;
        NotificationCenterView view = getView();
        if (view == null) {
            return;
        }
        view.refreshView(buildSections(view.getContext(), newList));
        if (bundle != null) {
            view.tapOnThisInsight(bundle.getInsightId());
        }
    }

    @Override
    public void onAddSingleItem(NotificationEntity item) {
        // The new item goes first. For example, X added to [A, B] gives [X, A, B], and onNewData
        // then redraws everything.
        List<NotificationEntity> list = new ArrayList<>();
        list.add(item);
        if (currentItems != null) {
            list.addAll(currentItems);
        }
        onNewData(list);
    }

    @Override
    public void onGetDataFinished() {
        if (getView() != null) {
            getView().onGetDataFinished();
        }
    }

    @Override
    public void onWebViewRequested(String url) {
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            HtmlContentWebViewLoaderActivity.loadThisAlready(activity, url);
        }
    }

    @Override
    public void itemTapLaunchScreen(ScreensType type) {
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            // The ScreensType supplies both the class tag and the bundle of the screen that is
            // built.
            activity.goTo(activity.getScreenByScreenClassTagName(type.getClassTag(), type.getBundle()));
        }
    }

    /**
     * Keeps the list order within each group. For example, [I1, C1, I2], where C1 is category 0,
     * gives [critical header, C1, insights header, I1, I2]. A group with no items gets no header,
     * so an empty list gives no sections.
     */
    static List<NotificationCenterSection> buildSections(@NonNull Context context, List<NotificationEntity> notifications) {
        List<NotificationCenterSection> criticalConditions = new ArrayList<>();
        List<NotificationCenterSection> insights = new ArrayList<>();
        for (NotificationEntity entity : notifications) {
            (entity.getCategory() == 0 ? criticalConditions : insights).add(new NotificationCenterSection(entity));
        }
        List<NotificationCenterSection> sections = new ArrayList<>();
        if (!criticalConditions.isEmpty()) {
            sections.add(new NotificationCenterSection(true, context.getString(R.string.notification_center_critical_conditions_header)));
            sections.addAll(criticalConditions);
        }
        if (!insights.isEmpty()) {
            sections.add(new NotificationCenterSection(true, context.getString(R.string.notification_center_insights_header)));
            sections.addAll(insights);
        }
        return sections;
    }
}
