package com.obrenor.common.action.description.enums.type;

/**
 * Javadoc tags read from sources.
 */
public enum DocTagType {

	/**
	 * The tag name without the '@', as passed to getTagsByName.
	 */
	Param("param"),

	;

	private String type;

	private DocTagType(String type) {
		this.type = type;
	}

	public String type() {
		return type;
	}
}
