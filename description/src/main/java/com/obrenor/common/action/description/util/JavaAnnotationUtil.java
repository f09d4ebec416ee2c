/*
 * Looks up annotations by fully qualified type name in a QDox annotation list and reads their
 * named parameters, returning null whenever an argument is null or nothing matches.
 */
package com.obrenor.common.action.description.util;

import com.thoughtworks.qdox.model.JavaAnnotation;

import java.util.List;

public class JavaAnnotationUtil {
	public static JavaAnnotation getJavaAnnotation(String annotationName, List<JavaAnnotation> jas) {
		JavaAnnotation ja = null;
		if (null != annotationName && null != jas) {
			for (JavaAnnotation javaAnnotation : jas) {
				// Only the first annotation whose type matches is used; later duplicates are
				// ignored.
				if (javaAnnotation.getType().getFullyQualifiedName().equals(annotationName)) {
					ja = javaAnnotation;
					break;
				}
			}
		}
		return ja;
	}

	public static Object getValue(String annotationName, String property, List<JavaAnnotation> jas) {
		Object o = null;
		if (null != annotationName && null != property && null != jas) {
			for (JavaAnnotation javaAnnotation : jas) {
				if (javaAnnotation.getType().getFullyQualifiedName().equals(annotationName)) {
					o = javaAnnotation.getNamedParameter(property);
					break;
				}
			}
		}
		return o;
	}

	public static String getStringValue(String property, JavaAnnotation ja) {
		String s = null;
		Object obj = getValue(property, ja);
		if (obj instanceof String) {
			s = (String) obj;
			// Removes every double quote, so a value written with its quotes, such as "abc",
			// becomes abc; a non-String value yields null.
			s = s.replaceAll("\"", "");
		}
		return s;
	}

	public static Object getValue(String property, JavaAnnotation ja) {
		Object obj = null;
		if (null != property && null != ja) {
			obj = ja.getNamedParameter(property);
		}
		return obj;
	}
}
