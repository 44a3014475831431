/*
 * Converts Java primitives to and from byte arrays and decimal or boolean text for the protocol
 * layer. The swap overloads reverse byte order. The get and to methods write or read through
 * DataOutputStream and DataInputStream, which are big-endian. The plain variants swap, so they
 * produce or consume little-endian bytes, while the NoSwap variants keep big-endian order. The two
 * string conversion methods dispatch on a Class token and call only NoSwap forms. Read failures go
 * to CrashReporter, after which most readers throw ClassCastException.
 */
package com.elrelia.mobile.asimov.v5.protocol.utils;

import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.v5.parameters.UShort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class ByteUtil {
	/**
	 * Each step shifts the accumulated result left 8 and ORs in the next byte from low to high, so
	 * 0x11223344 becomes 0x44332211; masking with 0xff keeps sign extension from >> out of the
	 * result.
	 */
	public static int swap (int v) {
		return ((((((v        ) & 0xff) << 8 |
				  (v >> 8 ) & 0xff) << 8 |
				  (v >> 16) & 0xff) << 8) |
				  (v >> 24) & 0xff);	

	}

	/**
	 * Same accumulation over eight bytes: 0x0102030405060708L becomes 0x0807060504030201L.
	 */
	public static long swap (long v) {
		return (((((((((((v         ) & 0xff) << 8 |
						 (v >> 8  ) & 0xff) << 8 |
						 (v >> 16 ) & 0xff) << 8 |
						 (v >> 24 ) & 0xff) << 8 |
						 (v >> 32 ) & 0xff) << 8 |
						 (v >> 40 ) & 0xff) << 8 |
						 (v >> 48 ) & 0xff) << 8) |
						 (v >> 56 ) & 0xff));
	}

	public static short swap (short v) {
		// v is widened to int with sign extension; masking (v >> 8) drops the sign bits and the
		// cast discards bits above 15, so 0x1234 becomes 0x3412 and 0x80FF becomes 0xFF80.
		return (short) (((v        ) & 0xff) << 8 | (v >> 8 ) & 0xff);
	}

	public static float swap (float v) {
		// floatToIntBits collapses every NaN to one canonical bit pattern before swapping, so NaN
		// payloads do not survive.
		return Float.intBitsToFloat (swap (Float.floatToIntBits (v)));

	}

	public static double swap (double v) {
		return Double.longBitsToDouble (swap (Double.doubleToLongBits (v)));
	}

	/**
	 * Reads the bytes as a big-endian value of the given type and returns its text, or null for
	 * any type not listed; too few bytes for the type end in a ClassCastException from the reader,
	 * and extra trailing bytes are ignored.
	 */
	public static String convertByteArrayToStringUsingType(Class<? extends Object> type, byte[] bytes) {
		if(type == Byte.class) {
			int b = toByte(bytes);
			// toByte is signed, so adding 256 maps 0xFF (-1) to 255 and gives a 0..255 result.
			if(b < 0) b += 256;
			return Integer.toString(b);
		} else if(type == Short.class) {
			return Short.toString(toShortNoSwap(bytes));
		} else if(type == UShort.class) {
			int s = toShortNoSwap(bytes);
			// Same two bytes as Short, but negatives are lifted by 65536, so 0xFF 0xFE (-2) prints
			// as 65534.
			if(s < 0) s += 256 * 256;
			return Integer.toString(s);
		} else if(type == Integer.class) {
			return Integer.toString(toIntNoSwap(bytes));
		} else if(type == Long.class) {
			return Long.toString(toLongNoSwap(bytes));
		} else if(type == String.class) {
			// Uses the platform default charset; trim removes the space padding added on encoding
			// and also any zero or control bytes at either end.
			return new String(bytes).trim();
		} else if(type == Boolean.class) {
			// Only the first byte decides, and any nonzero byte is true.
			if(bytes[0] == 0) return "false";
			else return "true";
		}
		return null;
	}

	/**
	 * Parses text into big-endian bytes for the given type; length matters only for String. A
	 * parse failure is caught and reported, and it returns null, as does an unsupported type.
	 */
	public static byte[] convertStringToByteArrayUsingType(Class<? extends Object> type, String value, int length) {
		try {
			if(type == Byte.class) {
				// Parsed as a short and then truncated to 8 bits, so "255" gives 0xFF and "300"
				// silently becomes 44.
				byte b = (byte)Short.parseShort(value);
				return getBytesNoSwap(b);
			} else if(type == Short.class) {
				// Short.valueOf rejects anything outside -32768..32767 with NumberFormatException,
				// which leads to null.
				return getBytesNoSwap(Short.valueOf(value));
			} else if(type == UShort.class) {
				int val = Integer.parseInt(value);
				// Parsed as int and truncated, so "65534" gives 0xFF 0xFE and "70000" wraps to
				// 4464.
				return getBytesNoSwap((short)val);
			} else if(type == Integer.class) {
				return getBytesNoSwap(Integer.valueOf(value));
			} else if(type == Long.class) {
				return getBytesNoSwap(Long.valueOf(value));
			} else if(type == String.class) {
				// rightPad pads with spaces up to length but never shortens a longer value, and
				// getBytes uses the default charset, so multibyte characters can make the array
				// longer than length.
				value = StringUtils.rightPad(value, length);
				return value.getBytes();
			} else if(type == Boolean.class) {
				// parseBoolean is true only for "true" in any case; anything else, null included,
				// encodes as 0.
				boolean bool = Boolean.parseBoolean(value);
				return bool ? new byte[] {(byte)1} : new byte[] {(byte)0};
			} else {
				ErrorCode.Error.print("Unsupported type " + type.getName());
				return null;
			}
		} catch(Exception e) {
			ErrorCode.Error.print("Protocol error " + e);
			CrashReporter.reportCrash(e);
			return null;
		}		
	}

	/**
	 * Writes the value in little-endian order by swapping before the big-endian write, so Integer
	 * 1 becomes 01 00 00 00. Byte and Boolean are one byte and need no swap. Any other type, Float
	 * and Double included, yields a zero-length array.
	 */
	public static byte[] getBytes(Object type) {			
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		if(type instanceof Short) {
			try {
				dos.writeShort(swap((Short)type));			
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}
		} else if(type instanceof Long) {
			try {
				dos.writeLong(swap((Long)type));			
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}  
		} else if(type instanceof Integer) {
			try {
				dos.writeInt(swap((Integer)type));		
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}  
		} else if(type instanceof Byte) {
			try {
				dos.writeByte(((Byte)type).byteValue());		
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}  
		} else if(type instanceof Boolean) {
			try {
				dos.writeBoolean((Boolean)type);
				dos.close();
			} catch(IOException e) {
				CrashReporter.reportCrash(e);
			}
		}

		return baos.toByteArray();		
	}

	/**
	 * Same as getBytes without swapping, so Integer 1 becomes 00 00 00 01; this is the layout the
	 * string conversion methods write and read.
	 */
	public static byte[] getBytesNoSwap(Object type) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();			

		@SuppressWarnings("resource")
		DataOutputStream dos = new DataOutputStream(baos);

		if(type instanceof Short) {
			try {
				dos.writeShort(((Short)type).shortValue());

				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}
		} else if(type instanceof Long) {
			try {
				dos.writeLong(((Long)type).longValue());		
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}  
		} else if(type instanceof Integer) {
			try {
				dos.writeInt(((Integer)type).intValue());
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			}  
		} else if(type instanceof Byte) {
			try {
				dos.writeByte(((Byte)type).byteValue());	
				dos.close();
			} catch (IOException e) {
				CrashReporter.reportCrash(e);
			} 
		} else if(type instanceof Boolean) {
			try {
				dos.writeBoolean((Boolean)type);
				dos.close();
			} catch(IOException e) {
				CrashReporter.reportCrash(e);
			}
		}

		return baos.toByteArray();		
	}

	/**
	 * Swaps from both ends toward the middle in place; the middle byte of an odd-length array
	 * stays put, and an empty or one-byte array is unchanged.
	 */
	public static void reverse(byte[] arr) {
		byte temp;
		for(int i = 0, j = arr.length - 1; i < j; i++, j--) {
			temp = arr[i];
			arr[i] = arr[j];
			arr[j] = temp;
		}		
	}

	/**
	 * An empty array raises EOFException, which is reported before returning 0, the same result as
	 * a real zero byte.
	 */
	public static byte toByte(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		DataInputStream dos = new DataInputStream(baos);

		try {
			return dos.readByte();
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}	

		return 0;
	}

	public static int toInt(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		@SuppressWarnings("resource")
		DataInputStream dos = new DataInputStream(baos);

		try {
			// Reads the first four bytes big-endian and swaps them, so 01 00 00 00 yields 1; fewer
			// than four bytes reach the exception below.
			return ByteUtil.swap(dos.readInt());
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}

		// this function cannot return an error value so throw exception instead
		throw new ClassCastException("Byte Array cannot be cast to short type");
	}

	public static int toIntNoSwap(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		@SuppressWarnings("resource")
		DataInputStream dos = new DataInputStream(baos);

		try {
			// Big-endian: 00 00 00 01 yields 1.
			return dos.readInt();
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}
		// this function cannot return an error value so throw exception instead
		throw new ClassCastException("Byte Array cannot be cast to int type");
	}

	public static long toLong(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		@SuppressWarnings("resource")
		DataInputStream dos = new DataInputStream(baos);
		try {
			// Eight bytes taken as little-endian.
			return ByteUtil.swap(dos.readLong());
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}

		// this function cannot return an error value so throw exception instead
		throw new ClassCastException("Byte Array cannot be cast to short type");
	}

	public static long toLongNoSwap(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		@SuppressWarnings("resource")
		DataInputStream dos = new DataInputStream(baos);
		try {
			return dos.readLong();
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}

		// this function cannot return an error value so throw exception instead
		throw new ClassCastException("Byte Array cannot be cast to short type");
	}

	public static short toShort(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		@SuppressWarnings("resource")
		DataInputStream dos = new DataInputStream(baos);
		try {
			// Two bytes taken as little-endian: 0x34 0x12 yields 0x1234.
			return ByteUtil.swap(dos.readShort());
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}

		// this function cannot return an error value so throw exception instead
		throw new ClassCastException("Byte Array cannot be cast to short type");
	}

	public static short toShortNoSwap(byte[] b) {
		ByteArrayInputStream baos = new ByteArrayInputStream(b);
		@SuppressWarnings("resource")
		DataInputStream dos = new DataInputStream(baos);
		try {
			// Big-endian: 0x12 0x34 yields 4660.
			return dos.readShort();
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
		}

		// this function cannot return an error value so throw exception instead
		throw new ClassCastException("Byte Array cannot be cast to short type");
	}	
}
