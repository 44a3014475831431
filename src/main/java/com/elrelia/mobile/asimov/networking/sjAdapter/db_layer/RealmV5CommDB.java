/*
 * Limits a Realm schema to V5MessageWrapper; V5CommDB builds its configuration with this module.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.db_layer;

import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {V5MessageWrapper.class})
public class RealmV5CommDB {
}
