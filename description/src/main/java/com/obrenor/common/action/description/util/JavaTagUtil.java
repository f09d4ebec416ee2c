/*
 * Reads the value of the first Javadoc tag with a given name on a QDox element, giving null when
 * the element or the tag is absent.
 */
package com.obrenor.common.action.description.util;

import com.thoughtworks.qdox.model.DocletTag;
import com.thoughtworks.qdox.model.JavaAnnotatedElement;

public class JavaTagUtil {

	public static String getTagValueByName(JavaAnnotatedElement ja, String property) {
		String name = null;
		if (null != ja) {
			DocletTag dt = ja.getTagByName(property);
			name = getTagValue(dt);
		}
		return name;
	}

	public static String getTagValue(DocletTag docletTag) {
		String value = null;
		if (null != docletTag) {
			value = docletTag.getValue();
		}
		return value;
	}

}
