/*
 * Writes one Markdown table row per property and recurses into its children, indenting each depth
 * with non-breaking spaces and a tree marker. Validation rules fill the last column.
 */
package com.obrenor.common.action.markdown.description;

import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ValidateData;

import java.util.List;

public class PropertyDescriptionBuilder {
	String divide = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	String prefix = "└─";

	/**
	 * Depth drives indentation. Level 2 writes the divide string twice, then "└─", then the name.
	 * Level 0 writes neither, so top-level rows start at the left edge. A null or empty name
	 * prints "--". A null property writes nothing, children included.
	 */
	public String build(int level, PropertyData property) {
		StringBuilder sb = new StringBuilder();
		if (null != property) {
			String name = property.getName();
			boolean hasName = null != name && !name.isEmpty();
			for (int i = 0; i < level; i++) {
				sb.append(divide);
			}
			if (0 < level) {
				sb.append(prefix);
			}

			sb.append(hasName ? name : "--");
			sb.append("|");
			sb.append(property.getType());
			sb.append("|");
			sb.append(property.getDescription());
			sb.append("|");
			sb.append(getValid(property));
			sb.append("\n");

			List<PropertyData> nodes = property.getNodes();
			if (null != nodes && !nodes.isEmpty()) {
				int nodeLevel = level + 1;
				for (PropertyData p : nodes) {
					sb.append(build(nodeLevel, p));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Each rule becomes a bracketed red type, a colon and the value, plus two non-breaking spaces;
	 * type max with value 10 gives "[<font color=red>max</font>:10]&nbsp;&nbsp;". Null rules give
	 * an empty cell.
	 */
	public String getValid(PropertyData property) {
		StringBuilder sb = new StringBuilder();
		List<ValidateData> validates = property.getValidates();
		if (null != validates) {
			for (ValidateData vd : validates) {
				String type = vd.getType();
				String value = vd.getValue();
				sb.append("[");
				sb.append("<font color=red>");
				sb.append(type);
				sb.append("</font>");
				sb.append(":");
				sb.append(value);
				sb.append("]");
				sb.append("&nbsp;&nbsp;");
			}
		}
		return sb.toString();
	}
}
