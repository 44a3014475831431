/*
 * Limits the schema of the log queue Realm, configured in LogServerMessagesDB, to
 * LogServerMessageWrapper alone.
 */
package com.elrelia.mobile.asimov.managers.logs;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {LogServerMessageWrapper.class})
public class LogServerMessagesDBModule {
}
