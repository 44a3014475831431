/*
 * Flow collector that mirrors the latest TopBanner onto the driving screen: a non-null banner is
 * shown and replaces any visible one, while null hides the banner.
 */
package com.elrelia.mobile.asimov.screens.main

import com.elrelia.mobile.asimov.enums.TopBanner
import kotlinx.coroutines.flow.FlowCollector

class LaunchTopNotificationPusherCollector<T>(
    private val screen: DrivingScreenC
) : FlowCollector<TopBanner?> {


    override suspend fun emit(value: TopBanner?) {
        // Stored before any view check, so the restorer keeps the latest banner even while the
        // view is null.
        screen.drivingScreenCRestorer.currentBanner = value

        if (value != null) {
            if (screen.view?.isTopBannerVisible() == true) {
                // show the new banner once the visible one has been hidden
                screen.view?.hideTopBanner {
                    screen.view?.showTopBanner(value)
                }
            } else {
                screen.view?.showTopBanner(value)
            }
        } else {
            screen.view?.hideTopBanner()
        }
    }

}
