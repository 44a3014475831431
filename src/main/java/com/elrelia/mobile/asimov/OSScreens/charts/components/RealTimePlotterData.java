/*
 * Pairs a list of entries with the client that sent them. The constructor keeps the caller's list
 * object, so later changes to that list show here.
 */
package com.elrelia.mobile.asimov.OSScreens.charts.components;

import java.util.ArrayList;

public class RealTimePlotterData {
	public static final int PLOTTER_DATA_MESSAGE = 1;
	public ArrayList<RealTimePlotterEntry> entryList;
	public RealTimePlotterClient sender;

	public RealTimePlotterData(ArrayList<RealTimePlotterEntry> entryList, RealTimePlotterClient sender) {
		super();
		this.entryList = entryList;
		this.sender = sender;
	}

}
