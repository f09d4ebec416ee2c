package com.obrenor.common.util;

/**
 * 字节工具类
 */
public class OnlyByteUtil {

	/**
	 * Unsigned value of the byte, 0 to 255.
	 */
	public static int byteToInt(byte b) {
		// Masking drops the sign extension, so (byte) 0xC0 gives 192, not -64.
		return b & 0xff;
	}
}
