/*
 * Packs a latitude, longitude, heading and speed into a request, taken either from an Android
 * Location or from a Position plus a separate bearing and speed. getRequestFromLocations turns a
 * set of Locations into one request each, in the set's iteration order.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import android.location.Location;

import com.elrelia.mobile.asimov.be.sensors.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PostedSpeedRequest
{
	double latitude;
	double longitude;
	int heading;
	int speed;

	public PostedSpeedRequest(Location loc)
	{
		this.latitude = loc.getLatitude();
		this.longitude = loc.getLongitude();
		// The casts truncate toward zero, so a bearing of 359.9 becomes 359 and a speed of 13.7
		// becomes 13.
		this.heading = (int)loc.getBearing();
		this.speed = (int)loc.getSpeed();
	}

	public PostedSpeedRequest(Position pos, double bearing, double speed)
	{
		this.latitude = pos.getLatitude();
		this.longitude = pos.getLongitude();
		this.heading = (int)bearing;
		this.speed = (int)speed;
	}

	public static List<PostedSpeedRequest> getRequestFromLocations(Set<Location> locations)
	{
		List<PostedSpeedRequest> requests = new ArrayList<>();

		for (Location location : locations)
		{
			requests.add(new PostedSpeedRequest(location));
		}

		return requests;
	}
}
