/*
 * Declares an empty final class with no members or behavior.
 */
package com.elrelia.mobile.asimov.views.viewAdapters;

public final class LanguagePickerListAdapterKt {
}
