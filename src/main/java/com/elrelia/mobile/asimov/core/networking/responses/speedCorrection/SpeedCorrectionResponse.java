package com.elrelia.mobile.asimov.core.networking.responses.speedCorrection;

/**
 * Body of a successful api/Support/OpenSpeedCorrectionCase reply. The app reads no field of it:
 * its arrival alone tells SpeedCorrectionScreen that the case was opened.
 */
public class SpeedCorrectionResponse {
}
