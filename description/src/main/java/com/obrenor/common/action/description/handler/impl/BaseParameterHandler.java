/*
 * Builds the documentation node for one parameter of a controller method. The name comes from the
 * `name` argument, then the source's parameter name, then the runtime parameter name, then the
 * class's simple name. The description comes from `DocTitle`, then the matching `@param` tag, then
 * the class's first comment line. Non-primitive types get child nodes from the context's property
 * handlers, and validate handlers then annotate the node. Finally the parameter's validation-group
 * annotations prune the validates of the node and all its descendants.
 */
package com.obrenor.common.action.description.handler.impl;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocTitle;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ValidateData;
import com.obrenor.common.action.description.box.JsonDataTypeBox;
import com.obrenor.common.action.description.enums.annotation.ParameterValidationType;
import com.obrenor.common.action.description.enums.type.DocTagType;
import com.obrenor.common.action.description.handler.ParameterHandler;
import com.obrenor.common.action.description.handler.ParameterValidateHandler;
import com.obrenor.common.action.description.handler.PropertyHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;
import com.obrenor.common.action.description.util.ActionClassUtil;
import com.obrenor.common.action.description.util.CommentUtil;
import com.thoughtworks.qdox.model.DocletTag;
import com.thoughtworks.qdox.model.JavaClass;
import com.thoughtworks.qdox.model.JavaMethod;
import com.thoughtworks.qdox.model.JavaParameter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.core.MethodParameter;

public abstract class BaseParameterHandler implements ParameterHandler {

	public ParameterData handle(
			DocumentContext context
			, ModuleData moduleData
			, MethodData methodData
			, Method method
			, MethodParameter parameter
			, String name
	) {

		Class<?> moduleClass = method.getDeclaringClass();
		String moduleClassName = moduleClass.getName();

		Method m = parameter.getMethod();
		Type parameterType = parameter.getGenericParameterType();
		Class<?> parameterClass = parameter.getParameterType();
		// The source method is looked up under the declaring class of `method` but with the method
		// from `parameter`. A null result skips every source-based naming and comment step below.
		JavaMethod jm = context.getSourceBox().getJavaMethodByMethod(moduleClassName, m);

		String comment = null;
		DocTitle docTitle = parameter.getParameterAnnotation(DocTitle.class);
		if (null != docTitle) {
			comment = docTitle.value();
		}

		if (null != jm) {
			int index = parameter.getParameterIndex();
			List<JavaParameter> jps = jm.getParameters();
			String javaParameterName = null;
			// A source parameter list shorter than the runtime one leaves `javaParameterName` null
			// instead of failing.
			if (null != jps && index < jps.size()) {
				JavaParameter jp = jps.get(index);
				if (null != jp) {
					javaParameterName = jp.getName();
				}
			}

			if (null == name || name.isEmpty()) {
				name = javaParameterName;
			}

			if (null == comment || comment.isEmpty()) {
				// `@param` tags are matched by position: the index-th tag describes the index-th
				// parameter. A tag order that differs from the parameter order attaches the wrong
				// text.
				List<DocletTag> ts = jm.getTagsByName(DocTagType.Param.type());
				if (null != ts && index < ts.size()) {
					DocletTag t = ts.get(index);
					if (null != t) {
						String commentValue = t.getValue();
						if (null != commentValue) {
							// javaParameterName is null when the source has fewer parameters than
							// the method; the whole tag text is then the comment.
							if (null != javaParameterName && commentValue.startsWith(javaParameterName)) {
								comment = CommentUtil.getParamComment(commentValue);
							} else {
								comment = commentValue;
							}
						}
					}
				}
			}
		}

		// The runtime parameter name can be null or empty, so the simple-name fallback below
		// guarantees a non-empty name for named classes (`UserForm` becomes `userForm`).
		if (null == name || name.isEmpty()) {
			name = parameter.getParameterName();
		}
		if (null == name || name.isEmpty()) {
			name = getObjectName(parameterClass);
		}
		String type = JsonDataTypeBox.getType(parameterClass);

		// className__________________________________________________________
		String className = parameterClass.getName();

		// description____________________________________________________
		String description = comment;

		// With no annotation or tag text, the parameter class's own source comment serves as the
		// description.
		if (null == description || description.isEmpty()) {
			JavaClass jc = context.getSourceBox().getJavaClassByName(className);
			if (null != jc) {
				description = CommentUtil.getFirstCommentLine(jc.getComment());
			}
		}

		if (null == description) {
			description = "";
		}
		PropertyData pd = new PropertyData();
		pd.setName(name);
		pd.setClassName(className);
		pd.setType(type);
		pd.setDescription(description);

		if (!ActionClassUtil.isPrimitive(parameterClass)) {
			List<PropertyData> nodes = null;
			// Every supporting handler runs and each overwrites `nodes`, so the last supporting
			// handler wins. If none supports the type, `nodes` stays null.
			for (PropertyHandler ph : context.getPropertyHandlers()) {
				if (ph.support(context, parameterClass, parameterType)) {
					nodes = ph.handle(context, parameterClass, parameterType);
				}
			}
			pd.setNodes(nodes);
		}

		// 扩展处理逻辑
		for (ParameterValidateHandler h : context.getParameterValidateHandlers()) {
			if (h.support(context, pd, parameter)) {
				h.handle(context, pd, parameter);
			}
		}

		// This runs after the validate handlers because it filters the validates they added.
		handleValidationGroups(pd, parameter);
		return new ParameterData("", pd);
	}

