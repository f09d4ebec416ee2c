/*
 * Shared base for module handlers. Binding creates module data for a class, then asks the
 * context's method handlers to build data for each public method, and returns null when no method
 * yields data. Each built method also records its parameter types and the content types they
 * imply. Without DocModule, create keeps the class name as key and reads the super key tag. With
 * DocModule, the annotation's key, super key and title win, and an empty key or super key falls
 * back to the source tags. An empty final title becomes the simple class name.
 */
package com.obrenor.common.action.description.handler.impl;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocModule;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.common.TagConstant;
import com.obrenor.common.action.description.enums.type.ContentType;
import com.obrenor.common.action.description.handler.MethodHandler;
import com.obrenor.common.action.description.handler.ModuleHandler;
import com.obrenor.common.action.description.handler.ModuleTitleHandler;
import com.obrenor.common.action.description.util.ActionParameterUtil;
import com.obrenor.common.action.description.util.CommentUtil;
import com.obrenor.common.action.description.util.JavaTagUtil;
import com.obrenor.common.action.description.util.TitleUtil;
import com.thoughtworks.qdox.model.JavaClass;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseModuleHandler implements ModuleHandler {

	/**
	 * 绑定模块完整信息。
	 * 
	 * @param context
	 *            上下文对象
	 * @param classType
	 *            模块类对象
	 * @param paths
	 *            模块访问路径
	 * @return 绑定后的模块对象
	 */
	protected ModuleData binding(DocumentContext context, Class<?> classType, List<String> paths) {
		// Module data is created first because method handlers receive it, for example its paths
		// for combined actions.
		ModuleData md = create(context, classType, paths);
		List<MethodData> methodList = build(context, md, classType);
		// A module with no built methods is dropped by returning null.
		boolean hasMethodList = !methodList.isEmpty();
		if (hasMethodList) {
			md.setMethods(methodList);
		}
		return hasMethodList ? md : null;
	}

	/**
	 * 构建模块的方法。
	 * 
	 * @param context
	 *            上下文对象
	 * @param moduleData
	 *            模块数据对象
	 * @param moduleClass
	 *            模块类对象
	 * @return 返回方法列表
	 */
	protected List<MethodData> build(DocumentContext context, ModuleData moduleData, Class<?> moduleClass) {
		List<MethodData> methodList = new ArrayList<>();
		// Public methods, inherited ones included.
		Method[] methods = moduleClass.getMethods();
		if (null != methods && methods.length > 0) {
			for (Method method : methods) {
				MethodData methodData = this.build(context, moduleData, moduleClass, method);
				if (null != methodData) {
					methodList.add(methodData);
					// Parameter and content types are derived right after each method is built;
					// null parameter data leaves them unset.
					this.setParameterTypes(methodData, methodData.getParameters());
				}
			}
		}
		return methodList;
	}

	protected MethodData build(DocumentContext context, ModuleData moduleData, Class<?> moduleClass, Method method) {
		for (MethodHandler mh : context.getMethodHandlers()) {
			if (mh.support(context, moduleData, method)) {
				// An ignored method is not handled. The loop moves on to later handlers, which
				// repeat the same check, so it ends in null.
				if (!context.getIgnoreJudgeBox().ignore(context, method)) {
					return mh.handle(context, moduleData, method);
				}
			}
		}
		return null;
	}

	public void setParameterTypes(MethodData md, List<ParameterData> parameters) {
		if (null == md || null == parameters) {
			return;
		}
		// Types are deduplicated first, so each distinct type is added only once.
		Set<String> parameterSet = new HashSet<>();
		for (ParameterData p : parameters) {
			String type = p.getParameterType();
			parameterSet.add(type);
		}

		Set<String> contentTypeSet = new HashSet<>();
		// Body and node types both map to JSON and item types to form encoding; other types add no
		// content type. A method with one body and one item parameter gets both content types.
		for (String p : parameterSet) {
			if (ActionParameterUtil.isBody(p)) {
				contentTypeSet.add(ContentType.ApplicationJson.type());
			} else if (ActionParameterUtil.isNode(p)) {
				contentTypeSet.add(ContentType.ApplicationJson.type());
			} else if (ActionParameterUtil.isItem(p)) {
				contentTypeSet.add(ContentType.ApplicationFormUrlencoded.type());
			}
		}

		for (String p : parameterSet) {
			md.addParameterType(p);
		}

		for (String p : contentTypeSet) {
			md.addContentType(p);
		}
	}

	public ModuleData create(DocumentContext context, Class<?> moduleClass, List<String> paths) {

		String className = moduleClass.getName();
		String classSimpleName = moduleClass.getSimpleName();

		String key = className;
		String superKey = null;
		String title = "";
		String description = "";

		ModuleData md = new ModuleData();

		JavaClass jc = context.getSourceBox().getJavaClassByName(className);

		String comment = "";
		if (null != jc) {
			comment = jc.getComment();
			description = CommentUtil.getFirstCommentLine(comment);
		}
		// The title starts as the full comment, while the description keeps only its first line.
		title = comment;

		for (ModuleTitleHandler h : context.getModuleTitleHandlers()) {
			if (h.support(context, moduleClass, title)) {
				title = h.handle(context, moduleClass, title);
			}
		}

		// A present DocModule overrides key, super key and title even with empty values, which
		// discards the title handlers' output.
		DocModule dmd = moduleClass.getAnnotation(DocModule.class);
		if (null != dmd) {

			key = dmd.key();
			superKey = dmd.superKey();
			title = dmd.title();
		}

		// Without DocModule the key is still the class name, so this tag is read only when the
		// annotation's key is empty. SuperKey starts null, so its tag is read whenever the
		// annotation is absent or its superKey is empty.
		if (null == key || key.isEmpty()) {
			if (null != jc) {
				key = JavaTagUtil.getTagValueByName(jc, TagConstant.DOC_MODULE_KEY);
			}
		}
		if (null == superKey || superKey.isEmpty()) {
			if (null != jc) {
				superKey = JavaTagUtil.getTagValueByName(jc, TagConstant.DOC_MODULE_SUPER_KEY);
			}
		}

		// Example: an empty title for a class OrderController becomes OrderController.
		if (null != title && !title.isEmpty()) {
			title = TitleUtil.handle(title);
		} else {
			title = classSimpleName;
		}

		if (null == description) {
			description = "";
		}

		md.setKey(key);
		md.setSuperKey(superKey);
		md.setPaths(paths);
		md.setTitle(title);
		md.setDescription(description);

		return md;
	}
}
