/*
 * Turns a bearing in degrees into one of eight compass points, each with a short display label.
 */
package com.elrelia.mobile.asimov.domain;

/*
 * Indicates geographical direction
 */
public enum Direction {
	N(0,"N"),
	NE(45,"NE"),
	E(90,"E"),
	SE(135,"SE"),
	S(180,"S"),
	SW(225,"SW"),
	W(270,"W"),
	NW(315,"NW"),
	/**
	 * Closes the circle at 360, so bearings near the top of the range round to a point whose label
	 * is still N.
	 */
	N0(360,"N"),
	UNKNOWN(-1,"--");
    private final int angle;
    private final String label;
    Direction(int angle,String label)
    {
    	this.angle = angle;
    	this.label = label;
    }
    
    public String getLabel()
    {
    	return label;
    }

    /*
     * Convert angle to direction enum
     */
    public static Direction valueOf(double bearing)
    {
    	//safety net
    	bearing = bearing%360;
    	
    	// Walks adjacent pairs in declaration order. A bearing between two angles goes to the
    	// lower one if it is less than 22 degrees past it, otherwise to the upper. Example: 30
    	// lies in 0..45 and 30 - 0 >= 22, so NE; 20 gives N.
    	Direction previousDirection, nextDirection;
    	Direction[] directions = Direction.values();
    	for (int i = 1; i<directions.length; i++) {
    		previousDirection = directions[i-1];
    		nextDirection = directions[i];
    		if (bearing>=previousDirection.angle && bearing<=nextDirection.angle)
    		{
    			if (bearing - previousDirection.angle < 22)
    				return previousDirection;
    			else
    				return nextDirection;
    		}
    	}
    	// Reached for negative or NaN bearings, since the % keeps the sign and no pair then
    	// matches.
    	return Direction.UNKNOWN;
    }
    
}
