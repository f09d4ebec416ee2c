/*
 * A recursive node of a property tree. nodes holds the children, for example the fields of a bean,
 * the element of an array, or the value of a map under the name mapKey.
 */
package com.obrenor.common.action.description.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One property of a parameter or result, with its child properties and validation rules.
 */
public class PropertyData {

	private String name;
	private String type;
	private String className;
	/**
	 * The text comes from the Javadoc or from DocTitle.
	 */
	private String description;
	private String example;
	private List<PropertyData> nodes;
	/**
	 * Stays null until the first rule is added.
	 */
	private List<ValidateData> validates;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExample() {
		return example;
	}

	public void setExample(String example) {
		this.example = example;
	}

	public List<PropertyData> getNodes() {
		return nodes;
	}

	public void setNodes(List<PropertyData> nodes) {
		this.nodes = nodes;
	}

	public List<ValidateData> getValidates() {
		return validates;
	}

	public void setValidates(List<ValidateData> validates) {
		this.validates = validates;
	}

	/**
	 * The list is created on first use, so a property without rules keeps validates null, and
	 * readers must check for that.
	 */
	public void addValidate(ValidateData value) {
		if (null == validates) {
			validates = new ArrayList<>();
		}
		validates.add(value);
	}
}
