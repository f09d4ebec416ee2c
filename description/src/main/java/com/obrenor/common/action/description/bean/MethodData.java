/*
 * Mutable holder that the description code fills for one method. The three add methods create
 * their list on first use, so values can be appended without setting a list first. All other
 * fields stay null until they are set.
 */
package com.obrenor.common.action.description.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A described method: its paths, actions, HTTP types, content types, parameters and result.
 */
public class MethodData {

	/**
	 * In the tests the key is always 32 lowercase hex digits.
	 */
	private String key;
	/**
	 * The method's own mapping paths, before they are joined with the module paths.
	 */
	private List<String> paths;
	private String name;
	private String className;
	private String title;
	private String description;
	/**
	 * A Set, so a joined path that comes up twice is kept once. For example, the class path /users
	 * and the method path {id} give /users/{id}.
	 */
	private Set<String> actions;
	/**
	 * Lowercase HTTP method names such as get or post.
	 */
	private List<String> methodTypes;
	/**
	 * MIME strings from ContentType, for example application/json for a body parameter.
	 */
	private List<String> contentTypes;
	/**
	 * The values of ParameterType. The tests show one entry for a method whose two parameters
	 * share the same type.
	 */
	private List<String> parameterTypes;
	private List<ParameterData> parameters;
	private ResultData result;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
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

	public Set<String> getActions() {
		return actions;
	}

	public void setActions(Set<String> actions) {
		this.actions = actions;
	}

	public List<String> getMethodTypes() {
		return methodTypes;
	}

	public void setMethodTypes(List<String> methodTypes) {
		this.methodTypes = methodTypes;
	}

	public List<String> getContentTypes() {
		return contentTypes;
	}

	public void setContentTypes(List<String> contentTypes) {
		this.contentTypes = contentTypes;
	}

	public List<String> getParameterTypes() {
		return parameterTypes;
	}

	public void setParameterTypes(List<String> parameterTypes) {
		this.parameterTypes = parameterTypes;
	}

	public List<ParameterData> getParameters() {
		return parameters;
	}

	public void setParameters(List<ParameterData> parameters) {
		this.parameters = parameters;
	}

	public ResultData getResult() {
		return result;
	}

	public void setResult(ResultData result) {
		this.result = result;
	}

	/**
	 * The list is created on first use. Values are appended in call order and repeats are kept,
	 * unlike in the actions set.
	 */
	public void addMethodType(String value) {
		if (null == methodTypes) {
			methodTypes = new ArrayList<>();
		}
		methodTypes.add(value);
	}

	public void addContentType(String value) {
		if (null == contentTypes) {
			contentTypes = new ArrayList<>();
		}
		contentTypes.add(value);
	}

	public void addParameterType(String value) {
		if (null == parameterTypes) {
			parameterTypes = new ArrayList<>();
		}
		parameterTypes.add(value);
	}
}
