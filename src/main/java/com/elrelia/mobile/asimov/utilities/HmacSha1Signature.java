/*
 * Computes an HMAC-SHA1 of a string with a string key and returns it as lowercase hex.
 */
package com.elrelia.mobile.asimov.utilities;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Signature
{
	private static final String	HMAC_SHA1_ALGORITHM	= "HmacSHA1";
	
	private static String	toHexString(final byte[] bytes)
	{
		Formatter formatter = new Formatter();
		
		for (byte b : bytes) {
			// Two lowercase hex digits per byte, with each byte taken as unsigned, so the 20-byte
			// SHA-1 MAC becomes 40 characters.
			formatter.format("%02x", b);
		}
		
		return formatter.toString();
	}
	
	/**
	 * @param data
	 * 		The data to be signed.
	 * @param key
	 * 		The secret key.
	 *
	 * @return
	 * 		The hex-encoded RFC 2104-compliant HMAC digest.
	 */
	public static String	calculateRFC2104HMAC(String data, String key)
			throws SignatureException, NoSuchAlgorithmException, InvalidKeyException
	{
		// Key and data both use getBytes with the platform default charset, so a verifier must
		// encode non-ASCII input the same way.
		SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
		Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
		mac.init(signingKey);
		
		return toHexString(mac.doFinal(data.getBytes()));
	}
}
