/*
 * Empty abstract base type with no members, fields or methods to inherit.
 */
package com.elrelia.mobile.asimov.managers.logs;

public abstract class LogServerMessageBase {
}
