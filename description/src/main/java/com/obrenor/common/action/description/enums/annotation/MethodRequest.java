/*
 * Each constant pairs a method-level mapping annotation with its fully qualified class name, which
 * getAnnotation returns so annotations can be matched by name.
 */
package com.obrenor.common.action.description.enums.annotation;

/**
 * Method annotations that map a method to a request, by fully qualified name.
 */
public enum MethodRequest {

	/**
	 * The project's own mapping. The other constants are Spring MVC mappings.
	 */
	ActionMapping("com.obrenor.common.annotation.action.ActionMapping"),

	RequestMapping("org.springframework.web.bind.annotation.RequestMapping"),

	GetMapping("org.springframework.web.bind.annotation.GetMapping"),

	PostMapping("org.springframework.web.bind.annotation.PostMapping"),

	PutMapping("org.springframework.web.bind.annotation.PutMapping"),

	DeleteMapping("org.springframework.web.bind.annotation.DeleteMapping"),

	PatchMapping("org.springframework.web.bind.annotation.PatchMapping"),

	;

	private String annotation;

	private MethodRequest(String annotation) {
		this.annotation = annotation;
	}

	public String getAnnotation() {
		return annotation;
	}
}
