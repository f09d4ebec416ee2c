/*
 * Tells whether an element carries DocIgnore; a null element counts as not ignored.
 */
package com.obrenor.common.action.description.util;

import com.obrenor.common.action.description.annotation.DocIgnore;

import java.lang.reflect.AnnotatedElement;

public class ActionIgnoreUtil {

	public static boolean isIgnore(AnnotatedElement e) {
		return null != e && null != e.getAnnotation(DocIgnore.class);
	}
}
