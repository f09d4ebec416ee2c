/*
 * Builds module data from a class once support accepts it. BaseModuleHandler's binding returns
 * null when no method data results.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.ModuleData;

public interface ModuleHandler {
	boolean support(DocumentContext context, Class<?> moduleClass);

	ModuleData handle(DocumentContext context, Class<?> moduleClass);

}
