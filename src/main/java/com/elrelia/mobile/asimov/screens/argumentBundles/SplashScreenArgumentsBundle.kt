/*
 * Splash screen option; constructing it without arguments requests skipping the splash.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

data class SplashScreenArgumentsBundle(val skipSplash: Boolean = true)
