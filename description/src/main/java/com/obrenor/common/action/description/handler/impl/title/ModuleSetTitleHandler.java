/*
 * Takes a module's title from the class's DocTitle annotation, but only when DocModule is absent.
 */
package com.obrenor.common.action.description.handler.impl.title;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocModule;
import com.obrenor.common.action.description.annotation.DocTitle;
import com.obrenor.common.action.description.handler.ModuleTitleHandler;

public class ModuleSetTitleHandler implements ModuleTitleHandler {

	@Override
	public boolean support(DocumentContext context, Class<?> classType, String text) {
		boolean hasModuleDefine = null != classType.getAnnotation(DocModule.class);
		boolean hasTitle = null != classType.getAnnotation(DocTitle.class);
		// Example: a class with both DocModule and DocTitle returns false here; among these
		// handlers, only ModuleDefineTitleHandler accepts it.
		return !hasModuleDefine && hasTitle;
	}

	@Override
	public String handle(DocumentContext context, Class<?> classType, String text) {
		DocTitle docTitle = classType.getAnnotation(DocTitle.class);
		// Relies on support; without DocTitle this dereferences null and throws.
		return docTitle.value();
	}

}
