/*
 * Each constant carries the MIME string that type() returns, as stored in the method content
 * types.
 */
package com.obrenor.common.action.description.enums.type;

/**
 * Content types of requests.
 */
public enum ContentType {

	ApplicationJson("application/json"),

	ApplicationFormUrlencoded("application/x-www-form-urlencoded"),

	;

	private String type;

	private ContentType(String type) {
		this.type = type;
	}

	public String type() {
		return type;
	}
}
