package com.elrelia.mobile.asimov.v5.realm;

import io.realm.annotations.RealmModule;

/**
 * The V5 protocol's part of the default and common Realms' schema.
 */
@RealmModule(classes = {MessageObject.class})
public class RealmAsimovProtocolV5Module {
}
