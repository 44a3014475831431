/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey (part of the plain-Java replacement of io.realm in stubs/io/realm): the field that identifies an object; insertOrUpdate replaces by it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
