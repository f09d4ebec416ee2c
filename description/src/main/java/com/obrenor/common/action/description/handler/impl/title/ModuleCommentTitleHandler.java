/*
 * Derives a module title for a class from its comment text or from a docTitle tag on the class in
 * the parsed source, for classes carrying neither DocModule nor DocTitle. support tests the
 * case-insensitive regex against the text and checks for the class model in the context's source
 * box. handle takes the regex capture first and then overrides it with a non-empty tag value.
 */
package com.obrenor.common.action.description.handler.impl.title;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocModule;
import com.obrenor.common.action.description.annotation.DocTitle;
import com.obrenor.common.action.description.handler.ModuleTitleHandler;
import com.obrenor.common.action.description.util.JavaTagUtil;
import com.thoughtworks.qdox.model.JavaClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModuleCommentTitleHandler implements ModuleTitleHandler {

	/**
	 * Captures the text between "title" (any case) and "&lt;br&gt;" in a comment.
	 */
	Pattern pattern = Pattern.compile("(?i)title(.*)<br>");

	@Override
	public boolean support(DocumentContext context, Class<?> classType, String text) {
		boolean hasModuleDefine = null != classType.getAnnotation(DocModule.class);
		boolean hasTitle = null != classType.getAnnotation(DocTitle.class);
		String className = classType.getName();
		JavaClass javaClass = context.getSourceBox().getJavaClassByName(className);
		boolean hasTag = false;
		if (null != javaClass) {
			hasTag = null != javaClass.getTagByName("docTitle");
		}
		boolean isFind = false;
		if (null != text) {
			Matcher matcher = pattern.matcher(text);
			isFind = matcher.find();
		}
		// Either annotation rejects the class here; those are the cases ModuleDefineTitleHandler
		// and ModuleSetTitleHandler accept.
		return !hasModuleDefine && !hasTitle && (isFind || hasTag);
	}

	@Override
	public String handle(DocumentContext context, Class<?> classType, String text) {
		String title = null;
		if (null != text) {
			Matcher matcher = pattern.matcher(text);
			if (matcher.find()) {
				// Group 1 keeps everything after "title" up to the last <br> on that line,
				// untrimmed, so "title Orders<br>" yields " Orders".
				title = matcher.group(1);
			}
		}

		String className = classType.getName();
		JavaClass javaClass = context.getSourceBox().getJavaClassByName(className);

		// a docTitle tag in the source takes precedence over the comment text
		if (null != javaClass) {
			String value = JavaTagUtil.getTagValueByName(javaClass, "docTitle");
			if (null != value && !value.isEmpty()) {
				title = value;
			}
		}
		// Null when the text has no match and the tag is absent or empty.
		return title;
	}

}
