/*
 * Declares an abstract base type that has no fields or methods.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

public abstract class VspBase {
}
