package com.elrelia.mobile.asimov.managers;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.interfaces.IBottomToolBar;

/**
 * Shows the count of unseen notifications on the notifications button of the bottom toolbar: the
 * server's count of unexposed notifications of the driver plus the insights not yet seen. It
 * follows the Dal's GetNotificationBadge updates while it is on.
 */
public class NotificationBadgeManager implements DalUpdatableInterface {

    private static NotificationBadgeManager instance;

    private Dal dal;
    private IBottomToolBar bottomToolBar;
    private boolean on;

    public static synchronized NotificationBadgeManager get() {
        if (instance == null) {
            instance = new NotificationBadgeManager();
        }
        return instance;
    }

    public void setDependencies(Dal dal, IBottomToolBar bottomToolBar) {
        this.dal = dal;
        this.bottomToolBar = bottomToolBar;
    }

    public void turnOn() {
        if (on || dal == null) return;
        on = true;
        dal.registerForUpdates(DalDataTypeEnum.GetNotificationBadge, this);
        refresh();
    }

    public void turnOff() {
        if (!on) return;
        on = false;
        if (dal != null) dal.unregister(DalDataTypeEnum.GetNotificationBadge, this);
    }

    /**
     * The activity that holds the toolbar is gone: the badge stops following and the toolbar is
     * let go.
     */
    public void onDestroy(Object activity) {
        turnOff();
        bottomToolBar = null;
    }

    @Override
    public void update(DalDataTypeEnum dataTypeEnum, Object pojo) {
        if (dataTypeEnum == DalDataTypeEnum.GetNotificationBadge) {
            refresh();
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    private void refresh() {
        if (bottomToolBar == null || dal == null) return;
        DriverInfo driverInfo = dal.getDriverInfo();
        int count = driverInfo != null ? driverInfo.getServerUnexposedBadgeCount() : 0;
        count += NotificationEntity.getAllInsightsConditions(true).size();
        bottomToolBar.updateBadgeCounter(count);
        if (count > 0) {
            bottomToolBar.showNotificationBadge();
        } else {
            bottomToolBar.hideNotificationBadge();
        }
    }
}
