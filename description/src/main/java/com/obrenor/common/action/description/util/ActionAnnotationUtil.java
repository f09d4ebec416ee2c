/*
 * Finds annotations by the fully qualified name of their type and reads their elements
 * reflectively, so callers never need to reference the annotation class itself.
 */
package com.obrenor.common.action.description.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActionAnnotationUtil {

	public static boolean hasAnnotation(String name, Annotation[] as) {
		boolean has = false;
		if (null != name && null != as) {
			for (Annotation a : as) {
				if (name.equals(a.annotationType().getName())) {
					return true;
				}
			}
		}
		return has;
	}

	public static Annotation getAnnotation(String name, Annotation[] as) {
		Annotation has = null;
		if (null != name && null != as) {
			for (Annotation a : as) {
				if (name.equals(a.annotationType().getName())) {
					return a;
				}
			}
		}
		return has;
	}

	/**
	 * Null when no annotation has that name or when the element lookup below yields null.
	 */
	public static Object getValue(String name, String methodName, Annotation[] as) {
		Object o = null;
		Annotation a = getAnnotation(name, as);
		if (null != a) {
			return getValue(methodName, a);
		}
		return o;
	}

	/**
	 * Invokes the first public method named methodName on the annotation type. getMethods also
	 * lists inherited ones such as toString, and a name like equals that needs an argument fails,
	 * is printed, and the search goes on. A null result is indistinguishable from a missing
	 * element.
	 */
	public static Object getValue(String methodName, Annotation a) {
		Object o = null;
		if (null != a) {
			Method[] methods = a.annotationType().getMethods();
			if (null != methods && methods.length > 0) {
				for (Method method : methods) {
					if (method.getName().equals(methodName)) {
						try {
							return method.invoke(a);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return o;
	}
}
