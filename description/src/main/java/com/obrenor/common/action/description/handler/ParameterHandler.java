/*
 * Turns one method parameter, given as a Spring MethodParameter together with its module and
 * method data, into parameter data once support accepts it. BaseModuleHandler reads the types in a
 * method's parameter data to pick content types.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;

import java.lang.reflect.Method;

import org.springframework.core.MethodParameter;

public interface ParameterHandler {

	boolean support(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter methodParameter);

	ParameterData handle(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method, MethodParameter methodParameter);

}
