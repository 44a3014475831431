/*
 * Declares the Realm module that limits the posted speed Realm schema to three cached item
 * classes.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import io.realm.annotations.RealmModule;

@RealmModule(
        classes = {PostedSpeedCacheItem.class,
                PostedSpeedClearAreaCacheItem.class,
                PostedSpeedBreadcrumberItem.class
        })
public class RealmPostedSpeed {
}
