/*
 * Builds method lookup keys from QDox source methods and from reflection methods in one shared
 * format: the name, then each parameter type, joined with dashes, so SourceBox can match the two.
 * A method without parameters is keyed by its name alone.
 */
package com.obrenor.common.action.description.util;

import com.thoughtworks.qdox.model.JavaMethod;
import com.thoughtworks.qdox.model.JavaParameter;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.util.List;

public class ActionKeyUtil {

	public static String getKey(JavaMethod jm) {
		if (null != jm) {
			String name = jm.getName();
			StringBuilder sb = new StringBuilder(name);
			List<JavaParameter> parameters = jm.getParameters();
			String key = getKey(parameters);
			if (null != key) {
				sb.append("-");
				sb.append(key);
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Returns null for a null or empty list, so the caller appends no dash.
	 */
	public static String getKey(List<JavaParameter> parameters) {
		if (null != parameters && !parameters.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			int size = parameters.size();
			int end = size - 1;

			for (int i = 0; i < size; i++) {
				JavaParameter jp = parameters.get(i);
				sb.append(jp.getType().getFullyQualifiedName());
				if (jp.isVarArgs()) {
					sb.append("...");
				}
				if (i < end) {
					sb.append("-");
				}
			}

			return sb.toString();
		}
		return null;
	}

	public static String getKey(Method m) {
		if (null != m) {
			String name = m.getName();

			Parameter[] parameters = m.getParameters();
			return getKey(name, parameters);
		}
		return null;
	}

	/**
	 * Example: save(String s, int... ids) gives "save-java.lang.String-int...".
	 */
	public static String getKey(String name, Parameter[] parameters) {
		StringBuilder sb = new StringBuilder(name);
		String key = getKey(parameters);
		if (null != key) {
			sb.append("-");
			sb.append(key);
		}
		return sb.toString();
	}

	public static String getKey(Parameter[] parameters) {

		if (null != parameters) {
			int size = parameters.length;
			if (size > 0) {
				StringBuilder sb = new StringBuilder();
				int end = size - 1;
				for (int i = 0; i < size; i++) {
					Parameter jp = parameters[i];
					Class<?> classType = jp.getType();
					Type type = jp.getParameterizedType();
					// Arrays use the type name, e.g. "int[]", because Class.getName would give
					// "[I"; other types use the raw class name, which drops generics, so
					// List<String> gives "java.util.List".
					String typename = type.getTypeName();
					if (jp.isVarArgs()) {
						sb.append(typename.replaceFirst("\\[\\]$", "..."));
					} else if (classType.isArray()) {
						sb.append(typename);
					} else {
						sb.append(classType.getName());
					}
					if (i < end) {
						sb.append("-");
					}
				}
				return sb.toString();
			}
		}
		return null;
	}
}
