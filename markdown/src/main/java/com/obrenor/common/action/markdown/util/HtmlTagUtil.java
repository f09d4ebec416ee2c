package com.obrenor.common.action.markdown.util;

/**
 * Removes HTML tags from text taken from Javadoc.
 */
public class HtmlTagUtil {

	/**
	 * Null gives an empty string; "a<br>b" gives "ab".
	 */
	public static String filter(String text) {
		// A "<" with no later ">" is kept, since the pattern needs both, so "a < b" is unchanged.
		return null == text ? "" : text.replaceAll("<[^>]*>", "");
	}
}
