/*
 * Declares a public final class in io.realm that implements
 * ObjectServerFacade.RealmInstanceFactory and adds no members.
 */
package io.realm;

import io.realm.internal.ObjectServerFacade;

public final class b_2 implements ObjectServerFacade.RealmInstanceFactory {
}
