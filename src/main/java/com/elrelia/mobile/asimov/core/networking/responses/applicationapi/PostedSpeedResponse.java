/*
 * Exposes speedLimit, geoHash and direction through getters only; fields left unset read as 0 or
 * null.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

public class PostedSpeedResponse
{
	int speedLimit;
	String geoHash;
	String direction;

	public String getDirection()
	{
		return direction;
	}

	public String getGeoHash()
	{
		return geoHash;
	}

	public int getSpeedLimit()
	{
		return speedLimit;
	}
}
