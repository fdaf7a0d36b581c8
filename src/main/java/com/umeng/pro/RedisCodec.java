package com.umeng.pro;

import java.io.UnsupportedEncodingException;

/**
 * Utility class to cover the de/serialization of string objects.
 * <p/>
 * Everything assumes UTF-8 encoding. Assumes that all entities are stringly typed.
 * 
 */
public final class RedisCodec {

	/**
	 * From an array of strings to redis bytes.
	 */
	public static byte[][] toBytesArray(final String... strings) {
		// A null array throws NullPointerException. A null element throws NullValueException from
		// toBytes.
		final byte[][] b = new byte[strings.length][];
		for (int i = 0; i < strings.length; i++) {
			b[i] = toBytes(strings[i]);
		}
		return b;
	}

	/**
	 * Encode a string value. This method assumes that all Strings will be encoded with UTF-8.
	 * 
	 * @param value
	 *            String to be encoded
	 * @return a byte[] representing the encoded String, encoded in UTF-8
	 */
	public static byte[] toBytes(final String value) {
		try {
			if (value == null) {
				throw new NullValueException("value sent to redis cannot be null");
			}
			// Java guarantees UTF-8 on every platform, so the catch below should not run in
			// practice.
			return value.getBytes("UTF-8");
		} catch (final UnsupportedEncodingException e) {
			throw new RedisEncodingException(e);
		}
	}

	/**
	 * Decode a string from the received bytes. The method assumes that UTF-8 encoding was used. If this is false, then the data will be
	 * received garbled.
	 * 
	 * @param value
	 *            byte[] containing byte elements
	 * @return String read from value
	 */
	public static String fromBytes(final byte[] value) {
		try {
			// A null array throws NullPointerException, not RedisEncodingException.
			return new String(value, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			throw new RedisEncodingException(e);
		}
	}

}
