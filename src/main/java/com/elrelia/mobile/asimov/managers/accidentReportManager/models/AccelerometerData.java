/*
 * Stores one three-axis accelerometer sample as 16-bit fixed-point values, with a long timestamp
 * kept alongside. Each axis is multiplied by 1000, rounded and clamped to the short range.
 * getAsByteArray serializes only the three axes into six big-endian bytes, and
 * OneSecondAccelerometerData concatenates those bytes into its record.
 */
package com.elrelia.mobile.asimov.managers.accidentReportManager.models;

import java.nio.ByteBuffer;

public class AccelerometerData {

    private short accX;
    private short accY;
    private short accZ;

    private long timeStamp;


    public AccelerometerData() {
    }

    public AccelerometerData(double accX, double accY, double accZ, long timeStamp) {
        this.accX = (short) doubleToIntBeforeShort(accX);
        this.accY = (short) doubleToIntBeforeShort(accY);
        this.accZ = (short) doubleToIntBeforeShort(accZ);
        this.timeStamp = timeStamp;
    }

    /**
     * Scales by 1000 and rounds, then clamps to [-32768, 32767] so the later cast to short cannot
     * wrap. For example, 9.81 gives 9810, while 40.0 gives 40000, which clamps to 32767.
     */
    private int doubleToIntBeforeShort(double d) {

        int result = (int) Math.round(d * 1000);

        if (result > Short.MAX_VALUE)
            return Short.MAX_VALUE;
        else if (result < Short.MIN_VALUE)
            return Short.MIN_VALUE;

        return result;
    }

    public short getAccX() {
        return accX;
    }

    public short getAccY() {
        return accY;
    }

    public short getAccZ() {
        return accZ;
    }

    /**
     * Writes X, Y, Z in that order, two bytes each, high byte first (ByteBuffer's default
     * big-endian order). For example, accX 9810 becomes 0x26 0x52. The timestamp is not included.
     */
    public byte[] getAsByteArray() {
        byte[] myByteArray = new byte[6];

        byte[] xBytes = ByteBuffer.allocate(2).putShort(accX).array();
        byte[] yBytes = ByteBuffer.allocate(2).putShort(accY).array();
        byte[] zBytes = ByteBuffer.allocate(2).putShort(accZ).array();

        ByteBuffer bb = ByteBuffer.wrap(myByteArray);
        bb.put(xBytes);
        bb.put(yBytes);
        bb.put(zBytes);

        return bb.array();
    }

    public long getTimeStamp() {
        return timeStamp;
    }



    @Override
    public String toString() {
        return "AccelerometerData{" +
                "accX=" + accX +
                ", accY=" + accY +
                ", accZ=" + accZ +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
