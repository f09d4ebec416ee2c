/*
 * Describes a method parameter marked with the Define annotation. support checks the parameter's
 * own annotations. handle takes the annotation's value attribute as the parameter name, builds the
 * ParameterData through the inherited six-argument handle and tags it with the node parameter
 * type.
 */
package com.obrenor.common.action.description.handler.impl.parameter;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.enums.annotation.ParameterMapping;
import com.obrenor.common.action.description.enums.data.ParameterType;
import com.obrenor.common.action.description.handler.impl.BaseParameterHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.springframework.core.MethodParameter;

/**
 * Description 处理方法参数中带有 Define 注解的参数
 */
public class DefineParameterHandler extends BaseParameterHandler {

	protected String getAnnotation() {
		return ParameterMapping.Define.getAnnotation();
	}

	/**
	 * This is the attribute of the Define annotation that holds the parameter name, and handle
	 * passes it to ActionAnnotationUtil.getValue.
	 */
	protected String getNameKey() {
		return "value";
	}

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter parameter) {
		Annotation[] annotations = parameter.getParameterAnnotations();
		boolean has = ActionAnnotationUtil.hasAnnotation(getAnnotation(), annotations);
		return has;
	}

	@Override
	public ParameterData handle(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter parameter) {
		String name = null;
		Annotation[] parameterAnnotations = parameter.getParameterAnnotations();
		Object value = ActionAnnotationUtil.getValue(getAnnotation(), getNameKey(), parameterAnnotations);
		// If value is missing or is not a String, name stays null and the inherited handle
		// receives null as the name.
		if (value instanceof String) {
			name = ((String) value);
		}
		ParameterData parameterData = handle(context, moduleData, methodData, method, parameter, name);
		// The node type is set after the shared builder returns, so it replaces whatever type the
		// builder left on the object.
		parameterData.setParameterType(ParameterType.node.type());
		return parameterData;
	}
}
