/*
 * Describes a method parameter annotated with PathVariable. support checks the parameter's
 * annotations. handle resolves the variable name from the annotation, then builds the
 * ParameterData through the inherited builder and marks it as an item parameter.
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
 * Description 处理方法参数中带有 PathVariable 注解的参数
 */
public class PathVariableParameterHandler extends BaseParameterHandler {

	protected String getAnnotation() {
		return ParameterMapping.PathVariable.getAnnotation();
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

		Object valueObject = ActionAnnotationUtil.getValue(getAnnotation(), "value", parameterAnnotations);
		// Both attributes are read up front because PathVariable accepts the variable name under
		// either value or name.
		Object nameObject = ActionAnnotationUtil.getValue(getAnnotation(), "name", parameterAnnotations);
		if (valueObject instanceof String) {
			name = ((String) valueObject);
		}
		// value wins when it is a non-empty String, and name is used only as a fallback. For
		// example value="" with name="id" gives id, while value="uid" with name="id" gives uid. If
		// neither attribute is a String, name stays null.
		if ((null == name || name.isEmpty()) && (nameObject instanceof String)) {
			name = ((String) nameObject);
		}

		ParameterData parameterData = handle(context, moduleData, methodData, method, parameter, name);
		parameterData.setParameterType(ParameterType.item.type());
		return parameterData;
	}
}
