/*
 * Pairs a language's display name with whether it is the selected one, for the language picker
 * rows.
 */
package com.elrelia.mobile.asimov.views.viewAdapters

data class LanguageItem(var languageName: String, var isSelected: Boolean)
