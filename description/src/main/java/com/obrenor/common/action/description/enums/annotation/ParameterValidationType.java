package com.obrenor.common.action.description.enums.annotation;

import com.obrenor.common.action.description.enums.type.ValidatorType;

/**
 * Links a parameter annotation, named by its fully qualified class name, to a validator name and
 * to the annotation attribute that gets read.
 */
public enum ParameterValidationType {
	Validated(ValidatorType.Validation.getName(), "org.springframework.validation.annotation.Validated", "value"),

	/**
	 * Its property name is empty, unlike Validated's "value", so this annotation has no named
	 * attribute.
	 */
	Valid(ValidatorType.Validation.getName(), "javax.validation.Valid", "")

	;

	private String validatorName;
	private String annotation;
	private String propertyName;

	private ParameterValidationType(String validatorName, String annotation, String propertyName) {
		this.validatorName = validatorName;
		this.annotation = annotation;
		this.propertyName = propertyName;
	}

	/**
	 * @return the validatorName
	 */
	public String getValidatorName() {
		return validatorName;
	}

	/**
	 * @param validatorName the validatorName to set
	 */
	public void setValidatorName(String validatorName) {
		// The setters change a shared enum constant, so every user in the JVM sees the new value.
		this.validatorName = validatorName;
	}

	/**
	 * @return the annotation
	 */
	public String getAnnotation() {
		return annotation;
	}

	/**
	 * @param annotation the annotation to set
	 */
	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}

	/**
	 * @return the propertyName
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * @param propertyName the propertyName to set
	 */
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
}
