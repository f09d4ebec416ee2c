package com.obrenor.common.action.description.bean;

import java.util.List;

/**
 * The result of a method: its JSON type, description and property tree.
 */
public class ResultData {

	/**
	 * Set from JsonDataTypeBox for the raw return class.
	 */
	private String type;
	private String description;
	/**
	 * Null for a primitive result, and when no property handler supports the type.
	 */
	private List<PropertyData> nodes;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<PropertyData> getNodes() {
		return nodes;
	}

	public void setNodes(List<PropertyData> nodes) {
		this.nodes = nodes;
	}
}
