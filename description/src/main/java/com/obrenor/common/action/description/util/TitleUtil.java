/*
 * Cuts a title to its trimmed first line; null passes through.
 */
package com.obrenor.common.action.description.util;

public class TitleUtil {
	
	public static String handle(String title) {

		if (null == title) {
			return title;
		}
		title = CommentUtil.getFirstLine(title);

		return title.trim();
	}
}
