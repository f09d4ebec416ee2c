/*
 * Builds sample JSON values from a property tree as nested maps and lists. The map variant keys
 * each child by its name. The list variant appends each child as one element. The two call each
 * other as objects and arrays nest, and getExample turns a scalar's example text into a typed
 * value.
 */
package com.obrenor.common.action.markdown.example;

import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.enums.data.JsonDataType;
import com.obrenor.common.action.markdown.util.DocUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonExampleBuilder {

	public void setExample(Map<String, Object> dataMap, PropertyData property) {

		if (null != dataMap && null != property) {
			List<PropertyData> nodes = property.getNodes();
			// Only the children are read; the property passed in supplies the container's
			// contents, not its own entry. A child whose type matches none of the six types is
			// skipped, and a later child with the same name replaces an earlier one.
			if (null != nodes) {
				for (PropertyData n : nodes) {
					String name = n.getName();
					String type = n.getType();
					String example = n.getExample();

					if (JsonDataType.Integer.type().equals(type)) {
						dataMap.put(name, getExample(JsonDataType.Integer, example));
					}
					if (JsonDataType.Number.type().equals(type)) {
						dataMap.put(name, getExample(JsonDataType.Number, example));
					}
					if (JsonDataType.String.type().equals(type)) {
						dataMap.put(name, getExample(JsonDataType.String, example));
					}
					if (JsonDataType.Boolean.type().equals(type)) {
						dataMap.put(name, getExample(JsonDataType.Boolean, example));
					}
					if (JsonDataType.Object.type().equals(type)) {
						// The empty container goes into the parent before it is filled. The same
						// map is filled afterwards, so the parent ends up holding the finished
						// contents.
						Map<String, Object> map = new HashMap<>();
						dataMap.put(name, map);
						setExample(map, n);
					}
					if (JsonDataType.Array.type().equals(type)) {
						List<Object> list = new ArrayList<>();
						dataMap.put(name, list);
						setExample(list, n);
					}
				}
			}
		}
	}

	/**
	 * Each child becomes one element, in order, and names are ignored. An array property with one
	 * string child whose example is "a" yields ["a"].
	 */
	public void setExample(List<Object> dataList, PropertyData property) {

		if (null != dataList && null != property) {
			List<PropertyData> nodes = property.getNodes();
			if (null != nodes) {
				for (PropertyData n : nodes) {
					String type = n.getType();
					String example = n.getExample();

					if (JsonDataType.Integer.type().equals(type)) {
						dataList.add(getExample(JsonDataType.Integer, example));
					}
					if (JsonDataType.Number.type().equals(type)) {
						dataList.add(getExample(JsonDataType.Number, example));
					}
					if (JsonDataType.String.type().equals(type)) {
						dataList.add(getExample(JsonDataType.String, example));
					}
					if (JsonDataType.Boolean.type().equals(type)) {
						dataList.add(getExample(JsonDataType.Boolean, example));
					}
					if (JsonDataType.Object.type().equals(type)) {
						Map<String, Object> map = new HashMap<>();
						dataList.add(map);
						setExample(map, n);
					}
					if (JsonDataType.Array.type().equals(type)) {
						List<Object> list = new ArrayList<>();
						dataList.add(list);
						setExample(list, n);
					}
				}
			}
		}
	}

	/**
	 * Object, Array and any unmatched type return null, but the recursive callers only pass the
	 * four scalar types. Integer and Number text is parsed by DocUtil, with 0L and 0D passed as
	 * the fallback argument.
	 */
	public Object getExample(JsonDataType type, String example) {
		Object o = null;
		if (JsonDataType.Integer == type) {
			o = DocUtil.parseLong(example, 0L);
		}
		if (JsonDataType.Number == type) {
			o = DocUtil.parseDouble(example, 0D);
		}
		if (JsonDataType.String == type) {
			// A null example becomes "", so string samples never serialize as null.
			if (null != example) {
				o = example;
			} else {
				o = "";
			}
		}
		// Only the exact text "true" yields true; "false", "TRUE", null or any other text yields
		// false.
		if (JsonDataType.Boolean == type) {
			if ("true".equals(example)) {
				o = true;
			} else if ("false".equals(example)) {
				o = false;
			} else {
				o = false;
			}
		}
		return o;
	}
}
