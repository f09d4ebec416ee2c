/*
 * Describes a method parameter annotated with RequestBody. support checks the parameter's own
 * annotations. handle builds the ParameterData through the inherited builder and marks it with the
 * body parameter type.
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
 * Description 处理方法参数中带有 RequestBody 注解的参数
 */
public class RequestBodyParameterHandler extends BaseParameterHandler {

	protected String getAnnotation() {
		return ParameterMapping.RequestBody.getAnnotation();
	}

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter parameter) {
		Annotation[] annotations = parameter.getParameterAnnotations();
		boolean has = ActionAnnotationUtil.hasAnnotation(getAnnotation(), annotations);
		return has;
	}

	@Override
	public ParameterData handle(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter parameter) {
		// A request body is not bound by a name, so an empty string is passed as the name rather
		// than a value read from the annotation.
		String name = "";
		ParameterData parameterData = handle(context, moduleData, methodData, method, parameter, name);
		// Setting the type after the builder returns makes body the final type on the returned
		// object.
		parameterData.setParameterType(ParameterType.body.type());
		return parameterData;

	}

}
