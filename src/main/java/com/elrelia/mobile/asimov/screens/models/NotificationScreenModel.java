package com.elrelia.mobile.asimov.screens.models;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.interfaces.INotificationScreenModel;
import com.elrelia.mobile.asimov.interfaces.NotificationCenterModelListener;

import java.util.List;

/**
 * The notification center's data: the stored notifications at once, then the server's list
 * through Dal's NotificationsUpdate. Read marks are saved locally and sent to the server.
 */
public class NotificationScreenModel implements INotificationScreenModel, DalUpdatableInterface {

    private final Dal dal;
    private NotificationCenterModelListener listener;

    public NotificationScreenModel(Dal dal) {
        this.dal = dal;
    }

    @Override
    public void getData() {
        List<NotificationEntity> stored = dal.getNotificationCenterEntitiesWithNetworkUnmanaged();
        if (listener != null) {
            listener.onNewData(stored);
        }
    }

    @Override
    public void markAsRead(int notificationId) {
        String id = String.valueOf(notificationId);
        for (NotificationEntity entity : NotificationEntity.getAllNotificationsUnManaged()) {
            if (id.equalsIgnoreCase(entity.getNotificationId())) {
                if (entity.isRead()) {
                    return;
                }
                entity.setRead(true);
                NotificationEntity.saveToDb(entity);
                dal.updateNotificationCenterItemInServer(entity);
                return;
            }
        }
    }

    @Override
    public void unregisterDataSource() {
        dal.unregister(this);
    }

    @Override
    public void registerDataSource() {
        dal.registerForUpdates(DalDataTypeEnum.NotificationsUpdate, this);
    }

    @Override
    public void setResultsListener(NotificationCenterModelListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(DalDataTypeEnum dataTypeEnum, Object pojo) {
        if (dataTypeEnum != DalDataTypeEnum.NotificationsUpdate || listener == null) {
            return;
        }
        // A failed request arrives as a DalOutcomes value: only the refresh ends then.
        if (pojo instanceof List) {
            listener.onNewData((List<NotificationEntity>) pojo);
        }
        listener.onGetDataFinished();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }
}
