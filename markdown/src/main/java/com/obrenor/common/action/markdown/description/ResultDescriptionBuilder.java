/*
 * Builds the response-field table by wrapping the result's type, description and child nodes into
 * an unnamed property, then rendering it with PropertyDescriptionBuilder.
 */
package com.obrenor.common.action.markdown.description;

import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ResultData;

import java.util.List;

public class ResultDescriptionBuilder {
	PropertyDescriptionBuilder pdb = new PropertyDescriptionBuilder();

	public String build(ResultData resultData) {
		StringBuilder sb = new StringBuilder();
		if (null != resultData) {
			sb.append("\n");
			sb.append("**Response-fields:**");
			sb.append("\n");
			sb.append("\n");
			sb.append("\n");
			sb.append("Field|Type|Description");
			sb.append("\n");
			sb.append("---|---|---");
			sb.append("\n");

			String description = resultData.getDescription();
			String type = resultData.getType();
			// The empty name makes the root row print "--", with the result's fields indented
			// beneath it at level 1.
			String name = "";
			List<PropertyData> nodes = resultData.getNodes();
			PropertyData pd = new PropertyData();
			pd.setName(name);
			pd.setType(type);
			pd.setDescription(description);
			pd.setNodes(nodes);
			sb.append(pdb.build(0, pd));
		}
		// Also written when resultData is null, so the caller always gets at least a line break.
		sb.append("\n");
		return sb.toString();
	}
}
