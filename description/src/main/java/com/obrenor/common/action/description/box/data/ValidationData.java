/*
 * Tells the reader how to pull one rule out of a constraint annotation by class name. It covers
 * the annotation itself or its repeatable container, the container member that holds the repeated
 * copies, the member that gives the value, the label of the rule, and the value used when there is
 * no value member.
 */
package com.obrenor.common.action.description.box.data;

/**
 * Describes how one validation annotation is read: its validator, its repeatable container, the
 * property that holds the value and the one that holds the groups.
 */
public class ValidationData {

	private String validatorName;
	/**
	 * A fully qualified name, for example javax.validation.constraints.Size.
	 */
	private String annotation;
	/**
	 * The nested container class name, for example Size$List, which is where repeated constraints
	 * are stored.
	 */
	private String repeatableAnnotation;
	/**
	 * The container member that holds the array of repeated annotations, value for the javax
	 * constraints.
	 */
	private String repeatablePropertyName;
	/**
	 * Empty for constraints that have no value member, such as NotNull. In that case
	 * validDefaultValue is reported instead.
	 */
	private String validPropertyName;
	/**
	 * The rule label. Size is registered twice, once with min and once with max, so one annotation
	 * gives two rules.
	 */
	private String validType;
	/**
	 * The value true is shown for NotNull, NotEmpty and NotBlank.
	 */
	private String validDefaultValue;
	/**
	 * The member that lists the groups, which is used to drop constraints that belong to other
	 * groups.
	 */
	private String groupPropertyName;

	public ValidationData(String validatorName, String annotation, String repeatableAnnotation, String repeatablePropertyName,
			String validPropertyName, String validType, String validDefaultValue, String groupPropertyName) {
		this.validatorName = validatorName;
		this.annotation = annotation;
		this.repeatableAnnotation = repeatableAnnotation;
		this.repeatablePropertyName = repeatablePropertyName;
		this.validPropertyName = validPropertyName;
		this.validType = validType;
		this.validDefaultValue = validDefaultValue;
		this.groupPropertyName = groupPropertyName;
	}

	public String getValidatorName() {
		return validatorName;
	}

	public void setValidatorName(String validatorName) {
		this.validatorName = validatorName;
	}

	public String getAnnotation() {
		return annotation;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}

	public String getRepeatableAnnotation() {
		return repeatableAnnotation;
	}

	public void setRepeatableAnnotation(String repeatableAnnotation) {
		this.repeatableAnnotation = repeatableAnnotation;
	}

	public String getRepeatablePropertyName() {
		return repeatablePropertyName;
	}

	public void setRepeatablePropertyName(String repeatablePropertyName) {
		this.repeatablePropertyName = repeatablePropertyName;
	}

	public String getValidPropertyName() {
		return validPropertyName;
	}

	public void setValidPropertyName(String validPropertyName) {
		this.validPropertyName = validPropertyName;
	}

	public String getValidType() {
		return validType;
	}

	public void setValidType(String validType) {
		this.validType = validType;
	}

	public String getValidDefaultValue() {
		return validDefaultValue;
	}

	public void setValidDefaultValue(String validDefaultValue) {
		this.validDefaultValue = validDefaultValue;
	}

	public String getGroupPropertyName() {
		return groupPropertyName;
	}

	public void setGroupPropertyName(String groupPropertyName) {
		this.groupPropertyName = groupPropertyName;
	}
}
