/*
 * Keeps two growing lists of classes, one to include and one to exclude. The getters return the
 * live lists, so changes made through them show in later reads.
 */
package com.obrenor.common.action.description.config;

import java.util.ArrayList;
import java.util.List;

public class ScanConfig {

	private final List<Class<?>> includeClassList = new ArrayList<>();
	private final List<Class<?>> excludeClassList = new ArrayList<>();

	public List<Class<?>> getIncludeClassList() {
		return includeClassList;
	}

	public List<Class<?>> getExcludeClassList() {
		return excludeClassList;
	}

	/**
	 * Adds without checking for duplicates or null.
	 */
	public void addIncludeClass(Class<?> clazz) {
		includeClassList.add(clazz);
	}

	public void addExcludeClass(Class<?> clazz) {
		excludeClassList.add(clazz);
	}
}
