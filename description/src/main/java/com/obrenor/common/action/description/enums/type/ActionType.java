/*
 * Lists the request methods, plus tcp, each paired with a lowercase string; getByType and
 * getValueByType find a constant by exact, case-sensitive match on that string.
 */
package com.obrenor.common.action.description.enums.type;

public enum ActionType {

	get("get"), post("post"),
	
	put("put"),
	
	delete("delete"),
	
	head("head"),
	
	patch("patch"),
	
	options("options"),
	
	trace("trace"),
	
	tcp("tcp"),
	
	;

	private String type;

	ActionType(String type) {
		this.type = type;
	}

	public String type() {
		return type;
	}

	/**
	 * Changes the string on the shared constant, which affects every later lookup.
	 */
	public void type(String type) {
		this.type = type;
	}

	public static String getValueByType(String type) {
		ActionType actionType = getByType(type);
		return null == actionType ? null : actionType.type;
	}

	public static ActionType getByType(String type) {
		ActionType actionType = null;
		ActionType[] values = ActionType.values();
		for (ActionType v : values) {
			if (v.type.equals(type)) {
				return v;
			}
		}
		// Null when nothing matches, including for null input.
		return actionType;
	}
}
