package com.obrenor.common.action.description.enums.annotation;

/**
 * Class annotations that make a class a module, by fully qualified name.
 */
public enum ModuleMapping {

	RequestMapping("org.springframework.web.bind.annotation.RequestMapping"),

	RestController("org.springframework.web.bind.annotation.RestController"),

	Controller("org.springframework.stereotype.Controller"),

	/**
	 * ControllerModuleHandler yields whenever this annotation is present, even beside the Spring
	 * ones.
	 */
	ActionMapping("com.obrenor.common.annotation.action.ActionMapping"),

	;

	private String annotation;

	private ModuleMapping(String annotation) {
		this.annotation = annotation;
	}

	public String getAnnotation() {
		return annotation;
	}
}
