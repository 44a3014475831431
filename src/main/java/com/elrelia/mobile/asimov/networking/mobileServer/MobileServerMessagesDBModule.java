/*
 * Realm module that limits this schema to MobileServerMessageWrapper.
 */
package com.elrelia.mobile.asimov.networking.mobileServer;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {MobileServerMessageWrapper.class})
public class MobileServerMessagesDBModule {
}
