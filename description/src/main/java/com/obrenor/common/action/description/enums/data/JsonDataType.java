package com.obrenor.common.action.description.enums.data;

/**
 * JSON types of properties; the String constant hides java.lang.String inside this enum.
 */
public enum JsonDataType {

	Integer("integer"),

	Number("number"),

	String("string"),

	Boolean("boolean"),

	Object("object"),

	Array("array"),

	;

	/**
	 * Written out in full, since the String constant would otherwise shadow the type.
	 */
	private java.lang.String type;

	private JsonDataType(java.lang.String type) {
		this.type = type;
	}

	public java.lang.String type() {
		return type;
	}
}
