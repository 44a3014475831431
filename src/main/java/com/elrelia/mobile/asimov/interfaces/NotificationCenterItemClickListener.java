/*
 * Callback receiving the NotificationEntity behind a clicked notification center item.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.entities.NotificationEntity;

public interface NotificationCenterItemClickListener {
    void onItemClicked(NotificationEntity item);
}
