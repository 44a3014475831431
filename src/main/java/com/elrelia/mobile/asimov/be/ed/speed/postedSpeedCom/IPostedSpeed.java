/*
 * Callback that receives posted-speed data from the cache or from the server.
 */
package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom;

import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;

public interface IPostedSpeed {

    void updatePostedSpeed(ReturnedPostedSpeedData speedData);
}
