package com.obrenor.common.action.description.util;

import java.lang.reflect.Field;

public class ActionReflectUtil {

	/**
	 * The field of that name declared on the class or on a superclass below stopClass, else null.
	 */
	public static Field getField(Class<?> classType, Class<?> stopClass, String name) {
		// stopClass itself is not searched, and a null stopClass searches up to Object. Private
		// fields are found too.
		for (Class<?> c = classType; null != c && c != stopClass; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
