/*
 * Turns a reflected method into method data. BaseModuleHandler uses the first handler, in context
 * order, that supports a method the ignore check does not skip.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;

import java.lang.reflect.Method;

public interface MethodHandler {

	boolean support(DocumentContext context, ModuleData moduleData, Method method);

	MethodData handle(DocumentContext context, ModuleData moduleData, Method method);

}
