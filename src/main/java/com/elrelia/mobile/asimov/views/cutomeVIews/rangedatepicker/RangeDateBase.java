/*
 * Empty abstract base type in the range date picker package, declaring no members.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

public abstract class RangeDateBase {
}
