/*
 * Fake IPostedSpeedCom that answers synchronously: each request immediately calls back with limit
 * 20 and a 10 percent threshold stamped with the current time. start and stop do nothing.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.IPostedSpeed;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.IPostedSpeedCom;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.PostedSpeedError;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;
import com.elrelia.mobile.asimov.be.sensors.Position;

public class PostedSpeedComTest implements IPostedSpeedCom {

    private IPostedSpeed mCallback;
    private int cnt = 0;
    public PostedSpeedComTest(IPostedSpeed callback) {
        mCallback = callback;
    }
    @Override
    public void start() {
    }
    @Override
    public void stop() {
    }
    @Override
    public void getPostedSpeedData(Position position, double heading, double speed) {
        ReturnedPostedSpeedData d = new ReturnedPostedSpeedData();
        d.setLimit(20);
        d.setThreshold(10);
        d.setIsPercent(true);
        d.setError(PostedSpeedError.PS_ERROR_NO_ERROR);
        // Pre-increment makes the 5th, 10th, 15th and later requests report NO_CONNECT instead of
        // success.
        if (++cnt % 5 == 0)
            d.setError(PostedSpeedError.PS_ERROR_NO_CONNECT);
        d.setTimestamp(System.currentTimeMillis());
        mCallback.updatePostedSpeed(d);
    }
}
