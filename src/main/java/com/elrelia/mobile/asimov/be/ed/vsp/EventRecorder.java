/*
 * Records driving samples for an event and packs them into a compact string. start resets the list
 * and sets the reference position; update keeps only every fifth call and stores seven single-byte
 * values per kept sample. serialize writes a header with the start position, then the bytes,
 * deflates them and Base64-encodes the result.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import android.util.Base64;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.apache.commons.lang.StringUtils;

public class EventRecorder {
	/**
	 * With counter reset to 0 by start, updates 5, 10, 15 and so on are recorded.
	 */
	private static final int SAMPLE_RATE = 5;
	private int counter;
	private Position lastPos;

	private List<Record> records = new ArrayList<Record>();
	private Position startPos;

	/**
	 * Each field is a narrowed byte, so values outside -128..127 wrap during the cast.
	 */
	private static class Record {
		byte accx;
		byte accy;
		byte accz;
		byte heading;
		byte latitude;
		byte longitude;
		byte speed;
	}

	public String serialize() {
		if (records.size() == 0) return "";
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try {
			DataOutputStream dos = new DataOutputStream(new DeflaterOutputStream(outStream));

			// The header holds the start position in millionths of a degree; 32.5 becomes
			// 32500000.
			if (startPos != null) {
				dos.writeInt((int) (startPos.getLatitude() * 1000000));
				dos.writeInt((int) (startPos.getLongitude() * 1000000));
			} else {
				dos.writeInt(0);
				dos.writeInt(0);
			}

			// Write order is accx, accy, accz, latitude, longitude, speed, heading, which differs
			// from the field declaration order.
			for (Record record : records) {
				dos.write(record.accx);
				dos.write(record.accy);
				dos.write(record.accz);
				dos.write(record.latitude);
				dos.write(record.longitude);
				dos.write(record.speed);
				dos.write(record.heading);
			}

			dos.flush();
			// Closing the deflating stream finishes the compressed data before the bytes are read.
			dos.close();

			// the result is truncated to at most 1900 characters
			String base64 = Base64.encodeToString(outStream.toByteArray(), Base64.NO_WRAP);
			return StringUtils.left(base64, 1900);
		} catch (IOException e) {
			ErrorCode.Error.print("Error serializing event recording", e);
			CrashReporter.reportCrash(e);
			return "";
		}
	}

	public void start(Position position) {
		records.clear();
		counter = 0;
		// An invalid position leaves startPos and lastPos as they were.
		if (position.isValid()) {
			startPos = position;
			lastPos = position;
		}
	}

	public void update(double x, double y, double z, Position pos, double speed, double course) {
		if (++counter % SAMPLE_RATE != 0)
			return;

		Record record = new Record();
		record.accx = (byte) x;
		record.accy = (byte) y;
		record.accz = (byte) z;
		// Position fields are deltas from the previous recorded position in units of 0.00001
		// degree; a move of 0.0001 stores 10. Without a valid position, these fields and speed and
		// heading stay 0.
		if (startPos != null && pos.isValid()) {
			record.latitude = (byte) ((pos.getLatitude() - lastPos.getLatitude()) * 100000);
			record.longitude = (byte) ((pos.getLongitude() - lastPos.getLongitude()) * 100000);
			lastPos = pos;
			record.speed = (byte) speed;
			// Halving the course gives a range in which 90 stores 45.
			record.heading = (byte) (course / 2);
		}
		records.add(record);
	}
}
