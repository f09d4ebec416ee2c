/*
 * Sample bean with one documented String field and its getter and setter.
 */
package com.obrenor.common.action.description.sample;

/**
 * An address
 */
public class Address {

	/** city name */
	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
