/*
 * Accumulates statistics for one calibration period: event counters, running averages of speed and
 * slope, and a pipe-separated trail of step codes appended by the bearing logic. start stamps the
 * period, and stop or reset clears everything. convertDescritorToType maps the trail to a type
 * code, which toString reports with the counters. Now must be injected before start, getDuration
 * or toString run.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverage;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverageAngular;

public class CalibrationStats {
	public static final String S_DESCRIPTOR_EVENT_MATCH = "EM";
	public static final String S_DESCRIPTOR_EVENT_NO_MATCH = "ENM";

	public static final String S_DESCRIPTOR_EVENT_CANDIDATE_START = "ECS";
	public static final String S_DESCRIPTOR_EVENT_CANDIDATE_MATCH = "ECM";
	public static final String S_DESCRIPTOR_EVENT_CANDIDATE_NO_MATCH = "ECNM";
	public static final String S_DESCRIPTOR_EVENT_CANDIDATE_FINISH = "ECF";

	public static final String S_DESCRIPTOR_CONFIG_GOOD = "CG";
	public static final String S_DESCRIPTOR_CONFIG_BAD = "CB";
	public static final String S_DESCRIPTOR_CONFIG_NULL = "CN";

	public static final String S_DESCRIPTOR_RESET = "RST";

	public static final int I_CALIBRATION_TYPE_UNKNOWN = 0;
	public static final int I_CALIBRATION_TYPE_CONFIG = 1;
	public static final int I_CALIBRATION_TYPE_FROM_SCRATCH = 2;
	public static final int I_CALIBRATION_TYPE_RESET = 3;
	public static final int I_CALIBRATION_TYPE_RECALIBRATION_BAD_CONFIG = 4;
	public static final int I_CALIBRATION_TYPE_RECALIBRATION_CONFIG_NO_MATCH_TRUE = 5;
	public static final int I_CALIBRATION_TYPE_RECALIBRATION_CONFIG_NO_MATCH_FALSE = 6;
	public static final int I_CALIBRATION_TYPE_RECALIBRATION_IN_TRIP = 7;

	public int iEvents;
	public int iPureEvents;
	public int iSevereEvents;
	public int iReverseEvents;

	public LengthLimitedAverage oSpeedWhileCalibrationLA;
	public LengthLimitedAverageAngular oSlopeWhileCalibrationLA;

	public long iCalibrationStartTS;

	String sDescriptor;

	@Inject
	Now now;

	public void appendDescriptor(String pDescriptor) {
		// Codes are recorded only while a period runs, and a code equal to the trail's last one is
		// skipped: "CG", "ENM", "ENM" gives "CG|ENM".
		if (iCalibrationStartTS > 0 && !sDescriptor.endsWith(pDescriptor)) {
			if (!sDescriptor.equals("")) {
				sDescriptor += "|";
			}
			sDescriptor += pDescriptor;
		}
	}

	/**
	 * Later checks override earlier ones, and the final check returns at once. For
	 * "CG|ENM|ECS|ECM|ECF" the config check gives 1, the candidate checks change it to 5, and the
	 * result is 5; the same trail without CG ends at 7.
	 */
	public int convertDescritorToType() {
		int iType = I_CALIBRATION_TYPE_UNKNOWN;

		// Pipes on both sides let only a whole CN code match, so CN is not found inside ECNM.
		if (("|" + sDescriptor + "|").contains("|" + S_DESCRIPTOR_CONFIG_NULL + "|")) {
			iType = I_CALIBRATION_TYPE_FROM_SCRATCH;
		} else if (sDescriptor.contains(S_DESCRIPTOR_CONFIG_GOOD)) {
			iType = I_CALIBRATION_TYPE_CONFIG;
		} else if (sDescriptor.contains(S_DESCRIPTOR_CONFIG_BAD)) {
			iType = I_CALIBRATION_TYPE_RECALIBRATION_BAD_CONFIG;
		} else if (sDescriptor.contains(S_DESCRIPTOR_EVENT_MATCH)) {
			iType = I_CALIBRATION_TYPE_RECALIBRATION_IN_TRIP;
		}

		if (sDescriptor.contains(S_DESCRIPTOR_RESET)) {
			iType = I_CALIBRATION_TYPE_RESET;
		}

		if (sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_START)) {
			// if we were unable to find matching vector using configuration and
			// candidate was finalized and new bearing still does not match config
			if (sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_FINISH) && sDescriptor.contains(S_DESCRIPTOR_CONFIG_GOOD)) {
				iType = I_CALIBRATION_TYPE_RECALIBRATION_CONFIG_NO_MATCH_TRUE;
			}
		}

		if (sDescriptor.contains(S_DESCRIPTOR_EVENT_NO_MATCH)) {
			if (sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_MATCH)) {
				if (sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_FINISH)) {
					iType = I_CALIBRATION_TYPE_RECALIBRATION_CONFIG_NO_MATCH_TRUE;
				}

			}
		}

		if (sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_START)) {
			if (!sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_FINISH)) {
				if (sDescriptor.contains(S_DESCRIPTOR_CONFIG_GOOD)) {
					iType = I_CALIBRATION_TYPE_RECALIBRATION_CONFIG_NO_MATCH_FALSE;
				}
			}

		}

		if (sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_START) && sDescriptor.contains(S_DESCRIPTOR_EVENT_CANDIDATE_FINISH)
				&& !sDescriptor.contains(S_DESCRIPTOR_CONFIG_GOOD)) {
			return I_CALIBRATION_TYPE_RECALIBRATION_IN_TRIP;
		}

		return iType;
	}

	/**
	 * Whole seconds since the period started, from millisecond timestamps.
	 */
	public long getDuration() {
		return (now.getTimestamp() - iCalibrationStartTS) / 1000;
	}

	public void incEvents() {
		iEvents++;
	}

	public void incPureEvents() {
		iPureEvents++;
	}

	public void incReverseEvents() {
		iReverseEvents++;
	}

	public void incSevereEvents() {
		iSevereEvents++;
	}

	public boolean isStarted() {
		return iCalibrationStartTS != 0;
	}

	/**
	 * Clearing the start time also ends the period, so appendDescriptor stops recording.
	 */
	public void reset() {
		iCalibrationStartTS = 0;
		iEvents = 0;
		iPureEvents = 0;
		iSevereEvents = 0;
		iReverseEvents = 0;
		oSpeedWhileCalibrationLA.reset();
		oSlopeWhileCalibrationLA.reset();

		sDescriptor = "";
	}

	public void setSlope(double dGForce) {
		oSlopeWhileCalibrationLA.set(dGForce);
	}

	public void setSpeed(double pDefaultSpeed) {
		oSpeedWhileCalibrationLA.set(pDefaultSpeed);
	}

	/**
	 * Only the first call of a period clears old values and stamps the start; later calls keep
	 * accumulating.
	 */
	public void start() {
		if (iCalibrationStartTS == 0) {
			reset();
			iCalibrationStartTS = now.getTimestamp();
		}
	}

	public void stop() {
		reset();
	}

	@Override
	public String toString() {
		long lDuration = getDuration();

		return "type=" + convertDescritorToType() + ", duration=" + lDuration + ", events=" + iEvents + ", pure_events=" + iPureEvents + ", severe_events=" + iSevereEvents
				+ ", reverse_events=" + iReverseEvents + ", avg_speed=" + String.format("%.0f",  oSpeedWhileCalibrationLA.getAny()) + ", avg_slope=" + String.format("%.0f", oSlopeWhileCalibrationLA.getAny())+ ", descriptor=[" + sDescriptor + "]";
	}

	/**
	 * Both averages get a length limit of 100000000 entries.
	 */
	public CalibrationStats() {
		oSpeedWhileCalibrationLA = new LengthLimitedAverage(100000000);
		oSlopeWhileCalibrationLA = new LengthLimitedAverageAngular(100000000);

		iCalibrationStartTS = 0;

		sDescriptor = "";
	}
}
