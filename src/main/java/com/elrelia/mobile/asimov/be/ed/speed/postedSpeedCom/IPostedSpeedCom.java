/*
 * Posted-speed lookup around a position, with start and stop around its use.
 */
package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom;

import com.elrelia.mobile.asimov.be.sensors.Position;

public interface IPostedSpeedCom {

    void start();
    void stop();


    void getPostedSpeedData(Position position, double radiusInMeter, double posAccuracy);

}
