/*
 * Pairs one described method with the text produced for it, so any output can be traced back to
 * its MethodData.
 */
package com.obrenor.common.action.description.format.bean;

import com.obrenor.common.action.description.bean.MethodData;

/**
 * The formatted content of one method.
 */
public class ActionData {

	private MethodData methodData;
	private String content;

	public MethodData getMethodData() {
		return methodData;
	}

	public void setMethodData(MethodData methodData) {
		this.methodData = methodData;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
