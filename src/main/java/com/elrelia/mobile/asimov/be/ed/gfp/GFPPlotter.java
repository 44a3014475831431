/*
 * Streams gravity-processing values to a real-time plotting screen for debugging. The constructor
 * registers with RealTimePlotterActivity only when the configuration is not in shadow mode. The
 * activity then supplies a Handler through setPlotterHandler and clears it through
 * onActivityDestroyed. Each feed call builds 13 entries in a fixed order and posts them to that
 * handler, so nothing is sent while no handler is set.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import android.os.Handler;
import android.os.Message;

import com.elrelia.mobile.asimov.OSScreens.charts.RealTimePlotterActivity;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterClient;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterData;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterEntry;
import com.elrelia.mobile.asimov.algs.ForceVector;

import java.util.ArrayList;

/**
 * Gravity Force Processor plotter class.
 * <p/>
 * This class providing debugging information at real time
 * 
 */
public class GFPPlotter implements RealTimePlotterClient {

	/**
	 * Stays null until the activity calls setPlotterHandler; feed checks it before sending.
	 */
	private Handler activityHandler;
	private GFPConfiguration gfpConfiguration;

	public GFPPlotter(GFPConfiguration gfpConfiguration) {
		this.gfpConfiguration = gfpConfiguration;

		// A plotter in shadow mode never registers, so it never receives a handler and feed stays
		// silent.
		if (isActive())
			RealTimePlotterActivity.registerClient(this);
	}

	/**
	 * @return true if the configuration is not in shadow mode
	 */
	private boolean isActive() {
		return !gfpConfiguration.isShadow();
	}

	/**
	 * Add the input entries to the real time plotter activity
	 * 
	 * @param measurementVector
	 *            3 axes measurement vector
	 * @param gravityVector
	 *            3 axes gravity vector
	 * @param slowGravityVector
	 *            3 axes slow gravity vector
	 */
	public void feed(ForceVector measurementVector, ForceVector gravityVector, ForceVector slowGravityVector,
			double[] kinematicsAvg) {

		// Shadow mode is checked again here, so feed sends nothing in shadow mode even if a
		// handler has been set.
		if (activityHandler != null && isActive()) {
			ArrayList<RealTimePlotterEntry> entries = new ArrayList<RealTimePlotterEntry>();

			if (measurementVector != null) {
				entries.add(new RealTimePlotterEntry("Acc X", (float) measurementVector.rVector[0], true, true));
				entries.add(new RealTimePlotterEntry("Acc Y", (float) measurementVector.rVector[1], true, true));
				entries.add(new RealTimePlotterEntry("Acc Z", (float) measurementVector.rVector[2], true, true));
			} else {
				entries.add(new RealTimePlotterEntry("Acc X", 0, false, true));
				entries.add(new RealTimePlotterEntry("Acc Y", 0, false, true));
				entries.add(new RealTimePlotterEntry("Acc Z", 0, false, true));
			}

			if (gravityVector != null) {
				entries.add(new RealTimePlotterEntry("Gravity X", (float) gravityVector.rVector[0], true, true));
				entries.add(new RealTimePlotterEntry("Gravity Y", (float) gravityVector.rVector[1], true, true));
				entries.add(new RealTimePlotterEntry("Gravity Z", (float) gravityVector.rVector[2], true, true));
			} else {
				entries.add(new RealTimePlotterEntry("Gravity X", 0, false, true));
				entries.add(new RealTimePlotterEntry("Gravity Y", 0, false, true));
				entries.add(new RealTimePlotterEntry("Gravity Z", 0, false, true));
			}

			if (slowGravityVector != null) {
				entries.add(new RealTimePlotterEntry("Slow Gravity X", (float) slowGravityVector.rVector[0], true, true));
				entries.add(new RealTimePlotterEntry("Slow Gravity Y", (float) slowGravityVector.rVector[1], true, true));
				entries.add(new RealTimePlotterEntry("Slow Gravity Z", (float) slowGravityVector.rVector[2], true, true));
			} else {
				entries.add(new RealTimePlotterEntry("Slow Gravity X", 0, false, true));
				entries.add(new RealTimePlotterEntry("Slow Gravity Y", 0, false, true));
				entries.add(new RealTimePlotterEntry("Slow Gravity Z", 0, false, true));
			}

			// kinematicsAvg is not null-checked and must hold at least three values; these entries
			// pass false as the fourth argument, unlike the vector entries.
			entries.add(new RealTimePlotterEntry("Avg Kinematics X", (float) kinematicsAvg[0], true, false));
			entries.add(new RealTimePlotterEntry("Avg Kinematics Y", (float) kinematicsAvg[1], true, false));
			entries.add(new RealTimePlotterEntry("Avg Kinematics Z", (float) kinematicsAvg[2], true, false));
			// The value is the Euclidean length of the three averages, e.g. (3, 4, 0) gives sqrt(9
			// + 16 + 0) = 5.
			entries.add(new RealTimePlotterEntry("abs Kinematics X", (float) Math.sqrt(
					Math.pow(kinematicsAvg[0], 2) + Math.pow(kinematicsAvg[1], 2) + Math.pow(kinematicsAvg[2], 2)),
					true, false));

			RealTimePlotterData plotterData = new RealTimePlotterData(entries, this);
			// Message.obtain takes a message from Android's pool, and sendToTarget queues it to
			// the handler's thread rather than drawing here.
			Message msg = Message.obtain(activityHandler, RealTimePlotterData.PLOTTER_DATA_MESSAGE, plotterData);
			msg.sendToTarget();
		}
	}

	@Override
	public void onActivityDestroyed() {
		// After this, feed sends nothing until a new handler is set.
		activityHandler = null;
	}

	@Override
	public void setPlotterHandler(Handler handler) {
		activityHandler = handler;
	}
}
