/*
 * Trims comment text down to its first line, cutting at an HTML break tag or a line ending, and
 * pulls a parameter's description out of its tag text.
 */
package com.obrenor.common.action.description.util;

public class CommentUtil {

	public static String getFirstCommentLine(String content) {
		// Null becomes an empty string here, whereas getFirstLine itself returns null for null
		// input.
		return null == content ? "" : getFirstLine(content);
	}
	public static String getFirstLine(String content) {
		String s = null;
		if (null != content) {

			// Cutting at the break tag first means "a<br>b\nc" yields "a".
			int i = content.indexOf("<br>");
			if (i > -1) {
				content = content.substring(0, i);
			}

			i = content.indexOf("\n");
			if (i > -1) {
				content = content.substring(0, i);
				content = content.replace("\r", "");
			}

			// Covers lone carriage-return line endings, which the newline check misses.
			i = content.indexOf("\r");
			if (i > -1) {
				content = content.substring(0, i);
			}

			s = content;

		}
		return s;
	}

	public static String getParamComment(String content) {
		String s = null;
		if (null != content) {

			// skip the parameter name before the first space
			int i = content.indexOf(" ");
			// The leading space is kept and removed by trim below; text with no space is kept
			// whole.
			if (i > -1) {
				content = content.substring(i);
			}

			i = content.indexOf("\n");
			if (i > -1) {
				content = content.substring(0, i);
				content = content.replace("\r", "");
			}

			i = content.indexOf("\r");
			if (i > -1) {
				content = content.substring(0, i);
			}

			content= content.replace("\r", "");
			content= content.replace("\n", "");
			content= content.trim();
			s = content;
		}
		return s;
	}

}
