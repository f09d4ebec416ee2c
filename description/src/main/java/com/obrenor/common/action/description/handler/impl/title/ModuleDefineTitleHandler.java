/*
 * Takes a module's title from the title element of its DocModule annotation, accepting any class
 * that carries DocModule, whatever other annotations or comments it has.
 */
package com.obrenor.common.action.description.handler.impl.title;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocModule;
import com.obrenor.common.action.description.handler.ModuleTitleHandler;

public class ModuleDefineTitleHandler implements ModuleTitleHandler {

	@Override
	public boolean support(DocumentContext context, Class<?> classType, String text) {
		boolean hasModuleDefine = null != classType.getAnnotation(DocModule.class);
		return hasModuleDefine;
	}

	@Override
	public String handle(DocumentContext context, Class<?> classType, String text) {
		DocModule docModule = classType.getAnnotation(DocModule.class);
		// Throws NullPointerException on a class without DocModule, so it relies on support having
		// accepted the class.
		return docModule.title();
	}
}
