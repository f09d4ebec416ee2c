/*
 * Derives a method title from its comment text or from a docTitle tag in the parsed source, but
 * only for methods without the DocTitle annotation. support tests the comment with a
 * case-insensitive regex and looks up the method's source model through the context's source box.
 * handle repeats both lookups and lets a non-empty tag value replace the regex capture.
 */
package com.obrenor.common.action.description.handler.impl.title;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocTitle;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.handler.MethodTitleHandler;
import com.obrenor.common.action.description.util.JavaTagUtil;
import com.thoughtworks.qdox.model.JavaMethod;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MethodCommentTitleHandler implements MethodTitleHandler {

	/**
	 * Captures the text between "title" (any case) and "&lt;br&gt;" in a comment.
	 */
	Pattern pattern = Pattern.compile("(?i)title(.*)<br>");

	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, Method method, String text) {

		boolean hasTitle = null != method.getAnnotation(DocTitle.class);
		boolean isFind = false;
		if (null != text) {
			Matcher matcher = pattern.matcher(text);
			isFind = matcher.find();
		}

		String className = method.getDeclaringClass().getName();
		JavaMethod javaMethod = context.getSourceBox().getJavaMethodByMethod(className, method);

		boolean hasTag = false;
		if (null != javaMethod) {
			hasTag = null != javaMethod.getTagByName("docTitle");
		}
		// A DocTitle annotation rejects the method even when a matching comment or tag exists;
		// otherwise either source of a title is enough.
		return !hasTitle && (isFind || hasTag);
	}

	@Override
	public String handle(DocumentContext context, ModuleData moduleData, Method method, String text) {
		String title = null;
		if (null != text) {
			Matcher matcher = pattern.matcher(text);
			if (matcher.find()) {
				// The capture is not trimmed: "Title: Save user<br>" gives ": Save user". The dot
				// is greedy, so a line containing two <br> captures up to the last one.
				title = matcher.group(1);
			}
		}

		Class<?> classType = method.getDeclaringClass();
		String className = classType.getName();

		// a docTitle tag in the source takes precedence over the comment text
		JavaMethod javaMethod = context.getSourceBox().getJavaMethodByMethod(className, method);
		if (null != javaMethod) {
			String value = JavaTagUtil.getTagValueByName(javaMethod, "docTitle");
			if (null != value && !value.isEmpty()) {
				title = value;
			}
		}
		// May be null, for example when text is null and support accepted the method only because
		// an empty docTitle tag exists.
		return title;
	}
}
