/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.elrelia.mobile.asimov.be;

public abstract class BackendBase {
}
