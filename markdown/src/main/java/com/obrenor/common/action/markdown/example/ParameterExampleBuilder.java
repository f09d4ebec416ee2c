/*
 * Renders a request example inside a code fence. Parameters are grouped by
 * ActionParameterUtil.group and rendered by key. Body parameters become standalone JSON documents,
 * node parameters the properties of one JSON object, and item parameters form-style key="" lines.
 * JsonExampleBuilder supplies the maps and lists, ItemExampleBuilder the form keys, and fastjson
 * serializes the JSON with its pretty-print flag set.
 */
package com.obrenor.common.action.markdown.example;

import com.alibaba.fastjson.JSONObject;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.enums.data.JsonDataType;
import com.obrenor.common.action.description.util.ActionParameterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParameterExampleBuilder {
	JsonExampleBuilder jeb = new JsonExampleBuilder();
	ItemExampleBuilder ieb = new ItemExampleBuilder();

	/**
	 * A null list returns the empty string with no heading or fence, but an empty list still
	 * produces the heading and an empty fence.
	 */
	public String build(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();

		if (null != parameters) {
			sb.append("**Request-example:**");
			sb.append(" \n");
			sb.append("\n");
			sb.append("``` ");
			sb.append("\n");

			Map<String, List<ParameterData>> map = ActionParameterUtil.group(parameters);
			for (String key : map.keySet()) {
				List<ParameterData> list = map.get(key);
				if (null != list) {
					if (ActionParameterUtil.isBody(key)) {
						sb.append(buildBody(list));
						sb.append("\n");
					}
					// These are independent ifs, as in the description builder, so one group may
					// be rendered by more than one branch.
					if (ActionParameterUtil.isNode(key)) {
						sb.append(buildNode(list));
						sb.append("\n");
					}
					if (ActionParameterUtil.isItem(key)) {
						sb.append(buildItem(list));
						sb.append("\n");
					}
				}
			}

			sb.append("``` ");
			sb.append(" \n");
			sb.append("\n");
		}
		return sb.toString();
	}

	public String buildBody(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();

		if (null != parameters) {
			for (ParameterData parameter : parameters) {
				// getProperty must not return null here, since its type is read at once. Each body
				// parameter is serialized on its own, and the results are appended with no
				// separator.
				PropertyData n = parameter.getProperty();
				String type = n.getType();
				// For the four scalar types the map stays empty, so each such parameter prints as
				// an empty JSON object rather than a value.
				if (JsonDataType.Integer.type().equals(type)) {
					Map<String, Object> dataMap = new HashMap<>();
					String json = JSONObject.toJSONString(dataMap, true);
					sb.append(json);
				}
				if (JsonDataType.Number.type().equals(type)) {
					Map<String, Object> dataMap = new HashMap<>();
					String json = JSONObject.toJSONString(dataMap, true);
					sb.append(json);
				}
				if (JsonDataType.String.type().equals(type)) {
					Map<String, Object> dataMap = new HashMap<>();
					String json = JSONObject.toJSONString(dataMap, true);
					sb.append(json);
				}
				if (JsonDataType.Boolean.type().equals(type)) {
					Map<String, Object> dataMap = new HashMap<>();
					String json = JSONObject.toJSONString(dataMap, true);
					sb.append(json);
				}
				// An object body is filled from its child properties. An array body becomes a JSON
				// array with one element per child.
				if (JsonDataType.Object.type().equals(type)) {
					Map<String, Object> dataMap = new HashMap<>();
					jeb.setExample(dataMap, n);
					String json = JSONObject.toJSONString(dataMap, true);
					sb.append(json);
				}
				if (JsonDataType.Array.type().equals(type)) {
					List<Object> list = new ArrayList<>();
					jeb.setExample(list, n);
					String json = JSONObject.toJSONString(list, true);
					sb.append(json);
				}
			}
		}
		return sb.toString();
	}

	public String buildNode(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();
		if (null != parameters) {
			// All node parameters share one map, so they print as a single JSON object keyed by
			// parameter name, and a repeated name keeps the last value. Key order follows HashMap
			// iteration, not parameter order.
			Map<String, Object> dataMap = new HashMap<>();
			for (ParameterData parameter : parameters) {
				PropertyData n = parameter.getProperty();
				String name = n.getName();
				String type = n.getType();

				// Scalars use fixed samples (0, 0.0, "", false) and ignore the property's example
				// text. Nested values filled by JsonExampleBuilder do use it.
				if (JsonDataType.Integer.type().equals(type)) {
					dataMap.put(name, 0);
				}
				if (JsonDataType.Number.type().equals(type)) {
					dataMap.put(name, 0.0);
				}
				if (JsonDataType.String.type().equals(type)) {
					dataMap.put(name, "");
				}
				if (JsonDataType.Boolean.type().equals(type)) {
					dataMap.put(name, false);
				}
				if (JsonDataType.Object.type().equals(type)) {
					Map<String, Object> map = new HashMap<>();
					dataMap.put(name, map);
					jeb.setExample(map, n);
				}
				if (JsonDataType.Array.type().equals(type)) {
					List<Object> list = new ArrayList<>();
					dataMap.put(name, list);
					jeb.setExample(list, n);
				}
			}
			String json = JSONObject.toJSONString(dataMap, true);
			sb.append(json);
		}
		return sb.toString();
	}

	public String buildItem(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();
		if (null != parameters) {
			// Every item parameter adds its flattened keys to one shared map, so equal keys from
			// different parameters collapse into one line.
			Map<String, Object> dataMap = new HashMap<>();
			for (ParameterData parameter : parameters) {
				PropertyData n = parameter.getProperty();
				ieb.setItem(dataMap, n);
			}
			for (String key : dataMap.keySet()) {
				Object value = dataMap.get(key);
				sb.append(key);
				sb.append("=");
				// The stored value is always "", so the line consists of the key, an equals sign
				// and two quotes; ids[0] prints as ids[0]="" followed by a blank line.
				sb.append(value);
				sb.append("\"\"");
				sb.append(" \n");
				sb.append("\n");
			}
		}
		return sb.toString();
	}
}
