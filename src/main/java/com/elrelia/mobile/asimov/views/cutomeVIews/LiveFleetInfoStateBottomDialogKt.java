/*
 * Declares an empty final class with no fields or methods.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

public final class LiveFleetInfoStateBottomDialogKt {
}
