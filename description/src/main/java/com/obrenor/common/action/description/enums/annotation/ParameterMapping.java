package com.obrenor.common.action.description.enums.annotation;

/**
 * Parameter annotations that say how a parameter is sent, by fully qualified name.
 */
public enum ParameterMapping {

	/**
	 * Names are compared as fully qualified type names, so they must match the annotation classes
	 * exactly.
	 */
	Define("com.obrenor.common.annotation.parameter.Define"),

	RequestBody("org.springframework.web.bind.annotation.RequestBody"),

	RequestParam("org.springframework.web.bind.annotation.RequestParam"),

	PathVariable("org.springframework.web.bind.annotation.PathVariable"),

	;

	private String annotation;

	private ParameterMapping(String annotation) {
		this.annotation = annotation;
	}

	public String getAnnotation() {
		return annotation;
	}
}
