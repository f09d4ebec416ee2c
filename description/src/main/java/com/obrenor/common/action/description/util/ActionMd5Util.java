package com.obrenor.common.action.description.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class ActionMd5Util {

	/**
	 * The 32 lowercase hex digits of the MD5 of the text's UTF-8 bytes.
	 */
	public static String lower32(String text) {
		// Null text throws NullPointerException from getBytes.
		return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
	}
}
