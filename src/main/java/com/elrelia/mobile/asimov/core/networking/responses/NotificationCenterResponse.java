/*
 * Wraps the list of notification entities returned for the notification center.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

import com.elrelia.mobile.asimov.entities.NotificationEntity;

import java.util.ArrayList;

public class NotificationCenterResponse {

    private ArrayList<NotificationEntity> notficationItems;

    /**
     * Returns the held list itself. It stays null unless something assigns the field, because no
     * constructor does.
     */
    public ArrayList<NotificationEntity> getNotficationItems() {
        return notficationItems;
    }
}
