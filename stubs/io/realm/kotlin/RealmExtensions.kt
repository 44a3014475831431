/*
 * Stand-in for Realm's Kotlin extensions io.realm.kotlin (part of the plain-Java replacement of
 * io.realm in stubs/io/realm).
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
