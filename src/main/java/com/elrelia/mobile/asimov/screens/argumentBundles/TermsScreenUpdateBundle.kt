/*
 * Carries terms HTML to display together with the numeric identifier of those terms.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

data class TermsScreenUpdateBundle(val htmlContent: String, val termsId: Int)
