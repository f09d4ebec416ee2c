/*
 * Uses the value of a method's DocTitle annotation as its title, and accepts exactly the methods
 * carrying that annotation, which are the ones the comment-based method handler rejects.
 */
package com.obrenor.common.action.description.handler.impl.title;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocTitle;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.handler.MethodTitleHandler;

import java.lang.reflect.Method;

public class MethodSetTitleHandler implements MethodTitleHandler {

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, Method method, String text) {
		boolean hasTitle = null != method.getAnnotation(DocTitle.class);
		return hasTitle;
	}

	@Override
	public String handle(DocumentContext context, ModuleData moduleData, Method method, String text) {
		DocTitle docTitle = method.getAnnotation(DocTitle.class);
		// Relies on support having accepted the method; on an unannotated method the annotation is
		// null and this call throws NullPointerException.
		return docTitle.value();
	}

}
