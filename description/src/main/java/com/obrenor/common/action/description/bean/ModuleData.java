/*
 * Mutable holder for one module, filled by the description code. Its methods list stays null for a
 * module that is known only from source, as the order module in the tests shows.
 */
package com.obrenor.common.action.description.bean;

import java.util.List;

/**
 * A described module: one controller or action class and its methods.
 */
public class ModuleData {

	private String key;
	/**
	 * The key of the parent module, for example shop for order.
	 */
	private String superKey;
	/**
	 * The class-level paths, such as /users.
	 */
	private List<String> paths;
	private String title;
	private String description;
	private List<MethodData> methods;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSuperKey() {
		return superKey;
	}

	public void setSuperKey(String superKey) {
		this.superKey = superKey;
	}

	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<MethodData> getMethods() {
		return methods;
	}

	public void setMethods(List<MethodData> methods) {
		this.methods = methods;
	}
}
