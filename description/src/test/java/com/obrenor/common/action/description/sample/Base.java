package com.obrenor.common.action.description.sample;

/**
 * Fields shared by pages
 */
public class Base {

	/** number of rows */
	private Integer total;

	/**
	 * Inherited by Page, so total is a property that comes from a superclass.
	 */
	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}
}
