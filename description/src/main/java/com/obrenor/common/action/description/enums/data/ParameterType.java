package com.obrenor.common.action.description.enums.data;

/**
 * How a parameter is sent: as the whole body, as a node of a JSON body, or as a form item.
 */
public enum ParameterType {

	/**
	 * The lower-case names equal their type strings, so name() and type() agree.
	 */
	body("body"),

	node("node"),

	item("item"),

	;

	private String type;

	private ParameterType(String type) {
		this.type = type;
	}

	public String type() {
		return type;
	}
}
