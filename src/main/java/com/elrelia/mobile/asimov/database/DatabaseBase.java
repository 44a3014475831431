/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.elrelia.mobile.asimov.database;

public abstract class DatabaseBase {
}
