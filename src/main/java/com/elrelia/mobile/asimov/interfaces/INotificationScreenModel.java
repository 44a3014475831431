/*
 * Notification screen model that delivers its results to a NotificationCenterModelListener. It
 * supports registering and unregistering its data source, fetching data and marking a notification
 * read by id.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface INotificationScreenModel {
    void getData();
    void markAsRead(int notificationId);
    void unregisterDataSource();
    void registerDataSource();
    void setResultsListener(NotificationCenterModelListener listener);
}
