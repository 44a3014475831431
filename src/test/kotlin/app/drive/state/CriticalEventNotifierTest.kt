/*
 * Checks that CriticalEventNotifier passes a condition to the observer registered on Drive only
 * when it differs from the last one reported.
 */
package app.drive.state

import android.app.Application
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICriticalEventObserver
import drive.DriveSdkImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CriticalEventNotifierTest {

    private val seen = mutableListOf<CriticalEventType>()
    /**
     * Records each condition the notifier passes on, in order.
     */
    private val observer = ICriticalEventObserver { seen += it }

    @Test
    fun eachConditionIsReportedOncePerChange() {
        Drive.setCriticalConditionsObserver(observer)
        val notifier = CriticalEventNotifier()
        // the sensors engine reports a failing condition on every flush, and None on every good one
        for (type in listOf(CriticalEventType.GpsDisabled, CriticalEventType.GpsDisabled, CriticalEventType.GpsPermission,
                CriticalEventType.GpsEnabled, CriticalEventType.GpsDisabled, CriticalEventType.None, CriticalEventType.None,
                CriticalEventType.GpsPermission))
            // The second GpsDisabled and the second None are dropped as repeats. GpsDisabled after
            // GpsEnabled and GpsPermission after None are passed on, so six of the eight reports
            // reach the observer.
            notifier.report(DriveSdkImpl, type)
        assertEquals(listOf(CriticalEventType.GpsDisabled, CriticalEventType.GpsPermission, CriticalEventType.GpsEnabled,
                CriticalEventType.GpsDisabled, CriticalEventType.None, CriticalEventType.GpsPermission), seen)
    }
}
