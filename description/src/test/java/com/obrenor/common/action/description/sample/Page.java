package com.obrenor.common.action.description.sample;

import java.util.List;

/**
 * One page of rows
 */
public class Page<T> extends Base {

	/** first row */
	private T first;

	/** rows */
	private List<T> items;

	/** rows as an array */
	private T[] array;

	/**
	 * UserController.page returns Page<User>, so T appears as a plain field, inside a List and as
	 * an array element type.
	 */
	public T getFirst() {
		return first;
	}

	public void setFirst(T first) {
		this.first = first;
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public T[] getArray() {
		return array;
	}

	public void setArray(T[] array) {
		this.array = array;
	}
}
