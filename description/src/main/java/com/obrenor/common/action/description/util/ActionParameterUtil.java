/*
 * Groups parameter descriptions by their parameter type string and tests such strings against the
 * ParameterType constants.
 */
package com.obrenor.common.action.description.util;

import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.enums.data.ParameterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionParameterUtil {

	/**
	 * Order within each group follows the input; null input gives an empty map, and a null type
	 * gets its own null-keyed group.
	 */
	public static Map<String, List<ParameterData>> group(List<ParameterData> parameters) {
		Map<String, List<ParameterData>> map = new HashMap<>();
		if (null != parameters) {
			for (ParameterData p : parameters) {
				String key = p.getParameterType();
				List<ParameterData> list = map.get(key);
				if (list == null) {
					list = new ArrayList<>();
					map.put(key, list);
				}
				list.add(p);
			}
		}
		return map;
	}

	/**
	 * The comparison starts from the constant, so a null key returns false.
	 */
	public static boolean isBody(String key) {
		return ParameterType.body.type().equals(key);
	}

	public static boolean isNode(String key) {
		return ParameterType.node.type().equals(key);
	}

	public static boolean isItem(String key) {
		return ParameterType.item.type().equals(key);
	}
}
