/*
 * Groups the login screen's start options: automatic SSO, password login and optional app-link
 * data.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

import android.net.Uri

data class LoginScreenArgumentsBundle(
    val isAutoSsoLoginRequested: Boolean,
    val isPWDLoginRequested: Boolean,
    val ssoAppLinkData: Uri?
)
