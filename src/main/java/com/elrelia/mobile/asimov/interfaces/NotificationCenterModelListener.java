/*
 * Listener for notification data: a whole new list, a single added item, and a signal that data
 * retrieval has finished.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.entities.NotificationEntity;

import java.util.List;

public interface NotificationCenterModelListener {
    void onNewData(List<NotificationEntity> newList);
    void onAddSingleItem(NotificationEntity item);
    void onGetDataFinished();
}
