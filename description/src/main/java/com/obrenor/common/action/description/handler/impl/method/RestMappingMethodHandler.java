/*
 * Builds the documentation record for a method carrying GetMapping, PostMapping, PutMapping,
 * DeleteMapping or PatchMapping. It picks one of those annotations, reads its paths and the
 * matching HTTP type, and then gathers one parameter entry for each result that a supporting
 * handler returns for each argument.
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
public class RestMappingMethodHandler extends BaseMethodHandler {

	/**
	 * Accepts the method when any one of the five mapping annotations is present. handle depends
	 * on this to find an annotation to read.
	 */
	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, Method method) {
		Annotation[] annotations = method.getAnnotations();
		boolean hasGetMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.GetMapping.getAnnotation(), annotations);
		boolean hasPostMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.PostMapping.getAnnotation(), annotations);
		boolean hasPutMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.PutMapping.getAnnotation(), annotations);
		boolean hasDeleteMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.DeleteMapping.getAnnotation(), annotations);
		boolean hasPatchMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.PatchMapping.getAnnotation(), annotations);

		return hasGetMapping || hasPostMapping || hasPutMapping || hasDeleteMapping || hasPatchMapping;
	}

	@Override
	public MethodData handle(DocumentContext context, ModuleData moduleData, Method method) {
		Annotation[] annotations = method.getAnnotations();

		boolean hasGetMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.GetMapping.getAnnotation(), annotations);
		boolean hasPostMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.PostMapping.getAnnotation(), annotations);
		boolean hasPutMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.PutMapping.getAnnotation(), annotations);
		boolean hasDeleteMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.DeleteMapping.getAnnotation(), annotations);
		boolean hasPatchMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.PatchMapping.getAnnotation(), annotations);

		// These defaults remain only when none of the five annotations is found. In that case
		// paths stay empty and the empty type is added.
		String type = "";
		Annotation mappingAnnotation = null;

		// The checks run in sequence and each match overwrites the previous one, so the last match
		// wins. A method with both GetMapping and PostMapping is recorded from the PostMapping
		// annotation as post, and PatchMapping takes precedence over all the others.
		if (hasGetMapping) {
			mappingAnnotation = ActionAnnotationUtil.getAnnotation(MethodRequest.GetMapping.getAnnotation(), annotations);
			type = ActionType.get.type();
		}
		if (hasPostMapping) {
			mappingAnnotation = ActionAnnotationUtil.getAnnotation(MethodRequest.PostMapping.getAnnotation(), annotations);
			type = ActionType.post.type();
		}
		if (hasPutMapping) {
			mappingAnnotation = ActionAnnotationUtil.getAnnotation(MethodRequest.PutMapping.getAnnotation(), annotations);
			type = ActionType.put.type();
		}
		if (hasDeleteMapping) {
			mappingAnnotation = ActionAnnotationUtil.getAnnotation(MethodRequest.DeleteMapping.getAnnotation(), annotations);
			type = ActionType.delete.type();
		}
		if (hasPatchMapping) {
			mappingAnnotation = ActionAnnotationUtil.getAnnotation(MethodRequest.PatchMapping.getAnnotation(), annotations);
			type = ActionType.patch.type();
		}

		Object value = null;
		Object path = null;

		// Paths come only from the chosen annotation, so the paths of any other mapping annotation
		// on the method are not read.
		if (null != mappingAnnotation) {
			value = ActionAnnotationUtil.getValue("value", mappingAnnotation);
			path = ActionAnnotationUtil.getValue("path", mappingAnnotation);
		}

		// Values come first, then path entries, each accepted as a String or a String[].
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

		// Unlike RequestMappingMethodHandler, this also stores the collected paths and adds
		// exactly one HTTP type.
		MethodData md = create(context, moduleData, method, paths, true);
		md.setPaths(paths);
		md.addMethodType(type);

		Class<?> classType = method.getDeclaringClass();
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
