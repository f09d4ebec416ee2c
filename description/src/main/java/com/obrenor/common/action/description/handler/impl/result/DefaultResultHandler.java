/*
 * Builds result data for methods that look like web endpoints. A method qualifies when its
 * declaring class carries the rest-controller annotation, or when the method itself carries the
 * action-mapping or response-body annotation. Once support accepts a method, handle passes all
 * arguments to the inherited create to build the ResultData.
 */
package com.obrenor.common.action.description.handler.impl.result;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ResultData;
import com.obrenor.common.action.description.enums.annotation.MethodRequest;
import com.obrenor.common.action.description.enums.annotation.MethodResponse;
import com.obrenor.common.action.description.enums.annotation.ModuleMapping;
import com.obrenor.common.action.description.handler.impl.BaseResultHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class DefaultResultHandler extends BaseResultHandler {

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method) {
		// Class-level annotations are read from the declaring class, so an inherited method is
		// judged by the class that declares it rather than by a subclass.
		Class<?> classType = method.getDeclaringClass();
		Annotation[] classAnnotations = classType.getAnnotations();
		boolean hasRestController = ActionAnnotationUtil.hasAnnotation(ModuleMapping.RestController.getAnnotation(), classAnnotations);

		Annotation[] methodAnnotations = method.getAnnotations();
		boolean hasActionMapping = ActionAnnotationUtil.hasAnnotation(MethodRequest.ActionMapping.getAnnotation(), methodAnnotations);
		boolean hasResponseBody = ActionAnnotationUtil.hasAnnotation(MethodResponse.ResponseBody.getAnnotation(), methodAnnotations);
		// Any one of the three annotations is enough; a method with none of them is rejected.
		return hasRestController || hasActionMapping || hasResponseBody;
	}

	@Override
	public ResultData handle(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method) {
		// Building the result is left entirely to the inherited create; none of the annotations
		// checked in support are used here.
		return create(context, moduleData, methodData, method);
	}
}
