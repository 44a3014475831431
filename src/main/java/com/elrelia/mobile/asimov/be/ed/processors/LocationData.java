/*
 * Holds one location fix: position, heading, speed, accuracy, timing and trip flags. Heading and
 * speed start at -1, and both validity flags start false.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

public class LocationData{
	double		lat      = 0.;
	double		lon      = 0.;
	double		heading  =-1.;
	double		speed    =-1.;
	double      confidence = 0.;
	double      hdop = 0.;
	double      numOfSats = 0.;
	int         timeInterval = 0;
	int         timestamp = 0;
	boolean     positionValid = false;
	boolean     speedValid = false;
	boolean     inTrip = false;
	double distance=0;
}
