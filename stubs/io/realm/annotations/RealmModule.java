/*
 * Stand-in for Realm's io.realm.annotations.RealmModule (part of the plain-Java replacement of io.realm in stubs/io/realm): the model classes that a Realm file holds.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes() default {};
}
