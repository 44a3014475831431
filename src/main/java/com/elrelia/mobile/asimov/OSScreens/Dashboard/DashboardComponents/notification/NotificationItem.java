/*
 * Plain data record for one dashboard notification, shaped for the Firebase Realtime Database
 * mapper: @PropertyName binds each public field to the key of the same name, and the empty
 * constructor lets the mapper create an instance before it fills the fields.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.notification;

import com.google.firebase.database.PropertyName;

public class NotificationItem {

    @PropertyName("description")
    public String description;

    @PropertyName("iconUrl")
    public String iconUrl;

    @PropertyName("link")
    public String link;

    @PropertyName("deepLink")
    public String deepLink;

    @PropertyName("title")
    public String title;

    public NotificationItem(String title, String description, String iconUrl, String link, String deepLink) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.link = link;
        this.deepLink = deepLink;
    }

    public NotificationItem() {
    }
}
