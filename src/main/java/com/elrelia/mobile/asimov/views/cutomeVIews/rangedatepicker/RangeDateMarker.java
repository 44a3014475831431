/*
 * Empty abstract type in the range date picker package, with no fields or methods.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

public abstract class RangeDateMarker {
}
