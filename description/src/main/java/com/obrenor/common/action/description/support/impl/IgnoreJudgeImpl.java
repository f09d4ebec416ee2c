/*
 * Decides whether a class, method, parameter or field is hidden from the documentation, using the
 * DocIgnore annotation seen by reflection and Javadoc tags from the source parsed by the context's
 * SourceBox. Each check ORs the two; if that source was not loaded, only the annotation counts.
 */
package com.obrenor.common.action.description.support.impl;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.support.IgnoreJudge;
import com.obrenor.common.action.description.util.ActionIgnoreUtil;
import com.thoughtworks.qdox.model.DocletTag;
import com.thoughtworks.qdox.model.JavaClass;
import com.thoughtworks.qdox.model.JavaField;
import com.thoughtworks.qdox.model.JavaMethod;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.springframework.core.MethodParameter;

public class IgnoreJudgeImpl implements IgnoreJudge {

	@Override
	public boolean ignore(DocumentContext context, Class<?> classType) {
		String className = classType.getName();
		boolean hasDocIgnore = ActionIgnoreUtil.isIgnore(classType);
		JavaClass d = context.getSourceBox().getJavaClassByName(className);
		boolean hasIgnoreTag = false;
		if (null != d) {
			// Any @docIgnore tag in the class Javadoc hides it, whatever text follows the tag.
			hasIgnoreTag = null != d.getTagByName("docIgnore");
		}
		return hasDocIgnore || hasIgnoreTag;
	}

	@Override
	public boolean ignore(DocumentContext context, Method method) {
		Class<?> classType = method.getDeclaringClass();
		String className = classType.getName();
		// The annotation is read from the declaring class, so a DocIgnore class hides each of its
		// methods; on the method itself only the @docIgnore tag is checked.
		boolean hasDocIgnore = ActionIgnoreUtil.isIgnore(classType);
		JavaMethod d = context.getSourceBox().getJavaMethodByMethod(className, method);
		boolean hasIgnoreTag = false;
		if (null != d) {
			hasIgnoreTag = null != d.getTagByName("docIgnore");
		}
		return hasDocIgnore || hasIgnoreTag;
	}

	@Override
	public boolean ignore(DocumentContext context, Method method, MethodParameter parameter, String name) {
		Class<?> classType = method.getDeclaringClass();
		String className = classType.getName();
		// Index as text for comparing with tag values; MethodParameter indexes are zero-based, so
		// "@docIgnoreParamIndex 1" hides the second parameter. The tag may repeat, once per hidden
		// index, and its value must equal the number exactly.
		String index = parameter.getParameterIndex() + "";
		boolean hasDocIgnore = ActionIgnoreUtil.isIgnore(parameter.getParameter());
		JavaMethod d = context.getSourceBox().getJavaMethodByMethod(className, method);

		boolean hasIgnoreTag = false;
		if (null != d) {
			List<DocletTag> tags = d.getTagsByName("docIgnoreParamIndex");
			if (null != tags) {
				for (DocletTag t : tags) {
					if (index.equals(t.getValue())) {
						hasIgnoreTag = true;
						break;
					}
				}
			}
		}
		return hasDocIgnore || hasIgnoreTag;
	}

	@Override
	public boolean ignore(DocumentContext context, Class<?> classType, Field field) {
		String className = classType.getName();
		String fieldName = field.getName();
		// DocIgnore on the class hides all its fields, and DocIgnore on a field hides that field.
		boolean hasDocIgnore = ActionIgnoreUtil.isIgnore(classType) || ActionIgnoreUtil.isIgnore(field);
		// Looked up under classType while SourceBox stores fields under their declaring class, so
		// a tag on an inherited field is found only when classType is that declaring class.
		JavaField d = context.getSourceBox().getJavaFieldByName(className, fieldName);
		boolean hasIgnoreTag = false;
		if (null != d) {
			hasIgnoreTag = null != d.getTagByName("docIgnore");
		}
		return hasDocIgnore || hasIgnoreTag;
	}
}
