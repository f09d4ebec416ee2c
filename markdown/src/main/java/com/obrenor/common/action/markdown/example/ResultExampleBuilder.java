package com.obrenor.common.action.markdown.example;

import com.alibaba.fastjson.JSONObject;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ResultData;
import com.obrenor.common.action.description.enums.data.JsonDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the response-example code block: a JSON list for an array result, else a JSON object of
 * the result's nodes.
 */
public class ResultExampleBuilder {
	JsonExampleBuilder jeb = new JsonExampleBuilder();

	/**
	 * A null result gives an empty string with no code fence.
	 */
	public String build(ResultData resultData) {
		StringBuilder sb = new StringBuilder();
		if (null != resultData) {
			// The result's nodes are wrapped in a fresh PropertyData so jeb.setExample can fill
			// them. Only nodes are copied, not name or type.
			PropertyData pd = new PropertyData();
			pd.setNodes(resultData.getNodes());
			String json;
			// Only the array type gives a list, e.g. "[\n\t{" for OrderController.lines. Any other
			// type, including null, gives an object.
			if (JsonDataType.Array.type().equals(resultData.getType())) {
				List<Object> list = new ArrayList<>();
				jeb.setExample(list, pd);
				json = JSONObject.toJSONString(list, true);
			} else {
				Map<String, Object> dataMap = new HashMap<>();
				jeb.setExample(dataMap, pd);
				json = JSONObject.toJSONString(dataMap, true);
			}
			sb.append("**Response-example:**");
			sb.append(" \n");
			sb.append("\n");
			sb.append("``` ");
			sb.append("\n");
			sb.append(json);
			sb.append("\n");
			sb.append("``` ");
			sb.append(" \n");
			sb.append("\n");
		}
		return sb.toString();
	}
}
