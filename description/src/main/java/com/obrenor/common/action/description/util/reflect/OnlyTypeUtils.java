package com.obrenor.common.action.description.util.reflect;

import java.lang.reflect.Type;

import org.springframework.core.ResolvableType;

public class OnlyTypeUtils {

	/**
	 * The raw class of a type, e.g. List for List&lt;User&gt;; Object when it cannot be resolved.
	 */
	public static Class<?> getClass(Type type) {
		// A null type also gives Object.
		return ResolvableType.forType(type).toClass();
	}
}
