/*
 * Combines several IgnoreJudge instances into one: each check asks the registered judges in
 * insertion order and ignores the element as soon as any judge says so.
 */
package com.obrenor.common.action.description.support;

import com.obrenor.common.action.description.DocumentContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.MethodParameter;

public class IgnoreJudgeBox implements IgnoreJudge {

	/**
	 * 忽略判断的集合列表
	 */
	final List<IgnoreJudge> ignoreJudgeList = new ArrayList<>();

	/**
	 * With an empty list nothing is ignored; once a judge returns true, the later judges are not
	 * consulted.
	 */
	@Override
	public boolean ignore(DocumentContext context, Class<?> classType) {
		for (IgnoreJudge i : ignoreJudgeList) {
			if (i.ignore(context, classType)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean ignore(DocumentContext context, Method method) {
		for (IgnoreJudge i : ignoreJudgeList) {
			if (i.ignore(context, method)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean ignore(DocumentContext context, Method method, MethodParameter parameter, String name) {
		for (IgnoreJudge i : ignoreJudgeList) {
			if (i.ignore(context, method, parameter, name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean ignore(DocumentContext context, Class<?> classType, Field field) {
		for (IgnoreJudge i : ignoreJudgeList) {
			if (i.ignore(context, classType, field)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the live list, so judges added through it take part in every check.
	 */
	public List<IgnoreJudge> getIgnoreJudgeList() {
		return ignoreJudgeList;
	}

	public void add(IgnoreJudge i) {
		ignoreJudgeList.add(i);
	}
}
