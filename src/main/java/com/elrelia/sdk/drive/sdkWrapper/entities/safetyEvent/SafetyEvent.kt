/*
 * Mutable record of one detected driving event: its category, type, severity, peak values,
 * confidence, location, heading, timing and speeds.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent

class SafetyEvent {
    var category: DrivingEventCategory = DrivingEventCategory.DrivingEventCategoryUnknown
    var type: DrivingEventType = DrivingEventType.DrivingEventTypeUnknown
    /**
     * Defaults to -1, as gpsConfidence does, while the other numbers default to 0.0, so an unset
     * ID is distinguishable from zero.
     */
    var eventID: Int = -1
    var severity: DrivingEventSeverity = DrivingEventSeverity.DrivingEventSeverityNone
    var maxSpeed: Double = 0.0
    var maxX: Double = 0.0
    var maxY: Double = 0.0
    var maxZ: Double = 0.0
    var eventConfidence: Double = 0.0
    var gpsConfidence: Int = -1
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var heading: Double = 0.0
    var time: Double = 0.0
    var duration: Double = 0.0
    var startSpeed: Double = 0.0
    var endSpeed: Double = 0.0
    var label: String = ""
}
