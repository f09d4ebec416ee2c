/*
 * Rewrites a module title. BaseModuleHandler chains all supporting handlers, each receiving the
 * previous result.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;

public interface ModuleTitleHandler {

	boolean support(DocumentContext context, Class<?> moduleClass, String title);

	String handle(DocumentContext context, Class<?> moduleClass, String title);
}
