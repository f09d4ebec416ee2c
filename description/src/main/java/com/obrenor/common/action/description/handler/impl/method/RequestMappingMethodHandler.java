/*
 * Builds the documentation record for a method carrying the RequestMapping annotation. It collects
 * the declared paths and HTTP types, then gathers one parameter entry for each result that a
 * supporting handler returns for each argument.
 */
package com.obrenor.common.action.description.handler.impl.method;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.enums.annotation.MethodRequest;
import com.obrenor.common.action.description.enums.type.ActionType;
import com.obrenor.common.action.description.handler.ParameterHandler;
import com.obrenor.common.action.description.handler.impl.BaseMethodHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.MethodParameter;

/**
 * 
 * @Description	 方法处理器 <br>
 */
public class RequestMappingMethodHandler extends BaseMethodHandler {

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, Method method) {
		Annotation[] annotations = method.getAnnotations();
		boolean has = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.RequestMapping.getAnnotation(), annotations);
		return has;
	}

	@Override
	public MethodData handle(DocumentContext context, ModuleData moduleData, Method method) {
		Annotation[] annotations = method.getAnnotations();

		// Both the value and path attributes are read and appended in that order, each accepted as
		// a String or a String[].
		Object value = ActionAnnotationUtil.getValue(MethodRequest.RequestMapping.getAnnotation(), "value", annotations);
		Object path = ActionAnnotationUtil.getValue(MethodRequest.RequestMapping.getAnnotation(), "path", annotations);

		List<String> paths = new ArrayList<>();
		if (value instanceof String) {
			paths.add(value.toString());
		}
		if (value instanceof String[]) {
			String[] values = (String[]) value;
			if (null != values && values.length > 0) {
				for (String p : values) {
					paths.add(p);
				}
			}
		}
		if (path instanceof String) {
			paths.add(path.toString());
		}
		if (path instanceof String[]) {
			String[] values = (String[]) path;
			if (null != values && values.length > 0) {
				for (String p : values) {
					paths.add(p);
				}
			}
		}
		Class<?> classType = method.getDeclaringClass();

		MethodData md = create(context, moduleData, method, paths, true);

		// Each element of the method attribute is lowercased, so an enum constant GET becomes
		// "get". It is then mapped through ActionType, and the lowercased text is kept when there
		// is no match. If the attribute is empty or not an array, no type is added.
		Object methodType = ActionAnnotationUtil.getValue(MethodRequest.RequestMapping.getAnnotation(), "method", annotations);
		if (methodType instanceof Object[]) {
			Object[] vs = (Object[]) methodType;
			for (Object v : vs) {
				String key = v.toString().toLowerCase();
				String type = ActionType.getValueByType(key);
				if (null != type) {
					md.addMethodType(type);
				}else {
					md.addMethodType(key);
				}
			}
		}

		List<ParameterData> parameters = new ArrayList<>();
		MethodParameter[] methodParameters = initMethodParameters(method, classType);

		// Every handler that supports an argument and returns non-null adds its own entry, so one
		// argument may produce several entries. Arguments judged ignored produce none.
		for (MethodParameter parameter : methodParameters) {
			for (ParameterHandler ph : context.getParameterHandlers()) {
				if (!context.getIgnoreJudgeBox().ignore(context, method, parameter, "")) {
					if (ph.support(context, moduleData, md, method, parameter)) {
						ParameterData pd = ph.handle(context, moduleData, md, method, parameter);
						if (null != pd) {
							parameters.add(pd);
						}
					}
				}
			}
		}
		md.setParameters(parameters);
		return md;
	}

}
