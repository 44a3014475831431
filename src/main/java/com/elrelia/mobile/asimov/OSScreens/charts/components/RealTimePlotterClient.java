/*
 * Receives an Android Handler to use, and a call when the activity is destroyed.
 */
package com.elrelia.mobile.asimov.OSScreens.charts.components;

import android.os.Handler;

public interface RealTimePlotterClient {
	void setPlotterHandler(Handler handler);

	void onActivityDestroyed();
}
