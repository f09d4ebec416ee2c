/*
 * Rewrites a method title. BaseMethodHandler runs every supporting handler in turn, giving each
 * the title the previous one returned, starting from the source comment.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.ModuleData;

import java.lang.reflect.Method;

public interface MethodTitleHandler {

	boolean support(DocumentContext context, ModuleData moduleData, Method method, String title);

	String handle(DocumentContext context, ModuleData moduleData, Method method, String title);

}
