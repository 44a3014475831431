/*
 * Packs one second of driving data into a fixed-point binary record and renders it as an uppercase
 * hex string. The data is speed, heading, position, time and a list of accelerometer samples. The
 * constructor converts each value to integer units and pre-serializes every sample through
 * AccelerometerData.getAsByteArray into accelDataList. getBytesAsHexString then concatenates the
 * header fields and the sample bytes in a fixed order. The id is set separately through setId and
 * is not part of the encoded form.
 */
package com.elrelia.mobile.asimov.managers.accidentReportManager.models;

import com.google.android.gms.common.util.Hex;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class OneSecondAccelerometerData {

    private short speed;

    private short heading;

    private int lat;

    private int lng;

    private int timeStamp;

    private byte samplesCount;

    private List<byte[]> accelDataList = new ArrayList<>();

    private List<AccelerometerData> rawAccelerometerDataList;

    private long id;

    public OneSecondAccelerometerData() {
    }

    public OneSecondAccelerometerData(double speedKmh, double heading, double lat, double lng, long timeStamp, List<AccelerometerData> accelerometerList) {

        // Speed is kept in hundredths of km/h and heading in tenths, both clamped to the short
        // range. For example, 72.35 km/h becomes 7235, and anything above 327.67 km/h is stored as
        // 32767.
        this.speed = (short) doubleToIntBeforeShort(speedKmh, 100);
        this.heading = (short) doubleToIntBeforeShort(heading, 10);
        // Coordinates become millionths of a degree, truncated toward zero rather than rounded;
        // for example, 1.5 gives 1500000.
        this.lat = (int) (lat * 1000000);
        this.lng = (int) (lng * 1000000);
        // Milliseconds become whole seconds by integer division, so 1500 ms gives 1, and the
        // result is cast to int.
        this.timeStamp = (int) (timeStamp / 1000);

        // The caller's list is kept as given and also read right away. A null list throws here,
        // and an empty list yields a record with a zero sample count.
        this.rawAccelerometerDataList = accelerometerList;

        for (AccelerometerData data : rawAccelerometerDataList) {
            accelDataList.add(data.getAsByteArray());
        }

        // The count is stored as a single signed byte taken straight from the list size and
        // written as-is into the record header.
        this.samplesCount = (byte) accelerometerList.size();
    }

    /**
     * Same scale, round and clamp steps as the sample class, but with a caller-given multiplier.
     */
    private int doubleToIntBeforeShort(double d, int mul) {

        int value = (int) Math.round(d * mul);

        if (value > Short.MAX_VALUE)
            return Short.MAX_VALUE;
        else if (value < Short.MIN_VALUE)
            return Short.MIN_VALUE;

        return value;
    }

    public List<byte[]> getAccelDataList() {
        return accelDataList;
    }

    /**
     * Layout is speed (2 bytes), heading (2), lat (4), lng (4), timestamp (4), count (1), then 6
     * bytes per sample, all big-endian. With 10 samples that is 17 + 60 = 77 bytes, shown as 154
     * hex characters.
     */
    public String getBytesAsHexString() {

        byte[] speedBytes = ByteBuffer.allocate(2).putShort(speed).array();
        byte[] headingBytes = ByteBuffer.allocate(2).putShort(heading).array();
        byte[] latBytes = ByteBuffer.allocate(4).putInt(lat).array();
        byte[] lngBytes = ByteBuffer.allocate(4).putInt(lng).array();
        byte[] timeStampBytes = ByteBuffer.allocate(4).putInt(timeStamp).array();
        byte[] samplesCountBytes = new byte[]{samplesCount};

        // Sample arrays are flattened into one buffer, so its size is found first by summing their
        // lengths.
        int samplesSize = 0;
        for (byte[] arr : accelDataList) {
            samplesSize += arr.length;
        }

        byte[] accelBytesList = new byte[samplesSize];
        int i = 0;
        for (byte[] arr : accelDataList) {
            for (byte b : arr) {
                accelBytesList[i] = b;
                i++;
            }
        }

        byte[] oneSecondAccelerometerDataInByteArray = new byte[speedBytes.length + headingBytes.length + latBytes.length
                + lngBytes.length + timeStampBytes.length + samplesCountBytes.length + samplesSize];

        ByteBuffer bb = ByteBuffer.wrap(oneSecondAccelerometerDataInByteArray);
        bb.put(speedBytes);
        bb.put(headingBytes);
        bb.put(latBytes);
        bb.put(lngBytes);
        bb.put(timeStampBytes);
        bb.put(samplesCountBytes);
        bb.put(accelBytesList);

        return Hex.bytesToStringUppercase(bb.array());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Speed and heading are divided with integer division here, so fractions are dropped; for
        // example, a stored speed of 7235 prints as 72.
        return "OneSecondAccelerometerData{" +
                "id=" + id +
                ", speed=" + speed / 100 +
                ", heading=" + heading / 10 +
                ", lat=" + lat +
                ", lng=" + lng +
                ", timeStamp=" + timeStamp +
                ", samplesCount=" + samplesCount +
                ", rawAccelerometerDataList=" + rawAccelerometerDataList +
                '}';
    }
}
