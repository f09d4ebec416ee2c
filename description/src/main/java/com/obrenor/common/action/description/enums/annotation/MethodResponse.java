package com.obrenor.common.action.description.enums.annotation;

/**
 * Method annotations that write the result to the response body.
 */
public enum MethodResponse {

	/**
	 * Only ResponseBody on a method is listed; RestController is not an entry here.
	 */
	ResponseBody("org.springframework.web.bind.annotation.ResponseBody"),

	;

	private String annotation;

	private MethodResponse(String annotation) {
		this.annotation = annotation;
	}

	public String getAnnotation() {
		return annotation;
	}
}
