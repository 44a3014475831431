/*
 * Declares an empty final class with no members.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui;

public final class DutyStateSchedulerSectionKt {
}
