/*
 * Holds one rule as it was read. Tests print it as type:value, for example Size.min:0 or
 * NotNull:true.
 */
package com.obrenor.common.action.description.bean;

import java.util.List;

/**
 * One validation rule found on a property, with the groups it belongs to.
 */
public class ValidateData {

	private String validatorName;
	/**
	 * Taken from the rule's validType, so one Size annotation can give both Size.min and Size.max.
	 */
	private String type;
	private String value;
	private List<String> groups;

	public String getValidatorName() {
		return validatorName;
	}

	public void setValidatorName(String validatorName) {
		this.validatorName = validatorName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<String> getGroups() {
		return groups;
	}

	public void setGroups(List<String> groups) {
		this.groups = groups;
	}
}
