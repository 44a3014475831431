/*
 * Pairs an int duty status code with the time of the update; both fields are private and set only
 * by the constructor.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.ScoreBoard;

import java.util.Date;

public class DutyStatusUpdate {

    private int dutyStatusType;
    private Date updatedTimeUtc;

    public DutyStatusUpdate(int dutyStatusType, Date updatedTimeUtc) {
        this.dutyStatusType = dutyStatusType;
        this.updatedTimeUtc = updatedTimeUtc;
    }
}
