package com.obrenor.common.action.markdown.util;

/**
 * Parses example values, falling back to a default when the text is null or not a number.
 */
public class DocUtil {

	public static Long parseLong(String text, Long defaultValue) {
		try {
			// Surrounding whitespace is trimmed, so " 7 " gives 7. Text such as "cheap" gives the
			// default.
			return null == text ? defaultValue : Long.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static Double parseDouble(String text, Double defaultValue) {
		try {
			return null == text ? defaultValue : Double.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