	/**
	 * Maps each validator name whose annotation is present on the parameter to the group names
	 * read from that annotation's configured property, which may be a String or an array. The
	 * entry is created even when there is no property or no value, so presence alone marks the
	 * validator as active.
	 */
	public void handleValidationGroups(PropertyData pd, MethodParameter parameter) {
		ParameterValidationType[] pvts = ParameterValidationType.values();

		Map<String, List<String>> groupsMap = new HashMap<>();

		Annotation[] pas = parameter.getParameterAnnotations();
		for (ParameterValidationType t : pvts) {
			String validatorName = t.getValidatorName();
			String annotation = t.getAnnotation();
			String propertyName = t.getPropertyName();

			if (ActionAnnotationUtil.hasAnnotation(annotation, pas)) {
				List<String> groups = groupsMap.get(validatorName);
				if (null == groups) {
					groups = new ArrayList<>();
					groupsMap.put(validatorName, groups);
				}
				if (null != propertyName && !propertyName.isEmpty()) {
					Object value = ActionAnnotationUtil.getValue(annotation, propertyName, pas);
					if (value instanceof String) {
						groups.add(value.toString());
					}
					if (value instanceof Object[]) {
						Object[] values = (Object[]) value;
						if (null != values && values.length > 0) {
							for (Object p : values) {
								groups.add(p.toString());
							}
						}
					}
				}
			}
		}

		// Example: an annotation whose groups property is `{A, B}` yields `validatorName -> [A,
		// B]`.
		handleValidationGroups(pd, groupsMap);
	}

	/**
	 * Keeps a validate only if its validator name is in the map and either side has no groups or
	 * the two share a group. With `{v: [A]}`: `v` with `[B]` is removed, `v` with `[A, B]` is
	 * kept, and `w` is removed. The same map applies recursively to every child node.
	 */
	public void handleValidationGroups(PropertyData pd, Map<String, List<String>> groupsMap) {
		List<ValidateData> list = pd.getValidates();
		if (null != list) {
			Iterator<ValidateData> i = list.iterator();
			while (i.hasNext()) {
				boolean has = false;
				ValidateData vd = i.next();
				String validatorName = vd.getValidatorName();
				if (groupsMap.containsKey(validatorName)) {
					List<String> groups = groupsMap.get(validatorName);
					List<String> validationGroups = vd.getGroups();
					if (null != groups && !groups.isEmpty() && null != validationGroups
							&& !validationGroups.isEmpty()) {
						for (String vg : validationGroups) {
							if (groups.contains(vg)) {
								has = true;
								break;
							}
						}
					} else {
						has = true;
					}
				}
				if (!has) {
					// Removal goes through the iterator so the list can shrink while it is being
					// walked.
					i.remove();
				}
			}
		}

		List<PropertyData> nodes = pd.getNodes();
		if (null != nodes) {
			for (PropertyData node : nodes) {
				handleValidationGroups(node, groupsMap);
			}
		}
	}

	/**
	 * Lower-cases only the first character (`UserForm` becomes `userForm`, `A` becomes `a`). An
	 * empty simple name stays empty.
	 */
	public String getObjectName(Class<?> clazz) {
		String name = clazz.getSimpleName();
		if (name.length() > 1) {
			name = name.substring(0, 1).toLowerCase() + name.substring(1);
		} else {
			name = name.toLowerCase();
		}
		return name;
	}
}
