package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities;

import com.elrelia.mobile.asimov.core.database.Configurator;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds one posted-speed request as a fixed byte layout: a 3-byte prefix, then the random value,
 * length, unit id, type, latitude, longitude, heading, speed and time, then one checksum byte (29
 * bytes in total).
 */
public class PostedSpeedData {
    private static final String mPrefix = "!PS";
    private static final short mLength = 22;
    private static final byte mType = 1;

    private short mRandomValue;
    private int mUnitId;
    private int mLatitude;
    private int mLongitude;
    private short mHeading;
    private short mSpeed;
    private int mTime;


    /**
     * Constructor
     *
     * @param latitude Latitude of location.
     * @param longitude Longitude of location.
     * @param heading Last heading.
     * @param speed Last speed.
     */
    public PostedSpeedData(int latitude, int longitude, short heading, short speed) {
        // nextInt(Short.MAX_VALUE) yields 0..32766, so the cast to short is never negative.
        mRandomValue = (short)new Random().nextInt(Short.MAX_VALUE);
        mUnitId = Configurator.get().getInteger("unitId");
        mLatitude = latitude;
        mLongitude = longitude;
        mHeading = heading;
        mSpeed = speed;
        mTime = (int)(System.currentTimeMillis() / 1000);
    }

    /**
     * Sets the newly generated payload.
     *
     * @param array An array that contains all the data in byte[] format.
     * @return Returns the payload that is ready to be sent to server.
     */
    private byte[] getMeAPayLoad(List<byte[]> array){
        int length = 0;
        for (byte[] field : array) {
            length = length + field.length;
        }
        // One extra byte is reserved at the end for the checksum.
        length = length + 1;
        byte[] payload = new byte[length];
        int position = 0;
        for (byte[] field : array) {
            for (byte b : field) {
                payload[position] = b;
                position++;
            }
        }
        // The checksum XORs every byte from index 3 up to the last data byte. The 3-byte prefix
        // and the checksum slot itself are excluded.
        byte checksum = payload[3];
        for (int i=4; i<length-1; i++){
            checksum = (byte)(checksum ^ payload[i]);
        }
        payload[length-1] = checksum;
        return payload;
    }


    /**
     * Parse the data from class members to a byte[] object.
     *
     * @return Returns the payload that is ready to be sent to server.
     */
    public byte[] parseDataToByteArray(){
        byte[] prefix = mPrefix.getBytes();
        // ByteBuffer defaults to big-endian, so every numeric field is written most significant
        // byte first.
        byte[] randomValue = ByteBuffer.allocate(2).putShort(mRandomValue).array();
        byte[] length = ByteBuffer.allocate(2).putShort(mLength).array();
        byte[] unitId = ByteBuffer.allocate(4).putInt(mUnitId).array();
        byte[] type = new byte[1];
        type[0] = mType;
        byte[] latitude = ByteBuffer.allocate(4).putInt(mLatitude).array();
        byte[] longitude = ByteBuffer.allocate(4).putInt(mLongitude).array();
        byte[] heading = ByteBuffer.allocate(2).putShort(mHeading).array();
        byte[] speed = ByteBuffer.allocate(2).putShort(mSpeed).array();
        byte[] time = ByteBuffer.allocate(4).putInt(mTime).array();
        // The order of the adds below is the wire order. Reordering them changes the message
        // layout.
        List<byte[]> byteList = new ArrayList<byte[]>();
        byteList.add(prefix);
        byteList.add(randomValue);
        byteList.add(length);
        byteList.add(unitId);
        byteList.add(type);
        byteList.add(latitude);
        byteList.add(longitude);
        byteList.add(heading);
        byteList.add(speed);
        byteList.add(time);

        return getMeAPayLoad(byteList);
    }
}
