package com.obrenor.common.action.description.bean;

/**
 * A method parameter: its parameter type (body, node or item) and its property tree.
 */
public class ParameterData {

	private String parameterType;
	private PropertyData property;

	/**
	 * BaseParameterHandler always builds this with an empty parameterType; setParameterType may
	 * replace it later.
	 */
	public ParameterData(String parameterType, PropertyData property) {
		this.parameterType = parameterType;
		this.property = property;
	}

	public String getParameterType() {
		return parameterType;
	}

	public void setParameterType(String parameterType) {
		this.parameterType = parameterType;
	}

	public PropertyData getProperty() {
		return property;
	}

	public void setProperty(PropertyData property) {
		this.property = property;
	}
}
