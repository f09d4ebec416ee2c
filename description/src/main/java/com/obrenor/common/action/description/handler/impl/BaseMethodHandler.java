/*
 * Shared base for method handlers. Create builds method data from a reflected method: title and
 * description come from the parsed source comment, the key is hashed from class, method name and
 * parameter key, action paths are combined when requested, and the result is the first non-null
 * one from the context's result handlers. CombineAction joins every module path with every method
 * path through the context's path matcher. The remaining helpers build Spring method parameters
 * whose generic types are resolved against a given class, either as a bare array or wrapped per
 * public method in ActionMethod.
 */
package com.obrenor.common.action.description.handler.impl;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ResultData;
import com.obrenor.common.action.description.handler.MethodHandler;
import com.obrenor.common.action.description.handler.MethodTitleHandler;
import com.obrenor.common.action.description.handler.ResultHandler;
import com.obrenor.common.action.description.util.ActionKeyUtil;
import com.obrenor.common.action.description.util.ActionMd5Util;
import com.obrenor.common.action.description.util.TitleUtil;
import com.thoughtworks.qdox.model.JavaMethod;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.core.GenericTypeResolver;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.SynthesizingMethodParameter;

public abstract class BaseMethodHandler implements MethodHandler {

	public MethodData create(DocumentContext context, ModuleData moduleData, Method method, List<String> paths, boolean combineAction) {
		Class<?> moduleClass = method.getDeclaringClass();
		String methodName = method.getName();
		Parameter[] parameters = method.getParameters();

		String key = "";
		String name = methodName;
		String title = "";
		String description = "";
		String className = moduleClass.getName();

		MethodData md = new MethodData();
		// Looks up the parsed source method by class, name and parameters. When it is missing,
		// title and description stay empty and the title falls back to the method name.
		JavaMethod jm = context.getSourceBox().getJavaMethodByName(className, methodName, parameters);
		String comment = "";
		if (null != jm) {
			comment = jm.getComment();
			description = comment;
		}

		// Title handlers run in context order, each receiving the previous output. A null or empty
		// final title also falls back to the method name.
		title = comment;
		for (MethodTitleHandler h : context.getMethodTitleHandlers()) {
			if (h.support(context, moduleData, method, title)) {
				title = h.handle(context, moduleData, method, title);
			}
		}

		if (null != title && !title.isEmpty()) {
			title = TitleUtil.handle(title);
		} else {
			title = methodName;
		}

		// Guards against a null source comment, so the description is never null.
		if (null == description) {
			description = "";
		}
		String pk = ActionKeyUtil.getKey(parameters);
		// Example: method save in class a.B with parameter key P gives a.B.save_P, which lower32
		// then hashes. Overloads differ only through the parameter key.
		key = className + "." + methodName + "_" +pk;

		md.setKey(ActionMd5Util.lower32(key));
		md.setPaths(paths);
		md.setName(name);
		md.setClassName(className);
		md.setTitle(title);
		md.setDescription(description);

		// Actions are set only when combineAction is true; otherwise none are set here.
		if (combineAction) {
			List<String> modulePaths = moduleData.getPaths();
			Set<String> actions = combineAction(context, modulePaths, paths);
			md.setActions(actions);
		}

		// A supporting handler that returns null does not end the search. If no handler yields
		// data, no result is set.
		for (ResultHandler h : context.getResultHandlers()) {
			if (h.support(context, moduleData, md, method)) {
				ResultData rd = h.handle(context, moduleData, md, method);
				if (null != rd) {
					md.setResult(rd);
					break;
				}
			}
		}
		return md;
	}

	public Set<String> combineAction(DocumentContext context, List<String> modulePaths, List<String> methodPaths) {
		// Null path lists are treated as empty, so the loops below never see null.
		if (null == modulePaths) {
			modulePaths = new ArrayList<>();
		}
		if (null == methodPaths) {
			methodPaths = new ArrayList<>();
		}

		Set<String> actions = new HashSet<>();
		// With no module paths, each method path is combined with an empty prefix. Otherwise every
		// module path pairs with every method path, so 2 module paths and 3 method paths give up
		// to 6 actions, with duplicates merged by the set and empty results dropped.
		if (modulePaths.isEmpty()) {
			for (String methodPath : methodPaths) {
				String path = context.getPathMatcher().combine("", methodPath);
				if (null != path && !path.isEmpty()) {
					actions.add(path);
				}
			}
		} else {
			for (String modulePath : modulePaths) {
				for (String methodPath : methodPaths) {
					String path = context.getPathMatcher().combine(modulePath, methodPath);
					if (null != path && !path.isEmpty()) {
						actions.add(path);
					}
				}
			}
		}
		return actions;
	}

	/**
	 * Builds one parameter per index and resolves its generic type against clazz, so a type
	 * variable declared in a generic supertype becomes the concrete type that clazz supplies.
	 */
	protected MethodParameter[] initMethodParameters(Method method, Class<?> clazz) {
		int count = method.getParameterCount();
		MethodParameter[] result = new MethodParameter[count];
		for (int i = 0; i < count; i++) {
			SynthesizingMethodParameter parameter = SynthesizingMethodParameter.forExecutable(method, i);
			GenericTypeResolver.resolveParameterType(parameter, clazz);
			result[i] = parameter;
		}
		return result;
	}

	/**
	 * Wraps every public method, inherited ones included, as Class.getMethods returns them, in no
	 * guaranteed order.
	 */
	protected List<ActionMethod> getActionMethodList(Class<?> clazz) {
		List<ActionMethod> list = new ArrayList<>();
		Method[] methods = clazz.getMethods();
		if (null != methods && methods.length > 0) {
			for (Method method : methods) {
				list.add(new ActionMethod(clazz, method));
			}
		}
		return list;
	}

	/**
	 * Pairs a method with the class it is read from and precomputes its parameters, resolved the
	 * same way as in the outer initMethodParameters but against actionClass.
	 */
	protected class ActionMethod {

		private Class<?> actionClass;
		private Method method;
		private MethodParameter[] methodParameters;

		public ActionMethod(Class<?> actionClass, Method method) {
			this.actionClass = actionClass;
			this.method = method;
			initialize(method);
		}

		/**
		 * Runs from the constructor only after actionClass is assigned, because parameter
		 * resolution reads it.
		 */
		private void initialize(Method method) {
			this.methodParameters = this.initMethodParameters(method);
		}

		private MethodParameter[] initMethodParameters(Method method) {
			int count = method.getParameterCount();
			MethodParameter[] result = new MethodParameter[count];
			for (int i = 0; i < count; i++) {
				SynthesizingMethodParameter parameter = SynthesizingMethodParameter.forExecutable(method, i);
				GenericTypeResolver.resolveParameterType(parameter, actionClass);
				result[i] = parameter;
			}
			return result;
		}

		public Class<?> getActionClass() {
			return actionClass;
		}

		public Method getMethod() {
			return method;
		}

		public MethodParameter[] getMethodParameters() {
			return methodParameters;
		}
	}

}
