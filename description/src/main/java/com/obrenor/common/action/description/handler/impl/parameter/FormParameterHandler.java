/*
 * Describes parameters that carry no annotation at all on handler methods mapped with
 * RequestMapping or with one of the Get, Post, Put, Delete or Patch mapping annotations. support
 * requires both conditions. handle builds the ParameterData through the inherited builder with an
 * empty name and marks it as an item parameter.
 */
package com.obrenor.common.action.description.handler.impl.parameter;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.enums.annotation.MethodRequest;
import com.obrenor.common.action.description.enums.annotation.ParameterMapping;
import com.obrenor.common.action.description.enums.data.ParameterType;
import com.obrenor.common.action.description.handler.impl.BaseParameterHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.springframework.core.MethodParameter;

/**
 * Description 处理请求映射方法中不带注解的参数
 */
public class FormParameterHandler extends BaseParameterHandler {

	protected String getAnnotation() {
		return ParameterMapping.PathVariable.getAnnotation();
	}

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter parameter) {
		// Method annotations are taken from the MethodParameter itself, not from the method
		// argument. A null parameter, or one with no method such as a constructor parameter,
		// yields null here.
		Annotation[] methodAnnotations = (null != parameter && null != parameter.getMethod()) ? parameter.getMethod().getAnnotations() : null;

		boolean hasGetMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.GetMapping.getAnnotation(), methodAnnotations);
		boolean hasPostMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.PostMapping.getAnnotation(), methodAnnotations);
		boolean hasPutMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.PutMapping.getAnnotation(), methodAnnotations);
		boolean hasDeleteMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.DeleteMapping.getAnnotation(), methodAnnotations);
		boolean hasPatchMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.PatchMapping.getAnnotation(), methodAnnotations);
		boolean hasRequestMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.RequestMapping.getAnnotation(), methodAnnotations);

		// Any one of the six mapping annotations is enough, so a PostMapping method qualifies even
		// without RequestMapping.
		boolean supportMethod = hasRequestMapping || hasGetMapping || hasPostMapping || hasPutMapping || hasDeleteMapping || hasPatchMapping;

		Annotation[] parameterAnnotations = null != parameter ? parameter.getParameterAnnotations() : null;
		// A null or empty annotation array counts as unannotated, and a single annotation of any
		// kind makes support return false.
		boolean noAnnotations = null == parameterAnnotations || parameterAnnotations.length == 0;
		return noAnnotations && supportMethod;
	}

	@Override
	public ParameterData handle(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter parameter) {
		// An unannotated parameter has no attribute to read a name from, so an empty string is
		// passed instead of null.
		String name = "";
		ParameterData parameterData = handle(context, moduleData, methodData, method, parameter, name);
		parameterData.setParameterType(ParameterType.item.type());
		return parameterData;

	}

}
