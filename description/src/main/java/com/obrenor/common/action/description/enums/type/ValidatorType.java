/*
 * The single constant, validation, names the validator used by ValidationDataBox rules.
 */
package com.obrenor.common.action.description.enums.type;

/**
 * Validators whose annotations are read.
 */
public enum ValidatorType {

	Validation("validation"),

	;

	private String name;

	private ValidatorType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
