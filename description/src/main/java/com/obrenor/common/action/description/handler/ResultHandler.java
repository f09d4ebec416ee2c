/*
 * Builds result data for a method. BaseMethodHandler tries handlers in context order and keeps the
 * first non-null result, so a supporting handler that returns null lets later handlers try.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ResultData;

import java.lang.reflect.Method;

public interface ResultHandler {

	boolean support(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method);

	ResultData handle(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method);
}
