/*
 * Abstract base for outgoing V5 messages, holding the header fields the subclasses share: sequence
 * number, formatted time, unit id, firmware version, numeric type and a UTC timestamp. Subclass
 * constructors call the three-argument constructor first. It formats the server date with the
 * shared formatter, reads the protocol version from Configurator and copies the code out of the
 * V5OutMessageType. Subclasses reuse serverDateFormat for their own timestamps. sequenceNumber
 * stays 0 until setSequenceNumber is called.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.utilities.truetime.TrueTime;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class V5MessageBase {

    @SerializedName("sequenceNumber")
    public long sequenceNumber = 0;

    @SerializedName("time")
    public String time;

    @SerializedName("unitId")
    public long unitId;

    @SerializedName("fwVersion")
    public int fwVersion;

    @SerializedName("type")
    public int type;

    /**
     * Written under the JSON key timeStampUTC, not under the field name; when filled it holds
     * epoch milliseconds from TrueTime.
     */
    @SerializedName("timeStampUTC")
    public long timeStamp;

    /**
     * Shared by all subclasses. Locale.US keeps digits ASCII on any device locale, and ZZZZ prints
     * the zone as an offset such as +0200. Formatting is synchronized, since messages are built on
     * several threads.
     */
    protected static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US) {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    };

    public V5MessageBase() {

    }

    public V5MessageBase(V5OutMessageType type, Date serverDate, long unitId) {
        this.time = serverDateFormat.format(serverDate);
        this.unitId = unitId;
        this.fwVersion = fwVersion();
        this.type = type.type;
        // timeStamp is filled only once TrueTime is initialized; otherwise it stays 0. Outside an
        // active trip it takes TrueTime's current time.
        if (TrueTime.isInitialized()) {
            if (Dal.getInstance().isTripActive()) {
                if (timeStamp != 0) {
                    timeStamp = TrueTime.now().getTime();
                }
            } else {
                timeStamp = TrueTime.now().getTime();
            }
        }
    }

    /**
     * Read from Configurator on each construction, so a changed protocolVersion applies to
     * messages built afterwards.
     */
    private static int fwVersion() {
        return Configurator.get().getInteger("protocolVersion");
    }

    public int getFwVersion() {
        return fwVersion;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setSequenceNumber(long value) {
        this.sequenceNumber = value;
    }

    public void setType(V5OutMessageType type) {
        this.type = type.type;
    }
}
