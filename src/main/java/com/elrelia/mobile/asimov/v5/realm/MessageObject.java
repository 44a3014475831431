package com.elrelia.mobile.asimov.v5.realm;

import io.realm.RealmObject;

/**
 * The model class of RealmAsimovProtocolV5Module. No code of the app reads or writes one, so it
 * holds no fields.
 */
public class MessageObject extends RealmObject {
}
