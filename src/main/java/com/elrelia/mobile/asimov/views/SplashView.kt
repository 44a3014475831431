/*
 * Inflates the splash layout into this screen view. After startSplashAnimation is called, it waits
 * one second on the main dispatcher and then tells the owning SplashScreen that the splash has
 * ended.
 */
package com.elrelia.mobile.asimov.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.elrelia.mobile.asimov.databinding.GrSplashFragmentLayoutBinding
import com.elrelia.mobile.asimov.screens.SplashScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.launchInMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * This class displays a splash animation view.
 *
 * **/

public class SplashView(context: Context) : BaseScreenView<SplashScreen>(context) {
    private val binding: GrSplashFragmentLayoutBinding

    init {
        binding =
            GrSplashFragmentLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun startSplashAnimation() {

        // Ends the splash after one second
        launchInMillis(CoroutineScope(Dispatchers.Main), 1000L) {
            // screen is read with a safe call, so if it is null when the delay ends, the callback
            // does nothing.
            screen?.onSplashEnded()
        }
    }
}
